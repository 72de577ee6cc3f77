package alterel.webfilter;

import android.content.SharedPreferences;

import alterel.app.AlteRelApplication;
import alterel.app.NativeWebFilter;
import alterel.endpoint.Endpoint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppConstants;
import unnamed.AppContext;
import unnamed.BlockStatistics;
import unnamed.WebFilterSettings2;
import unnamed.DnsMessage;
import unnamed.FilterTables;
import unnamed.FragmentNavigator;
import unnamed.LockState;
import unnamed.StringUtils;
import unnamed.ProfileRegistry;
import unnamed.TunnelManager;
import unnamed.VpnConnection;
import unnamed.WebFilterSettings;
import unnamed.WebFilterStatistics;

/**
 * Web filter state: category policies, exclusion lists and enabled state.
 */
public final class WebFilter extends LockState {

    /** Maximum web filter category ID. */
    public static final int MAX_CATEGORY_ID = 100;

    /** Blocked hosts of the simple exclusion list. */
    private static String[] blockedDomains;
    /** Allowed hosts of the simple exclusion list. */
    private static String[] allowedDomains;
    /** Blocked hosts of the regex exclusion list. */
    private static Pattern[] blockedPatterns;
    /** Allowed hosts of the regex exclusion list. */
    private static Pattern[] allowedPatterns;
    /** {@code true} iff web filter is disabled while DHCP on-net detection is enabled. */
    private static boolean disabledWhenManaged;
    /** {@code true} iff web filter is disabled. */
    private static boolean disabled;

