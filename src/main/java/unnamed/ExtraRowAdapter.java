/*
 * Renders ExtraRow entries from an ExtraRowList as read-only rows, using the same detail row
 * layout as DetailRowAdapter. Each getView call inflates a new row and shows the label, subtitle
 * and icon. A part with no value is hidden, and the accessory image is always hidden.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import alterel.main.main.MainActivity;

final class ExtraRowAdapter extends ArrayAdapter<ExtraRow>
{
	@Override
	public final boolean isEnabled( int position)
	{
		// Returning false for every position makes no row clickable or selectable.
		return false;
	}

	public ExtraRowAdapter(ExtraRowList itemList)
    {
        super(MainActivity.CONTROLLER.getActivity(), LayoutIds2.itm_detail_row, itemList);
    }

    @Override
    public final View getView( int position, View listView, ViewGroup parent)
	{
		// Stays null, and is returned as null, when MainActivity has no current activity.
		View view = null;
		ExtraRow row = getItem(position);
		MainActivity host = (MainActivity) MainActivity.CONTROLLER.getActivity();
		if (host == null)
		{
			// no activity to inflate the row into
		}
		else
		{
			int resId = LayoutIds2.itm_detail_row;
			// A new view is inflated on every call; the recycled listView argument is not reused.
			view = AppContext.layoutInflater.inflate(resId, null, true);
			TextView labelView = (TextView) view.findViewById(ViewIds2.detail_row_label);
			TextView subtitleView = (TextView) view.findViewById(ViewIds2.detail_row_subtitle);
			ImageView iconView = (ImageView) view.findViewById(ViewIds2.detail_row_icon_image);
			ImageView accessoryView = (ImageView) view.findViewById(ViewIds2.detail_row_accessory);
			if (TextUtils.isEmpty(row.label))
			{
				labelView.setVisibility(View.GONE);
			}
			else
			{
				labelView.setVisibility(View.VISIBLE);
				labelView.setText(row.label);
			}
			// Null or empty text is hidden with GONE; e.g. label "A" with subtitle "" shows only
			// the label line.
			if (TextUtils.isEmpty(row.subtitle))
			{
				subtitleView.setVisibility(View.GONE);
			}
			else
			{
				subtitleView.setVisibility(View.VISIBLE);
				subtitleView.setText(row.subtitle);
			}
			// An iconRes of -1 marks a row without an icon.
			if (-1 == row.iconRes)
			{
				iconView.setVisibility(View.GONE);
			}
			else
			{
				iconView.setVisibility(View.VISIBLE);
				iconView.setImageResource(row.iconRes);
			}
			accessoryView.setVisibility(View.GONE);
		}
		return view;
	}
}
