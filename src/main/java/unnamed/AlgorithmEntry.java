/*
 * Writes one config line that joins an encryption setting and an authentication setting from the
 * profile extras as "encrypt,authen".
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

final class AlgorithmEntry extends ConfigEntry {
	final IpsecConfigWriter config;
	private final String encryptKey;
	private final String authenKey;

	public AlgorithmEntry(IpsecConfigWriter config, String name, String encryptKey, String authenKey) {
		super(config, name);
		this.config = config;
		this.encryptKey = encryptKey;
		this.authenKey = authenKey;
	}

	@Override
	public final void write() throws IOException {
		final String encrypt = get(encryptKey);
		final String authen = get(authenKey);
		// Both halves must be present. If either key is missing or blank, the line is still
		// written, but as "name=" with an empty value.
		if (TextUtils.isEmpty(encrypt) || TextUtils.isEmpty(authen)) {
			writeValue("");
		} else {
			writeValue(encrypt + "," + authen);
		}
	}
}
