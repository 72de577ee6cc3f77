/*
 * Twelve public static int ids, one per name, rising by one from 0x7f060000 to 0x7f06000b in
 * declaration order. The fields are not final, so they are not compile-time constants and cannot
 * serve as switch case labels.
 */
package unnamed;

public final class XmlIds {
	public static int app_restrictions = 0x7f060000;
	 public static int authenticator = 0x7f060001;
	 public static int profile_advanced_preferences = 0x7f060002;
	 public static int profile_ipsec_preferences = 0x7f060003;
	 public static int profile_ipsec_preferences_phase_1 = 0x7f060004;
	 public static int profile_ipsec_preferences_phase_2 = 0x7f060005;
	 public static int profile_ipsec_preferences_server = 0x7f060006;
	 public static int profile_ipsec_preferences_xauth = 0x7f060007;
	 public static int profile_ssl_preferences = 0x7f060008;
	 public static int profile_start_preferences = 0x7f060009;
	 public static int provider_paths = 0x7f06000a;
	 public static int servers = 0x7f06000b;
}
