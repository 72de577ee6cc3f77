package unnamed;

/**
 * One token row; all three fields are trimmed on construction.
 */
public final class TokenEntry
{
	public final String tokenName;
	public final String serialNumber;
	public final String otp;

	public TokenEntry(String tovalue, String serial, String otpValue)
	{
		this.tokenName = StringUtils.trim(tovalue);
		this.serialNumber = StringUtils.trim(serial);
		this.otp = StringUtils.trim(otpValue);
	}

	@Override
	public final String toString() {
		return super.toString();
	}

}
