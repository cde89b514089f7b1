package com.soltetia.cartoon.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.HashSet;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

/**
 * Starts the app under Robolectric the way Android does (the manifest's Application, then the launcher
 * activity) against the API stand-in, follows every activity the app starts, and takes typed commands,
 * one a line, from the arguments or standard input:
 * open &lt;Activity&gt; [key=value ...] | click &lt;id name|text&gt; | type &lt;id name&gt; &lt;text&gt; | back | print |
 * png &lt;file&gt; | wait | quit
 */
public class Host {

    static final String PKG = "com.soltetia.cartoon";
    /** Every base URL the app reads (ApiEndpoints.initAllUrls) points at the stand-in. */
    static final String[] URL_KEYS = {"base_url_config", "set_manga_baseurl_config", "set_club_baseurl_config",
            "set_log_baseurl_config", "set_sub_account_baseurl_config", "set_pay_baseurl_config",
            "set_ads_baseurl_config", "set_adlog_baseurl_config"};

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<Activity> stopped = new HashSet<>();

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
    @Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp")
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

    /** Writes the stand-in's address into the app's preferences, then starts the Application and the launcher. */
    public static Host start(String base) throws Exception {
        pointAt(base);
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // the app's CrashHandler hands every crash of its threads on to this one
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        }
        Application app = RuntimeEnvironment.getApplication();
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
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
                open(intent);
                break;
            case "click":
                View v = find(line.substring(6).trim());
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                break;
            case "type":
                ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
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
                System.out.println("commands: open <Activity> [key=value ...] | click <id|text> | type <id> <text> | back"
                        + " | print | png <file> | wait | quit");
                return;
        }
        settle(1000);
    }

    /** Starts an activity from its intent and makes it the current one. */
    public Activity open(Intent intent) throws Exception {
        if (!stack.isEmpty() && !current().isFinishing()) {
            stack.peek().pause().stop();
            stopped.add(current());
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(controller);
        controller.setup();
        settle(300);
        return controller.get();
    }

    /** Runs the main looper while the app's HTTP threads answer, following the activities the app starts. */
    public void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            follow();
        } while (System.currentTimeMillis() < end);
    }

    private void follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            if (next.getComponent() == null) {
                next.setComponent(next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            }
            if (next.getComponent() == null) {
                System.out.println("no activity for " + next);
            } else {
                open(next);
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing() && stack.size() > 1) {
                stack.remove(c);
                (stopped.remove(c.get()) ? c : c.pause().stop()).destroy();
            }
        }
        if (stopped.remove(current()) && !current().isFinishing()) {
            stack.peek().restart().resume();
        }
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

    /** A shown view by id name, else by its text (whole, then part). */
    private View find(String what) {
        int id = current().getResources().getIdentifier(what, "id", PKG);
        for (int pass = 0; pass < 3; pass++) {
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
                && (pass == 1 ? what.equals(((TextView) v).getText().toString()) : ((TextView) v).getText().toString().contains(what))) {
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
