/*
 * Names the app's navigation states; each constant carries an assignable BaseScreen.
 */
package unnamed;

enum ScreenState {
  INITIAL,
  HELLO,
  PREFERENCES,
  TUNNEL_ADD,
  TUNNEL_SETTINGS,
  TUNNEL_CONNECT,
  TUNNEL_CONNECTING,
  TUNNEL_CONNECTED_STATUS,
  ERROR_STATUS;

  public BaseScreen screen;
}
