/*
 * Status screen for a connected tunnel. onCreateView builds the layout with every statistic label
 * hidden, then shows the current connection's profile and statistics. It then sets statusReady, so
 * that onUpdate, called with later statuses, can refresh them. Each statistic's label is made
 * visible once its value is present, and nothing here hides it again until the view is rebuilt.
 * currentTunnel also tells the disconnect button which profile to stop.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.InetAddress;
import java.text.NumberFormat;

public final class TunnelStatusFragment extends BaseFragment implements ChangeListener
{
	// Set once the views exist, so updates never touch an uninitialised layout
	private boolean statusReady;
	
	private TextView vpnLabel;
	private TextView durationLabel;
	private TextView durationTitleLabel;
	private TextView bytesSent;
	private TextView bytesSentLabel;
	private TextView bytesReceived;
	private TextView bytesReceivedLabel;
	private TextView localAddress;
	private TextView localAddressLabel;
	private TextView remoteAddress;
	private TextView remoteAddressLabel;
	
	/**
	 * Profile last shown; onUpdate compares it with each status and redraws the name only when the
	 * profile changes.
	 */
	StoredVpnProfile currentTunnel;
	
	private void showStatistics(final VpnState3 status)
	{
		if (status == null)
			return;
		
		final long lastUpdateTime = status.lastUpdateTime;
		
		String formattedDuration = null;
		
		// A zero time means no start is known, so no duration is shown.
		if (0 != lastUpdateTime)
		{
			final long duration = System.currentTimeMillis() - lastUpdateTime;
			
			// A negative duration, from a stored time later than the clock, is skipped and the
			// duration label stays hidden.
			if (0 <= duration)
			{
				final long hours = duration / (60 * 60 * 1000);
				final long temp = (duration % (60 * 60 * 1000));
				
				final long minutes = (temp / (60 * 1000));
				final long seconds = ((temp % (60 * 1000)) / 1000);
				
				// Hours appear only when non-zero: 3,725,000 ms gives 1 h, 2 min, 5 s and prints
				// 1:02:05, while 65,000 ms prints 1:05.
				final StringBuilder sb = new StringBuilder(100);
				
				if (0 < hours)
					sb.append(hours).append((minutes < 10) ? ":0" : ":");
				
				sb.append(minutes).append((seconds < 10) ? ":0" : ":").append(seconds);
				
				formattedDuration = sb.toString();
			}
		}
		
		if (!TextUtils.isEmpty(formattedDuration))
		{
			durationTitleLabel.setVisibility(View.VISIBLE);
			durationLabel.setText(formattedDuration);
		}

		// connectStartTime and connectEndTime fill the sent and received fields. They are shown
		// only when both are above zero, formatted with locale grouping such as 1,234,567.
		final long bytesSentCount = status.connectStartTime;
		final long bytesReadCount = status.connectEndTime;
		
		if (0 < bytesSentCount && 0 < bytesReadCount)
		{
			final NumberFormat formatter = NumberFormat.getIntegerInstance();
			
			bytesSentLabel.setVisibility(View.VISIBLE);
			bytesReceivedLabel.setVisibility(View.VISIBLE);
			
			bytesSent.setText(formatter.format(bytesSentCount));
			bytesReceived.setText(formatter.format(bytesReadCount));
		}
		
		final InetAddress localAddr = status.serverAddress;
		
		if (localAddr != null)
		{
			localAddressLabel.setVisibility(View.VISIBLE);
			
			// getHostAddress gives the numeric form, e.g. 10.0.0.2.
			localAddress.setText(localAddr.getHostAddress());
		}
		
		final InetAddress remoteAddr = status.backupAddress;
		
		if (remoteAddr != null)
		{
			remoteAddressLabel.setVisibility(View.VISIBLE);
			
			remoteAddress.setText(remoteAddr.getHostAddress());
		}
	}
	
	private void showTunnel(final StoredVpnProfile tunnel)
	{
		currentTunnel = tunnel;
		
		if (tunnel != null)
		{
			// Prefers the title, falls back to the name, and clears the label when both are empty.
			if (!TextUtils.isEmpty(tunnel.title))
				vpnLabel.setText(tunnel.title);
			else if (!TextUtils.isEmpty(tunnel.name))
				vpnLabel.setText(tunnel.name);
			
			else
				vpnLabel.setText(null);
		}
	}
	
	@Override public final void onUpdate(final VpnConnection status)
	{
		if (status != null && statusReady)
		{
			if (!currentTunnel.equals(status.profile))
				showTunnel(status.profile);
			
			showStatistics(status);
		}
	}
	
	@Override public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final VpnConnection status = TunnelManager.getCurrentConnection();
		TunnelManager.isNetworkReady();

		final View contentView = inflater.inflate(LayoutIds2.frag_tunnel_connected_status, container, false);
		contentView.findViewById(ViewIds2.tunnel_connected_disconnect_button).setOnClickListener(new DisconnectClickListener(TunnelStatusFragment.this));
		// Alpha 80 of 255 dims the settings button, as on the connecting screen.
		contentView.findViewById(ViewIds2.tunnel_connected_setting_button).getBackground().setAlpha(80);
		
		vpnLabel = (TextView) contentView.findViewById(ViewIds2.tunnel_conntected_status_vpn_label);
		vpnLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
		durationTitleLabel = (TextView) contentView.findViewById(ViewIds2.tunnel_connected_duration_title_label);
		durationLabel = (TextView) contentView.findViewById(ViewIds2.tunnel_connected_duration_label);
		durationTitleLabel.setVisibility(View.GONE);
		bytesSentLabel = (TextView) contentView.findViewById(ViewIds2.status_bytes_sent_label);
		bytesSent = (TextView) contentView.findViewById(ViewIds2.status_bytes_sent);
		bytesSentLabel.setVisibility(View.GONE);
		bytesReceivedLabel = (TextView) contentView.findViewById(ViewIds2.status_bytes_received_label);
		bytesReceived = (TextView) contentView.findViewById(ViewIds2.status_bytes_received);
		bytesReceivedLabel.setVisibility(View.GONE);
		localAddressLabel = (TextView) contentView.findViewById(ViewIds2.status_local_label);
		localAddress = (TextView) contentView.findViewById(ViewIds2.status_local);
		localAddressLabel.setVisibility(View.GONE);
		remoteAddressLabel = (TextView) contentView.findViewById(ViewIds2.status_remote_label);
		remoteAddress = (TextView) contentView.findViewById(ViewIds2.status_remote);
		remoteAddressLabel.setVisibility(View.GONE);
		
		// statusReady is set only after the views exist and the first status is shown, so onUpdate
		// calls before this point do nothing.
		showTunnel(status.profile);
		showStatistics(status);
		statusReady = true;
		
		return contentView;
	}
}
