/*
 * Navigation state for the connected-status screen, whose pane depends on the current profile's
 * type. IPSEC and SSL share the tunnel status pane, WEBFILTER and ENDPOINT have their own, and
 * other types fall back to hello. The transition map matches TunnelConnectState's. BACK is ignored
 * on tablets and leads to HELLO on phones for the four listed types.
 */
package unnamed;

final class TunnelConnectedStatusState extends BaseScreen {

    TunnelConnectedStatusState(ScreenState screenstate) {
        super(screenstate);
        screenMap.put(Screen2.HELLO, ScreenState.HELLO);
        screenMap.put(Screen2.PREFERENCES, ScreenState.PREFERENCES);
        screenMap.put(Screen2.TUNNEL_ADD, ScreenState.TUNNEL_ADD);
        screenMap.put(Screen2.TUNNEL_SETTINGS, ScreenState.TUNNEL_SETTINGS);
        screenMap.put(Screen2.TUNNEL_CONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.TUNNEL_CONNECTING, ScreenState.TUNNEL_CONNECTING);
        screenMap.put(Screen2.TUNNEL_CONNECTED, ScreenState.TUNNEL_CONNECTED_STATUS);
        screenMap.put(Screen2.TUNNEL_CONNECTED_STATUS, ScreenState.TUNNEL_CONNECTED_STATUS);
        screenMap.put(Screen2.TUNNEL_DISCONNECT, ScreenState.TUNNEL_CONNECT);
        screenMap.put(Screen2.ERROR, ScreenState.ERROR_STATUS);
    }

    /**
     * Null makes BACK do nothing on tablets, where the side menu stays visible.
     */
    @Override
    final Screen2 getAlternateScreen() {
        return null;
    }

    @Override
    final Screen2 getDefaultScreen() {
        // Without a current profile, or for a type outside the four listed, BACK on phones returns
        // null and is ignored.
        StoredVpnProfile tunnelController = AppConstants.appInstance.currentProfile;
        if (tunnelController != null)
            switch (tunnelController.type) {
            case IPSEC:
            case SSL:
            case WEBFILTER:
            case ENDPOINT:
                return Screen2.HELLO;
            default:
                break;
            }
        return null;
    }

    @Override
    final void show() {
        // currentProfile is read here without a null check, so a profile must be set before this
        // state is shown.
        StoredVpnProfile tunnelController = AppConstants.appInstance.currentProfile;
        FragmentNavigator.clearSinglePane();
        // For example, a WEBFILTER profile gets WEBFILTER_STATUS, and a type not listed gets
        // HELLO.
        if (tunnelController.type == ProfileType.IPSEC)
            FragmentNavigator.showSinglePane(Screen.TUNNEL_CONNECTED_STATUS);
        else if (tunnelController.type == ProfileType.SSL)
            FragmentNavigator.showSinglePane(Screen.TUNNEL_CONNECTED_STATUS);
        else if (tunnelController.type == ProfileType.WEBFILTER)
            FragmentNavigator.showSinglePane(Screen.WEBFILTER_STATUS);
        else if (tunnelController.type == ProfileType.ENDPOINT)
            FragmentNavigator.showSinglePane(Screen.ENDPOINT_STATUS);
        else
            FragmentNavigator.showSinglePane(Screen.HELLO);
    }

    @Override
    final void showWithSideMenu() {
        // Makes the same selection as show(), placed in the right pane next to the side menu, and
        // also needs a current profile.
        StoredVpnProfile tunnelController = AppConstants.appInstance.currentProfile;
        FragmentNavigator.clearPanes();
        FragmentNavigator.showLeftPane(Screen.SIDE_MENU);
        if (tunnelController.type == ProfileType.IPSEC)
            FragmentNavigator.showRightPane(Screen.TUNNEL_CONNECTED_STATUS);
        else if (tunnelController.type == ProfileType.SSL)
            FragmentNavigator.showRightPane(Screen.TUNNEL_CONNECTED_STATUS);
        else if (tunnelController.type == ProfileType.WEBFILTER)
            FragmentNavigator.showRightPane(Screen.WEBFILTER_STATUS);
        else if (tunnelController.type == ProfileType.ENDPOINT)
            FragmentNavigator.showRightPane(Screen.ENDPOINT_STATUS);
        else
            FragmentNavigator.showRightPane(Screen.HELLO);
    }
}
