/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key
 * ipsec.ph2-alg.authen-3.
 */
package unnamed;

public final class Phase2AuthAlg3 extends DefaultValidator{
    protected Phase2AuthAlg3(){
        super();
    }
}
