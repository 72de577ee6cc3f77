/*
 * Shuts the app down once tunnels are idle. showWaitAndExit shows a please-wait toast and posts
 * this task to run on the UI one second later. Each run re-posts itself unless the process exits.
 */
package unnamed;

import f0.android.AbstractActivity;

/**
 * Exit task.
 */
public final class ExitTask extends LoggingRunnable {
    private final ActivityHolder target;

    public ExitTask(ActivityHolder target) {
        this.target = target;
    }

    public static void showWaitAndExit(ActivityHolder target) {
        AppContext.showToastForResource(ResourceIds2.notification_please_wait_message);
        postExitCheck(target);
    }

    private static void postExitCheck(ActivityHolder target) {
        AppContext.app.runUi((Runnable) new ExitTask(target), 1000L);
    }

    @Override
    public final void run() {
        AbstractActivity activity = target.getActivity();

        // While TunnelManager is busy, a run only re-posts itself. Once idle, the VPN daemon is
        // killed and a live activity is sent to the back and finished. The process exits on a run
        // that finds no activity or a terminated one.
        if (TunnelManager.isIdle()) {
            VpnConnection.killVpnDaemon();

            if (activity == null || activity.isTerminated()) {
                System.runFinalization();
                System.exit(0);
                return;
            }

            activity.moveTaskToBack(true);
            activity.finish();
        }

        postExitCheck(target);
    }

}
