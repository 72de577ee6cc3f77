/*
 * Builds and handles the main screen's overflow submenu. onPrepareSubMenu rebuilds the submenu
 * from scratch each time and sets this provider as the click listener on the actionable items.
 * onMenuItemClick dispatches on the numeric IDs assigned there, so the two methods must agree on
 * them. The handler finds MainActivity through its shared CONTROLLER and ignores clicks when none
 * is registered. Which items appear, and which are enabled, depends on installed packages,
 * endpoint state, the stored user profile and build flags read at prepare time.
 */
package alterel.main.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ActionProvider;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import f0.android.barcode.BarcodeScannerActivity;

import alterel.app.AlteRelApplication;
import alterel.endpoint.Endpoint;

import unnamed.AppContext;
import unnamed.UserProfile;
import unnamed.ProfileUtils;
import unnamed.FeedbackTask;
import unnamed.StringUtils;
import unnamed.AppConstants;
import unnamed.TelemetryActivity;
import unnamed.TunnelActionHandler;
import unnamed.Screen2;
import unnamed.ProfileRegistry;
import unnamed.DrawableRes2;
import unnamed.ResourceIds2;

public final class MainActionBarProvider extends ActionProvider implements MenuItem.OnMenuItemClickListener {
    public MainActionBarProvider(Context context) {
        super(context);
    }

    @Override
    public final boolean hasSubMenu() {
        // Always reporting a submenu makes the host call onPrepareSubMenu, and onCreateActionView
        // supplies no custom view.
        return true;
    }

