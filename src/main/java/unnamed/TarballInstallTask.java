/*
 * Runs in the background: it extracts the tarball into the app data directory and, when the
 * tarball is not up to date, stops the VPN daemon and rebuilds the stored profiles from the
 * numbered profile-N preference files. A wake lock taken in the constructor is released in
 * onPostExecute. The outcome reaches StartFlow through its networkChecked, tarballInstalled and
 * tarballTaskDone flags, followed by a call to runStartupChecks.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Extracts the tarball and re-imports the stored profiles.
 */
final class TarballInstallTask extends CancellableAsyncTask {

    private final TarballExtractor tarball;
    private final StartFlow controller;

    /**
     * Written in doInBackground and read in onPostExecute, which can run on different threads. It
     * stays false unless extraction reports success.
     */
    private volatile boolean extracted;

    /**
     * This can be null, in which case nothing is acquired or released.
     */
    private PowerManager.WakeLock wakeLock = AppContext.newWakeLock();

    /**
     * Construct a new async task to extract tarball and install any corporate profiles.
     *
     * @param aTarball tarball to extract
     * @param parent to carry out callback
     */
    public TarballInstallTask(TarballExtractor aTarball, StartFlow parent) {
        tarball = aTarball;
        controller = parent;
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    private boolean extractTarball() {
        boolean success = false;

        try {
            // An IOException is swallowed here, so a throwing extract counts as a failure just
            // like a false return.
            success = tarball.extract(new File(AppContext.dataDirectory));
        } catch (IOException e) {
        }

        return success;
    }

    @Override
    protected final Object doInBackground(Object[] cookies) {
        Log.d(AppContext.appName, "Tarball extracting...");

        final boolean activeTunnels = !tarball.upToDate;
        // When the tarball is stale, the daemon is stopped before its files are replaced.
        if (activeTunnels) {
            VpnConnection.killVpnDaemon();
        }

        if (extractTarball()) {
            extracted = true;
        }

        // Profiles are re-imported whenever the tarball was stale, even if extraction failed.
        if (!tarball.upToDate) {

            final ProfileApplier importer = new ProfileApplier();
            final ProfileList myTunnels = new ProfileList();
            final ProfileList corpTunnels = new ProfileList();

            // Profile files are numbered from 1. The scan stops at the first missing file or the
            // first one without a title, so a gap ends the import. For example, with profile-1 and
            // profile-2 titled and profile-3 untitled, i ends at 3.
            int i = 1;
            do {
                final SharedPreferences prefs = AppContext.getPreferences("profile-" + Integer.toString(i));
                if (prefs == null) {
                    break;
                }

                final String name       = prefs.getString("profile.title", null);
                final String type       = prefs.getString("profile.type", null);
                final String origin     = prefs.getString("profile.typeSource", null);

                if (TextUtils.isEmpty(name)) {
                    break;
                }

                // An empty origin counts as user. A type other than ipsec or ssl, or an origin
                // other than user or corporate, is skipped but still advances i.
                if (   TextUtils.isEmpty(origin)
                    || "user".equalsIgnoreCase(origin)) {
                    if ("ipsec".equalsIgnoreCase(type)) {
                        myTunnels.add(new ProfileSettings(name, ProfileType.IPSEC, prefs));

                    } else if ("ssl".equalsIgnoreCase(type)) {
                        myTunnels.add(new ProfileSettings(name, ProfileType.SSL, prefs));
                    }
                } else if ("corporate".equalsIgnoreCase(origin)) {
                    if ("ipsec".equalsIgnoreCase(type)) {
                        corpTunnels.add(new ProfileSettings(name, ProfileType.IPSEC, prefs));

                    } else if ("ssl".equalsIgnoreCase(type)) {
                        corpTunnels.add(new ProfileSettings(name, ProfileType.SSL, prefs));
                    }
                }

                // Advance to next profile
                ++i;
            } while (true);

            // Receives the first index that was not imported (3 in the example above) before the
            // collected lists are applied.
            ProfileApplier.clearProfilesUpTo(i);

            // User profiles are applied before corporate ones.
            ProfileApplier.applyProfiles(myTunnels, ProfileSource.USER);
            ProfileApplier.applyProfiles(corpTunnels, ProfileSource.CORPORATE);

        }

        return null;
    }

    @Override
    protected final void onPostExecute(Object cookie) {
        // The field is read and cleared first, so a second pass would find no lock to release.
        final PowerManager.WakeLock lock = wakeLock;
        wakeLock = null;

        if (extracted) {
            Log.d(AppContext.appName, "Tarball installed");
        } else {
            Log.d(AppContext.appName, "Tarball installation failed");
        }

        final StartFlow flow = controller;
        final boolean installed = extracted;
        // Flags are set before runStartupChecks() so the flow sees them. tarballTaskDone is set
        // even on failure; tarballInstalled is set when the tarball was installed.
        if (TunnelManager.isNetworkReady()) {
            // networkChecked is only ever set here, never cleared.
            flow.networkChecked = true;
        }
        if (installed) {
            flow.tarballInstalled = true;
        }
        flow.tarballTaskDone = true;
        // This runs only after all three flags have been updated.
        flow.runStartupChecks();

        if (lock != null) {
            lock.release();
        }
    }
}
