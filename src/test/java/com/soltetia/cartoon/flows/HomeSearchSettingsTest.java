package com.soltetia.cartoon.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.bean.GetTabbarThemeBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.fragments.home.BannerCommView;
import com.soltetia.cartoon.fragments.home.viewholder.HomeBannerViewHolder;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.utils.TxtFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.DataSet;
import stubs.server.Store;

/**
 * From the start: home tabs, home lists, categories, search with its history, settings.
 * The app keeps state in statics that outlive one test's Application in a shared class loader, so each test
 * runs in a sandbox of its own (its own instrumented-package list), as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
// analytics SDK classes come without stack map frames: instrumenting them lets the JVM verify them
@Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeSearchSettingsTest extends HostedAppTestBase {

    @Before
    public void atHome() throws Exception {
        assertEquals("HomeActivity", screen());
    }

    private void assertShows(String text) {
        assertTrue(screen() + " lacks " + text + ":\n" + host.texts(), host.texts().contains(text));
    }

    /** Each bottom tab shows its content from the stand-in. */
    @Test
    @Config(instrumentedPackages = {"com.umeng", "sandbox.tabs"})
    public void everyTabShowsItsContent() throws Exception {
        assertShows("tv_manga_name: " + DataSet.COMICS.get(0).name);
        assertShows("tv_content: Ranking");
        host.command("click Novels");
        assertShows("tv_manga_name: " + DataSet.NOVELS.get(0).name);
        host.command("click Circle");
        assertShows("tv_circle_title: " + DataSet.COMICS.get(0).name + " club");
        host.command("click Welfare");
        assertShows("tv_sign: ");
        host.command("click Bookshelf");
        assertShows("tv_txt: History");
        host.command("click Me");
        assertShows("tv_name: Guest ");
        assertShows("tv_content: Self setting");

        // a cached tab theme holds five entries, one short of the six tabs: the last tab keeps its own look
        File theme = new File(TxtFileUtils.getCacheDirectory(host.current()), "tabbarTheme");
        theme.mkdirs();
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 5; i++) {
            json.append(i == 0 ? "{" : ",{").append("\"title\":\"Theme ").append(i)
                    .append("\",\"title_color_active\":\"#000000\",\"title_color_deactive\":\"#808080\"}");
        }
        Files.write(new File(theme, "theme.json").toPath(), json.append("]").toString().getBytes(StandardCharsets.UTF_8));
        GlobalConfigBean config = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        config.getGlobalConfig().setBottomNavigation(new GetTabbarThemeBean());
        CartoonCache.saveGlobalConfig(config);
        // offline, so that the config the new home screen fetches does not replace the cached one
        api.stop();
        host.command("open HomeActivity");
        host.command("click Theme 1");
        assertShows("tv_manga_name: " + DataSet.NOVELS.get(0).name);
        assertShows("tv_tag: Theme 4\ntv_tag: Me\n");
    }

    /** A section's "more" arrow, the ranking and book-list menus and the Updates page list the stand-in's comics. */
    @Test
    @Config(instrumentedPackages = {"com.umeng", "sandbox.lists"})
    public void sectionMoreAndMenuOpenTheirLists() throws Exception {
        host.command("click iv_more");
        assertEquals("ColumnActivity", screen());
        assertShows("tv_title: Popular");
        assertShows("tv_manga_name: Harbor Lights");
        host.command("back");
        host.command("click Ranking");
        assertEquals("RankingActivity", screen());
        assertShows("tv_cartoon_name: Harbor Lights");
        assertShows("tv_cartoon_name: Teacup Garden");
        host.command("back");
        host.command("click Book lists");
        host.command("click " + DataSet.BOOK_LISTS.get(0).title);
        assertEquals("BookChannelActivity", screen());
        for (int id : DataSet.BOOK_LISTS.get(0).comicIds) assertShows("tv_manga_name: " + DataSet.comic(id).name);
        host.command("back");
        host.command("back");
        host.command("click Updates");
        // the Updates page fetches its list when first shown, which on a loaded machine outlasts a click's wait
        host.command("wait");
        assertShows("tv_name: Lantern Academy\ntv_label1: Fantasy");
        host.command("click Moon Relay");
        assertEquals("DetailActivity", screen());
        assertShows("tv_manga_name: Moon Relay");
    }

    /** A pull on the home list after the hottest comics change: the banner shows the three now served. */
    @Test
    @Config(instrumentedPackages = {"com.umeng", "sandbox.banner"})
    public void pullToRefreshShowsTheNewBanners() throws Exception {
        assertEquals(Arrays.asList(101, 106, 102), bannerIds());
        // seven readers shelve Teacup Garden: 7600 + 700 puts it above Paper Knights (8100)
        for (int i = 0; i < 7; i++) {
            api.store().createUser(1).collects.put("m103", new Store.Collect());
        }
        View layout = host.find("swipeToLoadLayout");
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // a finger pulls the list down from its top and lets go
        int[][] pull = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 140}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}};
        for (int[] e : pull) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), e[0], x, e[1], 0));
        }
        host.settle(2000);
        assertEquals(Arrays.asList(101, 106, 103), bannerIds());
    }

    /** The comics of the pages that the shown home banner holds. */
    private List<Integer> bannerIds() {
        View pager = host.find("vp_content");
        View list = pager;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        List<Integer> ids = new ArrayList<>();
        for (BannerCommView page : ((HomeBannerViewHolder) ((RecyclerView) list).findContainingViewHolder(pager)).listViews) {
            ids.add(page.getDescriptor().getMangaId());
        }
        return ids;
    }

    /** A category holding two comics (one short grid row) shows both; Paid and Free split another. */
    @Test
    @Config(instrumentedPackages = {"com.umeng", "sandbox.category"})
    public void shortCategoryShowsAllItsComics() throws Exception {
        host.command("click Categories");
        assertEquals("ClassificationActivity", screen());
        host.command("click Adventure");
        int shown = 0;
        for (DataSet.Work w : DataSet.COMICS) {
            if (w.inCategory(1)) {
                assertShows("tv_cartoon_name: " + w.name);
                shown++;
            }
        }
        assertEquals(2, shown);
        host.command("click Fantasy");
        host.command("click Paid");
        assertShows("tv_cartoon_name: Lantern Academy");
        assertFalse(host.texts(), host.texts().contains("tv_cartoon_name: Harbor Lights"));
        host.command("click Free");
        assertShows("tv_cartoon_name: Harbor Lights");
        assertFalse(host.texts(), host.texts().contains("tv_cartoon_name: Lantern Academy"));
    }

    /** A search that finds, one that finds nothing (the list empties), both keywords kept. */
    @Test
    @Config(instrumentedPackages = {"com.umeng", "sandbox.search"})
    public void searchesAreListedAndKept() throws Exception {
        host.command("click iv_search");
        assertEquals("NewSearchActivity", screen());
        host.command("type et_operator_name Detective");
        host.command("click tv_operator");
        assertShows("tv_cartoon_name: The Quiet Detective");
        host.command("type et_operator_name zzzz");
        host.command("click tv_operator");
        assertFalse(host.texts(), host.texts().contains("tv_cartoon_name: "));

        host.command("back");
        assertEquals("HomeActivity", screen());
        host.command("click iv_search");
        assertShows("tv_text: zzzz\ntv_text: Detective\n");
    }

    /** Me, settings, privacy: the reading-history row is toggled and kept here and on the stand-in. */
    @Test
    @Config(instrumentedPackages = {"com.umeng", "sandbox.privacy"})
    public void settingsRowOpensItsScreenAndSettingIsKept() throws Exception {
        host.command("click Me");
        host.command("click Self setting");
        assertEquals("SettingActivity", screen());
        host.command("click Setting privacy");
        assertEquals("PrivacyActivity", screen());
        int before = AppSettings.getReadHistoryMomentShown();
        host.command("click Privacy read");
        assertEquals(1 - before, AppSettings.getReadHistoryMomentShown());
        assertEquals(1 - before, api.store().user(UserSession.getAnonyUserId()).showReadMoment);

        host.command("back");
        host.command("click Setting about");
        assertEquals("MHRWebActivity", screen());
        assertShows("tv_title: Web about us");
    }

    /** Offline, the privacy prompt shows; agreeing to it with every runtime permission granted asks for none. */
    @Test
    @Config(instrumentedPackages = {"com.umeng", "sandbox.agreePrivacy"})
    public void agreeingToPrivacyWithPermissionsGrantedAsksForNone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GlobalConfigBean config = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        config.getGlobalConfig().setCloseUserPrivacyAlert(0);
        CartoonCache.saveGlobalConfig(config);
        api.stop();
        host.command("open HomeActivity");
        host.command("click 同意");
        assertNull(shadowOf(host.current()).getLastRequestedPermission());
    }

    /** Settings, clear the cache: its wait dialog closes when the clearing ends. */
    @Test
    @Config(instrumentedPackages = {"com.umeng", "sandbox.wipeCache"})
    public void wipeCacheClosesItsWaitDialog() throws Exception {
        host.command("click Me");
        host.command("click Self setting");
        assertEquals("SettingActivity", screen());
        host.command("click Setting wipe cache");
        host.command("wait");
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertFalse("wait dialog still shown", waiting != null && waiting.isShowing());
    }
}
