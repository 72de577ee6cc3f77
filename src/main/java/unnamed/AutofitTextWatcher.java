/*
 * Reruns the helper's autofit on every text change; only onTextChanged acts, and the other two
 * callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class AutofitTextWatcher
  implements TextWatcher
{
  final AutofitHelper mAutofitHelper;

  AutofitTextWatcher(AutofitHelper autofitHelper)
  {
    this.mAutofitHelper = autofitHelper;
  }

  public final void afterTextChanged(Editable editable)
  {
  }

  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  /**
   * Fires once the new characters are in place, so autofit measures the updated text.
   */
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    this.mAutofitHelper.autofit();
  }
}
