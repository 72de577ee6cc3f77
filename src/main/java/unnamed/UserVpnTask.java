/*
 * Config importer tagged with the USER source whose two hooks are empty, so both events are
 * ignored.
 */
package unnamed;

public final class UserVpnTask extends ConfigImporter {
    public UserVpnTask() {
        super();
        this.connectionType = ProfileSource.USER;
    }

    @Override
    protected final void onVpnConfigReady() {
    }

    @Override
    protected final void setUnregisterDisabled(boolean disabled) {
    }
}
