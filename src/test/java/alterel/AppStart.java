/*
 * Prints and pictures the app's first screen at a phone or a tablet size. Each method sets its
 * screen through Robolectric qualifiers and hands a size name to run(). run() builds an AppDriver,
 * grants permissions when asked, launches, and prints the top activity's class and its texts
 * before drawing the PNG. NATIVE graphics mode is what lets picture() draw real pixels.
 */
package alterel;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app as Android would, under Robolectric (AppDriver), prints
 * the texts on the screen and writes target/screen-phone.png or target/screen-tablet.png.
 * Not a test: `mvn test -Dtest=AppStart#phone` (or #tablet) runs it; -Dgranted=true starts it with
 * the runtime permissions granted before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    @Config(qualifiers = "w411dp-h891dp-port")
    public void phone() throws Exception {
        run("phone");
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tablet() throws Exception {
        run("tablet");
    }

    private static void run(String size) throws Exception {
        AppDriver driver = new AppDriver();
        // Boolean.getBoolean reads a system property, so only -Dgranted=true, in any letter case,
        // grants; any other value or none leaves the permissions ungranted.
        if (Boolean.getBoolean("granted")) {
            driver.grantPermissions();
        }
        driver.launch();
        System.out.println("== " + driver.top.getClass().getName() + (driver.top.isFinishing() ? " (finishing)" : ""));
        for (String text : driver.texts()) {
            System.out.println(text);
        }
        File out = new File("target/screen-" + size + ".png");
        driver.picture(out);
        System.out.println("== picture: " + out.getAbsolutePath());
    }
}
