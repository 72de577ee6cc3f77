/*
 * Shows BlockStatusRow items in a list, copying each row's four strings into its own row view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import alterel.main.main.MainActivity;

import java.util.ArrayList;

public final class WebFilterBlockAdapter extends ArrayAdapter<BlockStatusRow>
{
	public WebFilterBlockAdapter(ArrayList<BlockStatusRow> rows)
	{
		super(MainActivity.CONTROLLER.getActivity(), LayoutIds2.itm_webfilter_block_status_row, rows);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		BlockStatusRow status = getItem(position);
		// A new row view is inflated on every call, using the same layout id passed to the
		// constructor.
		View v = AppContext.layoutInflater.inflate(LayoutIds2.itm_webfilter_block_status_row, null, true);

		// Required attributes:
		TextView category = (TextView)v.findViewById(ViewIds2.wf_block_status_category);
		// All four views must exist in the layout, or setText below throws NullPointerException.
		TextView number = (TextView)v.findViewById(ViewIds2.wf_block_status_number);
		TextView time = (TextView)v.findViewById(ViewIds2.wf_block_status_time);
		TextView subCategories = (TextView)v.findViewById(ViewIds2.wf_block_status_sub_categories);

		category.setText(status.group);
		number.setText(status.number);
		time.setText(status.time);
		subCategories.setText(status.subCategories);

		return v;
	}
}
