/*
 * Base key whose equality and hash depend only on title; name is carried but not compared.
 */
package unnamed;

public abstract class NamedKey
{
  public final String TAG = LogTags.getTag();
  
  public final String name;
  
  private final String title;
  
  public NamedKey(final String name, final String title) 
  {
    this.name = name;
    this.title = title;
  }

  @Override
  public boolean equals(Object o) 
  {
    boolean result = false;
    
    // o must be an instance of this object's runtime class, so null is never equal.
    if (getClass().isInstance(o)) {
      result = true;
      final NamedKey other = (NamedKey) o;

      if (!StringUtils.equals(title, other.title)) {
        result = false;
      }
    }
   
    return result;
  }

  @Override
  public int hashCode() 
  {
    final String value = title;
    // A null title hashes like an empty string.
    return StringUtils.nullToEmpty(value).hashCode();
  }
}
