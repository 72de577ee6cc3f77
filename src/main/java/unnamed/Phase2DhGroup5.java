/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key ipsec.ph2-dh.5.
 */
package unnamed;

public final class Phase2DhGroup5 extends DefaultValidator{
    protected Phase2DhGroup5(){
        super();
    }
}
