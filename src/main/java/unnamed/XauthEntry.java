/*
 * Writes the xauth line as "y" when IpsecSettings.isYes accepts the profile's xauth value and "n"
 * otherwise, so the line is always present with one of those two letters.
 */
package unnamed;

import java.io.IOException;

final class XauthEntry extends ConfigEntry {
	final IpsecConfigWriter config;
	private final String xauthKey;
	private final String authKey;

	public XauthEntry(IpsecConfigWriter config, String name, String xauthKey, String authKey) {
		super(config, name);
		this.config = config;
		this.xauthKey = xauthKey;
		this.authKey = authKey;
	}

	@Override
	public final void write() throws IOException {
		final String xauthValue = get(xauthKey);
		final String psk = get(authKey);
		String value = (IpsecSettings.isYes(xauthValue) ? "y" : "n");
		writeValue(value);
	}
}
