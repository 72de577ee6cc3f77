/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key ipsec.ph2-dh.2.
 */
package unnamed;

public final class Phase2DhGroup2 extends DefaultValidator{
    protected Phase2DhGroup2(){
        super();
    }
}
