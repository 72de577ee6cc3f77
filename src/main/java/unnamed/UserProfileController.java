/*
 * Runs the editable profile dialog. The constructor fills name, email and phone from the saved
 * profile, lets any non-empty temp values override them, then clears the temp values and shows the
 * photo. Tapping the photo stores edits that differ from the saved profile in the temp keys before
 * calling onPhotoChanged on the owner, and a later controller shows them again. OK checks that a
 * name and a stored photo exist, then saves through the owner and closes. Skip closes without
 * saving.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import f0.android.AbstractActivity;

final class UserProfileController extends DialogButtonCallbacks implements View.OnClickListener, View.OnLongClickListener {
    final View dialogView;
    private final UserProfileDialogBase owner;
    private final ImageView photoView;
    private final EditText nameField;
    private final EditText emailField;
    private final EditText phoneField;

    UserProfileController(UserProfileDialogBase dialogBase, AbstractActivity activity, AppDialogFragment dialog) {
        super(dialog);
        this.owner = dialogBase;

        dialogView = AppContext.layoutInflater.inflate(LayoutIds.dlg_user_profile, null);
        photoView = (ImageView) dialogView.findViewById(ViewIds.userPhoto);
        nameField = (EditText) dialogView.findViewById(ViewIds.userName);
        emailField = (EditText) dialogView.findViewById(ViewIds.userEmail);
        phoneField = (EditText) dialogView.findViewById(ViewIds.userPhoneNumber);
        TextView skipButton = (TextView) dialogView.findViewById(ViewIds.skipButton);
        TextView okButton = (TextView) dialogView.findViewById(ViewIds.okButton);

        UserProfile profile = new UserProfile();
        ProfileUtils.loadUserProfile(profile);

        if (!TextUtils.isEmpty(profile.name)) {
            nameField.setText(profile.name);
        }
        if (!TextUtils.isEmpty(profile.email)) {
            emailField.setText(profile.email);
        }
        if (!TextUtils.isEmpty(profile.phone)) {
            phoneField.setText(profile.phone);
        }

        // Temp values take precedence field by field. For example, a saved name with a temp email
        // shows the saved name and the temp email.
        UserProfile tempProfile = new UserProfile();
        ProfileUtils.loadTempProfile(tempProfile);
        if (!TextUtils.isEmpty(tempProfile.name)) {
            nameField.setText(tempProfile.name);
        }
        if (!TextUtils.isEmpty(tempProfile.email)) {
            emailField.setText(tempProfile.email);
        }
        if (!TextUtils.isEmpty(tempProfile.phone)) {
            phoneField.setText(tempProfile.phone);
        }

        // Temp values are used once; clearing them here keeps stale edits from reappearing in a
        // later dialog.
        ProfileUtils.saveTempUserDetails("", "", "");

        // The photo always comes from the saved profile, because loadTempProfile never reads a
        // photo.
        ProfileUtils.showProfilePhoto(photoView, profile.photo);

        photoView.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        photoView.setOnClickListener(this);
        photoView.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == ViewIds.userPhoto) {
            UserProfile profile = new UserProfile();
            ProfileUtils.loadUserProfile(profile);
            Object[] args6 = new Object[6];
            args6[0] = nameField.getText().toString();
            args6[1] = profile.name;
            args6[2] = emailField.getText().toString();
            args6[3] = profile.email;
            args6[4] = phoneField.getText().toString();
            args6[5] = profile.phone;

            // When all three fields match the saved profile, the temp keys are cleared instead, so
            // nothing is shown again later.
            if (nameField.getText().toString().equals(profile.name)
                    && emailField.getText().toString().equals(profile.email)
                    && phoneField.getText().toString().equals(profile.phone)) {
                ProfileUtils.saveTempUserDetails("", "", "");
            } else {
                ProfileUtils.saveTempUserDetails(nameField.getText().toString(), emailField.getText().toString(), phoneField.getText().toString());
            }
            // The temp save happens first, so the values are already stored whatever
            // onPhotoChanged does.
            owner.onPhotoChanged();
        } else if (view.getId() == ViewIds.skipButton) {
            dialog.closeDialog();
        } else if (view.getId() == ViewIds.okButton) {
            UserProfile profile = new UserProfile();
            ProfileUtils.loadUserProfile(profile);
            // The photo check uses the stored photo, not the image view. Email and phone are not
            // required, and a missing name and photo together give a single combined message.
            if (TextUtils.isEmpty(nameField.getText().toString()) && TextUtils.isEmpty(profile.photo)) {
                AppContext.showToastForResource(ResourceIds.enter_username_photo);
            } else if (TextUtils.isEmpty(nameField.getText().toString())) {
                AppContext.showToastForResource(ResourceIds.enter_username);
            } else if (TextUtils.isEmpty(profile.photo)) {
                AppContext.showToastForResource(ResourceIds.enter_userphoto);
            } else {
                // Any change to name, email or phone marks the photo source custom, which hides
                // both provider check marks in the account-login dialog.
                profile = new UserProfile();
                ProfileUtils.loadUserProfile(profile);
                if (!nameField.getText().toString().equals(profile.name) ||
                        !emailField.getText().toString().equals(profile.email) ||
                        !phoneField.getText().toString().equals(profile.phone)) {
                    ProfileUtils.savePhotoSource("custom");
                }
                // The base saveUserProfile writes all three values through
                // ProfileUtils.saveUserDetails; subclasses can override it.
                owner.saveUserProfile(nameField.getText().toString(), emailField.getText().toString(), phoneField.getText().toString());
                dialog.closeDialog();
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning false reports the long press as not handled.
        return false;
    }
}
