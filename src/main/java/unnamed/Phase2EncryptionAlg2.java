/*
 * Adds nothing to DefaultValidator; IpsecPhase2Fragment registers it for key
 * ipsec.ph2-alg.encryp-2.
 */
package unnamed;

public final class Phase2EncryptionAlg2 extends DefaultValidator{
    protected Phase2EncryptionAlg2(){
        super();
    }
}
