/*
 * Drives the app end to end through a host that runs text commands (click, type, back, scroll,
 * wait, open) on the current screen. Results are checked both on screen and in a stub server
 * store. Helpers register, sign in and sign out through the app's own menus, each starting with a
 * click on the Me tab, and signOut also asserts the session id is -1 afterwards. Assertions use
 * screen() for the current screen's class name and host.texts() for the view texts, read as lines
 * of a view id, a colon and the text.
 */
package com.soltetia.cartoon.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.module.save.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubs.server.DataSet;
import stubs.server.Store;

/** From the start: account, chapter comments, circles and messages, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
// analytics SDK classes come without stack map frames: instrumenting them lets the JVM verify them
@Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountCommunityTest extends HostedAppTestBase {

    /**
     * First comic of the stub data. Every test reads, comments and posts within it, and its circle
     * is found by the name in CLUB.
     */
    private static final DataSet.Work COMIC = DataSet.COMICS.get(0);
    private static final String CLUB = COMIC.name + " club";

    /**
     * Users of type 1 in store order, which the tests treat as the registered ones, so index 0 is
     * the first to sign up.
     */
    private List<Store.User> registered() {
        List<Store.User> l = new ArrayList<>();
        for (Store.User u : api.store().users()) {
            if (u.type == 1) l.add(u);
        }
        return l;
    }

    /** Me tab, signed out: the header's sign-in word, the login screen's register link, the e-mail form. */
    private void register(String mail, String password) throws Exception {
        host.command("click Me");
        host.command("click tv_login_reg");
        host.command("click tv_register");
        assertEquals("EmailRegisterActivity", screen());
        host.command("type et_email_input " + mail);
        host.command("type et_pwd_input " + password);
        // The captcha key is the tag on the btn_code view; the store maps that key to the code the
        // form expects.
        Object key = host.current().findViewById(R.id.btn_code).getTag();
        host.command("type et_code_input " + api.store().captcha(String.valueOf(key)));
        // Nothing is asserted after the submit, so callers check the outcome; a refused form stays
        // on the e-mail registration screen.
        host.command("click btn_verification");
    }

    /** The settings' sign-out row, below the fold, and its confirmation. */
    private void signOut() throws Exception {
        host.command("click Me");
        // Row and button texts come from the app's string resources, so these clicks follow any
        // change of wording.
        host.command("click " + host.current().getString(R.string.str_self_setting));
        host.command("scroll lv_setting");
        host.command("click " + host.current().getString(R.string.str_setting_exit));
        host.command("click " + host.current().getString(R.string.str_exit_yes));
        // -1 is the session's signed-out id, also checked after a refused sign-in.
        assertEquals(-1, UserSession.getLoginUserId());
    }

    /**
     * Stops right after the login button; the caller checks which screen and which user result.
     */
    private void signIn(String mail, String password) throws Exception {
        host.command("click Me");
        host.command("click tv_login_reg");
        host.command("type et_account_input " + mail);
        host.command("type et_password_input " + password);
        host.command("click btn_login");
    }

    /**
     * Counts matches, overlapping ones included, since each search starts one past the last match;
     * the line "aa" in "aaa" counts 2. Callers end the line with a newline so that a longer text
     * starting the same way is not counted.
     */
    private int count(String texts, String line) {
        int n = 0;
        for (int i = texts.indexOf(line); i >= 0; i = texts.indexOf(line, i + 1)) n++;
        return n;
    }

    /** Register two users by e-mail, sign out, a wrong password refused, sign in, change the password. */
    @Test
    public void registerSignOutSignInAndChangePassword() throws Exception {
        // A malformed address must keep the form open and store no user.
        register("not-an-email", "secret123");
        assertEquals("malformed e-mail accepted", "EmailRegisterActivity", screen());
        assertTrue(registered().isEmpty());
        // The two backs leave the registration and login screens.
        host.command("back");
        host.command("back");

        register("ann@example.com", "secret123");
        assertEquals(1, registered().size());
        Store.User ann = registered().get(0);
        // A successful sign-up signs the new user in at once, so the session id matches the stored
        // user.
        assertEquals(ann.id, UserSession.getLoginUserId());
        signOut();
        register("bob@example.com", "secret456");
        assertEquals(2, registered().size());
        // The second user is index 1 because registered keeps store order.
        assertEquals(registered().get(1).id, UserSession.getLoginUserId());
        signOut();

        // A wrong password keeps the login screen open with no one signed in; the account field
        // stays filled, so only the password is typed again.
        signIn("ann@example.com", "wrong-one");
        assertEquals("LoginActivity", screen());
        assertEquals(-1, UserSession.getLoginUserId());
        host.command("type et_password_input secret123");
        host.command("click btn_login");
        assertEquals(ann.id, UserSession.getLoginUserId());

        // settings, personal page, password: the old one verified, then the new one set
        host.command("click " + host.current().getString(R.string.str_self_setting));
        host.command("click " + host.current().getString(R.string.str_setting_personal));
        // The password row lies below the visible part of the personal list.
        host.command("scroll lv_personal");
        host.command("click " + host.current().getString(R.string.str_personal_update_pwd));
        host.command("type et_password_input secret123");
        host.command("click btn_verification");
        // Once the old password passes, the next screen sets the new one, and saving it returns to
        // the personal page.
        assertEquals("PasswordSetupActivity", screen());
        host.command("type et_password_input newpass99");
        host.command("click btn_verification");
        assertEquals("PersonalActivity", screen());
        host.command("back");
        host.command("back");
        signOut();
        // the login screen offers the account last signed in with
        host.command("click tv_login_reg");
        assertTrue(host.texts(), host.texts().contains("et_account_input: ann@example.com"));
        // Only the new password is typed, so a successful sign-in proves both the change and the
        // remembered account.
        host.command("type et_password_input newpass99");
        host.command("click btn_login");
        assertEquals(ann.id, UserSession.getLoginUserId());
    }

    /**
     * From the reader, two chapter comments and a reply, each listed once; an empty one refused; a reply on
     * the comic's comment page; a circle topic's all-replies and dialogue links.
     */
    @Test
    public void chapterCommentsAndReplyListedOnce() throws Exception {
        DataSet.Chapter chapter = COMIC.chapters.get(0);
        host.command("click " + COMIC.name);
        // Opens the chapter list on the comic's page, then the chapter by its sort label; wait
        // lets the reader load.
        host.command("click stv_manga_chapter");
        host.command("click " + chapter.sort);
        host.command("wait");
        assertEquals("ReadActivity", screen());
        host.command("click btn_b_comment");
        assertEquals("CommentMangaActivity", screen());

        // Sending with the field empty must store nothing.
        host.command("click iv_send");
        assertTrue("empty comment stored", api.store().comments.isEmpty());
        String[] sent = {"The lighthouse scene got me", "Who drew the map?", "The keeper's daughter, I think"};
        host.command("type et_send " + sent[0]);
        host.command("click iv_send");
        host.command("type et_send " + sent[1]);
        host.command("click iv_send");
        // a tap on the newest comment's row answers it
        host.command("click tv_user_name");
        host.command("type et_send " + sent[2]);
        host.command("click iv_send");
        host.command("wait");

        // Store order follows sending order: index 2 is the reply, and index 1 is the comment it
        // answers, the newest one when it was tapped.
        assertEquals(3, api.store().comments.size());
        Store.Comment reply = api.store().comments.get(2);
        assertEquals(api.store().comments.get(1).id, reply.topicId);
        assertEquals(chapter.id, reply.chapterId);
        // The adapter may hold rows that are not comments, so only HotCommentEntity items are
        // compared. Each sent text must appear exactly once, neither missing nor repeated.
        ListAdapter rows = ((ListView) host.current().findViewById(R.id.lv_comment)).getAdapter();
        for (String text : sent) {
            int n = 0;
            for (int i = 0; i < rows.getCount(); i++) {
                if (rows.getItem(i) instanceof HotCommentEntity && text.equals(((HotCommentEntity) rows.getItem(i)).getCommentContent())) n++;
            }
            assertEquals("listed " + n + " times: " + text, 1, n);
        }

        // the comic's comment page, from its detail page: a reply to a comment is listed there
        host.command("back");
        host.command("back");
        // After two backs from the comment screen and the reader, the comment total on the comic's
        // detail page opens its comment page.
        host.command("click stv_comment_total");
        assertEquals("DetailCommentActivity", screen());
        host.command("type et_send Best harbour town ever");
        host.command("click iv_send");
        host.command("click tv_user_name");
        host.command("type et_send Agreed, the pier most of all");
        host.command("click iv_send");
        host.command("wait");
        // The trailing newline makes the match a whole text line.
        assertTrue("reply not listed:\n" + host.texts(), host.texts().contains("tv_comment_content: Agreed, the pier most of all\n"));

        // a circle topic with ten replies
        host.command("back");
        host.command("back");
        register("ann@example.com", "secret123");
        // past the offer to import the guest's reading into the new account
        host.command("back");
        host.command("click Circle");
        host.command("wait");
        host.command("click " + CLUB);
        host.command("wait");
        // The floating button opens the topic editor, tv_right publishes, and the new topic is
        // then opened by its text.
        host.command("click iv_suspended_club");
        host.command("type et_context Lanterns on the pier tonight");
        host.command("click tv_right");
        host.command("wait");
        host.command("click Lanterns on the pier tonight");
        host.command("wait");
        // Each reply is sent and waited for before the next is typed.
        for (int i = 1; i <= 10; i++) {
            host.command("type et_send Reply " + i);
            host.command("click tv_send");
            host.command("wait");
        }
        // an answer to the newest reply (a tap on its text) opens all the replies, where its link opens their dialogue
        host.command("click tv_comment_content");
        host.command("type et_send Answer to a reply");
        host.command("click tv_send");
        host.command("wait");
        assertEquals("CommentTopicActivity", screen());
        host.command("click tv_dialogue_look");
        assertEquals("PostCommentDialogActivity", screen());
        assertTrue("answer not in the dialogue:\n" + host.texts(), host.texts().contains("Answer to a reply"));
        host.command("back");
        host.command("back");
        // the topic's link to all replies sits under its last reply
        ListView replies = host.current().findViewById(R.id.lv_topic_detail);
        // Scrolls until the last row shows, at most nine times, so a list that never reaches its
        // end cannot loop forever.
        for (int i = 0; i < 9 && replies.getLastVisiblePosition() < replies.getCount() - 1; i++) {
            host.command("scroll lv_topic_detail");
        }
        host.command("click tv_foot");
        assertEquals("CommentTopicActivity", screen());
    }

    /**
     * Join a circle from the Circle tab, publish two topics, each listed once; an empty one refused; its
     * member list; circle creation's labels.
     */
    @Test
    public void joinCircleAndPublishTopics() throws Exception {
        register("ann@example.com", "secret123");
        Store.User ann = registered().get(0);
        host.command("click Circle");
        host.command("wait");
        host.command("click " + CLUB);
        host.command("wait");
        assertEquals("CircleContentsActivity", screen());
        // Joining records the comic's id, as a string, among the user's clubs, and the join button
        // then shows the exit text.
        host.command("click rl_club_add");
        assertTrue("not joined", ann.clubs.containsKey(String.valueOf(COMIC.id)));
        assertTrue(host.texts().contains("tv_club_add: " + host.current().getString(R.string.str_exit)));

        host.command("click iv_suspended_club");
        // Publishing with nothing typed must leave the editor open and store no post.
        host.command("click tv_right");
        assertEquals("PublishTopicActivity", screen());
        assertTrue("empty topic stored", api.store().posts.isEmpty());
        String[] topics = {"Lanterns on the pier tonight", "Map reading meetup on Sunday"};
        host.command("type et_context " + topics[0]);
        host.command("click tv_right");
        host.command("wait");
        // Each publish returns to the circle page, so the floating button is clicked again for the
        // second topic.
        host.command("click iv_suspended_club");
        host.command("type et_context " + topics[1]);
        host.command("click tv_right");
        host.command("wait");

        assertEquals("CircleContentsActivity", screen());
        assertEquals(2, api.store().posts.size());
        // Each topic must appear exactly once as the whole text line of a tv_center view.
        String texts = host.texts();
        for (String topic : topics) {
            assertEquals("listed other than once:\n" + texts, 1, count(texts, "tv_center: " + topic + "\n"));
        }

        // the member list: its one member listed once, however often it loads more
        host.command("click tv_right_number");
        host.command("wait");
        assertEquals("MembersActivity", screen());
        String members = host.texts();
        // Matches any view whose text line ends with the member's nickname.
        assertEquals("listed other than once:\n" + members, 1, count(members, ": " + ann.nickName + "\n"));

        // circle creation (no screen of the app opens it: opened by intent): the label row's field, which shows only
        // its hint, opens the label grid; a label ticked and confirmed, the row shows the labels
        host.command("open CircleCreateActivity");
        // The field is clicked by its hint text, the only text it shows.
        host.command("click 最多选择3个");
        assertEquals("CircleDetailLabelledActivity", screen());
        // Clicking the row ticks its checkbox, which is checked before confirming.
        host.command("click rl_detail_labelled");
        assertTrue(((CheckBox) host.current().findViewById(R.id.cb_detail_labelled_love)).isChecked());
        host.command("click tv_right");
        assertEquals("CircleCreateActivity", screen());
        // The chosen labels show as consecutive text lines.
        assertTrue(host.texts(), host.texts().contains("原创\n百合\n"));
    }

    /** One user's reply to another's topic reaches that user's messages; system messages listed. */
    @Test
    public void replyReachesTheAuthorsMessages() throws Exception {
        register("ann@example.com", "secret123");
        Store.User ann = registered().get(0);
        host.command("click Circle");
        host.command("wait");
        host.command("click " + CLUB);
        host.command("wait");
        String topic = "Lanterns on the pier tonight";
        host.command("click iv_suspended_club");
        host.command("type et_context " + topic);
        host.command("click tv_right");
        host.command("wait");
        host.command("back");
        signOut();

        // The second user replies to the first user's topic, found by its text on the circle page.
        register("bob@example.com", "secret456");
        host.command("click Circle");
        host.command("wait");
        host.command("click " + CLUB);
        host.command("wait");
        host.command("click " + topic);
        host.command("wait");
        assertEquals("TopicDetailActivity", screen());
        String reply = "Count me in for the pier";
        host.command("type et_send " + reply);
        host.command("click tv_send");
        host.command("wait");
        assertTrue("reply not listed:\n" + host.texts(), host.texts().contains(reply));
        host.command("back");
        host.command("back");
        signOut();

        signIn("ann@example.com", "secret123");
        assertEquals(ann.id, UserSession.getLoginUserId());
        // The messages entry on the Me page opens the system message list.
        host.command("click " + host.current().getString(R.string.str_self_message));
        host.command("wait");
        assertEquals("SysMessageActivity", screen());
        String sys = host.texts();
        assertTrue("no welcome:\n" + sys, sys.contains("Welcome, " + ann.nickName));
        assertTrue("no reply notice:\n" + sys, sys.contains("replied to you: " + reply));

        // no screen of the app opens the private messages: opened by intent
        host.command("open PrivateMessageActivity");
        host.command("wait");
        String own = host.texts();
        assertEquals("reply listed other than once:\n" + own, 1, count(own, "tv_center: " + reply + "\n"));
        // Replying from the private messages stores a new post. The newest post must carry the
        // answer text and point at the second registered user.
        host.command("click " + host.current().getString(R.string.str_reply));
        host.command("type et_send Thanks, see you there");
        host.command("click tv_send");
        host.command("wait");
        // The last post in store order is the newest, the answer just sent.
        Store.Post answer = api.store().posts.get(api.store().posts.size() - 1);
        assertEquals("Thanks, see you there", answer.content);
        assertEquals(registered().get(1).id, answer.replyToUserId);
    }

    /** Personal page: a new nickname, then a signature; saving the signature keeps the nickname. */
    @Test
    public void signatureSaveKeepsNickname() throws Exception {
        register("ann@example.com", "secret123");
        assertEquals(registered().get(0).id, UserSession.getLoginUserId());
        // after a sign-up the app may first offer to import the guest's data: the personal page by intent
        host.command("open PersonalActivity");
        host.command("click " + host.current().getString(R.string.str_personal_nickname));
        assertEquals("ModifyPropertyActivity", screen());
        // Both properties are edited on the same modify screen, saved with tv_right, and read back
        // from the session's user bean.
        host.command("type et_nickname Annie");
        host.command("click tv_right");
        assertEquals("PersonalActivity", screen());
        assertEquals("Annie", UserSession.getUserBean().getNickName());

        host.command("click " + host.current().getString(R.string.str_personal_sign));
        assertEquals("ModifyPropertyActivity", screen());
        host.command("type et_sign Reading every night");
        host.command("click tv_right");
        assertEquals("PersonalActivity", screen());
        assertEquals("Reading every night", UserSession.getUserBean().getSign());
        // Checked after the signature's save, so a save that wiped the nickname fails here.
        assertEquals("nickname lost by the signature's save", "Annie", UserSession.getUserBean().getNickName());
    }
}
