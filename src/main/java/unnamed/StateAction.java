/*
 * A transition handler, run with the connection when a step receives its matching event.
 */
package unnamed;

public interface StateAction {
	
	void apply( VpnConnection connection);
	
}
