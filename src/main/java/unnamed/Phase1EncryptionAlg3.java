/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key
 * ipsec.ph1-alg.encryp-3.
 */
package unnamed;

public final class Phase1EncryptionAlg3 extends DefaultValidator{
    protected Phase1EncryptionAlg3(){
        super();
    }
}
