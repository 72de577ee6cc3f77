/*
 * Navigation state for the hello screen. On phones show() fills the single pane with the side
 * menu, while on tablets the menu sits left of the hello pane. BACK keeps the BaseScreen defaults:
 * HELLO on phones, ignored on tablets.
 */
package unnamed;

final class HelloState extends BaseScreen {

    HelloState(ScreenState screenstate) {
        super(screenstate);
        screenMap.put(Screen2.HELLO, ScreenState.HELLO);
        screenMap.put(Screen2.PREFERENCES, ScreenState.PREFERENCES);
        screenMap.put(Screen2.TUNNEL_ADD, ScreenState.TUNNEL_ADD);
        screenMap.put(Screen2.TUNNEL_SETTINGS, ScreenState.TUNNEL_SETTINGS);
        screenMap.put(Screen2.TUNNEL_CONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.TUNNEL_CONNECTED_STATUS, ScreenState.TUNNEL_CONNECTED_STATUS);
        // TUNNEL_DISCONNECT maps to the connect state, while TUNNEL_CONNECTING and
        // TUNNEL_CONNECTED have no entry and are ignored.
        screenMap.put(Screen2.TUNNEL_DISCONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.ERROR, ScreenState.ERROR_STATUS);
    }

    @Override
    final void show() {
        FragmentNavigator.clearSinglePane();
        FragmentNavigator.showSinglePane(Screen.SIDE_MENU);
    }

    @Override
    final void showWithSideMenu() {
        FragmentNavigator.clearPanes();
        FragmentNavigator.showLeftPane(Screen.SIDE_MENU);
        FragmentNavigator.showRightPane(Screen.HELLO);
    }
}
