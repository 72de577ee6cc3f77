/*
 * Checks, under plain Robolectric with a bare Application, that the numeric ids in ResourceIds2,
 * DrawableRes2 and XmlIds resolve to a string, a drawable and an xml resource with the expected
 * entry names. The last assertion ties the app_name string to the label the package manager
 * reports for the application, so the manifest label and the id table agree.
 */
package alterel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.DrawableRes2;
import unnamed.ResourceIds2;
import unnamed.XmlIds;

/** The code's id tables reach the resources that public.xml pinned to their numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void tableIdsNameThePinnedResources() {
        // Because the Application is bare, none of the app's own start code runs before these
        // lookups.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("app_name", res.getResourceEntryName(ResourceIds2.app_name));
        assertEquals("ic_alterel_colour", res.getResourceEntryName(DrawableRes2.ic_alterel_colour));
        assertEquals("provider_paths", res.getResourceEntryName(XmlIds.provider_paths));
        assertEquals(res.getString(ResourceIds2.app_name), RuntimeEnvironment.getApplication().getApplicationInfo().loadLabel(RuntimeEnvironment.getApplication().getPackageManager()));
    }
}
