/*
 * Supplies the rows of a dialog's choice list from the DialogEvent's builder items. Each row is
 * inflated from the given layout or recycled, then gets its text, colour and style. SINGLE lists
 * get a tinted radio button checked from builder.selectedIndex, and MULTI lists get a tinted
 * checkbox checked from dialog.selectedIndices. The button and title are then reordered to honour
 * END or START alignment against the layout direction, and ids come from builder.itemIds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

final class ChoiceListAdapter
        extends BaseAdapter {

    /**
     * Must inflate to a LinearLayout with a ViewIds.title TextView. For SINGLE lists it also needs
     * a RadioButton, and for MULTI lists a CheckBox, under ViewIds.control, because getView casts
     * these without checks.
     */
    @LayoutRes
    private final int layout;
    private final DialogEvent dialog;
    /**
     * Read once from the builder, so later alignment changes on the builder do not reach this
     * adapter.
     */
    private final Alignment gravity;

    public ChoiceListAdapter(DialogEvent dialog, @LayoutRes int layout) {
        this.dialog = dialog;
        this.layout = layout;
        this.gravity = dialog.builder.itemsAlignment;
    }

    @TargetApi(17)
    private boolean isRtl() {
        // Below API 17 this always reports left-to-right.
        return Build.VERSION.SDK_INT >= 17 &&
                dialog.getBuilder()
                        .getContext()
                        .getResources()
                        .getConfiguration()
                        .getLayoutDirection() ==
                View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public final int getCount() {
        // A null items array gives an empty list. getItem indexes the array directly, so it needs
        // a non-null array and an index below getCount.
        return dialog.builder.items != null
                ? dialog.builder.items.length
                : 0;
    }

    @Override
    public final Object getItem(int index) {
        return dialog.builder.items[index];
    }

    @Override
    public final long getItemId(int index) {
        // The id is the position itself, which is why hasStableIds can return true.
        return index;
    }

    @Override
    @SuppressLint("WrongViewCast")
    public final View getView(int index, View view, ViewGroup parent) {
        View itemView;
        // Recycled rows keep their earlier id, tint and child order, so every step below must
        // overwrite or re-check them.
        if (view == null) {
            itemView =
                    LayoutInflater.from(dialog.getContext())
                            .inflate(layout, parent, false);
        }
        else {
            itemView = view;
        }

        TextView title =
                itemView.findViewById(
                        ViewIds.title);

        // Exactly one row is checked, the one where selectedIndex equals index. For list types
        // other than SINGLE and MULTI, the control is left as the layout gives it.
        if (dialog.listType == ChoiceMode.SINGLE) {
                RadioButton radio =
                        itemView.findViewById(
                                ViewIds.control);

                boolean selected = dialog.builder.selectedIndex == index;

                // Unchecked state uses the theme's control colour, checked state the widget colour
                ColorStateList white_list =
                        new ColorStateList(
                                new int[][] {
                                        new int[] { -android.R.attr.state_checked },
                                        new int[] { android.R.attr.state_checked } },

                                new int[] {
                                        ThemeColors.resolveColor(
                                                radio.getContext(),
                                                ResAttrs.colorControlNormal,
                                                0),

                                        dialog.builder.widgetColor });

                // API 21+ tints the button directly. Older versions get a compat radio drawable,
                // wrapped, tinted and set as the button drawable, with a fresh drawable on each
                // bind.
                if (Build.VERSION.SDK_INT >= 21) {
                    radio.setButtonTintList(white_list);
                }
                else {
                    Drawable wrapped =
                            DrawableCompat.wrap(ContextCompat.getDrawable(
                                    radio.getContext(),
                                    DrawableIds.abc_btn_radio_material));
                    DrawableCompat.setTintList(wrapped, white_list);

                    radio.setButtonDrawable(wrapped);

                }
                radio.setChecked(selected);
        }
        else if (dialog.listType == ChoiceMode.MULTI) {
                CheckBox checkBox =
                        itemView.findViewById(
                                ViewIds.control);

                // Checked when the index is in the dialog's selectedIndices set. Several rows can
                // be checked at once.
                boolean checked = dialog.selectedIndices.contains(index);

                ColorStateList blue_list =
                        new ColorStateList(
                                new int[][] {
                                        new int[] { -android.R.attr.state_checked },
                                        new int[] { android.R.attr.state_checked } },
                                new int[] {
                                        // Unchecked
                                        ThemeColors.resolveColor(
                                                checkBox.getContext(),
                                                ResAttrs.colorControlNormal, 0),

                                        // Checked
                                        dialog.builder.widgetColor });

                // Same version split as the radio branch, using the compat checkbox drawable.
                if (Build.VERSION.SDK_INT >= 21) {
                    checkBox.setButtonTintList(blue_list);
                }
                else {
                    Drawable wrapped =
                            DrawableCompat.wrap(ContextCompat.getDrawable(
                                    checkBox.getContext(),
                                    DrawableIds.abc_btn_check_material));
                    DrawableCompat.setTintList(wrapped, blue_list);

                    checkBox.setButtonDrawable(wrapped);

                }

                checkBox.setChecked(checked);
        }

        // The tag joins position and text, for example index 3 with item "Blue" gives "3:Blue".
        title.setText(dialog.builder.items[index]);
        title.setTextColor(dialog.builder.itemColor);
        DialogEvent.applyStyle(title, dialog.builder.itemStyle);
        itemView.setTag(index + ":" + dialog.builder.items[index]);

        // Hack check/radio button alignment
        ViewGroup root = (ViewGroup) itemView;
        ((LinearLayout) root).setGravity(gravity.gravity() | Gravity.CENTER_VERTICAL);
        // Runs only for a two-child row. The root's gravity, set just above, combines the
        // alignment with vertical centring. END in a left-to-right layout with the button first
        // moves the button after the title. START in a right-to-left layout with the button second
        // moves it first. Both cases swap the title's left and right padding, so left 16 and right
        // 0 becomes left 0 and right 16. A recycled row that was already swapped fails the
        // instanceof test and is left as it is.
        if (root.getChildCount() == 2) {
            if (gravity == Alignment.END &&
                    !isRtl() && root.getChildAt(0) instanceof CompoundButton) {
                CompoundButton radio =
                        (CompoundButton) root.getChildAt(0);
                root.removeView(radio);
                TextView title2 =
                        (TextView) root.getChildAt(0);
                root.removeView(title2);
                title2.setPadding(
                        title2.getPaddingRight(),
                        title2.getPaddingTop(),
                        title2.getPaddingLeft(),
                        title2.getPaddingBottom());
                root.addView(title2);
                root.addView(radio);
            }
            else if (gravity == Alignment.START &&
                    isRtl() && root.getChildAt(1) instanceof CompoundButton) {
                CompoundButton radio =
                        (CompoundButton) root.getChildAt(1);
                root.removeView(radio);
                TextView title2 =
                        (TextView) root.getChildAt(0);
                root.removeView(title2);
                title2.setPadding(
                        title2.getPaddingRight(),
                        title2.getPaddingTop(),
                        title2.getPaddingLeft(),
                        title2.getPaddingBottom());
                root.addView(radio);
                root.addView(title2);
            }
        }

        // Rows past the end of itemIds get NO_ID. When itemIds is null, the row's id is not
        // touched.
        if (dialog.builder.itemIds != null) {
            if (index < dialog.builder.itemIds.length) {
                itemView.setId(dialog.builder.itemIds[index]);
            }
            else {
                itemView.setId(View.NO_ID);
            }
        }

        // Clears the background of whichever child is the compound button, checking the first
        // child before the second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Remove the compound button's background on API 21+
            ViewGroup vg = (ViewGroup) itemView;
            if (vg.getChildCount() == 2) {
                if (vg.getChildAt(0) instanceof CompoundButton) {
                    vg.getChildAt(0).setBackground(null);
                }
                else if (vg.getChildAt(1) instanceof CompoundButton) {
                    vg.getChildAt(1).setBackground(null);
                }
            }
        }
        return itemView;
    }

    // getItemId returns the constant 'index', so all stable.
    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
