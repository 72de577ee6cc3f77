/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key
 * ipsec.ph1-alg.encryp-2.
 */
package unnamed;

public final class Phase1EncryptionAlg2 extends DefaultValidator{
    protected Phase1EncryptionAlg2(){
        super();
    }
}
