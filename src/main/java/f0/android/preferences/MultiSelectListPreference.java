/*
 * Subclasses the support library MultiSelectListPreference under this package, forwarding each of
 * the four standard constructor forms unchanged to the matching superclass constructor and adding
 * no state or behaviour.
 */
package f0.android.preferences;

import android.content.Context;
import android.util.AttributeSet;

public class MultiSelectListPreference extends android.support.v14.preference.MultiSelectListPreference
{
    public MultiSelectListPreference(final Context context)
    {
        super(context);
    }

    public MultiSelectListPreference(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MultiSelectListPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public MultiSelectListPreference(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
    {
        // All attribute and style handling happens in the superclass.
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
