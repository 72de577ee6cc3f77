/*
 * Base for profile dialogs. createDialog builds a UserProfileController over the profile layout
 * and wraps its view in a ConfirmDialog with no built-in buttons. The controller is set as the
 * callbacks and auto-close is turned off, so the dialog closes only through the controller's own
 * buttons. Subclasses may override saveUserProfile and onPhotoChanged.
 */
package unnamed;

import f0.android.AbstractActivity;

public abstract class UserProfileDialogBase extends DialogProvider {
    private final int titleRes;
    private final int layoutRes;

    public UserProfileDialogBase(int title, int layout) {
        titleRes = title;
        layoutRes = layout;
    }

    public void saveUserProfile(String name, String email, String phone) {
        ProfileUtils.saveUserDetails(name, email, phone);
    }

    public void onPhotoChanged() {}

    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment host) {
        UserProfileController controller = new UserProfileController(this, activity, host);
        ConfirmDialog builder = new ConfirmDialog(activity, host);
        builder.prepare();
        builder.setTitle(ResourceIds.user_profile_title);
        builder.setView(controller.dialogView, true);

        builder.setPositiveButton(null);
        builder.setNegativeButton(null);
        builder.setNeutralButton(null);

        builder.setCallbacks(controller);
        builder.setNoAutoClose();

        return builder.build();
    }
}
