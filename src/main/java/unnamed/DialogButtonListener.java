/*
 * DialogEvent.onClick calls one handler per press, chosen by the pressed button's view id.
 */
package unnamed;

/**
 * Receives the dialog's button presses. Every button does nothing unless overridden.
 */
public abstract class DialogButtonListener {

    public void onPositive(DialogEvent dialog) {
    }

    public void onNegative(DialogEvent dialog) {
    }

    public void onNeutral(DialogEvent dialog) {
    }
}
