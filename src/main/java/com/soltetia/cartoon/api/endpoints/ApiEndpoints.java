/*
 * Holds the server root addresses and the relative request paths for each backend area of the app.
 * The paths are fixed strings grouped by area. The roots are mutable static fields resolved from
 * UserSettings. A static initializer resolves every root once when the class is first loaded, and
 * initAllUrls repeats that resolution later so the roots pick up changed settings. Most roots
 * follow the same precedence: a non-empty manual "set_*" value wins, then a stored
 * "*_baseurl_config" value, then a hard-coded fallback constant. setClubUrl and setMangaUrl
 * replace two roots at runtime, but never replace a manual value.
 */
package com.soltetia.cartoon.api.endpoints;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.UserSettings;

/**
 * 接口根地址与路径常量
 */
public class ApiEndpoints {

	/* 登陆 */
	public static final String loginKey = "login";

	/* 获取baseurl */
	public static final String baseurlKey = "baseurl";
	/**
	 * The action_log paths end in a platform segment, unlike most paths in this class, which end
	 * in an operation name.
	 */
	public static final String actionLogAdsRequest = "action_log/ads_request/android";

	public static final String actionLogAdsError = "action_log/ads_error/android";

	/* 首页 */
	public static final String homeKey = "home";
	/* 首页模块 */
	public static final String labelKey = "label";
	/**
	 * These keys are bare names with no slash, unlike the slash-separated paths further down, so
	 * they form a single path segment when appended.
	 */
	public static final String listKey = "list";
	public static final String labelDetailsKey = "labelDetails";
	public static final String mangaDetailsKey = "mangaDetails";
	public static final String commentListKey = "commentList";
	/* 首页模块end */
	
	/* 首页广告 */
	public static final String adsKey = "ads";

	public static final String logKey = "log";
	public static final String sectionKey = "section";

	/**
	 * Each version prefix ends with "/" so a relative path can follow it directly; for example,
	 * versionV2 + mangaDetail gives "v2/manga/getDetail".
	 */
	public static final String versionV1 = "v1/";
	public static final String versionV2 = "v2/";
	public static final String versionV3 = "v3/";

	/**
	 * encryptKeyChars on the next line spells the same characters one by one. Editing one without
	 * the other leaves the two constants unequal.
	 */
	public static final String encryptKey = "changeme";
	public static final char[] encryptKeyChars = {'c', 'h', 'a', 'n', 'g', 'e', 'm', 'e'};
	public static final String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCzQAvTOu/+74XbeqaPFfzdYhRGjgjW5Agvd5XdQ0OHPA75kNpgQbpvOrxq7rNNAz62SHo0TKu2W1puUR/iDcsxomJe5r6lFJm7N/tm/Q6ViK2PtRW8G4ZonjXjytwqx9H8zsQsRuU94MnndRtza6yGdhU3H7/86yH4An9Awh+hxQIDAQAB";
	/**
	 * Unlike the constants around it, this field is mutable and shared by every reader. No method
	 * in this class assigns it.
	 */
	public static String dynamicValue = "";

	/**
	 * Despite its name, this is the last-resort root that initAdLogUrl uses when both ad-log
	 * settings are empty, the role the *Fallback constants play for the other roots.
	 */
	public static final String adLogUrl = "http://adlog.appsite.example/";
	/**
	 * These page addresses are complete URLs used as written. None of the init methods read or
	 * replace them.
	 */
	public static final String mobPolicyUrl = "http://m.mob.com/about/policy";
	public static final String yhxzUrl = "http://www.appsite.example/yhxz-ysxy/";
	public static final String qdsmUrl = "https://www.appsite.example/qdsm/";
	public static final String vipQdUrl = "http://www.appsite.example/vipqd/";
	public static final String gaPath = "ga";
	/**
	 * This is the final fallback for initBaseUrl. It has the same text as mangaApiUrlFallback, but
	 * the two are separate constants, so changing one leaves the other root untouched.
	 */
	public static final String baseUrlFallback = "http://mangaapi.appsite.example/";
	/**
	 * 漫画接口默认根地址
	 */
	public static final String mangaApiUrlFallback = "http://mangaapi.appsite.example/";
	/**
	 * Every fallback root ends with "/" and no path constant starts with one. Joining a root and a
	 * path therefore gives a single separator, e.g. clubApiUrlFallback + clubSign ends in
	 * ".../club/sign".
	 */
	public static final String clubApiUrlFallback = "http://clubapi.appsite.example/";
	public static final String logApiUrlFallback = "http://logcenter.appsite.example/";
	public static final String adsApiUrlFallback = "http://adsapi.appsite.example/";
	public static final String subAccountApiUrlFallback = "https://subaccountapi.appsite.example/";
	public static final String payApiUrlFallback = "https://coinpayapi.appsite.example/";
	/**
	 * This fallback carries an extra "v/" segment after the host, so paths appended to it land
	 * under that segment. A manual video override replaces the whole string, including that
	 * segment.
	 */
	public static final String videoApiUrlFallback = "http://videoapi.appsite.example/v/";

