/*
 * Writes its line with the trimmed profile-extras value for one key, or an empty value when that
 * key is missing or blank.
 */
package unnamed;

import java.io.IOException;

class PlainEntry extends ConfigEntry {
	final IpsecConfigWriter config;
	private final String key;

	public PlainEntry(IpsecConfigWriter config, String name, String key) {
		super(config, name);
		this.config = config;
		this.key = key;
	}

	@Override
	public void write() throws IOException {
		writeValue(get(key));
	}
}
