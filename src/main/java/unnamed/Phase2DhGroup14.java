/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key ipsec.ph2-dh.14.
 */
package unnamed;

public final class Phase2DhGroup14 extends DefaultValidator{
    protected Phase2DhGroup14(){
        super();
    }
}
