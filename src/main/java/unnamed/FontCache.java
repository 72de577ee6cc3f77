/*
 * Loads a Typeface from the "fonts/" asset folder once per file name and serves later requests
 * from a static map.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.SimpleArrayMap;

import java.util.Locale;

public final class FontCache
{
  private static final SimpleArrayMap cache = new SimpleArrayMap();
  
  public static Typeface loadAssetFont(final Context context, final String fileName)
  {
    Typeface result;
    
    // Locking the map makes check-then-load one atomic step across threads; failed loads are not
    // stored, so the next call for that name tries again.
    synchronized (cache) {
      if (!cache.containsKey(fileName)) {
        try {
          final String name = String.format(Locale.ENGLISH, "fonts/%s", fileName);
          final Typeface computation = Typeface.createFromAsset(context.getAssets(), name);
          cache.put(fileName, computation);
          result = computation;
        }
        catch (RuntimeException e) {
          result = null;
        }
      }
      else {
        result = (Typeface) cache.get(fileName);
      }
    }  
    
    return result;
  }
}
