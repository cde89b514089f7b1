/*
 * Holds the SQLite schema as string constants, one nested class per table, each giving a table
 * name, its column names and a CREATE_TABLE statement built from them. Nothing here opens a
 * database or runs SQL; the strings take effect only where a caller executes them. Every statement
 * starts with _id INTEGER PRIMARY KEY, where _ID is inherited from BaseColumns, which is why each
 * nested class is abstract and implements it. The remaining columns follow, typed through the
 * private TYPE_ constants and joined by SEPARATOR. No statement declares UNIQUE, NOT NULL, DEFAULT
 * or an index, so duplicate rows and NULL columns are limited only by the code that writes them.
 */
package com.soltetia.cartoon.module.save.database;

import android.provider.BaseColumns;

/**
 * Serves only as a namespace: final plus the private constructor mean it is never subclassed or
 * instantiated, and every member is static.
 */
public final class DatabaseContract {
    private DatabaseContract() {
    }

    /**
     * Public; inside this class it is the comma placed between column definitions in every
     * CREATE_TABLE. It is never placed after the last column, so adding a column at the end means
     * appending SEPARATOR to the entry that used to be last, or the two definitions run together.
     */
    public static final String SEPARATOR = ",";
    /**
     * Each type string begins with a space, so MANGA_ID + TYPE_INTEGER yields "mangaid INTEGER"
     * with no extra spacing code.
     */
    private static final String TYPE_INTEGER = " INTEGER";
    private static final String TYPE_TEXT = " TEXT";
    /**
     * LONG is not one of SQLite's storage classes. Under SQLite's type-affinity rules, a declared
     * type containing none of INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB gets NUMERIC
     * affinity, which stores whole numbers as integers. Only M3u8VideoTable uses it.
     */
    private static final String TYPE_LONG = " LONG";

    /**
     * 点击过的漫画列表
     */
    public static abstract class ClickSectionTable implements BaseColumns {
        /**
         * One row per recorded section click, identified by the manga and section ids plus a click
         * time.
         */
        public static final String TABLE_NAME = "click_section_table";
        public static final String MANGA_ID = "mangaid";//漫画id
        public static final String SECTION_ID = "sectionid";//章节id
        public static final String SECTION_CLICK_TIME = "sectionclicktime";

        /**
         * Expands to CREATE TABLE IF NOT EXISTS click_section_table (_id INTEGER PRIMARY
         * KEY,mangaid INTEGER,sectionid INTEGER,sectionclicktime TEXT). Because _id is an INTEGER
         * PRIMARY KEY, SQLite makes it the rowid alias and fills it in when an insert omits it.
         * The click time has TEXT affinity, so ORDER BY compares strings: "9" sorts after "10"
         * unless all values have the same length.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + MANGA_ID + TYPE_INTEGER + SEPARATOR
                + SECTION_ID + TYPE_INTEGER + SEPARATOR
                + SECTION_CLICK_TIME + TYPE_TEXT +
                ")";
    }

    /**
     * Has no time column. Each row pairs a user, a manga and a section, and the schema does not
     * stop the same triple from being inserted more than once.
     */
    public static abstract class SectionReadCountTable implements BaseColumns {
        public static final String TABLE_NAME = "section_read_count_table";
        public static final String USER_ID = "userid";//用户id
        public static final String MANGA_ID = "mangaid";//漫画id
        public static final String SECTION_ID = "sectionid";

        /**
         * Three INTEGER columns after _id. SEPARATOR follows userid and mangaid but not sectionid,
         * whose TYPE_INTEGER is followed directly by the closing parenthesis.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + MANGA_ID + TYPE_INTEGER + SEPARATOR
                + SECTION_ID + TYPE_INTEGER +
                ")";
    }

    /**
     * 点击过的标签
     */
    public static abstract class StrTable implements BaseColumns {
        /**
         * KEY is declared INTEGER while STR_ID, TIME and VALUE are TEXT. A lookup by strid
         * therefore compares strings, so "7" and "07" are different ids.
         */
        public static final String TABLE_NAME = "str_table";
        /**
         * The column name key is on SQLite's keyword list but is accepted as a bare column name,
         * so raw SQL can name it without quotes.
         */
        public static final String KEY = "key";//二级key
        public static final String STR_ID = "strid";//标签的id
        public static final String VALUE = "value";
        public static final String TIME = "time";

        /**
         * Column order in the statement is key, strid, time, value, while the constants declare
         * VALUE before TIME. The statement order is what fixes column indexes for SELECT * and for
         * positional inserts.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + KEY + TYPE_INTEGER + SEPARATOR
                + STR_ID + TYPE_TEXT + SEPARATOR
                + TIME + TYPE_TEXT + SEPARATOR
                + VALUE + TYPE_TEXT +
                ")";
    }

    /**
     * Same three-column layout as SectionReadCountTable but a separate table. Its column constants
     * have identical values, yet rows written to one table are never visible through the other.
     */
    public static abstract class PaySectionTable implements BaseColumns {
        public static final String TABLE_NAME = "pay_section_table";
        public static final String USER_ID = "userid";//用户id
        public static final String MANGA_ID = "mangaid";
        public static final String SECTION_ID = "sectionid";

        /**
         * Expands to CREATE TABLE IF NOT EXISTS pay_section_table (_id INTEGER PRIMARY KEY,userid
         * INTEGER,mangaid INTEGER,sectionid INTEGER).
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + MANGA_ID + TYPE_INTEGER + SEPARATOR
                + SECTION_ID + TYPE_INTEGER +
                ")";
    }

    /**
     * Mirrors PaySectionTable column for column, with bookid where that table has mangaid.
     */
    public static abstract class TxtPaySectionTable implements BaseColumns {
        public static final String TABLE_NAME = "txt_pay_section_table";
        public static final String USER_ID = "userid";//用户id
        public static final String BOOK_ID = "bookid";
        public static final String SECTION_ID = "sectionid";

        /**
         * Resulting columns in order: _id, userid, bookid, sectionid, all INTEGER.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + BOOK_ID + TYPE_INTEGER + SEPARATOR
                + SECTION_ID + TYPE_INTEGER +
                ")";
    }

    /**
     * CONTENT is the only TEXT column and sits beside three INTEGER identifiers. The section
     * column here is named booksectionid, not sectionid as in TxtPaySectionTable and
     * TxtClickSectionTable, so SQL shared with those tables needs this class's constant.
     */
    public static abstract class TxtSectionContentTable implements BaseColumns {
        public static final String TABLE_NAME = "txt_section_content_table";
        public static final String USER_ID = "userid";//用户id
        public static final String BOOK_ID = "bookid";
        public static final String BOOK_SECTION_ID = "booksectionid";
        public static final String CONTENT = "content";

