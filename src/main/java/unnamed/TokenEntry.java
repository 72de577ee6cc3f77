/*
 * Immutable record of one token row, holding its name, serial number and current one-time code,
 * each passed through trimOrEmpty on construction.
 */
package unnamed;

public final class TokenEntry
{
	public final String tokenName;
	public final String serialNumber;
	public final String otp;

	public TokenEntry(String tovalue, String serial, String otpValue)
	{
		this.tokenName = StringUtils.trimOrEmpty(tovalue);
		this.serialNumber = StringUtils.trimOrEmpty(serial);
		this.otp = StringUtils.trimOrEmpty(otpValue);
	}

	@Override
	public final String toString() {
		return super.toString();
	}

}
