/*
 * Holds app start-up until a fixed sequence of checks has passed. runStartupChecks sets the
 * first-pass flags and starts the tarball install. It then tests, in order, the legacy-client
 * check, profile setup, the disabled check, the network, permissions and tarball completion, and
 * acts only on the first unmet one by showing its dialog or request. Each dialog or task reports
 * back through setupCompleted, networkStepDone, onPermissionsAnswered or setDisabledAndRetry,
 * which set that step's flag and call runStartupChecks again. The flags are volatile, so a write
 * from any thread is seen on the next pass.
 */
package unnamed;

import f0.android.AbstractApplication;

import alterel.app.AlteRelApplication;
import alterel.start.StartActivity;

public final class StartFlow {
    private TarballExtractor startConfig;
    /**
     * Package-visible, like networkChecked and tarballTaskDone, so other classes in the package
     * can set them.
     */
    volatile boolean tarballInstalled;
    private volatile boolean initialized;
    private volatile boolean legacyAppMissing;
    private volatile boolean profileSetupDone;
    private volatile boolean disabledChecked;
    volatile boolean networkChecked;
    private volatile boolean permissionsAnswered;
    private volatile boolean dialogShown;
    private volatile boolean taskStarted;
    volatile boolean tarballTaskDone;
    private final String TAG;
    private LegacyAndroidDialogFactory firstRunDialog;
    private LegacyClientDialogFactory legacyAppDialog;
    private WebFilterDialogFactory disabledDialog;
    private EnableNetworkDialogFactory networkDialog;
    private Dialog2 progressDialog;

    public StartFlow() {
        super();
        this.TAG = LogTags.getTag();
    }

    private static void showDialog(boolean isNew, DialogProvider provider) {
        StartActivity.CONTROLLER.openDialog(provider);
        // A dialog factory is launched only on its first showing; later passes just reopen the
        // existing one.
        if (isNew) {
            StartActivity.CONTROLLER.launchTarget();
        }
    }

    static void quitApp() {
        StartActivity activity = (StartActivity) StartActivity.CONTROLLER.getActivity();
        if (activity != null) {
            activity.finish();
        }

        AlteRelApplication.quit();
    }

