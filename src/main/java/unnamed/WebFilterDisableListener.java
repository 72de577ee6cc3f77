/*
 * Handles the web-filter dialog buttons: each closes the dialog, stores the user's choice in
 * WebFilter, then lets the base class finish.
 */
package unnamed;

import alterel.webfilter.WebFilter;

final class WebFilterDisableListener extends DialogButtonCallbacks {
  final WebFilterDisableDialog owner;
  final AppDialogFragment dialogHost;

  public WebFilterDisableListener(WebFilterDisableDialog owner, AppDialogFragment fragment) {
    super(fragment);
    this.owner = owner;
    this.dialogHost = fragment;
  }

  @Override
  public final void onPositive(DialogEvent event) {
    this.dialogHost.closeDialog();
    // OK clears the disabled-by-user flag; the negative button sets it.
    WebFilter.setDisabledByUser(false);
    super.onPositive(event);
  }

  @Override
  public final void onNegative(DialogEvent event) {
    this.dialogHost.closeDialog();
    WebFilter.setDisabledByUser(true);
    super.onNegative(event);
  }
}
