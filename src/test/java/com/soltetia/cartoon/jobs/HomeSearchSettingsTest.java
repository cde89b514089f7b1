package com.soltetia.cartoon.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltetia.cartoon.host.Host;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.database.CartoonDatabaseHelper;
import com.soltetia.cartoon.module.save.database.SqliteDatabaseManager;

import java.lang.reflect.Field;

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

/** Jobs 1-4 and 19 from the start: home tabs, home lists, categories, search with its history, settings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
// analytics SDK classes come without stack map frames: instrumenting them lets the JVM verify them
@Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeSearchSettingsTest {

    private ApiServer api;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // the app keeps its SQLite helpers in statics, which outlive one test's Application here (one class
        // loader for the class): drop them, as a new process would
        for (Class<?> c : new Class<?>[]{CartoonDatabaseHelper.class, SqliteDatabaseManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        api = ApiServer.start(0);
        host = Host.start("http://127.0.0.1:" + api.port() + "/");
        if (name().equals("IntroActivity")) {
            host.command("click 立即体验");
        }
        assertEquals("HomeActivity", name());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private String name() {
        return host.current().getClass().getSimpleName();
    }

    private void assertShows(String text) {
        assertTrue(name() + " lacks " + text + ":\n" + host.texts(), host.texts().contains(text));
    }

    /** Job 1: each bottom tab shows its content from the stand-in. */
    @Test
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
    }

    /** Job 2: a section's "more" arrow and the ranking menu open lists of the stand-in's comics. */
    @Test
    public void sectionMoreAndMenuOpenTheirLists() throws Exception {
        host.command("click iv_more");
        assertEquals("ColumnActivity", name());
        assertShows("tv_title: Popular");
        assertShows("tv_manga_name: Harbor Lights");
        host.command("back");
        host.command("click Ranking");
        assertEquals("RankingActivity", name());
        assertShows("tv_cartoon_name: Harbor Lights");
        assertShows("tv_cartoon_name: Teacup Garden");
    }

    /** Job 3: a category holding two comics (one short grid row) shows both. */
    @Test
    public void shortCategoryShowsAllItsComics() throws Exception {
        host.command("click Categories");
        assertEquals("ClassificationActivity", name());
        host.command("click Adventure");
        int shown = 0;
        for (DataSet.Work w : DataSet.COMICS) {
            if (w.inCategory(1)) {
                assertShows("tv_cartoon_name: " + w.name);
                shown++;
            }
        }
        assertEquals(2, shown);
    }

    /** Job 4: a search that finds, one that finds nothing (the list empties), both keywords kept. */
    @Test
    public void searchesAreListedAndKept() throws Exception {
        host.command("click iv_search");
        assertEquals("NewSearchActivity", name());
        host.command("type et_operator_name Detective");
        host.command("click tv_operator");
        assertShows("tv_cartoon_name: The Quiet Detective");
        host.command("type et_operator_name zzzz");
        host.command("click tv_operator");
        assertFalse(host.texts(), host.texts().contains("tv_cartoon_name: "));

        host.command("back");
        assertEquals("HomeActivity", name());
        host.command("click iv_search");
        assertShows("tv_text: zzzz\ntv_text: Detective\n");
    }

    /** Job 19: Me, settings, privacy: the reading-history row is toggled and kept here and on the stand-in. */
    @Test
    public void settingsRowOpensItsScreenAndSettingIsKept() throws Exception {
        host.command("click Me");
        host.command("click Self setting");
        assertEquals("SettingActivity", name());
        host.command("click Setting privacy");
        assertEquals("PrivacyActivity", name());
        int before = AppSettings.getReadHistoryMomentShown();
        host.command("click Privacy read");
        assertEquals(1 - before, AppSettings.getReadHistoryMomentShown());
        assertEquals(1 - before, api.store().user(UserSession.getAnonyUserId()).showReadMoment);

        host.command("back");
        host.command("click Setting about");
        assertEquals("MHRWebActivity", name());
        assertShows("tv_title: Web about us");
    }
}
