/*
 * Answers UPDATE_NOTIFICATION while establishing by showing the connecting notification.
 */
package unnamed;

final class EstablishingUpdateAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.showConnectingNotification( connection);
	}
}
