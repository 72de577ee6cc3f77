/*
 * Holds one client DNS query from the tunnel, with the addressing needed to reply, and collects up
 * to two replies: one carrying secure category records or a site-local verdict, and one without.
 * sendToServers forwards the query and bindRule files each reply. answerClient resolves a verdict
 * from the bound reply, rewrites A records to the redirect address when the name is blocked,
 * writes the answer to the tunnel and queues a log task. Binding and resolving are synchronized on
 * the session because both DnsReplyReader and the DnsForwarder sweep call into it.
 */
package unnamed;

import alterel.webfilter.WebFilter;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A DNS query waiting for its answers.
 */
final class DnsSession {
    public final DnsMessage rule;
    /**
     * Set at construction; SessionTable.collectExpired and the sweep's 31.5 s drop check both read
     * it.
     */
    protected final long createdAt = System.currentTimeMillis();
    public final InetAddress sourceAddress;
    public final int sourcePort, ipProtocol;
    public final int destinationPort;
    public final InetAddress destinationAddress;
    /**
     * Zero until the sweep first resends; the sweep compares it with its 7 s resend window.
     */
    protected long lastSentTime;
    private WebFilterLogTask pendingLog;
    /**
     * Two reply slots filled by bindRule; resolve uses uncategorizedRule whenever it is set.
     */
    private DnsMessage categorizedRule, uncategorizedRule;
    private Integer categoryId;
    /**
     * Site-local verdict from the categorized reply; null leaves the decision to the exclusion
     * lists and the category.
     */
    private Boolean cachedVerdict;

    public DnsSession(ResponseBuffer packetSource, DnsMessage packetPayload) {
        super();
        // Header values are stored under these names as they arrive; answerClient writes each one
        // back to the opposite side to address the reply.
        this.sourcePort = packetSource.getHeaderWord();
        this.sourceAddress = packetSource.getSrcAddress();
        this.ipProtocol = packetSource.getSrcPort();
        this.destinationAddress = packetSource.getDstAddress();
        this.destinationPort = packetSource.getDestPort();
        this.rule = packetPayload;
    }

    /**
     * The verdict is decided in this order: a disabled filter means allow, then cachedVerdict,
     * then the allow list, then the block list for the query name. After that comes the category:
     * WebFilter.isCategoryBlocked decides when cat >= 0, and blockIfRatingUnavailable decides when
     * cat is -1, with null counting as allow. Example: no cached verdict, no list hit and a
     * blocked categoryId 12 give block true, exclusions false and a statistics update. Returns
     * null while neither slot is bound.
     */
    private synchronized DnsMessage resolve(InetAddress forwardedAddress) {
        final boolean exclusions;
        final int cat;
        final DnsMessage record;

        if (uncategorizedRule != null) {
            record = uncategorizedRule;
        } else {
            record = categorizedRule;
        }
        if (categoryId != null) {
            cat = categoryId;
        } else {
            cat = -1;
        }

        if (record == null) {
            //-- there is no rule bound to the current session
            return null;
        }

        boolean block;
        Boolean matches = null;
        if (WebFilter.isDisabled()) {
            matches = false;
        }
        if (matches == null) {
            matches = cachedVerdict;
        }

        if (matches == null) {
            String name = record.getQueryName();
            if (WebFilter.isDomainAllowed(record, name)) {
                matches = false;
            } else if (WebFilter.isDomainBlocked(record, name)) {
                matches = true;
            }
        }

        if (matches == null) {
            if (cat >= 0) {
                exclusions = false;
                block = WebFilter.isCategoryBlocked(cat);
                if (block) {
                    WebFilter.updateBlockedAddressStatistics(cat);
                }
            } else {
                exclusions = true;
                block = Boolean.TRUE.equals(WebFilterSettings2.blockIfRatingUnavailable);
            }
        } else {
            exclusions = false;
            block = matches;
        }

        // Blocking sets the address of every A record in the chosen reply to forwardedAddress on
        // the record object itself, so a repeated resolve sets it again.
        if (block) {
            for (DnsRecord rec : record.answers) {
                if (rec instanceof ARecord) {
                    ARecord sourceRecord = (ARecord) rec;
                    Iterator<DnsQuestion> q = record.questions.iterator();
                    while (q.hasNext()) {
                        DnsQuestion question = q.next();
                        if (question.name != null) {
                            break;
                        }
                    }
                    // Answer with the redirect address instead
                    sourceRecord.address = forwardedAddress;
                }
            }
        }

        // Replaced on every resolve; answerClient queues it only after a successful send.
        pendingLog = new WebFilterLogTask(record, cat, block, exclusions);
        return record;
    }

