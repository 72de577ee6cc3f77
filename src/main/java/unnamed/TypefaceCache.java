/*
 * Loads "fonts/<name>.ttf" from the app's assets and caches it by name in a weak map, locked
 * because WeakHashMap is unsynchronized.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Locale;
import java.util.WeakHashMap;

final class TypefaceCache extends WeakHashMap<String,Typeface> 
{
  public final Typeface getTypeface(final String name) 
  { 
    final String fileName = String.format(Locale.ENGLISH, "fonts/%s.ttf", name);
    final Typeface result;
    
    synchronized (this) {
      // An entry disappears once its key string is no longer strongly held, and the font is then
      // reloaded; failures are not cached and return null.
      Typeface iresult = super.get(name);
      if (iresult == null) {
        try {
          iresult = Typeface.createFromAsset(AppContext.app.getAssets(), fileName);
          super.put(name, iresult);
        }
        catch (RuntimeException e) {
          iresult = null;
        }
      }
      
      result = iresult;  
    }
    
    return result;
  }  
}
