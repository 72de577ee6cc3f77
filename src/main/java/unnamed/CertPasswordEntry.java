/*
 * Writes its line with the value IpsecSettings.getCertificate returns for the writer's
 * preferences, not with anything from the profile extras.
 */
package unnamed;

import java.io.IOException;

final class CertPasswordEntry extends ConfigEntry {
	final IpsecConfigWriter config;

	public CertPasswordEntry(IpsecConfigWriter config, String name, String key) {
		super(config, name);
		this.config = config;
	}

	@Override
	public final void write() throws IOException {
		writeValue(IpsecSettings.getCertificate(config.preferences));
	}
}