	/**
	 * This is a complete address of the public ip-api.com JSON lookup service. It is fixed and
	 * does not depend on any resolved root.
	 */
	public static final String ipApiUrl = "http://ip-api.com/json/";

	/* 当前使用的根地址，由配置决定 */
	public static String baseUrl;
	/**
	 * The resolved roots are filled by the static initializer before any other code can read this
	 * class. They are reassigned by initAllUrls, by the matching init method, and, for gameApiUrl
	 * and mangaApiUrl, by the two setters at the end of the class.
	 */
	public static String mangaApiUrl;
	/**
	 * gameApiUrl is filled from the club settings keys and falls back to clubApiUrlFallback. No
	 * key or constant with "game" in its name feeds it.
	 */
	public static String gameApiUrl;
	public static String logApiUrl;
	/**
	 * adLogApiUrl is resolved from the adlog/ad_log keys and falls back to adLogUrl.
	 */
	public static String adLogApiUrl;
	public static String adsApiUrl;
	public static String subAccountApiUrl;
	public static String payApiUrl;
	public static String videoApiUrl;

	public static final String emptyKey = "";
	public static final String originalKey = "getOriginal";
	public static final String updateKey = "getUpdate";// 更新
	public static final String detailKey = "detail";// 详情
	public static final String recommendKey = "recommend";// 推荐
	public static final String overKey = "getOver";// 完结
	public static final String watchingKey = "watching";// 正在阅读
	public static final String batchKey = "batch";
	public static final String downUrlKey = "downUrl";
	public static final String releaseKey = "getRelease";
	public static final String readKey = "read";
	public static final String collectSynKey = "getCollectSyn";// 漫画收藏
	public static final String readHistorySynKey = "getReadHistorySyn";

	public static final String registerKey = "register";// 注册

	public static final String assignUserIdKey = "assignUserID";// 指定assignUserID生成用户

	public static final String thirdLoginKey = "thirdLogin";// 三方登录

	public static final String owntradeKey = "owntrade";
	public static final String payKey = "getPay";

	/* 漫画相关API */
	public static final String newMangaApiUrl = "http://116newmangaapi.appsite.example/v2/";
	/**
	 * Every manga path below starts with this prefix, but each one repeats it literally instead of
	 * building from it. Changing mangaPathPrefix alone leaves those constants unchanged.
	 */
	public static final String mangaPathPrefix = "manga/";
	public static final String mangaSearch = "manga/search";// search
	public static final String mangaRead = "manga/getRead";// 章节信息获取
	public static final String mangaSectionDownloadInfo = "manga/getSectionDownloadInfo";// 下载章节信息
	public static final String mangaBriefly = "manga/getMangaBriefly";// 简介
	public static final String mangaComment = "manga/getComment";// 全部评论
	public static final String mangaHotComment = "manga/getHotComment";// 最热评论
	public static final String mangaCommentTotal = "manga/getCommentTotal";// 评论数量
	public static final String mangaEvaluate = "manga/evaluate";// 评分
	public static final String mangaDetail = "manga/getDetail";// 主页
	public static final String mangaChapterComment = "manga/chapterComment";// 章节评论
	public static final String mangaCommentByChapter = "manga/getCommentByChapter";// 章节评论列表
	public static final String mangaReplyComment = "manga/replyComment";// 回复别人评论
	public static final String mangaPraiseComment = "manga/praiseComment";// 赞评论
	public static final String mangaCancelCommentPraise = "manga/cancelCommentPraise";// 去掉赞评论
	public static final String mangaDeleteComment = "manga/deleteComment";// 删除评论
	public static final String mangaSubcomment = "manga/getSubcomment";// 子评论
	public static final String mangaCommentPost = "manga/comment";// 发评论
	public static final String mangaGrade = "manga/mangaGrade";// 评分
	public static final String mangaH5Config = "manga/getMangaH5Config";// H5配置
	public static final String mangaPurchaseChapter = "manga/purchaseChapter";// 购买章节
	public static final String mangaBookList = "manga/getBookList";// 推荐列表
	public static final String mangaBookListDetail = "manga/getBookListDetail";// 推荐列表
	public static final String mangaGetChapterStatus = "manga/getChapterStatus";// 购买状态
	public static final String mangaWholeChapterStatus = "manga/getWholeChapterStatus";
	public static final String mangaRecommendPayMangas = "manga/getRecommendPayMangas";// 付费推荐
	public static final String mangaMoreChapterNeedCost = "manga/getMoreChapterNeedCost";// 获取多个，首个，全部章节需要消耗读币数量
	public static final String mangaMoreDownChapterNeedCost = "manga/getMoreDownChapterNeedCost";// 获取下载多个章节需要消耗读币数量
	public static final String mangaPurchaseWholeChapter = "manga/purchaseWholeChapter";// 购买全部章节
	public static final String mangaSubcategory = "manga/getSubcategory";// 分类分支
	public static final String mangaCategory = "manga/getCategory";// 分类
	public static final String mangaCategoryMangas = "manga/getCategoryMangas";// 特定分类漫画
	public static final String mangaSectionMangaList = "manga/getSectionMangaList";
	public static final String mangaBatchDetail = "manga/getBatchDetail";// 多个漫画信息
	public static final String mangaOffShelfDetail = "manga/getOffShelfMangaDeatil";// 下架漫画详情
	public static final String mangaLatestCollection = "manga/getLatestCollectionManga";// 最新收藏漫画
	public static final String mangaReadRecommend = "manga/readRecommend";// 相似推荐
	public static final String mangaRecommend = "manga/recommend";// 经典推荐
	public static final String mangaMangasByAuthor = "manga/getMangasByAuthor";// 作者作品列表
	public static final String mangaRewardRank = "manga/getRewardRank";// 礼物排行榜
	public static final String mangaWatcher = "manga/getWatcher";// 最新观看
	public static final String mangaBarrage = "manga/getBarrage";// 弹幕
	public static final String mangaSendBarrage = "manga/sendBarrage";// 发送弹幕
	public static final String mangaPromotion = "manga/getMangaPromotion";// 漫画促销
	public static final String mangaPromotionActivity = "manga/getMangaPromotionActivity";// 漫画促销活动
	public static final String mangaSections = "manga/getSections";// 所有章节
	public static final String mangaRank = "manga/getRank";// 排行
	public static final String mangaUpdate = "manga/getUpdate";// 更新

