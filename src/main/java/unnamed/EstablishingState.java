/*
 * Establishing step: it builds a NetworkInfo for the tunnel and queues an EstablishCheckStep with
 * it. Web-filter profiles only get a fallback primary DNS, unless web filtering is skipped. IPSEC
 * and SSL profiles parse a '|'-separated message from DescriptorSocketServer into DNS servers,
 * suffixes, routes and address flags, then save the merged network options and set the connection
 * flags. Any exception shows the establish error instead of queuing the step.
 */
package unnamed;

import android.text.TextUtils;

import alterel.webfilter.WebFilter;

import java.net.InetAddress;
import java.util.StringTokenizer;

final class EstablishingState extends ConnectionStep2 {
	
	public EstablishingState(){
		super( VpnState2.ESTABLISHING);
	}

	@Override
	protected final void execute( TransitionMap transitions){
		transitions.put( VpnState.ERROR, new EstablishingErrorAction());
		transitions.put( VpnState.ESTABLISHED, new EstablishingEstablishedAction());
		transitions.put( VpnState.UPDATE_NOTIFICATION, new EstablishingUpdateAction());
		transitions.put( VpnState.DISCONNECT, new EstablishingDisconnectAction());
	}

	@Override
	public final void onStart( VpnConnection connection){
		try {
			NetworkInfo tunnelConfig = new NetworkInfo();

			switch( connection.profile.type){
				case WEBFILTER:
					// When skipWebFilter is set, this branch sets no DNS and leaves useTunnelDns
					// untouched.
					if ( !AppConstants.skipWebFilter) {
						connection.useTunnelDns = true;
						tunnelConfig.primaryDns = AppConstants.fallbackAddress;
					}

					break;
				case IPSEC:
				case SSL: {
					String connectMessage = DescriptorSocketServer.readMessage();

					// A null or empty message skips all parsing, but the profile options and
					// connection flags below are still updated.
					if (!TextUtils.isEmpty( connectMessage)) {
						// The tunnel settings arrive as '|'-separated fields
						StringTokenizer stringTokenizer = new StringTokenizer( connectMessage, "|");

						// Fields are read in a fixed order: primary DNS, secondary DNS, suffixes,
						// DNS servers, routes, tertiary DNS, then address flags. StringTokenizer
						// drops empty fields, so "a||b" makes b the secondary DNS, and an empty
						// field shifts every later field forward.
						if (stringTokenizer.hasMoreTokens()) {
							tunnelConfig.primaryDns = IpAddresses.resolveHost( stringTokenizer.nextToken());
						}

						if (stringTokenizer.hasMoreTokens()) {
							tunnelConfig.secondaryDns = IpAddresses.resolveHost( stringTokenizer.nextToken());
						}

						String suffix1;
						String suffix2;
						String suffix3;

						if (stringTokenizer.hasMoreTokens()) {
							// At most three comma-separated suffixes are kept and missing ones
							// stay null, so "x,y" gives {x, y, null} and the array always has
							// three slots.
							StringTokenizer createArgs = new StringTokenizer(stringTokenizer.nextToken(), ",");
							suffix1 = createArgs.hasMoreTokens() ? createArgs.nextToken() : null;
							suffix2 = createArgs.hasMoreTokens() ? createArgs.nextToken() : null;
							suffix3 = createArgs.hasMoreTokens() ? createArgs.nextToken() : null;
						} else {
							suffix3 = null;
							suffix2 = null;
							suffix1 = null;
						}

						tunnelConfig.dnsSuffixes = new String[] { suffix1, suffix2, suffix3};

						InetAddress server1;
						InetAddress server2;
						InetAddress server3;

						if (stringTokenizer.hasMoreTokens()) {
							StringTokenizer createArgs = new StringTokenizer(stringTokenizer.nextToken(), ",");
							// Up to three comma-separated DNS servers are resolved, and absent
							// slots are passed on as null.
							server1 = createArgs.hasMoreTokens() ? IpAddresses.resolveHost( createArgs.nextToken()) : null;
							server2 = createArgs.hasMoreTokens() ? IpAddresses.resolveHost( createArgs.nextToken()) : null;
							server3 = createArgs.hasMoreTokens() ? IpAddresses.resolveHost( createArgs.nextToken()) : null;
						} else {
							server3 = null;
							server2 = null;
							server1 = null;
						}

						tunnelConfig.dnsServers = NetworkInfo.filterNonNull( server1, server2, server3);

						if ( stringTokenizer.hasMoreTokens()) {
							String addressListStr = StringUtils.nullToEmpty( stringTokenizer.nextToken());
							String addressList = addressListStr.trim().replace( ' ', ',');

							StringTokenizer createArgs = new StringTokenizer( addressList, ",");

							// Each route is written as address/netmask
							while (createArgs.hasMoreTokens()) {
								StringTokenizer parses = new StringTokenizer(createArgs.nextToken(), "/");
								InetAddress address;

								if (parses.hasMoreTokens()) {
									address = IpAddresses.resolveHost( parses.nextToken());
								} else {
									address = null;
								}

								String token = parses.hasMoreTokens() ? parses.nextToken() : null;
								// A route is stored only when its address resolves and the mask
								// converts to a prefix of 0 or more. A missing or rejected mask
								// drops just that route.
								int prefixLenInt = NetworkInfo.netmaskToPrefixLength( token);

								if ( address != null && prefixLenInt >= 0) {
									tunnelConfig.routeMap.put( address, prefixLenInt);
								}
							}
						}

						if ( stringTokenizer.hasMoreTokens()) {
							tunnelConfig.tertiaryDns = IpAddresses.resolveHost( stringTokenizer.nextToken());
						}

						if ( stringTokenizer.hasMoreTokens()) {
							String ipAddr = StringUtils.nullToEmpty( stringTokenizer.nextToken()).trim();
							// The last field is trimmed and parsed into address-list flags, which
							// are merged into the saved profile options below.
							tunnelConfig.addressList.parseFlags( ipAddr);
						}
					}

					// The profile's stored network flags are merged with the parsed ones and saved
					// back, even when no message arrived.
					OptionFlags options = ProfilePrefs.getNetworkFlags( AppContext.getPreferences( connection.profile.name));
					options.mergeFrom( tunnelConfig.addressList);
					connection.profile.saveOption( options);

					// ipv6 follows hasRoutes on the parsed config. useTunnelDns is cleared here
					// and switched back on, to match ipv6, only when the web filter is enabled and
					// not skipped.
					connection.ipv6 = tunnelConfig.hasRoutes();
					connection.useTunnelDns = false;
					connection.stopRequested = connection.profile.isSavePassword();
					connection.alwaysUp = connection.profile.isAlwaysUp();

					if ( !AppConstants.skipWebFilter && WebFilter.isEnabled()){
						connection.useTunnelDns = connection.ipv6;
					}

					break;
				}
				default:
					break;
			}

			// This runs for every profile type, including those the switch ignores, unless an
			// exception was thrown above.
			connection.enqueue( new EstablishCheckStep( connection, tunnelConfig));

		} catch( Throwable exc){
			// Catching Throwable sends resolver, parsing and preference failures alike to the one
			// establish error message.
			connection.showErrorResource( ResourceIds2.notification_could_not_establish_network_msg);
		}
	}
}
