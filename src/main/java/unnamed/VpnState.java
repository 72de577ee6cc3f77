/*
 * Events that drive the connection, each listing the steps that accept it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;

public enum VpnState {
	
	/**
	 * Each success event names the single step it completes, from START in INITIAL to PROTECTED in
	 * PROTECTING, forming the chain to CONNECTED.
	 */
	START( VpnState2.INITIAL),
	
	STARTED( VpnState2.STARTING),
	
	TUNNEL_READY( VpnState2.TUNNELLING),
	
	ESTABLISHED( VpnState2.ESTABLISHING),
	
	PROTECT( VpnState2.DESCRIPTORS),
	
	PROTECTED( VpnState2.PROTECTING),
	
	UPDATE_NOTIFICATION( VpnState2.STARTING,
			VpnState2.TUNNELLING),

	ERROR( VpnState2.INITIAL,
			VpnState2.STARTING,
			VpnState2.TUNNELLING,
			VpnState2.ESTABLISHING,
			VpnState2.DESCRIPTORS,
			VpnState2.PROTECTING,
			VpnState2.CONNECTED),

	DISCONNECT( VpnState2.INITIAL,
			VpnState2.STARTING,
			VpnState2.TUNNELLING,
			VpnState2.ESTABLISHING,
			VpnState2.DESCRIPTORS,
			VpnState2.PROTECTING,
			VpnState2.CONNECTED,
			VpnState2.ERROR);

	/**
	 * Filled in the constructor from the varargs list, so ERROR holds seven steps and DISCONNECT
	 * holds eight.
	 */
	public final HashSet transitions;

	VpnState( VpnState2... notifications){
		transitions = new HashSet();
		Collections.addAll( this.transitions, notifications);
	}
}
