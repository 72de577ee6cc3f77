/*
 * Navigation requests. navigate() forwards a request to ScreenNavigator only when the given
 * controller is the same object as AppConstants.appInstance, and otherwise drops it.
 */
package unnamed;

public enum Screen2 {

    BACK, HELLO, PREFERENCES, TUNNEL_ADD, TUNNEL_SETTINGS, TUNNEL_CONNECT, 
    TUNNEL_CONNECTING, TUNNEL_CONNECTED, TUNNEL_CONNECTED_STATUS, 
    TUNNEL_DISCONNECT, ERROR;

    public final void navigate(TunnelController tunnelController) {
        if (AppConstants.appInstance == tunnelController)
            ScreenNavigator.navigateTo(this);
    }
}
