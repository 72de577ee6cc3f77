/*
 * Base for a unit of work run against one VpnConnection: run calls execute and turns a
 * RemoteException or any other throwable into the could-not-perform-step error on the session
 * instead of letting it escape the thread.
 */
package unnamed;

import android.os.RemoteException;

public abstract class ConnectionStep extends LoggingRunnable {
    public final VpnConnection session;

    public ConnectionStep(VpnConnection session) {
        this.session = session;
    }

    public abstract void execute() throws RemoteException;

    @Override
    public final void run() {
        try {
            execute();
        } catch (RemoteException e) {
            this.session.showErrorResource(ResourceIds2.notification_could_not_perform_step_msg);
        } catch (Throwable t) {
            Object[] details = new Object[]{getClass().getSimpleName(), this.session.profile};
            this.session.showErrorResource(ResourceIds2.notification_could_not_perform_step_msg);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
