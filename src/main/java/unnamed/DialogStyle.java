/*
 * Dialog looks, each carrying the title colour resource that DialogEvent applies when it is
 * non-zero.
 */
package unnamed;

/**
 * Look of a dialog. ERROR shows the title in the error colour.
 */
public enum DialogStyle {
    DEFAULT(0),
    ERROR(ColorResources.md_edittext_error);

    /** Colour resource of the title, 0 for the theme's own. */
    final int titleColorRes;

    DialogStyle(int titleColorRes) {
        this.titleColorRes = titleColorRes;
    }
}
