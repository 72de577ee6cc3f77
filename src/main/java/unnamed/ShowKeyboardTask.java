/*
 * Delayed step of KeyboardController.requestShowKeyboard: shows the keyboard only while the
 * controller has a window, and records any non-null field so it is hidden on release.
 */
package unnamed;

import android.widget.EditText;

final class ShowKeyboardTask extends LoggingRunnable {

  final KeyboardController owner;
  final EditText editText;

  ShowKeyboardTask (KeyboardController owner, final EditText editText) {
    super();
    this.owner = owner;
    this.editText = editText;
  }

  @Override public final void run () {
    final KeyboardController owner = this.owner;
    final EditText editText = this.editText;
    if (editText != null) {
      if (owner.window != null) {
        KeyboardController.showKeyboardFor(editText);
      }
      owner.editTexts.add(editText);
    }
  }
}
