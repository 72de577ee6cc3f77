/*
 * Turns imported profile entries into stored IPsec and SSL profiles. For each entry applyProfiles
 * reads the keys through ProfileSettings and builds the profile with IpsecSettings.createProfile
 * or SslVpnSettings.saveProfileCredentials. It then writes the shared option preferences via
 * applyProfileSettings and stores any PKCS#12 certificate via applyCertificate, both into the
 * preference file named after the new profile. Entries of any other type are skipped.
 * clearProfilesUpTo separately wipes the numbered preference files.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

final class ProfileApplier {
    private static SharedPreferences applyProfileSettings(StoredVpnProfile profile, ProfileSettings settings) {
        SharedPreferences preferences = AppContext.getPreferences(profile.name);
        // Absent keys give null rather than false, so the value passed on tells "not specified"
        // apart from an explicit "n".
        Boolean alwaysUp = settings.getOptionalBoolean("profile.alwaysUp", null);
        Boolean autoConnect = settings.getOptionalBoolean("profile.autoConnect", null);
        Boolean savePassword = settings.getOptionalBoolean("profile.savePassword", null);
        Boolean showAlwaysUp = settings.getOptionalBoolean("profile.show.alwaysUp", null);
        Boolean showAutoConnect = settings.getOptionalBoolean("profile.show.autoConnect", null);
        Boolean showSavePassword = settings.getOptionalBoolean("profile.show.savePassword", null);
        ProfilePrefs.putAlwaysUp(preferences, alwaysUp, showAlwaysUp);
        ProfilePrefs.putAutoConnect(preferences, autoConnect, showAutoConnect);
        ProfilePrefs.putSavePassword(preferences, savePassword, showSavePassword);
        OptionFlags flags = new OptionFlags();
        // An absent key reaches parseFlags as "", since getString never returns null.
        flags.parseFlags(settings.getString("profile.networkFlags"));
        ProfilePrefs.saveNetworkFlags(preferences, flags);
        return preferences;
    }

    static void applyProfiles(ProfileList profiles, ProfileSource source) {
        for (ProfileSettings settings : (Iterable<ProfileSettings>) profiles) {
            switch (settings.type) {
                case IPSEC: {
                    String server = settings.getString("ipsec.server");
                    String dstAddr = settings.getString("ipsec.dst-addr");
                    String dstMask = settings.getString("ipsec.dst-mask");
                    // Case-sensitive: only exactly "psk" selects pre-shared-key auth, and "PSK" or
                    // an absent key give false.
                    boolean usePsk = "psk".equals(settings.getString("ipsec.auth"));
                    // Tries the encrypted key, then the older encrypted form, and uses the plain
                    // value only if both decrypt to empty.
                    String psk = settings.getStringWithFallback("ipsec.psk_x", "ipsec.psk", "ipsec.key");
                    String localId = settings.getString("ipsec.local-id");
                    boolean aggressive = settings.getBoolean("ipsec.aggressive");
                    // Each proposal pairs an encryption value with an authentication value, joined
                    // by StringUtils.join with "," as the separator.
                    String ph1Proposal1 = settings.getJoinedStrings("ipsec.ph1-alg.encryp-1", "ipsec.ph1-alg.authen-1");
                    String ph1Proposal2 = settings.getJoinedStrings("ipsec.ph1-alg.encryp-2", "ipsec.ph1-alg.authen-2");
                    String ph1Proposal3 = settings.getJoinedStrings("ipsec.ph1-alg.encryp-3", "ipsec.ph1-alg.authen-3");
                    String ph1Proposal4 = settings.getJoinedStrings("ipsec.ph1-alg.encryp-4", "ipsec.ph1-alg.authen-4");
                    // DH groups come from four boolean keys; with only groups 2 and 14 set, join
                    // receives null, "2", null, "14".
                    String ph1DhGroups = settings.getFlagList("ipsec.ph1-dh.1", "ipsec.ph1-dh.2", "ipsec.ph1-dh.5", "ipsec.ph1-dh.14");
                    boolean xauth = settings.getBoolean("ipsec.xauth");
                    String user = settings.getString("ipsec.user");
                    String password = settings.getStringWithFallback("ipsec.resu_x", "ipsec.resu", "ipsec.passwd");
                    String ph2Proposal1 = settings.getJoinedStrings("ipsec.ph2-alg.encryp-1", "ipsec.ph2-alg.authen-1");
                    String ph2Proposal2 = settings.getJoinedStrings("ipsec.ph2-alg.encryp-2", "ipsec.ph2-alg.authen-2");
                    String ph2Proposal3 = settings.getJoinedStrings("ipsec.ph2-alg.encryp-3", "ipsec.ph2-alg.authen-3");
                    String ph2Proposal4 = settings.getJoinedStrings("ipsec.ph2-alg.encryp-4", "ipsec.ph2-alg.authen-4");
                    String ph2DhGroups = settings.getFlagList("ipsec.ph2-dh.1", "ipsec.ph2-dh.2", "ipsec.ph2-dh.5", "ipsec.ph2-dh.14");
                    String vipClass = settings.getString("ipsec.vip-class");
                    String srcAddr = settings.getString("ipsec.src-addr");
                    String srcMask = settings.getString("ipsec.src-mask");
                    String dnsAddr = settings.getString("ipsec.dns-addr");
                    IpsecProfile profile = IpsecSettings.createProfile(settings.title, server, dstAddr, dstMask, usePsk, psk, localId, aggressive, ph1Proposal1, ph1Proposal2, ph1Proposal3, ph1Proposal4, ph1DhGroups, xauth, user, password, ph2Proposal1, ph2Proposal2, ph2Proposal3, ph2Proposal4, ph2DhGroups, vipClass, srcAddr, srcMask, dnsAddr, source);
                    // The profile must be built first, since its name picks the preference file
                    // written to.
                    ProfileApplier.applyProfileSettings(profile, settings);
                    byte[] certBytes = settings.getCertificateBytes("ipsec.cert");
                    String certPassword = settings.getPassword("ipsec.cert");
                    String plainCertPassword = settings.getString("ipsec.pw");
                    // A non-empty plain "ipsec.pw" overrides the decrypted certificate password.
                    if (!TextUtils.isEmpty(plainCertPassword)) {
                        certPassword = plainCertPassword;
                    }

                    ProfileApplier.applyCertificate(profile, certBytes, certPassword, "ipsec.cert");
                    continue;
                }
                case SSL: {
                    String server = settings.getString("ssl.server");
                    String port = settings.getString("ssl.port");
                    String user = settings.getString("ssl.user");
                    String password = settings.getStringWithFallback("ssl.resu_x", "ssl.resu", "ssl.passwd");
                    StoredVpnProfile profile = SslVpnSettings.saveProfileCredentials(settings.title, server, port, user, password, source);
                    ProfileApplier.applyProfileSettings(profile, settings);
                    ProfileApplier.applyCertificate(profile, settings.getCertificateBytes("ssl.cert"), settings.getPassword("ssl.cert"), "ssl.cert");
                    SharedPreferences preferences = AppContext.getPreferences(profile.name);
                    // Stored as "y" when enabled; putString with null removes the key, so a
                    // disabled check leaves no entry.
                    boolean serverCertCheck = settings.getBoolean("profile.serverCertCheck");
                    synchronized (preferences) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("profile.serverCertCheck", serverCertCheck ? "y" : null);
                        editor.apply();
                    }

                    SslVpnSettings.saveServerCertificate(preferences, settings.getString("sslserver.cert"));
                    continue;
                }
                default: {
                    continue;
                }
            }
        }
    }

    private static void applyCertificate(StoredVpnProfile profile, byte[] certBytes, String password, String prefix) {
        // With no certificate bytes nothing is stored; getPassword gives "" rather than null when
        // both password keys are absent, so the bytes usually decide.
        if ((certBytes == null) || (password == null)) {
            return;
        }

        String firstAlias = null;
        String secondAlias = firstAlias;
        String[] aliases = KeyStoreStorage.listAliases(certBytes, password);
        // Aliases are used only when the keystore lists at least two; with zero or one, both stay
        // null.
        if ((aliases != null) && (1 < aliases.length)) {
            firstAlias = aliases[0];
            secondAlias = aliases[1];
        }

        KeyStoreStorage.saveKeyStore(AppContext.getPreferences(profile.name), prefix, certBytes, password, firstAlias, secondAlias);
    }

    static void clearProfilesUpTo(int lastIndex) {
        int index;
        // Counts down from lastIndex + 1 to 1, so lastIndex 2 clears profile-3, profile-2 and
        // profile-1, and lastIndex -1 or lower clears nothing.
        for (index = lastIndex + 1; 0 < index; --index) {
            SharedPreferences preferences = AppContext.getPreferences("profile-" + Integer.toString(index));
            synchronized (preferences) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.apply();
            }
        }
    }
}
