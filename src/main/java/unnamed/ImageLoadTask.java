/*
 * Downloads an image from a URL on a background thread. Back on the main thread, it stores the
 * image as the profile photo under the given source and redraws the supplied view. doInBackground
 * fills the photo field and onPostExecute reads it, so the two steps share that field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import f0.android.AbstractActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;

public class ImageLoadTask extends CancellableAsyncTask {
    private final String url;
    public AbstractActivity activity;
    private View view;
    protected Bitmap photo;
    private final String source;

    public ImageLoadTask(String photoUrl, AbstractActivity _activity, View dialogView, String _source) {
        url = photoUrl;
        activity = _activity;
        view = dialogView;
        source = _source;
    }

    private Void loadImage() {
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            InputStream is = conn.getInputStream();
            byte[] imgData = new byte[is.available()];
            photo = BitmapFactory.decodeStream(is);
            is.read(imgData);
            is.close();
            if (photo != null) {
                ByteBuffer buffer = ByteBuffer.allocate(photo.getRowBytes() * photo.getHeight());
                photo.copyPixelsToBuffer(buffer);
            }
        } catch (IOException e) {
            Object[] args = new Object[2];
            args[0] = "ImageManager";
            args[1] = "Error: " + e;
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadImage();
    }

    @Override
    public void onPostExecute(Object result) {
        // Forwards the untyped callback of the base class to the typed overload below.
        onPostExecute((Void) result);
    }

    public void onPostExecute(Void feed) {
        ProfileUtils.saveProfilePhoto(photo, source);

        UserProfile profile = new UserProfile();

        ProfileUtils.loadUserProfile(profile);
        // The view may be null. invalidate only requests a redraw; it does not set the new bitmap
        // on any ImageView.
        if (view != null) {
            view.invalidate();
        }
    }
}
