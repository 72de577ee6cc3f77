/*
 * Creates a StoredVpnProfile of one type from its name, title and origin.
 */
package unnamed;

/**
 * Builds the profile object for one profile type; registered by type code in
 * ProfileRegistry.TYPE_REGISTRY.
 */
public interface ProfileFactory {
    StoredVpnProfile newProfile(String name, String title, ProfileSource source);
}
