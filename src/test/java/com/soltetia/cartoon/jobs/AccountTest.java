package com.soltetia.cartoon.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.entity.SelfListEntity;
import com.soltetia.cartoon.host.Host;
import com.soltetia.cartoon.module.save.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubs.server.ApiServer;
import stubs.server.DataSet;
import stubs.server.Store;

/** Accounts, comments and messages, run through the app's own screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
// analytics SDK classes come without stack map frames: instrumenting them lets the JVM verify them
@Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    private static final String PKG = "com.soltetia.cartoon";

    private ApiServer api;
    private Host host;

    @Before
    public void start() throws Exception {
        api = ApiServer.start(0);
        host = Host.start("http://127.0.0.1:" + api.port() + "/");
    }

    @After
    public void stop() {
        // the app's session lives in static fields that outlast the test: sign everybody out for the next one
        UserSession.clearSession();
        UserSession.clearAnonyCache();
        api.stop();
    }

    private Activity open(String activity, Intent extras) throws Exception {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClassName(PKG, PKG + ".activities." + activity);
        Activity a = host.open(intent);
        host.settle(2000);
        return a;
    }

    private String name() {
        return host.current().getClass().getSimpleName();
    }

    private static List<Store.User> registered(Store store) {
        List<Store.User> l = new ArrayList<>();
        for (Store.User u : store.users()) {
            if (u.type == 1) {
                l.add(u);
            }
        }
        return l;
    }

    /**
     * E-mail registration with the captcha read off the stand-in signs the new user in; after signing out in the
     * settings, a wrong password is refused and the right one signs the same user in again.
     */
    @Test
    public void registerSignOutAndSignInWithEmail() throws Exception {
        int anonymous = UserSession.getAnonyUserId();
        assertTrue(anonymous > 0);

        // the login screen, signed out
        open("LoginActivity", null);
        assertEquals("LoginActivity", name());
        assertEquals(-1, UserSession.getLoginUserId());
        assertTrue(registered(api.store()).isEmpty());

        // e-mail registration, reached from the login screen
        host.command("click tv_register");
        if (name().equals("PhoneRegisterActivity")) {
            host.command("click tv_right");
        }
        assertEquals("EmailRegisterActivity", name());
        Activity register = host.current();
        host.settle(1500);
        Object key = register.findViewById(R.id.btn_code).getTag();
        assertNotNull("no captcha loaded", key);
        String code = api.store().captcha(key.toString());
        assertNotNull(code);
        host.command("type et_email_input reader@example.com");
        host.command("type et_pwd_input secret123");
        host.command("type et_code_input " + code);
        host.command("click btn_verification");
        host.settle(2000);
        assertTrue(register.isFinishing());
        List<Store.User> users = registered(api.store());
        assertEquals(1, users.size());
        Store.User reader = users.get(0);
        assertEquals(reader.id, UserSession.getLoginUserId());

        // sign out in the settings
        Activity settings = open("SettingActivity", null);
        ListView rows = settings.findViewById(R.id.lv_setting);
        int exit = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItemAtPosition(i);
            if (row instanceof SelfListEntity && ((SelfListEntity) row).getContentId() == R.string.str_setting_exit) {
                exit = i;
            }
        }
        assertTrue("no sign-out row", exit >= 0);
        rows.setSelection(exit);
        host.settle(300);
        rows.performItemClick(rows.getChildAt(exit - rows.getFirstVisiblePosition()), exit, rows.getItemIdAtPosition(exit));
        host.settle(500);
        host.command("click " + settings.getString(R.string.str_exit_yes));
        host.settle(1500);
        assertTrue(settings.isFinishing());
        assertEquals(-1, UserSession.getLoginUserId());

        // sign in: a wrong password is refused, the right one signs the reader in
        open("LoginActivity", null);
        host.command("type et_account_input reader@example.com");
        host.command("type et_password_input wrong-one");
        host.command("click btn_login");
        host.settle(1500);
        assertEquals("LoginActivity", name());
        assertEquals(-1, UserSession.getLoginUserId());
        Activity again = host.current();
        host.command("type et_password_input secret123");
        host.command("click btn_login");
        host.settle(2000);
        assertTrue(again.isFinishing());
        assertEquals(reader.id, UserSession.getLoginUserId());
        assertEquals(1, UserSession.getUserType());
    }

    /** A comment posted on a chapter from the comment screen the reader opens is stored and listed. */
    @Test
    public void postChapterCommentAndSeeItListed() throws Exception {
        DataSet.Work comic = DataSet.COMICS.get(0);
        DataSet.Chapter chapter = comic.chapters.get(0);
        Intent intent = new Intent();
        intent.putExtra("mangaId", comic.id);
        intent.putExtra("sectionId", chapter.id);
        Activity comments = open("CommentMangaActivity", intent);
        String text = "What a chapter, can't wait for the next one";
        assertFalse(host.texts().contains(text));

        host.command("type et_send " + text);
        host.command("click iv_send");
        host.settle(2000);

        assertEquals(1, api.store().comments.size());
        Store.Comment stored = api.store().comments.get(0);
        assertEquals(text, stored.content);
        assertEquals(comic.id, stored.workId);
        assertEquals(chapter.id, stored.chapterId);
        assertEquals(UserSession.getAnonyUserId(), stored.userId);
        assertEquals(comments, host.current());
        assertTrue("comment not listed:\n" + host.texts(), host.texts().contains(text));
    }

    /** The system messages and the replies to the user's posts that the stand-in holds are shown. */
    @Test
    public void systemAndPrivateMessagesAreShown() throws Exception {
        Store store = api.store();
        Store.User me = store.user(UserSession.getAnonyUserId());
        assertNotNull(me);
        Store.User other = store.createUser(1);
        store.addSysMessage(me, "Notice", "Your feedback has been read, thank you", "");
        store.addSysMessage(other, "Notice", "A message for somebody else", "");
        Store.Post mine = store.addPost(String.valueOf(DataSet.COMICS.get(0).id), DataSet.COMICS.get(0).id, null, me,
                "Who else is reading this?");
        store.addPost(null, 0, mine, other, "Me too, since the first chapter");

        open("SysMessageActivity", null);
        String sys = host.texts();
        assertTrue("no system message:\n" + sys, sys.contains("Your feedback has been read, thank you"));
        assertFalse(sys.contains("A message for somebody else"));

        open("PrivateMessageActivity", null);
        String own = host.texts();
        assertTrue("no reply shown:\n" + own, own.contains("Me too, since the first chapter"));
    }
}
