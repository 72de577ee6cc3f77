/*
 * A sorted map, in enum order, from each event to the action a step runs for it.
 */
package unnamed;

import java.util.TreeMap;

public final class TransitionMap extends TreeMap<VpnState, StateAction> {
	
}
