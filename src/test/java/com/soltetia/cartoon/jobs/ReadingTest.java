package com.soltetia.cartoon.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.entity.CollectInfoEntity;
import com.soltetia.cartoon.host.Host;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.UserSession;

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

/**
 * A comic's detail page and its collect button, against the stand-in. (The reader and the downloads are
 * not covered yet: see the report of the wave-3 reading helper.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ReadingTest {

    private static final String PKG = "com.soltetia.cartoon";
    private static final DataSet.Work COMIC = DataSet.comic(101);

    private ApiServer api;
    private Host host;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start(0);
        host = Host.start("http://127.0.0.1:" + api.port() + "/");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** As DetailActivity.intoActivity starts it: the comic's id as an int extra. */
    private Activity openDetail() throws Exception {
        Intent intent = new Intent().setClassName(PKG, PKG + ".activities.DetailActivity");
        intent.putExtra("mangaId", COMIC.id);
        host.open(intent);
        host.settle(3000);
        assertEquals("DetailActivity", host.current().getClass().getSimpleName());
        return host.current();
    }

    /** Job 5: the detail page shows the comic's title, and its chapter row opens the list of all chapters. */
    @Test
    public void detailShowsTitleAndChapters() throws Exception {
        openDetail();
        String texts = host.texts();
        assertTrue(texts, texts.contains(COMIC.name));
        assertTrue(texts, texts.contains(COMIC.author));
        host.command("click stv_manga_chapter");
        texts = host.texts();
        for (DataSet.Chapter c : COMIC.chapters) {
            assertTrue(c.name + " missing:\n" + texts, texts.contains("tv_section: " + c.sort + "\n"));
        }
    }

    /** Job 8: the detail page's collect button puts the comic on the session user's bookshelf. */
    @Test
    public void collectStoresComicInBookshelf() throws Exception {
        Activity detail = openDetail();
        int user = UserSession.getUserIdFromSession();
        assertFalse(CollectManager2.isCollected(user, COMIC.id));
        host.command("click tv_collect");
        // the bookshelf (BookFragment) and the reader read the session user's collects
        boolean onShelf = false;
        for (CollectInfoEntity e : CollectManager2.getCollectInfos(user)) {
            onShelf |= e.getMangaId() == COMIC.id;
        }
        assertTrue("not on the bookshelf", onShelf);
        assertEquals(detail.getString(R.string.str_md_collected),
                ((TextView) detail.findViewById(R.id.tv_collect)).getText().toString());
    }

    /** Job 6: a chapter of the detail page's chapter list opens the reader, which shows the chapter's pages and keeps it in the read history. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // ReadConfig reads in landscape when a side is <= 480 px
    public void readerShowsChapterPagesAndKeepsHistory() throws Exception {
        openDetail();
        DataSet.Chapter chapter = COMIC.chapters.get(0);
        host.command("click stv_manga_chapter");
        host.command("click " + chapter.sort);
        host.settle(3000);
        Activity reader = host.current();
        assertEquals("ReadActivity", reader.getClass().getSimpleName());
        androidx.recyclerview.widget.RecyclerView pages = reader.findViewById(R.id.view_top_down_recycler);
        assertTrue("no pages shown", pages.getAdapter() != null && pages.getAdapter().getItemCount() >= chapter.pages);
        host.command("back");
        host.settle(1000);
        ReadhistoryInfoEntity history = ReadHistoryStore.getReadhistory(UserSession.getUserIdFromSession(), COMIC.id);
        assertTrue("not in the read history", history != null && history.getSectionId() == chapter.id);
    }
}
