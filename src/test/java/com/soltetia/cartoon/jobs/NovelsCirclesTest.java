package com.soltetia.cartoon.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.common.utils.DesHexCipher;
import com.soltetia.cartoon.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubs.server.ApiServer;
import stubs.server.DataSet;
import stubs.server.Store;

/** Novels (a novel's detail with its chapters) and circles (a circle's posts, publishing a topic) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NovelsCirclesTest {

    /** Starts the app against the stand-in and passes the first-start introduction, as StartTest does. */
    private static Host start(ApiServer api) throws Exception {
        Host host = Host.start("http://127.0.0.1:" + api.port() + "/");
        if (host.current().getClass().getSimpleName().equals("IntroActivity")) {
            host.command("click 立即体验");
        }
        return host;
    }

    /** Settles until the screen shows the text (or the time is up); returns the screen's texts. */
    private static String await(Host host, String text, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        String texts = host.texts();
        while (!texts.contains(text) && System.currentTimeMillis() < end) {
            host.settle(300);
            texts = host.texts();
        }
        return texts;
    }

    @Test
    public void novelDetailShowsItsChapters() throws Exception {
        ApiServer api = ApiServer.start(0);
        try {
            Host host = start(api);
            DataSet.Work w = DataSet.NOVELS.get(0);
            DataSet.Chapter second = w.chapters.get(1);
            host.open(new Intent(RuntimeEnvironment.getApplication(), TxtDetailActivity.class).putExtra("bookId", w.id));
            String texts = await(host, w.intro, 8000);
            assertTrue("detail lacks the title:\n" + texts, texts.contains("tv_manga_name: " + w.name));
            assertTrue("detail lacks the newest chapter:\n" + texts, texts.contains(w.newest().name));

            // the chapter list, from the detail's catalogue row
            host.command("click rl_directory_root");
            texts = await(host, second.name, 8000);
            assertEquals("TxtDetailSectionActivity", host.current().getClass().getSimpleName());
            for (DataSet.Chapter c : w.chapters) {
                assertTrue("chapter list lacks " + c.name + ":\n" + texts, texts.contains(c.name));
            }
        } finally {
            api.stop();
        }
    }

    @Test
    public void circleShowsPostsAndPublishedTopicIsStored() throws Exception {
        ApiServer api = ApiServer.start(0);
        try {
            DataSet.Work w = DataSet.COMICS.get(0);
            Store.User other = api.store().createUser(1);
            String existing = "Anyone else waiting for the lighthouse chapter?";
            api.store().addPost(String.valueOf(w.id), w.id, null, other, existing);
            Store.User me = api.store().createUser(1);
            me.account = DesHexCipher.encrypt("reader@example.com", "YOUR_CIPHER_KEY");
            me.password = DesHexCipher.encrypt("secret12", "YOUR_CIPHER_KEY");

            Host host = start(api);
            // posting needs a signed-in user: sign in through the app's own screen
            host.command("open LoginActivity");
            host.command("type et_account_input reader@example.com");
            host.command("type et_password_input secret12");
            host.command("click btn_login");
            host.settle(2000);

            host.command("open CircleContentsActivity clubId=" + w.id);
            String texts = await(host, existing, 8000);
            assertTrue("circle lacks its post:\n" + texts, texts.contains(existing));
            assertTrue("circle lacks the poster:\n" + texts, texts.contains(other.nickName));

            host.command("click iv_suspended_club");
            assertEquals("PublishTopicActivity", host.current().getClass().getSimpleName());
            String topic = "Lanterns on the pier tonight";
            host.command("type et_context " + topic);
            host.command("click tv_right");
            host.settle(3000);
            Store.Post stored = null;
            for (Store.Post p : api.store().posts) {
                if (p.content.equals(topic)) stored = p;
            }
            assertNotNull("the topic was not stored", stored);
            assertEquals(me.id, stored.userId);
            assertEquals(String.valueOf(w.id), stored.clubId);
            System.out.println("=== AFTER PUBLISH " + host.current() + "\n" + host.texts());
        } finally {
            api.stop();
        }
    }
}
