/*
 * Sends the token given at construction through sendTokenResponse on the session's VPN thread.
 * With no thread, nothing is sent. An IOException fails the thread with the could-not-send-token
 * message.
 */
package unnamed;

import java.io.IOException;

public final class TokenSubmitStep extends ConnectionStep
{
    /**
     * Passed to sendTokenResponse unchanged.
     */
    private final String token;

    public TokenSubmitStep(final VpnConnection vpnConnection,
            final String token)
    {
        super(vpnConnection);
        this.token = token;
    }

    private boolean submitToken(final String s)
    {
        boolean sendTokenResponse = false;
        final ConnectionTask vpnThread = this.session.getVpnThread();
        if (vpnThread != null) {
            try {
                sendTokenResponse = vpnThread.sendTokenResponse(s);
            }
            catch (IOException ex) {
                vpnThread.fail(ResourceIds2.notification_could_not_send_token_msg);
            }
        }

        return sendTokenResponse;
    }

    @Override
    public final void execute()
    {
        this.submitToken(this.token);
    }
}
