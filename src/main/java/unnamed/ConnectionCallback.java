/*
 * Binder interface whose single callback reports that a connection changed.
 */
package unnamed;

import android.os.IInterface;

public interface ConnectionCallback extends IInterface
{	
	public abstract void notifyChanged();
}