	public static final String mangaCommentDialog = "manga/getCommentDialog";// 回复评论提示
	public static final String mangaCommentDialogDetail = "manga/getCommentDialogDetail";// 回复评论提示是否已经有过评论


	public static final String mangaTopVipManga = "manga/getTopVipManga";
	public static final String mangaVipManga = "manga/getVipManga";
	public static final String mangaHideDetail = "manga/getMangaHideDetail";
	/* 漫画相关API */

	/* 论坛API start */

	public static final String gameCenter = "game/getGameCenter";// 游戏中心
	/**
	 * Some game paths start their last segment with an upper-case letter and others with a
	 * lower-case one. Each string is kept exactly as written, because changing the case changes
	 * the path.
	 */
	public static final String gameHome = "game/getGameHome";// 游戏首页
	public static final String gameGiftKey = "game/GetGiftKey";// 游戏领取礼物
	public static final String gameGiftRecord = "game/GetGiftRecord";// 游戏礼包详情记录
	public static final String gameClubInfo = "game/GetClubInfo";
	public static final String gameGiftDetails = "game/getGiftDetails";// 游戏礼包详情
	public static final String gameGiftCenter = "game/getGiftCenter";// 礼包中心
	public static final String gameGiftsGame = "game/GetGiftsGame";// 游戏礼包

	public static final String postNewPost = "post/newPost";// 发表帖子
	public static final String postNewReply = "post/newReply";// 发表回复
	public static final String postDetail = "post/getPost";// 帖子详情
	public static final String postLike = "post/like";// 赞
	public static final String postUnlike = "post/unlike";// 去掉赞
	public static final String postRepliesByPost = "post/getRepliesByPost";// 主题的回复列表
	public static final String postRepliesBySession = "post/getRepliesBySession";// 回复下的回复列表
	public static final String postHotRepliesByPost = "post/getHotRepliesByPost";// 热门回复
	public static final String postPostsByClub = "post/getPostsByClub";// 俱乐部帖子列表
	public static final String postDelete = "post/deletePost";// 删除帖

	public static final String discoverSearchClubUser = "discover/searchClubUser";// 搜索俱乐部用户
	public static final String discoverFollowing = "discover/getFollowing";
	public static final String discoverFollowers = "discover/getFollowers";
	public static final String discoverPosts = "discover/getPosts";// 帖子列表

	public static final String myComments = "my/getComments";// 我的评论
	public static final String myFavoriteClubs = "my/getfavoriteClubs";// 我的俱乐部列表
	public static final String myFollowers = "my/getFollowers";// 关注我的人
	public static final String myFollowing = "my/getFollowing";// 我关注的人
	public static final String myLikes = "my/getLikes";// 我赞过的帖子
	public static final String myMomentsOfFollowing = "my/getMomentsOfFollowing";// 我关注的人的所有朋友圈

	public static final String clubGet = "club/getClub";// 俱乐部
	public static final String clubUsersByClub = "club/getUsersByClub";// 俱乐部下所有用户
	public static final String clubJoin = "club/joinClub";// 加入俱乐部
	public static final String clubExit = "club/exitClub";// 退出俱乐部
	public static final String clubSign = "club/sign";// 签到
	
	// 发帖回帖审核
	public static final String auditDeleteComment = "audit/deleteComment";// 删除评论
	public static final String auditDeleteTopic = "audit/deleteTopic";// 删除主题帖
	public static final String auditComment = "audit/auditComment";// 审核评论
	public static final String auditManagerOperate = "audit/managerOperate";// 审核管理员评审操作
	public static final String auditAuditedComments = "audit/getAuditedComments";// 审核后的评论
	
	public static final String globalHotPosts = "global/hotPosts";// 首页-俱乐部热帖
	public static final String globalHotClubs = "global/hotClubs";// 首页-热门俱乐部

