/*
 * Handles the photo dialog's buttons: positive opens an image picker and negative opens the camera
 * writing to a fixed file, each with the owner's own request code so the results can be told
 * apart. Any error is swallowed, and the base handler still runs afterwards.
 */
package unnamed;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import f0.android.FileProvider;

import java.io.File;

final class PhotoOptions extends DialogButtonCallbacks
{
  final PhotoChooser owner;
  final AppDialogFragment dialog2;
  
  public PhotoOptions(final PhotoChooser owner, final AppDialogFragment dialog2) 
  {
    super(dialog2);
    this.owner = owner;
    this.dialog2 = dialog2;
  }
  
  // Pick photo from gallery
  @Override
  public final void onPositive(DialogEvent event) 
  {
    final PhotoChooser owner = this.owner;
    
    try {
      final String title = AppContext.resources.getString(ResourceIds2.select_photo_title);
      // Picks from external image storage, limited to image MIME types, wrapped in a chooser
      // titled with the select-photo string.
      final Intent action = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      action.setType("image/*");
      final Intent chooser = Intent.createChooser(action, title);
  
      AppContext.startActivityForResultSafely(owner.activity, chooser, owner.pickRequestCode, ResourceIds2.empty);
    }
    catch (Throwable e) {
    }
    
    super.onPositive(event);
  }

  @Override
  public final void onNegative(DialogEvent event)
  {
    final PhotoChooser owner = this.owner;

    try {
      // Capture photo from camera
      final Intent action = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // Goes on only when some installed activity can handle image capture; otherwise nothing is
      // launched.
      if(action.resolveActivity(AppContext.packageManager) != null) { 

        File photoFile = null;

        final File dir = AppContext.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The fixed name means each capture overwrites the previous one; getExternalFilesDir
        // returns null when storage is unavailable, and the resulting exception is caught below.
        final String path = dir.getAbsolutePath() + "/profileImage.jpg";
        photoFile = new File(path);
        
        if (photoFile != null) {
          action.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AppContext.app, AppContext.PACKAGE_NAME + ".provider", photoFile));
          AppContext.startActivityForResultSafely(owner.activity, action, owner.captureRequestCode, ResourceIds2.empty);
        }
      }
    }
    catch (Throwable e) {
    }
    
    super.onNegative(event);
  }
}
