/*
 * Holds a list row's label, subtitle and drawable resource id, with -1 meaning no icon.
 */
package unnamed;

import android.support.annotation.DrawableRes;

public abstract class ListItem {

    public String label;
    public String subtitle;
    @DrawableRes
    public int iconRes = -1;
    @DrawableRes
    public final int defaultIconRes = -1;

}
