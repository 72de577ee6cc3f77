/*
 * Holds network details: a route map, an option set, DNS addresses and DNS suffixes. The
 * constructor seeds dnsServers from the Wi-Fi DHCP info. Static helpers turn a DHCP integer into
 * dotted text and a dotted netmask into a prefix length.
 */
package unnamed;

import android.net.DhcpInfo;
import android.text.TextUtils;

import java.net.InetAddress;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public final class NetworkInfo {

	public final RouteMap routeMap = new RouteMap();

	public final OptionFlags addressList = new OptionFlags();

	public InetAddress primaryDns;

	public InetAddress secondaryDns;

	public InetAddress tertiaryDns;

	public InetAddress[] dnsServers;

	public String[] dnsSuffixes;

	public NetworkInfo() {
		InetAddress dns1 = null;
		InetAddress dns2 = null;
		// Without DHCP info both DNS values stay null, and dnsServers becomes null.
		final DhcpInfo dhcpInfo = AppContext.wifiManager.getDhcpInfo();
		if (dhcpInfo != null) {
			dns1 = IpAddresses.resolveHost(intToAddress(dhcpInfo.dns1));
			dns2 = IpAddresses.resolveHost(intToAddress(dhcpInfo.dns2));
		}
		dnsServers = filterNonNull(dns1, dns2, null);
	}

	public final boolean hasRoutes() {
		return !routeMap.isEmpty();
	}

	/**
	 * A missing token, a non-number or a value outside 0..255 all surface as
	 * NumberFormatException, which the caller turns into -1.
	 */
	private static long parseOctet(StringTokenizer tokenizer) {
		long result = 0;
		final boolean hasTokens = tokenizer.hasMoreTokens();
		if (hasTokens) {
			final String nextToken = tokenizer.nextToken();
			result = Long.parseLong(nextToken);
		}
		if (!hasTokens || result < 0 || 0xFF < result) {
			throw new NumberFormatException();
		}
		return result;
	}

	public static InetAddress[] filterNonNull(InetAddress... addresses) {
		InetAddress[] result;
		final List<InetAddress> list = new LinkedList<InetAddress>();
		// Only the first three entries are considered.
		for (int i = 0; i < 3; i++) {
			// Needs at least three arguments, because indexes 0 to 2 are read unconditionally.
			final InetAddress address = addresses[i];
			if (address != null) {
				list.add(address);
			}
		}
		// Returns null rather than an empty array when all three are null.
		if (!list.isEmpty()) {
			result = list.toArray(new InetAddress[0]);
		} else {
			result = null;
		}
		return result;
	}

	public static int netmaskToPrefixLength(String netmask) {
		int result = -1;
		if (!TextUtils.isEmpty(netmask)) {
			int hostBits = 0;
			int prefixLength = 0;
			try {
				final StringTokenizer tokenizer = new StringTokenizer(netmask, ".");
				final long o1 = parseOctet(tokenizer);
				final long o2 = parseOctet(tokenizer);
				final long o3 = parseOctet(tokenizer);
				final long o4 = parseOctet(tokenizer);
				final long mask32 = (o1 << 24) + (o2 << 16) + (o3 << 8) + (o4 << 0);
				if (0 == mask32) {
					result = 0;
				} else {
					long mask64 = mask32;
					while ((0 == (mask64 & 1)) && hostBits <= 64) {
						hostBits++;
						mask64 = mask32 >>> hostBits;
					}
					mask64 = mask32 >>> hostBits;
					while ((1 == (mask64 & 1)) && prefixLength <= 64) {
						prefixLength++;
						mask64 = mask32 >>> (hostBits + prefixLength);
					}
					if (32 == hostBits + prefixLength) {
						result = prefixLength;
					}
				}
			} catch (final NumberFormatException e) {
				result = -1;
			}
		}
		return result;
	}

	/**
	 * The lowest byte is emitted first, so 0x0100A8C0 becomes 192.168.0.1.
	 */
	private static String intToAddress(int address) {
		return new StringBuilder().append(String.valueOf(0xFF & address)).append('.')
				.append(String.valueOf(0xFF & (address >> 8))).append('.')
				.append(String.valueOf(0xFF & (address >> 16))).append('.')
				.append(String.valueOf(0xFF & (address >> 24))).toString();
	}

}
