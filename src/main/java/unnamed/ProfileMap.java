/*
 * loadProfiles walks the list once and stores, for each profile, a copy of all its preference
 * values under its title.
 */
package unnamed;

import java.util.HashMap;

/**
 * Copies of stored profile settings, keyed by profile title. The copies outlive the profile files,
 * which an import clears afterwards.
 */
public final class ProfileMap extends HashMap {

	public final void loadProfiles(ProfileList2 profiles) {
		for (StoredVpnProfile profile : profiles) {
			// A null title is keyed as "". When two profiles share a title, only the later one's
			// values remain.
			put(StringUtils.nullToEmpty(profile.title), new HashMap(AppContext.getPreferences(profile.name).getAll()));
		}
	}
}
