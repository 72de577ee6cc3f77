/*
 * Closes the web filter prompt and passes the user's choice to StartFlow: Yes calls
 * setDisabledAndRetry(false) and Not Now calls setDisabledAndRetry(true), after which the base
 * handling runs.
 */
package unnamed;

final class WebFilterDialogListener extends DialogButtonCallbacks {

    final WebFilterDialogFactory factory;
    final AppDialogFragment      fragment;

    public WebFilterDialogListener(WebFilterDialogFactory parent, AppDialogFragment fragment) {
        super(fragment);
        factory = parent;
        this.fragment = fragment;
    }

    @Override
    public final void onPositive(DialogEvent dialog) {
        final WebFilterDialogFactory factory = this.factory;
        // The prompt is closed before the retry, so the flow continues with it dismissed.
        fragment.closeDialog();

        factory.flow.setDisabledAndRetry(false);

        super.onPositive(dialog);
    }

    @Override
    public final void onNegative(DialogEvent dialog) {
        final WebFilterDialogFactory factory = this.factory;
        fragment.closeDialog();

        factory.flow.setDisabledAndRetry(true);

        super.onNegative(dialog);
    }
}
