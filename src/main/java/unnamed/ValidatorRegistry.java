/*
 * Maps preference keys to their validators; a key with no entry gets no validation.
 */
package unnamed;

import java.util.HashMap;

public final class ValidatorRegistry extends HashMap<String, PreferenceValidator> {}