        /**
         * Order after _id: userid, bookid, booksectionid, content. Content is last and so carries
         * no SEPARATOR.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + BOOK_ID + TYPE_INTEGER + SEPARATOR
                + BOOK_SECTION_ID + TYPE_INTEGER + SEPARATOR
                + CONTENT + TYPE_TEXT +
                ")";
    }

    /**
     * Each row stores a value as TEXT, addressed by two INTEGER columns, jsonkey and jsonid,
     * together with a save time kept as TEXT.
     */
    public static abstract class JsonTable implements BaseColumns {
        public static final String TABLE_NAME = "json_table";
        public static final String JSON_KEY = "jsonkey";
        public static final String JSON_ID = "jsonid";
        public static final String JSON_VALUE = "jsonvalue";
        public static final String JSON_SAVE_TIME = "jsonsavetime";

        /**
         * Order after _id is jsonkey, jsonid, jsonsavetime, jsonvalue. The value column comes last
         * even though its constant is declared before the time constant. The save time has TEXT
         * affinity, so it compares as a string.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + JSON_KEY + TYPE_INTEGER + SEPARATOR
                + JSON_ID + TYPE_INTEGER + SEPARATOR
                + JSON_SAVE_TIME + TYPE_TEXT + SEPARATOR
                + JSON_VALUE + TYPE_TEXT +
                ")";
    }

    /**
     * Counterpart of ClickSectionTable keyed by bookid instead of mangaid. It reuses the same
     * column names sectionid and sectionclicktime, so only TABLE_NAME tells the two apart.
     */
    public static abstract class TxtClickSectionTable implements BaseColumns {
        public static final String TABLE_NAME = "txt_click_section_table";
        public static final String BOOK_ID = "bookid";
        public static final String SECTION_ID = "sectionid";//章节id
        public static final String SECTION_CLICK_TIME = "sectionclicktime";

        /**
         * Expands to CREATE TABLE IF NOT EXISTS txt_click_section_table (_id INTEGER PRIMARY
         * KEY,bookid INTEGER,sectionid INTEGER,sectionclicktime TEXT).
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + BOOK_ID + TYPE_INTEGER + SEPARATOR
                + SECTION_ID + TYPE_INTEGER + SEPARATOR
                + SECTION_CLICK_TIME + TYPE_TEXT +
                ")";
    }

    @Deprecated
    public static abstract class ClassifyListTable implements BaseColumns {
        public static final String TABLE_NAME = "classify_list_table";
        public static final String LIST_LABEL = "listlabel";//列表对应标签id_分类对应的分类id
        public static final String LIST_LABEL_ID = "listlabelid";//列表标签id
        public static final String LIST_SORT = "listsort";//上拉加载的排序
        public static final String LIST_JSON = "listjson";

        /**
         * Columns after _id: listlabel, listlabelid and listsort as INTEGER, and listjson as TEXT,
         * which closes the list.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + LIST_LABEL + TYPE_INTEGER + SEPARATOR
                + LIST_LABEL_ID + TYPE_INTEGER + SEPARATOR
                + LIST_SORT + TYPE_INTEGER + SEPARATOR
                + LIST_JSON + TYPE_TEXT +
                ")";
    }

    /**
     * Stores a single TEXT column per row and has no time column. The only ordering key the schema
     * provides is _id, which rises with insertion when SQLite assigns it.
     */
    public static abstract class SearchRecordTable implements BaseColumns {
        public static final String TABLE_NAME = "search_record_table";
        public static final String SEARCH_RECORD = "searchrecord";//搜索记录

        /**
         * Expands to CREATE TABLE IF NOT EXISTS search_record_table (_id INTEGER PRIMARY
         * KEY,searchrecord TEXT). With only one column after _id, SEPARATOR does not appear.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + SEARCH_RECORD + TYPE_TEXT +
                ")";
    }

    /**
     * Shaped like JsonTable, but scoped by userid and with jsontype where that table has jsonkey.
     * jsonid, jsonvalue and jsonsavetime have the same names in both tables, so the same strings
     * address different data depending on TABLE_NAME.
     */
    public static abstract class CacheTable implements BaseColumns {
        public static final String TABLE_NAME = "cache_table";
        public static final String USER_ID = "userid";//用户id
        public static final String JSON_TYPE = "jsontype";
        public static final String JSON_ID = "jsonid";
        public static final String JSON_VALUE = "jsonvalue";
        public static final String JSON_SAVE_TIME = "jsonsavetime";

        /**
         * Order after _id: userid, jsontype, jsonid, jsonsavetime, jsonvalue. The payload again
         * comes last, after the TEXT save time.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + JSON_TYPE + TYPE_INTEGER + SEPARATOR
                + JSON_ID + TYPE_INTEGER + SEPARATOR
                + JSON_SAVE_TIME + TYPE_TEXT + SEPARATOR
                + JSON_VALUE + TYPE_TEXT +
                ")";
    }

    /**
     * OPERATE_VALUE is the only TEXT column. Whatever is stored there keeps text affinity and
     * compares as a string, even when it looks numeric.
     */
    public static abstract class OperateHistoryTable implements BaseColumns {
        public static final String TABLE_NAME = "operate_history_table";
        public static final String USER_ID = "userid";//用户id
        public static final String OPERATE_TYPE = "operatetype";//点赞或订阅类型，点赞0，订阅1
        public static final String OPERATE_ID = "operateid";//漫画ID
        public static final String OPERATE_VALUE = "operatevalue";//值

        /**
         * Order after _id: userid, operatetype, operateid, operatevalue. The three INTEGER columns
         * precede the TEXT value.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + OPERATE_TYPE + TYPE_INTEGER + SEPARATOR
                + OPERATE_ID + TYPE_INTEGER + SEPARATOR
                + OPERATE_VALUE + TYPE_TEXT +
                ")";
    }

    /**
     * TIME here is INTEGER, unlike the TEXT time columns in StrTable and the click tables. It
     * therefore compares numerically, so 9 sorts before 10.
     */
    public static abstract class X18CookieTable implements BaseColumns {
        public static final String TABLE_NAME = "x18_cookie_table";
        public static final String USER_ID = "userid";//用户id
        public static final String CARTOON_ID = "cartoonid";
        public static final String VULGAR = "vulgar";
        public static final String TIME = "time";//浏览时间

        /**
         * Four INTEGER columns after _id: userid, cartoonid, vulgar, time. The last one, time,
         * carries no SEPARATOR.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + CARTOON_ID + TYPE_INTEGER + SEPARATOR
                + VULGAR + TYPE_INTEGER + SEPARATOR
                + TIME + TYPE_INTEGER +
                ")";
    }

    /**
     * Per user, cartoon and section, keeps a read flag and two page positions. The two positions
     * are held in separate columns, appreadpage and remotereadpage.
     */
    public static abstract class HadReadTable implements BaseColumns {
        public static final String TABLE_NAME = "had_read_table";
        public static final String USER_ID = "userid";//用户id
        public static final String CARTOON_ID = "cartoonid";//漫画id
        public static final String SECTION_ID = "sectionid";
        public static final String IS_READ = "isread";
        public static final String APP_READ_PAGE = "appreadpage";
        public static final String REMOTE_READ_PAGE = "remotereadpage";

