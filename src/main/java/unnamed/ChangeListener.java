/*
 * Single-method callback that receives a VpnConnection through onUpdate.
 */
package unnamed;

public interface ChangeListener {

	void onUpdate(VpnConnection vpnc);

}
