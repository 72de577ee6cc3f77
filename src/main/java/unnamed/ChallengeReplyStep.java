/*
 * Sends the challenge reply given at construction through the session's current VPN thread when
 * the step executes. If there is no thread, nothing is sent. If sending throws IOException, the
 * thread is failed with the could-not-send-challenge message.
 */
package unnamed;

import java.io.IOException;

public final class ChallengeReplyStep extends ConnectionStep
{
    /**
     * Reply text, passed to sendChallengeResponse unchanged.
     */
    private final String input;

    public ChallengeReplyStep(final VpnConnection vpnConnection,
            final String input)
    {
        super(vpnConnection);
        this.input = input;
    }

    private boolean sendChallenge(final String s)
    {
        boolean sendChallengeResponse = false;
        final ConnectionTask vpnThread = this.session.getVpnThread();
        if (vpnThread != null) {
            try {
                sendChallengeResponse = vpnThread.sendChallengeResponse(s);
            }
            catch (IOException ex) {
                vpnThread.fail(ResourceIds2.notification_could_not_send_challenge_reply_msg);
            }
        }

        return sendChallengeResponse;
    }

    @Override
    public final void execute()
    {
        this.sendChallenge(this.input);
    }
}
