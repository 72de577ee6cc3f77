/*
 * Converts between host strings, raw ints and InetAddress values, favouring IPv4 results; each
 * lookup swallows its exceptions and returns null instead.
 */
package unnamed;

import android.os.NetworkOnMainThreadException;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import rennerel.Natives;

public final class IpAddresses extends Natives
{
  public static final InetAddress anyAddress = (InetAddress) Preconditions.checkNotNull(resolveIpv4("0.0.0.0"));
  
  public static InetAddress resolveHost(String url) 
  {
    String tmp = UrlUtils.getHost(url);
    return !NetUtils.isEmpty(tmp) ? resolveIpv4(tmp) : null;
  }

  public static InetAddress resolveIpv4(String value) 
  {
    InetAddress iresult = null;
    try {
      // For a host name rather than a literal address, this call can block on a DNS query.
      InetAddress[] addresses = InetAddress.getAllByName(value);
      if ((addresses != null) && (addresses.length > 0)) {
        for (InetAddress element : addresses) {
          if (element instanceof Inet4Address) {
            iresult = element;
            break;
          }
        }
        
        // With no IPv4 result, the first address of any family, such as IPv6, is returned.
        if (iresult == null) {
          iresult = addresses[0];
        }
      }
    }
    catch (Exception e) {
    }
    return iresult;
  }
  
  public static String toAddressString(InetAddress address)
  {
    String iresult;
    if (address != null) {
      iresult = address.getHostAddress();
    }
    else {
      iresult = null;
    }
    return iresult;
  }
  
  /**
   * Builds an address from an int that holds its octets in little-endian order.
   */
  public static InetAddress fromLittleEndianInt(int i) 
  { 
    InetAddress result = null;
    try {
      // Example: 0x0100A8C0 gives bytes C0, A8, 00, 01, that is 192.168.0.1.
      final byte[] data = {
        (byte) (i & 0xFF),
        (byte) ((i >> 8) & 0xFF),
        (byte) ((i >> 16) & 0xFF),
        (byte) ((i >> 24) & 0xFF)     
      };
      result = InetAddress.getByAddress(data);
    }
    catch(UnknownHostException | NetworkOnMainThreadException e) {
    }  
    
    return result;
  }

  public static int getAddressBits(InetAddress address)
  {
    int iresult;
    byte[] data;
    
    data = null;
    if (address != null) {
      data = address.getAddress();
    }    
    
    // 32 for an IPv4 address, 128 for IPv6, and 0 for null.
    iresult = (data != null) ? (data.length * 8) : 0; 
    return iresult;
  }
}