	/* 论坛API end */

	/* 消息API start */
	public static final String notificationClearSystemMessages = "notification/clearSystemMessages";
	public static final String notificationDelSystemMessages = "notification/delSystemMessages";
	public static final String notificationClearUserMessage = "notification/clearUserMessage";
	public static final String notificationMessagesTotal = "notification/getMessagesTotal";
	public static final String notificationUserMessages = "notification/getUserMessages";
	public static final String notificationSystemMessages = "notification/systemMessages";
	public static final String notificationSystemMessages2 = "notification/getSystemMessages2";
	public static final String notificationMentions = "notification/mentions";
	public static final String notificationLikes = "notification/likes";
	/* 消息API end */

	/* 广告API start */
	public static final String adsGet = "api/v12/ads/get";
	/**
	 * Ad and logger paths carry their own version inside the string ("v12", "v1"), so they are
	 * complete relative paths without a versionV* prefix.
	 */
	public static final String adsXfGet = "api/adsxf/get";
	public static final String adMultiAdsStrategy = "ad/getMultiAdsStrategy";
	public static final String adIncentiveVideoAd = "ad/getIncentiveVideoAd";
	public static final String adGainIncentiveVideoAdReward = "ad/gainIncentiveVideoAdReward";
	public static final String adIncentiveVideoAdStrategy = "ad/getIncentiveVideoAdStrategy";
	public static final String loggerUploads = "api/logger/v1/uploads";
	/* 广告API end */


	/* adlogapi Start */


	public static final String logIncentiveVideoAd = "log/logIncentiveVideoAd";// 激励视频上报


	/* 用户相关API start */
	public static final String usercenterSendPhoneCode = "usercenter/sendPhoneCode";// 发送手机验证码
	public static final String userInfo = "user/getUserInfo";// 用户信息
	public static final String userInfoBasic = "user/getUser";// 用户信息
	public static final String userSaveReadhistory = "user/saveReadhistory";// 保存阅读记录
	public static final String userMerge = "user/merge";// 账号合并
	public static final String userForgotPassword = "user/forgotPassword";// 找回密码
	public static final String userUnfollow = "user/Unfollow";
	public static final String userFollow = "user/follow";
	public static final String userMessage = "user/getMessage";// 系统消息
	public static final String userLogout = "user/logout";// 退出登陆
	public static final String userResetPwd = "user/resetPwd";// 重置密码
	public static final String userChangePwd = "user/changePwd";// 修改密码
	public static final String userThirdLogin = "user/thirdLogin";// 三方登陆
	public static final String userSaveImReadhistory = "user/saveImReadhistory";
	public static final String userReadhistory = "user/getReadhistory";// 阅读记录
	public static final String userCollect = "user/getCollect";// 收藏
	public static final String userMyPosts = "user/myPosts";
	public static final String userNewPosts = "user/newPosts";
	public static final String userClubs = "user/clubs";

	public static final String userUnMyPosts = "user/unMyPosts";
	public static final String userSaveCollect = "user/saveCollect";
	public static final String userModifyInfo = "user/modifyUserInfo";
	public static final String userSaveHeadImage = "user/saveHeadimage";
	public static final String userRegister = "user/register";
	public static final String userLogin = "user/login";
	public static final String userLocation = "user/getUserLocation";
	public static final String userNetworkStatus = "user/getUserNetworkStatus";
	public static final String userRegistrationRule = "user/getRegistrationRule";
	public static final String userMoments = "user/getMoments";
	/**
	 * Deprecated constants remain public and keep their values. Code that references them still
	 * compiles, with a deprecation warning.
	 */
	@Deprecated
	public static final String userNewActives = "user/newActives";
	@Deprecated
	public static final String userActives = "user/userActives";
	public static final String userCertifyMessage = "user/getUserCertifyMessage";
	public static final String userOpinion = "user/opinion";

	public static final String userPayedBook = "user/getPayedBook";
	public static final String userPayedManga = "user/getPayedManga";
	@Deprecated
	public static final String userPayedWorks = "user/getPayedWorks";
	public static final String userAutoPayedWorks= "user/getAutoPayedWorks";//自动购买
	public static final String userBookAutoPayStatus = "user/getBookAutoPayStatus";

	public static final String userMyRewards = "user/getMyRewards";
	public static final String userClearNewFollowerFlags = "user/clearNewFollowerFlags";
	public static final String userModifyBookAutoPayed = "user/modifyBookAutoPayed";

