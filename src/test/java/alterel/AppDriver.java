/*
 * Drives the app as a person and the system would. launch() starts the launcher activity, and
 * later calls funnel into settle(), which repeats round(). Each round plays the system's part for
 * service starts and stops, runs the main looper, starts at most one activity the app asked for,
 * and pops finished activities while handing their results down. The fields top, shown and live
 * hold the activity stack, which start(), round() and answer() keep in step. top must be set by
 * launch() before any other call, and screen lookups search the showing dialog, else the top
 * activity.
 */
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
import android.net.Uri;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import stubs.AndroidCaStore;

/**
 * Runs the app as Android would under Robolectric: the launcher activity from its launcher intent,
 * then each activity the app starts, while the main looper runs until the screen settles.
 */
public final class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity on screen. start() replaces it, and so does round() when the top one finishes.
     */
    public Activity top;
    /** The activities started, the top one last; a finishing top gives way to the one below. */
    private final List<Activity> shown = new ArrayList<>();
    /** The intents the app started for other apps (or for library activities it does not declare), in order. */
    public final List<Intent> others = new ArrayList<>();
    /**
     * Services created by round(), keyed by class name; a name already present is not created
     * again.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The status System.exit was called with, once blockExit() stopped it. */
    public Integer exitStatus;
    /**
     * One controller per activity class, so a second start of the same class replaces the earlier
     * entry. round() and answer() drive lifecycles through it.
     */
    private final Map<Class<?>, ActivityController<? extends Activity>> live = new HashMap<>();
    /** The activity that got a result and waits to resume. */
    private ActivityController<? extends Activity> stopped;

    /** Stops System.exit (the app's quit) from ending the test run, and records its status. */
    @SuppressWarnings("removal")
    public AppDriver blockExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // An exit from any thread not named main is refused and recorded. checkPermission
                // is empty, so every other permission check passes.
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

    /** Turns the endpoint off, as a person who switched it off before (it is on by default). */
    public AppDriver endpointOff() {
        app.getSharedPreferences(unnamed.ProfileRegistry.ENDPOINT_CONTROL.name, 0).edit()
                .putString("endpoint.enabled.key", "n").commit();
        return this;
    }

    /**
     * The device's CA store as the app finds it (stubs.AndroidCaStore). A first bitmap made here,
     * its pixels copied to a buffer, loads Robolectric's native graphics and sets up their java.nio
     * classes on the test's thread: set up first by one of the app's own threads (the photo
     * download's copy) while the test's thread draws, it aborts the JVM (JNIEnv of another thread).
     */
    public AppDriver() {
        AndroidCaStore.install();
        Bitmap first = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        first.copyPixelsToBuffer(ByteBuffer.allocate(4));
        first.recycle();
    }

    public AppDriver launch() {
        // getLaunchIntentForPackage resolves the manifest's launcher activity; settle() then lets
        // it start whatever it starts first.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    /** Runs the main looper (and lets the app's threads work) until no activity starts for a while. */
    public AppDriver settle() {
        int quiet = 0;
        // Each round gives the looper 100 ms, so 20 quiet rounds in a row mean 2 s of looper time
        // with no activity start. 600 rounds cap it at 60 s of looper time, and a recorded exit
        // ends it at once.
        for (int round = 0; round < 600 && quiet < 20 && exitStatus == null; round++) {
            quiet = round() ? 0 : quiet + 1;
        }
        return this;
    }

    /** Runs as settle() does until the condition holds, for at most {@code seconds}; false if it never did. */
    public boolean settleUntil(BooleanSupplier condition, int seconds) {
        // The deadline is wall-clock time, not looper time. The condition is checked before each
        // round, so one that already holds runs no round before the final settle().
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
     * One round: what the system does for the app's calls: create the services it starts and
     * destroy those it stops (and list them as running), before the looper delivers a binding to
     * them as Android does; then 100 ms of the main looper, and start the activities it starts.
     * True if an activity started.
     */
    private boolean round() {
        // Stops before starts: a stop and a start in one round are a restart (stops that a
        // service's own onDestroy asks for find it gone, as on a device).
        Intent service;
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            // A stop for a service not in the map, because it was never created or was already
            // destroyed, is ignored.
            ServiceController<? extends Service> stopped = services.remove(service.getComponent().getClassName());
            if (stopped != null) {
                stopped.destroy();
            }
        }
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            // A repeated start of a running service is dropped: there is no second create and no
            // further startCommand.
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(serviceClass(name), service).create().startCommand(0, 1));
            }
        }
        // The running-service list is rebuilt from the map every round, so app code asking whether
        // its service runs sees the creates and destroys above.
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
        try {
            // This runs the tasks due within the next 100 ms of looper time. A SecurityException
            // from a blocked System.exit is swallowed once exitStatus holds its status; any other
            // one propagates.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } catch (SecurityException e) {
            if (exitStatus == null) {
                throw e;
            }
        }
        try {
            // The real-time pause gives the app's own threads a chance to run between looper
            // slices.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Only one started activity is taken per round. Others wait for later rounds, each of
        // which then counts as not quiet.
        Intent next = shadowOf(app).getNextStartedActivity();
        boolean started = next != null;
        // Only an explicit intent for a class of this package that the package manager resolves is
        // started here. Implicit intents, other packages and undeclared classes go to others.
        if (next != null && next.getComponent() != null
                && app.getPackageName().equals(next.getComponent().getPackageName())
                && app.getPackageManager().resolveActivity(next, 0) != null) {
            start(next);
        } else if (next != null) {
            others.add(next);
        }
        // The bottom entry of shown is never popped. Example: with shown = [Main, Picker] and
        // Picker finishing with a result, Picker is removed and Main becomes top. Main is then
        // paused, stopped and restarted, gets the result with Picker's own intent as the request,
        // and resumes.
        while (top.isFinishing() && shown.size() > 1) {
            Activity done = top;
            shown.remove(done);
            top = shown.get(shown.size() - 1);
            // One that ends with a result (a library's, started for one) hands it to the one under it.
            if (shadowOf(done).getResultIntent() != null) {
                ActivityController<? extends Activity> under = live.get(top.getClass());
                under.pause().stop().restart();
                shadowOf(top).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                under.resume();
            }
        }
        return started;
    }

    private static Class<? extends Service> serviceClass(String name) {
        // A name not on the class path fails with IllegalStateException, and asSubclass throws
        // ClassCastException for a class that is no Service.
        try {
            return Class.forName(name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> running = live.get(type);
            // A running activity asked to the front comes back with the new intent, as Android does.
            if (running != null && !running.get().isFinishing() && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
                top = running.newIntent(intent).get();
                // When the returning activity is the one answer() left stopped, resuming it here
                // and clearing stopped keeps answer() from resuming it a second time.
                if (running == stopped) {
                    stopped = null;
                    running.resume();
                }
            } else {
                // setup() takes the new activity to resumed and visible before it becomes top.
                running = Robolectric.buildActivity(type, intent).setup();
                live.put(type, running);
                top = running.get();
            }
            // Removing before adding moves an activity that was brought back to the end of shown,
            // so it is never listed twice.
            shown.remove(top);
            shown.add(top);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Settles until the app's threads have brought about what the test waits for (10 s at most). */
    public AppDriver until(BooleanSupplier done) {
        // The condition is checked before each of at most 50 settle() calls.
        for (int round = 0; round < 50 && !done.getAsBoolean(); round++) {
            settle();
        }
        return this;
    }

    /**
     * Taps the shown view with that text (the dialog's, else the screen's) and runs what it posted,
     * but starts no activity, so the test sees what the tap started before anything answers it.
     */
    public AppDriver tap(String text) {
        // When a dialog shows, only its decor view is searched, so a view behind it is never
        // tapped.
        View view = find(dialog() != null ? dialog().getWindow().getDecorView() : top.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + texts());
        }
        // A matched label inside a button or row gets the click through its nearest clickable
        // ancestor; with none, the climb stops at the root, which is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // idle() runs only what is already due and does not call round(), so started activities
        // stay queued for the next settle().
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /** The intent the app started last for another app or a library, once the screen settled. */
    public Intent lastOther() {
        // Settling first lets a pending start reach others before the last entry is read; the
        // result is null when the app never started a foreign intent.
        settle();
        return others.isEmpty() ? null : others.get(others.size() - 1);
    }

    /**
     * Hands the top activity the result of the activity it started with that intent, as Android
     * does when that activity ends: the screen it covered restarts, gets the result, then resumes.
     */
    public AppDriver answer(Intent request, int resultCode, Intent data) {
        // The answered activity is the current top, and its controller comes from live by class.
        ActivityController<? extends Activity> running = live.get(top.getClass());
        running.pause().stop().restart();
        stopped = running;
        shadowOf(top).receiveResult(request, resultCode, data);
        // Settling while stopped is set lets the result's effects run with the activity stopped.
        // If they bring it to the front, start() resumes it and clears stopped, so the check below
        // resumes it only otherwise.
        settle();
        if (stopped != null) {
            stopped.resume();
            stopped = null;
        }
        return settle();
    }

    /**
     * Taps what shows this text (in the dialog, when one is up; the lowest one): a button, a
     * settings row or a list entry; then lets the app settle.
     */
    public AppDriver click(String text) {
        View view = findText(screen(), text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not on screen: " + texts());
        }
        // The climb stops below a list, because list rows are not clickable themselves. Such a row
        // goes through performItemClick with its position, so the list's item listener runs;
        // anything else gets performClick.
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

    /** Types into the first text field of the dialog, or of the screen when no dialog is up. */
    public AppDriver type(String text) {
        // The text replaces the field's content, and no settle follows.
        findText(screen(), null).setText(text);
        return this;
    }

    /** Adds a tunnel from the side menu: its name, SSL or IPsec, Create. */
    public AppDriver addTunnel(String name, String type) {
        return click("Add tunnel").type(name).click(type).click("Create");
    }

    /** Answers the file picker the app opened last, as a person picking the test file samples/name. */
    public AppDriver pickFile(String name) throws IOException {
        // The sample is copied from the test resources into the app's external Downloads
        // directory, replacing any earlier copy, so the file Uri handed back names a real file.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        try (InputStream in = AppDriver.class.getResourceAsStream("/samples/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return pickFile(file);
    }

    /** Answers the file picker the app opened last, as a person picking that file. */
    public AppDriver pickFile(File file) {
        // The request answered is the last foreign intent, so the picker must be the last one the
        // app started.
        return answer(lastOther(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private View screen() {
        return (dialog() != null ? dialog().getWindow() : top.getWindow()).getDecorView();
    }

    /**
     * The last shown text view with this text (a row's title rather than the same text in a
     * summary above it), or the first shown text field when text is null.
     */
    private static TextView findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // With null text any EditText matches; otherwise a TextView whose text equals the given
        // one matches.
        if (text == null ? view instanceof EditText : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        TextView found = null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView next = findText(((ViewGroup) view).getChildAt(i), text);
            // Children are searched in order. With a text, a later match replaces an earlier one,
            // so matches in children 1 and 3 return child 3's; with null text, the first field
            // found is kept.
            found = found == null || text != null && next != null ? next == null ? found : next : found;
        }
        return found;
    }

    /** Clicks a view of the top activity (or of the dialog on screen) and lets the app settle. */
    public AppDriver click(int viewId) {
        // The top activity is searched before the dialog, so an id present in both clicks the
        // activity's view.
        View view = top.findViewById(viewId);
        if (view == null && dialog() != null) {
            view = dialog().findViewById(viewId);
        }
        view.performClick();
        return settle();
    }

    /** The overflow menu as the action provider fills it when it is opened. */
    public android.view.SubMenu overflowMenu() {
        // A fresh menu is filled by onCreateOptionsMenu. Its first item must carry the action
        // provider, which then fills a separate sub-menu as it would on opening.
        android.view.Menu menu = new android.support.v7.view.menu.MenuBuilder(top);
        top.onCreateOptionsMenu(menu);
        android.support.v4.view.ActionProvider provider =
                android.support.v4.view.MenuItemCompat.getActionProvider(menu.getItem(0));
        android.view.SubMenu sub = new android.support.v7.view.menu.MenuBuilder(top).addSubMenu("overflow");
        provider.onPrepareSubMenu(sub);
        return sub;
    }

    /** Picks an item of the overflow menu (or of its About sub-menu) and lets the app settle. */
    public AppDriver pick(int itemId) {
        android.view.SubMenu sub = overflowMenu();
        android.view.MenuItem item = sub.findItem(itemId);
        if (!sub.performIdentifierAction(itemId, 0)) {
            item.setOnMenuItemClickListener(null);
        }
        return settle();
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        // The latest dialog counts only while it shows, so a dismissed one is ignored; earlier
        // dialogs beneath it are never looked at.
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

    /** The shown view with that text: a clickable one first, else a label inside something clickable. */
    private static View find(View view, String text) {
        View found = find(view, text, true);
        return found != null ? found : find(view, text, false);
    }

    private static View find(View view, String text, boolean clickable) {
        if (!view.isShown()) {
            return null;
        }
        // With clickable false any shown matching TextView is taken, so the second pass finds
        // labels that sit inside clickable parents.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && (view.isClickable() || !clickable)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, clickable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are skipped and empty texts left out, and texts are listed depth-first
        // in layout order.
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
        // Bitmap.createBitmap rejects zero sizes, so a screen that was never laid out still gives
        // a 1 by 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // The dialog is centred: on a 1080 by 2200 bitmap, an 800 by 400 dialog is drawn from
            // (140, 900).
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
