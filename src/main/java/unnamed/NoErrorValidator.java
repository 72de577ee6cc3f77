package unnamed;

/**
 * A preference validator that assumes all values are valid.
 */
public class NoErrorValidator extends PreferenceValidator {

    /**
     * Never returns a warning, so every change, including an empty one, is accepted.
     */
    @Override
    public final String validate(final String value) { return null; }
}
