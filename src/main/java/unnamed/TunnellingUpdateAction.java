/*
 * Answers UPDATE_NOTIFICATION while tunnelling by showing the connecting notification.
 */
package unnamed;

final class TunnellingUpdateAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.showConnectingNotification( connection);
	}
}
