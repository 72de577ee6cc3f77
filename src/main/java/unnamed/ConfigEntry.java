/*
 * Base class for each line of the generated config. Subclasses compute a value in write and emit
 * it through writeValue as name=value, reading profile settings with get.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

abstract class ConfigEntry {
	final IpsecConfigWriter config;
	private final String name;

	public ConfigEntry(IpsecConfigWriter config, String name) {
		this.config = config;
		this.name = name;
	}

	/**
	 * Goes through the writer's FileWriter, which is only open while writeFile runs.
	 */
	protected final void writeValue(String value) throws IOException {
		config.writer.write(name + "=" + value + "\n");
	}

	/**
	 * Returns "" when the key is absent or its value is null or empty, and otherwise the trimmed
	 * value, so callers never receive null.
	 */
	public final String get(String key) {
		String value = "";
		if (config.extras.containsKey(key)) {
			value = config.extras.getString(key);
			if (TextUtils.isEmpty(value)) {
				value = "";
			} else {
				final Object[] args = { "use", key, value };
				value = value.trim();
			}
		}
		return value;
	}

	public abstract void write() throws IOException;
}
