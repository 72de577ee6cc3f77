/*
 * Builds a confirm dialog offering to pick a photo from the gallery (positive button) or take one
 * with the camera (negative button); PhotoOptions then starts the chosen activity using the
 * activity and request codes kept here.
 */
package unnamed;

import f0.android.AbstractActivity;

public class PhotoChooser extends DialogProvider 
{
  
  final int pickRequestCode;
  final int captureRequestCode;
  
  public PhotoChooser(int pickRequestCode, int captureRequestCode) {
    this.pickRequestCode = pickRequestCode;
    this.captureRequestCode = captureRequestCode;
  }

  AbstractActivity activity;
  
  @Override
  public final Dialog2 createDialog(final AbstractActivity activity, final AppDialogFragment dlg) 
  {
    // Kept because PhotoOptions reads it when a button is pressed, so createDialog has to run
    // first.
    this.activity = activity;
    
    final ConfirmDialog c = new ConfirmDialog(activity, dlg);
    c.setTitle((CharSequence) null);
    c.setMessage(ResourceIds2.pick_photo_msg);
    c.setPositiveButton(ResourceIds2.select_photo_title);
    c.setNegativeButton(ResourceIds2.capture_photo_title);
    
    c.setCancelListener(new ActivityCancelListener(this, activity));
    c.setCallbacks(new PhotoOptions(this, dlg));
    
    return c.build();
  }
  
  public void onAttached(AbstractActivity activity) {
  }
}
