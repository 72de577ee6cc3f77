/*
 * Tracks the soft keyboard for one window: edit texts that asked for the keyboard are kept in
 * editTexts, releaseKeyboard hides it from each and clears the list, and setWindow releases the
 * old window before adopting a new one. Requests wait 500 ms in ShowKeyboardTask, which shows the
 * keyboard only while a window is set but records the field either way. As a result, a window set
 * when none was held shows the keyboard for the latest field.
 */
package unnamed;

import static unnamed.AppContext.app;
import static unnamed.AppContext.inputMethodManager;

import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;

public final class KeyboardController {

  Window window;

  private final String TAG = LogTags.getTag();

  final ArrayList<EditText> editTexts = new ArrayList<>();

  static void showKeyboardFor (View v) {
    v.setFocusable(true);
    v.setFocusableInTouchMode(true);
    // The keyboard is requested only after the view actually takes focus.
    if (v.requestFocus()) {
      inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  private static void hideKeyboardFor (final View v) {
    v.requestFocus();
    IBinder windowToken = v.getWindowToken();
    // Falls back to the application window token when the view has none of its own.
    if (windowToken == null) windowToken = v.getApplicationWindowToken();
    if (windowToken != null) inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY);
    v.clearFocus();
  }

  public final void setWindow (Window window) {
    if (this.window != null) {
      releaseKeyboard();
    }
    this.window = window;
    if (window != null) {
      window.setFormat(PixelFormat.RGBA_8888);
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
       | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
      );
      int size = editTexts.size();
      // Post-decrement tests the count against zero and then makes it the last index; with 3
      // fields, index 2, the most recently added, is shown.
      if (size -- != 0) {
        showKeyboardFor(editTexts.get(size));
      }
    }
  }

  public final void requestShowKeyboard (EditText editText) {
    app.runUi(new ShowKeyboardTask(this, editText), 500L);
  }

  public final void releaseKeyboard () {
    final Window window = this.window;
    if (window != null) {
      for (final EditText editText : editTexts) {
        hideKeyboardFor(editText);
      }
      editTexts.clear();
      View view = window.getCurrentFocus();
      // Also hides from the focused view or the decor view, covering focus outside the tracked
      // fields.
      if (view == null) view = window.getDecorView();
      if (view != null) hideKeyboardFor(view);
    }
  }

  @Override public final String toString () {
    return super.toString();
  }

}
