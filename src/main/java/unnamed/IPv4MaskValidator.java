/*
 * Accepts only a mask that exactly equals an entry of IPv4Masks.VALID_MASKS, then applies the base
 * empty check; any other string gets the bad-mask message.
 */
package unnamed;

public class IPv4MaskValidator extends PreferenceValidator {

    @Override
    public final String validate(final String mask) {
        for (final String m : IPv4Masks.VALID_MASKS) {
            // A null mask matches no entry, since m.equals(null) is false.
            if (m.equals(mask)) {
                return super.validate(mask);
            }
        }

        return AppContext.resources.getString(ResourceIds2.settings_bad_IPv4_mask_error);
    }
}
