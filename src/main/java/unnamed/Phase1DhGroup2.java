/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key ipsec.ph1-dh.2.
 */
package unnamed;

public final class Phase1DhGroup2 extends DefaultValidator{
    protected Phase1DhGroup2(){
        super();
    }
}
