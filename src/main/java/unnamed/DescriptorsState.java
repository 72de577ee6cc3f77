/*
 * Descriptor step: for IPSEC and SSL profiles it hands a file descriptor to
 * DescriptorSocketServer, reads one back into connection.socketDescriptor, and then raises
 * PROTECT. The other listed profile types raise PROTECT at once.
 */
package unnamed;

import java.io.IOException;

final class DescriptorsState extends ConnectionStep2 {
	
	public DescriptorsState(){
		super( VpnState2.DESCRIPTORS);
	}

	@Override
	protected final void execute( TransitionMap transitions){
		transitions.put( VpnState.ERROR, new DescriptorsErrorAction());
		transitions.put( VpnState.PROTECT, new DescriptorsProtectAction());
		transitions.put( VpnState.UPDATE_NOTIFICATION, new DescriptorsUpdateAction());
		transitions.put( VpnState.DISCONNECT, new DescriptorsDisconnectAction());
	}

	@Override
	public final void onStart( VpnConnection connection){
		switch( connection.profile.type){
			case IPSEC:
			case SSL:
				try {
					// The exchange runs under LOCK, the same lock ProtectingState takes to read
					// socketDescriptor.
					synchronized( connection.LOCK){
						// When a web-filter descriptor is set, it is sent in place of the tunnel
						// descriptor.
						if( connection.webFilterDescriptor != null) {
							DescriptorSocketServer.sendDescriptor( connection.webFilterDescriptor);

						}
						else {
							DescriptorSocketServer.sendDescriptor( connection.tunnelDescriptor);
						}

						connection.socketDescriptor = DescriptorSocketServer.receiveDescriptor();
					}

					// A null result, or a descriptor number of 0 or less, counts as failure and
					// shows the socket error instead of raising PROTECT.
					if( connection.socketDescriptor != null && connection.socketDescriptor.getFd() > 0){
						connection.dispatchEvent( VpnState.PROTECT);

						break;
					}

					connection.showErrorResource( ResourceIds2.notification_could_not_setup_socket_msg);

				} catch( IOException exc){
					// An I/O failure during the exchange shows the same socket error.
					connection.showErrorResource( ResourceIds2.notification_could_not_setup_socket_msg);
				}

				break;
			case DELETED:
			case ENDPOINT:
			case UNKNOWN:
			case WEBFILTER:
				// No descriptor is exchanged for these types.
				connection.dispatchEvent( VpnState.PROTECT);

				break;
			default:
				break;
		}
	}
}
