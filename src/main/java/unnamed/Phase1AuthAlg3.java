/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key
 * ipsec.ph1-alg.authen-3.
 */
package unnamed;

public final class Phase1AuthAlg3 extends DefaultValidator{
    protected Phase1AuthAlg3(){
        super();
    }
}
