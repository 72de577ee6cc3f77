/*
 * Builds a new Fragment on every create call by reflectively instantiating the stored class
 * through its no-argument constructor.
 */
package unnamed;

import android.support.v4.app.Fragment;

public final class ClassFragmentSupplier implements FragmentSupplier
{
  private final String TAG = LogTags.getTag();
  
  protected final Class fragmentClass;
  
  public ClassFragmentSupplier(final Class fragmentClass) {
    this.fragmentClass = fragmentClass;
  }

  private static Fragment newFragment(Class type) {
    Fragment result;
    try {
      // Any failure, including a failed cast to Fragment, is caught, so create returns null rather
      // than throwing.
      result = (Fragment) type.newInstance();
    }
    catch (Throwable e) {
      result = null;
    }  
    return result;
  }
  
  @Override
  public final Fragment create() {
    final Fragment result = newFragment(fragmentClass);
    return result;
  }
  
  @Override
  public final String toString() { 
    return super.toString();
  }
}