	public static final String userModifyMangaAutoPayed = "user/modifyMangaAutoPayed";
	/**
	 * This constant holds the same path as userModifyMangaAutoPayed, so both names address the
	 * same endpoint.
	 */
	public static final String userModifyMangaAutoPayedAlt = "user/modifyMangaAutoPayed";
	public static final String userNoticeRefreshUserVip = "user/noticeRefreshUserVip";
	public static final String userShelfRedDot = "user/getShelfRedDot";
	public static final String userPrivacyConfig = "user/getPrivacyConfig";
	public static final String userModifyPrivacyConfig = "user/modifyPrivacyConfig";
	public static final String userRandModifyUserHead = "user/randModifyUserHead";
	public static final String userCreateAnonyUser = "user/createAnonyUser";
	public static final String userCreateAnonyUser2 = "user/createAnonyUser2";
	public static final String userShareDetail = "user/getShareDetail";
	/**
	 * 绑定手机号相关接口
	 */
	public static final String userBindingAccount= "user/getBindingAccount";//账号绑定信息
	public static final String userBindAccount= "user/bindAccount";//绑定账号
	public static final String userResetPhone= "user/phoneResetPwd";//手机号重置密码
	/**
	 * This path has the same final segment as usercenterSendPhoneCode but sits under "user/", so
	 * the two constants name different paths.
	 */
	public static final String userSendPhoneCode= "user/sendPhoneCode";
	public static final String userVerificationPhoneCode= "user/verificationPhoneCode";//验证验证码
	public static final String userModifyBindPhone= "user/modifyBindPhone";//第三方账号变更绑定手机号
	
	public static final String userBindPhone= "user/bindPhone";//第三方账号首次绑定手机号
	public static final String userVerifyPhoneRegister= "user/verifyPhoneRegister";//验证手机号是否注册过
	public static final String userVerifyPassword= "user/verifyPassword";//验证密码
	public static final String userVerificationCode= "user/getVerificationCode";//获取验证码
	public static final String userSaveSomanReadhistory= "user/saveSomanReadhistory";//保存阅读数据到服务器
	/* 用户相关API end */

	/* 书相关API start */
	public static final String bookPathPrefix = "book/";

	/**
	 * bookCategory and bookCategorySecond are equal strings, as are bookRankSecond and bookRank,
	 * and each of the *Alt book constants and its base. Paired names therefore reach the same
	 * path.
	 */
	public static final String bookCategory = "book/getCategory";
	public static final String bookCategorySecond = "book/getCategory";
	public static final String bookCategoryBook = "book/getCategoryBook";
	public static final String bookCategoryBooks = "book/getCategoryBooks"; 
	public static final String bookRankSecond = "book/getRank";
	public static final String bookHotKey = "book/getHotKey";
	public static final String bookHotKeyAlt = "book/getHotKey";
	public static final String bookSearchBook = "book/getSearchBook";
	public static final String bookSearchBookAlt = "book/getSearchBook";
	public static final String bookSectionBookList = "book/getSectionBookList";
	public static final String bookSectionBookListAlt = "book/getSectionBookList";

	public static final String bookRead = "book/getRead";
	public static final String bookOver = "book/getOver";
	public static final String bookDetail = "book/getDetail";

	public static final String bookHome = "book/getHome";
	public static final String bookRecommend = "book/recommend";
	public static final String bookRank = "book/getRank";

	public static final String bookLike = "book/getLike";

	public static final String bookAttention = "book/getAttention";
	public static final String bookSetLike = "book/setLike";
	public static final String bookAutoPay = "book/getBookAutoPay";
	
	public static final String bookChapterStatus = "book/getChapterStatus";
	public static final String bookWholeChapterStatus = "book/getWholeChapterStatus";
	public static final String bookMoreChapterNeedCost = "book/getMoreChapterNeedCost";

	public static final String bookMoreDownChapterNeedCost = "book/getMoreDownChapterNeedCost";
	public static final String bookPurchaseWholeChapter = "book/purchaseWholeChapter";
	public static final String bookPurchaseChapter = "book/purchaseChapter";

	public static final String bookTodayRecommendBooks = "book/getTodayRecommendBooks";
	public static final String bookSectionDownloadInfo = "book/getSectionDownloadInfo";
	public static final String bookFreeBooks = "book/getFreeBooks";
	public static final String bookSections = "book/getSections";

	public static final String bookComment = "book/getComment";// 全部评论
	public static final String bookHotComment = "book/getHotComment";// 最热评论
	public static final String bookCommentTotal = "book/getCommentTotal";// 评论数量
	public static final String bookCommentPost = "book/comment";// 评论发评论
	public static final String bookReplyComment = "book/replyComment";// 回复别人评论
	public static final String bookDeleteComment = "book/deleteComment";// 删除评论
	public static final String bookCommentDialogDetail = "book/getCommentDialogDetail";// 回复评论提示是否已经有过评论

	public static final String bookSetTopBook = "book/setTopBook";  
	public static final String bookChapterComment = "book/chapterComment";// 章节发评论
	public static final String bookCommentByChapter = "book/getCommentByChapter";// 章节评论列表
	public static final String bookPraiseComment = "book/praiseComment";// 赞评论
	public static final String bookCancelCommentPraise = "book/cancelCommentPraise";// 去掉赞评论

	/* 书相关API end */

	/* 搜索API start */
	public static final String searchKeywordMatch = "search/getKeywordMatch";
	public static final String searchSearchManga = "search/getSearchManga";
	public static final String searchSearchMangaUrl = "search/getSearchMangaUrl";
	public static final String searchHotKey = "search/getHotKey";

	/* 搜索API end */

