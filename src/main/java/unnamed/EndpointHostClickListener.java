/*
 * Handles the OK button of the endpoint host dialog. It reads the host and port text, closes the
 * dialog, passes both strings to Endpoint.prefer and then requests a pane reset through
 * FragmentNavigator.
 */
package unnamed;

import android.widget.EditText;

import alterel.endpoint.Endpoint;

final class EndpointHostClickListener extends DialogButtonCallbacks
{
	final EndpointHostDialogBuilder owner;
	final AppDialogFragment dialog10;
	final EditText hostField;
	final EditText portField;

	public EndpointHostClickListener( EndpointHostDialogBuilder builder, AppDialogFragment dialog, EditText hostField, EditText portField)
	{
		super(dialog);
		owner = builder;
		dialog10 = dialog;
		this.hostField = hostField;
		this.portField = portField;
	}

	@Override
	public final void onPositive( DialogEvent arg1)
	{
		AppDialogFragment dialog = dialog10;
		String host = hostField.getText().toString();
		// Both values are passed on as raw strings; the port is not parsed or checked here.
		String port = portField.getText().toString();
		dialog.closeDialog();
		Endpoint.prefer(host, port, null);
		FragmentNavigator.resetPanesIfIdle();
		super.onPositive(arg1);
	}
}
