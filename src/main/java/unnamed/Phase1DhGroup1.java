/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key ipsec.ph1-dh.1.
 */
package unnamed;

public final class Phase1DhGroup1 extends DefaultValidator {
    protected Phase1DhGroup1(){
        super();
    }
}
