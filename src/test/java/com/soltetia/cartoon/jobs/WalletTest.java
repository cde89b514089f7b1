package com.soltetia.cartoon.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.DesHexCipher;
import com.soltetia.cartoon.host.Host;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.module.save.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import stubs.server.Store;

/** Wallet and purchases, VIP, daily sign-in and settings against the API stand-in, which never takes payment. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
// analytics SDK classes come without stack map frames: instrumenting them lets the JVM verify them
@Config(instrumentedPackages = "com.umeng")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest {

    private static final String PKG = "com.soltetia.cartoon";

    private ApiServer api;
    private Host host;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start(0);
        host = Host.start("http://127.0.0.1:" + api.port() + "/");
        if (name().equals("IntroActivity")) {
            host.command("click 立即体验");
        }
    }

    @After
    public void tearDown() {
        // the app's session lives in static fields that outlast the test: sign out for the next one
        UserSession.clearSession();
        UserSession.clearAnonyCache();
        api.stop();
    }

    private String name() {
        return host.current().getClass().getSimpleName();
    }

    private String str(int id) {
        return host.current().getString(id);
    }

    /** A registered reader on the stand-in, signed in through the app's login screen. */
    private Store.User signIn() throws Exception {
        Store.User u = api.store().createUser(1);
        u.account = DesHexCipher.encrypt("reader@example.com", "YOUR_CIPHER_KEY");
        u.password = DesHexCipher.encrypt("secret123", "YOUR_CIPHER_KEY");
        host.command("open LoginActivity");
        host.command("type et_account_input reader@example.com");
        host.command("type et_password_input secret123");
        host.command("click btn_login");
        assertEquals(u.id, UserSession.getLoginUserId());
        return u;
    }

    /** Taps the row of a list view that shows the given text, scrolled into view as a user would. */
    private void clickRow(int listId, String text) throws Exception {
        ListView list = host.current().findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (textOf(row).contains(text)) {
                list.setSelection(i);
                host.settle(200);
                list.performItemClick(row, i, adapter.getItemId(i));
                host.settle(1000);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String textOf(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(textOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    private static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.tv_toast);
            return text == null ? null : text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The wallet row with the given title. */
    private View walletRow(int titleId) {
        RecyclerView rv = host.current().findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_title);
            if (title != null && row.findViewById(R.id.tv_amount) != null && str(titleId).contentEquals(title.getText())) {
                return row;
            }
        }
        throw new AssertionError("no wallet row " + str(titleId) + ":\n" + host.texts());
    }

    /** The amount a wallet row shows. */
    private String walletAmount(int titleId) {
        return ((TextView) walletRow(titleId).findViewById(R.id.tv_amount)).getText().toString();
    }

    @Test
    public void walletShowsServerBalanceAndRechargeGrantsNothing() throws Exception {
        Store.User reader = signIn();
        reader.giftCoin = 12;   // coins the stand-in holds for this reader (none can be bought)

        host.command("open SelfWalletActivity");
        assertEquals("12", walletAmount(R.string.str_cost_gift_coins));
        assertEquals("0", walletAmount(R.string.str_cost_top_up_coins));

        // recharging from the wallet: the stand-in offers no way to pay, so nothing is granted
        walletRow(R.string.str_cost_top_up_coins).findViewById(R.id.tv_go_recharge).performClick();
        host.settle(1500);
        assertEquals("RechargeDialogActivity", name());
        String texts = host.texts();
        assertTrue(texts, texts.contains("Recharge is not available on this server."));
        host.command("back");
        host.settle(1500);
        assertEquals("SelfWalletActivity", name());
        assertEquals("0", walletAmount(R.string.str_cost_top_up_coins));
        assertEquals("12", walletAmount(R.string.str_cost_gift_coins));
        assertEquals(0, reader.mangaCoin);
    }

    @Test
    public void vipPagesShowNotVipAndOpeningVipStaysUnpaid() throws Exception {
        signIn();
        host.command("open .activities.user.UserVipActivity");
        host.settle(1500);
        TextView renewal = host.current().findViewById(R.id.tv_renewal);
        assertEquals(str(R.string.str_h_vip_info_open), renewal.getText().toString());

        renewal.performClick();
        host.settle(2000);
        assertEquals("MyVipActivity", name());
        TextView hint = host.current().findViewById(R.id.tv_userBottomHint);
        TextView open = host.current().findViewById(R.id.tv_openVip);
        assertEquals(str(R.string.open_vip_guide_hint), hint.getText().toString());
        assertTrue(open.getText().toString(), open.getText().toString().contains("VIP 1 month"));

        // the one offer of the stand-in: with the terms ticked the order is placed, the stand-in answers unpaid
        host.command("click cb_agreement");
        open.performClick();
        host.settle(2000);
        assertEquals(str(R.string.str_w_payment_order_failed), lastToast());
        assertEquals("MyVipActivity", name());
        assertTrue(UserSession.getVip() == null || UserSession.getVip().getIsVip() != 1);
        assertEquals(str(R.string.open_vip_guide_hint), hint.getText().toString());

        host.command("open .activities.user.MemberPrivilegeActivity");
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.cl_bottom).getVisibility());
    }

    @Test
    public void dailySignInIsKeptAndRefusedTwice() throws Exception {
        Store.User reader = signIn();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        host.command("open HomeActivity");
        host.command("click rl_welfare");
        host.settle(1500);
        host.command("click tv_sign");
        assertTrue(reader.signDays.contains(today));
        String texts = host.texts();
        assertTrue(texts, texts.contains("Signed in 1 day(s) in a row"));

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        host.settle(1500);
        TextView sign = host.current().findViewById(R.id.tv_sign);
        assertEquals("已签到", sign.getText().toString());
        host.command("click tv_sign");
        assertEquals(1, reader.signDays.size());
    }

    @Test
    public void settingIsKeptAndFeedbackStored() throws Exception {
        host.command("open SettingActivity");
        clickRow(R.id.lv_setting, str(R.string.str_setting_privacy));
        assertEquals("PrivacyActivity", name());
        int before = AppSettings.getReadHistoryMomentShown();
        clickRow(R.id.lv_bind_aaount, str(R.string.str_privacy_read));
        Store.User me = api.store().user(UserSession.getAnonyUserId());
        assertEquals(1 - before, AppSettings.getReadHistoryMomentShown());
        assertEquals(1 - before, me.showReadMoment);

        host.command("back");
        // feedback, as the "me" tab opens it
        host.command("open FeedbackActivity");
        host.command("type et_content The reader skips a page");
        host.command("type et_contact_content reader@example.com");
        host.command("click tv_right");
        host.settle(1000);
        assertEquals(1, api.store().opinions.size());
        Store.Opinion opinion = api.store().opinions.get(0);
        assertEquals("The reader skips a page", opinion.content);
        assertEquals("reader@example.com", opinion.contact);
        assertEquals(me.id, opinion.userId);
        assertEquals("SettingActivity", name());

        clickRow(R.id.lv_setting, str(R.string.str_setting_about));
        assertEquals("MHRWebActivity", name());
        assertEquals(str(R.string.str_web_about_us), ((TextView) host.current().findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) host.current().findViewById(R.id.wv_readweb)).getLastLoadedUrl();
        assertTrue(url, url != null && url.contains("/gypage/?"));
    }
}
