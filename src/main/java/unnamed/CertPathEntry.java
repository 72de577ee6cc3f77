/*
 * Writes its line with the path IpsecSettings.exportCertificateFile returns for the writer's
 * preferences, which is called each time the file is generated.
 */
package unnamed;

import java.io.IOException;

final class CertPathEntry extends ConfigEntry {
	final IpsecConfigWriter config;

	public CertPathEntry(IpsecConfigWriter config, String name, String key) {
		super(config, name);
		this.config = config;
	}

	@Override
	public final void write() throws IOException {
		writeValue(IpsecSettings.exportCertificateFile(config.preferences));
	}
}
