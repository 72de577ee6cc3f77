/*
 * Main screen activity. It registers itself with the shared TunnelActionHandler CONTROLLER, lays
 * out a one- or two-pane view and routes results from other activities and permission prompts.
 * Request codes 11, 12 and 14 follow one pattern: the picked URI is stored on CONTROLLER. The
 * import then runs at once if storage permission is already available, or later in
 * onRequestPermissionsResult, and the URI is cleared afterwards. onResume reconnects the tunnel,
 * restarts pending token, certificate, endpoint and challenge dialogs, and resumes the connection
 * watchdog that onPause stops.
 */
package alterel.main.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import f0.android.AbstractActivity;
import f0.android.AbstractApplication;

import alterel.app.AlteRelApplication;
import alterel.certificate.ServerCertificateConfirmationActivity;
import alterel.challenge.ChallengeInputActivity;
import alterel.endpoint.Endpoint;
import alterel.endpoint.EndpointConfirmationActivity;
import alterel.fortitoken.InputTokenActivity;

import unnamed.ErrorCode;
import unnamed.ApiError;
import unnamed.AppContext;
import unnamed.ProfileUtils;
import unnamed.StoragePermissionRequest;
import unnamed.RateTheApp;
import unnamed.AppConstants;
import unnamed.TunnelController;
import unnamed.MainTokenTask;
import unnamed.FragmentNavigator;
import unnamed.UsernameDialog;
import unnamed.TunnelActionHandler;
import unnamed.ScreenNavigator;
import unnamed.TunnelManager;
import unnamed.VpnConnection;
import unnamed.ProfileType;
import unnamed.VpnState;
import unnamed.DrawableRes2;
import unnamed.ViewIds2;
import unnamed.LayoutIds2;
import unnamed.MenuAndStringIds;
import unnamed.ResourceIds2;
import unnamed.AccessToken;
import unnamed.LinkedInManager;
import unnamed.TokenStore;

public final class MainActivity extends AbstractActivity {
    public static final TunnelActionHandler CONTROLLER = new TunnelActionHandler();

    /**
     * Last hide state applied, so applyHideState acts only when the requested state changes.
     */
    private boolean mustHide;

    public MainActivity() {
        super(CONTROLLER);
    }

