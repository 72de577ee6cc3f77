/*
 * Builds a comma-separated list of the group numbers 1, 2, 5 and 14 from four flag settings and
 * writes it as one line.
 */
package unnamed;

import java.io.IOException;

final class DhGroupEntry extends ConfigEntry {
	final IpsecConfigWriter config;
	private final String group1Key;
	private final String group2Key;
	private final String group5Key;
	private final String group14Key;

	public DhGroupEntry(IpsecConfigWriter config, String name, String group1Key, String group2Key, String group5Key,
			String group14Key) {
		super(config, name);
		this.config = config;
		this.group1Key = group1Key;
		this.group2Key = group2Key;
		this.group5Key = group5Key;
		this.group14Key = group14Key;
	}

	@Override
	public final void write() throws IOException {
		// A flag counts only when its trimmed value is exactly "true". Absence or any other text,
		// such as "TRUE", leaves that group out.
		final boolean isGroup1 = "true".equals(get(group1Key));
		final boolean isGroup2 = "true".equals(get(group2Key));
		final boolean isGroup5 = "true".equals(get(group5Key));
		final boolean isGroup14 = "true".equals(get(group14Key));

		// prefix becomes a comma after the first group is added, so commas go only between
		// entries. With groups 2 and 14 set the value is "2,14", and with none set the line is
		// "name=".
		String value = "";
		String prefix = "";
		if (isGroup1) {
			value += prefix;
			prefix = ",";
			value += '1';
		}
		if (isGroup2) {
			value += prefix;
			prefix = ",";
			value += '2';
		}
		if (isGroup5) {
			value += prefix;
			prefix = ",";
			value += '5';
		}
		if (isGroup14) {
			value += prefix;
			prefix = ",";
			// 14 is appended as a string because it has two digits; the other groups are single
			// chars.
			value += "14";
		}

		writeValue(value);
	}
}
