/*
 * Two fixed tables of seven endpoint entries each, current and pending, filled with empty entries
 * when the class loads so that each slot starts non-null.
 */
package unnamed;

public final class EndpointSlots {
    public static final EndpointEntry[] SLOTS = new EndpointEntry[7];
    public static final EndpointEntry[] PENDING_SLOTS;

    static {
        PENDING_SLOTS = new EndpointEntry[7];
        for (int i = 0; i < PENDING_SLOTS.length; i++) {
            PENDING_SLOTS[i] = new EndpointEntry();
        }
        for (int i2 = 0; i2 < SLOTS.length; i2++) {
            SLOTS[i2] = new EndpointEntry();
        }
    }
}
