/*
 * Handles tunnel actions started from outside the main screen. It imports server, .p12 and .cer
 * certificates from the URIs set on its public fields, forwards connection status to the visible
 * status fragment and marks the user ready. Server certificate files that are plain text go
 * straight to a user-VPN import. Other bytes go through a password dialog, CertificateDecryptTask,
 * that ends in the same import. Callers set the matching URI before calling each handler, and each
 * handler does nothing when its URI is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.security.KeyChain;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import alterel.endpoint.Endpoint;
import alterel.main.bringtofront.BringToFrontMainActivity;
import alterel.main.main.MainActivity;

public final class TunnelActionHandler extends DeferredActivityLauncher
{
	public Uri serverCertUri;
	public Uri p12Uri;
	public Uri cerUri;
	
	public TunnelActionHandler()
	{
		super(MainActivity.class);
	}
	
	/**
	 * Shared end point for both server certificate paths: the text is imported as a config with
	 * connection type USER.
	 */
	static void storeUserName(final String userName)
	{
		final UserVpnTask taskRunner = new UserVpnTask();
		
		taskRunner.setConnectionType("USER");
		taskRunner.importConfig(userName, false);
	}
	
	public static void stopTunnel(VpnConnection con)
	{
		con.options.clearLoginFields();
		con.options.onTunnelStopped();
	}

	public final void handleServerCertificate(final MainActivity activity)
	{
		if (serverCertUri != null)
		{
			final byte[] certBytes = FileUtils.readUri(serverCertUri);
			if (ByteUtils.isUtf8(certBytes))
				storeUserName(new String(certBytes, AppContext.UTF_8));
			
			else if (certBytes != null)
				activity.openDialog(new CertificateDecryptTask(this, certBytes));
		}
	}
	
	@Override public final void onReset()
	{
		AppContext.app.startActivityOnNewTask(BringToFrontMainActivity.class);
	}
	
	/**
	 * Moves the error and warning flags into the profile options, clearing them so each is applied
	 * once. It then updates the STATUS fragment only when this status belongs to the app's current
	 * controller and that fragment is visible.
	 */
	public final void dispatchStatus(final VpnConnection status)
	{
		if (status != null)
		{
			if (status.hasError)
			{
				status.hasError = false;
				status.options.userMissing = true;
			}
			
			if (status.hasWarning)
			{
				status.hasWarning = false;
				status.options.requiresCert = true;
				status.options.pendingError = status.errorMessage;
			}
			
			final FragmentManager fragments = getFragmentManager();
			
			if (AppConstants.appInstance != status.options || fragments == null)
				return;
			
			final Fragment genericStatus = fragments.findFragmentByTag("STATUS");
			
			if (genericStatus instanceof ChangeListener && genericStatus.isVisible())
				((ChangeListener)genericStatus).onUpdate(status);
		}
	}
	
	public final void installCertificate()
	{
		final VpnConnection existingTunnel = TunnelManager.getCurrentConnection();
		final TunnelController controller = AppConstants.appInstance;
		
		if (existingTunnel != null && controller != null && cerUri != null)
		{
			final String certPath = StringUtils.nullToEmpty(cerUri.getPath());
			// The file name is the text after the last '/', e.g. the path /sdcard/gw.cer gives
			// certName gw.cer and session token gw.
			final String certName = certPath.substring(certPath.lastIndexOf('/') + 1, certPath.length());
			
			controller.sessionToken = certName.replace(".cer", "");
			
			final byte[] certBytes = FileUtils.readUri(cerUri);
			final Intent installIntent = KeyChain.createInstallIntent();
			
			if (installIntent != null)
			{
				installIntent.putExtra(KeyChain.EXTRA_CERTIFICATE, certBytes);
				installIntent.putExtra(KeyChain.EXTRA_NAME, certName);
				
				// Request code 13 identifies this install when the activity result comes back.
				MainActivity.CONTROLLER.startActivityForResult(installIntent, 13, ResourceIds2.notification_could_not_install_server_certificate_msg);
			}
		}
	}
	
	public final void importP12Certificate()
	{
		TunnelManager.getCurrentConnection();
		final TunnelController controller = AppConstants.appInstance;
		
		if (p12Uri != null)
		{
			final String certPath = p12Uri.getPath();
			// E.g. /download/client.p12 sets the gateway name to client before the import dialog
			// opens.
			controller.gatewayName = certPath.substring(certPath.lastIndexOf('/') + 1, certPath.length()).replace(".p12", "");
		
			openDialog(new ImportCertDialog(p12Uri));
		}
	}
	
	public static void completeUserSetup()
	{
		// Set the user as ready, then go back
		setUserIsReady();
		Screen2.BACK.navigate(AppConstants.appInstance);
	}
	
	public static void setUserIsReady()
	{
		// The dirty flag makes this run once: later calls do nothing while it stays set.
		if (!AppConstants.appInstance.dirty)
		{
			AppConstants.appInstance.dirty = true;
			MainActivity.CONTROLLER.hideKeyboard();
			Endpoint.setUserIsReady();
		}
	}
}
