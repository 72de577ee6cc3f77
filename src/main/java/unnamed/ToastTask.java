/*
 * Task that, when run, passes its stored message to AppContext.showToast.
 */
package unnamed;

public final class ToastTask extends BaseTask
{
  public ToastTask(final String message) {
    this.message = message;
  }

  private final String message;
  
  @Override
  public final void run()
  {
    AppContext.showToast(message);
  }
}
