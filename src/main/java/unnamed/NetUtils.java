/*
 * Network helpers for hosts, IPv4 text, ports, Wi-Fi, the gateway entry of the ARP table and DNS
 * caching; host checks run on the host part from UrlUtils.getHost, so full URLs are accepted.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.security.Security;

public final class NetUtils
{
  /**
   *  0.0.0.0
   *  0.0.0 
   *  0.0 
   *  0
   *  http://0.0.0.0
   */
  public static boolean isEmpty(final String url) {
    final boolean result;
    final String host = UrlUtils.getHost(url);
    
    if (TextUtils.isEmpty(host)) {
      result = true;
    }
    
    else if ("0.0.0.0".equals(host)) {
      result = true;
    }    

    else if ("0.0.0".equals(host)) {
      result = true;
    }    

    else if ("0.0".equals(host)) {
      result = true;
    }    

    else if ("0".equals(host)) {
      result = true;
    }  
    
    else {
      result = false;
    }
    
    return result;
  }  
  
  public static boolean isIpv4(final String value) {
    final boolean result;
    
    boolean iresult = false;
    if (!TextUtils.isEmpty(value)) {
      try {
        String[] sa = value.split("\\.");
        if (4 <= sa.length) {
          int id = Integer.parseInt(sa[0]);
          if (id < 0 || 255 < id) {
            return iresult;
          }
          
          id = Integer.parseInt(sa[1]);
          if (id < 0 || 255 < id) {
            return iresult;
          }
  
          id = Integer.parseInt(sa[2]);
          if (id < 0 || 255 < id) {
            return iresult;
          }
  
          id = Integer.parseInt(sa[3]);
          if (id < 0 || 255 < id) {
            return iresult;
          }
        }

        if (4 == sa.length) {
          iresult = true;
        }
      }
      catch (NumberFormatException e) {
      }
      catch (Exception e) {
      }
    }
    
    result = iresult;  
    return result;
  }
  
  public static boolean isValidPort(final String value) {
    boolean result = false;

    try {
      final int port = Integer.parseInt(value);
      // Only 1 through 65535 count; "0", non-numeric text and null all give false.
      if (port > 0 && port <= 65535) {
        result = true;
      }  
    }
    catch (NumberFormatException e) {
    }
    catch (Exception e) {
    }
    
    return result;
  }
  
  public static boolean enableWifi() {
    boolean result;
    
    try {
      AppContext.wifiManager.setWifiEnabled(true);
      // true only means the call finished without a SecurityException.
      result = true;
    }
    catch (SecurityException e) {
      result = false;
    }  
    
    return result;
  }
  
  public static InetAddress getGatewayAddress() 
  {
    String data = null;
    try {
      // Each /proc/net/arp row starts with an IP address followed by a space; the first row ending
      // in " wlan0" supplies that address.
      final FileReader arpReader = new FileReader("/proc/net/arp");
      final BufferedReader reader = new BufferedReader(arpReader);
      for (;;) {
        final String text = reader.readLine();
        if (text == null) {
          break;
        }  

        if (!text.endsWith(" wlan0")) {
          continue;
        }  

        final int idx = text.indexOf(' ');
        if (idx > 0) {
          data = text.substring(0, idx);
          break;
        }  
      }  

      reader.close();
      arpReader.close();
    }
    catch (IOException e) {
    }  
    
    // If no row matched or reading failed, data is still null when handed to resolveHost.
    return IpAddresses.resolveHost(data);
  }
  
  public static void disableDnsCache() 
  {
    // Both the system and security forms of each TTL are set to 0, disabling positive and negative
    // caching of InetAddress lookups, before the platform cache is flushed.
    System.setProperty("networkaddress.cache.ttl", "0");
    System.setProperty("networkaddress.cache.negative.ttl" , "0");
    Security.setProperty("networkaddress.cache.ttl", "0");
    Security.setProperty("networkaddress.cache.negative.ttl", "0");
    
    NetManager.flushDefaultDnsCache();
  }
}
