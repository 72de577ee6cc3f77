package alterel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import f0.android.AbstractApplication;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.AndroidCaStore;

/**
 * Runs the app as Android would under Robolectric: the launcher activity from its launcher intent,
 * then each activity the app starts, while the main looper runs until the screen settles.
 */
public final class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity top;
    private final Map<Class<?>, ActivityController<? extends Activity>> running = new HashMap<>();
    /** Intents the app sent to other apps (installers, mail, stores), in order. */
    public final List<Intent> outside = new ArrayList<>();
    /** The status System.exit was called with, once blockExit() stopped it. */
    public Integer exitStatus;

    /** Stops System.exit (the app's quit) from ending the test run, and records its status. */
    @SuppressWarnings("removal")
    public AppDriver blockExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                if (!Thread.currentThread().getName().equals("main")) {
                    exitStatus = status;
                    throw new SecurityException("exit " + status);
                }
            }
        });
        return this;
    }

    /** Grants the runtime permissions the app asks for, as a person who granted them before. */
    public AppDriver grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return this;
    }

    /** The device's CA store as the app finds it (stubs.AndroidCaStore). */
    public AppDriver() {
        AndroidCaStore.install();
    }

    public AppDriver launch() {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    /**
     * Runs the main looper (and lets the app's threads work) until for a while no activity starts
     * and no work of the app's background executor is left.
     */
    public AppDriver settle() {
        int quiet = 0;
        for (int round = 0; round < 600 && quiet < 20 && exitStatus == null; round++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (SecurityException e) {
                if (exitStatus == null) {
                    throw e;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && app.getPackageName().equals(next.getComponent().getPackageName())) {
                start(next);
                quiet = 0;
            } else {
                if (next != null) {
                    outside.add(next);
                }
                ThreadPoolExecutor background = (ThreadPoolExecutor) ((AbstractApplication) app).executor;
                quiet = background.getActiveCount() > 0 || !background.getQueue().isEmpty() ? 0 : quiet + 1;
            }
        }
        return this;
    }

    /**
     * Starts the activity, or, as Android does for a single-task activity or a reorder to front,
     * hands the intent to its running instance.
     */
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> running = this.running.get(type);
            int launchMode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            if (running != null && !running.get().isFinishing() && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0)) {
                running.newIntent(intent);
            } else {
                running = Robolectric.buildActivity(type, intent).setup();
                this.running.put(type, running);
            }
            top = running.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps what shows this text (in the dialog, when one is up; the lowest one), then lets the app settle. */
    public AppDriver click(String text) {
        View view = find(screen(), text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not on screen: " + texts());
        }
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        return settle();
    }

    /** Adds a tunnel from the side menu: its name, SSL or IPsec, Create. */
    public AppDriver addTunnel(String name, String type) {
        click("Add tunnel");
        type(name);
        click(type);
        return click("Create");
    }

    /** Types into the first text field of the dialog, or of the screen when no dialog is up. */
    public AppDriver type(String text) {
        find(screen(), null).setText(text);
        return this;
    }

    private View screen() {
        return (dialog() != null ? dialog().getWindow() : top.getWindow()).getDecorView();
    }

    /**
     * The last shown text view with this text (a row's title rather than the same text in a
     * summary above it), or the first shown text field when text is null.
     */
    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (text == null ? view instanceof EditText : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        TextView found = null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView next = find(((ViewGroup) view).getChildAt(i), text);
            found = found == null || text != null && next != null ? next == null ? found : next : found;
        }
        return found;
    }

    /** Answers the file picker the app opened, as a person picking the test file samples/name. */
    public AppDriver pick(String name) throws IOException {
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        try (InputStream in = AppDriver.class.getResourceAsStream("/samples/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return answer(Intent.ACTION_CHOOSER, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Answers the last request the app made for a result with this action, as the other app would. */
    public AppDriver answer(String action, int resultCode, Intent data) {
        Intent request = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(top).getNextStartedActivityForResult()) != null; ) {
            request = action.equals(next.intent.getAction()) ? next.intent : request;
        }
        shadowOf(top).receiveResult(request, resultCode, data);
        return settle();
    }

    /** The texts a person sees: the top activity's, then the dialog's. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(top.getWindow().getDecorView(), texts);
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen, with the dialog on top, into a PNG file. */
    public void picture(File out) throws IOException {
        View screen = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
