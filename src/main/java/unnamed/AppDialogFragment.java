/*
 * Hosts dialogs that the parent AbstractActivity builds through its DialogProvider, and routes
 * their closing back to that activity. onCreateDialog asks the activity for a provider, falls back
 * to the stock DialogFragment dialog without one, and hands the dialog window to the keyboard
 * controller. Cancel and dismiss first run any listener stored on the dialog's builder, then call
 * closeDialog, which releases the keyboard and has the activity close the dialog. Most lifecycle
 * overrides only call super. The host activity must be an AbstractActivity, because every
 * getActivity() result is cast to it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import f0.android.AbstractActivity;

public final class AppDialogFragment
        extends DialogFragment {

    private final String TAG = LogTags.getTag();

    /**
     * Gets the dialog's window in onCreateDialog. attachKeyboard, hideKeyboard and closeDialog all
     * work through this one instance.
     */
    protected final KeyboardController KEYBOARD_CONTROLLER
                = new KeyboardController();

    public final void attachKeyboard(EditText editTextView) {
        KEYBOARD_CONTROLLER.requestShowKeyboard(editTextView);
    }

    /**
     * The keyboard is released before the activity check, so a detached fragment (getActivity()
     * null) still gives the keyboard up. In that case the activity's close step is skipped.
     */
    public final void closeDialog() {
        AbstractActivity activity =
                (AbstractActivity) this.getActivity();

        KEYBOARD_CONTROLLER.releaseKeyboard();

        // The parent activity handles the dialog closure
        if (activity != null) {
            activity.closeDialog(activity.getDialogBuilder());
        }
    }

    public final void hideKeyboard() {
        KEYBOARD_CONTROLLER.releaseKeyboard();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Only DialogEvent dialogs carry a builder, so other dialogs go straight to closeDialog.
        // The builder's listener runs before closeDialog and super, so it sees the dialog before
        // the activity closes it.
        if (dialog instanceof DialogEvent) {
            DialogInterface.OnCancelListener cancelListener =
                    ((DialogEvent) dialog).getBuilder()
                            .getCancelListener();

            if (cancelListener != null) {
                cancelListener.onCancel(dialog);
            }
        }
        // The parent activity handles the dialog closure
        closeDialog();
        super.onCancel(dialog);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // While the fragment is detached, activity is null, fab stays null and the stock
        // DialogFragment dialog is used instead.
        AbstractActivity activity =
                (AbstractActivity) this.getActivity();

        DialogProvider fab =
                activity != null
                        ? activity.getControllerDialogBuilder()
                        : null;

        Dialog dialog =
                fab != null
                        ? fab.createDialog(activity, this)
                        : super.onCreateDialog(savedInstanceState);

        // If no dialog is produced, showsDialog is turned off so DialogFragment does not try to
        // show a dialog and treats the fragment as a plain one.
        if (dialog != null) {
            KEYBOARD_CONTROLLER.setWindow(dialog.getWindow());
        }
        else {
            super.setShowsDialog(false);
        }

        return dialog;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Only a retained fragment's dialog can outlive this view. An IllegalStateException from
        // the dialog is swallowed so that super.onDestroyView still runs.
        if (getRetainInstance()) {

            // Clear the dismiss listener of a retained dialog before its view goes away

            Dialog dialog = getDialog();

            if (dialog != null) {
                try {
                    dialog.setOnDismissListener(null);
                }
                catch (IllegalStateException e) {
                    // ignored
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Mirrors onCancel but reads the builder's dismiss listener, held here in cancelListener.
        // closeDialog then runs again from this path.
        if (dialog instanceof DialogEvent) {
            DialogInterface.OnDismissListener cancelListener =
                    ((DialogEvent) dialog).getBuilder()
                            .getDismissListener();

            if (cancelListener != null) {
                cancelListener.onDismiss(dialog);
            }
        }
        // The parent activity handles the dialog closure
        closeDialog();
        super.onDismiss(dialog);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
