/*
 * Answers UPDATE_NOTIFICATION by showing the shared connecting notification.
 */
package unnamed;

final class DescriptorsUpdateAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.showConnectingNotification( connection);
	}
}
