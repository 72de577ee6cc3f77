/*
 * Applies only the base rule: an empty value is rejected and any other value passes.
 */
package unnamed;

public class DefaultValidator extends PreferenceValidator {

    @Override
    public String validate(final String value) {
        return super.validate(value);
    }
}
