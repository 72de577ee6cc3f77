/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key
 * ipsec.ph1-alg.authen-4.
 */
package unnamed;

public final class Phase1AuthAlg4 extends DefaultValidator{
    protected Phase1AuthAlg4(){
        super();
    }
}
