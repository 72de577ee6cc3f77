/*
 * Builds the token-entry dialog from three parts: a token field that is always shown, a PIN field
 * shown only when the token content provider answers a query, and a push button shown only when
 * push is on and the token is not locked. Each field gets listeners for keyboard actions, clicks
 * and text changes, and the dialog buttons go to PinDialogCallback. A PIN path stores the trimmed
 * PIN in TokenSession.sharedInput and starts a background token fetch, while a typed token goes
 * straight to the connection.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import f0.android.AbstractActivity;

public final class PinDialog extends BaseTokenDialog
{
	private final boolean pushEnabled;
	private final boolean tokenLocked;
	
	public PinDialog(VpnConnection host, boolean pushEnabled, boolean tokenLocked)
	{
		super(host);
		this.pushEnabled = pushEnabled;
		this.tokenLocked = tokenLocked;
	}

	/**
	 * Closes the dialog, then fetches tokens off the UI thread with whatever PIN
	 * TokenSession.sharedInput holds, so callers must store the PIN first.
	 */
	final void verifyPasscode(AppDialogFragment argDialog)
	{
		argDialog.closeDialog();
		TokenFetchTask.runFetch(TokenSession.sharedInput, host);
	}

	@Override
	public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment fragment)
	{
		View passCode = AppContext.layoutInflater.inflate(LayoutIds2.dlg_inputtoken_token, null);
		View pin = passCode.findViewById(ViewIds2.passcode);
		TextView pinLabel = (TextView) passCode.findViewById(ViewIds2.pinPrompt);
		TextView prompt = (TextView) passCode.findViewById(ViewIds2.orPrompt);
		EditText tokenField = (EditText) passCode.findViewById(ViewIds2.tokenText);
		TextView pinPrompt = (TextView) passCode.findViewById(ViewIds2.orPrompt2);
		Button pushBtn = (Button) passCode.findViewById(ViewIds2.token_push_btn);
		// isAvailable runs a fresh provider query on every call. When that query fails, the PIN
		// row and its two labels are hidden.
		if (TokenProvider.isAvailable())
		{
				EditText editpin = (EditText) pin.findViewById(ViewIds2.passcodeText);
				editpin.setText(TokenSession.sharedInput.pin);
				editpin.setTransformationMethod(PasswordTransformationMethod.getInstance());
				editpin.setImeOptions(EditorInfo.IME_ACTION_DONE);
				editpin.setOnEditorActionListener(new PinEditorActionListener(this, editpin, fragment));
				editpin.addTextChangedListener(new PinTextWatcher(this, editpin, fragment));
				pin.setOnClickListener(new PinFieldFocusListener(this, editpin));
		} else
		{
				pin.setVisibility(View.GONE);
				pinLabel.setVisibility(View.GONE);
				prompt.setVisibility(View.GONE);
		}
		// The push button is kept only for pushEnabled true with tokenLocked false. Any other mix
		// hides the button and its prompt.
		if (pushEnabled && !tokenLocked)
			pushBtn.setOnClickListener(new PushClickListener(this, fragment));
		else
		{
				pushBtn.setVisibility(View.GONE);
				pinPrompt.setVisibility(View.GONE);
		}
		tokenField.setImeOptions(EditorInfo.IME_ACTION_DONE);
		tokenField.setOnEditorActionListener(new TokenEditorActionListener(this, fragment, tokenField));
		tokenField.addTextChangedListener(new TokenTextWatcher(this, fragment, tokenField));
		tokenField.setOnClickListener(new TokenFieldFocusListener(this, tokenField));
		tokenField.requestFocus();
		// This is the same view as editpin, looked up again so the callback can still read it when
		// the PIN row is hidden.
		EditText passcodeText= (EditText) passCode.findViewById(ViewIds2.passcodeText);
		ConfirmDialog confirmDialog = new ConfirmDialog(activity, fragment);
		confirmDialog.setView(passCode, true);
		confirmDialog.setPositiveButton(android.R.string.ok);
		confirmDialog.setNegativeButton(android.R.string.cancel);
		// The dialog buttons reuse the push button's text colors so that they match the layout.
		ColorStateList cl = pushBtn.getTextColors();
		confirmDialog.setPositiveTextColor(cl);
		confirmDialog.setNegativeTextColor(cl);
		confirmDialog.setNeutralTextColor(cl);
		// The neutral button appears only when a PIN is already stored and the provider answers.
		// It verifies that stored PIN without reading the field.
		if (!TextUtils.isEmpty(TokenSession.sharedInput.pin) && TokenProvider.isAvailable())
			confirmDialog.setNeutralButton(ResourceIds2.inputtoken_use_pin_button);
		confirmDialog.setCallbacks(new PinDialogCallback(this, fragment, tokenField, passcodeText));
		return confirmDialog.build();
	}
}
