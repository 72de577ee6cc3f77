/*
 * Binder interface delivering a Status result plus connect and disconnect notifications.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onResult(Status status);

    void onConnected();

    void onDisconnected();
}
