/*
 * Writes the user line from IpsecSettings.getUserOrDefault on the preferences, passing the
 * constructor's user as the default; the profile extras are not read.
 */
package unnamed;

import java.io.IOException;

final class UserEntry extends PlainEntry {
	final IpsecConfigWriter config;
	private final String user;

	public UserEntry(IpsecConfigWriter config, String user) {
		super(config, "user", "ipsec.user");
		this.config = config;
		this.user = user;
	}

	@Override
	public final void write() throws IOException {
		writeValue(IpsecSettings.getUserOrDefault(config.preferences, user));
	}

}