        /**
         * IS_READ is declared before the page constants but placed last in the statement. The
         * columns run userid, cartoonid, sectionid, appreadpage, remotereadpage, isread, all
         * INTEGER.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + CARTOON_ID + TYPE_INTEGER + SEPARATOR
                + SECTION_ID + TYPE_INTEGER + SEPARATOR
                + APP_READ_PAGE + TYPE_INTEGER + SEPARATOR
                + REMOTE_READ_PAGE + TYPE_INTEGER + SEPARATOR
                + IS_READ + TYPE_INTEGER +
                ")";
    }

    /**
     * 下载章节的数据库字段
     */
    public static abstract class OfflineCartoonTable implements BaseColumns {
        /**
         * Download record with 19 columns after _id, covering the cartoon's identity and cover, a
         * section name, title and id, two counters, state, local folder, finished section ids,
         * sort and source flags.
         */
        public static final String TABLE_NAME = "offline_cartoon_table";
        public static final String USER_ID = "userid";//用户id
        public static final String CARTOON_ID = "cartoonid";//漫画id
        public static final String CARTOON_NAME = "cartoonname";//漫画名
        public static final String CARTOON_PIC = "cartoonpic";//漫画封面
        public static final String SECTION_NAME = "sectionname";//最新章节name
        public static final String SECTION_NAME_TITLE = "sectionnametitle";//最新章节name title
        public static final String SECTION_ID = "sectionid";//最新章节id
        /**
         * The column name count matches SQLite's count() function. As a bare identifier it
         * resolves to this column, while count(...) with parentheses calls the aggregate.
         */
        public static final String COUNT = "count";
        public static final String CUR_COUNT = "curcount";
        /**
         * Deprecated only for Java references. The column is still declared in CREATE_TABLE, so a
         * newly created table keeps a sectiontype column beside chaptertype.
         */
        @Deprecated
        public static final String SECTION_TYPE = "sectiontype";//章节的类型  0-连载 1-读完
        public static final String CHAPTER_TYPE = "chaptertype";//章节的类型  0-连载 1-读完
        public static final String OFFLINE_STATE = "offlinestate";//状态--下载中、下载完成、下载失败
        public static final String LOCAL_URL = "localurl";//下载的本地文件夹
        /**
         * A single TEXT column, so several section ids can only be held here as one combined
         * string, written and read as a whole value.
         */
        public static final String FINISH_SECTION_IDS = "finishsectionids";//完成的sectionid
        public static final String SECTION_SORT = "sectionsort";
        public static final String IS_OVER = "isover";
        public static final String OFFLINE_TYPE = "offlinetype";
        public static final String MANGA_TYPE = "mangatype";//原创漫画，搜漫的爬虫漫画
        /**
         * The column name is mixed case. SQLite matches identifiers without regard to case, so
         * mangaishaveothersource in raw SQL names the same column.
         */
        public static final String MANGA_IS_HAVE_OTHER_SOURCE = "mangaIsHaveOtherSource";//漫画是否拥有其他源，0-否，1-是

        /**
         * IF NOT EXISTS means that on a database where offline_cartoon_table already exists,
         * running this statement changes nothing. A column added to this list never reaches such a
         * table unless it is added separately, for example with ALTER TABLE.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + CARTOON_ID + TYPE_INTEGER + SEPARATOR
                + CARTOON_NAME + TYPE_TEXT + SEPARATOR
                + CARTOON_PIC + TYPE_TEXT + SEPARATOR
                + SECTION_NAME + TYPE_TEXT + SEPARATOR
                + SECTION_NAME_TITLE + TYPE_TEXT + SEPARATOR
                + SECTION_ID + TYPE_INTEGER + SEPARATOR
                + COUNT + TYPE_INTEGER + SEPARATOR
                + CUR_COUNT + TYPE_INTEGER + SEPARATOR
                + SECTION_TYPE + TYPE_INTEGER + SEPARATOR
                + CHAPTER_TYPE + TYPE_INTEGER + SEPARATOR
                + OFFLINE_STATE + TYPE_INTEGER + SEPARATOR
                + LOCAL_URL + TYPE_TEXT + SEPARATOR
                + FINISH_SECTION_IDS + TYPE_TEXT + SEPARATOR
                + SECTION_SORT + TYPE_INTEGER + SEPARATOR
                + IS_OVER + TYPE_INTEGER + SEPARATOR
                + OFFLINE_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_IS_HAVE_OTHER_SOURCE + TYPE_INTEGER +
                ")";
    }

    /**
     * 漫画收藏数据库字段
     */
    @Deprecated
    public static abstract class CollectListTable implements BaseColumns {
        public static final String TABLE_NAME = "collect_list_table";
        public static final String USER_ID = "userid";//用户id
        public static final String CARTOON_ID = "cartoonid";//漫画id
        public static final String CARTOON_NAME = "cartoonname";//漫画名字
        public static final String CARTOON_PIC = "cartoonpic";//漫画封面pic
        public static final String SECTION = "section";//最新一话
        public static final String SECTION_TITLE = "sectiontitle";//最新一话标题
        @Deprecated
        public static final String READ_SECTION = "readsection";
        @Deprecated
        public static final String READ_SECTION_ID = "readsectionid";
        @Deprecated
        public static final String READ_SECTION_TITLE = "readsectiontitle";
        @Deprecated
        public static final String READ_SECTION_PAGE = "readsectionpage";
        @Deprecated
        public static final String READ_SECTION_APP_PAGE = "readsectionapppage";
        @Deprecated
        public static final String HOT = "hot";
        public static final String IS_NEWEST = "isnewest";//是否是最新章节 1是，0不是
        public static final String IS_SERIALIZE = "isSerialize";//0：连载；1：完结
        /**
         * Declared TEXT in the statement, so ordering by it is string ordering: "9" sorts after
         * "10" unless every value has the same width.
         */
        @Deprecated
        public static final String TIME = "time";//漫画时间格式年月日
        @Deprecated
        public static final String SORT = "sort";//排序号，排序规则按此排序号降序排
        public static final String CHAPTER_TYPE = "chaptertype";//章节的类型  0-连载 1-读完
        /**
         * The column name here is sync_time with an underscore, matching CollectTable.
         * HistoryTable's SYNC_TIME constant has the same Java name but points at a column named
         * synctime.
         */
        public static final String SYNC_TIME = "sync_time";//哪个时段收藏的这个漫画的  0,1,2,......
        public static final String UPDATE_TIME = "update_time";//漫画最新更新的时间
        @Deprecated
        public static final String ORDER_SORT = "ordersort";//排序号，首页补充、推荐列表，更多，收藏列表的排序规则

