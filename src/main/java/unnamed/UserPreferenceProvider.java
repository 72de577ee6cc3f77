/*
 * An AlwaysValidValidator with no added behavior, registered for the "ssl.user" preference.
 */
package unnamed;

public final class UserPreferenceProvider extends AlwaysValidValidator {

    protected UserPreferenceProvider() {
        
    }

}
