/*
 * Account login dialog built with 18 and 17 and a fixed login source. A non-empty loaded profile
 * starts a MainTokenTask in the background, while an empty profile or a user choice shows
 * UsernameDialog. The base dialog's title is replaced after it is built.
 */
package unnamed;

import android.text.TextUtils;

import f0.android.AbstractActivity;

import alterel.main.main.MainActivity;

public final class TelemetryActivity
        extends AccountLoginDialog {

    public TelemetryActivity() {
        super(18, 17);
        this.loginSource = "com.fortinet.alterel";
    }

    @Override
    public final void onProfileLoaded(String profile) {
        Object[] traceArgs;
        traceArgs = new Object[] { this, "linkedInSuccess" };
        // A null or empty profile falls back to manual username entry instead of a token request.
        if (TextUtils.isEmpty(profile)) {
            UsernameDialog.show((MainActivity)this.activity);
        } else {
            MainTokenTask mainTokenTask = new MainTokenTask(profile, (MainActivity) activity, "linkedin");
            // Runs the task through AppContext.executeAsync with an empty parameter array; the
            // task gets the profile, the activity and the provider string.
            AppContext.executeAsync(mainTokenTask, new Void[0]);
        }
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity mainActivity, AppDialogFragment fragment){
        Dialog2 dialog = super.createDialog(mainActivity, fragment);
        dialog.setTitle(ResourceIds2.fortitelemetry_profile_title);
        return dialog;
    }

    @Override
    public final void onUserChosen(){
        UsernameDialog.show((MainActivity)this.activity);
    }
}
