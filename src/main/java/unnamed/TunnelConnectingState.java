/*
 * Navigation state shown while a tunnel connects, alone on phones and beside the side menu on
 * tablets. Its map matches TunnelConnectState's, so any connect-flow request can leave it,
 * including another TUNNEL_CONNECTING, which shows the same state again.
 */
package unnamed;

final class TunnelConnectingState extends BaseScreen {

    TunnelConnectingState(ScreenState screenstate) {
        super(screenstate);
        screenMap.put(Screen2.HELLO, ScreenState.HELLO);
        screenMap.put(Screen2.PREFERENCES, ScreenState.PREFERENCES);
        screenMap.put(Screen2.TUNNEL_ADD, ScreenState.TUNNEL_ADD);
        screenMap.put(Screen2.TUNNEL_SETTINGS, ScreenState.TUNNEL_SETTINGS);
        screenMap.put(Screen2.TUNNEL_CONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.TUNNEL_CONNECTING, ScreenState.TUNNEL_CONNECTING);
        screenMap.put(Screen2.TUNNEL_CONNECTED, ScreenState.TUNNEL_CONNECTED_STATUS);
        screenMap.put(Screen2.TUNNEL_CONNECTED_STATUS, ScreenState.TUNNEL_CONNECTED_STATUS);
        // A disconnect request moves back to the connect state.
        screenMap.put(Screen2.TUNNEL_DISCONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.ERROR, ScreenState.ERROR_STATUS);
    }

    /**
     * Both BACK targets are null, so BACK is ignored on phones and tablets while in this state.
     */
    @Override
    final Screen2 getAlternateScreen() {
        return null;
    }

    @Override
    final Screen2 getDefaultScreen() {
        return null;
    }

    @Override
    final void show() {
        FragmentNavigator.clearSinglePane();
        FragmentNavigator.showSinglePane(Screen.TUNNEL_CONNECTING);
    }

    @Override
    final void showWithSideMenu() {
        FragmentNavigator.clearPanes();
        FragmentNavigator.showLeftPane(Screen.SIDE_MENU);
        FragmentNavigator.showRightPane(Screen.TUNNEL_CONNECTING);
    }
}
