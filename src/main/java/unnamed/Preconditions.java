package unnamed;

import android.text.TextUtils;

@SuppressWarnings({"unused"})
public final class Preconditions {

	public static Object checkNotNull(final Object object) {
		if (object == null) {
			throw new NullPointerException("Precondition failed: Null Reference");
		}
		return object;
	}

	// Empty text is rejected with NullPointerException as well, just like null.
	public static CharSequence checkNotEmpty(final CharSequence text) {
		if (TextUtils.isEmpty(text)) {
			throw new NullPointerException("Precondition failed: Empty String");
		}
		return text;
	}
}
