/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key ipsec.ph1-dh.5.
 */
package unnamed;

public final class Phase1DhGroup5 extends DefaultValidator{
    protected Phase1DhGroup5(){
        super();
    }
}
