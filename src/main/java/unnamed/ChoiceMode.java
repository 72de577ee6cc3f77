/*
 * Selection modes for the dialog list; DialogEvent starts a list as REGULAR.
 */
package unnamed;

/**
 * How the dialog's list rows are picked: plain rows, one radio choice, or several check boxes.
 */
public enum ChoiceMode {
    REGULAR,
    SINGLE,
    MULTI
}
