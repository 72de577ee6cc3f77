/*
 * Looks up the "network_management" system service once at class load, leaving null on any
 * failure, and exposes a reflective call to its flushDefaultDnsCache method.
 */
package unnamed;

import android.os.IBinder;
import android.os.INetworkManagementService;
import android.os.ServiceManager;

public final class NetManager
{
  private static final Object service = fetchService();
  
  private static Object fetchService()
  { 
    Object result = null;
  
    try {
      IBinder getService = ServiceManager.getService("network_management");
      if (getService != null) {
        result = INetworkManagementService.Stub.asInterface(getService);
      }
    }
    catch (Throwable e) {
    }
    
    return result;
  }
  
  public static void flushDefaultDnsCache()
  {
    if (service != null) {
      final Object obj = service;
      try { 
        // Every exception is swallowed, so a missing method or a denied permission leaves the call
        // a silent no-op.
        obj.getClass().getMethod("flushDefaultDnsCache").invoke(obj);
      }
      catch (SecurityException e) {
      }
      catch (Throwable e) {
      }
    }
  }
}
