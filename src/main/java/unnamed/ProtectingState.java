/*
 * Protecting step: it takes the socket descriptor stored by the descriptor step and queues a
 * ProtectSocketStep for its number. When there is none, it raises PROTECTED at once. Leaving the
 * step stops DescriptorSocketServer.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

final class ProtectingState extends ConnectionStep2 {
	public ProtectingState(){
		super( VpnState2.PROTECTING);
	}

	@Override
	protected final void execute( TransitionMap transitions){
		transitions.put( VpnState.ERROR, new ProtectingErrorAction());
		transitions.put( VpnState.PROTECTED, new ProtectingProtectedAction());
		transitions.put( VpnState.UPDATE_NOTIFICATION, new ProtectingUpdateAction());
		transitions.put( VpnState.DISCONNECT, new ProtectingDisconnectAction());
	}

	@Override
	public final void onStart( VpnConnection connection){
		ParcelFileDescriptor socketDescriptor;

		// The descriptor is copied under LOCK, which DescriptorsState holds while writing it, and
		// the copy is then used outside the lock.
		synchronized( connection.LOCK){
			socketDescriptor = connection.socketDescriptor;
		}

		if( socketDescriptor != null){
			int fd = socketDescriptor.getFd();

			ProtectSocketStep protectSocketStep = new ProtectSocketStep( connection, fd);

			connection.enqueue( protectSocketStep);

		} else {
			connection.dispatchEvent( VpnState.PROTECTED);
		}
	}

	@Override
	public final void onStop( VpnConnection connection){
		StoredVpnProfile profile = connection.profile;

		// This stops the descriptor server that the descriptor and establishing steps read from.
		DescriptorSocketServer.stop();
	}
}
