package com.soltetia.cartoon.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.host.Host;
import com.soltetia.cartoon.module.save.SearchHistory;

import com.soltetia.cartoon.module.save.database.CartoonDatabaseHelper;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubs.server.ApiServer;
import stubs.server.DataSet;

/** Lists reached from home (ranking), a category filter, and search with its history, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListsTest {

    private ApiServer api;
    private Host host;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start(0);
        String base = "http://127.0.0.1:" + api.port() + "/";
        pointAt(base);
        RuntimeEnvironment.getApplication();
        freshDatabase();
        host = Host.start(base);
        if (host.current().getClass().getSimpleName().equals("IntroActivity")) {
            host.command("click 立即体验");
        }
        assertEquals("HomeActivity", host.current().getClass().getSimpleName());
    }

    /** As Host.start does before the Application starts: every base URL the app reads points at the stand-in. */
    private static void pointAt(String base) throws Exception {
        Path dir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.soltetia.cartoon-dataDir").resolve("shared_prefs");
        Files.createDirectories(dir);
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n");
        for (String key : new String[]{"base_url_config", "set_manga_baseurl_config", "set_club_baseurl_config",
                "set_log_baseurl_config", "set_sub_account_baseurl_config", "set_pay_baseurl_config",
                "set_ads_baseurl_config", "set_adlog_baseurl_config"}) {
            xml.append("    <string name=\"").append(key).append("\">").append(base).append("</string>\n");
        }
        Files.write(dir.resolve("com.soltetia.cartoon_preferences.xml"),
                xml.append("</map>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The app keeps its SQLite helper in statics, which outlive one test's Application and data folder under
     * Robolectric (one class loader for the whole class); point them at this test's Application, as a new process would.
     */
    private static void freshDatabase() throws Exception {
        Field helper = CartoonDatabaseHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        Field manager = SqliteDatabaseManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        if (manager.get(null) != null) {
            Field open = SqliteDatabaseManager.class.getDeclaredField("openHelper");
            open.setAccessible(true);
            open.set(null, CartoonDatabaseHelper.getInstance());
            Field refCount = SqliteDatabaseManager.class.getDeclaredField("refCount");
            refCount.setAccessible(true);
            refCount.set(manager.get(null), new AtomicInteger());
        }
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Job 2: the ranking screen (opened from home without extras) lists the stand-in's comics, hottest first. */
    @Test
    public void rankingListsComicsByHeat() throws Exception {
        host.command("open RankingActivity");
        host.settle(2000);
        assertEquals("RankingActivity", host.current().getClass().getSimpleName());
        List<String> names = comicNames(currentPage(find(root(), ViewPager.class)));

        List<String> expected = new ArrayList<>();
        List<DataSet.Work> byHot = new ArrayList<>(DataSet.COMICS);
        byHot.sort((a, b) -> Integer.compare(b.baseHot, a.baseHot));
        for (DataSet.Work w : byHot) {
            expected.add(w.name);
        }
        assertEquals(host.texts(), expected, names);
    }

    /** Job 3: choosing a category tab shows that category's comics and no others. */
    @Test
    public void categoryTabShowsOnlyItsComics() throws Exception {
        host.command("open ClassificationActivity");
        host.settle(2000);
        assertEquals("ClassificationActivity", host.current().getClass().getSimpleName());
        ViewPager pager = find(root(), ViewPager.class);
        assertEquals(0, pager.getCurrentItem());

        // the grid holds back a last row that is not full until a further page comes, so a category of three
        host.command("click Comedy");
        host.settle(2000);
        assertEquals(1, pager.getCurrentItem());
        Set<String> comedy = inCategory(2);
        assertEquals(3, comedy.size());
        assertEquals(dump(pager), comedy, new LinkedHashSet<>(comicNames(currentPage(pager))));
    }

    /** Job 4: a typed keyword finds the matching comic, and the keyword is kept in the search history. */
    @Test
    public void searchFindsComicAndKeepsKeyword() throws Exception {
        host.command("open NewSearchActivity");
        host.command("type et_operator_name Detective");
        host.command("click tv_operator");
        host.settle(2000);
        View results = host.current().findViewById(host.current().getResources()
                .getIdentifier("bcv_search_result", "id", "com.soltetia.cartoon"));
        assertEquals(java.util.Collections.singletonList("The Quiet Detective"), comicNames(results));
        assertEquals("Detective", SearchHistory.getSearchHistory(9).get(0));

        // the history shows the keyword when the search screen opens again
        host.command("back");
        if (host.current().getClass().getSimpleName().equals("NewSearchActivity")) {
            host.command("back");
        }
        assertEquals("HomeActivity", host.current().getClass().getSimpleName());
        host.command("open NewSearchActivity");
        host.settle(1000);
        View history = host.current().findViewById(host.current().getResources()
                .getIdentifier("rl_history_search", "id", "com.soltetia.cartoon"));
        assertTrue(history.isShown());
        assertTrue(host.texts(), texts(history).contains("Detective"));
    }

    private static Set<String> inCategory(int categoryId) {
        Set<String> names = new LinkedHashSet<>();
        for (DataSet.Work w : DataSet.COMICS) {
            if (w.inCategory(categoryId)) {
                names.add(w.name);
            }
        }
        return names;
    }

    private View root() {
        return host.current().getWindow().getDecorView();
    }

    /** The page of a pager at its current item. */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                return child;
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** The comic names (tv_cartoon_name) shown in the lists under root, scrolling each list to its end. */
    private List<String> comicNames(View root) throws Exception {
        List<String> names = new ArrayList<>();
        List<AbsListView> lists = new ArrayList<>();
        collect(root, AbsListView.class, lists);
        for (AbsListView list : lists) {
            if (!list.isShown()) {
                continue;
            }
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
            for (int pos = 0; pos < Math.max(count, 1); pos++) {
                list.setSelection(pos);
                host.settle(100);
                for (int i = 0; i < list.getChildCount(); i++) {
                    for (TextView t : nameViews(list.getChildAt(i))) {
                        String name = t.getText().toString();
                        if (!name.isEmpty() && !names.contains(name)) {
                            names.add(name);
                        }
                    }
                }
            }
        }
        return names;
    }

    private static List<TextView> nameViews(View v) {
        List<TextView> out = new ArrayList<>();
        List<TextView> all = new ArrayList<>();
        collect(v, TextView.class, all);
        for (TextView t : all) {
            if (t.getId() != View.NO_ID && (t.getId() >>> 24) == 0x7f
                    && t.getResources().getResourceEntryName(t.getId()).equals("tv_cartoon_name") && t.isShown()) {
                out.add(t);
            }
        }
        return out;
    }

    private static String dump(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, "", sb);
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        sb.append(indent).append(v.getClass().getSimpleName()).append(' ').append(v.getLeft()).append(',').append(v.getTop())
                .append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(" vis=").append(v.getVisibility());
        if (v instanceof AbsListView && ((AbsListView) v).getAdapter() != null) {
            sb.append(" count=").append(((AbsListView) v).getAdapter().getCount());
        }
        if (v instanceof TextView) {
            sb.append(" '").append(((TextView) v).getText()).append('\'');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
            }
        }
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        List<TextView> all = new ArrayList<>();
        collect(v, TextView.class, all);
        for (TextView t : all) {
            if (t.isShown()) {
                sb.append(t.getText()).append('\n');
            }
        }
        return sb.toString();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        assertTrue("no " + type.getSimpleName(), !out.isEmpty());
        return out.get(0);
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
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
