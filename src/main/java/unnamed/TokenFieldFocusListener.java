/*
 * Click listener for the token field. It selects all of the field's text and focuses it, so typing
 * replaces any earlier code.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

final class TokenFieldFocusListener
	implements View.OnClickListener
{
	final PinDialog owner;
	final EditText tokenField;
	
	TokenFieldFocusListener(PinDialog owner, EditText tokenField)
	{
		this.owner = owner;
		this.tokenField = tokenField;
	}

	@Override
	public final void onClick(View view)
	{
		tokenField.selectAll();
		tokenField.requestFocus();
	}
}