    @Override
    public final View onCreateActionView() {
        return null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // This runs before the activity check, so it happens even when the click is then ignored.
        TunnelActionHandler.setUserIsReady();
        MainActivity mainActivity = (MainActivity) MainActivity.CONTROLLER.getActivity();
        boolean handled = false;
        if (mainActivity == null) {
            return false;
        }
        // The cases mirror the IDs added in onPrepareSubMenu. IDs without a case, such as the
        // disabled version and serial labels 141 and 142, leave handled false.
        switch (menuItem.getItemId()) {
            case 50:
                mainActivity.openDialog(new TelemetryActivity());
                handled = true;
                break;
            case 60:
                AppConstants.appInstance.saveSettings(ProfileRegistry.ENDPOINT_CONTROL);
                handled = true;
                break;
            case 70:
                MainActivity mainActivity2 = (MainActivity) MainActivity.CONTROLLER.getActivity();
                if (mainActivity2 != null) {
                    Intent intent = new Intent(mainActivity2, BarcodeScannerActivity.class);
                    intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                    intent.addFlags(1082130432);
                    // Request code 15 returns to MainActivity.onActivityResult, which parses a
                    // scanned telemetry link and enables the endpoint.
                    AppContext.startActivityForResultSafely(mainActivity2, intent, 15, ResourceIds2.empty);
                }
                handled = true;
                break;
            case 80:
                MainActivity.CONTROLLER.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                handled = true;
                break;
            case 90:
                Screen2.PREFERENCES.navigate(AppConstants.appInstance);
                handled = true;
                break;
            case 100:
                // A "package" URI built from this app's own package name makes the settings intent
                // open this app's details page.
                Uri fromParts = Uri.fromParts("package", AppContext.PACKAGE_NAME, null);
                if (fromParts != null) {
                    MainActivity.CONTROLLER.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", fromParts));
                }
                handled = true;
                break;
            case 110:
                AppContext.openMarket("com.fortinet.alterel_fa");
                handled = true;
                break;
            case 120:
                AppContext.openMarket("com.fortinet.android.ftm");
                handled = true;
                break;
            case 130:
                AppContext.openUrl("http://www.client.example");
                handled = true;
                break;
            case 140:
                AppContext.showToastForResource(ResourceIds2.splash_install_fabric_agent);
                // The title goes through String.valueOf, which drops any existing span, so
                // repeated clicks set a 1.2 scale on plain text each time instead of compounding
                // it.
                String valueOf = String.valueOf(menuItem.getTitle());
                SpannableString spannableString = new SpannableString(valueOf);
                spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, valueOf.length(), 33);
                menuItem.setTitle(spannableString);
                handled = true;
                break;
            case 143:
                AppContext.openUrl("https://docs.vendor.example/document/client/android-user-guide");
                handled = true;
                break;
            case 144:
                AppContext.openUrl("http://www.vendor.example/doc/legal/EULA.pdf");
                handled = true;
                break;
            case 145:
                AppContext.openUrl("https://www.vendor.example/corporate/about-us/privacy.html");
                handled = true;
                break;
            case 146:
                // The feedback body comes from a string resource, so it can be localised.
                FeedbackTask.send("android@vendor.example", AppContext.resources.getString(ResourceIds2.alterel_send_feedback_email_content));
                handled = true;
                break;
            case 250:
                AlteRelApplication.quit();
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    public final void onPrepareSubMenu(SubMenu subMenu) {
        SubMenu subMenu2 = subMenu;
        // Endpoint state is read once per rebuild and only decides, at the end, whether the quit
        // item is offered.
        boolean isEnabled = Endpoint.isEnabled();
        // Clearing first prevents items from piling up, because this runs every time the submenu
        // is opened.
        subMenu.clear();
        MenuItem menuItem;
        MenuItem menuItem2;
        // The profile is reloaded on every open, so name or photo changes show up without any
        // other refresh. A blank trimmed name falls back to the generic profile title.
        UserProfile userProfile = new UserProfile();
        ProfileUtils.loadUserProfile(userProfile);
        String displayName = StringUtils.trimOrEmpty(userProfile.name);
        if (TextUtils.isEmpty(displayName)) {
            menuItem2 = subMenu2.add(0, 50, 1, ResourceIds2.fortitelemetry_profile_title);
        } else {
            menuItem2 = subMenu2.add(0, 50, 1, displayName);
        }
        // A missing or undecodable stored photo falls back to the default drawable, and both paths
        // crop to a circle.
        Bitmap decodeBase64Bitmap = ProfileUtils.decodeBase64Bitmap(userProfile.photo);
        if (decodeBase64Bitmap != null) {
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(AppContext.resources, decodeBase64Bitmap);
            create.setCircular(true);
            menuItem2.setIcon(create);
        } else {
            Bitmap decodeResource = BitmapFactory.decodeResource(AppContext.resources, DrawableRes2.default_photo);
            RoundedBitmapDrawable create2 = RoundedBitmapDrawableFactory.create(AppContext.resources, decodeResource);
            create2.setCircular(true);
            menuItem2.setIcon(create2);
        }
        menuItem2.setOnMenuItemClickListener(this);
        menuItem2 = subMenu2.add(0, 60, 1, ResourceIds2.side_menu_endpoint_title);
        menuItem2.setOnMenuItemClickListener(this);
        MenuItem add = subMenu2.add(0, 70, 1, ResourceIds2.alterel_scan_barcode);
        add.setOnMenuItemClickListener(this);
        // The scan item stays in the menu in both cases and is only greyed out when
        // isUnregisterDisabled returns false.
        if (Endpoint.isUnregisterDisabled()) {
            add.setEnabled(true);
        } else {
            add.setEnabled(false);
        }
        MenuItem add2 = subMenu2.add(0, 80, 1, ResourceIds2.alterel_wifi_menu_item);
        add2.setOnMenuItemClickListener(this);
        MenuItem add3 = subMenu2.add(0, 90, 1, ResourceIds2.alterel_settings_menu_item);
        add3.setOnMenuItemClickListener(this);
        MenuItem add4 = subMenu2.add(0, 100, 1, ResourceIds2.alterel_android_settings_menu_item);
        add4.setOnMenuItemClickListener(this);
        // The install item for the token app appears only while that package is missing, so after
        // installation it disappears on the next open.
        if (!AppContext.isPackageInstalled("com.fortinet.android.ftm")) {
            menuItem = subMenu2.add(0, 120, 1, ResourceIds2.alterel_install_fortitoken_menu_item);
            menuItem.setOnMenuItemClickListener(this);
        }
        MenuItem add5 = subMenu2.add(0, 130, 1, ResourceIds2.alterel_home_menu_item);
        add5.setOnMenuItemClickListener(this);
        // About is a nested submenu whose header item also gets this listener, which is what
        // triggers case 140.
        SubMenu aboutMenu = subMenu2.addSubMenu(0, 140, 1, ResourceIds2.alterel_about_menu_item);
        MenuItem item = aboutMenu.getItem();
        item.setOnMenuItemClickListener(this);
        // For example, emulator and debug both true give "NEC VPN Version " plus the version name,
        // and both false give just "Version " plus the name.
        String str = AppConstants.isEmulator ? "NEC " : "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(AppConstants.isDebug ? "VPN " : "");
        stringBuilder.append("Version ");
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(stringBuilder.toString());
        stringBuilder2.append(AppContext.VERSION_NAME);
        MenuItem add6 = aboutMenu.add(0, 141, 1, stringBuilder2.toString());
        // The version and serial entries are disabled and have no listener, so they serve only as
        // labels.
        add6.setEnabled(false);
        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append(AppContext.resources.getString(ResourceIds2.alterel_serial_number_menu_item));
        stringBuilder3.append(" ");
        stringBuilder3.append(Endpoint.getAlteRelSerialNumber());
        MenuItem add7 = aboutMenu.add(0, 142, 1, stringBuilder3.toString());
        add7.setEnabled(false);
        if (!AppContext.isPackageInstalled("com.fortinet.alterel_fa")) {
            menuItem = aboutMenu.add(0, 110, 1, ResourceIds2.alterel_install_alterel_menu_item);
            menuItem.setOnMenuItemClickListener(this);
        }
        menuItem = aboutMenu.add(0, 143, 1, ResourceIds2.alterel_documentation_menu_item);
        menuItem.setOnMenuItemClickListener(this);
        menuItem = aboutMenu.add(0, 144, 1, ResourceIds2.alterel_terms_and_condition_menu_item);
        menuItem.setOnMenuItemClickListener(this);
        menuItem = aboutMenu.add(0, 145, 1, ResourceIds2.alterel_privacy_policy_menu_item);
        menuItem.setOnMenuItemClickListener(this);
        menuItem = aboutMenu.add(0, 146, 1, ResourceIds2.alterel_send_feedback_email_menu_item);
        menuItem.setOnMenuItemClickListener(this);
        // Quit is offered only while the endpoint is disabled. Its label switches to the quitting
        // text once a quit is under way.
        if (!isEnabled) {
            MenuItem add8 = subMenu2.add(0, 250, 1, AlteRelApplication.isQuitting() ? ResourceIds2.alterel_quitting_menu_item : ResourceIds2.alterel_quit_menu_item);
            add8.setOnMenuItemClickListener(this);
        }
    }
}
