/*
 * Fetches the token list with the given PIN on a background thread, then hands the filled provider
 * to the activity when it finishes.
 */
package unnamed;

import alterel.fortitoken.InputTokenActivity;

public final class TokenFetchTask extends CancellableAsyncTask
{
	private final TokenProvider fetcher;
	private final TokenInput input;
	private final VpnConnection host;

	private TokenFetchTask(TokenInput input, VpnConnection host)
	{
		super();
		fetcher = new TokenProvider();
		this.host = host;
		// Copies the input so that a later change to the shared PIN does not affect this fetch.
		this.input = new TokenInput(input);
	}

	public static void runFetch(TokenInput input, VpnConnection conn)
	{
		AppContext.executeAsync(new TokenFetchTask(input, conn), new Void[0]);
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		// A null serial asks for every token rather than one.
		fetcher.fetchTokens(input, null);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		InputTokenActivity.handleTokenList(host, fetcher);
	}
}
