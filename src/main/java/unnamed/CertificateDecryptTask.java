/*
 * Handles the password entered for a server certificate that is not plain text. When the native
 * library is loaded, the bytes are decrypted through a native call into a buffer of the same size.
 * Trailing zero bytes are then trimmed, and a result that is valid UTF-8 is saved through
 * TunnelActionHandler.storeUserName, the same end point used for text certificates.
 */
package unnamed;

import alterel.app.NativeEndpoint;

import java.nio.ByteBuffer;

final class CertificateDecryptTask extends PasswordDialogProvider
{
	private final byte[] certBytes;
	final TunnelActionHandler owner;
	
	CertificateDecryptTask(final TunnelActionHandler owner, final byte[] certBytes)
	{
		super();
		
		this.owner = owner;
		this.certBytes = certBytes;
	}
	
	@Override public final void onPasswordEntered(final String certificatePassword)
	{
		final int fullLength = certBytes.length;
		
		final byte[] results = new byte[fullLength];
	
		if (NativeInitializer.loaded)
		{
			// Both buffers are direct and as long as the input, so the decrypted output can be at
			// most as long as the encrypted input.
			final ByteBuffer encBytes = ByteBuffer.allocateDirect(fullLength);
			final ByteBuffer decBytes = ByteBuffer.allocateDirect(results.length);

			encBytes.put(certBytes, 0, certBytes.length);
			NativeEndpoint.on0232317(certificatePassword, encBytes, decBytes);
			decBytes.get(results, 0, results.length);
		}
	
		// Strip the trailing zero padding
		int decryptedLength = results.length;

		// A non-zero byte stops the trim, e.g. a 16-byte result whose last 3 bytes are zero is cut
		// to 13 bytes.
		while (0 < decryptedLength && 0 == results[decryptedLength - 1])
			decryptedLength--;

		final byte[] decryptedBytes = new byte[decryptedLength];
		System.arraycopy(results, 0, decryptedBytes, 0, decryptedLength);
		
		if (ByteUtils.isUtf8(decryptedBytes))
			TunnelActionHandler.storeUserName(new String(decryptedBytes, AppContext.UTF_8));
	}
}