        /**
         * Statement order differs from declaration order: isnewest is fourth and cartoonpic tenth.
         * This matters to anything that reads by column index or inserts positionally.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + CARTOON_ID + TYPE_INTEGER + SEPARATOR
                + CARTOON_NAME + TYPE_TEXT + SEPARATOR
                + IS_NEWEST + TYPE_INTEGER + SEPARATOR
                + READ_SECTION + TYPE_TEXT + SEPARATOR
                + READ_SECTION_ID + TYPE_INTEGER + SEPARATOR
                + READ_SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + READ_SECTION_PAGE + TYPE_INTEGER + SEPARATOR
                + READ_SECTION_APP_PAGE + TYPE_INTEGER + SEPARATOR
                + CARTOON_PIC + TYPE_TEXT + SEPARATOR
                + SECTION + TYPE_TEXT + SEPARATOR
                + SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + IS_SERIALIZE + TYPE_INTEGER + SEPARATOR
                + TIME + TYPE_TEXT + SEPARATOR
                + HOT + TYPE_INTEGER + SEPARATOR
                + SORT + TYPE_INTEGER + SEPARATOR
                + CHAPTER_TYPE + TYPE_INTEGER + SEPARATOR
                + SYNC_TIME + TYPE_INTEGER + SEPARATOR
                + UPDATE_TIME + TYPE_INTEGER + SEPARATOR
                + ORDER_SORT + TYPE_INTEGER +
                ")";
    }

    /**
     * 漫画收藏数据库字段
     */
    public static abstract class CollectTable implements BaseColumns {
        /**
         * The per-row flags iscollect, iscache, isshowmoment, is_top and isFav are plain INTEGER
         * columns with no default. An insert that omits one stores NULL there, not 0, and a WHERE
         * flag = 0 test does not match NULL.
         */
        public static final String TABLE_NAME = "collect_table";
        public static final String USER_ID = "userid";//用户id
        public static final String MANGA_ID = "mangaid";//漫画id
        public static final String MANGA_NAME = "manganame";//漫画名字
        /**
         * Declared INTEGER in the statement, while its companions somanUrl and somanSectionName
         * are TEXT.
         */
        public static final String SOMAN_MANGA_ID = "somanMangaId";//manga id soman
        public static final String SOMAN_URL = "somanUrl";
        public static final String SOMAN_SECTION_NAME = "somanSectionName";
        public static final String MANGA_PIC = "mangapic";//漫画封面pic
        public static final String SECTION = "section";//最新一话
        public static final String SECTION_TITLE = "sectiontitle";//最新一话标题
        public static final String IS_NEWEST = "isnewest";//是否是最新章节 1是，0不是
        public static final String IS_SERIALIZE = "isSerialize";//0：连载；1：完结
        public static final String CHAPTER_TYPE = "chaptertype";//章节的类型  0-连载 1-读完
        public static final String SYNC_TIME = "sync_time";//哪个时段收藏的这个漫画的  0,1,2,......
        public static final String UPDATE_TIME = "update_time";//漫画最新更新的时间
        public static final String MANGA_HIDE_REASON = "mangahidereason";//隐藏的理由
        public static final String IS_COLLECT = "iscollect";//是否收藏(0:未收藏；1：收藏)
        public static final String IS_CACHE = "iscache";//是否是缓存的：0：不是缓存，1：是缓存
        public static final String IS_SHOW_MOMENT = "isshowmoment"; // 本地数据库是否可见（动漫圈）
        /**
         * Declared INTEGER, so ORDER BY on this column sorts numerically across differing digit
         * counts.
         */
        public static final String SORT_TIMESTAMP = "sortTimestamp";//大于redis的排序号，首页推荐列表和更多列表排序规则
        public static final String IS_OVER = "isover";
        public static final String COLLECT_TYPE = "collecttype";//收藏类型，是否是游客收藏
        public static final String MANGA_TYPE = "mangatype";//原创漫画，搜漫的爬虫漫画
        public static final String MANGA_IS_HAVE_OTHER_SOURCE = "mangaIsHaveOtherSource";//漫画是否拥有其他源，0-否，1-是
        public static final String IS_TOP = "is_top";
        public static final String IS_FAV = "isFav";

        /**
         * somanMangaId, somanUrl, somanSectionName, is_top and isFav come last in the statement,
         * although their constants are declared earlier. A new final column needs SEPARATOR added
         * after isFav's TYPE_INTEGER, or the two definitions run together.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + MANGA_ID + TYPE_INTEGER + SEPARATOR
                + MANGA_NAME + TYPE_TEXT + SEPARATOR
                + IS_NEWEST + TYPE_INTEGER + SEPARATOR
                + MANGA_PIC + TYPE_TEXT + SEPARATOR
                + SECTION + TYPE_TEXT + SEPARATOR
                + SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + IS_SERIALIZE + TYPE_INTEGER + SEPARATOR
                + CHAPTER_TYPE + TYPE_INTEGER + SEPARATOR
                + SYNC_TIME + TYPE_INTEGER + SEPARATOR
                + UPDATE_TIME + TYPE_INTEGER + SEPARATOR
                + MANGA_HIDE_REASON + TYPE_TEXT + SEPARATOR
                + IS_COLLECT + TYPE_INTEGER + SEPARATOR
                + IS_CACHE + TYPE_INTEGER + SEPARATOR
                + IS_SHOW_MOMENT + TYPE_INTEGER + SEPARATOR
                + SORT_TIMESTAMP + TYPE_INTEGER + SEPARATOR
                + IS_OVER + TYPE_INTEGER + SEPARATOR
                + COLLECT_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_IS_HAVE_OTHER_SOURCE + TYPE_INTEGER + SEPARATOR
                + SOMAN_MANGA_ID + TYPE_INTEGER + SEPARATOR
                + SOMAN_URL + TYPE_TEXT + SEPARATOR
                + SOMAN_SECTION_NAME + TYPE_TEXT + SEPARATOR
                + IS_TOP + TYPE_INTEGER + SEPARATOR
                + IS_FAV + TYPE_INTEGER +
                ")";
    }

    /**
     * 漫画历史读取数据库字段
     */
    @Deprecated
    public static abstract class RecentlyReadTable implements BaseColumns {
        public static final String TABLE_NAME = "recently_read_table";
        public static final String USER_ID = "userid";//用户id
        public static final String CARTOON_ID = "cartoonid";//漫画id
        public static final String SECTION_ID = "sectionid";//最新章节id
        public static final String CARTOON_NAME = "cartoonname";//漫画名字
        /**
         * Declared TEXT, so a position stored here compares as a string rather than as a number.
         */
        public static final String HAD_SAW = "hadsaw";//到第几章节
        public static final String SECTION_TITLE = "sectiontitle";//最新章节title
        public static final String CARTOON_PIC = "cartoonpic";//漫画封面
        public static final String NEW_SECTION = "newsection";//最新章节
        public static final String NEW_SECTION_ID = "newsectionid";//最新章节id
        @Deprecated
        public static final String NEW_SECTION_TITLE = "newsectiontitle";
        @Deprecated
        public static final String TIME = "time";//浏览时间
        public static final String READ_SECTION_PAGE = "readsectionpage";
        public static final String READ_SECTION_APP_PAGE = "readsectionapppage";
        public static final String SYNC_TIME = "sync_time";//哪个时段收藏的这个漫画的  0,1,2,......
        public static final String IS_SERIALIZE = "isSerialize";//0：连载；1：完结
        public static final String NEW_SECTION_TITLE2 = "newsectiontitle2";//最新章节title
        public static final String CLIP_PAGE = "clip_page";//切图信息
        public static final String UPDATE_TIME = "update_time";

