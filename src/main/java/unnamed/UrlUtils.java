package unnamed;

public final class UrlUtils
{
  /**
   *  http://h:255/x/y
   *  https://h:255/x/y
   *  h/y
   */
  public static String getHost(String url) {
    final String result;
    String s = StringUtils.nullToEmpty(url);
    
    if (s.startsWith("http://")) {
      s = s.substring(7);
    }    
    
    if (s.startsWith("https://")) {
      s = s.substring(8);
    }    
    
    int end = s.indexOf('/');
    if (end >= 0) {
      s = s.substring(0, end);
    }    
  
    end = s.lastIndexOf(':');
    if (end >= 0) {
      s = s.substring(0, end);
    }    
    
    s = s.trim();
    result = s;
    return result;
  }
  
  public static String getPath(String url) {
    final String result;
    String s = StringUtils.nullToEmpty(url);

    if (s.startsWith("http://")) {
      s = s.substring(7);
    }    

    if (s.startsWith("https://")) {
      s = s.substring(8);
    }    
    
    String t = null;
    int end = s.indexOf('/');
    if (end >= 0) {
      t = s.substring(end + 1);
    }
    
    t = StringUtils.nullToEmpty(t);
    while (t.startsWith("/")) {
      t = t.substring(1);
    }
    
    t = t.trim();
    result = t;
    return result;
  }
  
  public static int getPort(String url, final int defaultValue) 
  {
    final int result;
    String s = StringUtils.nullToEmpty(url);

    if (s.startsWith("http://")) {
      s = s.substring(7);
    }    
    
    if (s.startsWith("https://")) {
      s = s.substring(8);
    }    
    
    int end = s.indexOf('/');
    if (end >= 0) {
      s = s.substring(0, end);
    }    
  
    end = s.lastIndexOf(':');
    if (end >= 0) {
      s = s.substring(end+1);
    }
    else {
      s = null;
    }
    
    int port = StringUtils.parseIntOr(s, -1);
    // Values outside 1..65535, or no ':' at all, fall back to defaultValue: "h:255/x" gives 255,
    // while "h/x" gives the default.
    if (port < 1 || port > 65535) {
      port = defaultValue;
    }  
    
    result = port;
    return result;
  }
}
