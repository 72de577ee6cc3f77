/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key
 * ipsec.ph1-alg.encryp-4.
 */
package unnamed;

public final class Phase1EncryptionAlg4 extends DefaultValidator{
    protected Phase1EncryptionAlg4(){
        super();
    }
}
