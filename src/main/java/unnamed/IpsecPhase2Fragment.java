/*
 * IPsec phase 2 screen that loads the phase 2 preference XML. On creation it registers twelve
 * validators: four encryption slots, four authentication slots, and the dh.1, dh.2, dh.5 and dh.14
 * keys. Each validator is a separate DefaultValidator subclass keyed by its preference key.
 */
package unnamed;

import android.os.Bundle;

public final class IpsecPhase2Fragment
        extends IpsecBasePreferenceFragment {

    @Override
    protected final int getPreferencesResId() {
        return XmlIds.profile_ipsec_preferences_phase_2;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Validators are added after super.onCreate, once per fragment creation, each under the
        // exact ph2 preference key it checks.
        super.onCreate(savedInstanceState);
        this.validators.put("ipsec.ph2-alg.encryp-1", new Phase2EncryptionAlg1());
        this.validators.put("ipsec.ph2-alg.authen-1", new Phase2AuthAlg1());
        this.validators.put("ipsec.ph2-alg.encryp-2", new Phase2EncryptionAlg2());
        this.validators.put("ipsec.ph2-alg.authen-2", new Phase2AuthAlg2());
        this.validators.put("ipsec.ph2-alg.encryp-3", new Phase2EncryptionAlg3());
        this.validators.put("ipsec.ph2-alg.authen-3", new Phase2AuthAlg3());
        this.validators.put("ipsec.ph2-alg.encryp-4", new Phase2EncryptionAlg4());
        this.validators.put("ipsec.ph2-alg.authen-4", new Phase2AuthAlg4());
        this.validators.put("ipsec.ph2-dh.1", new Phase2DhGroup1());
        this.validators.put("ipsec.ph2-dh.2", new Phase2DhGroup2());
        this.validators.put("ipsec.ph2-dh.5", new Phase2DhGroup5());
        this.validators.put("ipsec.ph2-dh.14", new Phase2DhGroup14());
    }
}
