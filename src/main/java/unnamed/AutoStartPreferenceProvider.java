/*
 * A DefaultValidator with no added behavior, registered for the "auto-start" preference.
 */
package unnamed;

public final class AutoStartPreferenceProvider extends DefaultValidator {

    protected AutoStartPreferenceProvider() {
        
    }
}
