/*
 * Writes the server line from IpsecSettings.getServerOrDefault on the preferences, passing the
 * constructor's server as the default; the profile extras are not read.
 */
package unnamed;

import java.io.IOException;

final class ServerEntry extends PlainEntry {
	final IpsecConfigWriter config;
	private final String server;

	public ServerEntry(IpsecConfigWriter config, String server) {
		super(config, "server", "ipsec.server");
		this.config = config;
		this.server = server;
	}

	@Override
	public final void write() throws IOException {
		writeValue(IpsecSettings.getServerOrDefault(config.preferences, server));
	}
}
