/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key
 * ipsec.ph2-alg.encryp-4.
 */
package unnamed;

public final class Phase2EncryptionAlg4 extends DefaultValidator{
    protected Phase2EncryptionAlg4(){
        super();
    }
}
