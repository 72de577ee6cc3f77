/*
 * Stores profiles in numbered preference files "profile-1", "profile-2" and onward, each holding a
 * title, a type code and a source code. Methods that change slots hold the static LOCK and
 * increment revision, so a list from loadProfiles can be checked against getRevision. loadProfiles
 * scans from slot 1 until it finds an empty type code. It builds each profile through the factory
 * that ProfileRegistry.TYPE_REGISTRY holds for that type code. clearProfile marks a slot deleted
 * rather than emptying it, so later slots stay reachable by the scan.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Iterator;

public final class ProfileStore extends ProfilePrefs {
    private static final Object LOCK = new Object();
    private static final ProfileComparator PROFILE_ORDER = new ProfileComparator();
    // Bumped on every change to the stored profiles.
    private static int revision = 100;

    /**
     * Scans from slot 1 and gives up at the first slot with an empty title, returning -1. Cleared
     * slots have empty titles, so a match beyond one is missed. Example: slot 1 "A", slot 2
     * cleared, slot 3 "B", both USER: looking up "B" returns -1. An empty title argument also
     * returns -1.
     */
    private static int findProfileSlot(String profileTitle, ProfileSource profileSource) {
        if (!TextUtils.isEmpty(profileTitle)) {
            int slot = 1;
            while (true) {
                SharedPreferences preferences = AppContext.getPreferences(profileSlotName(slot));
                String title;
                String source;
                synchronized (preferences) {
                    title = StringUtils.nullToEmpty(preferences.getString("profile.title", ""));
                    source = StringUtils.nullToEmpty(preferences.getString("profile.typeSource", ""));
                }
                if (TextUtils.isEmpty(title)) {
                    break;
                } else if (title.equals(profileTitle) && source.equals(profileSource.code)) {
                    return slot;
                }
                slot++;
            }
        }
        return -1;
    }

    /**
     * Writes only the type and source, with no title. Returns null when no factory is registered
     * for type.code. The local variable named revision holds the slot number from findFreeSlot and
     * shadows the static field.
     */
    public static StoredVpnProfile createProfile(ProfileType type, ProfileSource source) {
        StoredVpnProfile profile = null;
        Object object = LOCK;
        synchronized (object) {
            revision++;
            int revision = findFreeSlot();
            ProfileFactory factory = (ProfileFactory) ProfileRegistry.TYPE_REGISTRY.get(type.code);
            if (factory != null) {
                String slotName = profileSlotName(revision);
                StoredVpnProfile newProfile = factory.newProfile(slotName, null, source);
                SharedPreferences preferences = AppContext.getPreferences(newProfile.name);
                synchronized (preferences) {
                    Editor editor = preferences.edit();
                    editor.putString("profile.type", newProfile.type.code);
                    editor.putString("profile.typeSource", newProfile.origin.code);
                    editor.apply();
                    profile = newProfile;
                }
            }
        }
        return profile;
    }

    /**
     * Clears the slot only when the controller has no current profile or its current profile is
     * this slot. It then wipes the file and leaves an empty title, the DELETED type and the
     * UNKNOWN source, and sets the controller's profile to null. The empty title lets findFreeSlot
     * reuse the slot, and the non-empty type keeps loadProfiles scanning past it. Returns false
     * for a null slot or when a different profile is current.
     */
    public static boolean clearProfile(TunnelController controller, StoredVpnProfile slot) {
        if (slot != null) {
            revision++;
            StoredVpnProfile currentProfile = controller.currentProfile;
            SharedPreferences preferences = AppContext.getPreferences(slot.name);
            if (currentProfile == null || currentProfile.equals(slot)) {
                synchronized (preferences) {
                    Editor editor = preferences.edit();
                    editor.clear();
                    editor.putString("profile.title", "");
                    editor.putString("profile.type", ProfileType.DELETED.code);
                    editor.putString("profile.typeSource", ProfileSource.UNKNOWN.code);
                    editor.apply();
                }
                controller.setProfile(null);
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 gives "profile-3".
     */
    private static String profileSlotName(int slot) {
        return "profile-" + Integer.toString(slot);
    }

    // Reads consecutive slots until one without a stored type is reached.
    public static int loadProfiles(ProfileList2 userProfiles, ProfileList2 corporateProfiles) {
        // The returned revision is the one read under LOCK when the scan began. Profiles of
        // INTERNAL or UNKNOWN source, and types with no registered factory, are skipped but still
        // advance the slot. A null list argument just skips that collection, and sorting with
        // PROFILE_ORDER happens after LOCK is released.
        int slot = 1;
        int revision;
        Object object = LOCK;
        synchronized (object) {
            revision = ProfileStore.revision;
            while (true) {
                String profileName = profileSlotName(slot);
                SharedPreferences preferences = AppContext.getPreferences(profileName);
                String profileTitle;
                String profileTypeCode;
                String profileTypeOrigin;
                synchronized (preferences) {
                    profileTitle = StringUtils.nullToEmpty(preferences.getString("profile.title", ""));
                    profileTypeCode = StringUtils.nullToEmpty(preferences.getString("profile.type", ""));
                    profileTypeOrigin = StringUtils.nullToEmpty(preferences.getString("profile.typeSource", ""));
                }
                if (TextUtils.isEmpty(profileTypeCode)) {
                    break;
                } else {
                    ProfileFactory factory = (ProfileFactory) ProfileRegistry.TYPE_REGISTRY.get(profileTypeCode);
                    if (factory != null) {
                        ProfileSource from = ProfileSource.fromCode(profileTypeOrigin);
                        StoredVpnProfile newProfile = factory.newProfile(profileName, profileTitle, from);
                        switch (from) {
                            case USER:
                                if (userProfiles != null) {
                                    userProfiles.add(newProfile);
                                    break;
                                }
                                break;
                            case CORPORATE:
                                if (corporateProfiles != null) {
                                    corporateProfiles.add(newProfile);
                                    break;
                                }
                                break;
                        }
                    }
                    slot++;
                }
            }
        }
        if (userProfiles != null) {
            Collections.sort(userProfiles, PROFILE_ORDER);
        }
        if (corporateProfiles != null) {
            Collections.sort(corporateProfiles, PROFILE_ORDER);
        }
        return revision;
    }

    /**
     * Returns null for an empty title, an empty type code or an unregistered type. revision is
     * incremented whenever both strings are non-empty, even if no factory is found.
     */
    public static StoredVpnProfile addProfile(String profileTitle, String profileTypeCode, ProfileSource profileSource) {
        StoredVpnProfile profile = null;
        if (!TextUtils.isEmpty(profileTitle)) {
            if (!TextUtils.isEmpty(profileTypeCode)) {
            	Object object = LOCK;
                synchronized (object) {
                    revision++;
                    int slot = findProfileSlot(profileTitle, profileSource);
                    // Slot numbers start at 1, so a value of 0 or less means findProfileSlot found
                    // no matching slot.
                    if (slot <= 0) {
                        slot = findFreeSlot();
                    }
                    ProfileFactory factory = (ProfileFactory) ProfileRegistry.TYPE_REGISTRY.get(profileTypeCode);
                    if (factory != null) {
                        String newProfileName = profileSlotName(slot);
                        StoredVpnProfile newProfile = factory.newProfile(newProfileName, profileTitle, profileSource);
                        SharedPreferences preferences = AppContext.getPreferences(newProfile.name);
                        synchronized (preferences) {
                            Editor editor = preferences.edit();
                            editor.putString("profile.title", newProfile.title);
                            editor.putString("profile.type", newProfile.type.code);
                            editor.putString("profile.typeSource", newProfile.origin.code);
                            editor.apply();
                            profile = newProfile;
                        }
                    }
                }
            }
        }
        return profile;
    }

    /**
     * For each corporate profile, makes it current and then calls clearProfile, so that
     * clearProfile's current-profile check can pass for that slot. Java monitors are reentrant, so
     * the nested loadProfiles call can take LOCK again while it is held here.
     */
    public static void syncProfiles(TunnelController controller) {
        ProfileList2 userProfiles = new ProfileList2();
        ProfileList2 corporateProfiles = new ProfileList2();
        synchronized (LOCK) {
            loadProfiles(userProfiles, corporateProfiles);
            Iterator it = corporateProfiles.iterator();
            while (it.hasNext()) {
                StoredVpnProfile managedProfile = (StoredVpnProfile) it.next();
                controller.setProfile(managedProfile);
                clearProfile(controller, managedProfile);
            }
        }
    }

    public static int getRevision() {
        int current;
        synchronized (LOCK) {
            // Read under LOCK to pair with the writers that increment revision.
            current = revision;
        }
        return current;
    }

    /**
     * Returns the first slot whose title is empty or whose type is DELETED. Example: slot 1
     * "A"/ipsec and slot 2 ""/deleted give 2. If every existing slot is filled, the next number's
     * file has no title, so the loop ends there.
     */
    private static int findFreeSlot() {
        int slot = 1;
        while (true) {
            SharedPreferences preferences = AppContext.getPreferences(profileSlotName(slot));
            String title;
            String typeCode;
            synchronized (preferences) {
                title = StringUtils.nullToEmpty(preferences.getString("profile.title", ""));
                typeCode = StringUtils.nullToEmpty(preferences.getString("profile.type", ""));
            }
            if (!TextUtils.isEmpty(title) && ProfileType.DELETED != ProfileType.fromCode(typeCode)) {
                slot++;
            } else {
                return slot;
            }
        }
    }

    /**
     * Overwrites the three keys in the file named by profile.name and returns the same object. The
     * caller's profile must already carry its slot name.
     */
    public static StoredVpnProfile saveProfile(StoredVpnProfile profile) {
        Object object = LOCK;
        synchronized (object) {
            revision++;
            SharedPreferences preferences = AppContext.getPreferences(profile.name);
            synchronized (preferences) {
                Editor editor = preferences.edit();
                editor.putString("profile.title", profile.title);
                editor.putString("profile.type", profile.type.code);
                editor.putString("profile.typeSource", profile.origin.code);
                editor.apply();
            }
        }
        return profile;
    }
}
