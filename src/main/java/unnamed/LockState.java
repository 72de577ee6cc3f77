/*
 * A static locked flag guarded by the shared AppContext.LOCK. isLocked reports true whenever the
 * application is quitting, whatever the flag holds.
 */
package unnamed;

import alterel.app.AlteRelApplication;

/**
 * Lock state.
 */
public class LockState {

    private static boolean locked;
    public static final Object LOCK = AppContext.LOCK;

    public static boolean isLocked() {
        boolean locked;

        if (AlteRelApplication.isQuitting()) {
            locked = true;
        } else {
            synchronized (LOCK) {
                locked = LockState.locked;
            }
        }

        return locked;
    }

    public static void setLocked(boolean locked) {
        synchronized (LOCK) {
            LockState.locked = locked;
        }
    }

}
