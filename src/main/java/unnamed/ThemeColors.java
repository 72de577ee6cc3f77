/*
 * Looks up a theme attribute's colour through a one-entry styled-attribute array and falls back
 * when the theme leaves it unset.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;

/**
 * Reads colours from the current theme.
 */
public final class ThemeColors {

    /**
     * The colour the theme gives attr, or fallback when the theme does not set it.
     */
    public static int resolveColor(Context context, @AttrRes int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[] { attr });
        try {
            return a.getColor(0, fallback);
        }
        finally {
            // Recycling in finally returns the TypedArray even when getColor throws.
            a.recycle();
        }
    }
}
