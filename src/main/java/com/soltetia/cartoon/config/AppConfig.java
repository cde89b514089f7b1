/*
 * Collects the app's shared constants (numeric codes, string keys for saved settings and Intent
 * extras, file extensions and directory fragments) along with a few mutable static fields and one
 * lazily created instance that keeps a Context. Most members are compile-time constants grouped
 * into nested abstract holder classes, and nothing in them changes at run time. The path fields
 * are different: they are computed once, in textual order, when the class is first initialised,
 * from the running application's storage directories and from a saved download path read through
 * AppSettings. So the first access that triggers initialisation runs
 * ManhuarenApplication.getInstance() and AppSettings.getStringOrDefault, and must come after both
 * can answer; reading an inlined constant does not trigger it.
 */
package com.soltetia.cartoon.config;

import android.content.Context;
import android.os.Environment;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.module.save.AppSettings;

import java.io.File;

/**
 * Apart from appContext, every member is static, so the class is used mostly through its static
 * fields and the nested holders rather than through an instance.
 */
public class AppConfig {

    /**
     * Static final int and String fields set from literals are compile-time constants. The
     * compiler copies their values into calling classes, so an edit here reaches a caller only
     * after that caller is recompiled, and reading one does not run AppConfig's static
     * initialiser.
     */
    public static final int VERSION_ONE = 1;
    //基本信息
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String MI_APP_KEY_NUM = "YOUR_XIAOMI_APP_KEY";
    /* 签名 */
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * Neither final nor initialised, so it stays null until some code assigns it; all readers in
     * the process share that one value afterwards.
     */
    public static String SESSION_TOKEN;

    /**
     * Assigned only inside getInstance's creation branch, so it always holds the context passed on
     * the first call.
     */
    private Context appContext;
    /**
     * Holds the single instance for the whole process once getInstance has run; it is never reset
     * to null here.
     */
    private static AppConfig INSTANCE;

    /**
     * Private, so getInstance is the only way to obtain an instance from outside the class.
     */
    private AppConfig() {
    }