        /**
         * Order after _id begins userid, cartoonid, sectionid, cartoonname, hadsaw and ends with
         * newsectiontitle2, sync_time, isSerialize, clip_page. Reading by index must follow this
         * order, not the order of the constants.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + CARTOON_ID + TYPE_INTEGER + SEPARATOR
                + SECTION_ID + TYPE_INTEGER + SEPARATOR
                + CARTOON_NAME + TYPE_TEXT + SEPARATOR
                + HAD_SAW + TYPE_TEXT + SEPARATOR
                + SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + NEW_SECTION + TYPE_TEXT + SEPARATOR
                + NEW_SECTION_ID + TYPE_INTEGER + SEPARATOR
                + NEW_SECTION_TITLE + TYPE_INTEGER + SEPARATOR
                + TIME + TYPE_TEXT + SEPARATOR
                + CARTOON_PIC + TYPE_TEXT + SEPARATOR
                + READ_SECTION_PAGE + TYPE_INTEGER + SEPARATOR
                + READ_SECTION_APP_PAGE + TYPE_INTEGER + SEPARATOR
                + NEW_SECTION_TITLE2 + TYPE_TEXT + SEPARATOR
                + SYNC_TIME + TYPE_INTEGER + SEPARATOR
                + IS_SERIALIZE + TYPE_INTEGER + SEPARATOR
                + CLIP_PAGE + TYPE_INTEGER +
                ")";
    }

    /**
     * 漫画历史读取数据库字段
     */
    public static abstract class HistoryTable implements BaseColumns {
        /**
         * Each row combines manga details, two groups of section columns (section* and
         * readsection*), page positions, sync and display flags, an author, a location string and
         * soman fields: 31 columns after _id.
         */
        public static final String TABLE_NAME = "history_table";
        public static final String USER_ID = "userid";//用户id
        public static final String MANGA_ID = "mangaid";//漫画id
        public static final String MANGA_NAME = "manganame";
        public static final String SOMAN_MANGA_ID = "somanMangaId";//manga id soman
        public static final String SOMAN_URL = "somanUrl";//具体地址
        public static final String SOMAN_SECTION_URL = "somanSectionUrl";//具体地址
        public static final String MANGA_COVER = "mangacover";//漫画封面
        public static final String SECTION_NAME = "sectionname";
        public static final String SECTION_TITLE = "sectiontitle";
        public static final String READ_SECTION = "readsection";//最新章节
        public static final String READ_SECTION_ID = "readsectionid";//最新章节id
        public static final String READ_SECTION_TITLE = "readsectiontitle";
        public static final String READ_SECTION_PAGE = "readsectionpage";
        public static final String READ_SECTION_APP_PAGE = "readsectionapppage";
        public static final String IS_NEWEST = "isnewest";//是否是最新章节 1是，0不是
        /**
         * Spelled isserialize here but isSerialize in CollectTable. SQLite treats both spellings
         * as the same identifier.
         */
        public static final String IS_SERIALIZE = "isserialize";//0：连载；1：完结
        public static final String MANGA_LAST_UPDATE_TIME = "mangaLastUpdateTime";//漫画最后一次更新时间，动漫圈排序规则用到
        /**
         * chapterType here and chaptertype in CollectTable name equivalent identifiers as far as
         * SQLite is concerned.
         */
        public static final String CHAPTER_TYPE = "chapterType";
        public static final String MANGA_HIDE_REASON = "mangaHideReason";//hide原因
        /**
         * Unlike CollectTable's sync_time, this column is named synctime. The two are different
         * identifiers, so SQL copied between the tables must use each class's own constant.
         */
        public static final String SYNC_TIME = "synctime";//哪个时段收藏的这个漫画的  0,1,2,......
        public static final String CLIP_PAGE = "clip_page";//切图信息
        public static final String IS_ADD = "isadd";//0：未同步,1：同步
        public static final String IS_CACHE = "iscache";//0：未缓存,1：缓存
        public static final String IS_SHOW_MOMENT = "isshowmoment";//是否显示动漫圈
        public static final String IS_OVER = "isover";
        public static final String MANGA_AUTHOR = "mangaauthor";//作者
        /**
         * The same column name, txtreadsectionlocation, is used in TxtHistoryTable and
         * SomanHistoryTable. It is TEXT in all three tables.
         */
        public static final String TXT_READ_SECTION_LOCATION = "txtreadsectionlocation";//读到的章节位置率
        public static final String HISTORY_TYPE = "historytype";
        public static final String MANGA_TYPE = "mangatype";//原创漫画，搜漫的爬虫漫画
        public static final String MANGA_IS_HAVE_OTHER_SOURCE = "mangaIsHaveOtherSource";//漫画是否拥有其他源，0-否，1-是
        public static final String IS_TOP = "is_top";

        /**
         * Begins (_id INTEGER PRIMARY KEY,userid INTEGER,mangaid INTEGER,manganame TEXT,mangacover
         * TEXT,... and ends with somanMangaId INTEGER,somanUrl TEXT,somanSectionUrl TEXT,is_top
         * INTEGER). is_top is last, so it has no SEPARATOR.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + MANGA_ID + TYPE_INTEGER + SEPARATOR
                + MANGA_NAME + TYPE_TEXT + SEPARATOR
                + MANGA_COVER + TYPE_TEXT + SEPARATOR
                + SECTION_NAME + TYPE_TEXT + SEPARATOR
                + SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + READ_SECTION + TYPE_TEXT + SEPARATOR
                + READ_SECTION_ID + TYPE_INTEGER + SEPARATOR
                + READ_SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + READ_SECTION_PAGE + TYPE_INTEGER + SEPARATOR
                + READ_SECTION_APP_PAGE + TYPE_INTEGER + SEPARATOR
                + IS_NEWEST + TYPE_INTEGER + SEPARATOR
                + IS_SERIALIZE + TYPE_INTEGER + SEPARATOR
                + MANGA_LAST_UPDATE_TIME + TYPE_INTEGER + SEPARATOR
                + CHAPTER_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_HIDE_REASON + TYPE_TEXT + SEPARATOR
                + SYNC_TIME + TYPE_INTEGER + SEPARATOR
                + CLIP_PAGE + TYPE_INTEGER + SEPARATOR
                + IS_ADD + TYPE_INTEGER + SEPARATOR
                + IS_CACHE + TYPE_INTEGER + SEPARATOR
                + IS_SHOW_MOMENT + TYPE_INTEGER + SEPARATOR
                + IS_OVER + TYPE_INTEGER + SEPARATOR
                + MANGA_AUTHOR + TYPE_TEXT + SEPARATOR
                + TXT_READ_SECTION_LOCATION + TYPE_TEXT + SEPARATOR
                + HISTORY_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_IS_HAVE_OTHER_SOURCE + TYPE_INTEGER + SEPARATOR
                + SOMAN_MANGA_ID + TYPE_INTEGER + SEPARATOR
                + SOMAN_URL + TYPE_TEXT + SEPARATOR
                + SOMAN_SECTION_URL + TYPE_TEXT + SEPARATOR
                + IS_TOP + TYPE_INTEGER +
                ")";
    }

    /**
     * The only table using TYPE_LONG. Progress, sizes and speed get NUMERIC affinity, while url,
     * native_url and download_path are TEXT. There is no user id column, so rows are not
     * partitioned by user.
     */
    public static abstract class M3u8VideoTable implements BaseColumns {
        public static final String TABLE_NAME = "m3u8_video_table";
        public static final String COMPLETE_PROGRESS = "complete_progress";
        public static final String TOTAL_SIZE = "total_size";
        public static final String DOWNLOAD_SIZE = "download_size";
        public static final String STATE = "state";
        public static final String SPEED = "speed";
        public static final String URL = "url";
        public static final String NATIVE_URL = "native_url";
        public static final String IS_SHOW = "is_show";
        public static final String DOWNLOAD_PATH = "download_path";

