/*
 * Builds unique debug tags by appending a shared, lock-guarded counter to a class name and
 * optional sub-tag; getTag returns the fixed string "TAG".
 */
package unnamed;

public final class LogTags
{
  private static final Object LOCK = new Object();
  
  private static final StringBuilder[] builders = null;
  
  private static final String[] assertMessage = {"ASSERT CONDITION FAILED"};
  
  private static final ThreadLogState levels = null;
  
  private static volatile int tagCounter = 1000;
  
  public static String buildTag(final Object instance, final String subTag) 
  {
    String result;
    
    // A null instance throws NullPointerException here.
    final Class c = instance.getClass();
    final StringBuilder builder = new StringBuilder(4);
    
    if (c != null) {
      builder.append(c.getSimpleName());
      if (subTag != null) {
        builder.append('?').append(subTag);
      }
    }
    else if (subTag != null) {
      builder.append(subTag);
    }
    
    synchronized (LOCK) {
      // The counter starts at 1000 and is incremented before use, so the first tag for a Foo with
      // sub-tag "x" is "Foo?x.1001".
      ++tagCounter;
      builder.append('.').append(Integer.toString(tagCounter));
    }
    
    result = builder.toString();
    return result;
  }
  
  public static String getTag() 
  {
    return "TAG";
  }
}
