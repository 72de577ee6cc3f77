/*
 * Creates a fresh IpsecProfile from each name, description and source given.
 */
package unnamed;

final class IpsecProfileFactory implements ProfileFactory {

	@Override
	public final StoredVpnProfile newProfile(String name, String description, ProfileSource source) {
		return new IpsecProfile(name, description, source);
	}

}
