/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key
 * ipsec.ph1-alg.authen-2.
 */
package unnamed;

public final class Phase1AuthAlg2 extends DefaultValidator{
    protected Phase1AuthAlg2(){
        super();
    }
}
