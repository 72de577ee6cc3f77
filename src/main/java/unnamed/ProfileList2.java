/*
 * Two lookups over stored profiles, both scanning in list order so the earlier entry wins.
 * findActive returns the first profile whose isAutoConnect is true, or null. indexOfProfile
 * returns the position of an equal profile, or else the first default profile's position, or -1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of stored profiles.
 */
public final class ProfileList2 extends ArrayList<StoredVpnProfile> {
    public final StoredVpnProfile findActive() {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            StoredVpnProfile profile = (StoredVpnProfile) iterator.next();
            if (profile.isAutoConnect()) {
                return profile;
            }
        }
        return null;
    }

    // Falls back to the index of the first default profile when the given one is not in the list.
    public final int indexOfProfile(StoredVpnProfile profile) {
        // Example with list [A, B (default), C]: indexOfProfile(C) gives 2, while null or an
        // absent profile gives 1. With no default entry, either of those gives -1.
        int index = 0;
        if (profile != null) {
            Iterator iterator = iterator();
            int counter = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    // Reaching the end without a match sets -1, which starts the default-profile
                    // fallback below.
                    counter = -1;
                    break;
                } else if (((StoredVpnProfile) iterator.next()).equals(profile)) {
                    break;
                } else {
                    counter++;
                }
            }
            index = counter;
        } else {
            index = -1;
        }
        if (-1 == index) {
            Iterator iterator = iterator();
            index = 0;
            while (iterator.hasNext()) {
                StoredVpnProfile profile2 = (StoredVpnProfile) iterator.next();
                if (profile2.isDefaultProfile()) {
                    return index;
                }
                index++;
            }
            index = -1;
        }
        return index;
    }
}
