/*
 * Unpacks two gzip-compressed tar archives from the app assets into a target directory: a common
 * one, then one chosen by the device's native ABI. A build id from resources is compared, ignoring
 * case, with the id saved in preferences after the last full run. When the caller asks for an
 * update check and the ids match, existing files are kept and most failures return false.
 * Otherwise every file is rewritten, failures are thrown, and the new id is saved. The saved id is
 * read and written under one class-wide lock.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class TarballExtractor {
    private final String TAG = LogTags.getTag();

    private static final Object LOCK = TarballExtractor.class;

    public final boolean upToDate;

    private final String buildUuid = (String) Preconditions.checkNotNull(AppContext.resources.getString(ResourceIds.build_uuid));

    public TarballExtractor(boolean update) {
        // True only when update is true and the saved id equals buildUuid. It is fixed for the
        // object's lifetime and sets both keepExisting and how failures are reported.
        this.upToDate = update && hashMatches();
    }

    private boolean hashMatches() {
        // An empty build id never counts as up to date.
        if (TextUtils.isEmpty(buildUuid)) return false;

        String lastUuid;
        synchronized (LOCK) {
            lastUuid = AppContext.preferences.getString("tarball-hash", null);
        }

        return buildUuid.equalsIgnoreCase(lastUuid);
    }

    public final boolean extract(File targetDir) throws IOException {
        try {
            synchronized (LOCK) {
                // LOCK is held across both archives, so two extractors cannot unpack at once or
                // overlap with hashMatches.
                InputStream assetIn = AppContext.assets.open("_");
                GZIPInputStream gzipIn = new GZIPInputStream(assetIn);

                TarArchive tin = new TarArchive(gzipIn);
                // When up to date, only missing files are written; otherwise each file is
                // replaced.
                tin.keepExisting = upToDate;
                tin.extractTo(targetDir);
                tin.close();

                // second archive holds the files for the device ABI
                String lookupKey;
                // The first match wins, so a device reporting both x86_64 and x86 gets the 64-bit
                // archive. With no match, the armeabi-v7a archive is used.
                if (NativeSupport.hasX86_64()) {
                    lookupKey = "_x86_64";
                }
                else if (NativeSupport.hasX86()) {
                    lookupKey = "_x86";
                }
                else if (NativeSupport.hasArm64()) {
                    lookupKey = "_arm64-v8a";
                }
                else if (NativeSupport.hasArmeabi7a()) {
                    lookupKey = "_armeabi-v7a";
                }
                else if (NativeSupport.hasMips64()) {
                    lookupKey = "_mips64";
                }
                else if (NativeSupport.hasMips()) {
                    lookupKey = "_mips";
                }
                else {
                    lookupKey = "_armeabi-v7a";
                }

                assetIn = AppContext.assets.open(lookupKey);
                gzipIn = new GZIPInputStream(assetIn);
                tin = new TarArchive(gzipIn);
                tin.keepExisting = upToDate;
                tin.extractTo(targetDir);
                tin.close();

                SharedPreferences preferences = AppContext.preferences;
                synchronized (AppContext.preferences) {
                    SharedPreferences.Editor editor = preferences.edit();

                    // The id is saved only after both archives are extracted, so after a failed
                    // full run the old id remains and the next run extracts everything again.
                    if (!upToDate) {
                        editor.putString("tarball-hash", buildUuid);
                    }

                    editor.apply();
                }
            }

            return true;
        }
        catch (Resources.NotFoundException ex) {
            // A missing resource is fatal only for a full extraction; on an up-to-date run it
            // returns false.
            if (!upToDate) {
                throw new IOException("Tarball resources missing");
            }
            return false;
        }
        catch (TarFormatException ex) {
            // A bad archive always throws, whatever upToDate is, and the new message replaces the
            // original exception.
            throw new IOException("Invalid tarball format");
        }
        catch (IOException ex) {
            // Other IO failures return false when up to date and are rethrown unchanged otherwise.
            if (upToDate) {
                return false;
            }
            throw ex;
        }
    }

    public String toString() {
        return super.toString();
    }
}
