/*
 * Static front that routes every typeface request to one shared TypefaceCache instance.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoader
{
  private static final TypefaceCache cache = new TypefaceCache();
  
  public static Typeface getTypeface(String name) {
    return cache.getTypeface(name);
  }
}
