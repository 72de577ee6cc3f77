/*
 * Click handler that opens an EndpointHostDialogBuilder dialog through MainActivity.CONTROLLER;
 * EndpointSettingsFragment attaches it to the preferred host row.
 */
package unnamed;

import android.view.View;

import alterel.main.main.MainActivity;

final class EndpointClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        TunnelActionHandler dialogController = MainActivity.CONTROLLER;
        dialogController.openDialog(new EndpointHostDialogBuilder());
    }
}
