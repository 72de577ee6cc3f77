/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key
 * ipsec.ph1-alg.authen-1.
 */
package unnamed;

public final class Phase1AuthAlg1 extends DefaultValidator{
    protected Phase1AuthAlg1(){
        super();
    }
}
