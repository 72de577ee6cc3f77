/*
 * Queries one token by its serial number in the background and submits that token's one-time code
 * to the connection.
 */
package unnamed;

import alterel.fortitoken.InputTokenActivity;

public final class TokenOtpTask extends CancellableAsyncTask
{
	private final TokenProvider fetcher;
	private final TokenInput input;
	private final String tokenName;
	private final VpnConnection host;

	private TokenOtpTask(TokenInput input, String tokenName, VpnConnection host)
	{
		super();
		fetcher = new TokenProvider();
		// The input is kept as passed, not copied.
		this.input = input;
		this.tokenName = tokenName;
		this.host = host;
	}

	public static void runOtpFetch(TokenInput input, TokenEntry tkn, VpnConnection host)
	{
		AppContext.executeAsync(new TokenOtpTask(input, tkn.serialNumber, host), new Void[0]);
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		fetcher.fetchTokens(input, tokenName);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// A code is sent only when exactly one row came back. Zero rows or several rows submit
		// null.
		String s = fetcher.tokens.size() != 1 ? null : ((TokenEntry)fetcher.tokens.get(0)).otp;
		InputTokenActivity.submitToken(host, s);
	}
}