    private void hideProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }

        StartActivity.CONTROLLER.closeDialog();
    }

    public final void runStartupChecks() {
        boolean newDialog = true;
        while (true) {
            // This block runs once per instance, and later passes go straight to the checks.
            if (!this.initialized) {
                this.initialized = true;
                boolean isEmulator = AppConstants.isEmulator;
                this.startConfig = new TarballExtractor(true);
                // An out-of-date extraction marks this as a first run and clears mustHide, so the
                // network step below can't be skipped on that path.
                if (!this.startConfig.upToDate) {
                    AlteRelApplication.firstTimeRun = true;
                }

                if (AppConstants.requiresTlsWorkaround) {
                    this.profileSetupDone = true;
                }

                // Only a missing package lets the flow go on; if it is installed, the
                // legacy-client dialog is shown below.
                if (!AppContext.isPackageInstalled("com.fortinet.alterel_fa")) {
                    this.legacyAppMissing = true;
                }

                if (isEmulator) {
                    // Emulators and devices whose network is already ready skip the network
                    // dialog.
                    this.networkChecked = true;
                }
                else if (TunnelManager.isNetworkReady()) {
                    this.networkChecked = true;
                }

                this.disabledChecked = true;
                if (!this.startConfig.upToDate) {
                    AbstractApplication.mustHide = false;
                }

                // taskStarted keeps the install task to one instance across passes.
                if (!this.taskStarted) {
                    this.taskStarted = true;
                    new TarballInstallTask(this.startConfig, this).execute(new Void[0]);
                }
            }

            if (this.legacyAppMissing) {
                if (this.profileSetupDone) {
                    if (this.disabledChecked) {
                        if (this.networkChecked) {
                            if (this.permissionsAnswered) {
                                if (this.tarballTaskDone) {
                                    // Reached only when every earlier flag is set.
                                    if (!this.tarballInstalled) {
                                        this.hideProgress();
                                        AppContext.showToastForResource(ResourceIds2.splash_tarball_error_message);
                                        StartFlow.quitApp();
                                    }
                                    else {
                                        this.hideProgress();
                                        StartActivityController.resetStartControllers();
                                    }
                                }
                                else {
                                    if (!this.taskStarted) {
                                        this.taskStarted = true;
                                        new TarballInstallTask(this.startConfig, this).execute(new Void[0]);
                                    }

                                    StartActivity activity = (StartActivity) StartActivity.CONTROLLER.getActivity();
                                    // Built only with a live activity and no dialog already
                                    // showing, so repeated passes while the task runs don't stack
                                    // dialogs.
                                    if ((activity != null) && (this.progressDialog == null)) {
                                        this.hideProgress();
                                        String title = AppContext.appName;
                                        String message = AppContext.resources.getString(ResourceIds2.notification_please_wait_message);
                                        this.progressDialog = new DialogBuilder(activity).setTitle(title).setMessage(message).setIndeterminate().build();
                                        this.progressDialog.show();
                                    }
                                }
                            }
                            else {
                                StartActivity activity = (StartActivity) StartActivity.CONTROLLER.getActivity();
                                if (activity != null) {
                                    // The request is made only once; if request() already reports
                                    // an answer the flow continues at once, otherwise it waits
                                    // until onPermissionsAnswered is called.
                                    if ((!this.dialogShown) && (new AccessStepActivity(this, activity, 10).request())) {
                                        this.onPermissionsAnswered();
                                    }

                                    this.dialogShown = true;
                                }
                            }
                        }
                        else if (AbstractApplication.mustHide) {
                            // With mustHide set, the network step is marked done without showing a
                            // dialog.
                            this.networkStepDone();
                        }
                        else {
                            newDialog = false;
                            if (this.networkDialog == null) {
                                newDialog = true;
                            }

                            if (newDialog) {
                                this.networkDialog = new EnableNetworkDialogFactory(this);
                            }

                            StartFlow.showDialog(newDialog, this.networkDialog);
                        }
                    }
                    else {
                        newDialog = false;
                        if (this.disabledDialog == null) {
                            newDialog = true;
                        }

                        if (newDialog) {
                            this.disabledDialog = new WebFilterDialogFactory(this);
                        }

                        StartFlow.showDialog(newDialog, this.disabledDialog);
                    }
                }
                else {
                    // The first-run dialog is skipped when the TLS workaround applies.
                    if (AppConstants.requiresTlsWorkaround) {
                        this.setupCompleted();
                    }
                    else {
                        if (this.firstRunDialog != null) {
                            newDialog = false;
                        }

                        if (newDialog) {
                            this.firstRunDialog = new LegacyAndroidDialogFactory(this);
                        }

                        StartFlow.showDialog(newDialog, this.firstRunDialog);
                    }
                }
            }
            else if (AppContext.isPackageInstalled("com.fortinet.alterel_fa")) {
                if (this.legacyAppDialog != null) {
                    newDialog = false;
                }

                if (newDialog) {
                    this.legacyAppDialog = new LegacyClientDialogFactory(this);
                }

                StartFlow.showDialog(newDialog, this.legacyAppDialog);
            }
            else {
                // The package was removed since the first check, so the flag is set and the loop
                // runs the checks again.
                this.legacyAppMissing = true;
                continue;
            }

            // Every other branch ends the pass after one action.
            break;
        }
    }

    final void setupCompleted() {
        this.profileSetupDone = true;
        // Calling runStartupChecks from each callback moves the flow on to the next unmet step.
        this.runStartupChecks();
    }

    final void networkStepDone() {
        this.networkChecked = true;
        this.runStartupChecks();
    }

    public final void onPermissionsAnswered() {
        this.permissionsAnswered = true;
        this.runStartupChecks();
    }

    final void setDisabledAndRetry(boolean disabled) {
        WebFilterSettings2.setDisabled(disabled);
        this.disabledChecked = true;
        this.runStartupChecks();
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
