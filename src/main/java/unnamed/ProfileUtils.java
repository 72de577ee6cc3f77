/*
 * Saves and loads the user profile in the app's shared preferences. The profile photo is kept in
 * two forms: a full JPEG file at profileImagePath and a small data URI under user-photo. A photo
 * can come from a gallery intent, a downloaded bitmap or the saved file. Each path decodes the
 * image, encodes a thumbnail data URI and stores it together with its source. Every preference
 * read and write here locks on AppContext.preferences, so a multi-key read is not interleaved with
 * a write made through this class. The temp- keys hold unsaved form text separately from the saved
 * profile.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ProfileUtils {
    /**
     * Resolved once when the class loads, from the app's external pictures directory. Every save
     * overwrites this same file.
     */
    public static String profileImagePath = AppContext.app.getExternalFilesDir(
            Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/profileImage.jpg";

    public static void saveUserName(String name) {
        synchronized (AppContext.preferences) {
            SharedPreferences.Editor editor = AppContext.preferences.edit();
            editor.putString("user-name", name);
            editor.apply();
        }
    }

    public static void saveUserEmail(String email) {
        synchronized (AppContext.preferences) {
            SharedPreferences.Editor editor = AppContext.preferences.edit();
            editor.putString("user-email", email);
            editor.apply();
        }
    }

    public static void savePhotoSource(String source) {
        synchronized (AppContext.preferences) {
            SharedPreferences.Editor editor = AppContext.preferences.edit();
            editor.putString("user-photo-source", source);
            editor.apply();
        }
    }

    /**
     * Decodes the file at photoPath and rotates it upright from its EXIF orientation. For example,
     * a ROTATE_90 tag turns a 3000x4000 bitmap into 4000x3000. Returns null if the file cannot be
     * decoded or its EXIF data cannot be read.
     */
    private static Bitmap decodeOrientedBitmap(String photoPath) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bm = BitmapFactory.decodeFile(photoPath);

        if (bm != null) {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            ExifInterface exif = null;
            int orientation = 0;
            try {
                exif = new ExifInterface(photoPath);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            } catch (Exception ex) {
                Object[] args = new Object[1];
                args[0] = "got exception";
                return null;
            }

            // A missing tag gives ORIENTATION_UNDEFINED. That value, like NORMAL and the mirrored
            // values, falls to default and leaves the bitmap unchanged.
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    bm = rotateBitmap(bm, 90);
                    break;

                // If the image's orientation is ROTATE_180, rotate it to 180 degrees
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bm = rotateBitmap(bm, 180);
                    break;

                // If the image's orientation is ROTATE_270, rotate it to 270 degrees
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bm = rotateBitmap(bm, 270);
                    break;
                default:
                    break;
            }
        } else {
            return null;
        }

        return bm;
    }

    /**
     * Accepts either a full data URI or bare base64. For example, 'data:image/png;base64,AAAA' is
     * cut to 'AAAA'. Returns null when the decoded bytes are empty. Base64.decode throws
     * IllegalArgumentException on input that is not valid base64.
     */
    public static Bitmap decodeBase64Bitmap(String imageData) {
        int comma = imageData.indexOf(";base64,");

        if (comma >= 0) {
            // 8 is the length of ';base64,', so the substring starts just after the marker.
            imageData = imageData.substring(comma + 8);
        }

        byte[] bytes = Base64.decode(imageData.getBytes(AppContext.UTF_8), Base64.DEFAULT);
        return (bytes != null && bytes.length > 0) ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }

    private static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // filter=true smooths the rotated pixels, and the new bitmap is sized to the rotated
        // bounds.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * photoSource and lastPhotoSource both come from user-photo-source, so they are always equal
     * after this call.
     */
    public static void loadUserProfile(UserProfile profile) {
        synchronized (AppContext.preferences) {
            profile.name = StringUtils.nullToEmpty(AppContext.preferences.getString("user-name", null));
            profile.email = StringUtils.nullToEmpty(AppContext.preferences.getString("user-email", null));
            profile.phone = StringUtils.nullToEmpty(AppContext.preferences.getString("user-phone", null));
            profile.photo = StringUtils.nullToEmpty(AppContext.preferences.getString("user-photo", null));
            profile.lastPhotoSource = StringUtils.nullToEmpty(AppContext.preferences.getString("user-photo-source", null));
            profile.photoSource = StringUtils.nullToEmpty(AppContext.preferences.getString("user-photo-source", null));
        }
    }

    private static void writeProfileImage(Bitmap bitmap) {
        File storePath = new File(ProfileUtils.profileImagePath);

        FileOutputStream fOut = null;
        try {
            try {
                fOut = new FileOutputStream(storePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The data URI goes to preferences first, then the full JPEG goes to disk, so both copies come
     * from the same bitmap.
     */
    public static void saveProfilePhoto(Bitmap bitmap, String source) {
        savePhotoData(bitmapToDataUri(bitmap), source);
        writeProfileImage(bitmap);
    }

    /**
     * The file copy, with EXIF rotation, takes precedence over the stored data. The data URI is
     * decoded only when the file is missing or cannot be decoded. Nothing changes when photo is
     * empty, so a file left on disk is not shown unless a photo is also stored.
     */
    public static void showProfilePhoto(ImageView photoView, String photo) {
        if (!TextUtils.isEmpty(photo)) {
            Bitmap bitmap = decodeOrientedBitmap(profileImagePath);

            if (bitmap != null) {
                photoView.setImageBitmap(bitmap);
            } else {
                int comma = photo.indexOf(";base64,");

                if (comma >= 0) {
                    photo = photo.substring(comma + 8);
                }

                byte[] bytes = Base64.decode(photo.getBytes(AppContext.UTF_8), Base64.DEFAULT);
                if (bytes != null && bytes.length > 0) {
                    photoView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                }
            }
        }
    }

    /**
     * putString with a null value removes that key, as happens to the phone when
     * LinkedInProfileCallback passes null.
     */
    public static void saveUserDetails(String name, String email, String phone) {
        synchronized (AppContext.preferences) {
            SharedPreferences.Editor editor = AppContext.preferences.edit();
            editor.putString("user-name", name);
            editor.putString("user-email", email);
            editor.putString("user-phone", phone);
            editor.apply();
        }
    }

    /**
     * Returns null for a null bitmap; otherwise it returns whatever encodeProfilePhoto gives for
     * the quality-100 JPEG bytes.
     */
    private static String bitmapToDataUri(Bitmap bitmap) {
        String imageData = null;
        if (bitmap != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            imageData = encodeProfilePhoto(bytes.toByteArray());
        }
        return imageData;
    }

    /**
     * Unlike loadUserProfile, this leaves photo untouched and sets both sources to custom.
     */
    public static void loadTempProfile(UserProfile profile) {
        synchronized (AppContext.preferences) {
            profile.name = StringUtils.nullToEmpty(AppContext.preferences.getString("temp-user-name", null));
            profile.email = StringUtils.nullToEmpty(AppContext.preferences.getString("temp-user-email", null));
            profile.phone = StringUtils.nullToEmpty(AppContext.preferences.getString("temp-user-phone", null));
            profile.lastPhotoSource = "custom";
            profile.photoSource = "custom";
        }
    }

    public static void saveTempUserDetails(String name, String email, String phone) {
        synchronized (AppContext.preferences) {
            SharedPreferences.Editor editor = AppContext.preferences.edit();
            editor.putString("temp-user-name", name);
            editor.putString("temp-user-email", email);
            editor.putString("temp-user-phone", phone);
            editor.apply();
        }
    }

    /**
     * Stores the photo file again as the data URI, with source custom. A missing file gives a null
     * bitmap, so the user-photo key is removed.
     */
    public static void useSavedPhoto() {
        Bitmap bitmap = decodeOrientedBitmap(profileImagePath);
        String photoData = bitmapToDataUri(bitmap);
        savePhotoData(photoData, "custom");
    }

    /**
     * Finds the file path of the picked image through the MediaStore DATA column and decodes it
     * upright. With a null intent, no row, or a file that cannot be decoded, bitmap stays null,
     * the stored photo entry is removed, and writeProfileImage receives null.
     */
    public static void setPhotoFromIntent(Intent data) {
        Bitmap bitmap = null;
        if (data != null) {
            ContentResolver cr = (AppContext.contentResolver);
            String[] projection = new String[]{MediaStore.Images.Media.DATA};
            Uri contactUri = data.getData();

            Cursor c = cr.query(
                    contactUri,
                    projection,
                    null,
                    null,
                    null);

            if (c != null) {
                // Only the first row is used, and the cursor is closed whether or not a row was
                // found.
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(projection[0]);
                    bitmap = decodeOrientedBitmap(c.getString(columnIndex));
                }
                c.close();
            }
        }
        String photoData = bitmapToDataUri(bitmap);

        savePhotoData(photoData, "custom");
        writeProfileImage(bitmap);
    }

    private static void savePhotoData(String encodedPhotoData, String source) {
        synchronized (AppContext.preferences) {
            SharedPreferences.Editor editor = AppContext.preferences.edit();
            editor.putString("user-photo", encodedPhotoData);
            editor.putString("user-photo-source", source);
            editor.putString("user-photo-source", source);
            editor.apply();
        }
    }

    /**
     * Turns image bytes into a data URI in three stages. Each stage keeps the previous bytes if it
     * throws: scale to a 96x96 PNG, run the result through ImageCompressor, then detect the MIME
     * type and base64-encode without padding or line breaks. Returns null for null or empty input,
     * or when the MIME type or the encoding comes out empty.
     */
    private static String encodeProfilePhoto(byte[] imageData) {

        byte[] resizedData = imageData;

        if (resizedData != null && resizedData.length > 0) {
            try {
                // 1024 * 200 is only the stream's starting capacity of 204800 bytes; the stream
                // grows beyond it if needed.
                ByteArrayOutputStream out = new ByteArrayOutputStream(1024 * 200);
                // Shrink to a 96x96 PNG thumbnail
                Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(imageData, 0, imageData.length), 96, 96, true).compress(Bitmap.CompressFormat.PNG, 80, out);
                resizedData = out.toByteArray();
            } catch (Throwable ignore) {
            }
        }

        byte[] compressedData = resizedData;

        if (compressedData != null && compressedData.length > 0) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream(1024 * 200);
                new ImageCompressor().compress(new ByteStreamSource(new ByteArrayInputStream(compressedData))).writeTo(out);
                compressedData = out.toByteArray();
            } catch (Throwable ignore) {
            }
        }

        if (compressedData != null && compressedData.length > 0) {
            try {
                String mimeType = MimeTypes.getMimeType(compressedData);
                String base64Encoded = Base64.encodeToString(compressedData, Base64.NO_PADDING | Base64.NO_WRAP);
                if (!TextUtils.isEmpty(mimeType) && !TextUtils.isEmpty(base64Encoded)) {
                    return "data:" + mimeType + ";base64," + base64Encoded;
                }
            } catch (Throwable ignore) {
            }
        }

        return null;
    }
}
