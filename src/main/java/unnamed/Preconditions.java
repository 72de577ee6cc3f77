/*
 * Argument checks that return their argument, so they can wrap an expression inline.
 */
package unnamed;

import android.text.TextUtils;

@SuppressWarnings({"unused"})
public final class Preconditions {

	public static <T> T checkNotNull(final T object) {
		if (object == null) {
			throw new NullPointerException("Precondition failed: Null Reference");
		}
		return object;
	}

	// Null and empty text both throw NullPointerException, not IllegalArgumentException.
	public static <T extends CharSequence> T checkNotEmpty(final T text) {
		if (TextUtils.isEmpty(text)) {
			throw new NullPointerException("Precondition failed: Empty String");
		}
		return text;
	}
}
