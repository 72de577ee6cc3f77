/*
 * Origin of a stored profile, saved by its code. fromCode matches case-insensitively and returns
 * UNKNOWN for null or unmatched input.
 */
package unnamed;

public enum ProfileSource {
	UNKNOWN("unknown"),
	INTERNAL("internal"),
	USER("user"),
	CORPORATE("corporate");

	public final String code;

	public static ProfileSource fromCode(String name) {
		for (ProfileSource s : values()) {
			if (s.code.equalsIgnoreCase(name)) {
				return s;
			}
		}
		return UNKNOWN;
	}

	private ProfileSource(String code) {
		this.code = code;
	}
}
