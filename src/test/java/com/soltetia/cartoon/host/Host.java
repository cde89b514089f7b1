package com.soltetia.cartoon.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import stubs.server.ApiServer;

/**
 * Starts the app under Robolectric the way Android does (the manifest's Application, then the launcher
 * activity) against the API stand-in, on a phone's state (Wi-Fi, storage mounted with free space, xxhdpi).
 * While settling it draws the windows, follows every activity the app starts (results, onNewIntent, launch modes),
 * runs the services the app starts, the JobScheduler jobs that are due and fires the alarms that are due (jobs and
 * elapsed-time alarms by the main looper's clock, wall-clock alarms by the real time, which the app reads). It takes
 * typed commands, one a line,
 * from the arguments or standard input:
 * open &lt;Activity&gt; [key=value|key=i:5|key=l:5|key=b:true ...] | click &lt;id name|text&gt; |
 * type &lt;id name&gt; &lt;text&gt; | scroll &lt;id name|text&gt; | back | print | png &lt;file&gt; | wait | quit
 */
public class Host {

    static final String PKG = "com.soltetia.cartoon";
    /** Every base URL the app reads (ApiEndpoints.initAllUrls) points at the stand-in. */
    static final String[] URL_KEYS = {"base_url_config", "set_manga_baseurl_config", "set_club_baseurl_config",
            "set_log_baseurl_config", "set_sub_account_baseurl_config", "set_pay_baseurl_config",
            "set_ads_baseurl_config", "set_adlog_baseurl_config", "set_video_baseurl_config"};

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<Activity> stopped = new HashSet<>();
    /** Activities started for a result: the intent that started them and the activity that asked. */
    private final Map<Activity, Object[]> callers = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<ServiceController<? extends JobService>> jobs = new ArrayList<>();
    /** When each pending job was first seen (a JobInfo is replaced when it is scheduled again). */
    private final Map<JobInfo, Long> scheduled = new IdentityHashMap<>();
    private final Picture frame = new Picture();

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        ApiServer api = ApiServer.start(0);
        System.setProperty("host.base", "http://127.0.0.1:" + api.port() + "/");
        if (args.length > 0) {
            System.setProperty("host.commands", String.join("\n", args));
        }
        Result result = new JUnitCore().run(Session.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        api.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The Robolectric run that main() starts. */
    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyLoad.ON)
    // analytics SDK classes come without stack map frames: instrumenting them lets the JVM verify them
    @Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            Host host = start(System.getProperty("host.base"));
            host.command("print");
            String commands = System.getProperty("host.commands");
            BufferedReader in = new BufferedReader(commands != null ? new StringReader(commands)
                    : new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                try {
                    host.command(line.trim());
                } catch (Throwable t) {
                    t.printStackTrace(System.out);
                }
            }
        }
    }

    /**
     * Writes the stand-in's address into the app's preferences, then starts the Application and the manifest's
     * providers on a phone's state, and the launcher.
     */
    public static Host start(String base) throws Exception {
        pointAt(base);
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // the app's CrashHandler hands every crash of its threads on to this one
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 16 GB of 4 KB blocks, 8 GB free, for every path
        ShadowStatFs.registerStats("/", 4 << 20, 2 << 20, 2 << 20);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric 4.18.1 creates no manifest provider, and its lazy Application runs onCreate as it is made:
        // the providers come right after it, still before any activity
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(PKG,
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // the sticky broadcast a phone gives every receiver of connectivity changes
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(PKG);
        Host host = new Host();
        host.open(launch);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && host.current().getClass().getSimpleName().equals("LogoActivity"); ) {
            host.settle(200);
        }
        return host;
    }

    /** The default preferences file (PreferenceManager) in the data folder Robolectric gives the package. */
    static void pointAt(String base) throws Exception {
        Path dir = RuntimeEnvironment.getTempDirectory().createIfNotExists(PKG + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(dir);
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n");
        for (String key : URL_KEYS) {
            xml.append("    <string name=\"").append(key).append("\">").append(base).append("</string>\n");
        }
        Files.write(dir.resolve(PKG + "_preferences.xml"), xml.append("</map>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    public Activity current() {
        return stack.peek().get();
    }

    public void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "open":
                String[] parts = line.split("\\s+");
                String name = parts[1].contains(".") ? parts[1] : PKG + ".activities." + parts[1];
                Intent intent = new Intent().setClassName(PKG, name.startsWith(".") ? PKG + name : name);
                for (int i = 2; i < parts.length; i++) {
                    String[] kv = parts[i].split("=", 2);
                    String value = kv.length > 1 ? kv[1] : "";
                    if (value.matches("[ilb]:.*")) {
                        String typed = value.substring(2);
                        if (value.charAt(0) == 'i') {
                            intent.putExtra(kv[0], Integer.parseInt(typed));
                        } else if (value.charAt(0) == 'l') {
                            intent.putExtra(kv[0], Long.parseLong(typed));
                        } else {
                            intent.putExtra(kv[0], Boolean.parseBoolean(typed));
                        }
                    } else {
                        intent.putExtra(kv[0], value);
                    }
                }
                open(intent);
                break;
            case "click":
                View v = find(line.substring(6).trim());
                View row = v;
                while (!v.isClickable() && v.getParent() instanceof View) {
                    row = v;
                    v = (View) v.getParent();
                }
                if (!v.isEnabled()) {
                    System.out.println("disabled: " + line.substring(6).trim());
                    return;
                }
                if (v instanceof AdapterView && row != v) {
                    AdapterView<?> list = (AdapterView<?>) v;
                    int position = list.getPositionForView(row);
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                } else {
                    v.performClick();
                }
                break;
            case "scroll":
                View scrolled = find(line.substring(7).trim());
                if (scrolled instanceof AbsListView) {
                    ((AbsListView) scrolled).scrollListBy(scrolled.getHeight());
                } else {
                    scrolled.scrollBy(0, scrolled.getHeight());
                }
                break;
            case "type":
                ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                Dialog dialog = shownDialog();
                if (dialog != null) {
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "print":
                System.out.println("== " + current().getClass().getName());
                System.out.print(texts());
                return;
            case "png":
                View root = roots().get(0);
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(w[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + w[1]);
                return;
            case "wait":
                settle(3000);
                return;
            case "":
                return;
            default:
                System.out.println("commands: open <Activity> [key=value|key=i:5|key=l:5|key=b:true ...] | click <id|text>"
                        + " | type <id> <text> | scroll <id|text> | back | print | png <file> | wait | quit");
                return;
        }
        settle(1000);
    }

    /** Starts an activity from its intent and makes it the current one. */
    public Activity open(Intent intent) throws Exception {
        return open(intent, null);
    }

    /** caller: the intent and the activity that asked for a result, or null. */
    private Activity open(Intent intent, Object[] caller) throws Exception {
        if (!stack.isEmpty() && !current().isFinishing()) {
            stack.peek().pause().stop();
            stopped.add(current());
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (caller != null) {
            callers.put(controller.get(), caller);
        }
        stack.push(controller);
        controller.setup();
        settle(300);
        return controller.get();
    }

    /**
     * Runs the main looper while the app's HTTP threads answer, drawing the windows as a phone draws frames,
     * following the activities the app starts and running its services, due jobs and due alarms.
     */
    public void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (View root : roots()) {
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(frame.beginRecording(root.getWidth(), root.getHeight()));
                    frame.endRecording();
                }
            }
            Thread.sleep(20);
            follow();
            runServices();
            runJobs();
            fireAlarms();
        } while (System.currentTimeMillis() < end);
    }

    private void follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric logs every start in both lists: this one keeps the request code
        ShadowActivity.IntentForResult started = next == null ? null : shadowOf(current()).getNextStartedActivityForResult();
        if (next != null) {
            if (next.getComponent() == null) {
                next.setComponent(next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            }
            if (next.getComponent() == null) {
                System.out.println("no activity for " + next);
            } else if (!newIntent(next)) {
                open(next, started != null && started.requestCode >= 0 ? new Object[]{next, current()} : null);
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing() && stack.size() > 1) {
                stack.remove(c);
                (stopped.remove(c.get()) ? c : c.pause().stop()).destroy();
                Object[] caller = callers.remove(c.get());
                if (caller != null) {
                    ShadowActivity finished = shadowOf(c.get());
                    shadowOf((Activity) caller[1]).receiveResult((Intent) caller[0], finished.getResultCode(),
                            finished.getResultIntent());
                }
            }
        }
        if (stopped.remove(current()) && !current().isFinishing()) {
            stack.peek().restart().resume();
        }
    }

    /**
     * An intent for an activity already on the stack reaches its onNewIntent when its launch mode or the intent's
     * flags say so (singleTop or FLAG_ACTIVITY_SINGLE_TOP at the top; singleTask or FLAG_ACTIVITY_CLEAR_TOP below,
     * finishing those above it); false when a new activity is to be started.
     */
    private boolean newIntent(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean top = true;
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().isFinishing()) {
                continue;
            }
            if (!c.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                top = false;
                continue;
            }
            if (top ? !singleTop && !clearTop : !clearTop) {
                return false;
            }
            for (ActivityController<? extends Activity> above : stack) {
                if (above == c) {
                    break;
                }
                above.get().finish();
            }
            if (!singleTop && info.launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
                // a standard activity under FLAG_ACTIVITY_CLEAR_TOP alone is finished and started again
                c.get().finish();
                return false;
            }
            if (top && !stopped.contains(c.get())) {
                c.pause().newIntent(intent).resume();
            } else {
                c.newIntent(intent);
            }
            return true;
        }
        return false;
    }

    /** Runs each service the app started (onCreate once, then onStartCommand) and ends those it stopped. */
    private void runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            ComponentName name = intent.getComponent() != null ? intent.getComponent()
                    : intent.resolveSystemService(app.getPackageManager(), 0);
            if (name == null) {
                System.out.println("no service for " + intent);
                continue;
            }
            ServiceController<? extends Service> service = services.get(name.getClassName());
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent).create();
                services.put(name.getClassName(), service);
            }
            service.withIntent(intent).startCommand(0, services.size());
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        for (ServiceController<? extends Service> service : new ArrayList<>(services.values())) {
            if (shadowOf(service.get()).isStoppedBySelf()) {
                services.values().remove(service);
                service.destroy();
            }
        }
    }

    /** Runs each pending JobScheduler job whose minimum latency has passed through its JobService, as Android does. */
    private void runJobs() throws Exception {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        long now = SystemClock.elapsedRealtime();
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (scheduled.computeIfAbsent(job, j -> now) + job.getMinLatencyMillis() <= now) {
                scheduled.remove(job);
                scheduler.cancel(job.getId());
                ServiceController<? extends JobService> service = Robolectric.buildService(
                        Class.forName(job.getService().getClassName()).asSubclass(JobService.class)).create();
                jobs.add(service);
                service.get().onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                        false, false, false, null, null, null));
            }
        }
        for (ServiceController<? extends JobService> service : new ArrayList<>(jobs)) {
            if (shadowOf(service.get()).getIsJobFinished()) {
                jobs.remove(service);
                service.destroy();
            }
        }
    }

    /** Fires each alarm that is due: wall-clock alarms by the real time (the app's clock), the others by the looper's. */
    private void fireAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
            long now = alarm.type == AlarmManager.RTC_WAKEUP || alarm.type == AlarmManager.RTC
                    ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
            if (alarm.getTriggerAtMs() <= now) {
                alarms.fireAlarm(alarm);
            }
        }
    }

    /** The dialog on top of the screen, if one is shown. */
    private static Dialog shownDialog() {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                top = d;
            }
        }
        return top;
    }

    /** The windows on screen: shown dialogs first, then the current activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** A shown view by id name, else by its text (whole, then part), else by its hint (part). */
    public View find(String what) {
        int id = current().getResources().getIdentifier(what, "id", PKG);
        for (int pass = 0; pass < 4; pass++) {
            for (View root : roots()) {
                View v = find(root, what, id, pass);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no view " + what);
    }

    /** Shown and at least partly on screen (not a page of a pager scrolled away, not a list row scrolled out). */
    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static View find(View v, String what, int id, int pass) {
        if (!onScreen(v)) {
            return null;
        }
        if (pass == 0 ? id != 0 && v.getId() == id : v instanceof TextView
                && (pass == 1 ? what.equals(((TextView) v).getText().toString()) : pass == 2 ? ((TextView) v).getText().toString().contains(what)
                : ((TextView) v).getHint() != null && ((TextView) v).getHint().toString().contains(what))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), what, id, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts of the screen, one a line. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            collect(root, sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!onScreen(v)) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
            sb.append(id).append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
