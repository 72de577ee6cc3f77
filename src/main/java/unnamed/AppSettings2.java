/*
 * A settings key named "app-settings", built with a null second argument, plus a one-element
 * flag-name array.
 */
package unnamed;

/**
 * App settings 2.
 */
public final class AppSettings2 extends NamedKey {
    public static final String[] disabledFlags = { "disable_fds_stats" };

    public AppSettings2() {
        super("app-settings", null);
    }

}
