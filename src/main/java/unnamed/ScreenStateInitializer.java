/*
 * Creates one BaseScreen per ScreenState when the class is initialized, passing each its own
 * constant and storing it in that constant's screen field. The transition maps hold ScreenState
 * values and ScreenNavigator reads their screen field, so any ScreenState reachable through a map
 * needs an entry here.
 */
package unnamed;

public abstract class ScreenStateInitializer {

    static {
        ScreenState.INITIAL.screen = new HelloOnlyState(ScreenState.INITIAL);
        ScreenState.HELLO.screen = new HelloState(ScreenState.HELLO);
        ScreenState.PREFERENCES.screen = new PreferencesState(ScreenState.PREFERENCES);
        ScreenState.TUNNEL_CONNECT.screen = new TunnelConnectState(ScreenState.TUNNEL_CONNECT);
        ScreenState.TUNNEL_CONNECTED_STATUS.screen = new TunnelConnectedStatusState(ScreenState.TUNNEL_CONNECTED_STATUS);
        ScreenState.TUNNEL_SETTINGS.screen = new SettingsNavigator(ScreenState.TUNNEL_SETTINGS);
        ScreenState.TUNNEL_CONNECTING.screen = new TunnelConnectingState(ScreenState.TUNNEL_CONNECTING);
        ScreenState.ERROR_STATUS.screen = new ErrorStatusState(ScreenState.ERROR_STATUS);
        ScreenState.TUNNEL_ADD.screen = new TunnelAddState(ScreenState.TUNNEL_ADD);
    }
}
