/*
 * Builds the confirmation dialog explaining web filtering, with an OK button and a disable button.
 */
package unnamed;

import f0.android.AbstractActivity;

final class WebFilterDisableDialog extends DialogProvider {
  WebFilterDisableDialog() {
  }

  @Override
  public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment fragment) {
    ConfirmDialog dialogBuilder = new ConfirmDialog(activity, fragment);
    dialogBuilder.setTitle(WebFilterFeature.TITLE);
    dialogBuilder.setMessage(ResourceIds2.splash_explain_webfilter_message);
    dialogBuilder.setPositiveButton(android.R.string.ok);
    dialogBuilder.setNegativeButton(ResourceIds2.splash_disable_label);
    // The listener stores the chosen button in WebFilter's disabled-by-user flag.
    dialogBuilder.setCallbacks(new WebFilterDisableListener(this, fragment));
    return dialogBuilder.build();
  }
}
