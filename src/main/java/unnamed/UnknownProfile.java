/*
 * Fixed profile whose name and title are both "unknown", with UNKNOWN type and source, and which
 * ProfileRegistry exposes as UNKNOWN_PROFILE. Every boolean query returns false, and
 * getProfileKind returns the disconnected icon resource.
 */
package unnamed;

// Placeholder profile whose setters ignore their input.
public final class UnknownProfile extends StoredVpnProfile {
    /**
     * Package-private, so instances come only from within this package, such as ProfileRegistry.
     */
    UnknownProfile() {
        super("unknown", "unknown", ProfileType.UNKNOWN, ProfileSource.UNKNOWN);
    }
    @Override
    public final void setServer(String server) {
        // The array is built and dropped, so calling this changes no state.
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = "user ignored";
        objArr[2] = server;
    }
    @Override
    public final void setUser(String user) {
        Object[] objArr = new Object[2];
        objArr[0] = this;
        objArr[1] = "password ignored";
    }
    @Override
    public final void setPassword(String password) {}
    @Override
    public final int getProfileKind() {
        return DrawableRes2.disconnected_icon;
    }
    @Override
    public final boolean isActiveProfile() {
        return false;
    }
    @Override
    public final boolean isAlwaysUp() {
        return false;
    }
    @Override
    public final boolean isAutoConnect() {
        return false;
    }
    @Override
    public final boolean isSavePassword() {
        return false;
    }
    @Override
    public final boolean isDefaultProfile() {
        return false;
    }
}
