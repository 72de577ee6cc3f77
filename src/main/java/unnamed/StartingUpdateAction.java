/*
 * Answers UPDATE_NOTIFICATION while starting by showing the connecting notification.
 */
package unnamed;

final class StartingUpdateAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.showConnectingNotification( connection);
	}
}