        /**
         * Here the closing parenthesis is concatenated on its own line after DOWNLOAD_PATH +
         * TYPE_TEXT, giving ...is_show INTEGER,download_path TEXT).
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + COMPLETE_PROGRESS + TYPE_LONG + SEPARATOR
                + TOTAL_SIZE + TYPE_LONG + SEPARATOR
                + DOWNLOAD_SIZE + TYPE_LONG + SEPARATOR
                + STATE + TYPE_INTEGER + SEPARATOR
                + SPEED + TYPE_LONG + SEPARATOR
                + URL + TYPE_TEXT + SEPARATOR
                + NATIVE_URL + TYPE_TEXT + SEPARATOR
                + IS_SHOW + TYPE_INTEGER + SEPARATOR
                + DOWNLOAD_PATH + TYPE_TEXT
                + ")";
    }

    /**
     * 漫画收藏数据库字段
     */
    public static abstract class TxtCollectTable implements BaseColumns {
        /**
         * Most column names carry a txt prefix, such as txtuserid and txtbookid. collecttype,
         * mangatype, mangaIsHaveOtherSource, is_top, isFav and the three soman columns keep
         * exactly the names used in CollectTable.
         */
        public static final String TABLE_NAME = "txtcollect_table";
        public static final String TXT_USER_ID = "txtuserid";//用户id
        public static final String TXT_BOOK_ID = "txtbookid";//漫画id
        public static final String TXT_BOOK_NAME = "txtbookname";//漫画名字
        public static final String SOMAN_MANGA_ID = "somanMangaId";
        public static final String SOMAN_URL = "somanUrl";//url
        public static final String SOMAN_SECTION_NAME = "somanSectionName";
        public static final String TXT_BOOK_PIC = "txtbookpic";//漫画封面pic
        public static final String TXT_SECTION = "txtsection";//最新一话
        public static final String TXT_SECTION_TITLE = "txtsectiontitle";//最新一话标题
        public static final String TXT_IS_NEWEST = "txtisnewest";//是否是最新章节 1是，0不是
        public static final String TXT_IS_SERIALIZE = "txtisSerialize";//0：连载；1：完结
        public static final String TXT_CHAPTER_TYPE = "txtchaptertype";//章节的类型  0-连载 1-读完
        public static final String TXT_SYNC_TIME = "txtsync_time";//哪个时段收藏的这个漫画的  0,1,2,......
        public static final String TXT_UPDATE_TIME = "txtupdate_time";//漫画最新更新的时间
        public static final String TXT_BOOK_HIDE_REASON = "txtbookhidereason";
        public static final String TXT_IS_COLLECT = "txtiscollect";//1:已收藏  -1未收藏
        public static final String TXT_IS_CACHE = "txtiscache";//是否是缓存的：0：不是缓存，1：是缓存
        public static final String TXT_IS_SHOW_MOMENT = "txtisshowmoment"; // 本地数据库是否可见（动漫圈）
        public static final String TXT_SORT_TIMESTAMP = "txtsortTimestamp";//大于redis的排序号，首页推荐列表和更多列表排序规则
        public static final String TXT_IS_OVER = "txtisover";
        public static final String COLLECT_TYPE = "collecttype";//收藏类型，是否是游客收藏
        public static final String MANGA_TYPE = "mangatype";//原创漫画，搜漫的爬虫漫画
        public static final String MANGA_IS_HAVE_OTHER_SOURCE = "mangaIsHaveOtherSource";//漫画是否拥有其他源，0-否，1-是
        public static final String IS_TOP = "is_top";
        public static final String IS_FAV = "isFav";

        /**
         * Same positional layout and types as CollectTable, with txt-prefixed names in the first
         * seventeen positions after _id. Code that maps cursor indexes can share index logic
         * between the two tables, but not name strings.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + TXT_USER_ID + TYPE_INTEGER + SEPARATOR
                + TXT_BOOK_ID + TYPE_INTEGER + SEPARATOR
                + TXT_BOOK_NAME + TYPE_TEXT + SEPARATOR
                + TXT_IS_NEWEST + TYPE_INTEGER + SEPARATOR
                + TXT_BOOK_PIC + TYPE_TEXT + SEPARATOR
                + TXT_SECTION + TYPE_TEXT + SEPARATOR
                + TXT_SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + TXT_IS_SERIALIZE + TYPE_INTEGER + SEPARATOR
                + TXT_CHAPTER_TYPE + TYPE_INTEGER + SEPARATOR
                + TXT_SYNC_TIME + TYPE_INTEGER + SEPARATOR
                + TXT_UPDATE_TIME + TYPE_INTEGER + SEPARATOR
                + TXT_BOOK_HIDE_REASON + TYPE_TEXT + SEPARATOR
                + TXT_IS_COLLECT + TYPE_INTEGER + SEPARATOR
                + TXT_IS_CACHE + TYPE_INTEGER + SEPARATOR
                + TXT_IS_SHOW_MOMENT + TYPE_INTEGER + SEPARATOR
                + TXT_SORT_TIMESTAMP + TYPE_INTEGER + SEPARATOR
                + TXT_IS_OVER + TYPE_INTEGER + SEPARATOR
                + COLLECT_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_IS_HAVE_OTHER_SOURCE + TYPE_INTEGER + SEPARATOR
                + SOMAN_MANGA_ID + TYPE_INTEGER + SEPARATOR
                + SOMAN_URL + TYPE_TEXT + SEPARATOR
                + SOMAN_SECTION_NAME + TYPE_TEXT + SEPARATOR
                + IS_TOP + TYPE_INTEGER + SEPARATOR
                + IS_FAV + TYPE_INTEGER +
                ")";
    }

    /**
     * 漫画历史读取数据库字段
     */
    public static abstract class TxtHistoryTable implements BaseColumns {
        /**
         * Matches HistoryTable column for column, in the same order and with the same types. Names
         * use a txt prefix for user, book, section and flag fields, while clip_page, historytype,
         * mangatype, mangaIsHaveOtherSource, is_top, the soman columns and txtreadsectionlocation
         * are spelled as in HistoryTable.
         */
        public static final String TABLE_NAME = "txthistory_table";
        public static final String TXT_USER_ID = "txtuserid";//用户id
        public static final String TXT_BOOK_ID = "txtbookid";//漫画id
        public static final String TXT_BOOK_NAME = "txtbookname";
        public static final String SOMAN_MANGA_ID = "somanMangaId";//somanaid
        public static final String SOMAN_URL = "somanUrl";
        public static final String SOMAN_SECTION_URL = "somanSectionUrl";
        public static final String TXT_BOOK_COVER = "txtbookcover";//漫画封面
        public static final String TXT_SECTION_NAME = "txtsectionname";
        public static final String TXT_SECTION_TITLE = "txtsectiontitle";
        public static final String TXT_READ_SECTION = "txtreadsection";//最新章节
        public static final String TXT_READ_SECTION_ID = "txtreadsectionid";//最新章节id
        public static final String TXT_READ_SECTION_TITLE = "txtreadsectiontitle";
        public static final String TXT_READ_SECTION_PAGE = "txtreadsectionpage";
        public static final String TXT_READ_SECTION_APP_PAGE = "txtreadsectionapppage";
        public static final String TXT_IS_NEWEST = "txtisnewest";//是否是最新章节 1是，0不是
        public static final String TXT_IS_SERIALIZE = "txtisserialize";//0：连载；1：完结
        public static final String TXT_BOOK_LAST_UPDATE_TIME = "txtbookLastUpdateTime";//漫画最后一次更新时间，动漫圈排序规则用到
        public static final String TXT_CHAPTER_TYPE = "txtchapterType";
        public static final String TXT_BOOK_HIDE_REASON = "txtbookHideReason";//hide原因
        public static final String TXT_SYNC_TIME = "txtsynctime";//哪个时段收藏的这个漫画的  0,1,2,......
        public static final String CLIP_PAGE = "clip_page";//切图信息
        public static final String TXT_IS_ADD = "txtisadd";//0：未同步,1：同步
        public static final String TXT_IS_CACHE = "txtiscache";//0：未缓存,1：缓存
        public static final String TXT_IS_SHOW_MOMENT = "txtisshowmoment";//是否显示动漫圈
        public static final String TXT_IS_OVER = "txtisover";
        public static final String TXT_BOOK_AUTHOR = "txtbookauthor";//作者
        public static final String TXT_READ_SECTION_LOCATION = "txtreadsectionlocation";//读到的章节位置率
        public static final String HISTORY_TYPE = "historytype";
        public static final String MANGA_TYPE = "mangatype";//原创漫画，搜漫的爬虫漫画
        public static final String MANGA_IS_HAVE_OTHER_SOURCE = "mangaIsHaveOtherSource";//漫画是否拥有其他源，0-否，1-是
        public static final String IS_TOP = "is_top";

