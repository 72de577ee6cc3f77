/*
 * A PortValidator with no added behavior, registered for the "ssl.port" preference.
 */
package unnamed;

public final class PortPreferenceProvider extends PortValidator {

    protected PortPreferenceProvider() {
        
    }
}
