/*
 * Built-in profile entry for endpoint control, typed ENDPOINT and sourced INTERNAL. Its user,
 * password and server setters ignore their input. It never stays up, auto-connects or saves a
 * password, and it counts as active whenever Endpoint reports that it is enabled.
 */
package unnamed;

import alterel.endpoint.Endpoint;

public final class EndpointControlFeature extends StoredVpnProfile {
    public static final ProfileType TYPE = ProfileType.ENDPOINT;

    public EndpointControlFeature() {
        super(TYPE.code, "Endpoint Control", TYPE, ProfileSource.INTERNAL);
    }

    @Override
    public final void setUser(String user) {
    }

    @Override
    public final void setPassword(String password) {
    }

    @Override
    public final void setServer(String server) {
    }

    @Override
    public final int getProfileKind() {
        return DrawableRes2.ic_menu_sbrowsing;
    }

    @Override
    public final boolean isActiveProfile() {
        return Endpoint.isEnabled();
    }

    @Override
    public final void refresh() {
        super.refresh();
        // After the base refresh, this reloads the settings stored under this profile's name for
        // its type.
        ProfilePrefs.readProfileBundle(AppContext.getPreferences(this.name), this.type);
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
}
