/*
 * Holds the profile fields that ProfileUtils fills from preferences. Callers create a fresh
 * instance and pass it to a load method.
 */
package unnamed;

public final class UserProfile {
    public String name;
    public String email;
    public String phone;
    public String photo;
    public String lastPhotoSource;
    public String photoSource;
    private static final String[] PROFILE_COLUMNS = {
            "is_primary",
            "data1",
            "data3",
            "data2",
            "data1",
            "photo_uri",
            "mimetype"
    };
}
