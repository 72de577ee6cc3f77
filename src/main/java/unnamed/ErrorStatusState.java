/*
 * Navigation state for the error status screen, shown alone on phones and beside the side menu on
 * tablets. BACK keeps the BaseScreen defaults: HELLO on phones, ignored on tablets.
 */
package unnamed;

final class ErrorStatusState extends BaseScreen {

    ErrorStatusState(ScreenState screenstate) {
        super(screenstate);
        screenMap.put(Screen2.HELLO, ScreenState.HELLO);
        screenMap.put(Screen2.PREFERENCES, ScreenState.PREFERENCES);
        screenMap.put(Screen2.TUNNEL_ADD, ScreenState.TUNNEL_ADD);
        screenMap.put(Screen2.TUNNEL_SETTINGS, ScreenState.TUNNEL_SETTINGS);
        screenMap.put(Screen2.TUNNEL_CONNECT, ScreenState.TUNNEL_CONNECT);
        // TUNNEL_DISCONNECT leads to the connect state, while TUNNEL_CONNECTING and
        // TUNNEL_CONNECTED_STATUS have no entry, so ScreenNavigator ignores them from here.
        screenMap.put(Screen2.TUNNEL_DISCONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.ERROR, ScreenState.ERROR_STATUS);
    }

    @Override
    final void show() {
        FragmentNavigator.clearSinglePane();
        FragmentNavigator.showSinglePane(Screen.ERROR_STATUS);
    }

    @Override
    final void showWithSideMenu() {
        FragmentNavigator.clearPanes();
        FragmentNavigator.showLeftPane(Screen.SIDE_MENU);
        FragmentNavigator.showRightPane(Screen.ERROR_STATUS);
    }
}
