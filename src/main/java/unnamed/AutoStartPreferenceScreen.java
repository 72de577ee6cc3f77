/*
 * Concrete start-preferences screen that registers the auto-start validator in the inherited
 * validators map after the parent's onCreate.
 */
package unnamed;

import android.os.Bundle;

public final class AutoStartPreferenceScreen extends StartPreferenceFragment {

    public AutoStartPreferenceScreen() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        validators.put("auto-start", new AutoStartPreferenceProvider());
    }
}
