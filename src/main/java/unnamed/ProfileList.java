/*
 * Raw ArrayList of profile entries, starting with room for ten.
 */
package unnamed;

import java.util.ArrayList;

final class ProfileList extends ArrayList {
    ProfileList() {
        super(10);
    }
}