        /**
         * Expands with 31 columns after _id, from txtuserid INTEGER through is_top INTEGER. The
         * final entry carries no SEPARATOR.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + TXT_USER_ID + TYPE_INTEGER + SEPARATOR
                + TXT_BOOK_ID + TYPE_INTEGER + SEPARATOR
                + TXT_BOOK_NAME + TYPE_TEXT + SEPARATOR
                + TXT_BOOK_COVER + TYPE_TEXT + SEPARATOR
                + TXT_SECTION_NAME + TYPE_TEXT + SEPARATOR
                + TXT_SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + TXT_READ_SECTION + TYPE_TEXT + SEPARATOR
                + TXT_READ_SECTION_ID + TYPE_INTEGER + SEPARATOR
                + TXT_READ_SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + TXT_READ_SECTION_PAGE + TYPE_INTEGER + SEPARATOR
                + TXT_READ_SECTION_APP_PAGE + TYPE_INTEGER + SEPARATOR
                + TXT_IS_NEWEST + TYPE_INTEGER + SEPARATOR
                + TXT_IS_SERIALIZE + TYPE_INTEGER + SEPARATOR
                + TXT_BOOK_LAST_UPDATE_TIME + TYPE_INTEGER + SEPARATOR
                + TXT_CHAPTER_TYPE + TYPE_INTEGER + SEPARATOR
                + TXT_BOOK_HIDE_REASON + TYPE_TEXT + SEPARATOR
                + TXT_SYNC_TIME + TYPE_INTEGER + SEPARATOR
                + CLIP_PAGE + TYPE_INTEGER + SEPARATOR
                + TXT_IS_ADD + TYPE_INTEGER + SEPARATOR
                + TXT_IS_CACHE + TYPE_INTEGER + SEPARATOR
                + TXT_IS_SHOW_MOMENT + TYPE_INTEGER + SEPARATOR
                + TXT_IS_OVER + TYPE_INTEGER + SEPARATOR
                + TXT_BOOK_AUTHOR + TYPE_TEXT + SEPARATOR
                + TXT_READ_SECTION_LOCATION + TYPE_TEXT + SEPARATOR
                + HISTORY_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_IS_HAVE_OTHER_SOURCE + TYPE_INTEGER + SEPARATOR
                + SOMAN_MANGA_ID + TYPE_INTEGER + SEPARATOR
                + SOMAN_URL + TYPE_TEXT + SEPARATOR
                + SOMAN_SECTION_URL + TYPE_TEXT + SEPARATOR
                + IS_TOP + TYPE_INTEGER +
                ")";
    }

    /**
     * Same columns and order as CollectTable, except mangaid is declared TEXT rather than INTEGER,
     * so it keeps string identifiers as given and compares them as text.
     */
    public static abstract class SomanCollectTable implements BaseColumns {
        public static final String TABLE_NAME = "soman_collect_table";
        public static final String USER_ID = "userid";//用户id
        public static final String MANGA_ID = "mangaid";//漫画id
        public static final String MANGA_NAME = "manganame";//漫画名字
        public static final String SOMAN_MANGA_ID = "somanMangaId";
        public static final String SOMAN_URL = "somanUrl";//url
        public static final String SOMAN_SECTION_NAME = "somanSectionName";
        public static final String MANGA_PIC = "mangapic";//漫画封面pic
        public static final String SECTION = "section";//最新一话
        public static final String SECTION_TITLE = "sectiontitle";//最新一话标题
        public static final String IS_NEWEST = "isnewest";//是否是最新章节 1是，0不是
        public static final String IS_SERIALIZE = "isSerialize";//0：连载；1：完结
        public static final String CHAPTER_TYPE = "chaptertype";//章节的类型  0-连载 1-读完
        public static final String SYNC_TIME = "sync_time";//哪个时段收藏的这个漫画的  0,1,2,......
        public static final String UPDATE_TIME = "update_time";//漫画最新更新的时间
        public static final String MANGA_HIDE_REASON = "mangahidereason";//隐藏的理由
        public static final String IS_COLLECT = "iscollect";//1:已收藏  -1未收藏
        public static final String IS_CACHE = "iscache";//是否是缓存的：0：不是缓存，1：是缓存
        public static final String IS_SHOW_MOMENT = "isshowmoment"; // 本地数据库是否可见（动漫圈）
        public static final String SORT_TIMESTAMP = "sortTimestamp";//大于redis的排序号，首页推荐列表和更多列表排序规则
        public static final String IS_OVER = "isover";
        public static final String COLLECT_TYPE = "collecttype";//收藏类型，是否是游客收藏
        public static final String MANGA_TYPE = "mangatype";//原创漫画，搜漫的爬虫漫画
        public static final String MANGA_IS_HAVE_OTHER_SOURCE = "mangaIsHaveOtherSource";//漫画是否拥有其他源，0-否，1-是
        public static final String IS_TOP = "is_top";
        public static final String IS_FAV = "isFav";

