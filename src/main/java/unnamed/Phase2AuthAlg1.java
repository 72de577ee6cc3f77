/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key
 * ipsec.ph2-alg.authen-1.
 */
package unnamed;

public final class Phase2AuthAlg1 extends DefaultValidator{
    protected Phase2AuthAlg1(){
        super();
    }
}
