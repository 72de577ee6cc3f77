/*
 * IPsec phase 1 screen that loads the phase 1 preference XML. On creation it registers twelve
 * validators: four encryption slots, four authentication slots, and the dh.1, dh.2, dh.5 and dh.14
 * keys. Each validator is a separate DefaultValidator subclass keyed by its preference key.
 */
package unnamed;

import android.os.Bundle;

public final class IpsecPhase1Fragment
        extends IpsecBasePreferenceFragment {

    @Override
    protected final int getPreferencesResId() {
        return XmlIds.profile_ipsec_preferences_phase_1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Validators are added after super.onCreate, once per fragment creation, each under the
        // exact preference key it checks.
        super.onCreate(savedInstanceState);
        this.validators.put("ipsec.ph1-alg.encryp-1", new Phase1EncryptionAlg1());
        this.validators.put("ipsec.ph1-alg.authen-1", new Phase1AuthAlg1());
        this.validators.put("ipsec.ph1-alg.encryp-2", new Phase1EncryptionAlg2());
        this.validators.put("ipsec.ph1-alg.authen-2", new Phase1AuthAlg2());
        this.validators.put("ipsec.ph1-alg.encryp-3", new Phase1EncryptionAlg3());
        this.validators.put("ipsec.ph1-alg.authen-3", new Phase1AuthAlg3());
        this.validators.put("ipsec.ph1-alg.encryp-4", new Phase1EncryptionAlg4());
        this.validators.put("ipsec.ph1-alg.authen-4", new Phase1AuthAlg4());
        this.validators.put("ipsec.ph1-dh.1", new Phase1DhGroup1());
        this.validators.put("ipsec.ph1-dh.2", new Phase1DhGroup2());
        this.validators.put("ipsec.ph1-dh.5", new Phase1DhGroup5());
        this.validators.put("ipsec.ph1-dh.14", new Phase1DhGroup14());
    }

}
