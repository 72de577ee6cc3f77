/*
 * Builder preset with the default style, an OK positive button and a Cancel negative button. Each
 * of its buttons closes the given fragment's dialog. prepare() runs only after these settings are
 * in place.
 */
package unnamed;

public final class ConfirmDialog extends DialogBuilder {

    private final String TAG = LogTags.getTag();

    public ConfirmDialog(
            ActivityProvider activityProvider,
            AppDialogFragment dialogFragment) {
        super(activityProvider.getActivityEx());

        setStyle(DialogStyle.DEFAULT);
        setPositiveButton(android.R.string.ok);
        setNegativeButton(android.R.string.cancel);

        setCallbacks(new DialogButtonCallbacks(dialogFragment));

        prepare();
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
