/*
 * An IdnHostnameValidator with no added behavior, registered for the "ssl.server" preference.
 */
package unnamed;

public final class ServerPreferenceProvider extends IdnHostnameValidator {

    protected ServerPreferenceProvider() {
        
    }
}
