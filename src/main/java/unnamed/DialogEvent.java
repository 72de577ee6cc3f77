/*
 * Builds and runs a dialog from a DialogBuilder. The constructor picks one layout, inflates it
 * into rootLayout, fills each view it finds from the builder's fields and hands rootLayout to
 * setCustomView. Views a layout lacks come back null and are skipped, so one code path serves all
 * four layouts. The dialog is itself the click listener for the buttons and the list: it passes
 * each click to the builder's callbacks and then dismisses when autoDismiss is set.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import f0.android.dialogs.md.internal.MDRootLayout;

/**
 * The dialog made by DialogBuilder.build(); handed to the button and list callbacks.
 */
public class DialogEvent
        extends MaterialDialogBase
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    public final DialogBuilder builder;

    ChoiceMode listType;
    final List<Integer> selectedIndices = new ArrayList<>();

    private TextView titleView;

    DialogEvent(DialogBuilder builder) {
        super(builder.getContext(), 0);
        this.builder = builder;
        // The title is part of the dialog's own layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Precedence is indeterminate, then items, then custom view; a builder with both items and
        // a custom view gets the list layout.
        final int layout;
        if (builder.indeterminate) {
            layout = LayoutIds2.md_dialog_progress_indeterminate;
        }
        else if (builder.items != null) {
            layout = LayoutIds2.md_dialog_list;
        }
        else if (builder.customView != null) {
            layout = LayoutIds2.md_dialog_custom;
        }
        else {
            layout = LayoutIds2.md_dialog_basic;
        }
        rootLayout = (MDRootLayout) LayoutInflater.from(getContext()).inflate(layout, null);

        titleView = (TextView) findViewById(ViewIds2.title);
        // titleColorRes 0 means the DEFAULT style, so the theme's title colour stays.
        if (builder.style.titleColorRes != 0 && titleView != null) {
            titleView.setTextColor(getContext().getResources().getColor(builder.style.titleColorRes));
        }
        // Runs after titleView is assigned; earlier, the overridden setTitle would return without
        // effect.
        setTitle(builder.title);

        ImageView icon = (ImageView) findViewById(ViewIds2.icon);
        if (icon != null) {
            icon.setImageDrawable(builder.icon);
            // A null icon collapses the view so it takes no space.
            icon.setVisibility(builder.icon != null ? View.VISIBLE : View.GONE);
        }

        setText((TextView) findViewById(ViewIds2.content), builder.message);
        setText((TextView) findViewById(ViewIds2.label), builder.footer);

        ViewGroup customFrame = (ViewGroup) findViewById(ViewIds2.customViewFrame);
        if (customFrame != null && builder.customView != null) {
            View content = builder.customView;
            // A view that has a parent cannot be added to another, which happens when the same
            // builder is built twice.
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            if (builder.wrapInScroll) {
                ScrollView scroll = new ScrollView(getContext());
                // The scroll view holds the content at full width and its own height.
                scroll.addView(content, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                content = scroll;
            }
            customFrame.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ListView list = (ListView) findViewById(ViewIds2.contentListView);
        if (list != null && builder.items != null) {
            // listType is set only when the layout has a list and items exist; otherwise it stays
            // null.
            listType = ChoiceMode.REGULAR;
            list.setAdapter(new ChoiceListAdapter(this, LayoutIds2.md_listitem));
            list.setOnItemClickListener(this);
        }

        setButton(ViewIds2.buttonDefaultPositive, builder.positiveText, builder.positiveColor);
        setButton(ViewIds2.buttonDefaultNegative, builder.negativeText, builder.negativeColor);
        setButton(ViewIds2.buttonDefaultNeutral, builder.neutralText, builder.neutralColor);

        setOnCancelListener(builder.getCancelListener());
        setOnDismissListener(builder.getDismissListener());

        setCustomView(rootLayout);
        attachShowListener();
    }

    public final DialogBuilder getBuilder() {
        return builder;
    }

    /**
     * Applies typeface to view; null keeps the view's own.
     */
    public static void applyStyle(TextView view, Typeface typeface) {
        if (typeface != null) {
            // Subpixel text is switched on together with the new typeface, added to the view's
            // existing paint flags.
            view.setPaintFlags(view.getPaintFlags() | android.graphics.Paint.SUBPIXEL_TEXT_FLAG);
            view.setTypeface(typeface);
        }
    }

    /**
     * Shows title in the dialog's title frame; an empty title hides the frame.
     */
    @Override
    public void setTitle(CharSequence title) {
        // Layouts without a title view ignore titles, including the one set from the constructor.
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        // Hides the whole title frame when the layout has one, otherwise just the text view.
        View frame = findViewById(ViewIds2.titleFrame);
        (frame != null ? frame : titleView)
                .setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onClick(View view) {
        DialogButtonListener callback = builder.callback;
        int id = view.getId();
        // A missing callback still lets the dialog dismiss below.
        if (callback != null) {
            if (id == ViewIds2.buttonDefaultPositive) {
                callback.onPositive(this);
            }
            else if (id == ViewIds2.buttonDefaultNegative) {
                callback.onNegative(this);
            }
            else if (id == ViewIds2.buttonDefaultNeutral) {
                callback.onNeutral(this);
            }
        }
        // Dismissal follows the callback, so the callback still sees the dialog showing.
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (builder.itemCallback != null) {
            // The row's text is looked up in builder.items by position, so rows and items must
            // line up one to one.
            builder.itemCallback.onItemSelected(this, view, position, builder.items[position]);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    private static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            // Both null and empty text hide the view; any other text shows it.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private void setButton(int id, CharSequence text, android.content.res.ColorStateList color) {
        TextView button = (TextView) findViewById(id);
        if (button == null) {
            return;
        }
        button.setText(text);
        if (color != null) {
            button.setTextColor(color);
        }
        button.setOnClickListener(this);
        // A null or empty label hides the button, but its click listener stays attached.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
