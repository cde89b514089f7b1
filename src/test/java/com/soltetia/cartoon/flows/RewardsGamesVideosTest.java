package com.soltetia.cartoon.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.game.GameDownloadItemAdapter;
import com.soltetia.cartoon.common.utils.DesHexCipher;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.DataSet;
import stubs.server.Store;

/** From the start: daily sign-in and welfare, the game centre, short videos. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
// analytics SDK classes come without stack map frames: instrumenting them lets the JVM verify them
@Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardsGamesVideosTest extends HostedAppTestBase {

    /** The game centre from the "mine" tab's game entry. */
    private void openGameCentre() throws Exception {
        host.command("click rl_self");
        host.command("click " + host.current().getString(R.string.str_self_game));
        assertEquals("GameCenterHomeActivity", screen());
    }

    private String texts() {
        return host.texts();
    }

    /** Daily sign-in on the welfare tab (after the login it asks for), once only; a welfare task, customer service. */
    @Test
    public void signInOnceThenWelfareTaskCustomerService() throws Exception {
        Store.User reader = api.store().createUser(1);
        reader.account = DesHexCipher.encrypt("reader@example.com", "YOUR_CIPHER_KEY");
        reader.password = DesHexCipher.encrypt("secret123", "YOUR_CIPHER_KEY");
        host.command("click rl_welfare");
        host.command("click tv_sign");
        assertEquals("LoginActivity", screen());
        host.command("type et_account_input reader@example.com");
        host.command("type et_password_input secret123");
        host.command("click btn_login");
        assertEquals("HomeActivity", screen());

        host.command("click tv_sign");
        assertEquals(1, reader.signDays.size());
        assertTrue(texts(), texts().contains("Signed in 1 day(s) in a row"));
        host.command("click iv_close");
        assertEquals("已签到", ((TextView) host.current().findViewById(R.id.tv_sign)).getText().toString());
        host.command("click tv_sign");
        assertEquals(1, reader.signDays.size());

        host.command("click Welfare hall");
        assertEquals("WelfareHallActivity", screen());
        host.command("click " + DataSet.WELFARE_TASKS.get(0).name);
        assertEquals("WelfareDetailActivity", screen());
        assertTrue(texts(), texts().contains(DataSet.WELFARE_TASKS.get(0).reward));
        host.command("click tv_right");
        assertEquals("WelfareCustomerServiceActivity", screen());
        assertTrue(texts(), texts().contains(DataSet.SUPPORT_MAIL));
    }

    /** The game centre from the "mine" tab, a game's detail from its list, its install downloads the file. */
    @Test
    public void gameDetailFromListInstallDownloadsFile() throws Exception {
        DataSet.Game game = DataSet.GAMES.get(0);
        openGameCentre();
        host.command("click " + game.name);
        assertEquals("GameDetailActivity", screen());
        assertEquals(game.name, ((TextView) host.current().findViewById(R.id.tv_game_title)).getText().toString());

        host.command("click btn_game_erection");
        host.command("wait");
        String url = "http://127.0.0.1:" + api.port() + "/file/game/" + game.id + ".apk";
        File file = new File(DownloadHelper2.getInstance(host.current()).getDefaultFilePath(url));
        assertTrue(file + " not downloaded", file.isFile());
        assertEquals("stand-in package game/" + game.id + ".apk\n",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** The featured theme holds both games and the header shows its last, the first game: the header's install stores that game under its own id. */
    @Test
    public void featuredGameInstallIsStoredUnderItsOwnId() throws Exception {
        DataSet.Game game = DataSet.GAMES.get(0);
        openGameCentre();
        assertEquals(game.name, ((TextView) host.current().findViewById(R.id.tv_game_title)).getText().toString());

        host.command("click btn_game_erection");
        host.command("wait");
        GameDownloadBean stored = GameDownloadHelper.loadGame(game.id);
        assertNotNull(stored);
        assertEquals("http://127.0.0.1:" + api.port() + "/file/game/" + game.id + ".apk", stored.getDownloadUrl());
    }

    /** On a mobile network a game's install asks first; cancelled, the game centre's and the "fine" games' lists still show the install button when they come back. */
    @Test
    public void gameInstallCancelledOnMobileNetworkKeepsItsButton() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) host.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));

        openGameCentre();
        ListView games = host.current().findViewById(R.id.lv_game_home);
        games.getChildAt(games.getChildCount() - 1).findViewById(R.id.btn_game_erection).performClick();
        host.command("wait");
        host.command("click " + host.current().getString(R.string.str_cancel));
        host.command("click tv_right");
        host.command("back");
        assertEquals("GameCenterHomeActivity", screen());
        assertEquals(View.VISIBLE, games.getChildAt(games.getChildCount() - 1).findViewById(R.id.btn_game_erection).getVisibility());

        host.command("open .activities.game.GameFineActivity");
        host.command("click btn_game_erection");
        host.command("click " + host.current().getString(R.string.str_cancel));
        host.command("open .activities.game.GameDownloadManageActivity");
        host.command("back");
        assertEquals("GameFineActivity", screen());
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.btn_game_erection).getVisibility());
    }

    /** A "fine" games row bound again to a game with no types shows no type labels. */
    @Test
    public void fineGameRowReboundToUntypedGameShowsNoLabels() throws Exception {
        host.command("open .activities.game.GameFineActivity");
        ListView games = host.current().findViewById(R.id.lv_game_fine);
        GameDownloadItemAdapter adapter = (GameDownloadItemAdapter) ((HeaderViewListAdapter) games.getAdapter()).getWrappedAdapter();
        adapter.getData().get(0).setGameType(new ArrayList<>());
        adapter.notifyDataSetChanged();
        host.command("wait");
        assertEquals(0, ((ViewGroup) games.getChildAt(1).findViewById(R.id.layout_game_label)).getChildCount());
    }

    /** The home menu's videos play the stand-in's first video from 127.0.0.1; a like is counted there. */
    @Test
    public void homeVideoMenuPlaysFirstVideoAndLikeIsCounted() throws Exception {
        DataSet.Video first = DataSet.VIDEOS.get(0);
        host.command("click Videos");
        assertEquals("VideoPlayActivity", screen());
        host.command("wait");
        assertTrue(texts(), texts().contains(first.name));
        List<VideoView> players = new ArrayList<>();
        collect(host.current().getWindow().getDecorView(), players);
        VideoView player = players.get(0);
        assertEquals("http://127.0.0.1:" + api.port() + "/img/video/" + first.id + ".mp4", player.getUrl());
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());

        host.command("click root_praise");
        Store.User me = api.store().user(UserSession.getUserIdFromSession());
        assertTrue(me.likedVideos.contains(first.id));
        assertTrue(texts(), texts().contains("tv_praise: " + (first.thumbCount + 1)));
    }

    private static void collect(View v, List<VideoView> out) {
        if (v instanceof VideoView) {
            out.add((VideoView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
