/*
 * Drives the app end to end against a local ApiServer started on a free port, checking work that
 * runs away from the screen in front. One test walks a single chain of steps. It collects the
 * first comic and queues its chapters for download, then polls the download folder. Next it moves
 * the shadow clock past the pending message job's minimum latency. Last, it calls the sign-in
 * reminder method on the WebView's JS interface and polls the shadow NotificationManager. Each
 * step builds on the state the step before it left, so their order matters. The helpers poll
 * against wall-clock deadlines, calling host.settle between checks, and put the state they saw
 * into the failure message.
 */
package com.soltetia.cartoon.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soltetia.cartoon.common.impl.IMHRJavascriptInterface;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.host.Host;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.services.JobSchedulerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import stubs.server.ApiServer;
import stubs.server.DataSet;
import stubs.server.Store;

/** Background work, from the start: started services, due JobScheduler jobs, due alarms. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
// analytics SDK classes come without stack map frames: instrumenting them lets the JVM verify them
@Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundJobsTest {

    /**
     * Package name used to build the explicit component of the web activity intent below.
     */
    private static final String PKG = "com.soltetia.cartoon";

    /**
     * A comic collected on its detail page reaches the stand-in through the collect sync job; its chapters queued
     * for download are fetched by DownloadService; the messages job runs once its delay has passed and schedules
     * itself again; the sign-in reminder set by the sign page posts its notification when the alarm goes off.
     */
    @Test
    public void servicesDueJobsAndAlarmsRun() throws Exception {
        // Port 0 lets the server pick a free port, and api.port() then gives the real one for the
        // base URL; the finally block stops the server even when an assertion fails.
        ApiServer api = ApiServer.start(0);
        try {
            Host host = Host.start("http://127.0.0.1:" + api.port() + "/");
            // A first launch may land on IntroActivity, and clicking its button text leads on to
            // the comic list; otherwise the list is already shown.
            if (host.current().getClass().getSimpleName().equals("IntroActivity")) {
                host.command("click 立即体验");
            }
            // The first stored user is the one whose collects and cached message are checked
            // below.
            Store.User user = api.store().users().get(0);
            DataSet.Work comic = DataSet.COMICS.get(0);
            host.command("click " + comic.name);
            assertEquals("DetailActivity", host.current().getClass().getSimpleName());
            waitFor(host, "tv_manga_name: " + comic.name);

            host.command("click tv_collect");
            host.settle(2000);
            // The server keys collects by "m" plus the comic id, so comic 5 is stored as "m5"; the
            // whole key set becomes the failure message.
            assertTrue(user.collects.keySet().toString(), user.collects.containsKey("m" + comic.id));

            host.command("click iv_download");
            // The section count shown equals the chapter count once the download list has loaded,
            // so the clicks below do not run before the rows exist.
            waitFor(host, "tv_section: " + comic.chapters.size());
            host.command("click Select all");
            host.command("click btn_confirm_download");
            // DownloadService fetches the queued chapters: a chapter's pages and its download record
            for (long end = System.currentTimeMillis() + 30000; downloaded(comic) == 0 && System.currentTimeMillis() < end; ) {
                host.settle(500);
            }
            assertTrue("no chapter downloaded to " + AppConfig.DOWNLOAD_PATH, downloaded(comic) > 0);

            JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // The message job must already be pending here, and its minimum latency is how far the
            // clock has to move for it to become due.
            JobInfo messages = scheduler.getPendingJob(JobSchedulerService.messageJobId);
            assertNotNull(messages);
            ShadowSystemClock.advanceBy(Duration.ofMillis(messages.getMinLatencyMillis()));
            host.settle(2000);
            // Once the job runs it schedules itself again, so the pending JobInfo is a new object;
            // assertNotSame compares identity, not contents.
            assertNotSame(messages, scheduler.getPendingJob(JobSchedulerService.messageJobId));
            assertNotNull(CartoonCache.getMessage(user.id));

            // the sign page's script sets the reminder for the coming minute through the app's JS bridge
            host.open(new Intent().setClassName(PKG, PKG + ".activities.MHRWebActivity").putExtra("webType", 3)
                    .putExtra("webAdUrl", "http://127.0.0.1:" + api.port() + "/sign.html"));
            // The reminder time is now plus one minute, joined as hour and minute with no zero
            // padding, so 9:05 becomes "9:6".
            Calendar next = Calendar.getInstance();
            next.add(Calendar.MINUTE, 1);
            // The bridge is taken from the WebView's shadow under the name "mhr" rather than
            // reached through page script, so the call below runs directly on the test thread.
            IMHRJavascriptInterface bridge = (IMHRJavascriptInterface) shadowOf(find(host.current().getWindow()
                    .getDecorView())).getJavascriptInterface("mhr");
            bridge.clientLocaPushSign(next.get(Calendar.HOUR_OF_DAY) + ":" + next.get(Calendar.MINUTE), "1");
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            String posted = "";
            // Polls for up to 75 seconds, which leaves room for the minute the reminder is set
            // ahead.
            for (long end = System.currentTimeMillis() + 75000; posted.isEmpty() && System.currentTimeMillis() < end; ) {
                host.settle(1000);
                // Every posted notification is checked on each round by its text, since its id is
                // not known here; posted keeps the matching one's string for the assertion.
                for (Notification n : shadowOf(nm).getAllNotifications()) {
                    if ("开始今天的签到吧，连签送礼包！".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                        posted = n.toString();
                    }
                }
            }
            assertTrue("no sign-in reminder posted", !posted.isEmpty());
        } finally {
            api.stop();
        }
    }

    /**
     * Counts chapters whose folder DOWNLOAD_PATH/comicId/chapterId holds exactly pages + 1
     * entries, a file for each page plus the download record. A missing folder lists as null and
     * counts 0, so a 12-page chapter counts once its folder has 13 entries.
     */
    private static int downloaded(DataSet.Work comic) {
        int n = 0;
        for (DataSet.Chapter c : comic.chapters) {
            String[] files = new File(AppConfig.DOWNLOAD_PATH, comic.id + "/" + c.id).list();
            n += files != null && files.length == c.pages + 1 ? 1 : 0;
        }
        return n;
    }

    /**
     * Waits up to 15 seconds for text to appear in the host's screen texts, then asserts, putting
     * all the texts in the failure message.
     */
    private static void waitFor(Host host, String text) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !host.texts().contains(text) && System.currentTimeMillis() < end; ) {
            host.settle(300);
        }
        assertTrue(host.texts(), host.texts().contains(text));
    }

    /**
     * Depth-first search from v for the first WebView, returning null when the tree has none; for
     * a view that is not a ViewGroup the loop ends at once.
     */
    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
