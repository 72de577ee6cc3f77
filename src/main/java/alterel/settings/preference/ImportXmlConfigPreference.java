/*
 * Preference that, when tapped, asks the main screen's controller to start a file pick with
 * request code 14. Three constructors set the key "import.xml.config". The four-argument
 * constructor does not, so there the key comes only from the XML attributes.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import alterel.main.main.MainActivity;

public final class ImportXmlConfigPreference extends AbstractClickablePreference {

  public ImportXmlConfigPreference(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public ImportXmlConfigPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setKey("import.xml.config");
  }

  public ImportXmlConfigPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setKey("import.xml.config");
  }

  public ImportXmlConfigPreference(Context context) {
    super(context);
    setKey("import.xml.config");
  }

  @Override
  public final void onClick() {
    MainActivity.CONTROLLER.pickFile(14);
  }
}
