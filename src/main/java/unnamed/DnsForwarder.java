/*
 * Runs the web filter's DNS forwarding. The constructor settles on the upstream DNS servers. run
 * discovers the redirect address, starts a TunReader that forwards tunnel queries and a
 * DnsReplyReader that answers them from replies, then sweeps pending sessions every two seconds to
 * answer, drop or resend them. Sessions live in SessionTable, which this class shares with both
 * readers, keyed by query ID. When filtering is skipped, discovery fails or the owner stops, run
 * ends by dispatching VpnState.DISCONNECT.
 */
package unnamed;

import java.net.InetAddress;
import java.nio.ByteBuffer;

/**
 * <p>Forwards DNS queries to the DNS servers and answers pending sessions.</p>
 */
public final class DnsForwarder extends PacketWorker {
    /**
     * Read by TunReader and by resends here. It holds the session's own array when that has one or
     * two entries, its first two entries when it has more, and the two fallback addresses when it
     * is null or empty.
     */
    public final InetAddress[] dnsServers;

    public DnsForwarder(ConnectionTask owner) {
        super(owner);
        InetAddress[] list = owner.session.dnsServers;
        if (list == null || list.length <= 0) {
            //-- use fixed addresses (system properties dns.fallback.1 and .2 override them, e.g.
            //-- to reach DNS servers on the machine a test runs on)
            list = new InetAddress[]{
                    IpAddresses.resolveHost(System.getProperty("dns.fallback.1", "8.8.8.8")),
                    IpAddresses.resolveHost(System.getProperty("dns.fallback.2", "8.8.4.4"))
            };
        }
        if (2 < list.length) {
            //-- use at most two servers
            this.dnsServers = new InetAddress[]{list[0], list[1]};
        } else {
            this.dnsServers = list;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        InetAddress dnsAddress = null;
        if (!AppConstants.skipWebFilter) {
            boolean launched = false;
            final InetAddress discovered = DnsResolver.discoverDnsAddress(channel);
            // The readers start only when the owner still runs and discovery found an address. If
            // either check fails, the error notice is shown and dnsAddress stays null, so the
            // sweep below is skipped.
            if (shouldRun() && discovered != null) {
                new TunReader(this).start();
                new DnsReplyReader(this, discovered).start();
                launched = true;
            }
            if (launched) {
                dnsAddress = discovered;
            } else {
                owner.session.showErrorResource(ResourceIds2.notification_could_not_contact_fortiguard_dns_msg);
            }
        }

        if (dnsAddress != null) {
            final long writeDelay = 7000;     //-- resend queries not sent within this time
            final long timeout = 31500;        //-- drop sessions older than this

            while (true) {
                ByteBuffer udpBuffer = PacketBytes.allocateBuffer();
                long sweepAt = System.currentTimeMillis();
                long resendBefore = sweepAt - writeDelay;
                long dropAt = sweepAt - timeout;

                // Only sessions created at least four seconds before this sweep are visited, so
                // younger sessions are left to DnsReplyReader.
                SessionIterator sessionIteration = SessionTable.collectExpired(sweepAt - 4000);
                while (shouldRun()) {
                    SessionEntry entry = SessionTable.nextSession(sessionIteration);
                    if (entry == null) {
                        break;
                    }
                    DnsSession session = entry.session;
                    // The checks run in order: answer if any reply is bound, else drop once older
                    // than 31.5 s, else resend once 7 s have passed since the last send.
                    // lastSentTime starts at zero, so a session created at T-5000 passes the 4000
                    // ms filter, is not older than T-31500, and gets resent because 0 < T-7000.
                    if (session.answerClient(channel, udpBuffer, dnsAddress)) {
                        SessionTable.removeSession(entry.queryId);
                    } else if (session.createdAt < dropAt) {
                        SessionTable.removeSession(entry.queryId);
                    } else if (session.lastSentTime < resendBefore) {
                        session.lastSentTime = sweepAt;
                        session.sendToServers(channel, udpBuffer, dnsServers, entry.queryId);
                    }
                }

                if (!shouldRun()) {
                    break;
                }
                try {
                    // An interrupt only shortens the pause; the loop exits only through shouldRun.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
            }
        }
        owner.session.dispatchEvent(VpnState.DISCONNECT);
    }
}
