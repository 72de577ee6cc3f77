/*
 * Vertical LinearLayout forming the root of the dialog layouts.
 */
package f0.android.dialogs.md.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root view of every dialog layout: title frame, content, list or custom view and the button bar,
 * stacked vertically.
 */
public class MDRootLayout extends LinearLayout {

    public MDRootLayout(Context context) {
        this(context, null);
    }

    public MDRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any orientation from XML and every inflation stacks its
        // children top to bottom.
        setOrientation(VERTICAL);
    }
}
