/*
 * Attribute ids read by AutofitHelper.create; the three index constants select entries of
 * AutofitTextView.
 */
package unnamed;

public final class AutofitStyleable
{
	public static int[] AutofitTextView = { 2130772169, 2130772170, 2130772171 };
	public static int AutofitTextView_minTextSize = 0;
	public static int AutofitTextView_precision = 1;
	public static int AutofitTextView_sizeToFit = 2;
}
