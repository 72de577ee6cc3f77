/*
 * Answers a daemon status question through sendCertResponse on the session's VPN thread. It sends
 * '1' when statusType maps to branch 1 in StatusCodeMap.CASE_INDEX, which only
 * SingleFlag.DEFAULT_FLAG does, and '0' otherwise. An IOException fails the thread with the
 * could-not-ask-for-status message.
 */
package unnamed;

import java.io.IOException;

public final class StatusQueryStep extends ConnectionStep
{
    private final int statusType;

    public StatusQueryStep(final VpnConnection vpnConnection,
            final int statusType)
    {
        super(vpnConnection);
        this.statusType = statusType;
    }

    private boolean queryStatus()
    {
        boolean sendCertResponse = false;
        final ConnectionTask vpnThread = this.session.getVpnThread();
        try {
            if (vpnThread != null) {
                String reply = "0";
                // statusType is 1-based and must lie in 1..CASE_INDEX.length; 0 or a larger value
                // throws ArrayIndexOutOfBoundsException.
                switch (StatusCodeMap.CASE_INDEX[this.statusType - 1]) {
                    case 1:
                        reply = "1";
                        break;
                }

                sendCertResponse = vpnThread.sendCertResponse(reply);
            }

        }
        catch (IOException ex) {
            vpnThread.fail(ResourceIds2.notification_could_not_ask_for_status_msg);
        }

        return sendCertResponse;
    }

    @Override
    public final void execute()
    {
        this.queryStatus();
    }
}
