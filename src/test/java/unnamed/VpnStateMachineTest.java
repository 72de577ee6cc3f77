/*
 * Checks the connection state machine from two sides. takenIn reads each event's own list of
 * states together with the VpnState2.TRANSITIONS table. The other tests dispatch events on a real
 * VpnConnection and check the state it ends in. Every test runs after a full app launch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import alterel.AppDriver;
import alterel.AppTestRunner;
import java.util.EnumSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The connection's state machine: which events each state takes, and where errors and ends lead. */
@RunWith(AppTestRunner.class)
public class VpnStateMachineTest {
    /**
     * Each ConnectionStep2 carries its VpnState2 as priority. The array covers active, ended and
     * destroyed states, so takenIn can show that an event is refused outside its own states.
     */
    private static final ConnectionStep2[] STATES = {VpnState2.INITIAL_STATE, VpnState2.STATE_STARTING,
        VpnState2.STATE_TUNNELLING, VpnState2.STATE_ESTABLISHING, VpnState2.STATE_DESCRIPTORS, VpnState2.STATE_PROTECTING,
        VpnState2.STATE_CONNECTED, VpnState2.SECOND, VpnState2.STATE_DISCONNECTED, VpnState2.DESTROYED_STATE};

    /** The app has started, as before any tunnel connects. */
    @Before
    public void appStarted() {
        new AppDriver().grantPermissions().launch();
    }

    private static Set<VpnState2> takenIn(VpnState event) {
        Set<VpnState2> states = EnumSet.noneOf(VpnState2.class);
        for (ConnectionStep2 state : STATES) {
            // A state counts only when both tables agree: the event's transitions must list it,
            // and TRANSITIONS must give a handler for that state and event. A mismatch in either
            // table drops the state from the set.
            if (event.transitions.contains(state.priority) && VpnState2.TRANSITIONS.get(state).get(event) != null) {
                states.add(state.priority);
            }
        }
        return states;
    }

    @Test
    public void eachEventIsTakenInItsStatesOnly() {
        // EnumSet.range includes both ends in declaration order, so this is every state declared
        // from INITIAL to CONNECTED.
        EnumSet<VpnState2> active = EnumSet.range(VpnState2.INITIAL, VpnState2.CONNECTED);
        assertEquals(EnumSet.of(VpnState2.INITIAL), takenIn(VpnState.START));
        assertEquals(EnumSet.of(VpnState2.STARTING), takenIn(VpnState.STARTED));
        assertEquals(EnumSet.of(VpnState2.TUNNELLING), takenIn(VpnState.TUNNEL_READY));
        assertEquals(EnumSet.of(VpnState2.ESTABLISHING), takenIn(VpnState.ESTABLISHED));
        assertEquals(EnumSet.of(VpnState2.DESCRIPTORS), takenIn(VpnState.PROTECT));
        assertEquals(EnumSet.of(VpnState2.PROTECTING), takenIn(VpnState.PROTECTED));
        // Notification updates are taken only while starting and tunnelling, not once the tunnel
        // is established.
        assertEquals(EnumSet.of(VpnState2.STARTING, VpnState2.TUNNELLING), takenIn(VpnState.UPDATE_NOTIFICATION));
        assertEquals(active, takenIn(VpnState.ERROR));
        // a connection that failed or ended is past both
        assertEquals(active, takenIn(VpnState.DISCONNECT));
    }

    private static VpnConnection connection() {
        StoredVpnProfile profile = SslVpnSettings.saveProfileCredentials("Lab", "gw.example", "443", "bob", null, ProfileSource.USER);
        return new VpnConnection(AppConstants.appInstance, profile, null, null, null);
    }

    @Test
    public void anErrorEndsDisconnectedWithItsMessage() {
        VpnConnection connection = connection();
        // Recording an error on a fresh connection is expected to move it straight to DISCONNECTED
        // and to keep the resource id.
        connection.setErrorResource(ResourceIds2.ssltunnel_sslconnfailed);
        assertEquals(VpnState2.DISCONNECTED, connection.getState());
        assertEquals(ResourceIds2.ssltunnel_sslconnfailed, connection.lastErrorResId);
        // Neither a second ERROR nor START is taken in DISCONNECTED, so the state stays where it
        // is.
        connection.dispatchEvent(VpnState.ERROR);
        connection.dispatchEvent(VpnState.START);
        assertEquals(VpnState2.DISCONNECTED, connection.getState());
    }

    @Test
    public void aDestroyedConnectionTakesNoEvent() {
        VpnConnection connection = connection();
        connection.dispatchEvent(VpnState.DISCONNECT);
        assertEquals(VpnState2.DISCONNECTED, connection.getState());
        // Destroying the connection after the disconnect leaves it ZOMBIE, and no event, START
        // included, moves it from there.
        connection.performDestroy();
        for (VpnState event : VpnState.values()) {
            connection.dispatchEvent(event);
            assertEquals(VpnState2.ZOMBIE, connection.getState());
        }
    }
}
