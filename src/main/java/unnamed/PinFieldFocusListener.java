/*
 * Click listener for the PIN field. It selects all of the field's text and focuses it, so a newly
 * typed PIN replaces the old one.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

final class PinFieldFocusListener implements View.OnClickListener
{
	final PinDialog owner;
	final EditText pinField;
	
	PinFieldFocusListener(PinDialog owner, EditText editText)
	{
		this.owner = owner;
		this.pinField = editText;
	}

	@Override
	public final void onClick(View argView)
	{
		pinField.selectAll();
		pinField.requestFocus();
	}
}
