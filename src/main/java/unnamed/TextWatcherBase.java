/*
 * Gives empty bodies for all three TextWatcher callbacks, so a subclass overrides only the change
 * it reacts to.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that ignores every change; subclasses override the calls they need.
 */
abstract class TextWatcherBase
  implements TextWatcher
{
  public void afterTextChanged(Editable editable)
  {
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
