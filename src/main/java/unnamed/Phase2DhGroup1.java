/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key ipsec.ph2-dh.1.
 */
package unnamed;

public final class Phase2DhGroup1 extends DefaultValidator{
    protected Phase2DhGroup1(){
        super();
    }
}
