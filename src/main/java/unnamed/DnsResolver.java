/*
 * Finds the redirect address for blocked domains by sending a setup query that carries a secure
 * record to the local address, then reading the first secure record address in the reply. A found
 * address is stored in preferences. If none arrives within ten seconds, the stored one or a fixed
 * literal is used instead, and both paths disable the DNS cache. Returns null when the channel
 * stops first.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;

/**
 * <p>Helper methods for the DNS request processing.</p>
 */
public final class DnsResolver {

    /**
     * <p>Discovers the redirect address for this VPN connection.</p>
     *
     * @return a redirect address
     * @see #saveRedirectAddress(InetAddress)
     * @see #loadSavedAddress()
     */
    public static InetAddress discoverDnsAddress(PacketChannel streamSource) {
        final ByteBuffer udpBuffer = PacketBytes.allocateBuffer();
        final DnsMessage setupMessage = new DnsMessage();
        final SecureDnsRecord setupRecord = SecureDnsUtil.createSetupRecord();
        setupMessage.additionals.add(setupRecord);
        // The deadline is checked only after each send and read attempt, so every missed attempt
        // is followed either by a retry or by the fallback.
        final long waitTimeout = 10000 + System.currentTimeMillis();
        InetAddress redirectAddress = null;
        ResponseBuffer setupPayload;
        while (streamSource.tunnel.shouldRun()) {
            try {
                //-- new query ID for each attempt
                streamSource.packet.setDataLength(DnsMessage.nextId());
                streamSource.sendDnsPayload(udpBuffer, setupMessage, AppConstants.localAddress);
                setupPayload = streamSource.readDnsPayload(udpBuffer);
                if (setupPayload != null && setupPayload.getTotalLength() > 0) {
                    DnsMessage reply = setupPayload.toPacketSource();
                    // Reset for each reply so an address from an earlier attempt does not carry
                    // over; the loop keeps the first secure record whose option address is
                    // non-null.
                    redirectAddress = null;
                    for (DnsRecord record : reply.additionals) {
                        if (record instanceof SecureDnsRecord) {
                            SecureDnsRecord secureRecord = (SecureDnsRecord) record;
                            secureRecord.getOptionAddress();
                            redirectAddress = secureRecord.getOptionAddress();
                            if (redirectAddress != null) {
                                break;
                            }
                        }
                    }
                } else {
                    redirectAddress = null;
                }
            } catch (IOException inner) {
            }
            if (redirectAddress != null) {
                redirectAddress = saveRedirectAddress(redirectAddress);
                break;
            }
            //-- after 10 seconds fall back to the saved address
            if (waitTimeout < System.currentTimeMillis()) {
                redirectAddress = loadSavedAddress();
                break;
            }
        }
        return redirectAddress;
    }

    /**
     * Stores the address as a literal string under redirect_ip, where loadSavedAddress reads it,
     * and returns the address unchanged.
     */
    private static InetAddress saveRedirectAddress(InetAddress redirectAddress) {
        SharedPreferences prefs = AppContext.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        String ipAddress = redirectAddress.getHostAddress();
        synchronized (prefs) {
            editor.putString("redirect_ip", ipAddress);
            editor.apply();
        }
        NetUtils.disableDnsCache();
        return redirectAddress;
    }

    /**
     * Resolves the last stored redirect_ip; when that yields no address, the fixed literal below
     * is resolved instead.
     */
    private static InetAddress loadSavedAddress() {
        SharedPreferences prefs = AppContext.preferences;
        String sourceIp;
        synchronized (prefs) {
            sourceIp = prefs.getString("redirect_ip", null);
        }
        InetAddress redirectAddress = IpAddresses.resolveHost(sourceIp);
        if (redirectAddress == null) {
            final String FALLBACK_REDIRECT_IP = "203.0.113.55";
            redirectAddress = IpAddresses.resolveHost(FALLBACK_REDIRECT_IP);
        }
        NetUtils.disableDnsCache();
        return redirectAddress;
    }
}
