/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key
 * ipsec.ph2-alg.encryp-1.
 */
package unnamed;

public final class Phase2EncryptionAlg1 extends DefaultValidator{
    protected Phase2EncryptionAlg1(){
        super();
    }
}
