/*
 * Collects a one-time token for the current VPN connection. Static helpers route a token list to
 * an OTP fetch, a chooser dialog, a PIN dialog or an external token app, and forward typed codes
 * or a push request to the connection. They share the static CONTROLLER, which holds the live
 * activity once onCreate registers it. The connection captured in onCreate is the one a back press
 * disconnects.
 */
package alterel.fortitoken;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import f0.android.AbstractActivity;

import unnamed.AppContext;
import unnamed.StringUtils;
import unnamed.PinDialog;
import unnamed.TokenChooserDialog;
import unnamed.TokenSession;
import unnamed.TokenDialogDescriptor;
import unnamed.TokenProvider;
import unnamed.TokenEntry;
import unnamed.TokenOtpTask;
import unnamed.TunnelManager;
import unnamed.VpnConnection;
import unnamed.VpnState;
import unnamed.ResourceIds2;

public class InputTokenActivity extends AbstractActivity {
  public static final TokenDialogDescriptor CONTROLLER = new TokenDialogDescriptor();

  private VpnConnection sessionState;

  public InputTokenActivity() {
    super(CONTROLLER);
  }

  public static void disconnect(VpnConnection profile) {
    if (profile != null) {
      profile.dispatchEvent(VpnState.DISCONNECT);
    }
    CONTROLLER.finishActivity();
  }

  /**
   * One token starts an OTP fetch directly and several open a chooser. With none, an empty or "No
   * available tokens" message disconnects and tries to launch the token app. Any other message is
   * toasted and the PIN dialog is reopened.
   */
  public static void handleTokenList(VpnConnection profile, TokenProvider tokenList) {
    int count = tokenList.tokens.size();
    if (count > 0) {
      if (count == 1) {
        TokenOtpTask.runOtpFetch(TokenSession.sharedInput, (TokenEntry) tokenList.tokens.get(0), profile);
      } else {
        CONTROLLER.openDialog(new TokenChooserDialog(profile, tokenList));
      }
    } else if (TextUtils.isEmpty(tokenList.errorMessage) || "No available tokens".equalsIgnoreCase(tokenList.errorMessage)) {
      // The disconnect happens before the launch attempt, so it also happens when the package is
      // not installed and no intent is found.
      disconnect(profile);
      Intent launchIntentForPackage = unnamed.AppContext.packageManager.getLaunchIntentForPackage("com.fortinet.android.ftm");
      if (launchIntentForPackage != null) {
        unnamed.AppContext.app.startActivityOnNewTask(launchIntentForPackage);
        return;
      }
      return;
    } else {
      unnamed.AppContext.showToast(tokenList.errorMessage);
      CONTROLLER.openDialog(new unnamed.PinDialog(profile, CONTROLLER.pushEnabled, CONTROLLER.tokenLocked));
    }
  }

  public static void submitToken(VpnConnection profile, String str) {
    String normalize = unnamed.StringUtils.nullToEmpty(str);
    // Null becomes empty, so null and codes under 6 characters get a toast and the activity stays
    // open.
    if (normalize.length() < 6) {
      unnamed.AppContext.showToastForResource(unnamed.ResourceIds2.inputtoken_token_length);
      return;
    }
    if (profile != null) {
      profile.postMessage(normalize);
    }
    CONTROLLER.finishActivity();
  }

  /**
   * Unlike submitToken, this leaves the activity open, so the user can still type a code.
   */
  public static void sendPushRequest(VpnConnection profile) {
    if (profile != null) {
      profile.postMessage("send_push");
    }
  }

  @Override
  public void onBackPressed() {
    disconnect(this.sessionState);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    CONTROLLER.setActivity(this);
    this.sessionState = TunnelManager.getCurrentConnection();
  }

  @Override
  public void onResume() {
    super.onResume();
    TunnelManager.reconnect();
    VpnConnection profile = this.sessionState;
    // The PIN dialog is reopened on every resume, after the tunnel reconnect.
    CONTROLLER.openDialog(new PinDialog(profile, CONTROLLER.pushEnabled, CONTROLLER.tokenLocked));
  }
}
