/*
 * Factory that creates an SslVpnProfile for the given id, name and source.
 */
package unnamed;

final class SslVpnProfileFactory implements ProfileFactory {
    @Override
    public final StoredVpnProfile newProfile(String id, String name, ProfileSource source) {
        return new SslVpnProfile(id, name, source);
    }
}
