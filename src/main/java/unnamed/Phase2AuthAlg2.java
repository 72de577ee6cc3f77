/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key
 * ipsec.ph2-alg.authen-2.
 */
package unnamed;

public final class Phase2AuthAlg2 extends DefaultValidator{
    protected Phase2AuthAlg2(){
        super();
    }
}
