/*
 * ThreadLocal that gives each thread its own fresh LogState on its first get.
 */
package unnamed;

final class ThreadLogState extends ThreadLocal 
{
  @Override
  protected final Object initialValue() 
  {
    return new LogState();
  }

  private ThreadLogState() {
  }
}
