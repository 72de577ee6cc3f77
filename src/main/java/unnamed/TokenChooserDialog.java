/*
 * Shows the tokens found by an earlier fetch as a list to pick from, with a Cancel button. A pick
 * goes to TokenItemClickListener and Cancel goes to TokenChooserCallback.
 */
package unnamed;

import f0.android.AbstractActivity;

public final class TokenChooserDialog extends BaseTokenDialog 
{
	final TokenProvider tokenFetcher;
	
	public TokenChooserDialog(VpnConnection host, TokenProvider fetcher)
	{
		super(host);
		this.tokenFetcher = fetcher;
	}
	
	@Override
	public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment fragment)
	{
		ConfirmDialog confirmDialog = new ConfirmDialog(activity, fragment);
		confirmDialog.setTitle(ResourceIds2.inputtoken_choose_label);
		// Labels are the token names in list order, so item position i matches tokens.get(i) when
		// the click listener reads it back.
		CharSequence[] statusItems = new CharSequence[tokenFetcher.tokens.size()];
		int index = 0;
		for (Object e : tokenFetcher.tokens)
		{
			statusItems[index++] = ((TokenEntry) e).tokenName;
		}
		confirmDialog.setItems(statusItems);
		confirmDialog.setItemSelectionListener(new TokenItemClickListener(this, fragment));
		confirmDialog.setMessage(null);
		confirmDialog.setNegativeButton(android.R.string.cancel);
		confirmDialog.setCallbacks(new TokenChooserCallback(this, fragment));
		return confirmDialog.build();
	}
}