	/* 新推荐API start */
	public static final String recommendMyGameInfos = "recommend/myGame/gameInfos"; // 我喜欢的游戏
	/**
	 * recommendMyGame is a leading part of recommendMyGameInfos. The two are still distinct paths,
	 * because the longer one adds a further segment.
	 */
	public static final String recommendMyGame = "recommend/myGame";

	/* 新推荐API end */

	/* 首页API start */
	public static final String publicHome = "public/getHome";
	public static final String publicHomeItem = "public/getHomeItem";
	public static final String publicCheckServerConnection = "public/rgt";
	public static final String publicShelfActivity = "public/getShelfActivity";
	public static final String publicHomeTheme = "public/getHomeTheme";
	public static final String publicTabbarTheme = "public/getTabbarTheme";
	public static final String publicGlobalConfig = "public/getGlobalConfig";
	public static final String publicVendorAppId = "public/getVendorAppId";

	public static final String publicAds = "public/getAds";

	public static final String publicAdItem = "public/getAditem";
	public static final String publicMultiAdsStrategy = "public/getMultiAdsStrategy";//多广告策略
	
	public static final String publicBanner = "public/getBanner";// 轮播图

	/* 首页API end */

	/* 支付API start */
	public static final String googlePayCoinAsyncClient = "notify/googlepay/coin/asyncclient";
	/**
	 * Wallet, vip, sign and welfare paths hold a service segment, a version segment and the
	 * service name again, e.g. "wallet/v1/wallet/...". Their version is fixed per constant, not
	 * taken from versionV*.
	 */
	public static final String walletGainReadingCoupon = "wallet/v1/wallet/gainReadingCoupon";
	public static final String walletReadingCouponGainHistory = "wallet/v1/wallet/getReadingCouponGainHistory";
	public static final String vipGainReadingCouponWeek = "vip/v2/vip/gainReadingCouponWeek";
	public static final String vipGainGiftCoinEventDay = "vip/v2/vip/gainGiftCoinEventDay";

	public static final String vipOpenHistory = "vip/v1/vip/getVipOpenHistory";
	public static final String vipRewardMessage = "vip/v2/vip/getVipRewardMessage";
	public static final String vipCenter = "vip/v2/vip/getVipCenter";
	
	public static final String vipOpenPayInfo = "vip/v3/vip/getVipOpenPayInfo";
	
	public static final String vipPrivilege = "vip/v3/vip/getVipPrivilege";
	
	public static final String walletUserCenter = "wallet/v2/wallet/getUserCenter";


	public static final String walletUseReadingCoupon = "wallet/v2/wallet/getUseReadingCoupon";
	public static final String walletPayHistory = "wallet/v2/wallet/getPayHistory";
	/**
	 * This constant differs from walletPayHistory only in its version segment, v1 instead of v2,
	 * so the two select different server routes for the same operation.
	 */
	public static final String walletPayHistoryV1 = "wallet/v1/wallet/getPayHistory";
	public static final String walletPayHistoryDetail = "wallet/v2/wallet/getPayHistoryDetail";
	public static final String walletReadingCoupons = "wallet/v2/wallet/getReadingCoupons";
	public static final String walletExpiredReadingCoupons = "wallet/v2/wallet/getExpiredReadingCoupons";
	public static final String walletReadingCouponDetail = "wallet/v2/wallet/getReadingCouponDetail";
	public static final String walletReadingCouponConsumeHistory = "wallet/v1/wallet/getReadingCouponConsumeHistory";
	public static final String walletRechargeInfo = "wallet/v2/wallet/getRechargeInfo";
	public static final String walletRechargeHistory = "wallet/v1/wallet/getRechargeHistory";
	public static final String walletRechargeRewardMessage = "wallet/v2/wallet/getRechargeRewardMessage";
	public static final String walletGiftCoins = "wallet/v1/wallet/getGiftCoins";
	public static final String walletBalance = "wallet/v1/wallet/getBalance";
	public static final String walletWelfareGain = "wallet/v1/welfareGain";
	public static final String walletBalanceIncludeCoupon = "wallet/v2/wallet/appGetBalanceIncludeCoupon";

	/* 支付API end */

	/* 弹幕API start */
	public static final String barrageSearchByCondition = "barrage/searchByCondition";
	public static final String barrageSend = "barrage/send";
	/* 弹幕API end */

	/* 点赞API start */
	public static final String thumbSend = "thumb/send";

	/* 点赞API end */

	/* 奖励API start */
	public static final String rewardMangaSettings = "reward/manga/settings";
	public static final String rewardBarrage = "reward/barrage";
	public static final String rewardMangaRanking = "reward/manga/ranking";
	public static final String rewardUserReward = "reward/user/reward";
	/* 奖励API end */

	// 签到
	public static final String signInfo = "sign/v1/sign/getSignInfo";
	public static final String signNow = "sign/v1/sign/signNow";
	public static final String signSetRemind = "sign/v1/sign/setSignRemind";
	public static final String signPatch = "sign/v1/sign/patchSign";
	public static final String signPatchInfo = "sign/v1/sign/getPatchSignInfo";
	
