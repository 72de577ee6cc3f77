/*
 * Handles clicks on the web filter section. For a web filter profile that cannot be edited, it
 * first shows a message dialog explaining what controls filtering, then saves the settings for the
 * profile.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import alterel.app.AlteRelApplication;
import alterel.endpoint.Endpoint;
import alterel.main.main.MainActivity;
import alterel.webfilter.WebFilter;

import java.util.Locale;

final class WebFilterClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      StoredVpnProfile provider = ProfileRegistry.WEB_FILTER;
      // WEBFILTER falls through into default, so saveSettings runs for every type. A non-editable
      // web filter shows its explanation dialog first.
      switch (provider.type) {
         case WEBFILTER:
            if (!provider.isEditable()) {
               VpnConnection connection = TunnelManager.getCurrentConnection();
               boolean disabledWhenOnNet = WebFilter.isDisabledWhenOnNet();
               boolean needsDnsServer = connection.needsDnsServer();
               // The endpoint host is not read while the app is quitting, and a null host becomes
               // an empty, trimmed string.
               String host = StringUtils.nullToEmpty(!AlteRelApplication.isQuitting() ? Endpoint.host(0) : null).trim();
               // The message is chosen in this order: disabled on-net, then needs DNS server, then
               // managed by the named endpoint when a host is known, and otherwise the
               // unregistering text. Locale.ENGLISH fixes the formatting used when the host is
               // inserted.
               String message = disabledWhenOnNet ? AppContext.resources.getString(ResourceIds2.webfilter_protected_by_fortigate) : (needsDnsServer ? AppContext.resources.getString(ResourceIds2.webfilter_disabled_by_vpn) : (!TextUtils.isEmpty(host) ? String.format(Locale.ENGLISH, AppContext.resources.getString(ResourceIds2.webfilter_managed_by_endpoint), host) : AppContext.resources.getString(ResourceIds2.webfilter_managed_by_endpoint_unregistering)));
               MainActivity.CONTROLLER.openDialog(new MessageDialogFactory(message));
            }
         default:
            AppConstants.appInstance.saveSettings(provider);
      }
   }
}
