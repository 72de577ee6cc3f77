/*
 * Subclasses the support library ListPreference under this package, passing each of the four
 * standard constructor forms straight to the matching superclass constructor with no added state
 * or behaviour.
 */
package f0.android.preferences;

import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends android.support.v7.preference.ListPreference
{
    public ListPreference(final Context context)
    {
        super(context);
    }

    public ListPreference(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ListPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument form also takes a default style resource; attribute parsing is left to the
     * superclass in every form.
     */
    public ListPreference(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
