/*
 * Fluent collector of dialog settings: every setter stores one field and returns this, so calls
 * chain, and build() hands the builder to a new DialogEvent. The event copies the title, message,
 * views, list and button labels once in its constructor, so those must be set before build(). The
 * button and item callbacks and autoDismiss are read from the builder at click time, so changing
 * them later still takes effect. The string-resource overloads resolve the text through the
 * context and delegate to the CharSequence setters.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Collects a dialog's title, message, content, list and buttons; build() makes the DialogEvent.
 * A button whose label is null or empty is not shown.
 */
public class DialogBuilder {

    private final Context context;

    DialogStyle style = DialogStyle.DEFAULT;

    CharSequence title;
    CharSequence message;
    CharSequence footer;
    Drawable icon;

    View customView;
    boolean wrapInScroll;

    CharSequence positiveText;
    CharSequence negativeText;
    CharSequence neutralText;
    ColorStateList positiveColor;
    ColorStateList negativeColor;
    ColorStateList neutralColor;
    DialogButtonListener callback;

    /**
     * A non-null array makes DialogEvent choose the list layout unless the dialog is
     * indeterminate; the item callback receives the entry at the clicked position.
     */
    CharSequence[] items;
    ItemSelectionCallback itemCallback;
    Alignment itemsAlignment = Alignment.START;
    /**
     * Starts at -1, which is below every valid row position.
     */
    int selectedIndex = -1;
    /**
     * widgetColor and itemColor stay 0 until prepare() runs.
     */
    int widgetColor;
    int itemColor;
    Typeface itemStyle;
    int[] itemIds;

    /**
     * True by default: each button or row click dismisses the dialog after its callback returns.
     */
    boolean autoDismiss = true;
    /**
     * Takes precedence over items and the custom view when DialogEvent picks its layout.
     */
    boolean indeterminate;

    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Takes the list colours from the theme: the accent for choice controls, the primary text
     * colour for the rows.
     */
    public final void prepare() {
        widgetColor = ThemeColors.resolveColor(context, ResAttrs.colorAccent, 0xff009688);
        itemColor = ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, 0xde000000);
    }

    public final DialogBuilder setStyle(DialogStyle style) {
        this.style = style;
        return this;
    }

    public final DialogBuilder setTitle(@StringRes int title) {
        // getText keeps any styling in the resource string, unlike getString.
        return setTitle(context.getText(title));
    }

    public final DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public final DialogBuilder setMessage(@StringRes int message) {
        return setMessage(context.getText(message));
    }

    public final DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * Text shown below the content; null shows none.
     */
    public final DialogBuilder setFooterText(CharSequence footer) {
        this.footer = footer;
        return this;
    }

    public final DialogBuilder setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    /**
     * The dialog's content view, placed in a scroll view when wrapInScroll is set.
     */
    public final DialogBuilder setView(View view, boolean wrapInScroll) {
        // The view may already have a parent; DialogEvent detaches it before adding it to its own
        // frame.
        this.customView = view;
        this.wrapInScroll = wrapInScroll;
        return this;
    }

    public final DialogBuilder setContentLayout(@LayoutRes int layout) {
        // Inflated with no parent, so the layout's root layout_ attributes are not applied;
        // DialogEvent gives it match-parent width and wrap-content height inside a scroll view.
        return setView(LayoutInflater.from(context).inflate(layout, null), true);
    }

    public final DialogBuilder setPositiveButton(@StringRes int text) {
        return setPositiveButton(context.getText(text));
    }

    public final DialogBuilder setPositiveButton(CharSequence text) {
        this.positiveText = text;
        return this;
    }

    public final DialogBuilder setNegativeButton(@StringRes int text) {
        return setNegativeButton(context.getText(text));
    }

    public final DialogBuilder setNegativeButton(CharSequence text) {
        this.negativeText = text;
        return this;
    }

    public final DialogBuilder setNeutralButton(@StringRes int text) {
        return setNeutralButton(context.getText(text));
    }

    public final DialogBuilder setNeutralButton(CharSequence text) {
        this.neutralText = text;
        return this;
    }

    /**
     * A null colour keeps the button's colour from the layout.
     */
    public final DialogBuilder setPositiveTextColor(ColorStateList color) {
        this.positiveColor = color;
        return this;
    }

    public final DialogBuilder setNegativeTextColor(ColorStateList color) {
        this.negativeColor = color;
        return this;
    }

    public final DialogBuilder setNeutralTextColor(ColorStateList color) {
        this.neutralColor = color;
        return this;
    }

    public final DialogBuilder setCallbacks(DialogButtonListener callback) {
        this.callback = callback;
        return this;
    }

    public final DialogBuilder setItems(CharSequence[] items) {
        this.items = items;
        return this;
    }

    public final DialogBuilder setItemSelectionListener(ItemSelectionCallback callback) {
        this.itemCallback = callback;
        return this;
    }

    public final DialogBuilder setCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public final DialogInterface.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public final DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    /**
     * Buttons no longer dismiss the dialog; the callbacks close it themselves.
     */
    public final DialogBuilder setNoAutoClose() {
        // With this set, a callback that does not call dismiss() leaves the dialog open.
        this.autoDismiss = false;
        return this;
    }

    /**
     * Makes a progress dialog with a spinning indicator beside the message.
     */
    public final DialogBuilder setIndeterminate() {
        this.indeterminate = true;
        return this;
    }

    public final DialogEvent build() {
        // Each call makes a new dialog from the current fields, and every dialog built from one
        // builder reads the same callbacks from it.
        return new DialogEvent(this);
    }
}
