/*
 * Imports an XML configuration string on a background thread into web-filter, VPN-profile and
 * endpoint settings. The parser runs as a pull loop with a small state machine (ParseState) and a
 * depth-indexed XmlPathTracker. In IDLE, text at known paths is copied into fields of the
 * ConfigImporter. An opening tag at an item path (a category, URL rule, SSL or IPsec connection)
 * switches state, and text under it is collected into a PolicyMap. The matching end tag applies
 * the item and returns to IDLE. Afterwards the importer applies the collected scalars and commits
 * the shared editor, all while holding the WEB_FILTER preferences lock.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

final class ConfigImportTask extends CancellableAsyncTask
{
	/**
	 * Refers to the same ConfigImporter passed to the constructor. The parse reads and writes that
	 * importer's fields through this reference.
	 */
	private final ConfigImporter ownerCopy;
	final ConfigImporter importer;
	final String xmlContent;
	/**
	 * Passed on to applyImportedSettings, where true forces disableWhenManaged to "1".
	 */
	final boolean forceReload;
	
	ConfigImportTask(ConfigImporter importer, String xmlContent, boolean forceReload)
	{
		this.importer = importer;
		this.xmlContent = xmlContent;
		this.forceReload = forceReload;
		ownerCopy = importer;
	}

	/**
	 * The whole parse holds the lock on the WEB_FILTER preferences and shares one editor. If any
	 * exception occurs, apply is never called on that editor, and the method returns null.
	 */
	private Void importInBackground()
	{
		try {
			SharedPreferences preferences;
			preferences = AppContext.getPreferences(ProfileRegistry.WEB_FILTER.name);
			synchronized (preferences) {
				// unblockAllCategories and setCategoryAllowed write through this editor, so it
				// must be set before the first tag is handled.
				ownerCopy.prefsEditor = preferences.edit();
				// Cleared at the start of each import so the one-time resets below run at most
				// once per import, even if the collection elements repeat.
				ownerCopy.webfilterProfilesSeen = false;
				ownerCopy.vpnConnectionsSeen = false;

				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = factory.newPullParser();
				parser.setInput(new StringReader(xmlContent));
				// Only IDLE reacts to opening tags. Once an item state is entered, nested tags
				// just add path depth until that item's element closes.
				int parseState = ParseState.IDLE;
				PolicyMap policy = new PolicyMap(ownerCopy);
				XmlPathTracker pathTracker = new XmlPathTracker();
								
				int parseEvent = parser.getEventType();
				while (parseEvent != XmlPullParser.END_DOCUMENT) {
					switch (parseEvent) {
						// End tags are handled before the path is popped, so isAt still sees the
						// path of the closing element. An item is therefore applied only when its
						// own element closes, not when a nested child such as pattern closes.
						case XmlPullParser.END_TAG:
							switch (parseState) {
								case ParseState.WEBFILTER_CATEGORY:
									if (pathTracker.isAt("webfilter/profiles/profile/categories/category")) {
										policy.applyWebFilter();
										parseState = ParseState.IDLE;
										policy.clear();
									}
									break;
								case ParseState.WEBFILTER_URL:
									if (pathTracker.isAt("webfilter/profiles/profile/urls/url")) {
										String pattern = policy.getValue("webfilter/profiles/profile/urls/url/pattern");
										String type = policy.getValue("webfilter/profiles/profile/urls/url/type");
										String action = policy.getValue("webfilter/profiles/profile/urls/url/action");
										
										// Rules that carry an address instead of a pattern still
										// produce an exclusion.
										if (TextUtils.isEmpty(pattern)) {
											pattern = policy.getValue("webfilter/profiles/profile/urls/url/address");
										}
										
										// Without a host match or a pattern, no exclusion is
										// added, but the state still returns to IDLE and the
										// collected values are dropped.
										final boolean ruleMatchesHost = policy.isHostMatch();
										if (ruleMatchesHost && !TextUtils.isEmpty(pattern)) {
											if ("wildcard".equalsIgnoreCase(type)) {
												// Turn the wildcard pattern into an anchored regular expression
												String processedPattern = null;
												String lowerPattern = pattern.toLowerCase();
												if (!TextUtils.isEmpty(lowerPattern)) {
													StringBuilder exact = new StringBuilder();
													// The backslash is escaped first so backslashes
													// added by later replacements are not doubled. Dots
													// are escaped before ? becomes a bare dot, and -
													// before * expands, so the inserted wildcard classes
													// stay intact. Example: "*.Example.com" lowercases
													// to "*.example.com" and becomes
													// "^[\w\-]*\.example\.com$".
													processedPattern = exact
														.append("^")
														.append(lowerPattern.replace("\\", "\\\\").replace("[", "\\[").replace("]", "\\]").replace("{", "\\{")
														.replace("{", "\\{").replace("(", "\\(").replace(")", "\\)").replace("+", "\\+").replace("-", "\\-")
														.replace("$", "\\$").replace("^", "\\^").replace(".", "\\.").replace("?", ".").replace("*", "[\\w\\-]*"))
														.append("$")
														.toString();
												}
												WebFilterSettings2.addExclusion(processedPattern, "regex", action);
											} else {
												// Non-wildcard rules keep their own type and are
												// only lowercased.
												WebFilterSettings2.addExclusion(pattern.toLowerCase(), type, action);
											}
										}
										parseState = ParseState.IDLE;
										policy.clear();
									}

									break;
									
								case ParseState.SSLVPN_CONNECTION:
									if (pathTracker.isAt("vpn/sslvpn/connections/connection")) {
										String profileName = policy.getValue("vpn/sslvpn/connections/connection/name");
										String server = policy.getValue("vpn/sslvpn/connections/connection/server");
										String username = policy.getSecretValue("vpn/sslvpn/connections/connection/username");
										String password = policy.getSecretValue("vpn/sslvpn/connections/connection/password");
										// The port is whatever follows the last colon.
										// "host:10443" gives "10443". With no colon, lastIndexOf
										// returns -1 and the whole server string is taken.
										String port = !TextUtils.isEmpty(server)
											? server.substring(server.lastIndexOf(":") + 1)
											: null;
										if (port == null || !port.matches("[0-9]+") || TextUtils.isEmpty(port)) {
											port = null;
										}

										// When no profile is returned, none of its per-profile
										// preferences are touched.
										StoredVpnProfile sslProfile = policy.manager.createSslProfile(profileName, server, port, username, password);
										if (sslProfile != null) {
											SharedPreferences sslPreferences = AppContext.getPreferences(sslProfile.name);
											String showAlwaysUp = policy.getValue("vpn/sslvpn/connections/connection/ui/show_alwaysup");
											Boolean previousAlwaysUpToggle = null;
											Boolean oldAlwaysUpValue = ProfilePrefs.isAlwaysUp(sslPreferences);
											// A missing value leaves the toggle null. "1" gives
											// TRUE, while "0" or non-numeric text gives FALSE
											// through the default of parseIntOr.
											if (!TextUtils.isEmpty(showAlwaysUp))
												previousAlwaysUpToggle = Boolean.valueOf(StringUtils.parseIntOr(showAlwaysUp, 0) != 0);
											
											String disableAlwaysUp = "0";
											if (!TextUtils.isEmpty(disableAlwaysUp))
												ProfilePrefs.putAlwaysUp(sslPreferences, oldAlwaysUpValue, previousAlwaysUpToggle);
											
											String showAutoConnect = policy.getValue("vpn/sslvpn/connections/connection/ui/show_autoconnect");
											Boolean previousAutoConnectToggle = null;
											Boolean oldAutoConnectValue = ProfilePrefs.isAutoConnect(sslPreferences);
											if (!TextUtils.isEmpty(showAutoConnect))
												previousAutoConnectToggle = Boolean.valueOf(StringUtils.parseIntOr(showAutoConnect, 0) != 0);
											
											ProfilePrefs.putAutoConnect(sslPreferences, oldAutoConnectValue, previousAutoConnectToggle);
											String showSavePass = policy.getValue("vpn/sslvpn/connections/connection/ui/show_remember_password");
											Boolean previousSavePassVisibility = null;
																						
											if (!TextUtils.isEmpty(showSavePass))
												previousSavePassVisibility = Boolean.valueOf(StringUtils.parseIntOr(showSavePass, 0) != 0);
											
											// If the remember-password option is shown, the
											// currently saved choice is kept. If it is hidden or
											// not given, FALSE is stored.
											ProfilePrefs.putSavePassword(sslPreferences, previousSavePassVisibility == Boolean.TRUE
												? Boolean.valueOf(ProfilePrefs.isSavePassword(sslPreferences))
												: Boolean.FALSE, previousSavePassVisibility);
											String promptCertStr = policy.getValue("vpn/sslvpn/connections/connection/prompt_certificate");
											// The flag is computed even for missing text, but it
											// is saved only when the element had content.
											Boolean previousPromptCert = Boolean.valueOf(StringUtils.parseIntOr(promptCertStr, 0) != 0);
											
											if (!TextUtils.isEmpty(promptCertStr))
												SslVpnSettings.savePromptCert(sslPreferences, previousPromptCert);
										}
										
										parseState = ParseState.IDLE;
										policy.clear();
									}

									break;
								case ParseState.IPSEC_CONNECTION:
									if (pathTracker.isAt("vpn/ipsecvpn/connections/connection")) {
										policy.applyIpsecProfile();
										parseState = ParseState.IDLE;
										policy.clear();
									}

									break;
							}
							// Only depths 0 to 9 are stored. Deeper tags still move top, so the
							// count stays balanced with the increment on the opening tag.
							if (pathTracker.top >= 0 && pathTracker.top < 10)
								pathTracker.elements[pathTracker.top] = null;
							pathTracker.top--;
							break;
							
						case XmlPullParser.START_TAG:
						
							// The push happens before the state switch so isAt matches paths that
							// end at this tag.
							String tagName = StringUtils.nullToEmpty(parser.getName());
							pathTracker.top++;
							if (pathTracker.top >= 0 && pathTracker.top < 10)
								pathTracker.elements[pathTracker.top] = tagName;
							
							switch (parseState) {
								case ParseState.IDLE:
									if (pathTracker.isAt("webfilter/profiles")) {
										// Runs once per import: every category is unblocked and
										// every URL exclusion is cleared before any profile rules
										// are applied.
										if (!ownerCopy.webfilterProfilesSeen) {
											ownerCopy.webfilterProfilesSeen = true;
											ownerCopy.unblockAllCategories();
											WebFilterSettings2.clearExclusions();
										}
									} else if (pathTracker.isAt("vpn/sslvpn/connections")
									|| pathTracker.isAt("vpn/ipsecvpn/connections")) {
										// Profiles are loaded for the current connection type
										// before any connection is created, so createSslProfile
										// and createIpsecProfile can fill empty fields from them.
										if (!ownerCopy.vpnConnectionsSeen) {
											ownerCopy.vpnConnectionsSeen = true;
											ownerCopy.loadProfilesForType();
											ownerCopy.onVpnConfigReady();
										}
									} else if (pathTracker.isAt("webfilter/profiles/profile/categories/category")) {
										parseState = ParseState.WEBFILTER_CATEGORY;
										policy.clear();
									} else if (pathTracker.isAt("webfilter/profiles/profile/urls/url")) {
										parseState = ParseState.WEBFILTER_URL;
										policy.clear();
									} else if (pathTracker.isAt("vpn/sslvpn/connections/connection")) {
										parseState = ParseState.SSLVPN_CONNECTION;
										policy.clear();
									} else if (pathTracker.isAt("vpn/ipsecvpn/connections/connection")) {
										parseState = ParseState.IPSEC_CONNECTION;
										policy.clear();
										break;
									}
									break;
							}
							break;
						
						case XmlPullParser.TEXT:
							String fragment = StringUtils.nullToEmpty(parser.getText());
							switch (parseState) {
								case ParseState.WEBFILTER_CATEGORY:
								case ParseState.WEBFILTER_URL:
								case ParseState.SSLVPN_CONNECTION:
								case ParseState.IPSEC_CONNECTION:
									// Empty text fragments are not recorded, so an element without
									// content leaves its key absent from the PolicyMap.
									if (!fragment.isEmpty()) {
										policy.addEntry(pathTracker.getPath(), fragment);
									}
									break;
									
								case ParseState.IDLE:
									// Scalar settings are overwritten by each later occurrence,
									// while CA certificates accumulate in document order.
									if (pathTracker.isAt("endpoint_control/checksum"))
										ownerCopy.checksum = fragment;
									else if (pathTracker.isAt("endpoint_control/notification_server/address"))
										ownerCopy.notificationServerAddress = fragment;
									else if (pathTracker.isAt("endpoint_control/notification_server/registration_key"))
										ownerCopy.registrationKey = fragment;
									else if (pathTracker.isAt("system/start_type"))
										ownerCopy.startType = fragment;
									else if (pathTracker.isAt("system/log_settings/remote_logging/log_upload_enabled"))
										ownerCopy.logUploadEnabled = fragment;
									else if (pathTracker.isAt("system/log_settings/remote_logging/log_upload_ssl_enabled"))
										ownerCopy.logUploadSslEnabled = fragment;
									else if (pathTracker.isAt("system/log_settings/remote_logging/log_upload_server"))
										ownerCopy.logUploadServer = fragment;
									else if (pathTracker.isAt("system/log_settings/remote_logging/log_upload_freq_minutes"))
										ownerCopy.logUploadFreqMinutes = fragment;
									else if (pathTracker.isAt("system/log_settings/remote_logging/log_generation_timeout_secs"))
										ownerCopy.logGenerationTimeoutSecs = fragment;
									else if (pathTracker.isAt("system/certificates/ca/certificate"))
										ownerCopy.caCertificates.add(fragment);
									else if (pathTracker.isAt("webfilter/enable_filter"))
										ownerCopy.webfilterEnabled = fragment;
									else if (pathTracker.isAt("webfilter/current_profile"))
										ownerCopy.currentProfile = fragment;
									else if (pathTracker.isAt("webfilter/profiles/profile/id"))
										ownerCopy.profileId = fragment;
									else if (policy.isHostMatch()
										&& pathTracker.isAt("webfilter/profiles/profile/categories/fortiguard/action_when_unavailable"))
										ownerCopy.actionWhenUnavailable = fragment;
									else if (pathTracker.isAt("webfilter/disable_when_managed"))
										ownerCopy.disableWhenManaged = fragment;
									else if (pathTracker.isAt("endpoint_control/disable_unregister"))
										ownerCopy.disableUnregister = fragment;
									else if (pathTracker.isAt("vpn/sslvpn/options/autoconnect_tunnel"))
										ownerCopy.autoConnectTunnel = fragment;
									break;
							}
							break;
					}
					parseEvent = parser.next();

				}
				
				// Settings are applied and the editor is committed while the preferences lock is
				// still held, after the whole document has been read.
				ownerCopy.applyImportedSettings(forceReload);
				ownerCopy.prefsEditor.apply();
			}
		} catch (Exception e) {
			return null;
		} finally {
			// The editor reference is cleared on both success and failure, so the importer never
			// keeps an editor after the task.
			ownerCopy.prefsEditor = null;
		}
		return null;
	}

	
	@Override
	protected final Object doInBackground(Object... noParams)
	{
		return importInBackground();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// Runs after the background work whether the import finished or stopped on an exception.
		FragmentNavigator.resetPanesIfIdle();
	}
}
