/*
 * Navigation handler for the tunnel-settings state. It maps Screen2 targets to ScreenState values
 * and picks the settings screen to show from the current profile's type. show uses a single pane,
 * while showWithSideMenu puts the side menu on the left and the settings on the right. For IPsec
 * and SSL profiles the screen stored in tunnelConfig is reused only when it belongs to that
 * profile type; otherwise that type's main settings screen is shown.
 */
package unnamed;

final class SettingsNavigator extends BaseScreen {
  SettingsNavigator(ScreenState screenState) {
    super(screenState);

    screenMap.put(Screen2.HELLO, ScreenState.HELLO);
    screenMap.put(Screen2.PREFERENCES, ScreenState.PREFERENCES);
    screenMap.put(Screen2.TUNNEL_ADD, ScreenState.TUNNEL_ADD);
    screenMap.put(Screen2.TUNNEL_SETTINGS, ScreenState.TUNNEL_SETTINGS);
    screenMap.put(Screen2.TUNNEL_CONNECT, ScreenState.TUNNEL_CONNECT);
    screenMap.put(Screen2.TUNNEL_CONNECTED_STATUS, ScreenState.TUNNEL_CONNECTED_STATUS);
    // Disconnect leads to the same state as connect.
    screenMap.put(Screen2.TUNNEL_DISCONNECT, ScreenState.TUNNEL_CONNECT);

    screenMap.put(Screen2.ERROR, ScreenState.ERROR_STATUS);
  }

  /**
   * The IPsec sub-screens that a stored tunnelConfig may resume to.
   */
  private static boolean isIpsecScreen(Screen screen) {
    return screen == Screen.TUNNEL_SETTINGS_IPSEC ||
        screen == Screen.TUNNEL_SETTINGS_IPSEC_SERVER ||
        screen == Screen.TUNNEL_SETTINGS_IPSEC_PHASE_ONE ||
        screen == Screen.TUNNEL_SETTINGS_IPSEC_PHASE_TWO ||
        screen == Screen.TUNNEL_SETTINGS_IPSEC_XAUTH;
  }

  private static boolean isSslScreen(Screen screen) {
    return screen == Screen.TUNNEL_SETTINGS_SSL;
  }

  @Override
  final Screen2 getDefaultScreen() {
    // Default and alternate targets both come from StateResolver, so they are the same.
    return StateResolver.resolveCurrentState();
  }

  @Override
  final Screen2 getAlternateScreen() {
    return StateResolver.resolveCurrentState();
  }

  @Override
  final void show() {
    StoredVpnProfile profile = AppConstants.appInstance.currentProfile;
    // The pane is cleared first, so a profile type matched by no branch below leaves it empty.
    FragmentNavigator.clearSinglePane();
    if (profile.type == ProfileType.IPSEC) {
      Screen currentScreen = AppConstants.appInstance.tunnelConfig;
      // E.g. a tunnelConfig of TUNNEL_SETTINGS_IPSEC_XAUTH is kept, while WEBFILTER_SETTINGS falls
      // back to TUNNEL_SETTINGS_IPSEC.
      if (isIpsecScreen(currentScreen)) {
        FragmentNavigator.showSinglePane(currentScreen);
      } else {
        FragmentNavigator.showSinglePane(Screen.TUNNEL_SETTINGS_IPSEC);
      }
    } else if (profile.type == ProfileType.SSL) {
      Screen currentScreen = AppConstants.appInstance.tunnelConfig;
      if (isSslScreen(currentScreen)) {
        FragmentNavigator.showSinglePane(currentScreen);
      } else {
        FragmentNavigator.showSinglePane(Screen.TUNNEL_SETTINGS_SSL);
      }
    } else if (profile.type == ProfileType.WEBFILTER) {
      FragmentNavigator.showSinglePane(Screen.WEBFILTER_SETTINGS);
    } else if (profile.type == ProfileType.ENDPOINT) {
      FragmentNavigator.showSinglePane(Screen.ENDPOINT_SETTINGS);
    }
  }

  @Override
  final void showWithSideMenu() {
    StoredVpnProfile profile = AppConstants.appInstance.currentProfile;
    // Same choice as show, but an unmatched profile type shows only the side menu.
    FragmentNavigator.clearPanes();
    FragmentNavigator.showLeftPane(Screen.SIDE_MENU);
    if (profile.type == ProfileType.IPSEC) {
      Screen currentScreen = AppConstants.appInstance.tunnelConfig;
      if (isIpsecScreen(currentScreen)) {
        FragmentNavigator.showRightPane(currentScreen);
      } else {
        FragmentNavigator.showRightPane(Screen.TUNNEL_SETTINGS_IPSEC);
      }
    } else if (profile.type == ProfileType.SSL) {
      Screen currentScreen = AppConstants.appInstance.tunnelConfig;
      if (isSslScreen(currentScreen)) {
        FragmentNavigator.showRightPane(currentScreen);
      } else {
        FragmentNavigator.showRightPane(Screen.TUNNEL_SETTINGS_SSL);
      }
    } else if (profile.type == ProfileType.WEBFILTER) {
      FragmentNavigator.showRightPane(Screen.WEBFILTER_SETTINGS);
    } else if (profile.type == ProfileType.ENDPOINT) {
      FragmentNavigator.showRightPane(Screen.ENDPOINT_SETTINGS);
    }
  }
}
