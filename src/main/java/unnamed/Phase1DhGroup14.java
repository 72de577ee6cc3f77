/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key ipsec.ph1-dh.14.
 */
package unnamed;

public final class Phase1DhGroup14 extends DefaultValidator{
    protected Phase1DhGroup14(){
        super();
    }
}
