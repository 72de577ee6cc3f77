/*
 * Thin platform Dialog subclass whose only constructor takes a context and a theme resource id.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StyleRes;

/**
 * The platform dialog the app's dialogs are built on; providers hand it to AppDialogFragment.
 */
public class Dialog2 extends Dialog {

    public Dialog2(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
