/*
 * Holds the PIN sent with token queries. The default PIN is empty, and the string constructor
 * trims its input.
 */
package unnamed;

public final class TokenInput
{
	String pin;
	
	public TokenInput()
	{
		this.pin = "";
	}

	public TokenInput(TokenInput tokenInput)
	{
		this.pin = tokenInput.pin;	
	}
	
	public TokenInput(String pinStr)
	{
		this.pin = StringUtils.trimOrEmpty(pinStr);
	}
}