    /**
     * Strips every SecureDnsRecord from the reply's additionals and takes a category from them. An
     * id above zero goes through WebFilter.checkCategoryId, and a category still null or negative
     * becomes 0, so any secure record makes the category non-null. A reply with a category or a
     * site-local verdict fills categorizedRule, replacing categoryId and cachedVerdict; otherwise
     * it fills uncategorizedRule. Returns true only when both slots are filled; a null message
     * only reports that state.
     */
    public synchronized boolean bindRule(DnsMessage plainMsg) {
        if (plainMsg != null) {
            ArrayList<SecureDnsRecord> automationRules = new ArrayList<SecureDnsRecord>();
            Integer category = null;
            for (DnsRecord rec : plainMsg.additionals) {
                if (rec instanceof SecureDnsRecord) {
                    automationRules.add((SecureDnsRecord) rec);
                    int id = ((SecureDnsRecord) rec).getOptionInt();
                    if (id > 0) {
                        category = WebFilter.checkCategoryId(id);
                    }
                    if (category == null || category < 0) {
                        category = 0;
                    }
                }
            }
            plainMsg.additionals.removeAll(automationRules);
            final Boolean matches = plainMsg.filterSiteLocal();
            if (category != null || matches != null) {
                categoryId = category;
                cachedVerdict = matches;
                categorizedRule = plainMsg;
            } else {
                uncategorizedRule = plainMsg;
            }
        }
        return categorizedRule != null && uncategorizedRule != null;
    }

    /**
     * <p>Sends the resolved answer back to the querying client.</p>
     *
     * @param stream        is the packet channel
     * @param udpCopy       is an output buffer
     * @param fallbackProxy is the address answered for blocked domains
     * @return true when sent to source address
     */
    public boolean answerClient(PacketChannel stream, ByteBuffer udpCopy, InetAddress fallbackProxy) {
        // Sends nothing and returns false while no reply is bound, so the sweep can call it on
        // every pass. With one slot bound, it answers from that slot alone.
        final DnsMessage nativeRule = resolve(fallbackProxy);
        if (nativeRule != null) {
            ResponseBuffer packet = stream.packet;
            // The channel's packet is readdressed from the stored query, so the reply goes from
            // the queried server back to the client.
            packet.setDataLength(sourcePort);
            packet.setDstAddress(sourceAddress);
            //Note: source port mapped to dst
            packet.setDestPort(ipProtocol);
            packet.setSrcAddress(destinationAddress);
            packet.setSrcPort(destinationPort);
            packet.setTtl(2);
            if (stream.sendPacket(udpCopy, nativeRule)) {
                AppContext.runInBackground(pendingLog);
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Forwards the query to the DNS servers and to the local address.</p>
     *
     * @param stream    is the packet channel
     * @param udpCopy   is an output buffer
     * @param dnsSource are the DNS servers
     * @param queryId   is the query ID used for the forwarded query
     */
    public void sendToServers(PacketChannel stream, ByteBuffer udpCopy, InetAddress[] dnsSource, Integer queryId) {
        // The query ID is set once on the channel's shared packet, from which sendDnsPayload
        // builds each payload below.
        ResponseBuffer packet = stream.packet;
        packet.setDataLength(queryId);
        packet.setDestPort(53);

        InetAddress localSource;
        DnsMessage forwardRule;

        //-- forward to each DNS server
        final InetAddress[] record = dnsSource;
        // The query goes to each upstream server as held in rule; afterwards forwardRule, built
        // from rule, gets DnsMessage.defaultRecords added to its own additionals.
        for (InetAddress aRecord : record) {
            stream.sendDnsPayload(udpCopy, rule, aRecord);
        }

        forwardRule = new DnsMessage(rule);
        for (SecureDnsRecord additionalRecord : DnsMessage.defaultRecords) {
            //-- append default records
            forwardRule.additionals.add(additionalRecord);
        }
        //-- send the copy with default records to the local address
        localSource = AppConstants.localAddress;
        stream.sendDnsPayload(udpCopy, forwardRule, localSource);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
