package alterel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as Android would under Robolectric: the launcher activity from its launcher intent,
 * then each activity the app starts, while the main looper runs until the screen settles.
 */
public final class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity top;
    private final List<Activity> activities = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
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

    public AppDriver launch() {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    /** Runs the main looper (and lets the app's threads work) until no activity starts for a while. */
    public AppDriver settle() {
        int quiet = 0;
        for (int round = 0; round < 600 && quiet < 20 && exitStatus == null; round++) {
            quiet = round() ? 0 : quiet + 1;
        }
        return this;
    }

    /** Runs as settle() does until the condition holds, for at most {@code seconds}; false if it never did. */
    public boolean settleUntil(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            round();
        }
        settle();
        return true;
    }

    /**
     * One round: 100 ms of the main looper, then what the system does for the app's calls: start
     * the activities it starts, create the services it starts and destroy those it stops (and list
     * them as running). True if
     * an activity started.
     */
    private boolean round() {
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
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(serviceClass(name), service).create().startCommand(0, 1));
            }
        }
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> stopped = services.remove(service.getComponent().getClassName());
            if (stopped != null) {
                stopped.destroy();
            }
        }
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
        // a finished activity gives the screen back to the one under it
        while (top.isFinishing() && activities.size() > 1) {
            activities.remove(top);
            top = activities.get(activities.size() - 1);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && app.getPackageName().equals(next.getComponent().getPackageName())) {
            start(next);
            return true;
        }
        return false;
    }

    private static Class<? extends Service> serviceClass(String name) {
        try {
            return Class.forName(name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(type, intent).setup().get();
            activities.add(top);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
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

    /** Taps what shows this text (on the dialog if one is up, else on the screen), as a person would, then settles. */
    public AppDriver click(String text) {
        View view = dialog() != null ? find(dialog().getWindow().getDecorView(), text) : null;
        view = view != null ? view : find(top.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + texts());
        }
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        return settle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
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
