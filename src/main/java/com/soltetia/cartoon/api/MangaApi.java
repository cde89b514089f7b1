/*
 * Builds and sends every HTTP call the app makes to its content, community, wallet, video and ad
 * back ends, from one static facade that cannot be instantiated from outside. Each public method
 * packs its arguments into a RequestParams body, often turning numbers into strings and dropping
 * sentinel or blank values, then passes it to a small private helper chosen per back end. The
 * helpers lead into two families: the execute family builds the Request with constructor argument
 * 0, and the send family uses argument 1 plus a post content type of 2 or 1. buildUrl turns a
 * HostType and a relative path into a full address from ApiEndpoints. Most paths then attach the
 * shared RequestHeaders and queue the request on the large, small or other executor pool, and
 * results arrive only through the supplied HttpCallback.
 */
package com.soltetia.cartoon.api;

import android.text.TextUtils;

import com.soltetia.cartoon.bean.GetHomeV2Bean;
import com.soltetia.cartoon.bean.PictureInfoBean;
import com.soltetia.cartoon.bean.RegisterUserBean;
import com.soltetia.cartoon.bean.SaveSomanReadQue;
import com.soltetia.cartoon.bean.ad.RewardAdLogsBean;
import com.soltetia.cartoon.bean.home.HomeUpdateBean;
import com.soltetia.cartoon.bean.request.ThumbSendBean;
import com.soltetia.cartoon.bean.user.VipPrivilegeBean;
import com.soltetia.cartoon.bean.video.BarrageSendBean;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.DesHexCipher;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.entity.CollectInfoEntity;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.xfad.DeviceInfo;
import com.soltetia.cartoon.api.endpoints.ApiEndpoints;
import com.soltetia.cartoon.api.endpoints.RequestHeaders;
import com.soltetia.cartoon.video.bean.VideoSettingsBean;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.util.FastJsonTools;
import com.brinotor.request.Request;
import com.brinotor.http.callback.HttpCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MangaApi {

    /**
     * The private constructor leaves only the static entry points; no instance state exists, so
     * every call is independent of every other call.
     */
    private MangaApi() {
    }

    /**
     * Asks for the ads of the "chapter" view of one manga through getAdsStrategyV2. A mangaId of
     * -1 drops the manga filter there. The returned Request is already queued on the small pool,
     * so callers only keep it to cancel or inspect it.
     */
    public static Request getChapterAd(int mangaId, HttpCallback callBackListener) {
        return getAdsStrategyV2("chapter", mangaId, callBackListener);
    }

    /**
     * Sends an empty body to gameApiUrl + "game/getGameCenter" through the execute family on the
     * CLUB host. The Request that requestClubHost returns is discarded, so callers of this method
     * cannot cancel it.
     */
    public static void getGameCenter(HttpCallback callBackListener) {
        requestClubHost("game/getGameCenter", new RequestParams(), callBackListener);
    }

    /**
     * Fetches the page data for one chapter through executeNew, so it runs on the small pool.
     * getSectionDownloadInfo sends the same five fields through the large pool. Example: mangaId
     * 12 and section 340 go out as the strings "12" and "340" to mangaApiUrl + "v1/manga/getRead".
     */
    public static Request getMangaRead(int mangaId, int mangaSectionId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("mangaSectionId", mangaSectionId + "");
        ajaxParams.put("netType", AppConfig.DEFAULT_INDEX + "");
        // getSectionDownloadInfo sends the same fixed imageQuality and loadreal values, so the two
        // requests stay alike apart from the path and the pool.
        ajaxParams.put("imageQuality", "2");
        ajaxParams.put("loadreal", "1");
        return executeNew(HostType.MANGA, "manga/getRead", ajaxParams, callBackListener);
    }

    /**
     * Same body as getMangaRead, but it goes through requestMangaHost, meaning executeDefault and
     * the large pool, and the path is manga/getSectionDownloadInfo on the v1 manga address.
     */
    public static Request getSectionDownloadInfo(int mangaId, int mangaSectionId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("mangaSectionId", mangaSectionId + "");
        ajaxParams.put("netType", AppConfig.DEFAULT_INDEX + "");
        ajaxParams.put("imageQuality", "2");
        ajaxParams.put("loadreal", "1");
        return requestMangaHost("manga/getSectionDownloadInfo", ajaxParams, callBackListener);
    }

    /**
     * The vendor number is sent as its decimal string. The request goes to mangaApiUrl +
     * "v1/public/getVendorAppId" through the execute family.
     */
    public static Request getVendorAppId(int vendor, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("vendor", vendor + "");
        return requestMangaHost("public/getVendorAppId", ajaxParams, callBackListener);
    }

    /**
     * Send-family helper for the MANGA host. It builds the Request with constructor argument 1 and
     * post content type 2, then attaches the shared headers and queues it on the large pool.
     * requestMangaHost reaches the same v1 address through the execute family, which uses
     * constructor argument 0 and sets no content type.
     */
    private static Request requestMangaApi(String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.MANGA, relativeUrl, params, callBackListener);
    }

    /**
     * start and limit are offset paging values, sent as strings. For example, start 20 and limit
     * 10 ask for the third page of ten. category is put exactly as given, including null.
     */
    public static void searchManga(String category, int sort, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("category", category);
        ajaxParams.put("sort", sort + "");
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        requestMangaHost("manga/search", ajaxParams, callBackListener);
    }

    public static Request getClubPostCommentDetailAd(String clubId, HttpCallback callBackListener) {
        return getClubAds("clubpostcommentdetail", clubId, callBackListener);
    }

    public static void getMyGames(HttpCallback callBackListener) {
        requestClubHost("recommend/myGame", new RequestParams(), callBackListener);
    }

    /**
     * Sends an empty body to the v2 manga address through the execute family. The returned Request
     * is dropped.
     */
    public static void getRewardRank(HttpCallback callBackListener) {
        requestMangaV2Host("manga/getRewardRank", new RequestParams(), callBackListener);
    }

    /**
     * mangaId and the session user id are put as objects rather than turned into strings first.
     * The call goes to the sub-account host through sendRequest, so it uses constructor argument 1
     * and content type 2.
     */
    public static void getMangaRewardRanking(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("mangaId", mangaId);
        ajaxParams.putObject("userId", UserSession.getUserIdFromSession());
        sendRequest(HostType.SUB_ACCOUNT, "reward/manga/ranking", ajaxParams, callBackListener);
    }

    /**
     * 漫画详情页的打赏设置(道具列表、是否有效)
     */
    public static void getDetailRewardSettings(int mangaId, HttpCallback callBackListener) {
        // Uses the same reward/manga/settings path as getMangaSettings, but only mangaId is put;
        // the session user id is not added here.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("mangaId", mangaId);
        sendRequest(HostType.SUB_ACCOUNT, "reward/manga/settings", ajaxParams, callBackListener);
    }

    /**
     * Sends an empty body to the v1 manga address; any session detail reaches the server only
     * through the headers that attachHeaders adds.
     */
    public static void getVerificationCode(HttpCallback callBackListener) {
        requestMangaHost("user/getVerificationCode", new RequestParams(), callBackListener);
    }

    /**
     * Sends to the fixed test address, whose path buildUrl always ends with "v2/", through the
     * send family, whatever endpoints are configured.
     */
    private static Request requestTestApi(String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.TEST, relativeUrl, params, callBackListener);
    }

    /**
     * Optional filters are sent only when they differ from their sentinels. authorId must be above
     * 0, ruleId must not be -1 and videoId must not be 0. Example: authorId 0 with authorType 3
     * sends neither field, while authorId 7 with authorType 3 sends both. userId, pageIndex and
     * pageSize are always present, and the request goes to the video host.
     */
    public static Request searchVideoByCondition(long authorId, int authorType, int pageIndex, int pageSize,
                                                 int videoId, int ruleId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("userId", UserSession.getUserIdFromSession());
        ajaxParams.putObject("pageIndex", pageIndex);
        ajaxParams.putObject("pageSize", pageSize);
        if (authorId > 0)
            ajaxParams.putObject("authorId", authorId);
        // authorType depends on authorId. Without a positive authorId it is never sent, even when
        // it is not -1.
        if (authorId > 0 && authorType != -1)
            ajaxParams.putObject("authorType", authorType);
        if (ruleId != -1)
            ajaxParams.putObject("ruleId", ruleId);
        if (videoId != 0)
            ajaxParams.putObject("videoId", videoId);
        return MangaApi.requestJava("video/searchByCondition", ajaxParams, callBackListener);
    }

    /**
     * Asks the sub-account host for barrage rewards of one manga. Only newer entries are requested
     * when a start time was stored earlier under a per-manga preference key.
     */
    public static void getBarrageRewards(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("mangaId", mangaId);
        // Example: mangaId 42 gives the key "barrage_time_42". The value is read from
        // PreferenceFacade, and this method never writes it.
        String key = String.format("barrage_time_%d", Integer.valueOf(mangaId));
        long l = PreferenceFacade.getLong(key);
        // A stored value of zero or less sends no startTimestamp, so the server receives only
        // mangaId.
        if (l > 0) {
            ajaxParams.putObject("startTimestamp", l);
        }
        sendRequest(HostType.SUB_ACCOUNT, "reward/barrage", ajaxParams, callBackListener);
    }

    /**
     * Every argument is turned into a string with + "" before it is put. For example, maxSort 3.5f
     * becomes "3.5", and a null content becomes the text null. The request goes to the v1 manga
     * address through requestMangaApi, which is the send family.
     */
    public static Request sendBarrage(int mangaId, int sectionId, int fontSize, int color, int location, float maxSort, int page, int appPage, int showTimes, String content, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("mangaId", mangaId + "");
        ajaxParams.putObject("sectionId", sectionId + "");
        ajaxParams.putObject("fontSize", fontSize + "");
        ajaxParams.putObject("color", color + "");
        ajaxParams.putObject("location", location + "");
        ajaxParams.putObject("maxSort", maxSort + "");
        ajaxParams.putObject("page", page + "");
        ajaxParams.putObject("appPage", appPage + "");
        ajaxParams.putObject("showTimes", showTimes + "");
        ajaxParams.putObject("content", content + "");
        return MangaApi.requestMangaApi("manga/sendBarrage", ajaxParams, callBackListener);
    }

    public static Request getClubPostDetailAd(String clubId, HttpCallback callBackListener) {
        return getClubAds("clubpostdetail", clubId, callBackListener);
    }

    /**
     * giftId is put as given and userId as its decimal string. The request goes to the CLUB host
     * through the execute family.
     */
    public static void getGiftKey(String id, int userId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("giftId", id);
        ajaxParams.put("userId", userId + "");
        requestClubHost("game/GetGiftKey", ajaxParams, callBackListener);
    }

    /**
     * The manga id goes under the key "mid". author is left out when it is null or empty, because
     * TextUtils.isEmpty covers both. The request goes to the v3 manga address.
     */
    public static void getMangasByAuthor(int mangaId, String author, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mid", mangaId + "");
        if (!TextUtils.isEmpty(author)) {
            ajaxParams.put("author", author);
        }
        ajaxParams.put("limit", limit + "");
        requestMangaV3Host("manga/getMangasByAuthor", ajaxParams, callBackListener);
    }

    /**
     * The whole list is put as one object under somanReadhistoryInfo, and RequestParams serializes
     * it. The request goes to the v3 manga address through the send family.
     */
    public static Request saveSomanReadHistory(ArrayList<SaveSomanReadQue> beans, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("somanReadhistoryInfo", beans);
        return requestMangaV3Api("user/saveSomanReadhistory", ajaxParams, callBackListener);
    }

    /**
     * Only the telephone is encrypted with DesHexCipher. The area code, provider, code and app key
     * go out as plain values to mangaApiUrl + "v1/user/verificationPhoneCode".
     */
    public static void verifyPhoneCode(String areaCode, String telephone, int smsProvider, String verificationCode,
                                       String appKey, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("areaCode", areaCode);
        // If encryption throws, the stack trace is printed and the request is still sent without a
        // telephone field.
        try {
            ajaxParams.put("telephone", DesHexCipher.encrypt(telephone, "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ajaxParams.put("smsProvider", smsProvider + "");
        ajaxParams.put("verificationCode", verificationCode);
        ajaxParams.put("appKey", appKey);
        requestMangaHost("user/verificationPhoneCode", ajaxParams, callBackListener);
    }

    /**
     * Send-family helper for the v2 manga address. It gives the same result as requestBookV2, with
     * constructor argument 1, content type 2 and the large pool.
     */
    private static Request requestMangaV2(String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.MANGA_V2, relativeUrl, params, callBackListener);
    }

    /**
     * channelType is sent as a string, while the int array of category ids is put as an object for
     * RequestParams to serialize. The request goes to v3 book/setLike.
     */
    public static Request setBookLike(int channelType, int[] categoryIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("channelType", channelType + "");
        ajaxParams.putObject("categoryIds", categoryIds);
        return requestMangaV3Api("book/setLike", ajaxParams, callBackListener);
    }

    public static Request getClubPostListAd(String clubId, HttpCallback callBackListener) {
        return getClubAds("clubpostlist", clubId, callBackListener);
    }

    public static void getGiftRecord(int start, int limit, int userId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("userId", userId + "");
        requestClubHost("game/GetGiftRecord", ajaxParams, callBackListener);
    }

    /**
     * A limit of 0 is treated as "not given" and left out of the body, so the server's own page
     * size applies. start is always sent.
     */
    public static void searchBooks(String keywords, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("keywords", keywords);
        ajaxParams.put("start", start + "");
        if (limit != 0) {
            ajaxParams.put("limit", limit + "");
        }
        requestMangaV2Host("book/getSearchBook", ajaxParams, callBackListener);
    }

    /**
     * The telephone is encrypted before sending. If encryption fails, the stack is printed and the
     * request still goes with only areaCode.
     */
    public static void verifyPhoneRegister(String areaCode, String telephone, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("areaCode", areaCode);
        try {
            ajaxParams.put("telephone", DesHexCipher.encrypt(telephone, "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestMangaHost("user/verifyPhoneRegister", ajaxParams, callBackListener);
    }

    /**
     * Send-family helper for the v3 manga address, using constructor argument 1, content type 2
     * and the large pool.
     */
    private static Request requestMangaV3Api(String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.MANGA_V3, relativeUrl, params, callBackListener);
    }

    /**
     * The boolean is put as an object, not as a string. The request goes to the sub-account sign
     * path through sendRequest.
     */
    public static void setSignRemind(boolean enableRemind, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("enableRemind", enableRemind);
        MangaApi.sendRequest(HostType.SUB_ACCOUNT, "sign/v1/sign/setSignRemind", ajaxParams, callBackListener);
    }

    public static Request getComicAd(int mangaId, HttpCallback callBackListener) {
        return getAdsStrategyV2("comic", mangaId, callBackListener);
    }

    public static void getGameHome(String id, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("gameId", id);
        requestClubHost("game/getGameHome", ajaxParams, callBackListener);
    }

    /**
     * Uses executeNew, so this message check runs on the small pool rather than the large pool
     * used by most v1 reads.
     */
    public static void getMessage(String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("version", version);
        executeNew(HostType.MANGA, "user/getMessage", ajaxParams, callBackListener);
    }

    /**
     * Unlike searchBooks, this version always sends limit, even when it is 0, and targets the v3
     * address with a different parameter order.
     */
    public static Request searchBooksV3(int start, int limit, String keywords, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("keywords", keywords);
        return requestMangaV3Host("book/getSearchBook", ajaxParams, callBackListener);
    }

    /**
     * Reads the VIP center through the execute family on the sub-account host. signNow and other
     * writes on the same host use the send family instead.
     */
    public static void getVipCenter(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        executeDefault(HostType.SUB_ACCOUNT, "vip/v2/vip/getVipCenter", ajaxParams, callBackListener);
    }

    /**
     * With HostType.NONE, buildUrl returns relativeUrl unchanged, so callers must pass a complete
     * address. The request is still built by the send family and gets the shared headers.
     */
    public static Request requestRaw(String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.NONE, relativeUrl, params, callBackListener);
    }

    /**
     * bookId and setType are put as given. The request goes to v3 book/setTopBook through the send
     * family.
     */
    public static Request setTopBook(String bookId, String setType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("bookId", bookId);
        ajaxParams.putObject("setType", setType);
        return requestMangaV3Api("book/setTopBook", ajaxParams, callBackListener);
    }

    /**
     * Asks for the "hotpost" view ads without any manga or club id, on the small pool.
     */
    public static Request getHotPostAd(HttpCallback callBackListener) {
        return getAdsByView("hotpost", callBackListener);
    }

    public static void getGiftActivity(int activityType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("activityType", activityType + "");
        requestMangaHost("public/getGiftActivity", ajaxParams, callBackListener);
    }

    public static void getMessagesTotal(HttpCallback callBackListener) {
        requestClubHost("notification/getMessagesTotal", new RequestParams(), callBackListener);
    }

    /**
     * Works like searchBooks, but on the v1 manga search path. A limit of 0 is omitted.
     */
    public static void searchMangas(String keywords, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("keywords", keywords);
        ajaxParams.put("start", start + "");
        if (limit != 0) {
            ajaxParams.put("limit", limit + "");
        }
        requestMangaHost("search/getSearchManga", ajaxParams, callBackListener);
    }

    /**
     * The offset paging values start and limit are sent as strings to v1 manga/getVipManga. The
     * Request is returned so the caller can keep it.
     */
    public static Request getVipManga(int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        return requestMangaHost("manga/getVipManga", ajaxParams, callBackListener);
    }

    /**
     * Send-family helper that uses content type 2 like sendRequest, but queues on the small pool
     * through executeNewRequest.
     */
    private static Request sendNewExecuteRequest(HostType hostType, String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return executeWithTypeDefault(ExecuteMode.NEW_EXECUTE, hostType, relativeUrl, params, callBackListener);
    }

    /**
     * Sends an empty body to the sub-account sign path through sendRequest. The user is identified
     * only through the shared headers.
     */
    public static void signNow(HttpCallback callBackListener) {
        sendRequest(HostType.SUB_ACCOUNT, "sign/v1/sign/signNow", new RequestParams(), callBackListener);
    }

    public static Request getSearchAd(HttpCallback callBackListener) {
        return getAdsByView("search", callBackListener);
    }

    public static void getGiftCenter(int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        requestClubHost("game/getGiftCenter", ajaxParams, callBackListener);
    }

    /**
     * lastTime and lastIds together form a cursor for the next page, and both are put as given.
     * The request goes to the CLUB host.
     */
    public static void getMoments(int userId, String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("userId", userId + "");
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("user/getMoments", ajaxParams, callBackListener);
    }

    public static void getSearchMangaUrl(String keywords, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("keywords", keywords);
        requestMangaHost("search/getSearchMangaUrl", ajaxParams, callBackListener);
    }

    /**
     * start is a String here, not an int, so the caller passes the server's own cursor value
     * through unchanged.
     */
    public static void getVipOpenHistory(String start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start);
        ajaxParams.put("limit", limit + "");
        executeDefault(HostType.SUB_ACCOUNT, "vip/v1/vip/getVipOpenHistory", ajaxParams, callBackListener);
    }

    /**
     * Send-family helper for the manga address with no version segment: buildUrl joins mangaApiUrl
     * and relativeUrl directly.
     */
    private static Request requestNoV1Api(String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.NO_V1, relativeUrl, params, callBackListener);
    }

    public static void getSystemMessages(String data, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastTime", data);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("notification/systemMessages", ajaxParams, callBackListener);
    }

    /**
     * The task id is put as an object. The request goes to the sub-account welfare path through
     * the send family.
     */
    public static void getApplicationTaskDetail(String id, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("id", id);
        sendRequest(HostType.SUB_ACCOUNT, "welfare/v1/welfare/getApplicationTaskDetail", ajaxParams, callBackListener);
    }

    /**
     * start stays a caller-supplied string cursor; limit and dataType are turned into strings. The
     * request goes to the sub-account wallet through the execute family.
     */
    public static void getGiftCoins(String start, int limit, int dataType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start);
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("dataType", dataType + "");
        executeDefault(HostType.SUB_ACCOUNT, "wallet/v1/wallet/getGiftCoins", ajaxParams, callBackListener);
    }

    public static void getMomentsOfFollowing(String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("my/getMomentsOfFollowing", ajaxParams, callBackListener);
    }

    public static void searchClubUser(String clubId, String prefix, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("clubId", clubId);
        ajaxParams.put("prefix", prefix);
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        requestClubHost("discover/searchClubUser", ajaxParams, callBackListener);
    }

    public static void getVipOpenPayInfo(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        executeDefault(HostType.SUB_ACCOUNT, "vip/v3/vip/getVipOpenPayInfo", ajaxParams, callBackListener);
    }

    /**
     * Gives the same routing as requestMangaV2: both send to mangaApiUrl + "v2/". The book-named
     * and manga-named helpers differ only in name.
     */
    private static Request requestBookV2(String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.MANGA_V2, relativeUrl, params, callBackListener);
    }

    public static void getSystemMessages2(String data, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastTime", data);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("notification/getSystemMessages2", ajaxParams, callBackListener);
    }

    /**
     * Sends an empty body to v3 book/getAttention and returns the queued Request.
     */
    public static Request getBookAttention(HttpCallback callBackListener) {
        return requestMangaV3Host("book/getAttention", new RequestParams(), callBackListener);
    }

    public static void getGiftDetails(String id, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("giftId", id);
        requestClubHost("game/getGiftDetails", ajaxParams, callBackListener);
    }

    public static void getMoreChapterNeedCost(int mangaId, int chapterId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("chapterId", chapterId + "");
        requestMangaHost("manga/getMoreChapterNeedCost", ajaxParams, callBackListener);
    }

    public static Request getSectionBookList(int sectionId, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("sectionId", sectionId + "");
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        return requestMangaV2Host("book/getSectionBookList", ajaxParams, callBackListener);
    }

    /**
     * The callback is typed to VipPrivilegeBean, but the request is built exactly like the other
     * execute-family sub-account reads.
     */
    public static void getVipPrivilege(HttpCallback<VipPrivilegeBean> callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        executeDefault(HostType.SUB_ACCOUNT, "vip/v3/vip/getVipPrivilege", ajaxParams, callBackListener);
    }

    /**
     * Send-family helper that uses content type 2 and the XF_CONSUME path. Shared headers are
     * added only when the URL passes the check in executeXfRequest.
     */
    private static Request sendXfConsumeRequest(HostType hostType, String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return executeWithTypeDefault(ExecuteMode.XF_CONSUME, hostType, relativeUrl, params, callBackListener);
    }

    /**
     * The code is encrypted before sending. If encryption fails, the callback gets
     * onCustomException with "AppCodeException" and the exception message, and no request is made.
     */
    public static void completeTask(String code, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        try {
            ajaxParams.putObject("code", DesHexCipher.encrypt(code, "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            callBackListener.onCustomException("AppCodeException", e.getMessage());
            return;
        }
        sendRequest(HostType.SUB_ACCOUNT, "welfare/v1/welfare/taskCompleted", ajaxParams, callBackListener);
    }

    /**
     * The timestamp string is put after + "", so a null value becomes the text null. The request
     * goes to v2 audit/getAuditedComments through the send family.
     */
    public static void getAuditedComments(String maxAuditUtcTimestamp, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("maxAuditUtcTimestamp", maxAuditUtcTimestamp + "");
        requestMangaV2("audit/getAuditedComments", ajaxParams, callBackListener);
    }

    public static void getGiftsGame(int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        requestClubHost("game/GetGiftsGame", ajaxParams, callBackListener);
    }

    /**
     * The caller builds the whole body, and this method only picks v1
     * manga/getMoreDownChapterNeedCost and the send family.
     */
    public static Request getMoreDownChapterNeedCost(RequestParams ajaxParams, HttpCallback callBackListener) {
        return requestMangaApi("manga/getMoreDownChapterNeedCost", ajaxParams, callBackListener);
    }

    public static Request getSectionBookListV3(int sectionId, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("sectionId", sectionId + "");
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        return requestMangaV3Host("book/getSectionBookList", ajaxParams, callBackListener);
    }

    public static Request getVipRewardMessage(String orderId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("orderId", orderId);
        return executeDefault(HostType.SUB_ACCOUNT, "vip/v2/vip/getVipRewardMessage", ajaxParams, callBackListener);
    }

    /**
     * Uses requestClub2, which is the send family on the CLUB host, rather than requestClubHost.
     * Club writes in this class generally go that way, while club reads use the execute family.
     */
    public static void joinClub(String clubId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("clubId", clubId);
        requestClub2("club/joinClub", ajaxParams, callBackListener);
    }

    /**
     * chapterId is a long and is sent as a string, so ids above the int range pass through intact.
     * The request goes to v2 book/chapterComment.
     */
    public static void postBookChapterComment(long chapterId, String userName, String commentContent, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("chapterId", chapterId + "");
        ajaxParams.putObject("userName", userName);
        ajaxParams.putObject("commentContent", commentContent);
        requestBookV2("book/chapterComment", ajaxParams, callBackListener);
    }

    /**
     * Paging and version go to v2 user/getAutoPayedWorks. version is put as given, including null.
     */
    public static void getAutoPayedWorks(int start, String version, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("version", version);
        requestMangaV2Host("user/getAutoPayedWorks", ajaxParams, callBackListener);
    }

    public static void getGlobalConfig(HttpCallback callBackListener) {
        requestMangaHost("public/getGlobalConfig", new RequestParams(), callBackListener);
    }

    /**
     * Targets ad/getMultiAdsStrategy on the v2 address, which differs from the public/ path used
     * by getAdsStrategyV2. mangaId and clubId are left out when they are blank according to
     * StringUtils.isBlank.
     */
    public static Request getMultiAdsStrategy(String viewName, String mangaId, String clubId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("viewName", viewName);
        if (!StringUtils.isBlank(mangaId)) {
            ajaxParams.put("mangaId", mangaId);
        }
        if (!StringUtils.isBlank(clubId)) {
            ajaxParams.put("clubId", clubId);
        }
        return requestMangaV2Host("ad/getMultiAdsStrategy", ajaxParams, callBackListener);
    }

    /**
     * The manga id is sent as a string to v1 manga/getWatcher through the execute family.
     */
    public static void getWatcher(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        requestMangaHost("manga/getWatcher", ajaxParams, callBackListener);
    }

    /**
     * The Long array of chapter ids is put as an object, and bookId is put as a string. The
     * request goes to v2 book/purchaseChapter through the send family.
     */
    public static void purchaseBookChapter(int bookId, Long[] chapterIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("chapterIds", chapterIds);
        ajaxParams.putObject("bookId", bookId + "");
        requestBookV2("book/purchaseChapter", ajaxParams, callBackListener);
    }

    /**
     * Reads the wallet balance with an empty body through the execute family on the sub-account
     * host.
     */
    public static Request getBalance(HttpCallback callBackListener) {
        return executeDefault(HostType.SUB_ACCOUNT, "wallet/v1/wallet/getBalance", new RequestParams(), callBackListener);
    }

    /**
     * isPromote is always "1" here and in getHomeTheme. version is put as given.
     */
    public static Request getHome(String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("isPromote", "1");
        ajaxParams.put("version", version);
        return requestMangaHost("public/getHome", ajaxParams, callBackListener);
    }

    public static void getMyComments(String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("my/getComments", ajaxParams, callBackListener);
    }

    public static Request getSectionMangaList(int sectionId, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("sectionId", sectionId + "");
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        return requestMangaV2Host("manga/getSectionMangaList", ajaxParams, callBackListener);
    }

    public static void getWelfareActivities(int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        requestMangaV2Host("public/getWelfareActivitys", ajaxParams, callBackListener);
    }

    /**
     * Each profile field is put only when it is not null, so a caller can update just the fields
     * it passes. An empty string is not null and is still sent. The interest id array goes as one
     * object.
     */
    public static void modifyUserInfo(String headimageUrl, String nickname, String sex, String job, String birthday,
                                      String personalStatus, int[] interestserId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        if (headimageUrl != null) {
            ajaxParams.putObject("headimageUrl", headimageUrl);
        }
        if (nickname != null) {
            ajaxParams.putObject("nickname", nickname);
        }
        if (sex != null) {
            ajaxParams.putObject("sex", sex);
        }
        if (job != null) {
            ajaxParams.putObject("job", job);
        }
        if (birthday != null) {
            ajaxParams.putObject("birthday", birthday);
        }
        if (personalStatus != null) {
            ajaxParams.putObject("personalStatus", personalStatus);
        }
        if (interestserId != null) {
            ajaxParams.putObject("interestserId", interestserId);
        }
        requestMangaApi("user/modifyUserInfo", ajaxParams, callBackListener);
    }

    public static void purchaseWholeBookChapter(int bookId, int useReadingCouponType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("bookId", bookId + "");
        requestBookV2("book/purchaseWholeChapter", ajaxParams, callBackListener);
    }

    /**
     * Like getBalance, but on the v2 wallet path for the balance that includes coupons.
     */
    public static Request getBalanceIncludeCoupon(HttpCallback callBackListener) {
        return executeDefault(HostType.SUB_ACCOUNT, "wallet/v2/wallet/appGetBalanceIncludeCoupon", new RequestParams(),
                callBackListener);
    }

    /**
     * Only the type is sent. The path is public/getHome on v3, while getHome uses the same path on
     * v1 with other parameters.
     */
    public static void getHomeV3(int type, HttpCallback<GetHomeV2Bean> callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("type", type + "");
        requestMangaV3Host("public/getHome", ajaxParams, callBackListener);
    }

    public static void getMyFollowers(String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("my/getFollowers", ajaxParams, callBackListener);
    }

    /**
     * The manga id is sent as a string to v1 manga/getSections through the execute family.
     */
    public static void getMangaSections(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        requestMangaHost("manga/getSections", ajaxParams, callBackListener);
    }

    public static void getWelfareCenter(HttpCallback callBackListener) {
        requestMangaV2Host("public/getWelfareCenter", new RequestParams(), callBackListener);
    }

    /**
     * All eight fields are put inside one try block. If either telephone encryption throws, the
     * fields after it are not put, the error is logged, and the request is still sent to v1
     * user/modifyBindPhone.
     */
    public static void modifyBindPhone(String areaCode, String telephone, int smsProvider, String verificationCode, String appKey,
                                       String oldAreaCode, String oldTelephone, String key, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        try {
            ajaxParams.putObject("appKey", appKey);
            ajaxParams.putObject("areaCode", areaCode);
            ajaxParams.putObject("smsProvider", smsProvider + "");
            ajaxParams.putObject("telephone", DesHexCipher.encrypt(telephone, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("verificationCode", verificationCode);
            ajaxParams.putObject("oldAreaCode", oldAreaCode);
            ajaxParams.putObject("oldTelephone", DesHexCipher.encrypt(oldTelephone, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("key", key);
        } catch (Exception e) {
            AppLogger.errorException(e);
        }
        requestMangaApi("user/modifyBindPhone", ajaxParams, callBackListener);
    }

    /**
     * The book id is sent as a string to v3 book/recommend.
     */
    public static void recommendBooks(int bookId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("bookId", bookId + "");
        requestMangaV3Host("book/recommend", ajaxParams, callBackListener);
    }

    /**
     * mangaId and sectionId are sent as strings to v1 manga/getBarrage. The returned Request lets
     * the reader cancel a load still in flight.
     */
    public static Request getBarrage(int mangaId, int sectionId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("sectionId", sectionId + "");
        return requestMangaHost("manga/getBarrage", ajaxParams, callBackListener);
    }

    //小说走 book/ 前缀，漫画走 manga/ 前缀
    public static void getPagedList(boolean isNovel, String relativeUrl, int start, int limit, HttpCallback callBackListener) {
        // Novels also switch host version. For example, isNovel true with relativeUrl "getRank"
        // reaches mangaApiUrl + "v2/book/getRank", while false reaches mangaApiUrl +
        // "v1/manga/getRank".
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        if (isNovel) {
            requestBookV2Host("book/" + relativeUrl, ajaxParams, callBackListener);
            return;
        }
        requestMangaHost("manga/" + relativeUrl, ajaxParams, callBackListener);
    }

    public static void getMyFollowing(String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("my/getFollowing", ajaxParams, callBackListener);
    }

    /**
     * The telephone is encrypted, and on failure the request still goes with only areaCode. The
     * path is usercenter/sendPhoneCode on v1.
     */
    public static void sendUserCenterPhoneCode(String areaCode, String telephone, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("areaCode", areaCode);
        try {
            ajaxParams.put("telephone", DesHexCipher.encrypt(telephone, "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestMangaHost("usercenter/sendPhoneCode", ajaxParams, callBackListener);
    }

    public static void getWelfareTodayGifts(HttpCallback callBackListener) {
        requestMangaV2Host("public/getWelfareTodayGifts", new RequestParams(), callBackListener);
    }

    /**
     * The picture list is put as one object for RequestParams to serialize, and mangaId is put as
     * a string. Posting uses the send family on the CLUB host.
     */
    public static Request newPost(int mangaId, String clubId, String content, List<PictureInfoBean> pictures,
                                  HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("mangaId", mangaId + "");
        ajaxParams.putObject("clubId", clubId);
        ajaxParams.putObject("content", content);
        ajaxParams.putObject("pictures", pictures);
        return requestClub2("post/newPost", ajaxParams, callBackListener);
    }

    public static void getBookWholeChapterStatus(int bookId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("bookId", bookId + "");
        requestBookV2("book/getWholeChapterStatus", ajaxParams, callBackListener);
    }

    /**
     * A mangaId of -1 is the "none" sentinel and leaves the field out. Any other value, including
     * 0, is sent. The request goes to public/getMultiAdsStrategy on v1 through executeNew, so it
     * runs on the small pool.
     */
    public static Request getAdsStrategyV2(String viewName, int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("viewName", viewName);
        if (mangaId != -1) {
            ajaxParams.put("mangaId", mangaId + "");
        }
        return executeNew(HostType.MANGA, "public/getMultiAdsStrategy", ajaxParams, callBackListener);
    }

    public static void getHomeTheme(int themeId, String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("themeId", themeId + "");
        ajaxParams.put("isPromote", "1");
        ajaxParams.put("version", version);
        requestMangaHost("public/getHomeTheme", ajaxParams, callBackListener);
    }

    public static void getLikes(String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("my/getLikes", ajaxParams, callBackListener);
    }

    /**
     * Both the telephone and the app key are encrypted inside the same try block. If the first
     * fails, neither is put, and the code request is sent with only areaCode.
     */
    public static void sendLoginPhoneCode(String areaCode, String telephone, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("areaCode", areaCode);
        try {
            ajaxParams.putObject("telephone", DesHexCipher.encrypt(telephone, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("appKey", DesHexCipher.encrypt("YOUR_APP_KEY", "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(HostType.MANGA, "user/sendPhoneCode", ajaxParams, callBackListener);
    }

    /**
     * postId and limit go to the CLUB host through the execute family, and the Request is returned
     * for cancelling.
     */
    public static Request getHotRepliesByPost(String postId, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("postId", postId);
        ajaxParams.put("limit", limit + "");
        return requestClubHost("post/getHotRepliesByPost", ajaxParams, callBackListener);
    }

    /**
     * The caller builds the whole body. The path v2/owntrade is appended directly to payApiUrl.
     */
    public static Request getOwnTrade(RequestParams ajaxParams, HttpCallback callBackListener) {
        return MangaApi.sendRequest(HostType.PAY, "v2/owntrade", ajaxParams, callBackListener);
    }

    @Deprecated
    public static void clearMyPosts(int userId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("userId", userId + "");
        requestClubHost("user/unMyPosts", ajaxParams, callBackListener);
    }

    /**
     * 根据页面获取广告配置信息
     */
    public static Request getAdsByView(String viewName, HttpCallback callBackListener) {
        // Sends only viewName, never a manga or club id, to the same v1 strategy path as
        // getAdsStrategyV2 on the small pool.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("viewName", viewName);
        return executeNew(HostType.MANGA, "public/getMultiAdsStrategy", ajaxParams, callBackListener);
    }

    /**
     * The callback is typed to HomeUpdateBean. Paging and type go to v3 manga/getUpdate.
     */
    public static void getUpdate(int start, int limit, int type, HttpCallback<HomeUpdateBean> callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("type", type + "");
        MangaApi.requestMangaV3Host("manga/getUpdate", ajaxParams, callBackListener);
    }

    public static void getMyPosts(String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("user/myPosts", ajaxParams, callBackListener);
    }

    public static void getShareDetail(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        requestMangaHost("user/getShareDetail", ajaxParams, callBackListener);
    }

    public static void getLikeNotifications(int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        requestClubHost("notification/likes", ajaxParams, callBackListener);
    }

    /**
     * Sends to payApiUrl + url through the send family. url is relative to the pay address, not a
     * full address.
     */
    public static Request requestPayUrl(String url, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.PAY, url, params, callBackListener);
    }

    /**
     * Gives a fixed absolute address straight to the Request constructor, bypassing buildUrl. It
     * then sets method 1 and HTTP mode 0 before the shared headers are added and the request is
     * queued on the large pool.
     */
    private static Request uploadPostImage(RequestParams params, HttpCallback callBackListener) {
        Request request = new Request("http://203.0.113.10:8012/v1/user/savePostImage", 1, params, callBackListener);
        request.setMethod(1);
        request.setHttpMode(0);
        return prepareAndSend(request);
    }

    /**
     * 根据页面获取圈子广告配置信息
     *
     * @param viewName 广告位页面
     * @param clubId   圈子id
     */
    public static Request getClubAds(String viewName, String clubId, HttpCallback callBackListener) {
        // clubId is always put, even when blank. The request uses the same v1 strategy path and
        // small pool as the other view-ad lookups.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("viewName", viewName);
        ajaxParams.put("clubId", clubId);
        return executeNew(HostType.MANGA, "public/getMultiAdsStrategy", ajaxParams, callBackListener);
    }


    /**
     * The type is sent to v3 book/getHome, and getBookHomeV2 reaches the v2 address with no
     * parameters.
     */
    public static Request getBookHome(int type, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("type", type + "");
        return requestMangaV3Host("book/getHome", ajaxParams, callBackListener);
    }

    public static void getMyRewards(int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        requestMangaV3Host("user/getMyRewards", ajaxParams, callBackListener);
    }

    public static void getShelfActivity(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        requestMangaV2Host("public/getShelfActivity", ajaxParams, callBackListener);
    }

    /**
     * 上报激励视频广告日志
     *
     * @param logsBeans 要发送的数据
     */
    public static Request logIncentiveVideoAd(ArrayList<RewardAdLogsBean> logsBeans, HttpCallback callBackListener) {
        // The list goes under the key "Logs", spelled as the server reads it. The request goes to
        // v2 log/logIncentiveVideoAd through the execute family.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("Logs", logsBeans);
        return requestMangaV2Host("log/logIncentiveVideoAd", ajaxParams, callBackListener);
    }

    /**
     * Only forwards to requestRaw, so url must be a complete address.
     */
    public static Request requestAdsUrl(String url, RequestParams params, HttpCallback callBackListener) {
        return requestRaw(url, params, callBackListener);
    }

    /**
     * Like uploadPostImage, it uses a fixed absolute address with method 1 and HTTP mode 0, and
     * then prepareAndSend adds headers and queues it.
     */
    public static Request uploadFileServer(RequestParams params, HttpCallback callBackListener) {
        Request request = new Request("http://10.77.77.232/apifileserver.ashx", 1, params, callBackListener);
        request.setMethod(1);
        request.setHttpMode(0);
        return prepareAndSend(request);
    }

    /**
     * Uses the DEFAULT host, so the address is ApiEndpoints.baseUrl + "v1/public/getBaseurl".
     * baseUrl must already hold a value before this runs.
     */
    public static Request getBaseUrl(HttpCallback callBackListener) {
        return executeNew(HostType.DEFAULT, "public/getBaseurl", new RequestParams(), callBackListener);
    }

    public static Request getHomeItem(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        return requestMangaV3Host("public/getHomeItem", ajaxParams, callBackListener);
    }

    public static void getMyVipTopic(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        requestMangaV2Host("public/getMyVipTopic", ajaxParams, callBackListener);
    }

    public static void getShelfRedDot(HttpCallback callBackListener) {
        // Works out the newest manga update time the shelf has seen, so the server can say whether
        // a red dot is due. It starts from the stored preference value.
        CollectInfoEntity collectInfo = CollectManager2.getCollectInfo();
        String mangaNewestTime = PreferenceFacade.getString("manga_newest_time");
        // When collection info exists, the later of the two times wins. Example: a collect time of
        // 5000 against a stored value that parses to 3000 sends 5000 formatted by
        // formatGmtDateTimeMillis; a collect time of 2000 keeps the stored string unchanged.
        if (collectInfo != null) {
            long collectTime = StringUtils.toLong(collectInfo.getMangaLastUpdatetime());
            long storedTime = DateUtils2.parseTimeMillis(mangaNewestTime);
            mangaNewestTime = collectTime > storedTime ? DateUtils2.formatGmtDateTimeMillis(collectTime) : mangaNewestTime;
        }
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastMangaNewestTime", mangaNewestTime);
        requestMangaV3Host("user/getShelfRedDot", ajaxParams, callBackListener);
    }

    /**
     * operateType, needPush and pushContent go out as strings, while userId is put as the raw int.
     * The request goes to v2 audit/managerOperate.
     */
    public static void managerOperate(int operateType, int needPush, String pushContent, int userId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("operateType", operateType + "");
        ajaxParams.putObject("needPush", needPush + "");
        ajaxParams.putObject("pushContent", pushContent);
        ajaxParams.putObject("userId", userId);
        MangaApi.requestMangaV2("audit/managerOperate", ajaxParams, callBackListener);
    }

    /**
     * The telephone and the new password are both encrypted inside one try block. If encryption
     * fails, the error is logged and the request is sent with whatever fields were put before the
     * failure.
     */
    public static void phoneResetPwd(String key, String code, String phoneNumber, String password, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        try {
            ajaxParams.putObject("key", key);
            ajaxParams.putObject("areaCode", code);
            ajaxParams.putObject("telephone", DesHexCipher.encrypt(phoneNumber, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("newPassWord", DesHexCipher.encrypt(password, "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            AppLogger.errorException(e);
        }
        requestMangaApi("user/phoneResetPwd", ajaxParams, callBackListener);
    }


    /**
     * uploadUrl is used verbatim. This request gets only the Referer header and skips
     * attachHeaders, so none of the shared headers or cookies are added before it is queued on the
     * large pool.
     */
    public static Request createUploadRequest(String uploadUrl, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        Request request = new Request(uploadUrl, 1, ajaxParams, callBackListener);
        request.setMethod(1);
        request.setHttpMode(0);
        request.addHeader("Referer", ApiEndpoints.mangaApiUrl);
        request.executeOnLargePool();
        return request;
    }

    /**
     * The caller supplies the body. The request goes to v2 manga/getBatchDetail through the send
     * family.
     */
    public static void getBatchDetail(RequestParams requestParams, HttpCallback callBackListener) {
        MangaApi.requestMangaV2("manga/getBatchDetail", requestParams, callBackListener);
    }

    /**
     * 获取热门圈子
     */
    public static Request getHotClubs(int start, int limit, HttpCallback callback) {
        // Paging goes to the CLUB host's global/hotClubs through the execute family, and the
        // Request is returned.
        RequestParams params = new RequestParams();
        params.put("start", start + "");
        params.put("limit", limit + "");
        return requestClubHost("global/hotClubs", params, callback);
    }

    /**
     * Sends an empty body to a complete address through the XF_CONSUME path. Shared headers are
     * attached only when the address passes the host check in executeXfRequest.
     */
    public static Request requestByUrl(String url, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        return requestNoneXf(url, ajaxParams, callBackListener);
    }

    public static void getSignInfo(HttpCallback callBackListener) {
        MangaApi.executeDefault(HostType.SUB_ACCOUNT, "sign/v1/sign/getSignInfo", new RequestParams(), callBackListener);
    }

    /**
     * The grade and id are sent as strings to v1 manga/mangaGrade through the send family.
     */
    public static Request rateManga(int mangaGrade, int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("mangaGrade", mangaGrade + "");
        ajaxParams.putObject("mangaId", mangaId + "");
        return MangaApi.requestMangaApi("manga/mangaGrade", ajaxParams, callBackListener);
    }

    public static void praiseComment(int commentId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("commentId", commentId + "");
        MangaApi.requestMangaApi("manga/praiseComment", ajaxParams, callBackListener);
    }

    /**
     * Builds with constructor argument 1 and sets method 1 and HTTP mode 0, but sets no post
     * content type, which differs from executeWithType. The request is always queued through
     * prepareAndSend.
     */
    private static Request sendPreparedRequest(HostType hostType, String relativeUrl, RequestParams ajaxParams, HttpCallback callBackListener) {
        Request request = buildRequest(hostType, relativeUrl, ajaxParams, callBackListener);
        request.setMethod(1);
        request.setHttpMode(0);
        return prepareAndSend(request);
    }

    public static void getBindingAccount(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        requestMangaHost("user/getBindingAccount", ajaxParams, callBackListener);
    }

    /**
     * mangaId and userId are sent as strings to v1 manga/getHotComment.
     */
    public static void getHotComment(int mangaId, int userId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("userId", userId + "");
        MangaApi.requestMangaHost("manga/getHotComment", ajaxParams, callBackListener);
    }

    public static void getOffShelfMangaDetail(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        MangaApi.requestMangaV2Host("manga/getOffShelfMangaDeatil", ajaxParams, callBackListener);
    }

    /**
     * Wraps the ad fields in one map under adPara instead of putting them at the top level as
     * getXfAds does. The timestamp is the current epoch milliseconds as a string.
     */
    public static Request getStartPageAds(int adw, int adh, int isboot, int batch_cnt, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        // The nested HashMap holds devInfo, which is itself the map from
        // DeviceInfo.buildAdRequestMap built for the given size, boot flag and batch count.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appKey", "");
        hashMap.put("timestamp", System.currentTimeMillis() + "");
        hashMap.put("devInfo", DeviceInfo.buildAdRequestMap(adw, adh, isboot, batch_cnt));
        ajaxParams.putObject("adPara", hashMap);
        return MangaApi.requestMangaApi("public/getStartPageAds3", ajaxParams, callBackListener);
    }

    //@提到我的
    @SuppressWarnings("unused")
    @Deprecated
    public static void getMentions(int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        requestClubHost("notification/mentions", ajaxParams, callBackListener);
    }

    public static void praiseBookComment(int commentId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("commentId", commentId + "");
        MangaApi.requestBookV2("book/praiseComment", ajaxParams, callBackListener);
    }

    /**
     * Prepared-path helper for the DEFAULT host: baseUrl + "v1/" + relativeUrl, with constructor
     * argument 1 and method 1 set.
     */
    private static Request requestDefaultPrepared(String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return sendPreparedRequest(HostType.DEFAULT, relativeUrl, params, callBackListener);
    }

    public static Request getBookAutoPay(String bookId, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("bookId", bookId);
        return requestMangaV3Host("book/getBookAutoPay", params, callback);
    }

    public static void getHotKey(String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("version", version);
        MangaApi.requestMangaHost("search/getHotKey", ajaxParams, callBackListener);
    }

    public static void getOpenVipActivity(HttpCallback callback) {
        RequestParams ajaxParams = new RequestParams();
        executeDefault(HostType.MANGA_V2, "public/getOpenVipActivity", ajaxParams, callback);
    }

    /**
     * Returns null without calling the callback when adsApiUrl is blank, so callers must check for
     * null. Otherwise it joins "api/adsxf/get" onto the ads address and sends it through
     * requestRaw.
     */
    public static Request getXfAds(String vendorPid, int adw, int adh, String ts, int isboot, int batch_cnt, HttpCallback callBackListener) {
        if (StringUtils.isBlank(ApiEndpoints.adsApiUrl)) {
            return null;
        }
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("adunitid", vendorPid);
        ajaxParams.putObject("devInfo", DeviceInfo.buildAdRequestMap(adw, adh, isboot, batch_cnt));
        ajaxParams.putObject("appKey", "");
        ajaxParams.putObject("timestamp", ts);
        return MangaApi.requestRaw(ApiEndpoints.adsApiUrl + "api/adsxf/get", ajaxParams, callBackListener);
    }


    /**
     * 设置图书自动购买
     */
    public static void modifyBookAutoPayed(int bookId, int status, HttpCallback callback) {
        // Even though this is a book setting, the path is user/modifyBookAutoPayed on the v2 manga
        // address through the send family.
        RequestParams params = new RequestParams();
        params.putObject("bookId", bookId + "");
        params.putObject("status", status + "");
        MangaApi.requestBookV2("user/modifyBookAutoPayed", params, callback);
    }

    /**
     * 漫画 回复评论
     */
    public static void replyMangaComment(int mangaId, int topicId, int commentId, String userName,
                                         String toUserId, String toUserName, String commentContent, HttpCallback callback) {
        // Ids are turned into strings. toUserId is already a String, so + "" only turns a null id
        // into the text null instead of leaving it out.
        RequestParams params = new RequestParams();
        params.putObject("mangaId", mangaId + "");
        params.putObject("topicId", topicId + "");
        params.putObject("commentId", commentId + "");
        params.putObject("userName", userName);
        params.putObject("toUserId", toUserId + "");
        params.putObject("toUserName", toUserName);
        params.putObject("commentContent", commentContent);
        MangaApi.requestMangaApi("manga/replyComment", params, callback);
    }

    /**
     * Club helper on the prepared path: constructor argument 1, method 1 and HTTP mode 0, without
     * a post content type.
     */
    private static Request requestClub(String url, RequestParams params, HttpCallback callBackListener) {
        return sendPreparedRequest(HostType.CLUB, url, params, callBackListener);
    }

    /**
     * 获取图书自动购买状态
     */
    public static void getBookAutoPayStatus(int bookId, HttpCallback callback) {
        // Reads the same v2 user area that modifyBookAutoPayed writes, but through the execute
        // family.
        RequestParams params = new RequestParams();
        params.put("bookId", bookId + "");
        MangaApi.requestBookV2Host("user/getBookAutoPayStatus", params, callback);
    }

    public static Request getBookHotKeys(HttpCallback callback) {
        RequestParams params = new RequestParams();
        return requestMangaV3Host("book/getHotKey", params, callback);
    }

    /**
     * The type is sent as a string to v3 book/getOver.
     */
    public static Request getOverBooks(final int type, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", type + "");
        return requestMangaV3Host("book/getOver", params, callback);
    }

    /**
     * Runs on the small pool through executeNew against the v2 address, like the other start-up
     * lookups.
     */
    public static Request getStartUpMessage(String version, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("version", version);
        return executeNew(HostType.MANGA_V2, "public/getStartUpMessage", params, callback);
    }

    /**
     * mangaId and status are sent as strings to v1 user/modifyMangaAutoPayed through the send
     * family.
     */
    public static void modifyMangaAutoPayed(int mangaId, int status, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("mangaId", mangaId + "");
        ajaxParams.putObject("status", status + "");
        MangaApi.requestMangaApi("user/modifyMangaAutoPayed", ajaxParams, callBackListener);
    }

    /**
     * Resolves the address through buildUrl and creates the Request with constructor argument 1.
     * Everything else about the request is set by the caller.
     */
    private static Request buildRequest(HostType hostType, String relativeUrl, RequestParams ajaxParams, HttpCallback callBackListener) {
        return new Request(buildUrl(hostType, relativeUrl, ajaxParams), 1, ajaxParams, callBackListener);
    }

    /**
     * Prepared-path helper for the v1 manga address.
     */
    private static Request requestMangaPrepared(String url, RequestParams params, HttpCallback callBackListener) {
        return sendPreparedRequest(HostType.MANGA, url, params, callBackListener);
    }

    public static Request getBookHomeV2(HttpCallback callback) {
        return requestMangaV2Host("book/getHome", new RequestParams(), callback);
    }

    public static Request getHotPosts(int start, int limit, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("start", start + "");
        params.put("limit", limit + "");
        return requestClubHost("global/hotPosts", params, callback);
    }

    /**
     * The password is put as given, not encrypted, and sent to v2 public/getPasswordActivety
     * through the send family.
     */
    public static Request getPasswordActivity(String password, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.putObject("password", password);
        return requestMangaV2("public/getPasswordActivety", params, callback);
    }

    /**
     * Uses requestBasic, so the address comes from ApiEndpoints.baseUrl + "v1/" and not from
     * mangaApiUrl, unlike the other manga comment reads.
     */
    public static void getSubcomments(int commentId, int sort, int page, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("commentId", commentId + "");
        ajaxParams.put("sort", sort + "");
        ajaxParams.put("page", page + "");
        requestBasic("manga/getSubcomment", ajaxParams, callBackListener);
    }

    /**
     * 修改隐私配置
     *
     * @param isShowReadMoment    阅读记录公开
     * @param isShowCollectMoment 漫画收藏公开
     */
    public static void modifyPrivacyConfig(int isShowReadMoment, int isShowCollectMoment, HttpCallback callback) {
        // The parameter isShowReadMoment is sent under the key isShowReadhistoryMoment. Both flags
        // are put as ints.
        RequestParams params = new RequestParams();
        params.putObject("isShowReadhistoryMoment", isShowReadMoment);
        params.putObject("isShowCollectMoment", isShowCollectMoment);
        MangaApi.requestMangaApi("user/modifyPrivacyConfig", params, callback);
    }

    /**
     * Sends an empty body to v1 user/saveHeadimage on the prepared path.
     */
    public static void saveHeadImage(HttpCallback callback) {
        RequestParams params = new RequestParams();
        MangaApi.requestMangaPrepared("user/saveHeadimage", params, callback);
    }

    //活跃用户
    @SuppressWarnings("unused")
    @Deprecated
    public static void getUserActives(int userId, String lastTime, boolean aleardyAttention, String lastIds, HttpCallback callBackListener) {
        // The boolean is turned into its string form by StringUtils.toNonNullString before it is
        // put.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("userId", userId + "");
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        ajaxParams.put("aleardyAttention", StringUtils.toNonNullString(aleardyAttention));
        requestClubHost("user/userActives", ajaxParams, callBackListener);
    }

    public static void getBookHotKeyList(String version, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("version", version);
        MangaApi.requestMangaV2Host("book/getHotKey", params, callback);
    }

    public static void getBookHotComment(int bookId, int userId, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("bookId", bookId + "");
        params.put("userId", userId + "");
        MangaApi.requestBookV2Host("book/getHotComment", params, callback);
    }

    /**
     * 获取补签信息
     */
    public static void getPatchSignInfo(HttpCallback callBackListener) {
        // Sends an empty body to the sub-account sign path through the execute family.
        RequestParams ajaxParams = new RequestParams();
        executeDefault(HostType.SUB_ACCOUNT, "sign/v1/sign/getPatchSignInfo", ajaxParams, callBackListener);
    }

    /**
     * The category type is sent as a string with version to v1 manga/getSubcategory.
     */
    public static Request getSubcategory(int mangaCategoryType, String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaCategoryType", mangaCategoryType + "");
        ajaxParams.put("version", version);
        return MangaApi.requestMangaHost("manga/getSubcategory", ajaxParams, callBackListener);
    }

    //最新用户
    @SuppressWarnings("unused")
    @Deprecated
    public static void getNewActives(String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("user/newActives", ajaxParams, callBackListener);
    }

    /**
     * The file goes under the part name "fileName". If the file cannot be opened, the callback
     * receives onCustomException with a not-found message and is cancelled.
     */
    public static Request uploadFile(File file, HttpCallback callBackListener) {
        RequestParams params = new RequestParams();
        try {
            params.putFile("fileName", file);
        } catch (FileNotFoundException e) {
            callBackListener.onCustomException("AppCodeException", "找不到文件");
            callBackListener.cancel();
        }
        return uploadPostImage(params, callBackListener);
    }

    /**
     * The list goes under "datas" to the video host, where buildUrl joins videoApiUrl and the path
     * directly.
     */
    public static Request saveVideoSettings(List<VideoSettingsBean> datas, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("datas", datas);
        return MangaApi.requestJava("video/settings", ajaxParams, callBackListener);
    }

    /**
     * 获取专辑列表
     */
    public static Request getBookList(int sectionId, int start, int limit, HttpCallback callback) {
        // A sectionId of -1 leaves the section out. start and limit are always sent to v2
        // manga/getBookList.
        RequestParams params = new RequestParams();
        if (sectionId != -1) {
            params.put("sectionId", sectionId + "");
        }
        params.put("start", start + "");
        params.put("limit", limit + "");
        return requestMangaV2Host("manga/getBookList", params, callback);
    }

    /**
     * Core of the execute family. The Request is built with constructor argument 0 and no post
     * content type, then the mode picks the pool.
     */
    private static Request executeRequest(ExecuteMode execute, HostType hostType, String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        Request request = buildGetRequest(hostType, relativeUrl, params, callBackListener);
        // NEW_EXECUTE goes to the small pool, XF_CONSUME to the other pool with host-checked
        // headers, and DEFAULT or any other value to prepareAndSend on the large pool.
        if (execute == ExecuteMode.NEW_EXECUTE) {
            return executeNewRequest(request);
        } else if (execute == ExecuteMode.XF_CONSUME) {
            return executeXfRequest(request);
        } else {
            return prepareAndSend(request);
        }
    }

    /**
     * start stays a caller-supplied string cursor. limit and transType are turned into strings and
     * sent to the v2 wallet history path.
     */
    public static void getPayHistory(String start, int limit, int transType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start);
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("transType", transType + "");
        MangaApi.executeDefault(HostType.SUB_ACCOUNT, "wallet/v2/wallet/getPayHistory", ajaxParams, callBackListener);
    }

    /**
     * 获取皮肤配置
     */
    public static Request getTabbarTheme(HttpCallback callback) {
        RequestParams params = new RequestParams();
        return requestMangaHost("public/getTabbarTheme", params, callback);
    }

    /**
     * Attaches the shared headers before queuing, so they are in place when the small pool runs
     * the request.
     */
    private static Request executeNewRequest(Request request) {
        attachHeaders(request);
        request.executeOnSmallPool();
        return request;
    }

    /**
     * The stream goes under the part "img" together with fixed form fields, and the request is
     * sent through uploadFileServer.
     */
    public static Request uploadImage(InputStream inputStream, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.putStream("img", inputStream);
        params.put("t", "6");
        params.put("aid", "810688");
        params.put("action", "upload");
        return uploadFileServer(params, callback);
    }


    /**
     * Unlike gainReadingCoupon, this uses the send family and the path wallet/v1/welfareGain on
     * the sub-account host.
     */
    public static void gainWelfareReward(String readingCouponId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("readingCouponId", readingCouponId);
        MangaApi.sendRequest(HostType.SUB_ACCOUNT, "wallet/v1/welfareGain", ajaxParams, callBackListener);
    }

    /**
     * 获取专辑漫画列表
     */
    public static Request getBookListDetail(int booklistId, int start, int limit, HttpCallback callback) {
        // booklistId and paging go to v2 manga/getBookListDetail.
        RequestParams params = new RequestParams();
        params.put("booklistId", booklistId + "");
        params.put("start", start + "");
        params.put("limit", limit + "");
        return requestMangaV2Host("manga/getBookListDetail", params, callback);
    }

    /**
     * Execute-family entry for the large pool, the most common route in this class.
     */
    private static Request executeDefault(HostType hostType, String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return executeRequest(ExecuteMode.DEFAULT, hostType, relativeUrl, params, callBackListener);
    }


    public static void getPayHistoryDetail(String orderId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("orderId", orderId);
        MangaApi.executeDefault(HostType.SUB_ACCOUNT, "wallet/v2/wallet/getPayHistoryDetail", ajaxParams, callBackListener);
    }

    /**
     * Sends an empty body to the sub-account welfare path through the send family.
     */
    public static void getTaskInfos(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.sendRequest(HostType.SUB_ACCOUNT, "welfare/v1/welfare/getTaskInfos", ajaxParams, callBackListener);
    }

    //最新帖子
    @SuppressWarnings("unused")
    @Deprecated
    public static void getNewPosts(int userId, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("userId", userId + "");
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        requestClubHost("user/newPosts", ajaxParams, callBackListener);
    }

    /**
     * 发送弹幕点赞
     */
    public static Request sendThumb(List<ThumbSendBean> datas, HttpCallback callBackListener) {
        // The thumb list goes under "datas" to the video host through the send family.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("datas", datas);
        return MangaApi.requestJava("thumb/send", ajaxParams, callBackListener);
    }


    /**
     * The manga id is sent as a string to v1 manga/getWholeChapterStatus.
     */
    public static void getMangaWholeChapterStatus(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("mangaId", mangaId + "");
        requestMangaApi("manga/getWholeChapterStatus", ajaxParams, callBackListener);
    }

    public static void getClubInfo(int start, int limit, int userId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("userId", userId + "");
        requestClubHost("game/GetClubInfo", ajaxParams, callBackListener);
    }


    /**
     * The caller builds the body. This method picks v2 book/getMoreDownChapterNeedCost.
     */
    public static Request getMoreDownBookChapterNeedCost(RequestParams ajaxParams, HttpCallback callBackListener) {
        return requestBookV2("book/getMoreDownChapterNeedCost", ajaxParams, callBackListener);
    }

    /**
     * Execute-family helper for the DEFAULT host, so the address is baseUrl + "v1/" + relativeUrl.
     */
    private static Request requestBasic(String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        Request request = executeDefault(HostType.DEFAULT, relativeUrl, params, callBackListener);
        return request;
    }

    public static void getPayedBooks(int start, int limit, String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("version", version);
        MangaApi.requestMangaV2Host("user/getPayedBook", ajaxParams, callBackListener);
    }

    /**
     * 获取今日推荐书
     */
    public static Request getTodayRecommendBooks(int type, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("type", type + "");
        return MangaApi.requestMangaV3Host("book/getTodayRecommendBooks", ajaxParams, callBackListener);
    }

    //回复话题
    public static void newReply(String ParentPostId, String content, HttpCallback callBackListener) {
        // The key is spelled "ParentPostId" with a capital P, exactly as in the argument name. The
        // reply is posted through the send family on the CLUB host.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("ParentPostId", ParentPostId);
        ajaxParams.putObject("content", content);
        requestClub2("post/newReply", ajaxParams, callBackListener);
    }

    /**
     * 提交小说评论
     */
    public static void postBookComment(int bookId, String userName, String commentContent, HttpCallback callBackListener) {
        // bookId is turned into a string, and userName and content are put as given. The comment
        // goes to v2 book/comment.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("bookId", bookId + "");
        ajaxParams.putObject("userName", userName);
        ajaxParams.putObject("commentContent", commentContent);
        MangaApi.requestBookV2("book/comment", ajaxParams, callBackListener);
    }

    /**
     * Shared headers and cookies are added only when the URL is non-blank and contains the host
     * marker checked below. Any other address is sent without them.
     */
    private static Request executeXfRequest(Request request) {
        //公共请求头只附加到自家域名的请求上
        if (!StringUtils.isBlank(request.getUrl()) && request.getUrl().contains(".example")) {
            attachHeaders(request);
        }
        // XF requests use their own pool, so they do not compete with the large or small pool
        // queues.
        request.executeOnOtherPool();
        return request;
    }

    /**
     * @param bookCommentId  书贴id
     * @param bookTopicId    书贴话题id
     * @param mangaCommentId 漫画帖id
     * @param mangaTopicId   漫画贴话题id
     * @param clubPostId     圈子帖id
     * @param clubReplyId    圈子帖回复id
     */
    public static void auditComment(int bookCommentId, int bookTopicId, int mangaCommentId, int mangaTopicId, String clubPostId, String clubReplyId, HttpCallback callback) {
        // Each id is sent only when it is set: ints must differ from 0 and strings must not be
        // blank. Example: mangaCommentId 88 with every other id 0 or blank sends just
        // mangaCommentId "88".
        RequestParams params = new RequestParams();
        //书贴Id
        if (bookCommentId != 0) {
            params.putObject("bookCommentId", bookCommentId + "");
        }
        //书贴话题id
        if (bookTopicId != 0) {
            params.putObject("bookTopicId", bookTopicId + "");
        }
        //漫画帖id
        if (mangaCommentId != 0) {
            params.putObject("mangaCommentId", mangaCommentId + "");
        }
        //漫画贴话题Id
        if (mangaTopicId != 0) {
            params.putObject("mangaTopicId", mangaTopicId + "");
        }
        //圈子帖id
        if (!StringUtils.isBlank(clubPostId)) {
            params.putObject("clubPostId", clubPostId);
        }
        //圈子贴回帖id
        if (!StringUtils.isBlank(clubReplyId)) {
            params.putObject("clubReplyId", clubReplyId);
        }
        MangaApi.requestMangaV2("audit/auditComment", params, callback);
    }

    public static Request getBookRank(int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        return MangaApi.requestMangaV2Host("book/getRank", ajaxParams, callBackListener);
    }

    /**
     * 漫画 发表评论
     */
    public static void postMangaComment(int mangaId, String userName, String commentContent,
                                        HttpCallback callback) {
        // mangaId is turned into a string. The comment goes to v1 manga/comment through the send
        // family.
        RequestParams params = new RequestParams();
        params.putObject("mangaId", mangaId + "");
        params.putObject("userName", userName);
        params.putObject("commentContent", commentContent);
        MangaApi.requestMangaApi("manga/comment", params, callback);
    }

    /**
     * Routes exactly like requestBasic.
     */
    private static Request requestBasicSimple(String url, RequestParams params, HttpCallback callBackListener) {
        Request request = executeDefault(HostType.DEFAULT, url, params, callBackListener);
        return request;
    }

    /**
     * 获取我的已购漫画
     */
    public static void getPayedManga(int start, int limit, String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("version", version);
        MangaApi.requestMangaV2Host("user/getPayedManga", ajaxParams, callBackListener);
    }

    /**
     * Sends an empty body to v1 manga/getTopVipManga.
     */
    public static void getTopVipManga(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        requestMangaHost("manga/getTopVipManga", ajaxParams, callBackListener);
    }

    /**
     * Sends an empty body to v1 user/noticeRefreshUserVip through the send family.
     */
    public static void refreshUserVip(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        requestMangaApi("user/noticeRefreshUserVip", ajaxParams, callBackListener);
    }

    /**
     * 小说 回复评论
     */
    public static void replyBookComment(int bookId, int topicId, int commentId, String userName,
                                        String toUserId, String toUserName, String commentContent, HttpCallback callback) {
        // Mirrors replyMangaComment with bookId on the v2 book path. toUserId + "" again turns
        // null into the text null.
        RequestParams params = new RequestParams();
        params.putObject("bookId", bookId + "");
        params.putObject("topicId", topicId + "");
        params.putObject("commentId", commentId + "");
        params.putObject("userName", userName);
        params.putObject("toUserId", toUserId + "");
        params.putObject("toUserName", toUserName);
        params.putObject("commentContent", commentContent);
        MangaApi.requestBookV2("book/replyComment", params, callback);
    }

    /**
     * Sends the same four encrypted fields as thirdLogin but to user/bindAccount, and returns
     * nothing.
     */
    public static void bindAccount(int bindType, String bindId, String bindName, String bindHeadimageUrl, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        try {
            ajaxParams.putObject("bindType", DesHexCipher.encrypt(bindType + "", "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("bindId", DesHexCipher.encrypt(bindId, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("bindName", DesHexCipher.encrypt(bindName, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("bindHeadimageUrl", DesHexCipher.encrypt(bindHeadimageUrl, "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            AppLogger.errorException(e);
            callBackListener.onCustomException("AppCodeException", e.getMessage());
            return;
        }
        requestMangaApi("user/bindAccount", ajaxParams, callBackListener);
    }

    public static Request getBookCategory(int channel, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("channel", channel + "");
        return MangaApi.requestMangaV3Host("book/getCategory", ajaxParams, callBackListener);
    }

    /**
     * Execute-family helper for the CLUB host, whose address is gameApiUrl + url with no version
     * segment.
     */
    private static Request requestClubHost(String url, RequestParams params, HttpCallback callBackListener) {
        return executeDefault(HostType.CLUB, url, params, callBackListener);
    }

    public static void getPayedWorks(int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        MangaApi.requestBookV2Host("user/getPayedWorks", ajaxParams, callBackListener);
    }

    public static void getTopicByPayType(int payType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("payType", payType + "");
        MangaApi.requestMangaV2Host("public/getTopicByPayType", ajaxParams, callBackListener);
    }

    /**
     * 意见反馈
     */
    public static Request submitOpinion(List<String> imageList, String content, String contact, int type, String deviceModel, HttpCallback callback) {
        // The image list goes as one object. type is turned into a string, and contact and
        // deviceModel are put as given, for v1 user/opinion.
        RequestParams params = new RequestParams();
        params.putObject("imageList", imageList);
        params.putObject("content", content);
        params.putObject("contact", contact);
        params.putObject("type", type + "");
        params.putObject("deviceModel", deviceModel);
        return MangaApi.requestMangaApi("user/opinion", params, callback);
    }

    public static void cancelCommentPraise(int commentId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("commentId", commentId + "");
        MangaApi.requestMangaApi("manga/cancelCommentPraise", ajaxParams, callBackListener);
    }

    /**
     * 漫画 章节发表评论
     */
    public static void postMangaChapterComment(int chapterId, String userName, String commentContent,
                                               HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.putObject("chapterId", chapterId + "");
        params.putObject("userName", userName);
        params.putObject("commentContent", commentContent);
        MangaApi.requestMangaApi("manga/chapterComment", params, callback);
    }

    public static Request getMangaCategory(String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("version", version);
        return MangaApi.requestMangaHost("manga/getCategory", ajaxParams, callBackListener);
    }

    /**
     * Execute-family helper for the v1 manga address. For example, "manga/getDetail" becomes
     * mangaApiUrl + "v1/manga/getDetail".
     */
    private static Request requestMangaHost(String url, RequestParams params, HttpCallback callBackListener) {
        return executeDefault(HostType.MANGA, url, params, callBackListener);
    }

    /**
     * 根据帖子id获取帖子
     *
     * @param postId 帖子id
     */
    public static Request getPost(String postId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("postId", postId);
        return MangaApi.requestClubHost("post/getPost", ajaxParams, callBackListener);
    }

    /**
     * Uses the same path as getTopicByPayType but takes the pay type as text instead of an int.
     */
    public static void getTopicByPayTypeName(String payType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("payType", payType);
        MangaApi.requestMangaV2Host("public/getTopicByPayType", ajaxParams, callBackListener);
    }

    /**
     * 补签
     */
    public static void patchSign(List<String> signDayNumbers, HttpCallback callBackListener) {
        // The list of day numbers goes as one object through the send family on the sub-account
        // host.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("signDayNumbers", signDayNumbers);
        MangaApi.sendRequest(HostType.SUB_ACCOUNT, "sign/v1/sign/patchSign", ajaxParams, callBackListener);
    }

    public static void cancelBookCommentPraise(int commentId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("commentId", commentId + "");
        MangaApi.requestBookV2("book/cancelCommentPraise", ajaxParams, callBackListener);
    }

    public static void clearSystemMessages(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        requestClub2("notification/clearSystemMessages", ajaxParams, callBackListener);
    }

    /**
     * Both branches use the v2 address. Only the book or manga path segment changes.
     */
    public static Request getCategory(boolean isNovel, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        return isNovel ? MangaApi.requestMangaV2Host("book/getCategory", ajaxParams, callBackListener)
                : MangaApi.requestMangaV2Host("manga/getCategory", ajaxParams, callBackListener);
    }

    /**
     * Execute-family helper for the fixed test address.
     */
    private static Request requestTestHost(String url, RequestParams params, HttpCallback callBackListener) {
        return executeDefault(HostType.TEST, url, params, callBackListener);
    }

    /*
     * 圈子内的帖子列表
     */
    public static void getPostsByClub(String clubId, String lastIds, String lastTime, HttpCallback callBackListener) {
        // clubId plus the lastIds and lastTime cursor pair go to the CLUB host's
        // post/getPostsByClub.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("clubId", clubId);
        ajaxParams.put("lastIds", lastIds);
        ajaxParams.put("lastTime", lastTime);
        requestClubHost("post/getPostsByClub", ajaxParams, callBackListener);
    }


    /**
     * The long sectionid is sent under the key chapterId, together with bookId and the
     * autoPayIfAllowed flag, to v2 book/getChapterStatus.
     */
    public static void getBookChapterStatus(int bookId, long sectionid, int autoPayIfAllowed, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("chapterId", sectionid + "");
        ajaxParams.putObject("bookId", bookId + "");
        ajaxParams.putObject("autoPayIfAllowed", autoPayIfAllowed + "");
        requestBookV2("book/getChapterStatus", ajaxParams, callBackListener);
    }

    /**
     * All four values are put as raw numbers to the video host through the send family.
     */
    public static Request searchBarrageByCondition(int userId, long videoId, long startVideoTimestamp, long endVideoTimestamp, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("userId", userId);
        ajaxParams.putObject("videoId", videoId);
        ajaxParams.putObject("startVideoTimestamp", startVideoTimestamp);
        ajaxParams.putObject("endVideoTimestamp", endVideoTimestamp);
        return MangaApi.requestJava("barrage/searchByCondition", ajaxParams, callBackListener);
    }

    /**
     * Username and password are encrypted before they are put, and mode is sent as a string.
     */
    public static Request login(String userName, String userPassword, int mode, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        try {
            ajaxParams.putObject("userName", DesHexCipher.encrypt(userName, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("userPassword", DesHexCipher.encrypt(userPassword, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("mode", mode + "");
        } catch (Exception e) {
            AppLogger.errorException(e);
            callBackListener.onCustomException("AppCodeException", e.getMessage());
            return null;
        }
        return requestMangaApi("user/login", ajaxParams, callBackListener);
    }

    /**
     * 清空通知消息列表
     */
    public static void clearUserMessage(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        requestClub2("notification/clearUserMessage", ajaxParams, callBackListener);
    }

    /**
     * The caller builds the body for v3 book/getCategoryBook.
     */
    public static Request getCategoryBook(RequestParams params, HttpCallback callBackListener) {
        return MangaApi.requestMangaV3Host("book/getCategoryBook", params, callBackListener);
    }

    /**
     * Execute-family helper for the v2 manga address.
     */
    private static Request requestMangaV2Host(String url, RequestParams params, HttpCallback callBackListener) {
        return executeDefault(HostType.MANGA_V2, url, params, callBackListener);
    }

    public static void getPrivacyConfig(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.requestMangaHost("user/getPrivacyConfig", ajaxParams, callBackListener);
    }


    public static void getBookComment(int bookId, int start, int limit, int sort, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("bookId", bookId + "");
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("sort", sort + "");
        MangaApi.requestBookV2Host("book/getComment", ajaxParams, callBackListener);
    }

    /**
     * The barrage list goes under "datas" to the video host through the send family.
     */
    public static Request sendBarrageBatch(List<BarrageSendBean> datas, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("datas", datas);
        return MangaApi.requestJava("barrage/send", ajaxParams, callBackListener);
    }

    /**
     * Logs in with mode 0. The Request and any null result of login are ignored here.
     */
    public static void loginDefault(String userName, String userPassword, HttpCallback callBackListener) {
        login(userName, userPassword, 0, callBackListener);
    }

    //发现页搜索话题
    @SuppressWarnings("unused")
    public static void getPosts(String keyword, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("keyword", keyword);
        ajaxParams.put("start", start + "");
        if (limit != 0) {
            ajaxParams.put("limit", limit + "");
        }
        requestClubHost("discover/getPosts", ajaxParams, callBackListener);
    }

    /**
     * Every filter is always sent as a string to v2 book/getCategoryBooks; none has a sentinel.
     */
    public static Request getCategoryBooks(int start, int limit, int subCategoryId, int subCategoryType, int sort, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("subCategoryId", subCategoryId + "");
        ajaxParams.put("subCategoryType", subCategoryType + "");
        ajaxParams.put("sort", sort + "");
        return MangaApi.requestMangaV2Host("book/getCategoryBooks", ajaxParams, callBackListener);
    }

    /**
     * Execute-family helper for the v3 manga address.
     */
    private static Request requestMangaV3Host(String url, RequestParams params, HttpCallback callBackListener) {
        return executeDefault(HostType.MANGA_V3, url, params, callBackListener);
    }

    public static void getUploadUrl(int bizType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("bizType", bizType + "");
        Request request = MangaApi.requestMangaHost("public/getUploadUrl", ajaxParams, callBackListener);
        request.addHeader("Referer", ApiEndpoints.mangaApiUrl);
    }

    public static void getChapterComments(long chapterId, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("chapterId", chapterId + "");
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        MangaApi.requestBookV2Host("book/getCommentByChapter", ajaxParams, callBackListener);
    }

    /**
     * 绑定手机号
     *
     * @param appKey           绑定账号秘钥
     * @param areaCode         电话地区号
     * @param telephone        手机号码
     * @param smsProvider      验证码服务商
     * @param verificationCode 验证码
     * @param callback         回调
     */
    public static void bindPhone(String appKey, String areaCode, String telephone, int smsProvider, String verificationCode, HttpCallback callback) {
        // The telephone is the only encrypted field. If encryption fails, the error is logged and
        // the request is still sent with the fields put before it.
        RequestParams params = new RequestParams();
        try {
            params.putObject("appKey", appKey);
            params.putObject("areaCode", areaCode);
            params.putObject("smsProvider", smsProvider + "");
            params.putObject("telephone", DesHexCipher.encrypt(telephone, "YOUR_CIPHER_KEY"));
            params.putObject("verificationCode", verificationCode);
        } catch (Exception e) {
            AppLogger.errorException(e);
        }
        MangaApi.requestMangaApi("user/bindPhone", params, callback);
    }

    /**
     * The anonymous user id is turned into a string and sent to v1 user/logout.
     */
    public static void logout(int anonyUserId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("anonyUserId", anonyUserId + "");
        MangaApi.requestMangaApi("user/logout", ajaxParams, callBackListener);
    }

    @SuppressWarnings("unused")
    public static void getClubs(int userId, String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("userId", userId + "");
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("user/clubs", ajaxParams, callBackListener);
    }

    /**
     * All seven filters are always sent as strings to v2 manga/getCategoryMangas.
     */
    public static Request getCategoryMangas(int start, int limit, int subCategoryId, int subCategoryType, int sort, int payType, int status, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("subCategoryId", subCategoryId + "");
        ajaxParams.put("subCategoryType", subCategoryType + "");
        ajaxParams.put("sort", sort + "");
        ajaxParams.put("payType", payType + "");
        ajaxParams.put("status", status + "");
        return MangaApi.requestMangaV2Host("manga/getCategoryMangas", ajaxParams, callBackListener);
    }

    /**
     * Execute-family helper for a complete address, because buildUrl returns NONE addresses
     * unchanged.
     */
    public static Request requestNone(String url, RequestParams params, HttpCallback callBackListener) {
        return executeDefault(HostType.NONE, url, params, callBackListener);
    }

    /**
     * The three ids are packed into one map, turned into a JSON string, and the encrypted result
     * is sent as the single field "r".
     */
    public static void registerDevice(String userId, String userType, String deviceId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        map.put("deviceId", deviceId);
        try {
            // If JSON building or encryption throws, the exception is ignored and the request is
            // still sent without "r".
            String s = FastJsonTools.toJsonString(map);
            ajaxParams.putObject("r", DesHexCipher.encrypt(s, "YOUR_CIPHER_KEY"));
        } catch (Exception ignored) {
        }
        MangaApi.requestMangaApi("public/rgt", ajaxParams, callBackListener);
    }


    public static void getCommentDialogDetail(int start, int limit, int commentId, int topicId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("commentId", commentId + "");
        ajaxParams.put("topicId", topicId + "");
        MangaApi.requestBookV2Host("book/getCommentDialogDetail", ajaxParams, callBackListener);
    }

    /**
     * Only the new password is encrypted. If that fails, the error is logged and the request still
     * goes with just key.
     */
    public static void changePassword(String key, String newPassword, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        try {
            ajaxParams.putObject("key", key);
            ajaxParams.putObject("newPassword", DesHexCipher.encrypt(newPassword, "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            AppLogger.errorException(e);
        }
        MangaApi.requestMangaApi("user/changePwd", ajaxParams, callBackListener);
    }

    /**
     * Source and target user ids and importType are sent as strings to v1 user/merge.
     */
    public static void mergeUser(int fromUserId, int toUserId, int importType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("fromUserId", fromUserId + "");
        ajaxParams.putObject("toUserId", toUserId + "");
        ajaxParams.putObject("importType", importType + "");
        MangaApi.requestMangaApi("user/merge", ajaxParams, callBackListener);
    }

    /**
     * Sends an empty body to v1 user/createAnonyUser, and createAnonyUser2 uses the same shape on
     * its own path.
     */
    public static Request createAnonyUser(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        return MangaApi.requestMangaApi("user/createAnonyUser", ajaxParams, callBackListener);
    }

    /**
     * sectionid goes under chapterId. This version uses the v1 address, and getChapterStatusV2
     * sends the same body to v2.
     */
    public static void getChapterStatus(int mangaId, int sectionid, int autoPayIfAllowed, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("chapterId", sectionid + "");
        ajaxParams.putObject("mangaId", mangaId + "");
        ajaxParams.putObject("autoPayIfAllowed", autoPayIfAllowed + "");
        requestMangaApi("manga/getChapterStatus", ajaxParams, callBackListener);
    }

    /**
     * Builds with constructor argument 0 for a complete address, adds the caller's headers, and
     * then prepareAndSend adds the shared ones.
     */
    public static Request requestWithHeaders(String relativeUrl, Map<String, String> headers, RequestParams params, HttpCallback callBack) {
        Request request = new Request(buildUrl(HostType.NONE, relativeUrl, params), 0, params, callBack);
        // A null map is skipped, so only the shared headers are sent.
        if (headers != null) {
            for (String key : headers.keySet()) {
                request.addHeader(key, headers.get(key));
            }
        }
        // The caller's headers are added before attachHeaders runs, so the shared headers are
        // added after them on the same request.
        prepareAndSend(request);
        return request;
    }

    public static Request getPublishConfig(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        return MangaApi.requestMangaHost("public/getPublishConfig", ajaxParams, callBackListener);
    }

    public static void getCommentTotal(int bookId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("bookId", bookId + "");
        MangaApi.requestBookV2Host("book/getCommentTotal", ajaxParams, callBackListener);
    }

    public static void clearNewFollowerFlags(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        requestClub2("user/clearNewFollowerFlags", ajaxParams, callBackListener);
    }

    /**
     * A null bean returns null without calling the callback.
     */
    public static Request register(RegisterUserBean registerUserBean, HttpCallback callBackListener) {
        if (registerUserBean == null) {
            return null;
        }
        RequestParams ajaxParams = new RequestParams();
        try {
            // Each optional field is sent only when it is not blank. Mailbox, name, password and
            // telephone are encrypted, and area and verification codes are sent as given.
            if (!StringUtils.isBlank(registerUserBean.getUserMailbox())) {
                ajaxParams.putObject("userMailbox", DesHexCipher.encrypt(registerUserBean.getUserMailbox(), "YOUR_CIPHER_KEY"));
            }
            if (!StringUtils.isBlank(registerUserBean.getUserName())) {
                ajaxParams.putObject("userName", DesHexCipher.encrypt(registerUserBean.getUserName(), "YOUR_CIPHER_KEY"));
            }
            if (!StringUtils.isBlank(registerUserBean.getUserPassword())) {
                ajaxParams.putObject("userPassword", DesHexCipher.encrypt(registerUserBean.getUserPassword(), "YOUR_CIPHER_KEY"));
            }
            if (!StringUtils.isBlank(registerUserBean.getTelephone())) {
                ajaxParams.putObject("telephone", DesHexCipher.encrypt(registerUserBean.getTelephone(), "YOUR_CIPHER_KEY"));
                // phoneCodeVerify is sent only together with a telephone.
                ajaxParams.putObject("phoneCodeVerify", registerUserBean.getPhoneCodeVerify() + "");
            }
            if (!StringUtils.isBlank(registerUserBean.getAreaCode())) {
                ajaxParams.putObject("areaCode", registerUserBean.getAreaCode());
            }
            if (!StringUtils.isBlank(registerUserBean.getVerificationCode())) {
                ajaxParams.putObject("verificationCode", registerUserBean.getVerificationCode());
            }
            // mode and key are always put, even when key is null.
            ajaxParams.putObject("mode", registerUserBean.getMode() + "");
            ajaxParams.putObject("key", registerUserBean.getKey());
        } catch (Exception e) {
            AppLogger.errorException(e);
            callBackListener.onCustomException("AppCodeException", e.getMessage());
            return null;
        }
        return requestMangaApi("user/register", ajaxParams, callBackListener);
    }

    public static Request createAnonyUser2(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        return MangaApi.requestMangaApi("user/createAnonyUser2", ajaxParams, callBackListener);
    }

    public static void getChapterStatusV2(int mangaId, int sectionid, int autoPayIfAllowed, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("chapterId", sectionid + "");
        ajaxParams.putObject("mangaId", mangaId + "");
        ajaxParams.putObject("autoPayIfAllowed", autoPayIfAllowed + "");
        MangaApi.requestMangaV2("manga/getChapterStatus", ajaxParams, callBackListener);
    }

    /**
     * 向广告服务器请求广告信息
     *
     * @param arr              广告位参数
     * @param orientation      屏幕方向
     * @param longitude        经度
     * @param latitude         纬度
     * @param ts               时间戳
     * @param callBackListener callback
     * @return 请求
     */
    public static Request getAdList(ArrayList<HashMap<String, Object>> arr, String orientation, String longitude, String latitude, String ts, HttpCallback callBackListener) {
        // Returns null without calling the callback when adsApiUrl is blank, so callers must check
        // for null.
        if (StringUtils.isBlank(ApiEndpoints.adsApiUrl)) {
            return null;
        }
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("appKey", "");
        ajaxParams.putObject("timestamp", ts);
        // Each section of the ad request comes from AdParamsUtils. The place list, screen
        // orientation and coordinates passed in are shaped there before they are put.
        ajaxParams.putObject("adplace", AdParamsUtils.adPlacesParams(arr));
        ajaxParams.putObject("media", AdParamsUtils.userAgentParams());
        ajaxParams.putObject("device", AdParamsUtils.deviceParams(orientation));
        ajaxParams.putObject("network", AdParamsUtils.networkParams());
        ajaxParams.putObject("geo", AdParamsUtils.locationParams(longitude, latitude));
        return requestRaw(ApiEndpoints.adsApiUrl + "api/v12/ads/get", ajaxParams, callBackListener);
    }

    /**
     * Execute-family entry for the small pool.
     */
    private static Request executeNew(HostType hostType, String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return executeRequest(ExecuteMode.NEW_EXECUTE, hostType, relativeUrl, params, callBackListener);
    }

    public static Request getBookRankByParams(RequestParams ajaxParams, HttpCallback callBackListener) {
        return MangaApi.requestMangaV3Host("book/getRank", ajaxParams, callBackListener);
    }

    /**
     * The book id is sent as a string to v2 book/getDetail.
     */
    public static void getBookDetail(int bookId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("bookId", bookId + "");
        MangaApi.requestBookV2Host("book/getDetail", ajaxParams, callBackListener);
    }

    //增加赞
    public static void likePost(String postId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("postId", postId);
        requestClub2("post/like", ajaxParams, callBackListener);
    }

    /**
     * The mailbox is put as given here, unlike register, which encrypts it.
     */
    public static void resetPassword(String userMailbox, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("userMailbox", userMailbox);
        requestMangaApi("user/resetPwd", ajaxParams, callBackListener);
    }

    @SuppressWarnings("unused")
    public static void deleteSystemMessages(ArrayList<String> msgIdList, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("msgIdList", msgIdList);
        requestClub2("notification/delSystemMessages", ajaxParams, callBackListener);
    }

    public static void getBanner(int type, HttpCallback callback) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("type", type + "");
        requestMangaHost("public/getBanner", ajaxParams, callback);
    }

    private static Request requestNoV1Host(String url, RequestParams params, HttpCallback callBackListener) {
        return executeDefault(HostType.NO_V1, url, params, callBackListener);
    }

    public static void getMangaRank(int start, int limit, int sortType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("sortType", sortType + "");
        MangaApi.requestMangaHost("manga/getRank", ajaxParams, callBackListener);
    }

    /**
     * The long chapterId is sent as a string to v2 book/getMoreChapterNeedCost.
     */
    public static void getBookMoreChapterNeedCost(int bookId, long chapterId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("bookId", bookId + "");
        ajaxParams.put("chapterId", chapterId + "");
        requestBookV2Host("book/getMoreChapterNeedCost", ajaxParams, callBackListener);
    }

    public static void signClub(String clubId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("clubId", clubId);
        requestClub2("club/sign", ajaxParams, callBackListener);
    }

    /**
     * 第三方登录
     *
     * @param bindType         绑定类型
     * @param bindId           第三方账号id
     * @param bindName         昵称
     * @param bindHeadimageUrl 头像
     * @param callBackListener callback
     */
    public static Request thirdLogin(int bindType, String bindId, String bindName, String bindHeadimageUrl, HttpCallback callBackListener) {
        // All four bind fields are encrypted, including bindType after it is turned into a string.
        RequestParams ajaxParams = new RequestParams();
        try {
            ajaxParams.putObject("bindType", DesHexCipher.encrypt(bindType + "", "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("bindId", DesHexCipher.encrypt(bindId, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("bindName", DesHexCipher.encrypt(bindName, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("bindHeadimageUrl", DesHexCipher.encrypt(bindHeadimageUrl, "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            AppLogger.errorException(e);
            callBackListener.onCustomException("AppCodeException", e.getMessage());
            return null;
        }
        return requestMangaApi("user/thirdLogin", ajaxParams, callBackListener);
    }

    /**
     * 删除话题
     *
     * @param bookCommentId  书贴id
     * @param bookTopicId    书贴话题id
     * @param mangaCommentId 漫画帖id
     * @param mangaTopicId   漫画贴话题id
     * @param clubPostId     圈子帖id
     * @param clubReplyId    圈子回复id
     * @param callback       回调
     */
    @SuppressWarnings("unused")
    public static void deleteTopic(int bookCommentId, int bookTopicId, int mangaCommentId, int mangaTopicId, String clubPostId, String clubReplyId, String pushContent, HttpCallback callback) {
        // Same optional-id rules as auditComment, but on v2 audit/deleteTopic with a push text
        // added.
        RequestParams params = new RequestParams();
        //书贴Id
        if (bookCommentId != 0) {
            params.putObject("bookCommentId", bookCommentId + "");
        }
        //书贴话题id
        if (bookTopicId != 0) {
            params.putObject("bookTopicId", bookTopicId + "");
        }
        //漫画帖id
        if (mangaCommentId != 0) {
            params.putObject("mangaCommentId", mangaCommentId + "");
        }
        //漫画贴话题Id
        if (mangaTopicId != 0) {
            params.putObject("mangaTopicId", mangaTopicId + "");
        }
        //圈子帖id
        if (!StringUtils.isBlank(clubPostId)) {
            params.putObject("clubPostId", clubPostId);
        }
        //圈子贴回帖id
        if (!StringUtils.isBlank(clubReplyId)) {
            params.putObject("clubReplyId", clubReplyId);
        }
        // pushContent is always put, even when null, unlike the ids above it.
        params.putObject("pushContent", pushContent);
        MangaApi.requestMangaV2("audit/deleteTopic", params, callback);
    }

    /**
     * Same rules as deleteTopic plus an optional clubTopicId that is left out when blank. The
     * request goes to v2 audit/deleteComment.
     */
    public static void deleteComment(int bookCommentId, int bookTopicId, int mangaCommentId, int mangaTopicId, String clubPostId, String clubReplyId, String clubTopicId, String pushContent, HttpCallback callback) {
        RequestParams params = new RequestParams();
        //书贴Id
        if (bookCommentId != 0) {
            params.putObject("bookCommentId", bookCommentId + "");
        }
        //书贴话题id
        if (bookTopicId != 0) {
            params.putObject("bookTopicId", bookTopicId + "");
        }
        //漫画帖id
        if (mangaCommentId != 0) {
            params.putObject("mangaCommentId", mangaCommentId + "");
        }
        //漫画贴话题Id
        if (mangaTopicId != 0) {
            params.putObject("mangaTopicId", mangaTopicId + "");
        }
        //圈子帖id
        if (!StringUtils.isBlank(clubPostId)) {
            params.putObject("clubPostId", clubPostId);
        }
        //圈子贴回帖id
        if (!StringUtils.isBlank(clubReplyId)) {
            params.putObject("clubReplyId", clubReplyId);
        }
        if (!StringUtils.isBlank(clubTopicId)) {
            params.putObject("clubTopicId", clubTopicId);
        }
        params.putObject("pushContent", pushContent);
        MangaApi.requestMangaV2("audit/deleteComment", params, callback);
    }

    public static void getClub(String clubId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("clubId", clubId);
        MangaApi.requestClubHost("club/getClub", ajaxParams, callBackListener);
    }

    /**
     * Execute-family helper for the v2 address. It gives the same result as requestMangaV2Host.
     */
    private static Request requestBookV2Host(String url, RequestParams params, HttpCallback callBackListener) {
        return executeDefault(HostType.MANGA_V2, url, params, callBackListener);
    }

    public static void getReadHistory(String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("version", version);
        MangaApi.requestMangaV3Host("user/getReadhistory", ajaxParams, callBackListener);
    }

    /**
     * The long section id is sent as a string, along with the fixed network index, to v2
     * book/getRead.
     */
    public static Request getBookRead(int bookId, long bookSectionId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("bookId", bookId + "");
        ajaxParams.put("bookSectionId", bookSectionId + "");
        ajaxParams.put("netType", AppConfig.DEFAULT_INDEX + "");
        return MangaApi.requestBookV2Host("book/getRead", ajaxParams, callBackListener);
    }

    public static void unlikePost(String postId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("postId", postId);
        requestClub2("post/unlike", ajaxParams, callBackListener);
    }

    /**
     * The password is encrypted. If that fails, the error is logged and the request still goes
     * without a userPassword field.
     */
    public static void verifyPassword(String password, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        try {
            ajaxParams.putObject("userPassword", DesHexCipher.encrypt(password, "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            AppLogger.errorException(e);
        }
        MangaApi.requestMangaApi("user/verifyPassword", ajaxParams, callBackListener);
    }

    public static void getCollect(String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("version", version);
        requestMangaV3Host("user/getCollect", ajaxParams, callBackListener);
    }

    /**
     * XF-path helper for complete addresses.
     */
    private static Request requestNoneXf(String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return executeXf(HostType.NONE, relativeUrl, params, callBackListener);
    }

    public static Request getReadingCouponConsumeHistory(String start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start);
        ajaxParams.put("limit", limit + "");
        return executeDefault(HostType.SUB_ACCOUNT, "wallet/v1/wallet/getReadingCouponConsumeHistory", ajaxParams, callBackListener);
    }

    public static void getBookSections(int bookId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("bookId", bookId + "");
        requestBookV2Host("book/getSections", ajaxParams, callBackListener);
    }

    public static void deleteMangaComment(int commentId, int topicId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("commentId", commentId + "");
        ajaxParams.putObject("topicId", topicId + "");
        requestMangaApi("manga/deleteComment", ajaxParams, callBackListener);
    }

    /**
     * The body is set to the empty JSON object "{}" instead of key-value params, and sent to the
     * video host.
     */
    public static Request launchVideo(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.setJsonBody("{}");
        return requestJava("video/launch", ajaxParams, callBackListener);
    }

    /**
     * Uses requestMangaDefault, so this is sent to baseUrl + "v1/manga/evaluate" through the send
     * family, not to mangaApiUrl.
     */
    public static void evaluateManga(int mangaId, int mangaStyle, int mangaDrama, int mangaWhoset, int mangaConnotation,
                                     HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("mangaStyle", mangaStyle + "");
        ajaxParams.put("mangaDrama", mangaDrama + "");
        ajaxParams.put("mangaWhoset", mangaWhoset + "");
        ajaxParams.put("mangaConnotation", mangaConnotation + "");
        requestMangaDefault("manga/evaluate", ajaxParams, callBackListener);
    }

    /**
     * Offset paging: start counts comments to skip. getMangaComments uses the same path but sends
     * a comment id cursor instead of start.
     */
    public static void getMangaComment(int mangaId, int start, int limit, int sort, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("sort", sort + "");
        requestMangaHost("manga/getComment", ajaxParams, callBackListener);
    }

    /**
     * 详情页评论列表，按游标翻页：commentId 为已显示的最后一条评论 id，0 为第一页。
     */
    public static void getMangaComments(int mangaId, int commentId, int limit, int sort, HttpCallback callBackListener) {
        // The cursor and the page size go to the same v1 path that getMangaComment uses.
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("commentId", commentId + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("sort", sort + "");
        requestMangaHost("manga/getComment", ajaxParams, callBackListener);
    }

    /**
     * Execute-family entry for the XF pool.
     */
    private static Request executeXf(HostType hostType, String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return executeRequest(ExecuteMode.XF_CONSUME, hostType, relativeUrl, params, callBackListener);
    }

    public static Request getReadingCouponDetail(int pageIndex, int pageSize, String version, int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("pageIndex", pageIndex + "");
        ajaxParams.put("pageSize", pageSize + "");
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("version", version + "");
        return executeDefault(HostType.SUB_ACCOUNT, "wallet/v2/wallet/getReadingCouponDetail", ajaxParams, callBackListener);
    }

    /**
     * showNum, version and netType are fixed by the method. Only type comes from the caller.
     */
    public static Request getUpgradeInfo(int type, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("type", type + "");
        ajaxParams.put("showNum", "0");
        ajaxParams.put("version", "");
        ajaxParams.put("netType", AppConfig.DEFAULT_INDEX + "");
        return requestMangaV2Host("public/getUpgradeInfo", ajaxParams, callBackListener);
    }

    public static void deletePost(String postId, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.putObject("postId", postId);
        MangaApi.requestClub2("post/deletePost", params, callback);
    }

    /**
     * Default finishing step for both families: shared headers first, then the large pool.
     */
    private static Request prepareAndSend(Request request) {
        attachHeaders(request);
        request.executeOnLargePool();
        return request;
    }

    //漫画章节评论
    public static void getMangaCommentByChapter(int chapterId, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("chapterId", chapterId + "");
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        MangaApi.requestMangaHost("manga/getCommentByChapter", ajaxParams, callBackListener);
    }

    public static Request getInGroupBuy(String id, HttpCallback callback) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("id", id + "");
        return requestMangaV2Host("public/getInGroupBuy", ajaxParams, callback);
    }

    /**
     * 获取阅读券来源记录
     */
    public static Request getReadingCouponGainHistory(String start, int limit, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("start", start);
        params.put("limit", limit + "");
        return executeDefault(HostType.SUB_ACCOUNT, "wallet/v1/wallet/getReadingCouponGainHistory", params, callback);
    }

    public static Request getUseReadingCoupon(String start, int limit, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("start", start);
        params.put("limit", limit + "");
        return executeDefault(HostType.SUB_ACCOUNT, "wallet/v2/wallet/getUseReadingCoupon", params, callback);
    }

    //删除小说评论
    public static void deleteBookComment(int commentId, int topicId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("commentId", commentId + "");
        ajaxParams.putObject("topicId", topicId + "");
        MangaApi.requestBookV2("book/deleteComment", ajaxParams, callBackListener);
    }

    /**
     * chapterIds go as one object array. mangaId and the coupon type are turned into strings.
     */
    public static void purchaseMangaChapter(int mangaId, Integer[] chapterIds, int useReadingCouponType, int nextWordPay, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("chapterIds", chapterIds);
        ajaxParams.putObject("mangaId", mangaId + "");
        ajaxParams.putObject("useReadingCouponType", useReadingCouponType + "");
        // nextWordPay is put as the raw int, unlike the string-converted fields above it.
        ajaxParams.putObject("nextWordPay", nextWordPay);
        MangaApi.requestMangaApi("manga/purchaseChapter", ajaxParams, callBackListener);
    }

    //关注用户
    public static void followUser(int userId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("userId", userId + "");
        requestClub2("user/follow", ajaxParams, callBackListener);
    }

    public static void getMangaCommentDialog(int start, int limit, int commentId, int topicId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("commentId", commentId + "");
        ajaxParams.put("topicId", topicId + "");
        MangaApi.requestMangaHost("manga/getCommentDialogDetail", ajaxParams, callBackListener);
    }

    /**
     * 请求视频广告
     */
    public static Request getIncentiveVideoAd(int adPageType, int mangaId, int mangaSectionId, HttpCallback callback) {
        // Ints are turned into strings through StringUtils.toNonNullString. The request goes to v2
        // ad/getIncentiveVideoAd.
        RequestParams params = new RequestParams();
        params.put("mangaId", StringUtils.toNonNullString(mangaId));
        params.put("mangaSectionId", StringUtils.toNonNullString(mangaSectionId));
        params.put("adPageType", StringUtils.toNonNullString(adPageType));
        return MangaApi.requestMangaV2Host("ad/getIncentiveVideoAd", params, callback);
    }

    public static Request getReadingCoupons(int pageIndex, int pageSize, String version, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("version", version);
        return executeDefault(HostType.SUB_ACCOUNT, "wallet/v2/wallet/getReadingCoupons", params, callback);
    }

    //获取用户信息
    public static void getUser(int userId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("userId", userId + "");
        requestClubHost("user/getUser", ajaxParams, callBackListener);
    }

    public static void exitClub(String clubId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("clubId", clubId);
        requestClub2("club/exitClub", ajaxParams, callBackListener);
    }

    /**
     * The chapter id array, mangaId and coupon type are sent to v1 manga/purchaseWholeChapter
     * through the send family.
     */
    public static void purchaseWholeMangaChapter(int mangaId, Integer[] chapterIds, int useReadingCouponType, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("chapterIds", chapterIds);
        ajaxParams.putObject("mangaId", mangaId + "");
        ajaxParams.putObject("useReadingCouponType", useReadingCouponType + "");
        MangaApi.requestMangaApi("manga/purchaseWholeChapter", ajaxParams, callBackListener);
    }

    public static void unfollowUser(int userId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("userId", userId + "");
        requestClub2("user/Unfollow", ajaxParams, callBackListener);
    }

    public static void getMangaCommentTotal(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        MangaApi.requestMangaHost("manga/getCommentTotal", ajaxParams, callBackListener);
    }

    /**
     * mangaId and adPageType are turned into strings, and version is put as given, for v2
     * ad/getIncentiveVideoAdStrategy.
     */
    public static Request getIncentiveVideoAdStrategy(int mangaId, String version, int adPageType, HttpCallback callbackLis) {
        RequestParams params = new RequestParams();
        params.put("mangaId", StringUtils.toNonNullString(mangaId));
        params.put("version", version);
        params.put("adPageType", StringUtils.toNonNullString(adPageType));
        return MangaApi.requestMangaV2Host("ad/getIncentiveVideoAdStrategy", params, callbackLis);
    }

    public static void getRechargeHistory(String start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start);
        ajaxParams.put("limit", limit + "");
        MangaApi.executeDefault(HostType.SUB_ACCOUNT, "wallet/v1/wallet/getRechargeHistory", ajaxParams, callBackListener);
    }

    /**
     * Drops the Request that requestRaw returns, so the call cannot be cancelled from here.
     */
    public static void requestRawUrl(String url, RequestParams params, HttpCallback callBackListener) {
        requestRaw(url, params, callBackListener);
    }

    /**
     * Only phoneOrEmail is encrypted. If that fails, the error is logged and the request still
     * goes with no fields at all, because phoneOrEmail is put first.
     */
    public static void forgotPassword(String phoneOrEmail, String verificationCode, String key, int verificationMode, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        try {
            ajaxParams.putObject("phoneOrEmail", DesHexCipher.encrypt(phoneOrEmail, "YOUR_CIPHER_KEY"));
            ajaxParams.putObject("verificationCode", verificationCode);
            ajaxParams.putObject("key", key);
            ajaxParams.putObject("verificationMode", verificationMode + "");
        } catch (Exception e) {
            AppLogger.errorException(e);
        }
        MangaApi.requestMangaApi("user/forgotPassword", ajaxParams, callBackListener);
    }

    public static void randomizeUserHead(String headimageUrl, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.putObject("headimageUrl", headimageUrl);
        MangaApi.requestMangaApi("user/randModifyUserHead", params, callback);
    }

    public static void gainGiftCoinEventDay(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.sendRequest(HostType.SUB_ACCOUNT, "vip/v2/vip/gainGiftCoinEventDay", ajaxParams, callBackListener);
    }

    public static void getCustomerServiceInfo(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.executeDefault(HostType.SUB_ACCOUNT, "welfare/v1/welfare/getCustomerServiceInfo", ajaxParams, callBackListener);
    }

    public static void getKeywordMatch(String keywords, HttpCallback callback) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("keywords", keywords);
        MangaApi.requestMangaHost("search/getKeywordMatch", ajaxParams, callback);
    }

    public static Request getRechargeInfo(HttpCallback callback) {
        RequestParams params = new RequestParams();
        return executeDefault(HostType.SUB_ACCOUNT, "wallet/v2/wallet/getRechargeInfo", params, callback);
    }

    /**
     * Sends just reqId to a complete address through the send family. The Request is dropped.
     */
    public static void requestUrlWithReqId(String url, String reqId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("reqId", reqId);
        requestRaw(url, ajaxParams, callBackListener);
    }

    /**
     * The game id list goes through the send family on the CLUB host, and getMyGames reads the
     * same area with an empty body.
     */
    public static void getMyGameInfos(List<String> gameIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("gameIds", gameIds);
        MangaApi.requestClub2("recommend/myGame/gameInfos", ajaxParams, callBackListener);
    }

    public static void readRecommend(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("mangaId", mangaId + "");
        MangaApi.requestMangaApi("manga/readRecommend", ajaxParams, callBackListener);
    }

    /**
     * 获取视频广告奖励
     */
    public static Request gainIncentiveVideoAdReward(RequestParams ajaxParams, HttpCallback callBackListener) {
        // The caller builds the body for v2 ad/gainIncentiveVideoAdReward through the send family.
        return MangaApi.requestMangaV2("ad/gainIncentiveVideoAdReward", ajaxParams, callBackListener);
    }

    public static void getMangaDetail(final int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        MangaApi.requestMangaHost("manga/getDetail", ajaxParams, callBackListener);
    }

    public static Request getLatestCollectionManga(String version, HttpCallback callBack) {
        RequestParams params = new RequestParams();
        params.put("version", version);
        return requestMangaHost("manga/getLatestCollectionManga", params, callBack);
    }

    /**
     * @param orderId 订单号
     */
    public static Request getRechargeRewardMessage(String orderId, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        return executeDefault(HostType.SUB_ACCOUNT, "wallet/v2/wallet/getRechargeRewardMessage", params, callback);
    }


    public static void getUserCenter(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.executeDefault(HostType.SUB_ACCOUNT, "wallet/v2/wallet/getUserCenter", ajaxParams, callBackListener);
    }

    public static void getRepliesBySession(String sessionId, int start, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("sessionId", sessionId);
        ajaxParams.put("start", start + "");
        requestClubHost("post/getRepliesBySession", ajaxParams, callBackListener);
    }

    /**
     * 领取奖励
     */
    public static void receiveReward(String code, HttpCallback callBackListener) {
        // Works like completeTask: if encryption of the code fails, the callback is told and no
        // request is sent.
        RequestParams ajaxParams = new RequestParams();
        try {
            ajaxParams.putObject("code", DesHexCipher.encrypt(code, "YOUR_CIPHER_KEY"));
        } catch (Exception e) {
            callBackListener.onCustomException("AppCodeException", e.getMessage());
            return;
        }
        MangaApi.sendRequest(HostType.SUB_ACCOUNT, "welfare/v1/welfare/receiveReward", ajaxParams, callBackListener);
    }

    /**
     * 领取阅读券
     *
     * @param readingCouponId 阅读券id
     */
    public static void gainReadingCoupon(String readingCouponId, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("readingCouponId", readingCouponId);
        executeDefault(HostType.SUB_ACCOUNT, "wallet/v1/wallet/gainReadingCoupon", params, callback);
    }

    /**
     * Uses the same path as getDetailRewardSettings, but also puts the session user id.
     */
    public static void getMangaSettings(int mangaId, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.putObject("mangaId", mangaId);
        params.putObject("userId", UserSession.getUserIdFromSession());
        MangaApi.sendRequest(HostType.SUB_ACCOUNT, "reward/manga/settings", params, callback);
    }

    public static Request getBookLike(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        return MangaApi.requestMangaV3Host("book/getLike", ajaxParams, callBackListener);
    }

    public static Request getRecommendPayMangas(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        return MangaApi.requestMangaV2Host("manga/getRecommendPayMangas", ajaxParams, callBackListener);
    }

    public static void getUserCertifyMessage(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.requestMangaV2Host("user/getUserCertifyMessage", ajaxParams, callBackListener);
    }

    /**
     * Core of the send family. It builds with constructor argument 1, sets the given post content
     * type, and then dispatches by mode exactly as executeRequest does.
     */
    private static Request executeWithType(int contentType, ExecuteMode execute, HostType hostType, String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        Request request = buildRequest(hostType, relativeUrl, params, callBackListener);
        // The content type is set before dispatch, so it is in place when headers are attached and
        // the request is queued.
        request.setPostContentType(contentType);
        if (execute == ExecuteMode.NEW_EXECUTE) {
            return executeNewRequest(request);
        } else if (execute == ExecuteMode.XF_CONSUME) {
            return executeXfRequest(request);
        } else {
            return prepareAndSend(request);
        }
    }

    public static void receiveTask(String id, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("id", id);
        MangaApi.sendRequest(HostType.SUB_ACCOUNT, "welfare/v1/welfare/receiveTask", ajaxParams, callBackListener);
    }

    public static void gainReadingCouponWeek(String id, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("readingCouponId", id);
        MangaApi.sendRequest(HostType.SUB_ACCOUNT, "vip/v2/vip/gainReadingCouponWeek", ajaxParams, callBackListener);
    }

    /**
     * 获取过期阅读券
     */
    public static Request getExpiredReadingCoupons(int pageIndex, int pageSize, String version, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("version", version + "");
        return executeDefault(HostType.SUB_ACCOUNT, "wallet/v2/wallet/getExpiredReadingCoupons", params, callback);
    }

    public static void getMangaBriefly(int mangaId, int sectionId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("sectionId", sectionId + "");
        MangaApi.requestMangaV3Host("manga/getMangaBriefly", ajaxParams, callBackListener);
    }


    /**
     * 获取游戏推荐数据
     */
    public static void getRecommendedGame(int mangaId, HttpCallback callback) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mid", mangaId + "");
        requestMangaHost("public/getRecommendedGame", ajaxParams, callback);
    }

    //获取用户信息
    public static void getUserInfo(HttpCallback callBackListener) {
        MangaApi.requestMangaHost("user/getUserInfo", new RequestParams(), callBackListener);
    }

    /**
     * Fixes the post content type at 2 for sendRequest, sendNewExecuteRequest and
     * sendXfConsumeRequest.
     */
    private static Request executeWithTypeDefault(ExecuteMode execute, HostType hostType, String relativeUrl,
                                                  RequestParams params, HttpCallback callBackListener) {
        return executeWithType(2, execute, hostType, relativeUrl, params, callBackListener);
    }

    public static void recommendManga(int mangaId, int type, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        ajaxParams.put("type", type + "");
        MangaApi.requestMangaHost("manga/recommend", ajaxParams, callBackListener);
    }

    //根据域名类型拼接完整地址
    private static String buildUrl(HostType hostType, String relativeUrl, RequestParams params) {
        // A null host falls back to baseUrl + "v1/", the same as DEFAULT and any host type not
        // listed below.
        if (hostType == null) {
            return ApiEndpoints.baseUrl + "v1/" + relativeUrl;
        }
        // Concatenation adds no separator, so every base address must end with "/" for the segment
        // that follows.
        if (HostType.NO_V1 == hostType) {
            return ApiEndpoints.mangaApiUrl + relativeUrl;
        } else if (HostType.MANGA == hostType) {
            // The manga address is shared by four host types that differ only in version segment.
            // For example, "manga/getDetail" gives mangaApiUrl + "v1/manga/getDetail" here and
            // mangaApiUrl + "v3/manga/getDetail" under MANGA_V3.
            return ApiEndpoints.mangaApiUrl + "v1/" + relativeUrl;
        } else if (HostType.MANGA_V3 == hostType) {
            return ApiEndpoints.mangaApiUrl + "v3/" + relativeUrl;
        } else if (HostType.MANGA_V2 == hostType) {
            return ApiEndpoints.mangaApiUrl + "v2/" + relativeUrl;
        } else if (HostType.CLUB == hostType) {
            return ApiEndpoints.gameApiUrl + relativeUrl;
        } else if (HostType.SUB_ACCOUNT == hostType) {
            return ApiEndpoints.subAccountApiUrl + relativeUrl;
        } else if (HostType.PAY == hostType) {
            return ApiEndpoints.payApiUrl + relativeUrl;
        } else if (HostType.NONE == hostType) {
            // NONE returns the argument unchanged, so callers must pass a full address.
            return relativeUrl;
        } else if (HostType.JAVA == hostType) {
            return ApiEndpoints.videoApiUrl + relativeUrl;
        } else if (HostType.TEST == hostType) {
            return "http://testapi.example/v2/" + relativeUrl;
        }
        // DEFAULT reaches here, so the requestBasic and requestMangaDefault paths resolve to
        // baseUrl + "v1/".
        return ApiEndpoints.baseUrl + "v1/" + relativeUrl;
    }

    public static Request getFavoriteClubs(String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams params = new RequestParams();
        params.put("lastTime", lastTime);
        params.put("lastIds", lastIds);
        return MangaApi.requestClubHost("my/getfavoriteClubs", params, callBackListener);
    }

    @Deprecated
    public static void getCommentDialog(int start, int limit, String userId, int commentId, int topicId, int toUserId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        ajaxParams.put("userId", userId);
        ajaxParams.put("commentId", commentId + "");
        ajaxParams.put("topicId", topicId + "");
        ajaxParams.put("toUserId", toUserId + "");
        MangaApi.requestMangaHost("manga/getCommentDialog", ajaxParams, callBackListener);
    }

    public static void getRedDotTipConfig(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.requestMangaV2Host("public/getRedDotTipconfig", ajaxParams, callBackListener);
    }

    public static void getUserLocation(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.requestMangaV2Host("user/getUserLocation", ajaxParams, callBackListener);
    }

    /**
     * Main send-family entry, using content type 2 and the large pool.
     */
    private static Request sendRequest(HostType hostType, String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return executeWithTypeDefault(ExecuteMode.DEFAULT, hostType, relativeUrl, params, callBackListener);
    }

    /**
     * Delegates with a null header map, so only the shared headers are sent.
     */
    public static void getIpInfo(String ip, HttpCallback callBackListener) {
        getIpInfoWithHeaders(ip, null, callBackListener);
    }

    public static void getActivityInfo(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mid", mangaId + "");
        MangaApi.requestMangaHost("public/getActivityInfo", ajaxParams, callBackListener);
    }

    @SuppressWarnings("unused")
    public static void getDiscoverFollowers(String prefix, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("prefix", prefix);
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        MangaApi.requestClubHost("discover/getFollowers", ajaxParams, callBackListener);
    }

    @Deprecated
    public static void getMangaH5Config(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        MangaApi.requestMangaHost("manga/getMangaH5Config", ajaxParams, callBackListener);
    }

    public static void getRegistrationRule(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.requestMangaHost("user/getRegistrationRule", ajaxParams, callBackListener);
    }

    @SuppressWarnings("unused")
    public static void getUserMessages(String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        MangaApi.requestClubHost("notification/getUserMessages", ajaxParams, callBackListener);
    }

    /**
     * Send-family helper on the DEFAULT host, resolving to baseUrl + "v1/" + url.
     */
    private static Request requestMangaDefault(String url, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.DEFAULT, url, params, callBackListener);
    }

    /**
     * Sends a fixed "ip" value to a fixed external address through requestWithHeaders, and the
     * NONE host keeps that address unchanged.
     */
    public static void getIpInfoWithHeaders(String ip, Map<String, String> headers, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("ip", "myip");
        requestWithHeaders("http://ip-api.com/json/", headers, ajaxParams, callBackListener);
    }

    public static Request getActivityInfoGroupBuy(HttpCallback callback) {
        RequestParams ajaxParams = new RequestParams();
        return requestMangaV2Host("public/getActivityInfoGroupBuy", ajaxParams, callback);
    }

    @SuppressWarnings("unused")
    public static void getDiscoverFollowing(String prefix, int start, int limit, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("prefix", prefix);
        ajaxParams.put("start", start + "");
        ajaxParams.put("limit", limit + "");
        MangaApi.requestClubHost("discover/getFollowing", ajaxParams, callBackListener);
    }

    public static void getMangaHideDetail(final String mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId);
        MangaApi.requestMangaHost("manga/getMangaHideDetail", ajaxParams, callBackListener);
    }


    //获取贴子的回复列表
    public static void getRepliesByPost(String postId, String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("postId", postId);
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("post/getRepliesByPost", ajaxParams, callBackListener);
    }

    /**
     * 上报网络状态
     */
    public static Request getNetworkStatus(String msg, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("msg", msg);
        return MangaApi.requestMangaApi("user/getUserNetworkStatus", ajaxParams, callBackListener);
    }

    /**
     * Send-family helper for the CLUB host, used for club writes such as joining, liking and
     * deleting.
     */
    private static Request requestClub2(String url, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.CLUB, url, params, callBackListener);
    }

    /**
     * Sends an empty body to v3 user/saveCollect on the small pool, with content type 2.
     */
    public static void saveCollect(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.sendNewExecuteRequest(HostType.MANGA_V3, "user/saveCollect", ajaxParams, callBackListener);
    }

    /**
     * The ad id is sent as a string to v1 public/getAditem on the small pool.
     */
    public static Request getAdItem(int adId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("adId", adId + "");
        return MangaApi.executeNew(HostType.MANGA, "public/getAditem", ajaxParams, callBackListener);
    }

    public static Request getFreeBooks(int type, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("type", type + "");
        return MangaApi.requestMangaV3Host("book/getFreeBooks", ajaxParams, callBackListener);
    }

    public static void getMangaPromotion(int mangaId, HttpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mangaId", mangaId + "");
        requestMangaHost("manga/getMangaPromotion", params, callback);
    }

    /**
     * Execute-family builder: same address resolution as buildRequest, but with constructor
     * argument 0.
     */
    private static Request buildGetRequest(HostType hostType, String relativeUrl, RequestParams ajaxParams, HttpCallback callBackListener) {
        return new Request(MangaApi.buildUrl(hostType, relativeUrl, ajaxParams), 0, ajaxParams, callBackListener);
    }

    /**
     * mangaId and the session user id are put as raw values, and the reward strings are put as
     * given, for the sub-account reward path.
     */
    public static void rewardUser(int mangaId, String rewardSettingsNo, String propsNo, String propsQuantity, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("mangaId", mangaId);
        ajaxParams.putObject("userId", UserSession.getUserIdFromSession());
        ajaxParams.putObject("rewardSettingsNo", rewardSettingsNo);
        ajaxParams.putObject("propsNo", propsNo);
        ajaxParams.putObject("propsQuantity", propsQuantity);
        MangaApi.sendRequest(HostType.SUB_ACCOUNT, "reward/user/reward", ajaxParams, callBackListener);
    }

    /**
     * The only send path with post content type 1 instead of 2, on the large pool.
     */
    private static Request sendSubAccountRequest(HostType hostType, String relativeUrl, RequestParams params, HttpCallback callBackListener) {
        return MangaApi.executeWithType(1, ExecuteMode.DEFAULT, hostType, relativeUrl, params, callBackListener);
    }

    /**
     * The list of history maps is sent as one object to v1 user/saveImReadhistory through the send
     * family.
     */
    public static void saveImReadHistory(ArrayList<HashMap<String, Object>> readhistoryInfo, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.putObject("readhistoryInfo", readhistoryInfo);
        MangaApi.requestMangaApi("user/saveImReadhistory", ajaxParams, callBackListener);
    }

    /**
     * 根据页面获取广告配置信息
     */
    public static Request getAdsForView(String viewName, HttpCallback callBackListener) {
        // Passes -1 so getAdsStrategyV2 leaves out mangaId.
        return MangaApi.getAdsStrategyV2(viewName, -1, callBackListener);
    }

    public static void getAds(int type, int mangaId, String version, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("type", type + "");
        ajaxParams.put("mangaId", mangaId + "");
        MangaApi.requestMangaHost("public/getAds", ajaxParams, callBackListener);
    }

    public static void getMangaPromotionActivity(int mangaId, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("mangaId", mangaId + "");
        MangaApi.requestMangaV2Host("manga/getMangaPromotionActivity", ajaxParams, callBackListener);
    }

    //附加公共请求头以及与地址相关的请求头
    private static void attachHeaders(Request request) {
        // Common headers come from RequestHeaders.buildHeaders and are added one key at a time.
        Map<String, String> headers = RequestHeaders.buildHeaders();
        Set<String> keys = headers.keySet();
        for (String key : keys) {
            request.addHeader(key, headers.get(key));
        }
        // Cookie headers depend on the request's own URL, so this step must run after the address
        // is set. A null map adds nothing.
        Map<String, String> cookie = RequestHeaders.buildCookieHeader(request.getUrl());
        if (cookie != null) {
            for (String key : cookie.keySet()) {
                request.addHeader(key, cookie.get(key));
            }
        }
    }

    @SuppressWarnings("unused")
    public static void getUsersByClub(String clubId, String lastTime, String lastIds, HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        ajaxParams.put("clubId", clubId);
        ajaxParams.put("lastTime", lastTime);
        ajaxParams.put("lastIds", lastIds);
        requestClubHost("club/getUsersByClub", ajaxParams, callBackListener);
    }

    /**
     * Send-family helper for the video host: videoApiUrl + url.
     */
    private static Request requestJava(String url, RequestParams params, HttpCallback callBackListener) {
        return sendRequest(HostType.JAVA, url, params, callBackListener);
    }

    /**
     * Same shape as saveCollect, but on the v3 read-history path with an empty body on the small
     * pool.
     */
    public static void saveReadHistory(HttpCallback callBackListener) {
        RequestParams ajaxParams = new RequestParams();
        MangaApi.sendNewExecuteRequest(HostType.MANGA_V3, "user/saveReadhistory", ajaxParams, callBackListener);
    }

    /**
     * Chooses the pool and header handling after building: the large pool with headers, the small
     * pool with headers, or the other pool with headers only for the matching host.
     */
    private enum ExecuteMode {
        DEFAULT,
        NEW_EXECUTE,
        XF_CONSUME
    }

    /**
     * Chooses the base address and version segment in buildUrl. DEFAULT, and any value without its
     * own branch, falls back to baseUrl + "v1/".
     */
    private enum HostType {
        DEFAULT,
        MANGA,
        MANGA_V2,
        MANGA_V3,
        NO_V1,
        CLUB,
        SUB_ACCOUNT,
        PAY,
        NONE,
        TEST,
        JAVA
    }
}
