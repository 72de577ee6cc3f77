/*
 * Replaces the fragment of one Screen with a fresh instance of another inside a given container.
 * FragmentNavigator.swapFragments builds it and hands it to MainActivity.runTransaction.
 * applyTransaction fills in the transaction, and onFinish flags a retry pass.
 */
package unnamed;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import alterel.main.main.MainActivity;

final class SwapFragmentTransaction extends FragmentAction
{
	private final Screen from;
	private final Screen to;
	private final MainActivity host;
	@IdRes
	private final int containerId;

	public SwapFragmentTransaction( Screen from, Screen to, MainActivity host, @IdRes int panelId)
	{
		this.from = from;
		this.to = to;
		this.host = host;
		this.containerId = panelId;
	}

	@Override
	public final boolean applyTransaction( FragmentTransaction transaction)
	{
		// Either screen may be null: a null from removes nothing and a null to adds nothing, so
		// clearing a pane is a swap to null.
		final Fragment oFrag = FragmentNavigator.findFragment(from);
		final Fragment nFrag = (to != null) ? to.factory.create() : null;
		if (oFrag != null)
		{
			transaction.remove(oFrag);
		}
		if (nFrag != null)
		{
			transaction.replace(containerId, nFrag, to.tag);
		}
		return true;
	}

	@Override
	public final void onFinish()
	{
		// Makes flushPending run applyChanges again if it checks the flag after this point.
		FragmentNavigator.retryPending = true;
	}
}
