/*
 * A NoErrorValidator with no added behavior, registered for the "ssl.resu_x" preference.
 */
package unnamed;

public final class ResuXPreferenceProvider extends NoErrorValidator {

    protected ResuXPreferenceProvider() {
        
    }
}
