// Stand-in for the camera and gallery apps the user profile's photo comes from, which cannot be had
// here: the camera takes a picture into the file the app names (EXTRA_OUTPUT, through the app's
// FileProvider); the gallery keeps its pictures as files and answers the media provider's query for
// a picked picture's path, as the device's media store does.
package stubs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

public final class PhotoApps {
    /** The gallery's pictures, by row id (the last segment of their content address). */
    static final List<File> pictures = new ArrayList<>();

    private PhotoApps() {
    }

    /** Installs the camera app, which answers ACTION_IMAGE_CAPTURE, and the gallery's media provider. */
    public static void install() {
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, filter);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** The camera: writes a picture of that colour where the request says, and reports success. */
    public static int capture(Intent request, int colour) throws IOException {
        // Only the EXTRA_OUTPUT route is handled. A camera app that is given no EXTRA_OUTPUT
        // returns a small bitmap in the result's data extra, which this stub never does.
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream stream = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
            picture(colour).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return Activity.RESULT_OK;
    }

    /** The gallery: a person picks a picture of that colour; the answer names it by content address. */
    public static Intent pick(Intent request, int colour) throws IOException {
        Intent pick = request.getParcelableExtra(Intent.EXTRA_INTENT);
        if (pick == null || !Intent.ACTION_PICK.equals(pick.getAction()) || !"image/*".equals(pick.getType())) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + pictures.size() + ".jpg");
        try (OutputStream stream = new FileOutputStream(file)) {
            picture(colour).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        pictures.add(file);
        return new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(pictures.size() - 1)));
    }

    private static Bitmap picture(int colour) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /** The media provider's images table, as far as a query by a picture's address goes. */
    public static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A null projection fails here, whereas the media store returns all its columns. The
            // selection, its arguments and the sort order are ignored. Only the data and id
            // columns get values, and any other column comes back null.
            MatrixCursor cursor = new MatrixCursor(projection);
            int id = Integer.parseInt(uri.getLastPathSegment());
            if (id < pictures.size()) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? pictures.get(id).getPath()
                            : MediaStore.MediaColumns._ID.equals(projection[i]) ? id : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every address is typed image/jpeg here, even the images collection itself. The media
            // store types a collection address as a directory of items.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // This stub refuses writes, whereas the media store accepts inserts, updates and
            // deletes.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }
}
