/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key
 * ipsec.ph2-alg.authen-4.
 */
package unnamed;

public final class Phase2AuthAlg4 extends DefaultValidator{
    protected Phase2AuthAlg4(){
        super();
    }
}
