/*
 * Provider that turns a fixed message into a titleless ConfirmDialog, relabelling its negative
 * button OK.
 */
package unnamed;

import android.support.annotation.StringRes;

import f0.android.AbstractActivity;

public final class MessageDialogFactory extends DialogProvider {

    private final String message;

    /**
     * The resource string is resolved once here through AppContext.resources, not when the dialog
     * is built.
     */
    public MessageDialogFactory(@StringRes int resid) {
        super();
        this.message = AppContext.resources.getString(resid);
    }

    public MessageDialogFactory(String message) {
        super();
        this.message = message;
    }

    @Override
    public final Dialog2 createDialog(
            AbstractActivity activity,
            AppDialogFragment dialogFragment) {

        ConfirmDialog builder = new ConfirmDialog(activity, dialogFragment);

        builder.setMessage(message);
        builder.setTitle(null);

        builder.setNegativeButton(android.R.string.ok);

        return builder.build();
    }
}
