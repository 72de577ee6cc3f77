/*
 * Runs its task the first time the looper's queue goes idle, then removes itself.
 */
package unnamed;

import android.os.MessageQueue;

public final class IdleTaskHandler implements MessageQueue.IdleHandler {

  private final LoggingRunnable task;

  public IdleTaskHandler (LoggingRunnable task) {
    this.task = task;
  }

  @Override public final boolean queueIdle () {
    LoggingRunnable task = this.task;
    task.run();
    /*
      true = keep task
      false = remove task
    */
    return false;
  }

}