    /**
     * Switching to true sends the whole task to the back, and switching to false clears the
     * app-wide flag. Repeating the current value does nothing. onPostResume feeds in the app-wide
     * flag, and gaining window focus feeds in false.
     */
    private void applyHideState(boolean mustHide) {
        if (mustHide != this.mustHide) {
            if (mustHide) {
                moveTaskToBack(true);
            } else {
                AbstractApplication.mustHide = false;
            }
            this.mustHide = mustHide;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CONTROLLER.onReset();
        LinkedInManager linkedInManager = LinkedInManager.getInstance(getApplicationContext());
        // The LinkedInManager sign-in result is handled only while a login is pending and the
        // request code is 3672. Afterwards control still reaches the switch, where 3672 falls to
        // the default.
        if (linkedInManager.pendingLogin != null && requestCode == 3672) {
            if (resultCode == -1) {
                // The token and expiry come from the result extras, and the expiry is 0 when
                // absent. The token is kept in memory and committed synchronously to preferences
                // as a string before the pending login is told it completed.
                String stringExtra = intent.getStringExtra("token");
                long longExtra = intent.getLongExtra("expiresOn", 0);
                AccessToken accessToken = new AccessToken(stringExtra, longExtra);
                TokenStore tokenStore = linkedInManager.tokenStore;
                tokenStore.accessToken = accessToken;
                SharedPreferences.Editor editor = TokenStore.getSharedPreferences().edit();
                editor.putString("li_sdk_access_token", tokenStore.accessToken == null ? null : tokenStore.accessToken.toString());
                editor.commit();
                linkedInManager.pendingLogin.onComplete();
            } else if (resultCode == 0) {
                new ApiError(ErrorCode.USER_CANCELLED, "user canceled");
            } else {
                String errorInfo = intent.getStringExtra("com.linkedin.thirdparty.authorize.RESULT_ACTION_ERROR_INFO");
                String stringExtra2 = intent.getStringExtra("com.linkedin.thirdparty.authorize.RESULT_ACTION_ERROR_DESCRIPTION");
                new ApiError(errorInfo, stringExtra2);
            }
            // The pending login is cleared on success, cancel and error alike, so a later 3672
            // result is ignored.
            linkedInManager.pendingLogin = null;
        }
        switch (requestCode) {
            case 10:
                // Code 10 carries the VPN preparation result. RESULT_OK starts the tunnel, cancel
                // falls back to a background reconnect, and anything else shows a failure message.
                VpnConnection currentConnection = TunnelManager.getCurrentConnection();
                if (-1 == resultCode) {
                    currentConnection.dispatchEvent(VpnState.STARTED);
                    return;
                } else if (resultCode == 0) {
                    currentConnection.reconnectInBackground();
                    return;
                } else {
                    currentConnection.showErrorResource(ResourceIds2.notification_prepare_failed_msg);
                    return;
                }
            case 11:
                if (-1 == resultCode) {
                    // A null result intent stores a null URI rather than failing here.
                    CONTROLLER.p12Uri = intent != null ? intent.getData() : null;
                    // When request() returns false, the URI stays stored until
                    // onRequestPermissionsResult receives code 11.
                    if (new StoragePermissionRequest(this, requestCode).request()) {
                        CONTROLLER.importP12Certificate();
                        CONTROLLER.p12Uri = null;
                        return;
                    }
                    return;
                }
                return;
            case 12:
                if (-1 == resultCode) {
                    CONTROLLER.cerUri = intent != null ? intent.getData() : null;
                    if (new StoragePermissionRequest(this, requestCode).request()) {
                        CONTROLLER.installCertificate();
                        CONTROLLER.cerUri = null;
                        return;
                    }
                    return;
                }
                return;
            case 13:
                if (-1 == resultCode) {
                    TunnelManager.getCurrentConnection();
                    TunnelController appInstance = AppConstants.appInstance;
                    // Code 13 cancels the current profile using the controller's session token,
                    // and only on RESULT_OK.
                    appInstance.currentProfile.cancel(appInstance.sessionToken);
                    return;
                }
                return;
            case 14:
                if (-1 == resultCode) {
                    CONTROLLER.serverCertUri = intent != null ? intent.getData() : null;
                    if (new StoragePermissionRequest(this, requestCode).request()) {
                        CONTROLLER.handleServerCertificate(this);
                        CONTROLLER.serverCertUri = null;
                        return;
                    }
                    return;
                }
                return;
            case 15:
                String stringExtra3;
                if (intent != null) {
                    stringExtra3 = intent.getStringExtra("SCAN_RESULT");
                } else {
                    stringExtra3 = null;
                }
                if (!TextUtils.isEmpty(stringExtra3) && resultCode == -1) {
                    String lowerCased = !TextUtils.isEmpty(stringExtra3) ? stringExtra3.toLowerCase() : "";
                    if (lowerCased.startsWith("fortitelemetry://")) {
                        String substring;
                        // an optional second value follows the last space
                        int lastIndexOf = lowerCased.lastIndexOf(32);
                        if (lastIndexOf < 0) {
                            stringExtra3 = lowerCased.substring(17);
                            substring = null;
                        } else {
                            stringExtra3 = lowerCased.substring(17, lastIndexOf);
                            substring = lowerCased.substring(lastIndexOf + 1);
                        }
                        // The scanned endpoint is set as preferred before the endpoint feature is
                        // switched on.
                        Endpoint.prefer(stringExtra3, null, substring);
                        Endpoint.setEnabled(true);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                if (resultCode == -1) {
                    // Codes 16 and 17 both end by showing the username dialog. 16 takes the photo
                    // from the result intent, and 17 uses the saved photo.
                    ProfileUtils.setPhotoFromIntent(intent);
                    UsernameDialog.show(this);
                    return;
                }
                return;
            case 17:
                if (resultCode == -1) {
                    ProfileUtils.useSavedPhoto();
                    UsernameDialog.show(this);
                    return;
                }
                return;
            case 18:
                GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
                // A missing sign-in result or account ends processing with nothing saved.
                if (signInResult == null) {
                    Object[] objArr = new Object[]{this, "google signin result is null"};
                    return;
                }
                Object[] objArr2 = new Object[]{signInResult.getStatus(), signInResult.getStatus().isSuccess()};
                GoogleSignInAccount googleSignInAccount = signInResult.getSignInAccount();
                if (googleSignInAccount == null) {
                    Object[] objArr3 = new Object[]{this, "google signin account is null"};
                    return;
                }
                Object[] objArr4 = new Object[]{this, googleSignInAccount.getDisplayName(), googleSignInAccount.getEmail(), googleSignInAccount.getPhotoUrl().toString()};
                String userName = googleSignInAccount.getDisplayName();
                // The name and email are saved only when non-empty, so blank values keep what was
                // stored before.
                if (!TextUtils.isEmpty(userName)) {
                    ProfileUtils.saveUserName(userName);
                }
                String email = googleSignInAccount.getEmail();
                if (!TextUtils.isEmpty(email)) {
                    ProfileUtils.saveUserEmail(email);
                }
                String accountUrl = googleSignInAccount.getPhotoUrl().toString();
                if (!TextUtils.isEmpty(accountUrl)) {
                    // The photo at the account URL is handled asynchronously by MainTokenTask,
                    // tagged with the "google" source.
                    AppContext.executeAsync(new MainTokenTask(accountUrl, this, "google"), new Void[0]);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not finish the activity. It completes user setup instead, and the home button
        // in onOptionsItemSelected routes here too.
        TunnelActionHandler.completeUserSetup();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CONTROLLER.setActivity(this);
        View v = AppContext.layoutInflater.inflate(LayoutIds2.act_alterel, null);
        v.findViewById(ViewIds2.alterel_left);
        ViewGroup rightPane = (ViewGroup) v.findViewById(ViewIds2.alterel_right);
        // The right pane is VISIBLE only on tablets and GONE on phones, giving two panes or one.
        if (AppContext.isTablet) {
            rightPane.setVisibility(0);
        } else {
            rightPane.setVisibility(8);
        }
        setContentView(v);
        ActionBar actionBar = getSupportActionBar();
        // Debug builds show a different action bar icon.
        actionBar.setIcon(AppConstants.isDebug ? DrawableRes2.ic_alterel_vpn_colour : DrawableRes2.ic_alterel_colour);
        actionBar.setCustomView(LayoutIds2.itm_actionbar);
        // show home, home-as-up and the custom view
        actionBar.setDisplayOptions(22);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuAndStringIds.alterel_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The up/home button is treated exactly like back.
                onBackPressed();
                return true;
            default:
                boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
                return onOptionsItemSelected;
        }
    }

    @Override
    public final void onPause() {
        VpnConnection currentConnection = TunnelManager.getCurrentConnection();
        // The watchdog timer is stopped under the connection's LOCK, the same lock onResume holds
        // when restarting it.
        synchronized (currentConnection.LOCK) {
            currentConnection.watchdog.stopTimer();
        }
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // App initialisation and the screen navigator start only after the activity is fully
        // created.
        AlteRelApplication.initialize();
        ScreenNavigator.startIfNeeded();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // The app-wide hide request is applied once resumed, then the fragment panes are reset.
        applyHideState(AbstractApplication.mustHide);
        FragmentNavigator.resetPanes();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CONTROLLER.onReset();
        // These codes mirror 11, 12 and 14 in onActivityResult. When handleResult returns false,
        // the stored URI is left set.
        switch (requestCode) {
            case 11:
                if (new StoragePermissionRequest(this, requestCode).handleResult(permissions, grantResults)) {
                    CONTROLLER.importP12Certificate();
                    CONTROLLER.p12Uri = null;
                    return;
                }
                return;
            case 12:
                if (new StoragePermissionRequest(this, requestCode).handleResult(permissions, grantResults)) {
                    CONTROLLER.installCertificate();
                    CONTROLLER.cerUri = null;
                    return;
                }
                return;
            case 14:
                if (new StoragePermissionRequest(this, requestCode).handleResult(permissions, grantResults)) {
                    CONTROLLER.handleServerCertificate(this);
                    CONTROLLER.serverCertUri = null;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        FragmentNavigator.resetPanesIfIdle();
    }

    @Override
    public final void onResume() {
        super.onResume();
        TunnelManager.reconnect();
        // Each confirmation screen's controller gets a chance to reopen a dialog that was pending
        // while this activity was in the background.
        InputTokenActivity.CONTROLLER.restartIfPending();
        ServerCertificateConfirmationActivity.CONTROLLER.restartIfPending();
        EndpointConfirmationActivity.CONTROLLER.restartIfPending();
        ChallengeInputActivity.CONTROLLER.restartIfPending();
        VpnConnection currentConnection = TunnelManager.getCurrentConnection();
        // Polling resumes only for a known profile type and only if the watchdog was already
        // marked started.
        if (currentConnection.profile.type != ProfileType.UNKNOWN) {
            synchronized (currentConnection.LOCK) {
                if (currentConnection.watchdog.started) {
                    currentConnection.watchdog.startPolling(currentConnection);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The rate-the-app prompt is checked on every start and shown only when due.
        RateTheApp.showIfDue(ACTIVITY_CONTROLLER);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Gaining focus always un-hides, and losing focus changes nothing.
        if (hasFocus) {
            applyHideState(false);
        }
    }
}
