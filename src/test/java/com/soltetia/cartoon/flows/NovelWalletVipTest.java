package com.soltetia.cartoon.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.DesHexCipher;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.utils.TxtReadSettings;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.UserSession;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import stubs.server.DataSet;
import stubs.server.Store;

/** Novels, wallet and buying a chapter, and VIP, from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp-xxhdpi")
public class NovelWalletVipTest extends HostedAppTestBase {

    /** Settles until the screen shows the text (or the time is up); returns the screen's texts. */
    private String await(String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        String texts = host.texts();
        while (!texts.contains(text) && System.currentTimeMillis() < end) {
            host.settle(300);
            texts = host.texts();
        }
        return texts;
    }

    /** A registered reader given coins on the stand-in, signed in on the login screen the app shows. */
    private Store.User signIn(int coins) throws Exception {
        Store.User u = api.store().createUser(1);
        u.account = DesHexCipher.encrypt("reader@example.com", "YOUR_CIPHER_KEY");
        u.password = DesHexCipher.encrypt("secret123", "YOUR_CIPHER_KEY");
        u.mangaCoin = coins;
        host.command("type et_account_input reader@example.com");
        host.command("type et_password_input secret123");
        host.command("click btn_login");
        host.settle(2000);
        assertEquals(u.id, UserSession.getLoginUserId());
        return u;
    }

    /** The text of the latest toast (the app's toasts carry their own view), or null. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return toast == null ? null : ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Taps the novel page as a finger does, at a fraction of its width and height. */
    private void tapPage(float x, float y) throws Exception {
        ViewGroup widget = host.current().findViewById(R.id.fl_read_widget);
        View page = widget.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        float px = page.getWidth() * x;
        float py = page.getHeight() * y;
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, px, py, 0));
        host.settle(3000);
    }

    /** The page the novel reader shows. */
    private PageInfoBean shownPage() throws Exception {
        Field f = host.current().getClass().getDeclaredField("mCurPage");
        f.setAccessible(true);
        return (PageInfoBean) f.get(host.current());
    }

    /** From the home screen: the novels tab, the novel's detail page, then its reader. */
    private void openNovelReader(DataSet.Work w) throws Exception {
        host.command("click rl_novel");
        await(w.name);
        host.command("click " + w.name);
        await(w.intro);
        assertEquals("TxtDetailActivity", screen());
        host.command("click tv_read");
        host.settle(3000);
        assertEquals("TxtReadActivity", screen());
    }

    @Test
    public void novelFromTheNovelsTabIsReadChapterByChapter() throws Exception {
        DataSet.Work w = DataSet.NOVELS.get(0);
        openNovelReader(w);
        PageInfoBean page = shownPage();
        assertEquals(w.chapters.get(0).id, page.getBookSectionId());
        assertTrue(String.join("", page.getLines()), String.join("", page.getLines()).contains("Paragraph 1 of chapter 1"));

        // the chapter's one page read, a tap on the right half turns to the next chapter
        tapPage(0.9f, 0.9f);
        page = shownPage();
        assertEquals(w.chapters.get(1).id, page.getBookSectionId());
        assertTrue(String.join("", page.getLines()), String.join("", page.getLines()).contains("Paragraph 1 of chapter 2"));
    }

    /** From home to the paid chapter of "Lantern Academy" (the newest), signed in on the way with the coins given. */
    private Store.User toPaidChapter(int coins) throws Exception {
        DataSet.Work w = DataSet.comic(106);
        await("Popular");
        for (int i = 0; i < 8 && !host.texts().contains(w.name); i++) {
            host.command("scroll swipe_target");
        }
        host.command("click " + w.name);
        await(w.intro);
        host.command("click 更新至Chapter 5");
        host.command("click 5");
        host.settle(2000);
        // a paid chapter needs a signed-in reader: the app asks for one
        assertEquals("LoginActivity", screen());
        Store.User reader = signIn(coins);
        assertEquals("DetailActivity", screen());
        host.command("click 更新至Chapter 5");
        host.command("click 5");
        host.settle(2000);
        return reader;
    }

    @Test
    public void paidChapterIsBoughtWithCoinsAndRechargeStaysUnpaid() throws Exception {
        Store.User reader = toPaidChapter(0);
        // no coins: the dialog offers to recharge first, and recharging is not possible here
        host.command("click 充值并购买");
        host.settle(2000);
        assertEquals("RechargeDialogActivity", screen());
        assertTrue(host.texts(), host.texts().contains("Recharge is not available on this server."));
        host.command("back");
        host.settle(2000);
        assertEquals(0, reader.mangaCoin);
        assertTrue(reader.bought.isEmpty());

        // coins given on the server: the chapter is bought with them and read
        reader.mangaCoin = 20;
        host.command("back");
        host.command("click 更新至Chapter 5");
        host.command("click 5");
        host.settle(2000);
        host.command("click Dialog pay section buy");
        host.settle(3000);
        assertEquals(10, reader.mangaCoin);
        assertEquals("ReadActivity", screen());
        assertTrue(host.texts(), host.texts().contains("tv_section_info: Chapter 5"));

        // the wallet, from the Me tab's wallet card, holds what is left
        host.command("back");
        host.command("back");
        host.command("click Me");
        host.command("click cl_wallet");
        assertEquals("SelfWalletActivity", screen());
        assertTrue(host.texts(), host.texts().contains("tv_amount: 10"));
    }

    @Test
    public void vipStaysUnpaidAndUntickedAgreementSendsNothing() throws Exception {
        host.command("click Me");
        host.command("click tv_login_reg");
        signIn(0);
        // not a VIP: the Me tab's VIP line opens the VIP centre, whose button lists the offer
        host.command("click cl_vip");
        assertEquals("UserVipActivity", screen());
        host.command("click tv_renewal");
        assertEquals("MyVipActivity", screen());
        String texts = await("tv_name: VIP 1 month");
        assertTrue(texts, texts.contains("tv_name: VIP 1 month") && texts.contains("tv_price: 6"));
        host.command("click tv_privilegeMore");
        assertEquals("MemberPrivilegeActivity", screen());
        host.command("back");
        ShadowToast.reset();
        host.command("click tv_openVip");
        assertEquals(null, toast());
        host.command("click cb_agreement");
        host.command("click tv_openVip");
        host.settle(1000);
        assertEquals(host.current().getString(R.string.str_w_payment_order_failed), toast());
        assertEquals("MyVipActivity", screen());
        assertTrue(UserSession.getVip() == null || UserSession.getVip().getIsVip() != 1);
    }

    @Test
    public void volumeDownTurnsTheNovelPageWhenVolumeKeyPagingIsOn() throws Exception {
        TxtReadSettings.setVolumePageConfig(true);
        DataSet.Work w = DataSet.NOVELS.get(0);
        openNovelReader(w);
        assertEquals(w.chapters.get(0).id, shownPage().getBookSectionId());

        // the chapter's one page read, volume down turns to the next chapter as a tap does
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        host.settle(3000);
        assertEquals(w.chapters.get(1).id, shownPage().getBookSectionId());
    }

    /** A novel channel's row shows its collect button; a tap collects the entry, a second tap takes it out again. */
    @Test
    public void novelChannelRowIsCollectedFromItsButton() throws Exception {
        host.command("open BookChannelTxtActivity id=i:1 channelTitle=Shelf");
        assertTrue(host.texts(), host.texts().contains("tv_collect: Detail uncollect"));
        host.command("click tv_collect");
        assertTrue(host.texts(), host.texts().contains("tv_collect: Detail collected"));
        assertTrue(CollectManager2.isCollected(UserSession.getUserIdFromSession(), 0));
        host.command("click tv_collect");
        assertFalse(host.texts(), host.texts().contains("tv_collect: Detail collected"));
        assertFalse(CollectManager2.isCollected(UserSession.getUserIdFromSession(), 0));
    }

    /** The reader's setting panel, set up when the reader opens, keeps the reader's choice to follow the system brightness. */
    @Test
    public void followSystemBrightnessStaysOnWhenTheNovelReaderOpens() throws Exception {
        ReadSettings.setFollowSystemBrightness(true);
        DataSet.Work w = DataSet.NOVELS.get(0);
        openNovelReader(w);
        assertTrue(ReadSettings.isFollowSystemBrightness());
    }
}