	/* 视频 start */
	public static final String video_settings = "video/settings";
	public static final String video_launch = "video/launch";
	public static final String video_searchByCondition = "video/searchByCondition";
	
	/* 视频 end */
	

	/* 新获取配置接口 */
	public static final String publicOpenVipActivity="public/getOpenVipActivity";
	public static final String publicMyVipTopic="public/getMyVipTopic";
	public static final String publicTopicByPayType="public/getTopicByPayType";
	/**
	 * This constant holds the same path as publicTopicByPayType, so both names reach one endpoint.
	 */
	public static final String publicTopicByPayTypeAlt="public/getTopicByPayType";
	public static final String publicGiftActivity="public/getGiftActivity";
	public static final String publicPasswordActivety="public/getPasswordActivety";
	public static final String publicActivityInfo="public/getActivityInfo";
	public static final String publicInGroupBuy="public/getInGroupBuy";
	public static final String publicActivityInfoGroupBuy="public/getActivityInfoGroupBuy";
	public static final String publicStartUpMessage="public/getStartUpMessage";
	public static final String publicRedDotTipConfig="public/getRedDotTipconfig";
	public static final String publicRecommendedGame="public/getRecommendedGame";
	public static final String publicStartPageAds="public/getStartPageAds3";
	public static final String publicWelfareCenter="public/getWelfareCenter";
	public static final String publicPublishConfig="public/getPublishConfig";
	public static final String publicUploadUrl="public/getUploadUrl";
	public static final String publicUpgradeInfo="public/getUpgradeInfo";
	public static final String publicBaseUrl="public/getBaseurl";
	public static final String publicWelfareTodayGifts="public/getWelfareTodayGifts";
	public static final String publicWelfareActivitys="public/getWelfareActivitys";
	/**
	 * The welfare task paths share the "welfare/v1/welfare/" route. Only the final operation
	 * segment differs between them.
	 */
	public static final String welfareTaskInfos="welfare/v1/welfare/getTaskInfos";
	public static final String welfareReceiveTask="welfare/v1/welfare/receiveTask";
	public static final String welfareReceiveReward="welfare/v1/welfare/receiveReward";
	public static final String welfareApplicationTaskDetail="welfare/v1/welfare/getApplicationTaskDetail";
	public static final String welfareTaskCompleted="welfare/v1/welfare/taskCompleted";
	public static final String welfareCustomerServiceInfo="welfare/v1/welfare/getCustomerServiceInfo";
	/* 新获取配置接口 */

	static {
		// The static initializer runs once, on first use of the class, so every root holds a
		// resolved value before any field can be read. UserSettings must already answer reads at
		// that point. Each init method reads only its own keys and writes only its own field, so
		// this order (manga first) and the one in initAllUrls (base first) give the same result.
		initMangaUrl();
		initClubUrl();
		initBaseUrl();
		initLogUrl();
		initAdsUrl();
		initSubAccountUrl();
		initPayUrl();
		initAdLogUrl();
		initVideoUrl();
	}

	/* set_* 配置为空时使用 *_baseurl_config，再为空时使用默认地址 */
	public static void initAdLogUrl() {
		// A non-empty set_adlog_baseurl_config wins. Otherwise ad_log_baseurl_config is used
		// unless StringUtils.isBlankObject rejects it, and failing that adLogUrl is used. The two
		// key names differ beyond the "set_" prefix ("adlog" versus "ad_log"), so they are
		// separate settings.
		if (StringUtils.isEmpty(UserSettings.getString("set_adlog_baseurl_config"))) {
			// The stored value is fetched twice, once for the test and once for the assignment.
			// For example, with the override empty and ad_log_baseurl_config holding a root R,
			// adLogApiUrl becomes R; with both empty, it becomes adLogUrl.
			adLogApiUrl = StringUtils.isBlankObject(UserSettings.getString("ad_log_baseurl_config")) ? adLogUrl : UserSettings.getString("ad_log_baseurl_config");
		} else {
			// The override is taken as stored. It passes no blank check and no trailing-slash
			// check, so its exact text becomes the root.
			adLogApiUrl = UserSettings.getString("set_adlog_baseurl_config");
		}
	}

	/**
	 * This method applies the same three-step precedence to the ads keys, ending at
	 * adsApiUrlFallback when neither setting has a value.
	 */
	public static void initAdsUrl() {
		if (StringUtils.isEmpty(UserSettings.getString("set_ads_baseurl_config"))) {
			adsApiUrl = StringUtils.isBlankObject(UserSettings.getString("ads_baseurl_config")) ? adsApiUrlFallback : UserSettings.getString("ads_baseurl_config");
		} else {
			adsApiUrl = UserSettings.getString("set_ads_baseurl_config");
		}
	}

	/**
	 * Re-resolves every root from the current settings. A value put in by setClubUrl or
	 * setMangaUrl is replaced by the stored config or fallback here, because those setters write
	 * only the field and never UserSettings.
	 */
	public static void initAllUrls() {
		initBaseUrl();
		initMangaUrl();
		initClubUrl();
		initLogUrl();
		initAdsUrl();
		initSubAccountUrl();
		initPayUrl();
		initAdLogUrl();
		initVideoUrl();
	}

