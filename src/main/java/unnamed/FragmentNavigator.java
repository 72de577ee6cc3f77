/*
 * Keeps the fragment shown in each pane in step with a requested target Screen. Callers record a
 * target and set a dirty flag, and a later reset flushes those requests by swapping fragments
 * through a SwapFragmentTransaction run on MainActivity. Tablets use a left and a right pane,
 * while other devices use one single pane. All shown, target and dirty state is static and shared
 * by every caller. A swap that cannot run leaves its pane dirty, so the next flush tries it again.
 */
package unnamed;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import alterel.certificate.ServerCertificateConfirmationActivity;
import alterel.challenge.ChallengeInputActivity;
import alterel.fortitoken.InputTokenActivity;
import alterel.main.main.MainActivity;

public final class FragmentNavigator
{
	/**
	 * Set when no activity was available or when a swap transaction finishes; applyChanges clears
	 * it, and flushPending runs one extra pass if it is set again.
	 */
	static boolean retryPending = false;

	private static volatile boolean updating = false;
	private static volatile boolean singleDirty = false;
	private static volatile boolean leftDirty = false;
	private static volatile boolean rightDirty = false;

	/**
	 * Screens last placed in each pane; a reset sets them to null so the next flush swaps in the
	 * target unless the target is also null.
	 */
	private static Screen singleShown = null;
	private static Screen leftShown = null;
	private static Screen rightShown = null;

	/**
	 * Screens requested by the show and clear methods; they are applied only while the matching
	 * dirty flag is set.
	 */
	private static Screen singleTarget = null;
	private static Screen leftTarget = null;
	private static Screen rightTarget = null;

	public static ProfileSettingsFragment activePage = null;

	/**
	 * Linear search over all Screen constants comparing tags; a null or unknown tag gives null.
	 */
	public static Screen findByTag( String tag)
	{
		if (tag != null)
		{
			for (Screen screen : Screen.class.getEnumConstants())
			{
				if (tag.equals(screen.tag))
				{
					return screen;
				}
			}
		}
		return null;
	}

	/**
	 * Returns null if the activity, its fragment manager or the screen is missing.
	 */
	static Fragment findFragment(Screen screen)
	{
		MainActivity activity = (MainActivity) MainActivity.CONTROLLER.getActivity();
		if (activity != null)
		{
			FragmentManager fm = activity.fragmentManager;
			if (fm != null)
			{
				return (screen != null) ? fm.findFragmentByTag(screen.tag) : null;
			}
		}
		return null;
	}

	/**
	 * Only ProfileSettingsFragment instances are revalidated; any other fragment, or null, is
	 * ignored.
	 */
	private static void refreshFragment(Screen screen)
	{
		Fragment fragment = findFragment(screen);
		if (fragment instanceof ProfileSettingsFragment)
		{
			((ProfileSettingsFragment) fragment).validateAll();
		}
	}

	/**
	 * Returns true only when MainActivity ran the transaction. With no activity it sets
	 * retryPending and returns false, so the caller keeps the pane dirty.
	 */
	private static boolean swapFragments( @IdRes int panelId, Screen oldScreen, Screen newScreen)
	{
		boolean success = false;
		MainActivity activity = (MainActivity) MainActivity.CONTROLLER.getActivity();
		if (activity == null)
		{
			retryPending = true;
		}
		else
		{
			FragmentAction transaction = new SwapFragmentTransaction(oldScreen, newScreen, activity, panelId);
			if (activity.runTransaction(transaction))
			{
				success = true;
			}
		}
		return success;
	}

	/**
	 * The show and clear methods only record the request; nothing changes on screen until
	 * resetPanes or resetPanesIfIdle flushes it.
	 */
	public static void showSinglePane( Screen screen)
	{
		singleDirty = true;
		singleTarget = screen;
	}

	public static void showLeftPane( Screen screen)
	{
		leftDirty = true;
		leftTarget = screen;
	}

	public static void showRightPane( Screen screen)
	{
		rightDirty = true;
		rightTarget = screen;
	}

	public static void clearSinglePane()
	{
		singleDirty = true;
		singleTarget = null;
	}

	public static void clearPanes()
	{
		leftDirty = true;
		leftTarget = null;
		rightDirty = true;
		rightTarget = null;
	}

	private static void flushPending()
	{
		// Because updating is cleared first, a resetPanesIfIdle call made during applyChanges
		// starts its own flush instead of being skipped.
		updating = false;
		applyChanges();
		if (retryPending)
		{
			applyChanges();
		}
	}

	/**
	 * Only the panes of the current device layout are processed. E.g. on a tablet with leftShown
	 * HELLO and leftTarget HELLO, the fragment is only revalidated; with leftTarget SIDE_MENU the
	 * fragments are swapped, and on success SIDE_MENU is recorded as shown.
	 */
	private static void applyChanges()
	{
		retryPending = false;
		if (AppContext.isTablet)
		{
			if (leftDirty)
			{
				if (leftShown == leftTarget)
				{
					refreshFragment(leftShown);
					leftDirty = false;
				}
				else
				{
					if (swapFragments(ViewIds2.alterel_left, leftShown, leftTarget))
					{
						leftDirty = false;
						leftShown = leftTarget;
						refreshFragment(leftShown);
					}
				}
			}
			if (rightDirty)
			{
				if (rightShown == rightTarget)
				{
					refreshFragment(rightShown);
					rightDirty = false;
				}
				else
				{
					if (swapFragments(ViewIds2.alterel_right, rightShown, rightTarget))
					{
						rightDirty = false;
						rightShown = rightTarget;
						refreshFragment(rightShown);
					}
				}
			}
		}
		else if (singleDirty)
		{
			if (singleShown == singleTarget)
			{
				refreshFragment(singleShown);
				singleDirty = false;
			}
			else
			{
				// The single pane uses the left container.
				if (swapFragments(ViewIds2.alterel_left, singleShown, singleTarget))
				{
					singleDirty = false;
					singleShown = singleTarget;
					refreshFragment(singleShown);
				}
			}
		}
	}

	/**
	 * Forgets what is shown, so every pane is swapped to its target even when it already matches,
	 * and flushes whatever the updating flag says.
	 */
	public static void resetPanes()
	{
		if (AppContext.isTablet)
		{
			leftShown = null;
			leftDirty = true;
			rightShown = null;
			rightDirty = true;
		}
		else
		{
			singleShown = null;
			singleDirty = true;
		}
		updating = true;
		flushPending();
	}

	/**
	 * Same as resetPanes, but it flushes only when updating is false; otherwise the panes are left
	 * dirty for a later flush.
	 */
	public static void resetPanesIfIdle()
	{
		if (AppContext.isTablet)
		{
			leftShown = null;
			leftDirty = true;
			rightShown = null;
			rightDirty = true;
		}
		else
		{
			singleShown = null;
			singleDirty = true;
		}
		if (!updating)
		{
			updating = true;
			flushPending();
		}
	}

	public static void dismissDialogs()
	{
		InputTokenActivity.CONTROLLER.finishActivity();
		ServerCertificateConfirmationActivity.CONTROLLER.finishActivity();
		ChallengeInputActivity.CONTROLLER.finishActivity();
	}
}
