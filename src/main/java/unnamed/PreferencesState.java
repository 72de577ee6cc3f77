/*
 * Navigation state for the preference screens. The page it shows depends on the app instance's
 * tunnelConfig, and BACK on both layouts goes wherever StateResolver.resolveCurrentState() points.
 */
package unnamed;

final class PreferencesState extends BaseScreen {

    PreferencesState(ScreenState screenstate) {
        super(screenstate);
        screenMap.put(Screen2.HELLO, ScreenState.HELLO);
        screenMap.put(Screen2.PREFERENCES, ScreenState.PREFERENCES);
        screenMap.put(Screen2.TUNNEL_ADD, ScreenState.TUNNEL_ADD);
        screenMap.put(Screen2.TUNNEL_SETTINGS, ScreenState.TUNNEL_SETTINGS);
        screenMap.put(Screen2.TUNNEL_CONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.TUNNEL_CONNECTED_STATUS, ScreenState.TUNNEL_CONNECTED_STATUS);
        screenMap.put(Screen2.TUNNEL_DISCONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.ERROR, ScreenState.ERROR_STATUS);
    }

    /**
     * Tablets and phones share the same BACK target, and a null result from the resolver leaves
     * the current state unchanged.
     */
    @Override
    final Screen2 getAlternateScreen() {
        return StateResolver.resolveCurrentState();
    }

    @Override
    final Screen2 getDefaultScreen() {
        return StateResolver.resolveCurrentState();
    }

    @Override
    final void show() {
        FragmentNavigator.clearSinglePane();
        // Only an exact match with PREFERENCE_ADVANCE_SETTINGS shows the advanced page, so any
        // other tunnelConfig value, null included, shows the standard settings page.
        if (AppConstants.appInstance.tunnelConfig == Screen.PREFERENCE_ADVANCE_SETTINGS)
            FragmentNavigator.showSinglePane(Screen.PREFERENCE_ADVANCE_SETTINGS);
        else
            FragmentNavigator.showSinglePane(Screen.PREFERENCE_SETTINGS);
    }

    @Override
    final void showWithSideMenu() {
        FragmentNavigator.clearPanes();
        FragmentNavigator.showLeftPane(Screen.SIDE_MENU);
        // Makes the same choice as show(), but in the right pane beside the side menu.
        if (AppConstants.appInstance.tunnelConfig == Screen.PREFERENCE_ADVANCE_SETTINGS) {
            FragmentNavigator.showRightPane(Screen.PREFERENCE_ADVANCE_SETTINGS);
        } else {
            FragmentNavigator.showRightPane(Screen.PREFERENCE_SETTINGS);
        }
    }
}
