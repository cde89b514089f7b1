package com.soltetia.cartoon.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.save.UserSession;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubs.server.DataSet;

/** From the start: a comic's detail page, reading, downloads and offline reading, the bookshelf and its sync. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp-xxhdpi")
// the app keeps its cache and download folders in static fields across the tests: downloads before the reader caches pages
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ComicReadingTest extends HostedAppTestBase {

    private static final DataSet.Work COMIC = DataSet.comic(101);
    private static final DataSet.Work OTHER = DataSet.comic(102);

    @Before
    public void openComic() throws Exception {
        host.command("click " + COMIC.name);
        assertEquals("DetailActivity", screen());
    }

    private static int count(String texts, String line) {
        return texts.split("\n" + line + "\n", -1).length - 1;
    }

    /** The reader's first page row has the page's image drawn over it (its centre is opaque). */
    private void assertPageDrawn() {
        ViewGroup pages = host.current().findViewById(R.id.view_top_down_recycler);
        View row = ((ViewGroup) pages.getChildAt(0)).findViewById(R.id.rl_read_content);
        Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        assertEquals("no page drawn", 255, Color.alpha(bitmap.getPixel(row.getWidth() / 2, row.getHeight() / 2)));
    }

    /** The detail page's chapter list, and its comments: an empty one refused, two posted and each listed once. */
    @Test
    public void detailListsChaptersAndComments() throws Exception {
        host.command("click stv_comment_total");
        assertEquals("DetailCommentActivity", screen());
        host.command("click iv_send");
        assertTrue(api.store().comments.isEmpty());
        host.command("type et_send First comment");
        host.command("click iv_send");
        host.command("type et_send Second comment");
        host.command("click iv_send");
        host.settle(2000);
        String texts = "\n" + host.texts();
        assertEquals(texts, 1, count(texts, "tv_comment_content: First comment"));
        assertEquals(texts, 1, count(texts, "tv_comment_content: Second comment"));
        assertEquals(2, api.store().comments.size());

        host.command("back");
        host.command("click stv_manga_chapter");
        texts = host.texts();
        for (DataSet.Chapter c : COMIC.chapters) {
            assertTrue(texts, texts.contains("tv_section: " + c.sort + "\n"));
        }
    }

    /** A chapter's pages are drawn, the arrow reads the next chapter, and the bookshelf's history shows it. */
    @Test
    public void readerShowsPagesNextChapterAndHistory() throws Exception {
        host.command("click stv_manga_chapter");
        host.command("click 1");
        assertEquals("ReadActivity", screen());
        assertTrue(host.texts().contains("tv_title: Chapter 1 "));
        assertPageDrawn();
        host.command("click iv_read_section_right");
        assertTrue(host.texts(), host.texts().contains("tv_title: Chapter 2 "));
        host.command("back");
        host.command("back");
        host.command("click Bookshelf");
        host.command("click History");
        String texts = host.texts();
        assertTrue(texts, texts.contains("tv_manga_name: " + COMIC.name + "\n") && texts.contains("Chapter 2"));
    }

    /** Two chapters are downloaded (a file a page), listed done, and one reads with the server gone. */
    @Test
    public void downloadsChaptersAndReadsOffline() throws Exception {
        host.command("click iv_download");
        host.command("click 1");
        host.command("click 2");
        host.command("click btn_confirm_download");
        File root = new File(AppConfig.DOWNLOAD_PATH);
        for (DataSet.Chapter c : COMIC.chapters.subList(0, 2)) {
            long written = 0;
            // pages the reader already cached may be taken from there: at least one file a chapter
            for (int i = 0; i < 8 && written < c.pages; i++) {
                host.settle(1000);
                try (Stream<java.nio.file.Path> files = Files.walk(root.toPath())) {
                    written = files.filter(p -> p.getParent().endsWith(String.valueOf(c.id))
                            && p.getFileName().toString().matches("\\.\\d+\\.mhr")).count();
                }
            }
            assertTrue(c.name + " in " + root, written > 0);
        }
        host.command("back");
        host.command("back");
        host.command("click Bookshelf");
        host.command("click Download");
        host.command("click " + COMIC.name);
        assertEquals("OfflineDetailActivity", screen());
        assertEquals(host.texts(), 2, count("\n" + host.texts(), "tv_state: 已完成"));

        api.stop();
        host.command("click Chapter 1");
        assertEquals("ReadActivity", screen());
        assertPageDrawn();
    }

    /** With a novel collected, the bookshelf's finished category opens and lists no novel (it has no comic info to sort by). */
    @Test
    public void collectFinishedCategoryOpensWithANovelCollected() throws Exception {
        DataSet.Work novel = DataSet.NOVELS.get(0);
        host.command("back");
        host.command("click rl_novel");
        host.command("wait");
        host.command("click " + novel.name);
        host.command("wait");
        assertEquals("TxtDetailActivity", screen());
        host.command("click root_collect");
        host.command("back");
        host.command("back");
        host.command("click Bookshelf");
        host.command("wait");
        assertTrue(host.texts(), host.texts().contains("tv_manga_name: " + novel.name + "\n"));

        host.command("click rb_collect_end");
        host.command("wait");
        assertEquals("HomeActivity", screen());
        assertFalse(host.texts(), host.texts().contains("tv_manga_name: " + novel.name + "\n"));
    }

    /** Two comics collected are listed, one uncollected leaves the other, and the sync job puts that on the stand-in. */
    @Test
    public void collectsAreListedAndSynced() throws Exception {
        host.command("click tv_collect");
        host.command("back");
        for (int i = 0; i < 5 && !host.texts().contains("tv_manga_name: " + OTHER.name + "\n"); i++) {
            host.command("scroll swipe_target");
        }
        host.command("click " + OTHER.name);
        host.command("click tv_collect");
        host.command("back");
        host.command("click Bookshelf");
        String texts = host.texts();
        assertTrue(texts, texts.contains("tv_manga_name: " + COMIC.name + "\n") && texts.contains("tv_manga_name: " + OTHER.name + "\n"));

        // the newest collect comes first; its cover opens its detail page
        host.command("click iv_pic");
        assertTrue(host.texts().contains("tv_title: " + OTHER.name));
        host.command("click tv_collect");
        host.command("back");
        host.settle(2000);
        texts = host.texts();
        assertTrue(texts, texts.contains("tv_manga_name: " + COMIC.name + "\n"));
        assertFalse(texts, texts.contains("tv_manga_name: " + OTHER.name + "\n"));
        assertEquals("[m" + COMIC.id + "]", api.store().user(UserSession.getUserIdFromSession()).collects.keySet().toString());
    }

    /** A finished comic collected with the stand-in gone (no sync to fill it in) is in the bookshelf's finished category. */
    @Test
    public void collectsOfflineListAFinishedComicAsFinished() throws Exception {
        host.command("open DetailActivity mangaId=i:" + OTHER.id);
        api.stop();
        host.command("click tv_collect");
        host.command("back");
        host.command("back");
        host.command("click Bookshelf");
        host.command("click rb_collect_end");
        assertTrue(host.texts(), host.texts().contains("tv_manga_name: " + OTHER.name + "\n"));
    }
}
