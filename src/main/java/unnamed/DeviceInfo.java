/*
 * Reads identifying data about the app package and the device, called from AppContext's static
 * initializers. The version and package getters throw IllegalStateException instead of returning
 * an empty or zero value, while getHostname returns null when it finds no non-loopback name.
 */
package unnamed;

import static unnamed.AppContext.app;
import static unnamed.AppContext.getSystemProperty;
import static unnamed.AppContext.packageManager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public final class DeviceInfo {

  /**
   * Null or empty names and common loopback spellings count as local, IPv4 and IPv6 alike,
   * including the scoped IPv6 form.
   */
  private static boolean isLocalHost (String hostname) {
    return TextUtils.isEmpty(hostname)
     || "localhost".equalsIgnoreCase(hostname)
     || "127.0.0.1".equalsIgnoreCase(hostname)
     || "::1".equalsIgnoreCase(hostname)
     || "::1%1".equalsIgnoreCase(hostname)
     ;
  }

  protected static String getVersionName() {
    try {
      final PackageInfo info = packageManager.getPackageInfo(app.getPackageName(), 0);
      if (info != null) {
        final String versionName = info.versionName;
        if (!TextUtils.isEmpty(versionName)) return versionName;
      }
    } catch (final PackageManager.NameNotFoundException e) {
    }
    throw new IllegalStateException("Unknown Android.VERSION_NAME");
  }

  /**
   * Starts from the net.hostname system property; if that is local, walks the addresses of each
   * interface, taking canonical host names until one is not local. Any exception ends the search
   * with the last name found.
   */
  protected static String getHostname() {
    String name = getSystemProperty("net.hostname");
    if (isLocalHost(name)) {
      try {
        final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        while (isLocalHost(name) && networkInterfaces.hasMoreElements()) {
          final Enumeration<InetAddress> addresses = networkInterfaces.nextElement().getInetAddresses();
          while (isLocalHost(name) && addresses.hasMoreElements()) {
            name = addresses.nextElement().getCanonicalHostName();
          }
        }
      } catch (final Throwable e) {
      }
    }
    // A name that is still local after the search becomes null.
    return isLocalHost(name) ? null : name;
  }

  public static String getPackageName() {
    final ApplicationInfo info = app.getApplicationInfo();
    if (info != null) {
      final String packageName = info.packageName;
      if (!TextUtils.isEmpty(packageName)) return packageName;
    }
    throw new IllegalStateException("Unknown Android.PACKAGE_NAME");
  }

  /**
   * A versionCode of 0 counts as unknown and throws, just like a missing package.
   */
  protected static int getVersionCode() {
    try {
      final PackageInfo info = packageManager.getPackageInfo(app.getPackageName(), 0);
      if (info != null) {
        final int versionCode = info.versionCode;
        if (versionCode != 0) return versionCode;
      }
    } catch (final PackageManager.NameNotFoundException e) {
    }
    throw new IllegalStateException("Unknown Android.VERSION_CODE");
  }

}
