/*
 * Base for a tunnel worker bound to one VpnConnection; subclasses supply fail, isIdle and
 * teardown. It opens the token and challenge prompts and reports bad-credential and license
 * failures. The pending flags are checked and set under LOCK, the application-wide lock, so each
 * prompt opens once and further requests return false until the subclass's matching response
 * method clears the flag. shouldRun stops a running loop once the app is quitting or the task is
 * idle.
 */
package unnamed;

import alterel.app.AlteRelApplication;
import alterel.challenge.ChallengeInputActivity;
import alterel.fortitoken.InputTokenActivity;

public abstract class BaseTunnelTask extends ConditionalRunnable {
    protected static final Object LOCK = AppContext.LOCK;
    public final VpnConnection session;
    protected boolean tokenInputPending;
    protected boolean certificatePending;
    protected boolean challengePending;

    protected BaseTunnelTask(VpnConnection session) {
        this.session = session;
    }

    /**
     * Returns false without prompting when the task is idle or a token prompt is already open. The
     * check-and-set runs under LOCK so two callers cannot both launch the screen, while the
     * notification and the activity launch happen outside the lock.
     */
    protected final boolean requestTokenInput(int messageId, boolean usePush, boolean pullToCancel) {
        if (isIdle()) {
            return false;
        }
        synchronized (LOCK) {
            if (this.tokenInputPending) {
                return false;
            }
            this.tokenInputPending = true;
        }
        this.session.postNotification(messageId, null, NotificationChannel2.FIFTH);
        InputTokenActivity.CONTROLLER.pushEnabled = usePush;
        InputTokenActivity.CONTROLLER.tokenLocked = pullToCancel;
        InputTokenActivity.CONTROLLER.launchTarget();
        return true;
    }

    protected final void scheduleDisconnect(String reason) {
        // Teardown runs one second later on a DelayedStopTask, not on the calling thread.
        AppContext.runDelayed(new DelayedStopTask(this, reason), 1000L);
    }

    protected abstract byte[] fail(int i);

    protected final boolean requestChallenge(int messageId, String message) {
        if (isIdle()) {
            return false;
        }
        synchronized (LOCK) {
            if (this.challengePending) {
                return false;
            }
            this.challengePending = true;
        }
        this.session.postNotification(messageId, message, NotificationChannel2.FIFTH);
        ChallengeInputActivity.CONTROLLER.message = message;
        ChallengeInputActivity.CONTROLLER.launchTarget();
        return true;
    }

    @Override
    public final boolean shouldRun() {
        return (AlteRelApplication.isQuitting() || isIdle()) ? false : true;
    }

    protected abstract boolean isIdle();

    protected abstract boolean teardown();

    public final byte[] failBadCredentials() {
        int resId = ResourceIds2.notification_bad_user_or_password_msg;
        String message = AppContext.resources.getString(resId);
        synchronized (LOCK) {
            this.session.recordMessage(message, true);
        }
        fail(resId);
        return null;
    }

    public final byte[] failLicense() {
        return fail(ResourceIds2.notification_license_failed_msg);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