    /**
     * Preconditions if at least one of {@code patterns} matches {@code domain}.
     *
     * @param domain   domain to match
     * @param patterns collected patterns to match {@code domain} with
     *
     * @return {@code true} iff some pattern finds a match in {@code domain}
     */
    private static boolean matchesAnyPattern(final Pattern[] patterns, final String domain) {
        // An empty array returns false without matching anything.
        if (patterns.length > 0) {
            for (final Pattern pattern : patterns) {
                final Matcher matcher = pattern.matcher(domain);
                // find() matches anywhere in the domain, so unanchored patterns hit substrings,
                // e.g. "ads" matches "myads.example".
                if ((matcher != null) && matcher.find()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Preconditions if at least one of {@code collectedDomains} equals {@code hostName}.
     *
     * @param collectedDomains domains to compare {@code hostName} with
     * @param hostName        name of the host
     *
     * @return {@code true} iff {@code hostName} equals one of {@code collectedDomains}
     */
    private static boolean containsDomain(final String[] collectedDomains, final String hostName) {
        for (final String domain : collectedDomains) {
            // The comparison is exact and case-sensitive, so "Example.com" does not match
            // "example.com" and subdomains do not match their parent.
            if (domain.equals(hostName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Preconditions if {@code WebFilter} can be shut down.
     *
     * @return {@code true} iff web filter is skipped, the main activity is not runnable or the stored policy is disabled
     */
    public static boolean canShutdown() {
        // Shutdown is refused only while filtering runs, the main activity is runnable and the
        // stored policy is enabled.
        if (!AppConstants.skipWebFilter && AlteRelApplication.isMainActivityRunnable()) {
            synchronized (LockState.LOCK) {
                return WebFilterSettings2.isDisabled();
            }
        }
        return true;
    }

    /**
     * Preconditions if {@code categoryId} is valid within WebFilter categories.
     *
     * @return {@code categoryId} if it is valid, {@code 0} if it is too large or {@code -1} if it is negative
     */
    public static int checkCategoryId(final int categoryId) {
        // The valid range is 0..99. Ids of 100 or more collapse to 0 and so use slot 0 of the
        // tables. Negatives give -1, which callers treat as no category.
        return MAX_CATEGORY_ID <= categoryId ? 0 : categoryId < 0 ? -1 : categoryId;
    }

    public static void debugPrint() {
    }

    /**
     * Returns the block statistics of group {@code groupId}.
     *
     * @param groupId group to look up
     *
     * @return block statistics of the group
     */
    public static BlockStatistics getGroupBlockedStatistics(final int groupId) {
        return WebFilterStatistics.getGroupBlockedStatistics(groupId);
    }

    /**
     * Returns the statistics group of {@code categoryId}.
     *
     * @param categoryId category ID to look up
     *
     * @return group for {@code categoryId} iff {@code categoryId} is not negative or {@code -1} otherwise
     */
    public static int getGroupId(final int categoryId) {
        final int safeCategoryId = checkCategoryId(categoryId);
        if (safeCategoryId < 0) {
            return safeCategoryId;
        }
        synchronized (LockState.LOCK) {
            // Ids of 100 or more therefore report the group of category 0.
            return FilterTables.counterCache[safeCategoryId];
        }
    }

    /**
     * Returns the simple {@link #blockedDomains} list, loading the exclusion lists if it is {@code null}.
     *
     * @return blocked hosts of the simple exclusion list
     */
    private static String[] getBlockedDomains() {
        synchronized (LockState.LOCK) {
            // Any null list reloads all four, so one getter call refreshes the others too.
            if (blockedDomains == null) {
                loadExclusionLists();
            }
            return blockedDomains;
        }
    }

    /**
     * Returns the simple {@link #allowedDomains} list, loading the exclusion lists if it is {@code null}.
     *
     * @return allowed hosts of the simple exclusion list
     */
    private static String[] getAllowedDomains() {
        synchronized (LockState.LOCK) {
            if (allowedDomains == null) {
                loadExclusionLists();
            }
            return allowedDomains;
        }
    }

    /**
     * Returns the {@link #blockedPatterns} list, loading the exclusion lists if it is {@code null}.
     *
     * @return blocked hosts of the regex exclusion list
     */
    private static Pattern[] getBlockedPatterns() {
        synchronized (LockState.LOCK) {
            if (blockedPatterns == null) {
                loadExclusionLists();
            }
            return blockedPatterns;
        }
    }

    /**
     * Returns the {@link #allowedPatterns} list, loading the exclusion lists if it is {@code null}.
     *
     * @return allowed hosts of the regex exclusion list
     */
    private static Pattern[] getAllowedPatterns() {
        synchronized (LockState.LOCK) {
            if (allowedPatterns == null) {
                loadExclusionLists();
            }
            return allowedPatterns;
        }
    }

    /**
     * Loads the simple and regex exclusion lists for blocked and allowed hosts.
     */
    public static void loadExclusionLists() {
        // Reading and compiling happen outside the lock; only the assignment below is locked, so
        // the four fields are replaced together.
        final String[] blocked = WebFilterSettings2.loadExclusionList("webfilter.exclusion_list_simple.blocked");
        final String[] allowed = WebFilterSettings2.loadExclusionList("webfilter.exclusion_list_simple.allowed");
        final Pattern[] patternBlocked = WebFilterSettings2.compilePatterns("webfilter.exclusion_list_regex.blocked");
        final Pattern[] patternAllowed = WebFilterSettings2.compilePatterns("webfilter.exclusion_list_regex.allowed");
        synchronized (LockState.LOCK) {
            blockedDomains = blocked;
            allowedDomains = allowed;
            blockedPatterns = patternBlocked;
            allowedPatterns = patternAllowed;
        }
    }

    /**
     * Preconditions if {@code categoryId} is blocked.
     *
     * @param categoryId category ID to look up
     *
     * @return {@code true} iff {@code categoryId} is not negative and its category is blocked
     * @see FilterTables#flagCache
     */
    public static boolean isCategoryBlocked(final int categoryId) {
        final int safeCategoryId = checkCategoryId(categoryId);
        if (safeCategoryId < 0) {
            return false;
        }
        synchronized (LockState.LOCK) {
            // Ids of 100 or more read the flag of category 0.
            return FilterTables.flagCache[safeCategoryId];
        }
    }

    /**
     * Preconditions if {@code WebFilter} is disabled.
     *
     * @return {@code true} iff web filter is skipped, disabled, or disabled when managed while DHCP on-net is enabled
     */
    public static boolean isDisabled() {
        if (AppConstants.skipWebFilter) {
            return true;
        }
        synchronized (LockState.LOCK) {
            // Being disabled when managed counts only while DHCP on-net detection is enabled.
            return disabled || (disabledWhenManaged && Endpoint.isDhcpOnNetEnabled());
        }
    }

    /**
     * Preconditions if {@code WebFilter} is disabled only when the device is on-net.
     *
     * @return {@code true} iff web filter is not skipped, not disabled, and disabled when managed while DHCP on-net is enabled
     */
    public static boolean isDisabledWhenOnNet() {
        if (AppConstants.skipWebFilter) {
            return false;
        }
        synchronized (LockState.LOCK) {
            // A plain disable takes precedence and gives false here.
            return !disabled && (disabledWhenManaged && Endpoint.isDhcpOnNetEnabled());
        }
    }

    /**
     * Preconditions if {@code rawHostName} is in the allowed exclusion lists.
     *
     * @param currentMessage unused
     * @param rawHostName    host name to check
     *
     * @return {@code true} iff {@code rawHostName} is listed or matched by an allowed pattern
     */
    public static boolean isDomainAllowed(final DnsMessage currentMessage, final String rawHostName) {
        final String[] collectedDomains = getAllowedDomains();
        final Pattern[] patterns = getAllowedPatterns();
        // Exact names are tried before patterns, and currentMessage plays no part.
        return containsDomain(collectedDomains, rawHostName) || matchesAnyPattern(patterns, rawHostName);
    }

    /**
     * Preconditions if {@code rawHostName} is in the blocked exclusion lists.
     *
     * @param currentMessage unused
     * @param rawHostName    host name to check
     *
     * @return {@code true} iff {@code rawHostName} is listed or matched by a blocked pattern
     */
    public static boolean isDomainBlocked(final DnsMessage currentMessage, final String rawHostName) {
        final String[] collectedDomains = getBlockedDomains();
        final Pattern[] patterns = getBlockedPatterns();
        return containsDomain(collectedDomains, rawHostName) || matchesAnyPattern(patterns, rawHostName);
    }

    /**
     * Preconditions if {@code WebFilter} is enabled.
     *
     * @return {@code true} iff web filter is not skipped, the main activity is runnable and web filter is not disabled
     */
    public static boolean isEnabled() {
        // This is not the inverse of isDisabled. It also needs a runnable main activity and
        // ignores the on-net rule.
        if (AppConstants.skipWebFilter || !AlteRelApplication.isMainActivityRunnable()) {
            return false;
        }
        synchronized (LockState.LOCK) {
            return !disabled;
        }
    }

    /**
     * Loads {@code categoryAddresses} into web filter settings for the current connection and returns them as text.
     *
     * @param providerId        unused
     * @param categoryAddresses endpoint configuration to load
     *
     * @return text representation of the loaded settings
     */
    public static String loadEndpointConfig(final int providerId, final String categoryAddresses) {
        final VpnConnection connection = TunnelManager.getCurrentConnection();
        final WebFilterSettings filterSettings = new WebFilterSettings();
        // Requires a current connection, whose auto-start flag is passed to the load.
        filterSettings.importConfig(categoryAddresses, connection.alwaysUp);
        return StringUtils.nullToEmpty(filterSettings.checksum);
    }

    /**
     * Saves the web filter category policy to preferences and in-memory tables.
     *
     * @param categoryId ID of web filter category to set policy for
     * @param blocked    {@code true} iff {@code categoryId} should be blocked
     */
    public static void setCategoryBlocked(final int categoryId, final boolean blocked) {
        final SharedPreferences preferences = AppContext.getPreferences(ProfileRegistry.WEB_FILTER.name);
        // Locking the preferences object serialises writers that lock it too. apply() writes
        // asynchronously.
        synchronized (preferences) {
            final SharedPreferences.Editor editor = preferences.edit();
            setCategoryBlocked(editor, categoryId, blocked);
            editor.apply();
        }
    }

    /**
     * Saves the web filter category policy to {@code editor} and the in-memory table.
     *
     * @param editor the shared preferences editor
     * @param categoryId category ID to set the flag for
     * @param blocked    {@code true} iff {@code categoryId} should be blocked
     */
    public static void setCategoryBlocked(final SharedPreferences.Editor editor, final int categoryId, final boolean blocked) {
        // Ids of 100 or more update slot 0 and the policy of category 0.
        final int safeCategoryId = checkCategoryId(categoryId);
        if (safeCategoryId < 0) {
            return;
        }
        final boolean flag;
        synchronized (LockState.LOCK) {
            // setCategoryPolicy receives the inverse of blocked, while flagCache stores blocked as
            // is.
            flag = !blocked;
            final boolean uncached = blocked;
            FilterTables.flagCache[safeCategoryId] = uncached;
        }
        // Written outside LockState.LOCK, and the caller commits the editor.
        WebFilterSettings2.setCategoryPolicy(editor, safeCategoryId, flag);
    }

    /**
     * Disables or enables {@link WebFilter} by import and notifies the tunnel manager on change.
     *
     * @param isDisabled {@code true} iff web filter should be disabled
     */
    public static void setDisabledByImport(final boolean isDisabled) {
        final boolean oldDisabled;
        synchronized (LockState.LOCK) {
            oldDisabled = disabled;
            disabled = isDisabled;
            WebFilterSettings2.setDisabled(isDisabled);
        }
        // Notifies only when the value actually changes, passing the new disabled state.
        if (oldDisabled != isDisabled) {
            TunnelManager.handleAlwaysOnChange(isDisabled);
        }
    }

    /**
     * Disables or enables {@link WebFilter} unless settings are locked and notifies the tunnel manager on change.
     *
     * @param isDisabled {@code true} iff web filter should be disabled
     */
    public static void setDisabledByUser(final boolean isDisabled) {
        final boolean oldDisabled;
        synchronized (LockState.LOCK) {
            // While locked, the user's choice is dropped, and equal old and new values suppress
            // the notification.
            if (isLocked()) {
                oldDisabled = isDisabled;
            }
            else {
                oldDisabled = disabled;
                disabled = isDisabled;
                WebFilterSettings2.setDisabled(isDisabled);
                FragmentNavigator.resetPanesIfIdle();
            }
        }
        if (oldDisabled != isDisabled) {
            TunnelManager.handleAlwaysOnChange(isDisabled);
        }
    }

    /**
     * Sets the locked state to {@code isNotified}; only when locking is {@code isDisabled} applied.
     *
     * @param isDisabled {@code true} iff web filter should be disabled
     * @param isNotified {@code true} iff settings should be locked
     */
    public static void setDisabledLocked(final boolean isDisabled, final boolean isNotified) {
        final boolean oldDisabled;
        synchronized (LockState.LOCK) {
            if (!isNotified) {
                // Unless locking, the requested state is ignored. The lock is still set to
                // isNotified below, so false unlocks without changing disabled.
                oldDisabled = isDisabled;
            }
            else {
                oldDisabled = disabled;
                disabled = isDisabled;
                WebFilterSettings2.setDisabled(isDisabled);
            }
            setLocked(isNotified);
        }
        if (oldDisabled != isDisabled) {
            TunnelManager.handleAlwaysOnChange(isDisabled);
        }
    }

    /**
     * Sets whether the web filter is disabled when the device is managed and on-net.
     *
     * @param isDisabledWhenOnnet {@code true} iff web filter is disabled while DHCP on-net detection is enabled
     */
    public static void setDisabledWhenManagedByImport(final boolean isDisabledWhenOnnet) {
        synchronized (LockState.LOCK) {
            // No notification is sent; the change only affects later isDisabled queries.
            disabledWhenManaged = isDisabledWhenOnnet;
        }
    }

    /**
     * Sets the statistics group of {@code categoryId}. Does nothing if {@code categoryId} is negative.
     *
     * @param categoryId        category ID to set the group for
     * @param counterArrayIndex group to set
     */
    public static void setGroupId(final int categoryId, final int counterArrayIndex) {
        // Ids of 100 or more overwrite the group of category 0.
        final int safeCategoryId = checkCategoryId(categoryId);
        if (safeCategoryId < 0) {
            return;
        }
        synchronized (LockState.LOCK) {
            FilterTables.counterCache[safeCategoryId] = counterArrayIndex;
        }
    }

    /**
     * Sets {@link #disabled} from the stored policy, loads statistics, starts {@link NativeWebFilter} unless skipped and
     * loads the exclusion lists.
     */
    public static void start() {
        synchronized (LockState.LOCK) {
            final boolean isDisabled = WebFilterSettings2.isDisabled();
            // disabled is assigned before the call, so setDisabledLocked sees no change and never
            // notifies. Passing isLocked() keeps the lock state. When unlocked, only this direct
            // assignment applies. The nested synchronized block re-enters the same monitor.
            setDisabledLocked(disabled = isDisabled, isLocked());
            WebFilterStatistics.scheduleLoad();
            if (!AppConstants.skipWebFilter) {
                NativeWebFilter.start(AppConstants.altAddress.getHostAddress());
            }
            loadExclusionLists();
        }
    }

    /**
     * Counts a blocked address in the current statistics of the group of {@code categoryId}.
     *
     * @param categoryId category ID to count the blocked address for
     */
    public static void updateBlockedAddressStatistics(final int categoryId) {
        // Negative ids give -1 and are not counted, while ids of 100 or more count in the group of
        // category 0.
        final int groupId = getGroupId(categoryId);
        if (groupId >= 0) {
            final BlockStatistics statistics = WebFilterStatistics.getCurrentStatistics(groupId);
            // With no current statistics for the group, the block goes uncounted.
            if (statistics != null) {
                statistics.count.incrementAndGet();
            }
        }
    }
}
