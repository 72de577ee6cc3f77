/*
 * Provides the account-login dialog. createDialog inflates the layout and hands it to an
 * AccountLoginController, which wires the layout's buttons. It then wraps the view in a
 * ConfirmDialog whose own three buttons are set to null, so only the layout's buttons act.
 * onProfileLoaded and onUserChosen are empty hooks for subclasses.
 */
package unnamed;

import android.view.View;

import f0.android.AbstractActivity;

public class AccountLoginDialog extends DialogProvider {
    View dialogView;
    public AbstractActivity activity;
    public static String loginSource;
    private final int requestCode;

    public AccountLoginDialog(int requestCode, int cameraRequestCode) {
        this.requestCode = requestCode;
    }

    public void onProfileLoaded(String photo) {}

    public void onUserChosen() {}

    @Override
    public Dialog2 createDialog(AbstractActivity activity, AppDialogFragment host) {
        this.activity = activity;
        dialogView = AppContext.layoutInflater.inflate(LayoutIds.dlg_account_login, null);

        // Passes this instance both as the dialog whose view is used and as the listener that is
        // told when a user is chosen.
        AccountLoginController controller = new AccountLoginController(this, this, requestCode, activity, host);
        ConfirmDialog builder = new ConfirmDialog(activity, host);
        builder.prepare();
        builder.setTitle(ResourceIds.user_profile_title);
        builder.setView(controller.dialog3.dialogView, true);
        builder.setPositiveButton(null);
        builder.setNegativeButton(null);
        builder.setNeutralButton(null);

        return builder.build();
    }
}