    /**
     * Creates the instance on the first call and keeps that call's context. Every later call
     * returns the same object and ignores its argument, so a context passed after the first call
     * is never stored. The result is never null.
     */
    public static AppConfig getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AppConfig();
            // The context is set inside the null branch, right after construction, which is what
            // ties the stored context to the first caller only.
            INSTANCE.appContext = context;
        }
        return INSTANCE;
    }

    /**
     * 40 × 1024 × 1024 = 41,943,040 bytes. The product is computed in int arithmetic and stays far
     * below Integer.MAX_VALUE, so it cannot overflow.
     */
    public static final int BYTES_40MB = 40 * 1024 * 1024;

    /**
     * Not final, so it is read at run time rather than inlined, and any code may change it. It
     * starts as true, and a new value is seen by every later reader.
     */
    public static boolean ENABLED_DEFAULT = true;
    /**
     * Mutable like ENABLED_DEFAULT and starts at -1, a value that no array or list index can take.
     */
    public static int DEFAULT_INDEX = -1;
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_SECRET = "YOUR_WECHAT_APP_SECRET";


    //数据错误提示
    public static final String DATA_ERROR_MSG = "获取数据有误";
    //网络错误提示
    public static final String NETWORK_ERROR_MSG = "网络有误,请检查网络";

    /**
     * The TYPE_* values are 1 and 3 through 11. No constant in this group has the value 2, so a 2
     * arriving where these are compared matches none of them.
     */
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;
    public static final int TYPE_NINE = 9;
    public static final int TYPE_TEN = 10;
    public static final int TYPE_ELEVEN = 11;

    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    /**
     * The REQUEST_* values sit in separate ranges (101–106, 201–204, 301–304, plus 1001 and 6000),
     * so no two constants in this group share a value.
     */
    public static final int REQUEST_101 = 101;
    public static final int REQUEST_102 = 102;
    public static final int REQUEST_103 = 103;
    public static final int REQUEST_104 = 104;
    public static final int REQUEST_105 = 105;
    public static final int REQUEST_106 = 106;

    public static final int REQUEST_201 = 201;
    public static final int REQUEST_202 = 202;
    public static final int REQUEST_203 = 203;
    public static final int REQUEST_204 = 204;

    public static final int REQUEST_301 = 301;
    public static final int REQUEST_302 = 302;
    public static final int REQUEST_303 = 303;
    public static final int REQUEST_304 = 304;

    public static final int REQUEST_6000 = 6000;

    public static final int REQUEST_1001 = 1001;

    public static final String SECRET_SHORT = "YOUR_APP_KEY";
    public static final String SECRET_LONG = "YOUR_APP_SECRET_LONG";

    /**
     * These three flags are compile-time false. Code guarded by if (DEBUG_FLAG_A) and similar is
     * treated as unreachable and may be left out of the compiled class entirely, and turning a
     * flag on takes effect only after the callers are recompiled.
     */
    public static final boolean DEBUG_FLAG_A = false;

    public static final boolean DEBUG_FLAG_B = false;

    public static final boolean DEBUG_FLAG_C = false;

    /**
     * 通用时间模块单位
     */
    public static final long CACHE_TTL_MS = 12 * 60 * 60 * 1000L;
    /**
     * CACHE_TTL_MS above works out to 12 × 60 × 60 × 1000 = 43,200,000 ms (12 hours), and this one
     * to 20 × 60 × 1000 = 1,200,000 ms (20 minutes). The L suffix makes the last multiplication
     * long, though both results would also fit in an int.
     */
    public static final long CACHE_TIMEOUT_MS = 20 * 60 * 1000L;

    /**
     * 常量
     */
    private static final int MAX_MEMORY = (int) Runtime.getRuntime().maxMemory();
    /**
     * Runtime.maxMemory() reports the heap limit in bytes as a long, and MAX_MEMORY casts it to
     * int before the division. For example, a 256 MB limit gives 268,435,456 / 4 = 67,108,864
     * bytes. The value is fixed when the class is initialised and does not follow later changes.
     */
    public static final int CACHE_SIZE = MAX_MEMORY / 4;
    public static final int LIMIT_TEN = 10;

    /**
     * 通用常量
     */
    public static final String USER_CACHE_NAME = "user_cache";
    public static final String VISITOR_CACHE_KEY = "visitor_cache";
    public static final String DOWNINFO_CACHE_NAME = "downinfo_cache";
    public static final String DOWNINFO_CACHE_TIME_KEY = "downinfo_cache_time";
    /**
     * The directory fragments differ in their slashes. M3U8_CACHE_DIR and
     * READ_BEFOREHAND_CACHE_DIR begin with "/" but do not end with one, while READ_CACHE_DIR and
     * TXT_READ_CACHE_DIR both begin and end with "/". Only the first two therefore need a
     * separator before a file name is appended.
     */
    public static final String M3U8_CACHE_DIR = "/m3u8Cache";
    public static final String READ_CACHE_DIR = "/readCache/";
    public static final String TXT_READ_CACHE_DIR = "/txtreadCache/";
    public static final String READ_BEFOREHAND_CACHE_DIR = "/readBeforehandCache";
    /**
     * Each of these extensions starts with a dot, so it is appended straight to a base name: "42"
     * + DOWN_CACHE_EXTENSION gives "42.down_cache". DOWN_MHR_CONFIG_EXT and MHR_DOWN_CONFIG_EXT
     * are different strings and never match each other.
     */
    public static final String DOWN_MHR_CONFIG_EXT = ".down_mhr_config";
    public static final String DOWN_CACHE_EXTENSION = ".down_cache";
    public static final String MHR_DOWN_CONFIG_EXT = ".mhr_down_config";
    public static final String DOWNLOAD_SCHEME = "download://";
    public static final String MANHUAREN_SCHEME = "manhuaren://";
    public static final String MHR_EXTENSION = ".mhr";
    public static final String CARTOON_EXTENSION = ".cartoon";
    /**
     * This value is CARTOON_EXTENSION followed by ".tmp".
     * "x.cartoon.tmp".endsWith(CARTOON_EXTENSION) is false, so an endsWith check on either
     * extension tells the temporary file apart from the finished one.
     */
    public static final String CARTOON_TMP_EXTENSION = ".cartoon.tmp";

    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    /**
     * Same value as ErrorCodes.CODE_MINUS_5 further down, so a comparison against either constant
     * gives the same result.
     */
    public static final int ERROR_CODE_MINUS_5 = -5;
    public static final int NETWORK_RETRY_500 = 500;
    public static final int NETWORK_TIMEOUT_600 = 600;

    /**
     * A plain one-character string. String.split treats its argument as a regular expression, in
     * which "." matches any character, whereas replace and indexOf take it literally.
     */
    public static final String DOT_SEPARATOR = ".";
    public static final String DASH_SEPARATOR = "-";

    /**
     * These folder names contain no separators. CARTOON_FOLDER_NAME goes into EXTERNAL_CARTOON_DIR
     * and MANHUAREN_FOLDER into MANHUAREN_FILES_DIR, each with File.separatorChar added on both
     * sides.
     */
    public static final String APP_FOLDER_NAME = "ilike_cartoon";
    public static final String CARTOON_FOLDER_NAME = "cartoon";
    public static final String MANHUAREN_FOLDER = "manhuaren";

    /**
     * Used as the last segment of the default DOWNLOAD_PATH, where a trailing File.separatorChar
     * is appended after it.
     */
    public static final String DOWNLOAD_FOLDER = "download";
    public static final String GAMECENTER_H5_NAME = "gamecenter_h5";
    public static final String EMULATED_FOLDER = "emulated";

    //外部存储路径:/storage/emulated/0/cartoon/
    public static final String EXTERNAL_CARTOON_DIR = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + CARTOON_FOLDER_NAME + File.separatorChar;
    //app文件存储路径:/storage/emulated/0/Android/data/包名/files/manhuaren/
    public static final String MANHUAREN_FILES_DIR = filesDirPath() + File.separatorChar + MANHUAREN_FOLDER + File.separatorChar;

    /**
     * Runs during static initialisation, while MANHUAREN_FILES_DIR is being built, so
     * ManhuarenApplication.getInstance() must already return the running application at that
     * moment. It prefers the app-specific external files directory and falls back to the internal
     * one. For example, it returns "/storage/emulated/0/Android/data/<pkg>/files" or
     * "/data/user/0/<pkg>/files".
     */
    private static String filesDirPath() {
        File dir = ManhuarenApplication.getInstance().getExternalFilesDir(null);
        // The fallback means dir is never null when getPath() is called below, so building
        // MANHUAREN_FILES_DIR does not throw a NullPointerException when external storage is
        // missing.
        if (dir == null) {
            dir = ManhuarenApplication.getInstance().getFilesDir();
        }
        // File.getPath() returns the path with no trailing separator. MANHUAREN_FILES_DIR
        // therefore adds File.separatorChar on both sides of MANHUAREN_FOLDER, turning
        // "/data/user/0/<pkg>/files" into "/data/user/0/<pkg>/files/manhuaren/".
        return dir.getPath();
    }
    /**
     * Evaluated once, during class initialisation, after MANHUAREN_FILES_DIR and
     * EXTERNAL_CARTOON_DIR above. getExternalFilesDir(null) returns null when shared storage is
     * unavailable; MANHUAREN_FILES_DIR then uses the internal files directory instead. The second
     * argument ends in a separator, e.g.
     * "/storage/emulated/0/Android/data/<pkg>/files/manhuaren/download/". Because the leftmost
     * operand is a String, File.separatorChar is appended as a character, not added as a number. A
     * setting saved later is not reflected here unless code assigns this field again.
     */
    public static String DOWNLOAD_PATH = AppSettings.getStringOrDefault(ConfigKeys.DOWNLOAD_PATH_CONFIG, MANHUAREN_FILES_DIR + DOWNLOAD_FOLDER + File.separatorChar );
    /**
     * A non-final string starting at "4". Because it is not a compile-time constant, callers read
     * the current value, so an assignment made elsewhere is seen by all later readers.
     */
    public static String QUALITY_LEVEL = "4";

    /** 下载目录（设置页显示用），同 DOWNLOAD_PATH。 */
    public static String downloadDirectory = DOWNLOAD_PATH;
    /** 缓存根目录：manhuaren/cache/，其下 manga_cache、manga_read_cache 等。 */
    public static String cacheRootPath = MANHUAREN_FILES_DIR + "cache";
    /** 应用外部缓存目录。 */
    public static String extraCachePath = ManhuarenApplication.getInstance().getExternalCacheDir() == null ? ""
            : ManhuarenApplication.getInstance().getExternalCacheDir().getPath();
    /** 应用内部缓存目录。 */
    public static String cacheFilePath = ManhuarenApplication.getInstance().getCacheDir().getPath();
    /** 章节数据缓存的根目录（同 CacheStore 的根目录，其下 /readCache/...）。 */
    public static String CHAPTER_CACHE_DIR = com.soltetia.cartoon.common.utils.FileUtils.getCacheDirPath(ManhuarenApplication.getInstance());
    /** 阅读图片缓存目录。 */
    public static String PICTURE_CACHE_DIR = MANHUAREN_FILES_DIR + "picture_cache";
    /** 水印图片目录。 */
    public static String SHUIYIN_PATH = MANHUAREN_FILES_DIR + "shuiyin";
    /** 是否只在 WiFi 下下载。 */
    public static boolean isOnlyWifi = false;

    /**
     * 标签列表
     */
    public static final String[] TAG_LABELS = new String[]{"新话抢先看", "VIP", "限时优惠", "VIP限免", "限时免费"};
    /** 漫画角标文字（按 mangaLogoType - 1 取），同 TAG_LABELS。 */
    public static final String[] MANGA_LOGO_LABELS = TAG_LABELS;

    /**
     * Three mutable strings that start out empty and can be reassigned from anywhere in the
     * process; all readers share each value.
     */
    public static String CACHE_TAG_ONE = "";
    public static String CACHE_TAG_TWO = "";
    public static String CACHE_TAG_THREE = "";

    /**
     * Fields declared in an interface are implicitly public static final, so ITEM_3 to ITEM_10
     * behave exactly like the class constants elsewhere in this file. Each name carries its own
     * number, from 3 to 10.
     */
    public interface ItemCodes {
        int ITEM_3 = 3;
        int ITEM_4 = 4;
        int ITEM_5 = 5;
        int ITEM_6 = 6;
        int ITEM_7 = 7;
        int ITEM_8 = 8;
        int ITEM_9 = 9;
        int ITEM_10 = 10;
    }

    /**
     * The holders are declared abstract so that new cannot create them; they only group constants
     * under qualified names such as ModeCodes.MODE_1. Abstract does not stop subclassing, and
     * ChannelManager and Channel below rely on that.
     */
    public abstract static class ModeCodes {
        public static final int MODE_0 = 0;
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
    }

    /**
     * Values 0, 1 and 2, the same numbers ModeCodes uses; only the holder's name in the source
     * tells them apart.
     */
    public abstract static class OptionLevels {
        public static final int OPTION_0 = 0;
        public static final int OPTION_1 = 1;
        public static final int OPTION_2 = 2;
    }

    /**
     * The only value in this holder is 1000, a compile-time constant.
     */
    public abstract static class LimitCodes {
        public static final int LIMIT_1000 = 1000;
    }

    /**
     * Two values, 0 and 1, which map directly to false and true when compared with FLAG_1.
     */
    public abstract static class BinaryFlags {
        public static final int FLAG_0 = 0;
        public static final int FLAG_1 = 1;
    }

    /**
     * Ten consecutive values, 1 through 10, with no ORDER_0. A zero therefore matches none of
     * these constants.
     */
    public abstract static class OrderTypes {
        public static final int ORDER_1 = 1;
        public static final int ORDER_2 = 2;
        public static final int ORDER_3 = 3;
        public static final int ORDER_4 = 4;
        public static final int ORDER_5 = 5;
        public static final int ORDER_6 = 6;
        public static final int ORDER_7 = 7;
        public static final int ORDER_8 = 8;
        public static final int ORDER_9 = 9;
        public static final int ORDER_10 = 10;
    }

    /**
     * TripleLevels, OptionLevels, ModeCodes and KindLevels all use 0, 1 and 2. An int on its own
     * cannot show which set it came from; only the code path that produced it can.
     */
    public abstract static class TripleLevels {
        public static final int LEVEL_0 = 0;
        public static final int LEVEL_1 = 1;
        public static final int LEVEL_2 = 2;
    }

    /**
     * Values 0 through 4. The two-digit suffixes in the names, such as LEVEL_03, do not change the
     * numbers, which are plain 0–4.
     */
    public abstract static class FiveLevels {
        public static final int LEVEL_00 = 0;
        public static final int LEVEL_01 = 1;
        public static final int LEVEL_02 = 2;
        public static final int LEVEL_03 = 3;
        public static final int LEVEL_04 = 4;
    }

    /**
     * These are String values "0"–"2", not ints. Strings built at run time, for example by parsing
     * or concatenation, must be compared with equals, because == compares references.
     */
    public abstract static class StatusCodes {
        public static final String STATE_0 = "0";
        public static final String STATE_1 = "1";
        public static final String STATE_2 = "2";
    }

    /**
     * RANK_100 breaks the 0–2 sequence. As a string, "100" sorts before "2" lexicographically, so
     * putting these codes in order needs numeric parsing rather than a string comparison.
     */
    public abstract static class RankTypes {
        public static final String RANK_0 = "0";
        public static final String RANK_1 = "1";
        public static final String RANK_2 = "2";
        public static final String RANK_100 = "100";
    }

    /**
     * Five negative codes, -1 to -5. CODE_MINUS_5 has the same value as the top-level
     * ERROR_CODE_MINUS_5.
     */
    public abstract static class ErrorCodes {
        public static final int CODE_MINUS_1 = -1;
        public static final int CODE_MINUS_2 = -2;
        public static final int CODE_MINUS_3 = -3;
        public static final int CODE_MINUS_4 = -4;
        public static final int CODE_MINUS_5 = -5;
    }

    /**
     * The values run from 0 to 9 and from 11 to 21, and no constant has the value 10.
     * REQUEST_CODE_15 is declared before 13 and 14, which changes no value.
     */
    public abstract static class RequestCodes {
        public static final int REQUEST_CODE_0 = 0;
        public static final int REQUEST_CODE_1 = 1;
        public static final int REQUEST_CODE_2 = 2;
        public static final int REQUEST_CODE_3 = 3;
        public static final int REQUEST_CODE_4 = 4;
        public static final int REQUEST_CODE_5 = 5;
        public static final int REQUEST_CODE_6 = 6;
        public static final int REQUEST_CODE_7 = 7;
        public static final int REQUEST_CODE_8 = 8;
        public static final int REQUEST_CODE_9 = 9;
        public static final int REQUEST_CODE_11 = 11;
        public static final int REQUEST_CODE_12 = 12;
        public static final int REQUEST_CODE_15 = 15;
        public static final int REQUEST_CODE_13 = 13;
        public static final int REQUEST_CODE_14 = 14;
        public static final int REQUEST_CODE_16 = 16;
        public static final int REQUEST_CODE_17 = 17;
        public static final int REQUEST_CODE_18 = 18;
        public static final int REQUEST_CODE_19 = 19;
        public static final int REQUEST_CODE_20 = 20;
        public static final int REQUEST_CODE_21 = 21;
    }

    /**
     * Two values, 1 and 2. Neither is 0, so a zero-initialised int matches neither constant.
     */
    public abstract static class PairFlags {
        public static final int PAIR_1 = 1;
        public static final int PAIR_2 = 2;
    }

    /**
     * Nine string codes, "0" through "8". As with StatusCodes, compare them with equals against
     * strings made at run time.
     */
    public abstract static class RecommendTypeCodes {
        public static final String TYPE_0_CODE = "0";
        public static final String TYPE_1_CODE = "1";
        public static final String TYPE_2_CODE = "2";
        public static final String TYPE_3_CODE = "3";
        public static final String TYPE_4_CODE = "4";
        public static final String TYPE_5_CODE = "5";
        public static final String TYPE_6_CODE = "6";
        public static final String TYPE_7_CODE = "7";
        public static final String TYPE_8_CODE = "8";
    }

    /**
     * Four consecutive values, 1 to 4.
     */
    public abstract static class GroupTypes {
        public static final int GROUP_1 = 1;
        public static final int GROUP_2 = 2;
        public static final int GROUP_3 = 3;
        public static final int GROUP_4 = 4;
    }

    /**
     * Values 0–2 again; see the note on TripleLevels about these overlapping sets.
     */
    public abstract static class KindLevels {
        public static final int KIND_0 = 0;
        public static final int KIND_1 = 1;
        public static final int KIND_2 = 2;
    }

    /**
     * Tags from POST_COMMENT_DIALOG_TAG to COMMENT_MANGA_TAG end in an underscore, except
     * FRIEND_CIRCLE_TAG. Appending an id to one of those gives a readable key: RANKING_TAG + 3 is
     * "rankingActivity_3". FRIEND_CIRCLE_TAG and every tag declared after COMMENT_MANGA_TAG have
     * no trailing underscore.
     */
    public abstract static class ActivityRequestTags {
        public static final String POST_COMMENT_DIALOG_TAG = "postCommentDialogActivity_";
        public static final String PRIVATE_MESSAGE_TAG = "privateMessageActivity_";
        public static final String RANKING_TAG = "rankingActivity_";
        public static final String SELF_DAILY_MY_POSTS_TAG = "selfDailyActivity_getMyPosts_";
        public static final String SELF_DAILY_MY_LIKES_TAG = "selfDailyActivity_getMyLikes_";
        public static final String SELF_DAILY_MY_COMMENTS_TAG = "selfDailyActivity_getMyComments_";
        public static final String SYS_MESSAGE_TAG = "sysMessageActivity_";
        public static final String TOPIC_DETAIL_POST_TAG = "topicDetailActivity_getPost_";
        public static final String TOPIC_DETAIL_HOT_REPLIES_TAG = "topicDetailActivity_getHotRepliesByPost_";
        public static final String MEMBERS_MY_FOLLOWERS_TAG = "membersActivity_getMyFollowers_";
        public static final String MEMBERS_MY_FOLLOWING_TAG = "membersActivity_getMyFollowing_";
        public static final String MEMBERS_USERS_BY_CLUB_TAG = "membersActivity_getUsersByClub_";
        public static final String MANGA_COMMENT_DIALOG_TAG = "mangaCommentDialogActivity_";
        public static final String MANGA_LIST_TAG = "mangaListActivity_";
        public static final String HOME_MANGA_MORE_TAG = "homeMangaMoreActivity_";
        public static final String HOME_BOOK_MORE_TAG = "homeBookMoreActivity_";
        public static final String FRIEND_CIRCLE_TAG = "friendCircleActivity";
        public static final String COMMENT_TOPIC_TAG = "commentTopicActivity_";
        public static final String CIRCLE_CONTENTS_TAG = "circleContentsActivity_";
        public static final String COMMENT_MANGA_TAG = "commentMangaActivity_";
        public static final String INTERSTITIAL_MANGA_RECOMMEND_TAG = "interstitialManga_recommend";
        public static final String READ_RECOMMEND_TAG = "readactivity_recommend";
        public static final String GAME_HOME_TAG = "game_home";
        public static final String MY_AREA_CONFIG_TAG = "my_area_config";
        public static final String MY_MATERIAL_TAG = "my_material";
        public static final String HOT_CIRCLE_BANNER_TAG = "hot_circle_banner";
        public static final String SEARCH_RESULT_BOOK_TAG = "searchactivity_searchresult_book";
        public static final String SEARCH_RESULT_TAG = "searchactivity_searchresult";
        public static final String SELF_FRAG_GAME_INFO_TAG = "selffrag_game_info";
        public static final String CIRCLE_CONTENT_POSTS_BY_CLUB_TAG = "circlecontent_postsbyclub";
        public static final String CIRCLE_FRAGMENT_HOT_POSTS_TAG = "circlefragment_gethotposts";
        public static final String CIRCLE_FRAGMENT_HOT_CIRCLES_TAG = "circlefragment_gethotcircles";
        public static final String TXT_DETAIL_SECTION_TAG = "txtdetailactivity_section";
        public static final String TXT_DETAIL_MANGA_DETAIL_TAG = "txtdetailactivity_mangadetail";
        public static final String DETAIL_MANGA_DETAIL_TAG = "detailactivity_mangadetail";
        public static final String DETAIL_RECOMMEND_TAG = "detailactivity_recommend";
        public static final String HOME_FRAGMENT_HOME_TAG = "homefragment_getHome";
    }

    /**
     * Keys for Intent and Bundle extras. The INT_, STR_, OBJ_, BOOL_, LONG_ and LIST_ prefixes are
     * not enforced: each constant is only a String, and an extra's type is set by the put or get
     * call that uses it.
     */
    public abstract static class IntentKey {
        public static final String INT_AREA_CODE = "area_code";
        public static final String INT_FANS_ATTENTION_MEMBER = "fansAttentionMember";
        public static final String INT_ACTIVITY_ENTER_TYPE = "INT_ACTIVITY_ENTER_TYPE";
        public static final String INT_RECHARGE_ENTER_TYPE = "INT_RECHARGE_ENTER_TYPE";
        public static final String INT_RECHARGE_SOURCE = "INT_RECHARGE_SOURCE";
        public static final String INT_VIP_SOURCE = "int_vip_source";
        public static final String INT_ACTIVITY_TYPE = "activityType";
        public static final String INT_WEB_TYPE = "webType";
        public static final String INT_WEB_ACTIVITY_TYPE = "web_activity_type";
        public static final String INT_MANGA_ID = "mangaId";
        public static final String INT_USER_ID = "userId";
        public static final String INT_MEMBER_ID = "memberId";
        public static final String INT_BOOK_USER_ID = "bookUserId";
        public static final String INT_AUTHOR_ID = "int_author_id";
        public static final String INT_MANGA_USER_ID = "mangaUserId";
        public static final String INT_MANGA_TOUSER_ID = "mangaToUserId";
        public static final String INT_COMMENT_DIALOG_ID = "commentDialogId";
        public static final String INT_MANGA_COMMENT_ID = "mangaCommentId";
        public static final String INT_SECTION_ID = "sectionId";
        public static final String INT_BOOK_COMMENT_ID = "bookCommentId";
        public static final String INT_BOOK_ID = "bookId";
        /**
         * Same string, "bookSectionId", as LONG_BOOK_SETCTION_ID below. Bundle getters return
         * their default when the stored value has another type, so storing an int under one name
         * and reading a long through the other gives the default, not the number.
         */
        public static final String INT_BOOK_SECTION_ID = "bookSectionId";
        public static final String INT_BOOK_SECTION_LOCATION = "bookSectionLocation";
        public static final String INT_BOOK_TOPIC_ID = "bookTopicId";
        public static final String INT_BOOK_TOUSER_ID = "bookToUserId";
        public static final String INT_MANGA_TOPIC_ID = "mangaTopicId";
        public static final String INT_CHANNEL_TYPE = "channelType";
        public static final String INT_CLIP_PAGE = "clipPage";
        public static final String INT_CATEGORY_TYPE = "categoryType";
        public static final String INT_PREFERENCE_CHANNEL_TYPE = "preference_channel_type";
        public static final String INT_MANGATYPE = "mangaType";
        /**
         * INT_MANGATYPE and INT_MANGA_TYPE hold the same string, so they name one extra, and
         * putting a value through either replaces what the other put.
         */
        public static final String INT_MANGA_TYPE = "mangaType";
        public static final String INT_MANGA_LIST_TYPE = "mangaListType";
        public static final String INT_MANGA_LIST_ID = "mangaListId";
        public static final String INT_SEARCH_TYPE = "searchType";
        public static final String INT_SHARE_TYPE = "shareType";
        public static final String INT_UPLOAD_DATA = "uploadData";
        public static final String INT_ID = "id";
        public static final String INT_TYPE = "intType";
        public static final String INT_EVENT_TYPE = "INT_EVENT_TYPE";
        public static final String INT_TOPIC_DETAIL_ATY_TYPE = "topicDetailAtyType";
        public static final String INT_TOPIC_DETAIL_POSTNAME_TAG = "topicDetailPostName";
        public static final String INT_TOPIC_DETAIL_POSTNAMEID_TAG = "topicDetailPostNameId";
        public static final String INT_TOPIC_DETAIL_SEARCH_TAG = "topicDetailSearchManga";
        public static final String INT_TOPIC_DETAIL_REPLY_AUTHOR_ID = "topicDetailReplyAuthorId";
        public static final String INT_TOPIC_DETAIL_DELPOST_TAG = "topicDetailDelPost";
        public static final String INT_TOPIC_DETAIL_POSTID_TAG = "topicDetailPostId";
        public static final String INT_TOPIC_DETAIL_CONTENT_TAG = "topicDetailPostContent";
        public static final String INT_VIDEO_TYPE = "int_video_type";
        public static final String INT_REMOTE_READ_PAGE = "remoteReadPage";
        public static final String INT_APP_READ_PAGE = "appReadPage";
        public static final String INT_INTO_TYPE = "key_into_type";
        public static final String INT_KEY_COST_DETAIL_TYPE = "key_cost_detail_type";
        public static final String INT_COST_TYPE = "costType";
        public static final String INT_IS_MUST_PAY = "isMustPay";
        public static final String INT_HOME_MANGA_TYPE = "homeMangaType";
        public static final String INT_GAME_DOWNLOAD_PROGRESS = "gameDownloadProgress";
        public static final String INT_GAME_DOWNLOAD_PAUSE = "gameDownloadPause";
        public static final String INT_XF_CONNEXT_TIMES = "xfConnectTimes";
        public static final String INT_MODIFY_PROPERTY_TYPE = "modifyPropertyType";
        public static final String INT_REWARD_RANK = "reward_rank";
        /**
         * Same string as OBJ_PHONE_CODE_SUCCESS, so both constants read and write the same extra.
         */
        public static final String INT_FANS_REFRESH = "fansRefresh";
        public static final String INT_PUSH_UPDATE = "pushUpdate";

        public static final String BOOL_DOWN_DETAIL = "downDetail";
        public static final String BOOL_IS_AUTO_PAY = "iaAuto";
        public static final String BOOL_SYS_MSG_IS_CLEAR = "sysMsgClear";
        public static final String BOOL_IS_NOVEL = "isNovel";

        public static final String LIST_PREFERENCE_CATEGORY_LIST = "preference_category_list";
        public static final String LIST_PREFERENCE_CATEGORY_SELECT_LIST = "preference_category_select_list";

        /**
         * See INT_BOOK_SECTION_ID: both constants resolve to the key "bookSectionId".
         */
        public static final String LONG_BOOK_SETCTION_ID = "bookSectionId";
        public static final String STR_BOOK_NAME = "bookname";
        public static final String STR_CIRCLE_SENDPOST = "circleSendpost";
        public static final String STR_CIRCLE_RELEVANCE = "circleRelevance";
        public static final String OBJ_KEY_READ_NOTES_DETAIL = "key_read_notes_detail";
        public static final String STR_KEY_COST_DETAIL = "key_cost_detail";
        public static final String OBJ_SCRAWL = "obj_readMangaEntity";
        public static final String OBJ_REWARD_WEB = "objRewardWeb";
        public static final String OBJ_ADS_ITEM = "obj_Ads";
        public static final String OBJ_MANGA_DETAIL = "obj_manga_detail";
        public static final String OBJ_TXTDETAILMORE = "obj_TxtDetailMore";
        public static final String OBJ_MANGA_RECOMMEND = "obj_manga_recommend";
        public static final String STR_SHARE_MANGA_COVER = "shareMangaCover";
        public static final String OBJ_CIRCLE_INFORMATION = "circleInformation";
        public static final String STR_CIRCLE_LABEL = "circleLabel";
        public static final String OBJ_CLASSIFY_TO_SCREEN = "classify_to_screen";
        public static final String STR_SCREEN_MANGA_LIST = "screenMangaList";
        public static final String STR_ACTIVITY_NAME = "activityName";
        public static final String STR_ACTION_TYPE = "actionActivity";
        public static final String STR_ACTION_HOME = "actionHome";
        public static final String STR_ACTION_DOWNLOAD = "actionDownload";
        public static final String STR_ACTION_SELF = "actionSelf";
        public static final String STR_ACTIVITY_ID = "STR_ACTIVITY_ID";
        public static final String STR_MANGA_NAME = "mangaName";
        public static final String STR_CATEGORY_ID = "categoryId";
        public static final String STR_CLASS_NAME = "className";
        public static final String STR_H5_GAME_URL = "h5GameUrl";
        public static final String STR_GAME_NAME = "gameName";
        public static final String STR_TOPIC_DETAIL_ATY_ID = "topicDetailAtyId";
        public static final String STR_MODIFY_PROPERTY_VALUE = "modifyPropertyValue";
        public static final String STR_XFID = "string_xfid";
        public static final String STR_XF_URL = "xfUrl";
        public static final String STR_METHOD_NAME = "methodName";
        public static final String STR_USER_NAME = "userName";
        public static final String STR_AD_WEB_URL = "str_ad_web";
        public static final String STR_AD_DEEPLINK_URL = "str_ad_deepink";
        public static final String STR_FROM_TYPE = "str_fromType";

        public static final String STR_GAME_ID = "gameId";
        public static final String STR_GIFT_ID = "giftId";
        public static final String STR_TITLE = "title";
        public static final String STR_WEB_TITLE = "webTitle";
        public static final String OBJ_WEB_SOMAN = "web_soman";
        public static final String STR_WEB_URL = "webUrl";
        public static final String STR_CHANNEL_TITLE = "channelTitle";
        public static final String STR_WEB_AD_URL = "webAdUrl";
        public static final String STR_FEEDBACK_URL = "feedbackUrl";
        public static final String STR_PUSH_ACTION = "pushAction";
        public static final String STR_SHARE_IMAGE_URL = "shareImgeUrl";
        public static final String STR_SHARE_CONTENT = "shareContent";
        public static final String STR_SHARE_URL = "shareUrl";
        public static final String STR_SHARE_PATH = "sharePath";
        public static final String STR_SHARE_FROM = "shareFrom";
        public static final String STR_MANGA_TITLE = "mangaTitle";
        public static final String STR_MANGA_COVER = "mangaCover";
        public static final String STR_MEMBER_NAME = "memberName";
        public static final String STR_SEARCH_KEYWORD = "searchKeyword";
        public static final String OBJ_XF_ITEM = "obj_xf";
        public static final String OBJ_LAUNCH_BEAN = "obj_launch_bean";
        public static final String OBJ_LOGIN_SUCCESS = "loginSuccess";
        /**
         * Same value as INT_FANS_REFRESH, "fansRefresh"; a putExtra through either constant
         * overwrites the other's value in the same Intent.
         */
        public static final String OBJ_PHONE_CODE_SUCCESS = "fansRefresh";
        public static final String OBJ_PHONE_RESET_PASSWORD = "phoneResetPassword";
        public static final String OBJ_ADDED_MANGA = "addedManga";
        public static final String OBJ_IMAGE_PAGER = "imagePager";
        public static final String OBJ_IMAGE_INTENT_TYPE = "intentType";
        public static final String STR_HOME_COLLECT = "homeCollect";
        public static final String STR_LOGIN_TOAST = "loginToast";
        public static final String STR_READ_WEB_URL = "readWebUrl";
        public static final String INT_IS_VIP_MANGA = "isVipManga";
        public static final String STR_POST_SESSION_ID = "strPostSessionId";

        public static final String STR_CLUB_ID = "clubId";
        public static final String STR_MANGA_LIST_TITLE = "mangaListTitle";
        public static final String STR_STORAGE_TYPE = "storageType";
        public static final String STR_STORAGE_TYPE_FIND_MANGA = "storageTypeFindManga";
        public static final String STR_STORAGE_TYPE_DOWNLOAD_DIRECTORY = "storageTypeDownloadDirectory";
        
        public static final String STR_DOWNLOAD_ID = "downloadId";
        public static final String STR_DOWNLOAD_URL = "downloadUrl";
        public static final String STR_DOWNLOAD_PAUSE = "downloadPause";
        public static final String STR_DOWNLOAD_DETECTION = "downloadDetection";
        public static final String STR_DOWNLOAD_ADD = "downloadAdd";
        public static final String STR_DOWNLOAD_ADD_BOOK = "downloadAddBook";
        public static final String STR_DOWNLOAD_INSTALL = "downloadInstall";
        public static final String STR_DOWNLOAD_INSTALL_PATH = "downloadInstallPath";

        public static final String STR_RESULT_DOWNLOAD_DIRECTORY = "resultDownloadDirectory";

        public static final String STR_ROUTE_URL = "routeUrl";
        public static final String STR_ROUTE_PARAMS = "routeParams";
    }

    /**
     * Four keys with distinct values; FIRST_USE_VIDEO uses "first_use" while the other three use
     * "firstuse", so no shared prefix covers all of them.
     */
    public abstract static class FirstUseKeys {
        public static final String FIRST_USE_VIDEO = "first_use_video";
        public static final String FIRST_USE_REAL_NAME_DIALOG = "firstuse_show_real_name_dialog";
        public static final String FIRST_USE_HOME = "firstuse_home";
        public static final String FIRST_USE_INTRO = "firstuse_intro";
    }

    /**
     * Same three strings as StatusCodes, so StatusFlags.STATUS_1.equals(StatusCodes.STATE_1) is
     * true.
     */
    public abstract static class StatusFlags {
        public static final String STATUS_0 = "0";
        public static final String STATUS_1 = "1";
        public static final String STATUS_2 = "2";

    }

    /**
     * The only value in this holder is 2.
     */
    public abstract static class DefaultFlags {
        public static final int VALUE_TWO = 2;

    }

    /**
     * Six consecutive values, 0 through 5.
     */
    public abstract static class SortModes {
        public static final int SORT_0 = 0;
        public static final int SORT_1 = 1;
        public static final int SORT_2 = 2;
        public static final int SORT_3 = 3;
        public static final int SORT_4 = 4;
        public static final int SORT_5 = 5;
    }

    public abstract static class PlaybackFlags {
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        /**
         * The only mutable field among the nested holders, starting at MODE_ONE (1).
         * ChannelManager and Channel extend PlaybackFlags, and subclassing does not copy a static
         * field. PlaybackFlags.CURRENT_MODE, ChannelManager.CURRENT_MODE and Channel.CURRENT_MODE
         * therefore all read and write this one variable.
         */
        public static int CURRENT_MODE = MODE_ONE;
    }

    /**
     * 小说频道（1 男频，2 女频）；CURRENT_MODE 即 PlaybackFlags.CURRENT_MODE。
     */
    public abstract static class ChannelManager extends PlaybackFlags {
    }

    /**
     * 同 ChannelManager。
     */
    public abstract static class Channel extends PlaybackFlags {
    }

    /**
     * 分类页的默认分类类型。
     */
    public abstract static class ClassifyConfig {
        /**
         * A compile-time constant 0, inlined into callers like the other final literals.
         */
        public static final int DEFAULT_ID = 0;
    }

    public abstract static class CartoonExtensions {
        /**
         * Set from CARTOON_EXTENSION, itself a constant literal, so this is also a compile-time
         * constant equal to ".cartoon" and is inlined where it is used.
         */
        public static final String FILE_EXTENSION = AppConfig.CARTOON_EXTENSION;

    }

    /**
     * Two keys with distinct values; each names one saved entry.
     */
    public abstract static class SyncConfigKeys {
        public static final String SYNC_READ_HISTORY_CONFIG = "sync_read_history_detail_config";
        public static final String SYNC_COLLECT_CONFIG = "sync_collect_detail_config";
    }

    public abstract static class ReadConfigKeys {
        public static final String READ_AFTER_LAST_PAGE_CLOSE_CONFIG = "read_afterlastpage_close_config";
        public static final String READ_RECOMMEND_CLOSE_CONFIG = "read_read_recommend_close_config";
    }

    /**
     * DOWNLOAD_PATH_CONFIG is read during AppConfig's own static initialisation to fill
     * DOWNLOAD_PATH, so ConfigKeys must stay reachable from that initialiser. The values are the
     * strings passed as keys, so changing one means an entry saved under the old string is no
     * longer found through this constant.
     */
    public abstract static class ConfigKeys {
        public static final String DOWNLOAD_TIP_CONFIG = "download_tip_config";
        public static final String DOWNLOAD_PATH_CONFIG = "download_path_config";
        public static final String UPDATE_ALERT_CONFIG = "update_alert_config";
        public static final String IS_SHOW_NIGHT_CONFIG = "is_show_night_config";
        public static final String ASSIGN_USER_ID_CONFIG = "assignUserID_config";
        public static final String UPDATE_TIME_CONFIG = "update_time_config";
        public static final String UPDATE_TIME_VER_CONFIG = "update_time_ver_config";
        public static final String UMENG_CHANNEL_CONFIG = "umeng_channel_config";
        public static final String ADS_BASEURL_CONFIG = "ads_baseurl_config";
        public static final String SET_ADS_BASEURL_CONFIG = "set_ads_baseurl_config";
        public static final String SET_ADLOG_BASEURL_CONFIG = "set_adlog_baseurl_config";
        public static final String SET_VERSION_CONFIG = "set_version_config";
        public static final String SET_IP_CONFIG = "set_ip_config";
        public static final String GOOGLE_ADVERTISING_ID = "google_advertising_id";
        public static final String REGISTER_RULE = "register_rule";
        public static final String REGISTER_MODE = "register_mode";
        public static final String REGISTER_CONTROL_MODE = "register_controll_mode";
        public static final String URI = "uri";
        public static final String IS_READY = "isReady";
        public final static String USER_NAME_CONFIG = "user_name";

        @Deprecated
        public static final String DANMU_SWITCH_CONFIG = "danmu_switch_config";
        //最近购买VIP记录
        public static final String VIP_RECENTLY_PAID_CONFIG = "vip_recently_paid_config";
        //最近充值记录
        public static final String RECHARGE_RECENTLY_PAID_CONFIG = "recharge_recently_paid_config";
        public static final String IS_NEED_TO_VERIFY_CONFIG = "is_need_to_verify_config";
        //弹幕的开关
        public static final String IS_VIDEO_BARRAGE_OPEN_CONFIG = "is_video_barrage_open_config";
        //暗黑模式的开关
        public static final String IS_OPEN_DARK_MODE_CONFIG = "is_open_dark_mode_config";
        public static final String UPDATE_GUIDE_BOOK_CONFIG = "update_guide_book_config";
        public static final String UI_MODE_STATE = "ui_mode_state";
        public static final String CLIENT_SIGN_REMIND_CONFIG = "client_sign_remind_config";

        public static final String CLIENT_SIGN_TIME_CONFIG = "client_sign_time_config";

        public static final String UUID_INFO_CONFIG = "uuid_info_config";
        /**
         * The value is spelled "deveice_info_config". The exact spelling is the key, so an entry
         * saved under it is found only through this string as written.
         */
        public static final String DEVICE_INFO_CONFIG = "deveice_info_config";
        public static final String VERSION_SHOWTIMES_CONFIG = "version_showtimes_config";
        public static final String WEB_SAVE_SOMAN = "web_save_soman";
        public static final String VERSION_SYN_CONFIG = "version_syn_config";
        public static final String WEB_SOMAN_AUTHORIZE = "web_soman_authorize";
        public static final String VERSION_PROMPT_CONFIG = "version_prompt_config";
        public static final String WEB_USER_PRIVACY = "web_user_privacy";
        public static final String GET_START_UP_MESSAGE_CONFIG = "get_start_up_message_config";
        public static final String LAUNCH_ACCESS_TIME = "launch_access_time";
        public static final String LAUNCH_VIDEO = "launch_video";
        public static final String LAUNCH_VIDEO_PLAY = "launch_video_play";
        public static final String LAUNCH_BIG_DATA = "launch_big_data";
        public static final String READ_SHOW_AD_COUNT = "read_show_ad_count";
        public static final String READ_PLAY_AD_TIME = "read_play_ad_time";
        public static final String READ_SHOW_AD_TIME = "read_show_ad_time";

        public static final String READ_SECTION_COUNT = "read_section_count";
        /**
         * A format pattern, not a finished key. String.format(BARRAGE_TIME_FORMAT, 42) gives
         * "barrage_time_42". %d needs an integral argument; a String or double passed in throws
         * IllegalFormatConversionException.
         */
        public static final String BARRAGE_TIME_FORMAT = "barrage_time_%d";
        public static final String FIRST_REWARD = "first_reward";
        public static final String WELFARE_TIP = "welfare_tip";
        //首页登录卡片关闭时间配置
        public static final String HOME_LOGIN_CLOSE_TIME = "home_login_close_time";
        //漫画最新更新时间配置
        public static final String MANGA_NEWEST_TIME = "manga_newest_time";
        public static final String DOWNLOADED_MANGA_SECTION = "downloaded_manga_section";
        //书籍活动关闭时间
        public static final String BOOK_ACTIVITY_CLOSE_TIME = "book_activity_close_time";
        public static final String BASE_MANAGER_URL_CONFIG = "base_manager_url_config";
        /**
         * Modifier order has no effect in Java: final static means the same as static final, so
         * this is an ordinary compile-time constant.
         */
        public final static String BASE_MANAGER_IP_CONFIG = "base_manager_ip_config";

        public static final String BASE_URL_CONFIG = "base_url_config";

        public static final String MANGA_BASEURL_CONFIG = "manga_baseurl_config";
        /**
         * Each SET_ key has a different value from its partner without the prefix, so the two
         * names address separate entries.
         */
        public static final String SET_MANGA_BASEURL_CONFIG = "set_manga_baseurl_config";
        /*****************************************club 模块****************************************/
        public static final String CLUB_BASEURL_CONFIG = "club_baseurl_config";
        public static final String SET_CLUB_BASEURL_CONFIG = "set_club_baseurl_config";
        public static final String PAY_BASEURL_CONFIG = "pay_baseurl_config";
        public static final String SET_PAY_BASEURL_CONFIG = "set_pay_baseurl_config";
        public static final String LOG_BASEURL_CONFIG = "log_baseurl_config";
        public static final String SET_LOG_BASEURL_CONFIG = "set_log_baseurl_config";

        public static final String AD_LOG_BASEURL_CONFIG = "ad_log_baseurl_config";

        public static final String SUB_ACCOUNT_BASEURL_CONFIG = "sub_account_baseurl_config";
        public static final String SET_SUB_ACCOUNT_BASEURL_CONFIG = "set_sub_account_baseurl_config";

        /***************************************网络/下载类 模块****************************************/
        public static final String NETWORKING_CONFIG_FIRST = "networking_config_first";
        public static final String NETWORKING_CONFIG = "networking_config";
        public static final String DOWNLOAD_CONFIG = "download_config";
    }

    /**
     * Keys for text-reading options. All values start with "txtread_" except TXT_READ_READ_MODEL,
     * whose value starts with "txt_read_", so a prefix match on "txtread_" misses that one.
     */
    public abstract static class TxtReadConfigKeys {
        public static final String TXT_READ_VOLUME_PAGE_CONFIG = "txtread_is_volume_page_config";
        public static final String TXT_READ_SHOW_BOTTOM_INFO = "txtread_is_show_bottom_info";
        public static final String TXT_READ_SHOW_START_BAR_CONFIG = "txtread_is_show_start_bar_config";
        public static final String TXT_READ_AUTO_BUY = "txtread_is_auto_buy";
        public static final String TXT_READ_LEFT_AND_RIGHT_MODEL = "txtread_is_left_and_right_model";
        public static final String TXT_READ_READ_MODEL = "txt_read_read_model";
        public static final String TXT_READ_SCREEN_SHUT_TIMETYPE = "txtread_screen_shut_timetype";
        public static final String TXT_READ_TIP_FIRST_VERTICAL  = "txtread_tip_first_vertical";
        public static final String TXT_READ_TIP_FIRST_HORIZONTAL = "txtread_tip_first_horizontal";
        public static final String TXT_READ_TIP_FIRST_LEFT_RIGHT = "txtread_tip_first_left_right";
    }

    /**
     * Separate from TxtReadConfigKeys: READ_IS_VOLUME_PAGE_CONFIG and TXT_READ_VOLUME_PAGE_CONFIG
     * have different values, so the two options are saved as independent entries.
     */
    public abstract static class ReadModeConfigKeys {
        public static final String TIP_FIRST_LEFT_RIGHT_CONFIG = "tip_first_left_right_config";
        public static final String TIP_FIRST_HORIZONTAL_CONFIG = "tip_first_horizontal_config";
        public static final String TIP_FIRST_VERTICAL_CONFIG = "tip_first_vertical_config";
        public static final String IS_SHOW_TIME_POWER = "is_show_time_power";
        public static final String READ_IS_SHOW_START_BAR_CONFIG = "read_is_show_start_bar_config";
        public static final String READ_IS_SHOW_SECTION_CONFIG = "read_is_show_section_config";
        public static final String READ_IS_STEEP_MODE_CONFIG = "read_is_steep_mode_config";
        //漫画涂鸦
        public static final String READ_IS_SHOW_SCRAWL_CONFIG = "read_is_show_scrawl_config";
        //夜间模式
        @Deprecated
        public static final String READ_IS_SHOW_NIGHT_CONFIG = "read_is_show_night_config";
        /**
         * READ_IS_SHOW_NIGHT_CONFIG above is deprecated and has a different value, so an entry
         * saved under it is not seen through this key.
         */
        public static final String READ_IS_SHOW_NIGHT_MODE_CONFIG = "read_is_show_night_mode_config";
        //屏幕自动熄灭时间
        public static final String READ_SCREEN_OFF_TIME_CONFIG = "read_screenofftime_config";
        public static final String READ_ROCK_MODEL_CONFIG = "read_rock_model_config";
        //屏幕方向模式
        public static final String READ_IS_PORTRAIT_CONFIG = "read_is_portrait_config";
        public static final String READ_IS_PAGE_TURN_CONFIG = "read_is_page_trun_config";
        //是否进行章节提醒
        public static final String READ_IS_CHAPTER_ALERT_CONFIG = "read_is_chpater_alert_config";
        //是否启动音量键翻页
        public static final String READ_IS_VOLUME_PAGE_CONFIG = "read_is_volume_page_config";
        //是否移除动画
        public static final String READ_IS_REMOVE_ANIMATIONS_CONFIG = "read_is_remove_animations_config";
        public static final String READ_IS_FILTER_EPISODE_CONFIG = "read_is_filter_episode_config";
        public static final String READ_IS_FIRST_EPISODE_ALERT_CONFIG = "read_is_first_episode_alert_config";
        //修改护眼时间
        public static final String READ_GREEN_TIME_CONFIG = "read_green_time_config";
        public static final String READ_AUTO_TIME_CONFIG = "read_auto_time_config";
        public static final String READ_MODE_SCREEN_CONFIG = "read_mode_screen_config";
        //修改亮度
        public static final String READ_BRIGHTNESS_CONFIG = "read_brightness_config";
        //修改灯光
        public static final String READ_LIGHT_VOLUME_CONFIG = "read_light_volume_config";
        /**
         * Deprecated, and its value differs from READ_LIGHT_VOLUME_CONFIG, so the two never share
         * a saved entry.
         */
        @Deprecated
        public static final String READ_LIGHT_CONFIG = "read_light_config";
        //修改模式
        public static final String READ_MODE_CONFIG = "read_mode_config";

        public static final String READ_CLIP_WHITE_CONFIG = "read_clip_white_config";
        //屏幕自动熄灭时间
        public static final String READ_SCREEN_TIME_OUT_CONFIG = "read_screen_time_out_config";
        //上一次横向阅读方式
        public static final String READ_HOR_MODE_CONFIG = "read_hor_mode_config";
        /**
         * VERTICAL_READ_MODE_CONFIG, HORIZONTAL_READ_MODE_CONFIG and READ_HOR_MODE_CONFIG each
         * have a distinct value, so they name three separate saved entries.
         */
        public static final String VERTICAL_READ_MODE_CONFIG = "vertical_read_mode_config";
        //上次横向阅读方向
        public static final String HORIZONTAL_READ_MODE_CONFIG = "horizontal_read_mode_config";
    }

    /**
     * A single-key holder; its value is a plain string key, like those in ConfigKeys.
     */
    public abstract static class BaiduPlugKeys {
        public static final String BAIDU_PLUG_VERSION_KEY = "baidu_plug_new_version";
    }

}
