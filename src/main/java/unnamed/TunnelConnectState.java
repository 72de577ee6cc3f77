/*
 * Navigation state for the connect screen, shown alone on phones and beside the side menu on
 * tablets. Unlike the hello and preference states, its map also accepts TUNNEL_CONNECTING and
 * TUNNEL_CONNECTED, so it can move on to the connecting and connected-status states.
 */
package unnamed;

final class TunnelConnectState extends BaseScreen {

    TunnelConnectState(ScreenState screenstate) {
        super(screenstate);
        screenMap.put(Screen2.HELLO, ScreenState.HELLO);
        screenMap.put(Screen2.PREFERENCES, ScreenState.PREFERENCES);
        screenMap.put(Screen2.TUNNEL_ADD, ScreenState.TUNNEL_ADD);
        screenMap.put(Screen2.TUNNEL_SETTINGS, ScreenState.TUNNEL_SETTINGS);
        screenMap.put(Screen2.TUNNEL_CONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.TUNNEL_CONNECTING, ScreenState.TUNNEL_CONNECTING);
        // TUNNEL_CONNECTED and TUNNEL_CONNECTED_STATUS both lead to the connected-status state.
        screenMap.put(Screen2.TUNNEL_CONNECTED, ScreenState.TUNNEL_CONNECTED_STATUS);
        screenMap.put(Screen2.TUNNEL_CONNECTED_STATUS, ScreenState.TUNNEL_CONNECTED_STATUS);
        screenMap.put(Screen2.TUNNEL_DISCONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.ERROR, ScreenState.ERROR_STATUS);
    }

    /**
     * BACK on both layouts goes to StateResolver.resolveSideState(), and a null result leaves the
     * state unchanged.
     */
    @Override
    final Screen2 getAlternateScreen() {
        return StateResolver.resolveSideState();
    }

    @Override
    final Screen2 getDefaultScreen() {
        return StateResolver.resolveSideState();
    }

    @Override
    final void show() {
        FragmentNavigator.clearSinglePane();
        FragmentNavigator.showSinglePane(Screen.TUNNEL_CONNECT);
    }

    @Override
    final void showWithSideMenu() {
        FragmentNavigator.clearPanes();
        FragmentNavigator.showLeftPane(Screen.SIDE_MENU);
        FragmentNavigator.showRightPane(Screen.TUNNEL_CONNECT);
    }
}
