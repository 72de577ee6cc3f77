/*
 * A sorted map from each step to its event table, so its keys must be comparable.
 */
package unnamed;

import java.util.TreeMap;

public final class StateActionMap extends TreeMap<ConnectionStep2, TransitionMap> {

}
