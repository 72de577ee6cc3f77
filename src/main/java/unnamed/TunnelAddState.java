/*
 * Navigation state for the add-tunnel screen, shown alone on phones and beside the side menu on
 * tablets. Its map has no TUNNEL_ADD entry, so a repeated add request is ignored. BACK on either
 * layout goes to StateResolver.resolveSideState(), and a null result means no move.
 */
package unnamed;

final class TunnelAddState extends BaseScreen {

    TunnelAddState(ScreenState screenstate) {
        super(screenstate);
        screenMap.put(Screen2.HELLO, ScreenState.HELLO);
        screenMap.put(Screen2.PREFERENCES, ScreenState.PREFERENCES);
        screenMap.put(Screen2.TUNNEL_SETTINGS, ScreenState.TUNNEL_SETTINGS);
        screenMap.put(Screen2.TUNNEL_CONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.TUNNEL_CONNECTED_STATUS, ScreenState.TUNNEL_CONNECTED_STATUS);
        // A disconnect request returns to the connect state.
        screenMap.put(Screen2.TUNNEL_DISCONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.ERROR, ScreenState.ERROR_STATUS);
    }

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
        FragmentNavigator.showSinglePane(Screen.TUNNEL_ADD);
    }

    @Override
    final void showWithSideMenu() {
        FragmentNavigator.clearPanes();
        FragmentNavigator.showLeftPane(Screen.SIDE_MENU);
        FragmentNavigator.showRightPane(Screen.TUNNEL_ADD);
    }
}
