package unnamed;

/**
 * Callback for when an action is completed.
 */
public interface ActionCallback {

  /**
   * Called when the action finishes; carries no result or error.
   */
  void onComplete();
}
