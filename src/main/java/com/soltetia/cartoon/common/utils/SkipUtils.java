/*
 * Maps the integer jump codes carried by content items to screen launches. Each public method
 * reads one code scheme and then starts an Activity with the extras that screen reads, opens the
 * browser, or sends a broadcast. The novel router jumpByType and the manga router jumpMangaByType
 * share codes 1–11 but differ in extras and fallback: the novel one sends any unmatched code to a
 * column page, while the manga one ignores unmatched codes. List pages for both go through
 * openHomeMangaMore, which differs only by the isNovel flag, and the last three methods are other
 * names that delegate. All methods are static and keep no state.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltetia.cartoon.activities.BookChannelActivity;
import com.soltetia.cartoon.activities.BookChannelTxtActivity;
import com.soltetia.cartoon.activities.BookSetActivity;
import com.soltetia.cartoon.activities.CircleContentsActivity;
import com.soltetia.cartoon.activities.ClassificationActivity;
import com.soltetia.cartoon.activities.ColumnActivity;
import com.soltetia.cartoon.activities.ColumnTxtActivity;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.HomeMangaMoreActivity;
import com.soltetia.cartoon.activities.LimitedTimeFreeActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.QuickReadActivity;
import com.soltetia.cartoon.activities.RankingActivity;
import com.soltetia.cartoon.activities.TopicDetailActivity;
import com.soltetia.cartoon.activities.game.GameWebActivity;
import com.soltetia.cartoon.activities.txt.TxtClassifyActivity;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.activities.txt.TxtHomeActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.video.activity.VideoPlayActivity;

public class SkipUtils {

    /**
     * 根据跳转类型，跳转到不同的页面（小说相关）
     * @param context
     * @param type
     * @param skipUrl  网页或浏览器打开的地址
     * @param title
     */
    public static void jumpByType(final Context context, int type, String skipUrl, String title) {
        // Code 0 means no jump and returns at once.
        if(type == 0) {
            return;
        }

        // 跳转webView
        if (type == 1) {
            // The target class is resolved against the application instance, but the launch goes
            // through the caller's context. A null URL or title is sent as "".
            Intent webIntent = new Intent(ManhuarenApplication.getInstance(), MHRWebActivity.class);
            webIntent.putExtra("webType", MHRWebActivity.AD);
            String url = StringUtils.toNonNullString(skipUrl);
            webIntent.putExtra("webAdUrl", url);
            webIntent.putExtra("webTitle",StringUtils.toNonNullString(title));
            context.startActivity(webIntent);
        }
        // 用外部浏览器打开
        else if (type == 2) {
            // isBlank also rejects the literal text "null", so such a URL never reaches Uri.parse.
            if(StringUtils.isBlank(skipUrl)) {
                return;
            }
            Uri uri = Uri.parse(StringUtils.toNonNullString(skipUrl));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(intent);
        }
        else if (type == 3) {
            // Codes 3, 4, 6, 8 and 9 open the shared list page with list types 0, 2, 1, 3 and 4,
            // flagged as novel lists. For example, code 4 sends homeMangaType 2.
            openHomeMangaMore(context, 0, title, true);
        }
        else if (type == 4) {
            openHomeMangaMore(context, 2, title, true);
        }
        else if (type == 5) {
            Intent intent = new Intent(context, TxtClassifyActivity.class);
            intent.putExtra("isNovel", true);
            context.startActivity(intent);
        }
        else if (type == 6) {
            openHomeMangaMore(context, 1, title, true);
        }
        else if (type == 7) {
            Intent intent = new Intent(context, ColumnTxtActivity.class);
            intent.putExtra("title", title);
            // The id is fixed at -1 for this page, and the jump code itself (7) is passed as
            // intType.
            intent.putExtra("id", -1);
            intent.putExtra("intType", type);
            context.startActivity(intent);
        }
        else if (type == 8) {
            openHomeMangaMore(context, 3, title, true);
        }
        else if (type == 9) {
            openHomeMangaMore(context, 4, title, true);
        }

        // 精品书单
        else if (type == 10) {
            Intent intent = new Intent(context, BookSetActivity.class);
            // The id extra carries the code itself, 10, and the title is fixed rather than taken
            // from the argument; intType is 1.
            intent.putExtra("id", type);
            intent.putExtra("title", "精品书单");
            intent.putExtra("intType", 1);
            context.startActivity(intent);
        }

        else if(type == 11){
            Intent webIntent = new Intent(context, GameWebActivity.class);
            // The URL is passed as received, so a null skipUrl reaches the game page as null.
            webIntent.putExtra("h5GameUrl", skipUrl);
            context.startActivity(webIntent);
        }

        // 其余类型作为栏目 id 打开栏目页
        else {
            // Every code not handled above, including negative codes and 12 and above, is treated
            // as a column id. For example, code 25 opens the column page with id 25.
            Intent intent = new Intent(context, ColumnActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("id", type);
            intent.putExtra("isNovel", true);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到书页
     * @param context
     * @param type
     * @param id
     * @param title
     */
    public static void jumpToBookPage(Context context, int type, int id, String title, int showType) {
        // Only types 1 and 4 launch anything; other values return without effect.
        if (type == 1) {
            // showType 1 selects the text-style column page, which gets no isNovel extra; any
            // other value opens the standard column page marked as novel.
            if (showType == 1) {
                Intent intent = new Intent(context, ColumnTxtActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ColumnActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                intent.putExtra("isNovel", true);
                context.startActivity(intent);
            }
        } else if (type == 4) {

            Intent intent = new Intent(context, BookSetActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    /**
     * 根据跳转类型，跳转到不同的页面（漫画相关）
     * @param context
     * @param type
     * @param skipUrl 网页或浏览器打开的地址
     * @param title
     */
    public static void jumpMangaByType(final Context context, int type, String skipUrl, String title) {
        // Code 0 returns at once, as in the novel router.
        if(type == 0) {
            return;
        }

        // 跳转webView
        if (type == 1) {
            Intent webIntent = new Intent(ManhuarenApplication.getInstance(), MHRWebActivity.class);
            webIntent.putExtra("webType", MHRWebActivity.AD);
            String url = StringUtils.toNonNullString(skipUrl);
            webIntent.putExtra("webAdUrl", url);
            webIntent.putExtra("webTitle",StringUtils.toNonNullString(title));
            context.startActivity(webIntent);
        }
        // 用外部浏览器打开
        else if (type == 2) {
            if(StringUtils.isBlank(skipUrl)) {
                return;
            }
            Uri uri = Uri.parse(StringUtils.toNonNullString(skipUrl));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(intent);
        }
        else if (type == 3) {
            // Uses the same list mapping as the novel router (3→0, 4→2, 6→1, 8→3, 9→4), but with
            // isNovel false.
            openMoreManga(context,0,title);
        }
        else if (type == 4) {
            openMoreManga(context,2,title);
        }
        // 分类
        else if (type == 5) {
            // Codes 5 and 7 record a click with BigDataTracker after the launch, passing 3 here
            // and 2 for the ranking page. No other code in this method records anything.
            context.startActivity(new Intent(context, ClassificationActivity.class));
            BigDataTracker.trackClick(3);
        }
        else if (type == 6) {
            openMoreManga(context,1,title);
        }
        // 排行榜
        else if (type == 7) {
            context.startActivity(new Intent(context, RankingActivity.class));
            BigDataTracker.trackClick(2);
        }
        else if (type == 8) {
            openMoreManga(context, 3, title);
        }
        else if (type == 9) {
            openMoreManga(context, 4, title);
        }

        // 精品书单
        else if (type == 10) {
            Intent intent = new Intent(context, BookSetActivity.class);
            // Unlike the novel router, no intType extra is sent for the book set.
            intent.putExtra("id", type);
            intent.putExtra("title", "精品书单");
            context.startActivity(intent);
        }

        else if(type == 11){
            Intent webIntent = new Intent(context, GameWebActivity.class);
            webIntent.putExtra("h5GameUrl", skipUrl);
            context.startActivity(webIntent);
        }

        else if (type == 13) {
            // Codes 13 and 14 exist only in this router. Code 12 and any other unlisted code fall
            // through and do nothing.
            context.startActivity(new Intent(context, TxtHomeActivity.class));
        }

        else if (type == 14) {
            VideoPlayActivity.intoActivity(context, 3);
        }
    }

    /**
     * 跳转到漫画栏目页
     * @param context
     * @param type
     * @param id
     * @param title
     * @param mangaType 为 4 或 6 时打开限时免费页
     */
    public static void jumpToMangaPage(Context context, int type, int id, String title, int mangaType) {
        if (type == 1) {
            Intent intent;
            // mangaType 4 or 6 switches the target to the limited-free page. Both targets receive
            // the same id, title and mangaType extras.
            if (mangaType != 4 && mangaType != 6) {
                intent = new Intent(context, ColumnActivity.class);
            } else {
                intent = new Intent(context, LimitedTimeFreeActivity.class);
            }
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            intent.putExtra("mangaType", mangaType);
            context.startActivity(intent);
        } else if (type == 4) {
            Intent intent = new Intent(context, BookSetActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            context.startActivity(intent);
        } else if (type == 11) {
            // 通知首页切换到阅读历史
            Intent intent = new Intent("intent_action_home_select_read_history");
            // A receiver's intent filter must also list this category, since a broadcast matches
            // only filters that contain every category it carries. Types other than 1, 4 and 11 do
            // nothing.
            intent.addCategory("intent_category_home_page");
            context.sendBroadcast(intent);
        }
    }

    /**
     * 根据跳转类型打开网页、漫画详情、圈子、话题或外部浏览器
     * @param context
     * @param type
     * @param title
     * @param skipId
     * @param skipUrl
     */
    public static void jumpToContent(Context context, int type, String title, String skipId, String skipUrl) {
        // This scheme numbers differently from the routers above: here 0 is the in-app web page
        // and 4 is the external browser. Values outside 0–4 do nothing.
        if (type == 0) {
            Intent webIntent = new Intent(ManhuarenApplication.getInstance(), MHRWebActivity.class);
            webIntent.putExtra("webType", MHRWebActivity.AD);
            webIntent.putExtra("webAdUrl", StringUtils.toNonNullString(skipUrl));
            webIntent.putExtra("webTitle", StringUtils.toNonNullString(title));
            context.startActivity(webIntent);
        } else if (type == 1) {
            Intent intent = new Intent(ManhuarenApplication.getInstance(), DetailActivity.class);
            // A skipId that is not a plain integer, such as null, blank or "12a", opens the detail
            // page with mangaId 0.
            intent.putExtra("mangaId", StringUtils.toIntOr(skipId, 0));
            context.startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(ManhuarenApplication.getInstance(), CircleContentsActivity.class);
            // Circle and topic ids are passed as strings, with null turned into "".
            intent.putExtra("clubId", StringUtils.toNonNullString(skipId));
            context.startActivity(intent);
        } else if (type == 3) {
            Intent intent = new Intent(ManhuarenApplication.getInstance(), TopicDetailActivity.class);
            intent.putExtra("topicDetailAtyId", StringUtils.toNonNullString(skipId));
            context.startActivity(intent);
        } else if (type == 4) {
            // Blank or "null" URLs are ignored.
            if (StringUtils.isBlank(skipUrl)) {
                return;
            }
            Uri uri = Uri.parse(StringUtils.toNonNullString(skipUrl));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到漫画详情页面
     * @param context
     * @param comicPkType
     * @param pkId
     * @param strComicName
     */
    public static void jumpToManga(Context context, int comicPkType, int pkId, String strComicName) {
        // Defaults to the regular detail page rather than quick read.
        jumpToManga(context, comicPkType, pkId, strComicName, false);
    }

    public static void jumpToManga(Context context, int comicPkType, int pkId, String strComicName, boolean isFastRead) {
        // Only comic types 1, 4, 5 and 6 launch anything; for type 1, isFastRead picks the
        // quick-read screen over the detail page.
        if (comicPkType == 1) {
            if (isFastRead) {
                QuickReadActivity.intoActivity(context, pkId);
            } else {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("mangaId", pkId);
                context.startActivity(intent);
            }
        } else if (comicPkType == 4) {
            // Types 4 and 6 pass the name as channelTitle, while types 1 and 5 ignore
            // strComicName.
            Intent intent = new Intent(context, BookChannelActivity.class);
            intent.putExtra("id", pkId);
            intent.putExtra("channelTitle", strComicName);
            context.startActivity(intent);
        } else if (comicPkType == 5) {
            Intent intent = new Intent(context, TxtDetailActivity.class);
            intent.putExtra("bookId", pkId);
            context.startActivity(intent);
        } else if (comicPkType == 6) {
            Intent intent = new Intent(context, BookChannelTxtActivity.class);
            intent.putExtra("id", pkId);
            intent.putExtra("channelTitle", strComicName);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到漫画列表更多页面
     * @param context
     * @param type
     * @param titleName
     */
    private static void openMoreManga(Context context, int type, String titleName) {
        // Manga callers use the same list page, with isNovel false.
        openHomeMangaMore(context, type, titleName, false);
    }

    private static void openHomeMangaMore(Context context, int type, String titleName, boolean isNovel) {
        // The list page reads homeMangaType, mangaListTitle and isNovel; a null title is passed
        // through unchanged.
        Intent mIntent = new Intent(context, HomeMangaMoreActivity.class);
        mIntent.putExtra("homeMangaType", type);
        mIntent.putExtra("mangaListTitle", titleName);
        mIntent.putExtra("isNovel", isNovel);
        context.startActivity(mIntent);
    }

    // ---- 以下为各调用处使用的名称 ----

    public static void jumpToMangaWithFastRead(Context context, int comicPkType, int pkId, String strComicName, boolean isFastRead) {
        jumpToManga(context, comicPkType, pkId, strComicName, isFastRead);
    }

    public static void jumpToTarget(Context context, int type, String title, String skipId, String skipUrl) {
        // Uses the jumpToContent scheme, where 0 is the web page and 4 the external browser.
        jumpToContent(context, type, title, skipId, skipUrl);
    }

    public static void jumpByTypeWithStats(Context context, int type, String skipUrl, String title) {
        // Goes to the manga router, so the only tracking it does is the click record for codes 5
        // and 7.
        jumpMangaByType(context, type, skipUrl, title);
    }
}
