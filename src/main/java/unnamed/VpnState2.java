/*
 * Pairs each state id with one shared ConnectionStep2 object and builds, once at class load, the
 * table of events each object accepts. The static block gives every object its own TransitionMap,
 * lets that object's execute() fill it, and stores it in TRANSITIONS under the object. Lookups
 * then need only the state object and TRANSITIONS.
 */
package unnamed;

/**
 * State ids of a VpnConnection. The declaration order is the order ConnectionStep2 sorts by. Each
 * state object is created once here, and TRANSITIONS maps it to the events it accepts, as its
 * execute() fills them in.
 */
public enum VpnState2 {

	INITIAL,
	STARTING,
	TUNNELLING,
	ESTABLISHING,
	DESCRIPTORS,
	PROTECTING,
	CONNECTED,
	ERROR,
	DISCONNECTED,
	ZOMBIE;

	public static final ConnectionStep2 INITIAL_STATE = new InitialState();
	public static final ConnectionStep2 STATE_STARTING = new StartingState();
	public static final ConnectionStep2 STATE_TUNNELLING = new TunnellingState();
	public static final ConnectionStep2 STATE_ESTABLISHING = new EstablishingState();
	public static final ConnectionStep2 STATE_DESCRIPTORS = new DescriptorsState();
	public static final ConnectionStep2 STATE_PROTECTING = new ProtectingState();
	public static final ConnectionStep2 STATE_CONNECTED = new ConnectedState();
	public static final ConnectionStep2 STATE_DISCONNECTED = new DisconnectedState();
	public static final ConnectionStep2 DESTROYED_STATE = new ZombieState();

	/**
	 * Target of DISCONNECT from every active state.
	 */
	public static final ConnectionStep2 FIRST = STATE_DISCONNECTED;

	/**
	 * Target of ERROR from every active state; it moves on to DISCONNECTED by itself.
	 */
	public static final ConnectionStep2 SECOND = new ErrorState();

	/**
	 * This is declared above the static block because static initialisers run in textual order, so
	 * the map exists when the block puts into it.
	 */
	public static final StateActionMap TRANSITIONS = new StateActionMap();

	static {
		// FIRST is the same object as STATE_DISCONNECTED, so it is listed once and gets one map.
		// The ERROR state's object is SECOND.
		ConnectionStep2[] states = { INITIAL_STATE, STATE_STARTING, STATE_TUNNELLING, STATE_ESTABLISHING,
				STATE_DESCRIPTORS, STATE_PROTECTING, STATE_CONNECTED, SECOND, STATE_DISCONNECTED, DESTROYED_STATE };

		for (ConnectionStep2 state : states) {
			TransitionMap map = new TransitionMap();
			state.execute(map);
			TRANSITIONS.put(state, map);
		}
	}
}