	/**
	 * The base root has only two steps: there is no "set_" override key, and no setter exists for
	 * it in this class.
	 */
	public static void initBaseUrl() {
		// base_url_config is used unless StringUtils.isBlankObject rejects it, in which case
		// baseUrlFallback is used.
		baseUrl = StringUtils.isBlankObject(UserSettings.getString("base_url_config")) ? baseUrlFallback : UserSettings.getString("base_url_config");
	}

	/**
	 * The club keys resolve gameApiUrl, with clubApiUrlFallback as the last step. setClubUrl can
	 * later replace the result while no manual value is set.
	 */
	public static void initClubUrl() {
		if (StringUtils.isEmpty(UserSettings.getString("set_club_baseurl_config"))) {
			gameApiUrl = StringUtils.isBlankObject(UserSettings.getString("club_baseurl_config")) ? clubApiUrlFallback : UserSettings.getString("club_baseurl_config");
		} else {
			gameApiUrl = UserSettings.getString("set_club_baseurl_config");
		}
	}

	/**
	 * The log keys resolve logApiUrl the same way, falling back to logApiUrlFallback.
	 */
	public static void initLogUrl() {
		if (StringUtils.isEmpty(UserSettings.getString("set_log_baseurl_config"))) {
			logApiUrl = StringUtils.isBlankObject(UserSettings.getString("log_baseurl_config")) ? logApiUrlFallback : UserSettings.getString("log_baseurl_config");
		} else {
			logApiUrl = UserSettings.getString("set_log_baseurl_config");
		}
	}

	/**
	 * Worked case: set_manga_baseurl_config is empty and manga_baseurl_config holds R, so
	 * mangaApiUrl becomes R. A later setMangaUrl(S) changes it to S, and the next initAllUrls or
	 * initMangaUrl call restores R.
	 */
	public static void initMangaUrl() {
		if (StringUtils.isEmpty(UserSettings.getString("set_manga_baseurl_config"))) {
			mangaApiUrl = StringUtils.isBlankObject(UserSettings.getString("manga_baseurl_config")) ? mangaApiUrlFallback : UserSettings.getString("manga_baseurl_config");
		} else {
			mangaApiUrl = UserSettings.getString("set_manga_baseurl_config");
		}
	}

	/**
	 * The pay root resolves from the pay keys and falls back to payApiUrlFallback, the only https
	 * fallback besides the sub-account one.
	 */
	public static void initPayUrl() {
		if (StringUtils.isEmpty(UserSettings.getString("set_pay_baseurl_config"))) {
			payApiUrl = StringUtils.isBlankObject(UserSettings.getString("pay_baseurl_config")) ? payApiUrlFallback : UserSettings.getString("pay_baseurl_config");
		} else {
			payApiUrl = UserSettings.getString("set_pay_baseurl_config");
		}
	}

	/**
	 * The video root has no stored "*_baseurl_config" step. Either the manual override is used or
	 * the fixed fallback is.
	 */
	public static void initVideoUrl() {
		if (StringUtils.isEmpty(UserSettings.getString("set_video_baseurl_config"))) {
			// This is reached whenever StringUtils.isEmpty reports the video override empty. No
			// other setting is consulted.
			videoApiUrl = videoApiUrlFallback;
		} else {
			videoApiUrl = UserSettings.getString("set_video_baseurl_config");
		}
	}

	/**
	 * The sub-account keys resolve subAccountApiUrl with the same three-step precedence as the ads
	 * root.
	 */
	public static void initSubAccountUrl() {
		if (StringUtils.isEmpty(UserSettings.getString("set_sub_account_baseurl_config"))) {
			subAccountApiUrl = StringUtils.isBlankObject(UserSettings.getString("sub_account_baseurl_config")) ? subAccountApiUrlFallback
					: UserSettings.getString("sub_account_baseurl_config");
		} else {
			subAccountApiUrl = UserSettings.getString("set_sub_account_baseurl_config");
		}
	}

	/* 仅在未手动指定俱乐部地址时更新 */
	public static void setClubUrl(String clubUrl) {
		// The manual override is re-checked on every call. While it is set, the argument is
		// ignored, so a manual club root survives runtime updates. When it is unset, the argument
		// is stored as given, with none of the blank fallback the init methods apply, and only
		// until the next initClubUrl or initAllUrls.
		if (StringUtils.isEmpty(UserSettings.getString("set_club_baseurl_config"))) {
			gameApiUrl = clubUrl;
		}
	}

	/* 仅在未手动指定漫画地址时更新 */
	public static void setMangaUrl(String mangaUrl) {
		// This follows the same rule as setClubUrl, applied to the manga root. The argument is
		// ignored while set_manga_baseurl_config has a value, and is otherwise kept only until the
		// manga root is next re-resolved.
		if (StringUtils.isEmpty(UserSettings.getString("set_manga_baseurl_config"))) {
			mangaApiUrl = mangaUrl;
		}
	}

}
