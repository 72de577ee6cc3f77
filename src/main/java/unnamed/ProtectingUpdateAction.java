package unnamed;

final class ProtectingUpdateAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.showConnectingNotification( connection);
	}
}
