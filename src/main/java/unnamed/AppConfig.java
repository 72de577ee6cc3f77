/*
 * Lazily created single holder of the store address used to fetch the sign-in app; getInstance is
 * synchronized, so concurrent first calls still build one instance.
 */
package unnamed;

/**
 * Where the LinkedIn app is downloaded from when it is missing or too old for the sign-in.
 */
public final class AppConfig {
    private static AppConfig instance;

    /**
     * Store page of the app, opened by {@link OpenUrlClickListener}.
     */
    public final String url;

    private AppConfig(final String url) {
        this.url = url;
    }

    public synchronized static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig("market://details?id=com.linkedin.android");
        }
        return instance;
    }
}
