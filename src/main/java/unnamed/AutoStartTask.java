package unnamed;

import android.os.PowerManager;

import f0.android.AbstractApplication;

import alterel.endpoint.Endpoint;
import alterel.start.StartActivity;
import alterel.webfilter.WebFilter;

/**
 * Loads profiles into the app instance and decides whether to relaunch the start screen. The wake
 * lock is held from construction until run() ends.
 */
public final class AutoStartTask extends LoggingRunnable {

    public AutoStartTask() {
        // Acquired when the task is built, not when it runs. It is released only at the end of
        // run().
        wakeLock = AppContext.newWakeLock();
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    private final PowerManager.WakeLock wakeLock;

    @Override
    public final void run() {
        final boolean webfilterNotEnabled = WebFilter.isDisabled();
        final boolean notRegistered = !Endpoint.isRegistered();

        final ProfileList2 myTunnels = new ProfileList2();
        final ProfileList2 corpTunnels = new ProfileList2();
        ProfileStore.loadProfiles(myTunnels, corpTunnels);
        // Profiles are stored even when auto-start is off.
        AppConstants.appInstance.defaultSettings = myTunnels;
        AppConstants.appInstance.overrideSettings = corpTunnels;

        final boolean noProfilesToConnect =
                AppConstants.appInstance.getActiveSettings() == null;

        // Auto-start is needed when web filter, endpoint or a VPN profile is in use.
        final boolean isAutoStartTriggered =
                !webfilterNotEnabled || !notRegistered || !noProfilesToConnect;

        if (!isAutoStartTriggered) {
            final Object[] logArgs = {this, "AutoStart: nothing is enabled",
                    webfilterNotEnabled, notRegistered, noProfilesToConnect};
        }

        final boolean autoStartOff = !AutoStartSettings.isAutoStart();

        // Launch only when auto-start is on, the workaround flag is set,
        // and this is neither a debug build with the legacy client installed nor the emulator.
        if (   !(   autoStartOff
                 || !AppConstants.requiresTlsWorkaround
                 || (AppConstants.isDebug && AppContext.isPackageInstalled("com.fortinet.alterel"))
                 || AppConstants.isEmulator
                )
                && isAutoStartTriggered
                ) {
            // Set before onReset so the flag is already in place when the start activity launches.
            AbstractApplication.mustHide = true;

            StartActivity.CONTROLLER.onReset();
        }

        // Released whether or not a launch happened.
        if (wakeLock != null) {
            wakeLock.release();
        }
    }
}
