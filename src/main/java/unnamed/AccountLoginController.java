/*
 * Runs the account-login dialog. The constructor reads the stored profile from shared preferences
 * and shows its photo and name. It marks which provider, google or linkedin, the stored photo
 * source names, and registers this controller as the click listener of five buttons. Choosing the
 * provider that already supplied the profile, or entering details manually, closes the dialog and
 * calls onUserChosen on the owning dialog, while skip only closes it. Otherwise Google sign-in is
 * started for a result, or LinkedIn authorization is started, and LinkedInAuthCallback and then
 * LinkedInProfileCallback write the fetched profile back to preferences.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import f0.android.AbstractActivity;

final class AccountLoginController extends DialogButtonCallbacks implements View.OnClickListener {
    /**
     * LinkedInAuthCallback and LinkedInProfileCallback read this field to reach the activity and
     * the dialog view. In the shown caller it holds the same AccountLoginDialog instance as
     * listener.
     */
    final AccountLoginDialog dialog3;
    private final AccountLoginDialog listener;
    /**
     * The result of the Google sign-in activity comes back to the activity under this code, not to
     * this controller.
     */
    private final int requestCode;
    private final ImageView photoView;
    private final TextView nameView;

    AccountLoginController(AccountLoginDialog accountLoginDialog, AccountLoginDialog owner, int i, AbstractActivity activity, AppDialogFragment dialog) {
        super(dialog);
        this.dialog3 = accountLoginDialog;
        this.listener = owner;
        this.requestCode = i;

        // The views are looked up in the view that AccountLoginDialog.createDialog has already
        // inflated, so the controller must be built after that inflate.
        photoView = (ImageView) dialog3.dialogView.findViewById(ViewIds.userPhoto);
        nameView = (TextView) dialog3.dialogView.findViewById(ViewIds.userName);
        TextView googleButton = (TextView) accountLoginDialog.dialogView.findViewById(ViewIds.google_login_btn);
        ImageView googleCheck = (ImageView) dialog3.dialogView.findViewById(ViewIds.google_login_cb);
        TextView linkedinButton = (TextView) dialog3.dialogView.findViewById(ViewIds.linkedin_login_button);
        ImageView linkedinCheck = (ImageView) dialog3.dialogView.findViewById(ViewIds.linkedin_login_cb);
        TextView salesforceButton = (TextView) dialog3.dialogView.findViewById(ViewIds.salesforce_login_button);
        TextView manualButton = (TextView) accountLoginDialog.dialogView.findViewById(ViewIds.enter_manually_button);
        TextView skipButton = (TextView) dialog3.dialogView.findViewById(ViewIds.skip_button);

        UserProfile profile = new UserProfile();
        ProfileUtils.loadUserProfile(profile);
        // showProfilePhoto prefers the saved JPEG file and falls back to the data stored in
        // preferences. It does nothing when the stored photo is empty.
        ProfileUtils.showProfilePhoto(photoView, profile.photo);
        if (!TextUtils.isEmpty(profile.name)) {
            nameView.setText(profile.name);
        } else {
            // With no stored name, the label is removed from the layout instead of being shown
            // blank.
            nameView.setVisibility(View.GONE);
        }

        // At most one check mark shows, for the provider named by the stored photo source. Any
        // other source, such as custom, hides both, and INVISIBLE keeps their space so the buttons
        // do not shift.
        if (profile.photoSource.contentEquals("google")) {
            googleCheck.setVisibility(View.VISIBLE);
            linkedinCheck.setVisibility(View.INVISIBLE);
        } else if (profile.photoSource.contentEquals("linkedin")) {
            googleCheck.setVisibility(View.INVISIBLE);
            linkedinCheck.setVisibility(View.VISIBLE);
        } else {
            googleCheck.setVisibility(View.INVISIBLE);
            linkedinCheck.setVisibility(View.INVISIBLE);
        }

        googleButton.setOnClickListener(this);
        linkedinButton.setOnClickListener(this);
        salesforceButton.setOnClickListener(this);
        manualButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    private void dismissAndNotify() {
        dialog.closeDialog();
        listener.onUserChosen();
    }

    @Override
    public final void onClick(View view) {
        // Each provider branch reads the profile again at click time, because a sign-in finished
        // after construction may have changed the photo source.
        if (view.getId() == ViewIds.google_login_btn) {
            UserProfile profile = new UserProfile();
            ProfileUtils.loadUserProfile(profile);
            // If Google already supplied the profile, no new sign-in starts; the dialog closes and
            // the owner is notified.
            if (profile.photoSource.contentEquals("google")) {
                dismissAndNotify();
            } else {
                AbstractActivity activity = dialog3.activity;
                // Asks for the basic profile plus the email scope. The client is only used to
                // create the sign-in intent and is not connected here.
                GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile();
                optionsBuilder.requestScopes(GoogleSignInOptions.SCOPE_EMAIL);
                GoogleSignInOptions gso = optionsBuilder.build();
                GoogleApiClient googleApiClient = new GoogleApiClient.Builder(activity).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
                Intent signinIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                AppContext.startActivityForResultSafely(activity, signinIntent, requestCode, ResourceIds.empty);
            }
        } else if (view.getId() == ViewIds.enter_manually_button) {
            dismissAndNotify();
        } else if (view.getId() == ViewIds.skip_button) {
            // Skip closes the dialog without calling onUserChosen, so the owner is not told that a
            // profile was chosen.
            dialog.closeDialog();
        } else if (view.getId() == ViewIds.linkedin_login_button) {
            UserProfile profile = new UserProfile();
            ProfileUtils.loadUserProfile(profile);
            if (profile.photoSource.contentEquals("linkedin")) {
                dismissAndNotify();
            } else {
                AbstractActivity activity = dialog3.activity;
                // The callback is stored on the manager as pendingLogin before the app is
                // launched, so the code that handles the authorization result can reach it.
                LinkedInManager manager = LinkedInManager.getInstance(activity.getApplicationContext());
                LinkedInScope scope = LinkedInScope.create(LinkedInScope.SCOPE_PROFILE, LinkedInScope.SCOPE_EMAIL);
                LinkedInAuthCallback linkedInAuthCallback = new LinkedInAuthCallback(this, activity);

                // Authorization needs the LinkedIn app to be installed and to pass the version
                // check. Otherwise an alert offers a download button that opens a URL, and a
                // cancel button.
                if (PackageVersionChecker.isVersionAtLeast(manager.context, "com.linkedin.android")) {
                    manager.pendingLogin = linkedInAuthCallback;
                    Intent intent = new Intent();
                    intent.setClassName("com.linkedin.android",
                            "com.linkedin.android.liauthlib.thirdparty.LiThirdPartyAuthorizeActivity");
                    intent.putExtra("com.linkedin.thirdpartysdk.SCOPE_DATA", scope.getScopeData());
                    intent.setAction("com.linkedin.android.auth.AUTHORIZE_APP");
                    intent.addCategory("com.linkedin.android.auth.thirdparty.authorize");
                    // If the authorize activity cannot be found, the failure is only logged and
                    // the dialog stays open.
                    try {
                        activity.startActivityForResult(intent, 3672);
                    } catch (ActivityNotFoundException e) {
                        Log.d(LinkedInManager.TAG, e.getMessage());
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(ResourceIds.update_linkedin_app_message).setTitle(ResourceIds.update_linkedin_app_title);
                    builder.setPositiveButton(ResourceIds.update_linkedin_app_download, new OpenUrlClickListener(activity));
                    builder.setNegativeButton(ResourceIds.update_linkedin_app_cancel, new DismissClickListener());
                    builder.create().show();
                }
            }
        } else {
            view.getId();
        }
    }
}
