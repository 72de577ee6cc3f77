/*
 * Adds nothing to DefaultValidator; IpsecPhase1Fragment registers it for key
 * ipsec.ph1-alg.encryp-1.
 */
package unnamed;

public final class Phase1EncryptionAlg1 extends DefaultValidator{
    protected Phase1EncryptionAlg1(){
        super();
    }
}
