package com.soltetia.cartoon.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.dueeeke.videoplayer.player.VideoView;
import com.soltetia.cartoon.broadcast.SignAlarmReceiver;
import com.soltetia.cartoon.common.impl.IMHRJavascriptInterface;
import com.soltetia.cartoon.host.Host;
import com.soltetia.cartoon.video.widget.VerticalViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer;
import stubs.server.DataSet;

/** Game centre, short videos, and the background part (the sign-in reminder alarm and its receiver). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
// analytics SDK classes come without stack map frames: instrumenting them lets the JVM verify them
@Config(instrumentedPackages = "com.umeng")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {

    private static final String PKG = "com.soltetia.cartoon";

    private ApiServer api;
    private Host host;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start(0);
        host = Host.start("http://127.0.0.1:" + api.port() + "/");
        if (host.current().getClass().getSimpleName().equals("IntroActivity")) {
            host.command("click 立即体验");
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        api.stop();
    }

    /** Job 17: the game centre opens (as the "mine" tab starts it) and lists the stand-in's games. */
    @Test
    public void gameCentreListsTheServersGames() throws Exception {
        host.open(new Intent().setClassName(PKG, PKG + ".activities.game.GameCenterHomeActivity"));
        host.settle(3000);
        assertEquals("GameCenterHomeActivity", host.current().getClass().getSimpleName());
        // the games come below the page's header: scroll to them, as a user would
        ListView list = findFirst(host.current().getWindow().getDecorView(), ListView.class);
        StringBuilder seen = new StringBuilder();
        for (int row = list.getHeaderViewsCount(); row < list.getCount(); row++) {
            list.setSelection(row);
            host.settle(300);
            seen.append(host.texts());
        }
        String texts = seen.toString();
        assertTrue(texts, texts.contains("Recommended games"));
        for (DataSet.Game g : DataSet.GAMES) {
            assertTrue("game " + g.name + " not listed:\n" + texts, texts.contains(g.name));
        }

        // the older static game page opens too
        host.command("open GameCenterActivity");
        assertEquals("GameCenterActivity", host.current().getClass().getSimpleName());
        host.command("back");
        host.settle(500);
        assertEquals("GameCenterHomeActivity", host.current().getClass().getSimpleName());
    }

    /**
     * Job 18: the video page (as a banner skip opens it, type 3) loads the videos from the app's video host
     * (reached through a proxy to the stand-in) and hands the first one to the player stand-in, which plays it.
     */
    @Test
    public void videoPageLoadsAndPlaysFirstVideo() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(api.port()));
        host.open(new Intent().setClassName(PKG, PKG + ".video.activity.VideoPlayActivity").putExtra("int_video_type", 3));
        host.settle(3000);
        Activity video = host.current();
        assertEquals("VideoPlayActivity", video.getClass().getSimpleName());
        String texts = host.texts();
        assertTrue("first video not shown:\n" + texts, texts.contains(DataSet.VIDEOS.get(0).name));

        List<VideoView> players = new ArrayList<>();
        collect(video.getWindow().getDecorView(), VideoView.class, players);
        assertEquals(1, players.size());
        VideoView player = players.get(0);
        assertTrue(player.getUrl(), player.getUrl().contains("/video/" + DataSet.VIDEOS.get(0).id + "."));
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        assertTrue(player.isShown());

        // swiping up to the next video hands that one to the player: its address, or the copy the app's video
        // cache fetched ahead of time while the first one played
        String first = player.getUrl();
        findFirst(video.getWindow().getDecorView(), VerticalViewPager.class).setCurrentItem(1);
        host.settle(1000);
        String second = player.getUrl();
        assertNotEquals(first, second);
        assertTrue(second, second.contains("/video/" + DataSet.VIDEOS.get(1).id + ".")
                || second.startsWith("file:") && new java.io.File(java.net.URI.create(second)).isFile());
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        // the player now sits in the second video's page
        android.widget.TextView title = ((View) player.getParent()).findViewById(com.soltetia.cartoon.R.id.tv_title);
        assertEquals(DataSet.VIDEOS.get(1).name, title.getText().toString());

        host.command("back");
        assertTrue(video.isFinishing());
    }

    /**
     * Job 20: the sign-in page turns the reminder on through the app's JS bridge; the alarm it sets goes off as
     * Android fires it (its PendingIntent is sent), SignAlarmReceiver posts the reminder notification and arms the
     * alarm again.
     */
    @Test
    public void signReminderAlarmPostsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String signUrl = "http://127.0.0.1:" + api.port() + "/sign.html";
        host.open(new Intent().setClassName(PKG, PKG + ".activities.MHRWebActivity")
                .putExtra("webType", 3).putExtra("webAdUrl", signUrl));
        host.settle(1000);
        WebView web = findFirst(host.current().getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        IMHRJavascriptInterface bridge = (IMHRJavascriptInterface) shadowOf(web).getJavascriptInterface("mhr");
        assertNotNull(bridge);
        bridge.clientLocaPushSign("9:30", "1");

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("no sign-in alarm set", alarm);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SignAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        long when = alarm.getTriggerAtMs();
        assertTrue(when > System.currentTimeMillis());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        alarms.fireAlarm(alarm);
        host.settle(500);

        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("开始今天的签到吧，连签送礼包！",
                String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertNotNull(n.contentIntent);
        // the receiver armed the reminder again for the next day
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertNotNull(next);
        assertEquals(SignAlarmReceiver.class.getName(),
                shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
    }

    private static <T> T findFirst(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        return out.isEmpty() ? null : out.get(0);
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }
}
