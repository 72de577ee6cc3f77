/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key
 * ipsec.ph2-alg.encryp-3.
 */
package unnamed;

public final class Phase2EncryptionAlg3 extends DefaultValidator{
    protected Phase2EncryptionAlg3(){
        super();
    }
}
