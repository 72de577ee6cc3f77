/*
 * Builds the dialog where the user enters a preferred endpoint host and port. The fields are
 * prefilled from Endpoint.host(2) and Endpoint.port(2), and the OK button is wired to an
 * EndpointHostClickListener that reads the same two fields back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;

import f0.android.AbstractActivity;

import alterel.endpoint.Endpoint;

final class EndpointHostDialogBuilder extends DialogProvider
{
	@Override
	public final Dialog2 createDialog( AbstractActivity activity, AppDialogFragment dialog)
	{
		int layoutId = LayoutIds2.dlg_endpoint_prefer_host;

		View v = AppContext.layoutInflater.inflate(layoutId, null);
		EditText hostView = (EditText) v.findViewById(ViewIds2.edit_host_value);
		EditText portView = (EditText) v.findViewById(ViewIds2.edit_port_value);
		hostView.setText(Endpoint.host(2));
		portView.setText(Endpoint.port(2));
		Editable hostText = hostView.getText();
		// Putting the cursor at the end of each prefilled value lets the user edit or append to it
		// directly.
		Selection.setSelection(hostText, hostText.length());
		// hostText is reused here to hold the port field's text.
		hostText = portView.getText();
		Selection.setSelection(hostText, hostText.length());

		ConfirmDialog builder = new ConfirmDialog(activity, dialog);
		builder.setTitle(ResourceIds2.endpoint_enter_host_port);
		builder.setView(v, true);
		builder.setPositiveButton(android.R.string.ok);

		builder.setCallbacks(new EndpointHostClickListener(this, dialog, hostView, portView));
		return builder.build();
	}
}
