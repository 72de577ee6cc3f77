package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;

import f0.android.dialogs.md.internal.MDRootLayout;

/**
 * Implemented to hide setContentView methods, to contain MDRootLayout exclusively
 */
class MaterialDialogBase
        extends Dialog2
        implements DialogInterface.OnShowListener
{

    /**
     * Every findViewById call goes through this layout, so it must be set before any view lookup.
     */
    protected MDRootLayout rootLayout;

    private DialogInterface.OnShowListener showListener;

    protected MaterialDialogBase(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public View findViewById(int id) {
        return rootLayout.findViewById(id);
    }

    /**
     * Registers this dialog as the platform show listener. Without this call, a listener stored by
     * setOnShowListener is never invoked.
     */
    protected final void attachShowListener() {
        super.setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (showListener != null) {
            showListener.onShow(dialog);
        }
    }

    @Override
    public final void setOnShowListener(DialogInterface.OnShowListener listener) {
        showListener = listener;
    }

    /**
     * The sole path to the window content. If the custom view has its own title view that differs
     * from the decor's, the decor title is hidden so only one title shows.
     */
    protected final void setCustomView(@Nullable View view) {
        super.setContentView(view);

        final View decorView    = super.getWindow().getDecorView(),
                   decorTitle   = decorView.findViewById(ViewIds.title),
                   customTitle  = view.findViewById(ViewIds.title);

        if (decorTitle != null           &&
                customTitle != null       &&
                customTitle != decorTitle) {
            decorTitle.setVisibility(View.GONE);
        }
    }

    /**
     * These content setters, including the two below, do nothing, so content can be set only
     * through setCustomView.
     */
    @Deprecated
    @Override
    public void setContentView(int resId) {
    }

    @Deprecated
    @Override
    public void setContentView(View view) {
    }

    @Deprecated
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }
}