        /**
         * Under TEXT affinity, a mangaid inserted as the number 42 is stored as "42". WHERE
         * mangaid = 42 still matches, because SQLite applies the column's text affinity to the
         * literal before comparing.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + MANGA_ID + TYPE_TEXT + SEPARATOR
                + MANGA_NAME + TYPE_TEXT + SEPARATOR
                + IS_NEWEST + TYPE_INTEGER + SEPARATOR
                + MANGA_PIC + TYPE_TEXT + SEPARATOR
                + SECTION + TYPE_TEXT + SEPARATOR
                + SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + IS_SERIALIZE + TYPE_INTEGER + SEPARATOR
                + CHAPTER_TYPE + TYPE_INTEGER + SEPARATOR
                + SYNC_TIME + TYPE_INTEGER + SEPARATOR
                + UPDATE_TIME + TYPE_INTEGER + SEPARATOR
                + MANGA_HIDE_REASON + TYPE_TEXT + SEPARATOR
                + IS_COLLECT + TYPE_INTEGER + SEPARATOR
                + IS_CACHE + TYPE_INTEGER + SEPARATOR
                + IS_SHOW_MOMENT + TYPE_INTEGER + SEPARATOR
                + SORT_TIMESTAMP + TYPE_INTEGER + SEPARATOR
                + IS_OVER + TYPE_INTEGER + SEPARATOR
                + COLLECT_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_IS_HAVE_OTHER_SOURCE + TYPE_INTEGER + SEPARATOR
                + SOMAN_MANGA_ID + TYPE_INTEGER + SEPARATOR
                + SOMAN_URL + TYPE_TEXT + SEPARATOR
                + SOMAN_SECTION_NAME + TYPE_TEXT + SEPARATOR
                + IS_TOP + TYPE_INTEGER + SEPARATOR
                + IS_FAV + TYPE_INTEGER +
                ")";
    }

    /**
     * Same columns, order and types as HistoryTable, apart from mangaid, which is TEXT here.
     * Values are therefore stored and matched as strings.
     */
    public static abstract class SomanHistoryTable implements BaseColumns {
        public static final String TABLE_NAME = "soman_history_table";
        public static final String USER_ID = "userid";//用户id
        public static final String MANGA_ID = "mangaid";//漫画id
        public static final String MANGA_NAME = "manganame";
        public static final String SOMAN_MANGA_ID = "somanMangaId";//somanaid
        public static final String SOMAN_URL = "somanUrl";
        public static final String SOMAN_SECTION_URL = "somanSectionUrl";
        public static final String MANGA_COVER = "mangacover";//漫画封面
        public static final String SECTION_NAME = "sectionname";
        public static final String SECTION_TITLE = "sectiontitle";
        public static final String READ_SECTION = "readsection";//最新章节
        public static final String READ_SECTION_ID = "readsectionid";//最新章节id
        public static final String READ_SECTION_TITLE = "readsectiontitle";
        public static final String READ_SECTION_PAGE = "readsectionpage";
        public static final String READ_SECTION_APP_PAGE = "readsectionapppage";
        public static final String IS_NEWEST = "isnewest";//是否是最新章节 1是，0不是
        public static final String IS_SERIALIZE = "isserialize";//0：连载；1：完结
        public static final String MANGA_LAST_UPDATE_TIME = "mangaLastUpdateTime";//漫画最后一次更新时间，动漫圈排序规则用到
        public static final String CHAPTER_TYPE = "chapterType";
        public static final String MANGA_HIDE_REASON = "mangaHideReason";//hide原因
        public static final String SYNC_TIME = "synctime";//哪个时段收藏的这个漫画的  0,1,2,......
        public static final String CLIP_PAGE = "clip_page";//切图信息
        public static final String IS_ADD = "isadd";//0：未同步,1：同步
        public static final String IS_CACHE = "iscache";//0：未缓存,1：缓存
        public static final String IS_SHOW_MOMENT = "isshowmoment";//是否显示动漫圈
        public static final String IS_OVER = "isover";
        public static final String MANGA_AUTHOR = "mangaauthor";//作者
        /**
         * Its value equals HistoryTable.TXT_READ_SECTION_LOCATION, so either constant names the
         * txtreadsectionlocation column.
         */
        public static final String TXT_READ_SECTION_LOCation = "txtreadsectionlocation";//读到的章节位置率
        public static final String HISTORY_TYPE = "historytype";
        public static final String MANGA_TYPE = "mangatype";//原创漫画，搜漫的爬虫漫画
        public static final String MANGA_IS_HAVE_OTHER_SOURCE = "mangaIsHaveOtherSource";//漫画是否拥有其他源，0-否，1-是
        public static final String IS_TOP = "is_top";

        /**
         * Thirty-one columns follow _id, the second being mangaid TEXT. The final entry, is_top,
         * carries no SEPARATOR, so the statement ends ...somanSectionUrl TEXT,is_top INTEGER).
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY,"
                + USER_ID + TYPE_INTEGER + SEPARATOR
                + MANGA_ID + TYPE_TEXT + SEPARATOR
                + MANGA_NAME + TYPE_TEXT + SEPARATOR
                + MANGA_COVER + TYPE_TEXT + SEPARATOR
                + SECTION_NAME + TYPE_TEXT + SEPARATOR
                + SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + READ_SECTION + TYPE_TEXT + SEPARATOR
                + READ_SECTION_ID + TYPE_INTEGER + SEPARATOR
                + READ_SECTION_TITLE + TYPE_TEXT + SEPARATOR
                + READ_SECTION_PAGE + TYPE_INTEGER + SEPARATOR
                + READ_SECTION_APP_PAGE + TYPE_INTEGER + SEPARATOR
                + IS_NEWEST + TYPE_INTEGER + SEPARATOR
                + IS_SERIALIZE + TYPE_INTEGER + SEPARATOR
                + MANGA_LAST_UPDATE_TIME + TYPE_INTEGER + SEPARATOR
                + CHAPTER_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_HIDE_REASON + TYPE_TEXT + SEPARATOR
                + SYNC_TIME + TYPE_INTEGER + SEPARATOR
                + CLIP_PAGE + TYPE_INTEGER + SEPARATOR
                + IS_ADD + TYPE_INTEGER + SEPARATOR
                + IS_CACHE + TYPE_INTEGER + SEPARATOR
                + IS_SHOW_MOMENT + TYPE_INTEGER + SEPARATOR
                + IS_OVER + TYPE_INTEGER + SEPARATOR
                + MANGA_AUTHOR + TYPE_TEXT + SEPARATOR
                + TXT_READ_SECTION_LOCation + TYPE_TEXT + SEPARATOR
                + HISTORY_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_TYPE + TYPE_INTEGER + SEPARATOR
                + MANGA_IS_HAVE_OTHER_SOURCE + TYPE_INTEGER + SEPARATOR
                + SOMAN_MANGA_ID + TYPE_INTEGER + SEPARATOR
                + SOMAN_URL + TYPE_TEXT + SEPARATOR
                + SOMAN_SECTION_URL + TYPE_TEXT + SEPARATOR
                + IS_TOP + TYPE_INTEGER +
                ")";
    }
}
