/*
 * Turns UI interactions into MobclickAgent custom events. Each reporting method first checks the
 * class-wide enabled flag and then calls MobclickAgent.onEvent with a fixed event ID, sometimes
 * with a HashMap of string attributes built from its arguments. The banner comments group the
 * methods by screen. The event ID string, not the method name, is what reaches the SDK, so methods
 * that send the same ID are counted together. A few methods return after the guard without sending
 * anything, and the methods at the end skip the flag and only write to the Android debug log
 * through logLocal. No state is shared besides enabled, and calls need no particular order.
 */
package com.soltetia.cartoon.analytics;

import android.content.Context;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * All members are static, so the class is used without instances. The Context each reporting
 * method takes is passed unchanged to MobclickAgent and is not read otherwise.
 */
public class AnalyticsEvents {
    // 是否需要 友盟统计
    private static boolean enabled = true;
    /**
     * A static final String with a literal value is a compile-time constant, so callers inline it
     * and must be recompiled if the value changes. No method in this class reads these constants,
     * and the state parameters further down accept any string.
     */
    public static final String STATE_INSTALL = "安装";
    public static final String STATE_PAUSE = "暂停";
    public static final String STATE_CONTINUE = "继续";

    public static final String STATE_ENTER = "进入";

    /**
     * These outcome labels are plain text. Like the labels above, one becomes part of an event
     * only when a caller passes it in as a state argument.
     */
    public static final String STATE_SUCCESS = "成功";
    public static final String STATE_FAIL = "失败";

    /********************************登录 注册 第三方登录/注册 修改资料***************************************/
    //登录界面的返回键
    public static void trackLoginBackButton(Context aty) {
        // Guard used by every reporting method: when enabled is false it returns before any map is
        // built or the SDK is called, so in that case even a null Context causes no error.
        if (!enabled)
            return;
        // The two-argument onEvent sends only the event ID. The four login-screen buttons share
        // the 'loginAty_' prefix and are tallied separately by their exact IDs.
        MobclickAgent.onEvent(aty, "loginAty_back_btn");
    }
    //登录界面的登录按钮
    public static void trackLoginLoginButton(Context aty) {
        if (!enabled)
            return;
        // This ID is distinct from 'regAty_login_btn' and 'selfFrg_login_btn' further down, so
        // each screen's login button keeps its own count.
        MobclickAgent.onEvent(aty, "loginAty_login_btn");
    }
    //登录界面的注册按钮
    public static void trackLoginRegButton(Context aty) {
        if (!enabled)
            return;
        // The register button on the login screen reports here; buttons on the register screen
        // itself report under 'regAty_' instead.
        MobclickAgent.onEvent(aty, "loginAty_reg_btn");
    }
    //登录界面的忘记密码按钮
    public static void trackLoginForgetButton(Context aty) {
        if (!enabled)
            return;
        // Only the tap is counted here; taps inside the forgotten-password screen are reported
        // separately under 'forgetPswAty_'.
        MobclickAgent.onEvent(aty, "loginAty_forget_btn");
    }
    //登录 不上报事件
    public static void trackLogin(Context aty, boolean isThird) {
        if (!enabled)
            return;
    }
    //注册界面的返回按钮
    public static void trackRegBackButton(Context aty) {
        if (!enabled)
            return;
        // The register screen has three events, all with the 'regAty_' prefix and none with
        // attributes.
        MobclickAgent.onEvent(aty, "regAty_back_btn");
    }
    //注册界面的登录按钮
    public static void trackRegLoginButton(Context aty) {
        if (!enabled)
            return;
        MobclickAgent.onEvent(aty, "regAty_login_btn");
    }
    //注册界面的注册或者登录按钮
    public static void trackRegAndLoginButton(Context aty) {
        if (!enabled)
            return;
        // The combined register-or-login action has its own ID, so it does not add to the
        // 'regAty_login_btn' count.
        MobclickAgent.onEvent(aty, "regAty_regAndLogin_btn");
    }
    //第三方 绑定/解绑 按钮
    public static void trackThirdBindButton(Context aty, String name, boolean isBind) {
        // The guard comes before the HashMap allocation, so when reporting is off this path
        // allocates nothing.
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        // name is stored as given. A null name becomes a null value in the map, which HashMap
        // accepts.
        map.put("thirdName", name);
        // onEvent's attribute map holds only strings, so the flag is written as the text 'true' or
        // 'false'; for example, isBind false stores isBind="false".
        map.put("isBind", isBind ? "true" : "false");

        // Bind and unbind share the ID 'thirdBind_btn', and only the isBind attribute separates
        // them.
        MobclickAgent.onEvent(aty, "thirdBind_btn", map);
    }
    //第三方 登录 按钮
    public static void trackThirdLoginButton(Context aty, String name) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        // Uses the same 'thirdName' key as trackThirdBindButton. A fresh map is built on each
        // call, so no attribute carries over between events.
        map.put("thirdName", name);

        // Third-party login taps are counted under 'thirdLogin_btn'; trackThirdLoginClick near the
        // end of the class only writes a local log line and sends nothing.
        MobclickAgent.onEvent(aty, "thirdLogin_btn", map);
    }
    //个人信息 返回按钮
    public static void trackPersonalBackButton(Context aty) {
        if (!enabled)
            return;

        // The seven profile-screen events share the 'personalAty_' prefix and none carries
        // attributes.
        MobclickAgent.onEvent(aty, "personalAty_back_btn");
    }
    //个人信息 修改昵称 按钮
    public static void trackPersonalNicknameButton(Context aty) {
        if (!enabled)
            return;

        // Each editable profile field has its own ID, so the ID alone tells which field was
        // tapped.
        MobclickAgent.onEvent(aty, "personalAty_nickname_btn");
    }
    //个人信息 修改性别 按钮
    public static void trackPersonalSexButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "personalAty_sex_btn");
    }
    //个人信息 修改头像 按钮
    public static void trackPersonalHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "personalAty_head_btn");
    }
    //个人信息 修改生日 按钮
    public static void trackPersonalBirthdayButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "personalAty_birthday_btn");
    }
    //个人信息 绑定第三方 按钮
    public static void trackPersonalBindThirdButton(Context aty) {
        if (!enabled)
            return;

        // The bind entry on the profile screen is counted apart from 'thirdBind_btn', which
        // trackThirdBindButton sends together with the platform name.
        MobclickAgent.onEvent(aty, "personalAty_bindThird_btn");
    }
    //个人信息 修改职业 按钮
    public static void trackPersonalJobButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "personalAty_job_btn");
    }
    //修改资料 返回按钮
    public static void trackModifyProBackButton(Context aty) {
        if (!enabled)
            return;

        // 'modifyProAty_' covers the edit-profile screen: back, delete and modify each have an
        // attribute-free ID.
        MobclickAgent.onEvent(aty, "modifyProAty_back_btn");
    }
    //修改资料 删除按钮
    public static void trackModifyProDelButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "modifyProAty_del_btn");
    }
    //修改资料 修改按钮
    public static void trackModifyProModifyButton(Context aty) {
        if (!enabled)
            return;

        // Modify and delete are separate IDs, so neither count includes the other.
        MobclickAgent.onEvent(aty, "modifyProAty_modify_btn");
    }
    /********************************登录 注册 第三方登录/注册 修改资料***********************************************************/

    /*-----------------------------------设置相关-------------------------------------*/
    //设置 返回按钮
    public static void trackSetBackButton(Context aty) {
        if (!enabled)
            return;

        // Settings-screen events use 'setAty_'. The logout entry and the logout dialog's cancel
        // and confirm buttons each have their own ID.
        MobclickAgent.onEvent(aty, "setAty_back_btn");
    }
    //设置 退出
    public static void trackSetLogout(Context aty) {
        if (!enabled)
            return;

        // This ID counts the logout entry tap; the dialog answers that may follow are reported by
        // the two methods below.
        MobclickAgent.onEvent(aty, "setAty_logout");
    }
    //设置 修改个人信息
    public static void trackSetPersonInfo(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "setAty_personInfo");
    }
    //设置 退出的弹框 取消按钮
    public static void trackSetLogoutCancel(Context aty) {
        if (!enabled)
            return;

        // Cancel and confirm are counted under separate IDs, so neither adds to the
        // 'setAty_logout' count.
        MobclickAgent.onEvent(aty, "setAty_logout_cancel");
    }
    //设置 退出的弹框 确定按钮
    public static void trackSetLogoutConfirm(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "setAty_logout_confirm");
    }
    //我的  游戏中心
    public static void trackSelfGameCenterClick(Context aty) {
        // Braced form of the same guard used unbraced elsewhere; it behaves the same way.
        if (!enabled) {
            return;
        }
        // This ID carries the 'mhrs_' prefix, unlike the 'setAty_' events around it. The
        // home-screen game-center entry sends 'mhrs_home_gamecenter' instead.
        MobclickAgent.onEvent(aty, "mhrs_self_gamecenter");
    }
    //我的  我的游戏广告
    public static void trackSelfGameAdsButton(Context aty, int adId, String gameDescription) {
        if (!enabled) {
            return;
        }
        // A new map on each call. The explicit type arguments are equivalent to the diamond form
        // used elsewhere.
        HashMap<String, String> map = new HashMap<String, String>();
        // Concatenating with an empty string renders the int in decimal; for example, adId 42
        // gives "42" and -1 gives "-1".
        map.put("adId", "" + adId);
        // gameDescription is stored unchanged with no blank check, unlike trackContentShareButton,
        // which drops blank names.
        map.put("gameDescription", gameDescription);

        // One ID covers all game ads, and adId tells them apart.
        MobclickAgent.onEvent(aty, "mhrs_selfFrg_game_ads_btn", map);
    }
    /*-----------------------------------设置相关end-------------------------------------*/

    /*-----------------------------------我的相关-------------------------------------*/
    //我的 关注按钮
    public static void trackSelfFollowButton(Context aty) {
        if (!enabled)
            return;

        // 'selfFrg_' marks the My-tab buttons. Follow and fans are separate IDs, and no user
        // identifier is attached to either.
        MobclickAgent.onEvent(aty, "selfFrg_follow_btn");
    }
    //我的 粉丝按钮
    public static void trackSelfFansButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfFrg_fans_btn");
    }
    //我的 登录按钮
    public static void trackSelfLoginButton(Context aty) {
        if (!enabled)
            return;

        // Kept apart from 'loginAty_login_btn' and 'circleFrg_login_btn', so each login entry
        // point has its own count.
        MobclickAgent.onEvent(aty, "selfFrg_login_btn");
    }
    //我的 注册按钮
    public static void trackSelfRegButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfFrg_reg_btn");
    }
    //我的 积分按钮
    public static void trackSelfIntegralButton(Context aty) {
        if (!enabled)
            return;

        // Attribute-free, so the tap is recorded without any points value.
        MobclickAgent.onEvent(aty, "selfFrg_integral_btn");
    }
    //我的 头部按钮
    public static void trackSelfHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfFrg_head_btn");
    }
    //我的 分享按钮
    public static void trackSelfShareAppButton(Context aty) {
        if (!enabled)
            return;

        // App sharing from the My tab. Content sharing reports 'contentShareAty_share_btn' with a
        // platform name instead.
        MobclickAgent.onEvent(aty, "selfFrg_shareApp_btn");
    }
    //我的 设置按钮
    public static void trackSelfSettingButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfFrg_setting_btn");
    }
    /*-----------------------------------我的相关end-------------------------------------*/

    /*-----------------------------------设置相关-------------------------------------*/
    //设置相关 本地资源
    public static void trackSelfAddLocalManga(Context aty) {
        // These settings taps use 'selfAty_' rather than 'setAty_' or 'selfFrg_', so they form
        // their own family of IDs.
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfAty_addHadLocalManga");
    }
    //设置相关 阅读设置
    public static void trackSelfReadSet(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfAty_readSet");
    }
    //设置相关 隐私设置
    public static void trackSelfPrivacySet(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfAty_privacySet");
    }
    //设置相关 下载路径
    public static void trackSelfDownloadPath(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfAty_downloadPath");
    }
    //设置相关 清除缓存
    public static void trackSelfClearCache(Context aty) {
        if (!enabled)
            return;

        // Records only the tap; neither the amount cleared nor the result is sent.
        MobclickAgent.onEvent(aty, "selfAty_clearCache");
    }
    //设置相关 检查更新
    public static void trackSelfCheckUpdate(Context aty) {
        if (!enabled)
            return;

        // The update check is counted whether or not an update exists, because no result attribute
        // is attached.
        MobclickAgent.onEvent(aty, "selfAty_checkUpdate");
    }
    //设置相关 问题反馈
    public static void trackSelfFeedback(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfAty_feedback");
    }
    //设置相关 关于APP
    public static void trackSelfAboutApp(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfAty_aboutApp");
    }
    /*-----------------------------------设置相关end-------------------------------------*/

    /*-----------------------------------隐私设置相关-------------------------------------*/
    //隐私设置 返回按钮
    public static void trackPrivacyBackButton(Context aty) {
        if (!enabled)
            return;

        // The privacy screen uses the 'privacyActivity_' prefix. IDs are matched exactly, so a
        // filter on another spelling of the prefix would not find these events.
        MobclickAgent.onEvent(aty, "privacyActivity_back_btn");
    }
    //隐私设置 收藏按钮
    public static void trackPrivacyCollectButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        // Each toggle event builds a one-entry map, with isOp rendered as 'true' or 'false' under
        // the key isOpen.
        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        // One ID per switch; both states are counted under it and told apart only by isOpen.
        MobclickAgent.onEvent(aty, "privacyActivity_collect_btn", map);
    }
    //隐私设置 阅读历史按钮
    public static void trackPrivacyReadHistoryButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        // Same isOpen encoding as the collect switch, under its own ID.
        MobclickAgent.onEvent(aty, "privacyActivity_readHistory_btn", map);
    }
    /*-----------------------------------隐私设置相关end-------------------------------------*/

    /*-----------------------------------阅读设置相关-------------------------------------*/
    //阅读设置 返回按钮
    public static void trackReadSetBackButton(Context aty) {
        if (!enabled)
            return;

        // Sends 'readAtySet_back_btn', a different ID from the 'readSetAty_back_btn' that
        // trackReadSetAtyBackButton sends, so the two back taps are counted apart.
        MobclickAgent.onEvent(aty, "readAtySet_back_btn");
    }
    //阅读设置 夜间模式按钮
    public static void trackReadSetNightModelButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        // Same isOpen encoding as the privacy toggles; isOp true stores isOpen="true".
        map.put("isOpen", isOp ? "true" : "false");

        // This ID starts with 'readSetAty_' while most toggles in this group start with
        // 'readAtySet_'. IDs match exactly, so both prefixes are needed to collect the whole
        // group.
        MobclickAgent.onEvent(aty, "readSetAty_nightModel_btn", map);
    }
    //阅读设置 涂鸦按钮
    public static void trackReadSetScrawlButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        // 'readAtySet_' prefix, like the clip-white, bottom-info, system-state, chapter and filter
        // toggles.
        MobclickAgent.onEvent(aty, "readAtySet_scrawl_btn", map);
    }
    //阅读设置 是否截掉白边按钮
    public static void trackReadSetClipWhiteButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        MobclickAgent.onEvent(aty, "readAtySet_clipWhite_btn", map);
    }
    //阅读设置 底部信息按钮
    public static void trackReadSetBottomInfoButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        MobclickAgent.onEvent(aty, "readAtySet_bottomInfo_btn", map);
    }
    //阅读设置 收藏更新提醒按钮
    public static void trackReadSetCollectUpdateNotifyButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        // Another 'readSetAty_' ID in this group, along with night mode, time-and-power and wifi.
        MobclickAgent.onEvent(aty, "readSetAty_collectUpdateNotify_btn", map);
    }
    //阅读设置 系统状态按钮
    public static void trackReadSetSysStateButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        MobclickAgent.onEvent(aty, "readAtySet_sysState_btn", map);
    }
    //阅读设置 是否显示章节按钮
    public static void trackReadSetChapterButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        MobclickAgent.onEvent(aty, "readAtySet_chapter_btn", map);
    }
    //阅读设置 过滤番外按钮
    public static void trackReadSetFilterEpisodeButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        // One more isOpen toggle; the map shape matches every other switch in this group.
        MobclickAgent.onEvent(aty, "readAtySet_filterEpisode_btn", map);
    }
    //阅读设置 是否显示时钟和电池按钮
    public static void trackReadSetTimeAndPowerButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        // 'readSetAty_' prefix again, so it falls outside a 'readAtySet_' filter.
        MobclickAgent.onEvent(aty, "readSetAty_timeAndPower_btn", map);
    }
    //阅读设置 隐藏虚拟键按钮
    public static void trackReadSetHideKeyboardButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        MobclickAgent.onEvent(aty, "readAtySet_hideKeyboard_btn", map);
    }
    //阅读设置 音量键翻页按钮
    public static void trackReadSetVoicePageButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        // Volume-key paging toggle, encoded like the other switches.
        MobclickAgent.onEvent(aty, "readAtySet_voicePage_btn", map);
    }
    //阅读设置 重置按钮
    public static void trackReadSetResetButton(Context aty) {
        if (!enabled)
            return;

        // Reset takes no flag, so it sends no isOpen. Back and reset are the only attribute-free
        // events in this group.
        MobclickAgent.onEvent(aty, "readAtySet_reset_btn");
    }
    //阅读设置 wifi
    public static void trackReadSetWifiButton(Context aty, boolean isOp) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("isOpen", isOp ? "true" : "false");

        // The wifi toggle uses 'readSetAty_', like night mode.
        MobclickAgent.onEvent(aty, "readSetAty_wifi_btn", map);
    }
    /*-----------------------------------阅读设置相关 end-------------------------------------*/

    /*-----------------------------------圈子相关-------------------------------------*/
    //圈子 搜索按钮
    public static void trackCircleSearchButton(Context aty) {
        if (!enabled)
            return;

        // Circle-tab IDs mix 'circleFrg_' and 'circle_'; search, the list tab and login use
        // 'circleFrg_'.
        MobclickAgent.onEvent(aty, "circleFrg_search_btn");
    }
    //圈子 添加小圈圈按钮
    public static void trackCircleAddCircleButton(Context aty) {
        if (!enabled)
            return;

        // Sends 'circle_addCircle_btn' under the 'circle_' prefix used by the in-circle events
        // further down, not under 'circleFrg_'.
        MobclickAgent.onEvent(aty, "circle_addCircle_btn");
    }
    //圈子 列表按钮
    public static void trackCircleListTabButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circleFrg_list_btn");
    }
    //圈子 登录按钮
    public static void trackCircleLoginButton(Context aty) {
        if (!enabled)
            return;

        // A circle-tab login entry, counted apart from the My-tab and login-screen login buttons.
        MobclickAgent.onEvent(aty, "circleFrg_login_btn");
    }
    /*-----------------------------------圈子相关end-------------------------------------*/

    /*-----------------------------------圈子已添加列表相关-------------------------------------*/
    //圈子已添加列表 refresh按钮
    public static void trackCircleHadAddRefreshButton(Context aty) {
        if (!enabled)
            return;

        // 'circleFrg_hadadd_' marks the joined-circles list; refresh and item taps are separate
        // IDs.
        MobclickAgent.onEvent(aty, "circleFrg_hadadd_refresh_btn");
    }
    //圈子已添加列表 列表列表按钮
    public static void trackCircleHadAddCircleListButton(Context aty) {
        if (!enabled)
            return;

        // Item taps carry no attribute, so the circle tapped is not recorded.
        MobclickAgent.onEvent(aty, "circleFrg_hadadd_circlelist_circle_btn");
    }
    /*-----------------------------------圈子已添加列表相关 end-------------------------------------*/

    /*-----------------------------------圈子热门列表相关-------------------------------------*/
    //圈子热门列表 refresh按钮
    public static void trackCircleHotCircleRefreshButton(Context aty) {
        if (!enabled)
            return;

        // The hot-circle list mirrors the joined list, with 'circleFrg_hotcircle_' in place of
        // 'circleFrg_hadadd_'.
        MobclickAgent.onEvent(aty, "circleFrg_hotcircle_refresh_btn");
    }
    //圈子热门列表 列表列表按钮
    public static void trackCircleHotCircleListButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circleFrg_hotcircle_circlelist_circle_btn");
    }
    /*-----------------------------------圈子热门列表相关 end-------------------------------------*/

    /*-----------------------------------圈子热门话题相关-------------------------------------*/
    //圈子热门话题 refresh按钮
    public static void trackCircleHotTopicRefreshButton(Context aty) {
        if (!enabled)
            return;

        // The 'circleFrg_hottopic_' IDs cover taps in the hot-topic feed. None carries the topic
        // or the user, only the kind of tap.
        MobclickAgent.onEvent(aty, "circleFrg_hottopic_refresh_btn");
    }
    //圈子热门话题 头部按钮
    public static void trackCircleHotTopicHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circleFrg_hottopic_head_btn");
    }
    //圈子热门话题 显示图片按钮
    public static void trackCircleHotTopicPicShowButton(Context aty) {
        if (!enabled)
            return;

        // The picture-view tap in the hot-topic feed is counted apart from the same tap inside a
        // circle ('circle_showPic_btn').
        MobclickAgent.onEvent(aty, "circleFrg_hottopic_picshow_btn");
    }
    //圈子热门话题 评论按钮
    public static void trackCircleHotTopicCommentButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circleFrg_hottopic_comment_btn");
    }
    //圈子热门话题 点赞按钮
    public static void trackCircleHotTopicLikeButton(Context aty) {
        if (!enabled)
            return;

        // Likes in the hot-topic feed have their own ID, separate from circle, topic-detail and
        // follow-feed likes.
        MobclickAgent.onEvent(aty, "circleFrg_hottopic_like_btn");
    }
    //圈子热门话题 来自
    public static void trackCircleHotTopicFromButton(Context aty) {
        if (!enabled)
            return;

        // Tap on the origin link of a hot topic, attribute-free like the rest of this group.
        MobclickAgent.onEvent(aty, "circleFrg_hottopic_from_btn");
    }
    /*-----------------------------------圈子热门话题相关-------------------------------------*/

    /*-----------------------------------圈子内部相关-------------------------------------*/
    //圈子内部 返回按钮
    public static void trackCircleBackButton(Context aty) {
        if (!enabled)
            return;

        // In-circle screen events use 'circle_' and carry no attributes, so which circle is open
        // is not recorded.
        MobclickAgent.onEvent(aty, "circle_back_btn");
    }
    //圈子内部 头部按钮
    public static void trackCircleHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circle_head_btn");
    }

    //圈子内部 评论按钮
    public static void trackCircleCommentButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circle_comment_btn");
    }
    //圈子内部 简介按钮
    public static void trackCircleIntroButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circle_intro_btn");
    }
    //圈子内部 列表按钮
    public static void trackCircleListButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circle_list_btn");
    }
    //圈子内部 成员按钮
    public static void trackCircleMemberButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circle_member_btn");
    }
    //圈子内部 签到按钮
    public static void trackCircleSignButton(Context aty) {
        if (!enabled)
            return;

        // Counts the sign-in tap only, not whether sign-in succeeded.
        MobclickAgent.onEvent(aty, "circle_sign_btn");
    }
    //圈子内部 发表话题按钮
    public static void trackCirclePublishTopicButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circle_publishTopic_btn");
    }
    //圈子内部 点赞按钮
    public static void trackCircleLikeButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circle_like_btn");
    }
    //圈子内部 显示图片按钮
    public static void trackCircleShowPicButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circle_showPic_btn");
    }
    //圈子内部 阅读漫画按钮
    public static void trackCircleReadMangaButton(Context aty) {
        if (!enabled)
            return;

        // Reading a manga from inside a circle has its own ID, apart from the reader's own
        // 'readAty_' events.
        MobclickAgent.onEvent(aty, "circle_readManga_btn");
    }
    //圈子内部 分享按钮
    public static void trackCircleShareButton(Context aty) {
        if (!enabled)
            return;

        // Share from inside a circle; topic detail and the reader each have their own share IDs.
        MobclickAgent.onEvent(aty, "circle_share_btn");
    }
    //圈子内部 评论登录提示框的取消按钮
    public static void trackCirclePublishLoginCancelButton(Context aty) {
        if (!enabled)
            return;

        // Three IDs share the 'circle_publishLoginDialog' stem: the dialog button itself, cancel
        // and confirm.
        MobclickAgent.onEvent(aty, "circle_publishLoginDialog_cancel_btn");
    }
    //圈子内部 评论登录提示框的确定按钮
    public static void trackCirclePublishLoginConfirmButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "circle_publishLoginDialog_confirm_btn");
    }
    //圈子内部 评论登录提示框按钮
    public static void trackCirclePublishLoginDialogButton(Context aty) {
        if (!enabled)
            return;

        // The dialog button event is separate from its cancel and confirm events, so its count is
        // not the sum of those two.
        MobclickAgent.onEvent(aty, "circle_publishLoginDialog_btn");
    }
    /*-----------------------------------圈子内部相关end-------------------------------------*/

    /*-----------------------------------发表话题相关-------------------------------------*/
    //发表话题 返回按钮
    public static void trackPublishBackButton(Context aty) {
        if (!enabled)
            return;

        // The publish-topic editor uses 'publishTopicAty_'. Adding and deleting manga and pictures
        // each have their own ID.
        MobclickAgent.onEvent(aty, "publishTopicAty_back_btn");
    }
    //发表话题 表情按钮
    public static void trackPublishExpressButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "publishTopicAty_express_btn");
    }
    //发表话题 @按钮
    public static void trackPublishAtButton(Context aty) {
        if (!enabled)
            return;

        // The @ button on the editor, attribute-free.
        MobclickAgent.onEvent(aty, "publishTopicAty_at_btn");
    }
    //发表话题 增加漫画按钮
    public static void trackPublishAddMangaButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "publishTopicAty_addManga_btn");
    }
    //发表话题 增加图片按钮
    public static void trackPublishAddPicButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "publishTopicAty_addPic_btn");
    }
    //发表话题 图片按钮
    public static void trackPublishPicButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "publishTopicAty_pic_btn");
    }
    //发表话题 关联漫画按钮
    public static void trackPublishRelevanceMangaButton(Context aty) {
        if (!enabled)
            return;

        // Linking a manga and adding a manga are different IDs in the editor.
        MobclickAgent.onEvent(aty, "publishTopicAty_relevanceManga_btn");
    }
    //发表话题 发表按钮
    public static void trackPublishPublishButton(Context aty) {
        if (!enabled)
            return;

        // Only the tap is recorded; no outcome attribute is attached.
        MobclickAgent.onEvent(aty, "publishTopicAty_publish_btn");
    }
    //发表话题 删除漫画按钮
    public static void trackPublishDelMangaButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "publishTopicAty_delManga_btn");
    }
    //发表话题 删除图片按钮
    public static void trackPublishDelPicButton(Context aty) {
        if (!enabled)
            return;

        // Picture deletion pairs with 'publishTopicAty_addPic_btn'; the two counts are kept apart.
        MobclickAgent.onEvent(aty, "publishTopicAty_delPic_btn");
    }
    /*-----------------------------------发表话题相关end-------------------------------------*/

    /*-----------------------------------话题详情相关-------------------------------------*/
    //话题详情 关注按钮
    public static void trackTopicDetailAttentionButton(Context aty) {
        if (!enabled)
            return;

        // Topic-detail events share 'topicDetail_'. The comment-delete dialog reports the dialog
        // button, cancel and confirm separately.
        MobclickAgent.onEvent(aty, "topicDetail_attention_btn");
    }
    //话题详情 返回按钮
    public static void trackTopicDetailBackButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicDetail_back_btn");
    }
    //话题详情 评论删除弹框按钮
    public static void trackTopicDetailCommentDelDialogButton(Context aty) {
        if (!enabled)
            return;

        // The dialog button is its own event, separate from the cancel and confirm answers.
        MobclickAgent.onEvent(aty, "topicDetail_commentDelDialog_btn");
    }
    //话题详情 评论删除弹框取消按钮
    public static void trackTopicDetailCommentDelDialogCancelButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicDetail_commentDelDialog_cancel_btn");
    }
    //话题详情 评论删除弹框确定按钮
    public static void trackTopicDetailCommentDelDialogConfirmButton(Context aty) {
        if (!enabled)
            return;

        // Confirm here is 'topicDetail_commentDelDialog_confirm_btn'. The similarly named
        // trackTopicDetailCommentDelConfirmButton at the end of the class only logs locally.
        MobclickAgent.onEvent(aty, "topicDetail_commentDelDialog_confirm_btn");
    }
    //话题详情 评论表情按钮
    public static void trackTopicDetailCommentExpressionButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicDetail_comment_expression_btn");
    }
    //话题详情 评论头像按钮
    public static void trackTopicDetailCommentHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicDetail_comment_head_btn");
    }
    //话题详情 评论点赞按钮
    public static void trackTopicDetailCommentLikeButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicDetail_comment_like_btn");
    }
    //话题详情 评论发表按钮
    public static void trackTopicDetailCommentPublishButton(Context aty) {
        if (!enabled)
            return;

        // Publishing a comment from topic detail, counted apart from 'topicComment_publish_btn'.
        MobclickAgent.onEvent(aty, "topicDetail_comment_publish_btn");
    }
    //话题详情 评论回复按钮
    public static void trackTopicDetailCommentReplyButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicDetail_comment_reply_btn");
    }
    //话题详情 删除按钮
    public static void trackTopicDetailDelButton(Context aty) {
        if (!enabled)
            return;

        // Deleting the topic itself, separate from the comment-delete dialog IDs above.
        MobclickAgent.onEvent(aty, "topicDetail_del_btn");
    }
    //话题详情 头像按钮
    public static void trackTopicDetailHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicDetail_head_btn");
    }
    //话题详情 点赞按钮
    public static void trackTopicDetailLikeButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicDetail_like_btn");
    }
    //话题详情 关联漫画按钮
    public static void trackTopicDetailRelevanceMangaButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicDetail_relevanceManga_btn");
    }
    //话题详情 分享按钮
    public static void trackTopicDetailShareButton(Context aty) {
        if (!enabled)
            return;

        // Share on topic detail, attribute-free, so the platform is not recorded here.
        MobclickAgent.onEvent(aty, "topicDetail_share_btn");
    }
    /*-----------------------------------话题详情相关end-------------------------------------*/

    /*-----------------------------------话题评论相关-------------------------------------*/
    //话题评论 返回按钮
    public static void trackTopicCommentBackButton(Context aty) {
        if (!enabled)
            return;

        // The topic-comment screen reuses action names from topic detail (expression, like,
        // publish, reply) under the 'topicComment_' prefix, so the counts stay separate.
        MobclickAgent.onEvent(aty, "topicComment_back_btn");
    }
    //话题评论 表情按钮
    public static void trackTopicCommentExpressionButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicComment_expression_btn");
    }
    //话题评论 点赞按钮
    public static void trackTopicCommentLikeButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicComment_like_btn");
    }
    //话题评论 发表按钮
    public static void trackTopicCommentPublishButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicComment_publish_btn");
    }
    //话题评论 回复按钮
    public static void trackTopicCommentReplyButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "topicComment_reply_btn");
    }
    /*-----------------------------------话题评论相关end-------------------------------------*/

    /*-----------------------------------圈子“成员”界面相关-------------------------------------*/
    //圈子“成员”界面 返回按钮
    public static void trackMemberBackButton(Context aty) {
        if (!enabled)
            return;

        // Member list events use the 'memberAty_' prefix.
        MobclickAgent.onEvent(aty, "memberAty_back_btn");
    }
    //圈子“成员”界面 搜索按钮
    public static void trackMemberSearchButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "memberAty_search_btn");
    }
    //圈子“成员”界面 跳转其它界面按钮
    public static void trackMemberSkipOtherButton(Context aty) {
        if (!enabled)
            return;

        // Tapping through to another screen from the member list; the target screen is not
        // recorded.
        MobclickAgent.onEvent(aty, "memberAty_skipOtherAty_btn");
    }
    //圈子“成员”界面 关注按钮
    public static void trackMemberAttentionButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "memberAty_attention_btn");
    }
    //圈子“成员”界面 切换到关注按钮
    public static void trackMemberChangeTypeAttentionButton(Context aty) {
        if (!enabled)
            return;

        // The generic switch and the two targeted switches are distinct IDs, and none is derived
        // from the others.
        MobclickAgent.onEvent(aty, "memberAty_changeTypeAttention_btn");
    }
    //圈子“成员”界面 切换到粉丝按钮
    public static void trackMemberChangeTypeFansButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "memberAty_changeTypeFans_btn");
    }
    //圈子“成员”界面 切换按钮
    public static void trackMemberChangeTypeButton(Context aty) {
        if (!enabled)
            return;

        // The generic type-switch event, reported independently of the follow and fans switches.
        MobclickAgent.onEvent(aty, "memberAty_changeType_btn");
    }
/*-----------------------------------圈子“成员”界面相关 end-------------------------------------*/

/*-----------------------------------搜索相关-------------------------------------*/
    //搜索 返回按钮
    public static void trackSearchBackButton(Context aty) {
        if (!enabled)
            return;

        // Search-screen events use 'searchAty_', except the result list at
        // 'searchResultAty_list_btn'.
        MobclickAgent.onEvent(aty, "searchAty_back_btn");
    }
    //搜索 搜索按钮
    public static void trackSearchButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "searchAty_search_btn");
    }
    //搜索 搜索中按钮
    public static void trackSearchingButton(Context aty) {
        if (!enabled)
            return;

        // 'searching' and 'search' are separate IDs, so each method must be called for its own
        // state.
        MobclickAgent.onEvent(aty, "searchAty_searching_btn");
    }
    //搜索 清除历史按钮
    public static void trackSearchClearHistoryButton(Context aty) {
        if (!enabled)
            return;

        // Clearing search history is counted without the number of entries removed.
        MobclickAgent.onEvent(aty, "searchAty_clearHistory_btn");
    }
    //搜索 热门搜索按钮
    public static void trackSearchHotSearchButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "searchAty_hotSearch_btn");
    }
    //搜索 搜索历史列表按钮
    public static void trackSearchHistoryListButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "searchAty_historyList_btn");
    }
    //搜索 跳转搜索结果界面按钮
    public static void trackSearchSkipResultButton(Context aty) {
        if (!enabled)
            return;

        // Moving to the result screen has its own ID, apart from tapping entries in the result
        // lists.
        MobclickAgent.onEvent(aty, "searchAty_skipSearchResult_btn");
    }
    //搜索 跳转其它的主页按钮
    public static void trackSearchSkipOtherHomeButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "searchAty_skipOtherHomeAty_btn");
    }
    //搜索 清除按钮
    public static void trackSearchClearEditButton(Context aty) {
        if (!enabled)
            return;

        // Clearing the edit box, separate from clearing history.
        MobclickAgent.onEvent(aty, "searchAty_clearEdit_btn");
    }
    //搜索 搜索结果界面漫画列表按钮
    public static void trackSearchResultListButton(Context aty) {
        if (!enabled)
            return;

        // This prefix differs from the rest of the search group. trackSearchMangaListButton,
        // described the same way, sends 'searchAty_searchMangaList_btn' instead.
        MobclickAgent.onEvent(aty, "searchResultAty_list_btn");
    }
    //搜索 搜索结果界面话题评论按钮
    public static void trackSearchTopicCommentButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "searchAty_topicComment_btn");
    }
    //搜索 搜索结果界面话题点赞按钮
    public static void trackSearchTopicLikeButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "searchAty_topicLike_btn");
    }
    //搜索 搜索结果界面漫画列表按钮
    public static void trackSearchMangaListButton(Context aty) {
        if (!enabled)
            return;

        // The manga result list under the 'searchAty_' prefix, counted apart from
        // 'searchResultAty_list_btn'.
        MobclickAgent.onEvent(aty, "searchAty_searchMangaList_btn");
    }
    //搜索 搜索结果界面相关的漫画列表按钮
    public static void trackSearchRelevanceMangaListButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "searchAty_searchRelevanceMangaList_btn");
    }
    //搜索 搜索结果界面相关的圈子列表按钮
    public static void trackSearchCircleListButton(Context aty) {
        if (!enabled)
            return;

        // Circle result taps have their own ID, apart from manga and related-manga lists.
        MobclickAgent.onEvent(aty, "searchAty_searchCircleList_btn");
    }
    //搜索 搜索结果界面公开话题按钮
    public static void trackSearchPublicTopicMemberButton(Context aty) {
        if (!enabled)
            return;

        // Public-topic member taps in results, attribute-free like the rest of search.
        MobclickAgent.onEvent(aty, "searchAty_publicTopicMember_btn");
    }
/*-----------------------------------搜索相关 end-------------------------------------*/

    /*--------------------------------首页漫画列表界面---------------------------------*/
    //漫画列表 返回按钮
    public static void trackMangaListBackButton(Context aty) {
        if (!enabled)
            return;

        // The manga list and the home 'more' list each report back and list-style taps. 'list_btn'
        // carries no attribute, so the chosen layout is not recorded.
        MobclickAgent.onEvent(aty, "mangaList_back_btn");
    }
    //漫画列表 大列表/小列表按钮
    public static void trackMangaListListButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "mangaList_list_btn");
    }
    //首页漫画更多 返回按钮
    public static void trackHomeMangaMoreBackButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "homeMangaMore_back_btn");
    }
    //首页漫画更多 列表按钮
    public static void trackHomeMangaMoreListButton(Context aty) {
        if (!enabled)
            return;

        // Home 'more' list, with its own 'homeMangaMore_' prefix.
        MobclickAgent.onEvent(aty, "homeMangaMore_list_btn");
    }
    /*-----------------------------------漫画列表界面 End-------------------------------------*/

/*--------------------------------首页排行榜界面---------------------------------*/
    //排行榜界面 返回按钮
    public static void trackRankBackButton(Context aty) {
        if (!enabled)
            return;

        // The ranking screen uses 'rankAty_' and has the same back-and-list pair as the manga
        // list.
        MobclickAgent.onEvent(aty, "rankAty_back_btn");
    }
    //排行榜界面 大列表/小列表按钮
    public static void trackRankListButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "rankAty_list_btn");
    }
/*-----------------------------------界面 End-------------------------------------*/

    /*--------------------------------阅读设置界面---------------------------------*/
    //阅读设置 返回按钮
    public static void trackReadSetAtyBackButton(Context aty) {
        if (!enabled)
            return;

        // Sends 'readSetAty_back_btn', not the 'readAtySet_back_btn' from trackReadSetBackButton,
        // so the two are counted as different events.
        MobclickAgent.onEvent(aty, "readSetAty_back_btn");
    }
    //阅读设置 阅读界面设置按钮
    public static void trackReadSetAtyReadAtySetButton(Context aty) {
        if (!enabled)
            return;

        // Entry from this screen to the reader settings, attribute-free.
        MobclickAgent.onEvent(aty, "readSetAty_readAtySet_btn");
    }
    /*-----------------------------------界面 End-------------------------------------*/

/*--------------------------------关注界面----------------------------------------*/
    //关注界面 返回按钮
    public static void trackFriendBackButton(Context aty) {
        if (!enabled)
            return;

        // Follow-feed screen events use 'friend_'; like the circle feeds, they record only the
        // kind of tap.
        MobclickAgent.onEvent(aty, "friend_back_btn");
    }
    //关注界面 评论按钮
    public static void trackFriendCommentButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "friend_comment_btn");
    }
    //关注界面 点赞按钮
    public static void trackFriendLikeButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "friend_like_btn");
    }
    //关注界面 头部按钮
    public static void trackFriendHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "friend_head_btn");
    }
    //关注界面 漫画详细按钮
    public static void trackFriendMangaDetailButton(Context aty) {
        if (!enabled)
            return;

        // Manga detail and manga read from the feed are separate IDs.
        MobclickAgent.onEvent(aty, "friend_mangaDetail_btn");
    }
    //关注界面 漫画阅读按钮
    public static void trackFriendMangaReadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "friend_mangaRead_btn");
    }
    //关注界面 来自
    public static void trackFriendFromButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "friend_from_btn");
    }
    //关注界面 下拉刷新
    public static void trackFriendRefreshButton(Context aty) {
        if (!enabled)
            return;

        // The ID keeps the '_btn' suffix even though this event is a pull-to-refresh gesture.
        MobclickAgent.onEvent(aty, "friend_refresh_btn");
    }
    //关注界面 显示图片
    public static void trackFriendShowPicButton(Context aty) {
        if (!enabled)
            return;

        // Picture view in the follow feed, counted apart from the circle and topic equivalents.
        MobclickAgent.onEvent(aty, "friend_showPic_btn");
    }
    /*-----------------------------------关注界面 End-------------------------------------*/

/*--------------------------------漫画评论界面----------------------------------------*/
    //漫画评论界面 返回按钮
    public static void trackMangaCommentBackButton(Context aty) {
        if (!enabled)
            return;

        // Manga-comment screen; its back, expression, publish, refresh, reply, like and head
        // events use 'mangaComment_'.
        MobclickAgent.onEvent(aty, "mangaComment_back_btn");
    }
    //漫画评论界面 删除弹框按钮
    public static void trackMangaCommentDelDialogButton(Context aty) {
        if (!enabled)
            return;

        // Sends 'detailAty_delDialog_btn', the same ID that trackDetailDelDialogButtonTap sends,
        // so taps from both screens add to one count.
        MobclickAgent.onEvent(aty, "detailAty_delDialog_btn");
    }
    //漫画评论界面 删除弹框取消按钮
    public static void trackMangaCommentDelDialogCancelButton(Context aty) {
        if (!enabled)
            return;

        // Same ID as trackDetailDelDialogCancelTap, so cancels from both screens are merged.
        MobclickAgent.onEvent(aty, "detailAty_delDialog_cancel_btn");
    }
    //漫画评论界面 删除弹框确定按钮
    public static void trackMangaCommentDelDialogConfirmButton(Context aty) {
        if (!enabled)
            return;

        // Same ID as trackDetailDelDialogConfirmTap, so confirms from both screens are merged.
        MobclickAgent.onEvent(aty, "detailAty_delDialog_confirm_btn");
    }
    //漫画评论界面 表情按钮
    public static void trackMangaCommentExpressionButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "mangaComment_expression_btn");
    }
    //漫画评论界面 发表按钮
    public static void trackMangaCommentPublishButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "mangaComment_publish_btn");
    }
    //漫画评论界面 刷新按钮
    public static void trackMangaCommentRefreshButton(Context aty) {
        if (!enabled)
            return;

        // Refresh on the comment screen, attribute-free.
        MobclickAgent.onEvent(aty, "mangaComment_refresh_btn");
    }
    //漫画评论界面 回复按钮
    public static void trackMangaCommentReplyButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "mangaComment_reply_btn");
    }
    //漫画评论界面 点赞按钮
    public static void trackMangaCommentLikeButton(Context aty) {
        if (!enabled)
            return;

        // Comment likes here use 'mangaComment_', separate from detail-screen likes.
        MobclickAgent.onEvent(aty, "mangaComment_like_btn");
    }
    //漫画评论界面 头部按钮
    public static void trackMangaCommentHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "mangaComment_head_btn");
    }
    /*-----------------------------------漫画评论界面 End-------------------------------------*/

    /*--------------------------------分享界面----------------------------------*/
    //分享界面 返回按钮
    public static void trackContentShareBackButton(Context aty) {
        if (!enabled)
            return;

        // Share-screen back tap, 'contentShareAty_' prefix.
        MobclickAgent.onEvent(aty, "contentShareAty_back_btn");
    }
    //分享界面 分享按钮
    public static void trackContentShareButton(Context aty, String sharePlatName) {
        if (!enabled)
            return;
        // Blank platform names are dropped before any map is built. StringUtils.isBlank decides,
        // and when it returns true nothing is sent at all.
        if (StringUtils.isBlank(sharePlatName))
            return;
        HashMap<String, String> map = new HashMap<>();
        // sharePlatName arrives here only after passing the blank check, so this attribute is
        // never blank by that test.
        map.put("sharePlatName", sharePlatName);

        // A single ID covers all platforms, and the sharePlatName attribute separates them.
        MobclickAgent.onEvent(aty, "contentShareAty_share_btn", map);
    }
    /*-----------------------------------分享界面 End-------------------------------------*/

    /*--------------------------------涂鸦界面----------------------------------*/
    //涂鸦界面 返回弹框按钮
    public static void trackScrawlBackDialogButton(Context aty) {
        if (!enabled)
            return;

        // The scrawl exit dialog has three IDs sharing 'scrawlAty_backDialog': the dialog itself,
        // cancel and confirm.
        MobclickAgent.onEvent(aty, "scrawlAty_backDialog_btn");
    }
    //涂鸦界面 返回弹框取消按钮
    public static void trackScrawlBackDialogCancelButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "scrawlAty_backDialog_cancel_btn");
    }
    //涂鸦界面 返回弹框确定按钮
    public static void trackScrawlBackDialogConfirmButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "scrawlAty_backDialog_confirm_btn");
    }
    //涂鸦界面 颜色按钮
    public static void trackScrawlColorButton(Context aty, String colorName) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        // colorName is stored as given with no blank check, so an empty name yields an empty
        // attribute value.
        map.put("colorName", colorName);

        // One ID for every colour; the colorName value tells them apart.
        MobclickAgent.onEvent(aty, "scrawlAty_color_btn", map);
    }
    //涂鸦界面 完成按钮
    public static void trackScrawlFinishButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "scrawlAty_finish_btn");
    }
    //涂鸦界面 撤销按钮
    public static void trackScrawlRevocationButton(Context aty) {
        if (!enabled)
            return;

        // Undo taps are counted one per call, with no record of how many steps are undone.
        MobclickAgent.onEvent(aty, "scrawlAty_revocation_btn");
    }
    //涂鸦界面 保存按钮
    public static void trackScrawlSaveButton(Context aty) {
        if (!enabled)
            return;

        // Save and share are separate IDs, so saving and sharing can be counted independently.
        MobclickAgent.onEvent(aty, "scrawlAty_save_btn");
    }
    //涂鸦界面 分享按钮
    public static void trackScrawlShareButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "scrawlAty_share_btn");
    }
    /*-----------------------------------涂鸦界面 End-------------------------------------*/

    /*--------------------------------阅读界面----------------------------------*/
    //阅读界面 返回按钮
    public static void trackReadBackButton(Context aty) {
        if (!enabled)
            return;

        // Reader events use 'readAty_'; the ad-related ones add '_ad_' after it.
        MobclickAgent.onEvent(aty, "readAty_back_btn");
    }
    //阅读界面 广告返回按钮
    public static void trackReadAdBackButton(Context aty) {
        if (!enabled)
            return;

        // Back from the ad view in the reader, apart from the plain back tap.
        MobclickAgent.onEvent(aty, "readAty_ad_back_btn");
    }
    //阅读界面 广告收藏按钮
    public static void trackReadAdCollectButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "readAty_ad_collect_btn");
    }
    //阅读界面 广告评论按钮
    public static void trackReadAdCommentButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "readAty_ad_comment_btn");
    }
    //阅读界面 广告漫画点击按钮
    public static void trackReadAdMangaClickButton(Context aty) {
        if (!enabled)
            return;

        // A manga tap inside the reader ad, attribute-free, so the manga is not recorded.
        MobclickAgent.onEvent(aty, "readAty_ad_mangaClick_btn");
    }
    //阅读界面 广告分享按钮
    public static void trackReadAdShareButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "readAty_ad_share_btn");
    }
    //阅读界面 hModel 模式按钮
    public static void trackReadHModelButton(Context aty) {
        if (!enabled)
            return;

        // The hModel, vModel and rlModel mode buttons have no attributes; the clip and td mode
        // buttons pass modelName instead.
        MobclickAgent.onEvent(aty, "readAty_hModel_btn");
    }
    //阅读界面 vModel 模式按钮
    public static void trackReadVModelButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "readAty_vModel_btn");
    }
    //阅读界面 自动阅读按钮
    public static void trackReadAutoButton(Context aty) {
        if (!enabled)
            return;

        // Turning on auto-read is one ID; the speed changes below are two more.
        MobclickAgent.onEvent(aty, "readAty_auto_btn");
    }
    //阅读界面 自动模式加速按钮
    public static void trackReadAutoAddButton(Context aty) {
        if (!enabled)
            return;

        // Speed up and slow down are separate IDs, and the resulting speed is not sent.
        MobclickAgent.onEvent(aty, "readAty_auto_add_btn");
    }
    //阅读界面 自动模式减速按钮
    public static void trackReadAutoMinusButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "readAty_auto_minus_btn");
    }
    //阅读界面 章节按钮
    public static void trackReadSectionButton(Context aty) {
        if (!enabled)
            return;

        // Opening sections from the reader, separate from 'detailAty_section_btn'.
        MobclickAgent.onEvent(aty, "readAty_section_btn");
    }
    //阅读界面 评论按钮
    public static void trackReadCommentButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "readAty_comment_btn");
    }
    //阅读界面 下载阅读按钮
    public static void trackReadDownloadButton(Context aty) {
        if (!enabled)
            return;

        // Download from the reader, counted apart from 'detailAty_download_btn'.
        MobclickAgent.onEvent(aty, "readAty_download_btn");
    }
    //阅读界面 设置按钮
    public static void trackReadSetButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "readAty_set_btn");
    }
    //阅读界面 分享按钮
    public static void trackReadShareButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "readAty_share_btn");
    }
    //阅读界面 rlModel 模式按钮
    public static void trackReadRlModelButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "readAty_rlModel_btn");
    }
    //阅读界面 裁剪模式按钮
    public static void trackReadClipModelButton(Context aty, String modelName) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        // modelName is the only attribute, and its text is whatever the caller passes.
        map.put("modelName", modelName);

        // One ID for clip mode, split by the modelName value.
        MobclickAgent.onEvent(aty, "readAty_clipModel_btn", map);
    }
    //阅读界面 tdModel 模式按钮
    public static void trackReadTdModelButton(Context aty, String modelName) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("modelName", modelName);

        // Shares the modelName key with the clip-mode event but has its own ID.
        MobclickAgent.onEvent(aty, "readAty_tdModel_btn", map);
    }
    //阅读章节 不上报事件
    public static void trackReadSection(Context aty, String mangaName, String sectionName) {
        if (!enabled)
            return;
    }
    //阅读章节结束 不上报事件
    public static void trackReadSectionEnd(Context aty, String mangaName, String sectionName) {
        if (!enabled)
            return;
    }
    /*-----------------------------------阅读界面 End-------------------------------------*/

/*--------------------------------自己每日界面----------------------------------*/
    //自己每日界面 返回按钮
    public static void trackSelfDailyBackButton(Context aty) {
        if (!enabled)
            return;

        // 'selfDaily_' events cover three lists, myComment, myLike and myTopic, each with its own
        // sub-prefix.
        MobclickAgent.onEvent(aty, "selfDaily_back_btn");
    }
    //自己每日界面 我的评论from话题
    public static void trackSelfDailyMyCommentFromButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfDaily_myComment_from_btn");
    }
    //自己每日界面 我的评论头像
    public static void trackSelfDailyMyCommentHeadButton(Context aty) {
        if (!enabled)
            return;

        // Head tap in my comments, separate from the myLike and myTopic head taps.
        MobclickAgent.onEvent(aty, "selfDaily_myComment_head_btn");
    }
    //自己每日界面 我的评论显示图片
    public static void trackSelfDailyMyCommentPicShowButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfDaily_myComment_picshow_btn");
    }
    //自己每日界面 我的点赞评论按钮
    public static void trackSelfDailyMyLikeCommentButton(Context aty) {
        if (!enabled)
            return;

        // Comment tap in the my-likes list.
        MobclickAgent.onEvent(aty, "selfDaily_myLike_comment_btn");
    }
    //自己每日界面 我的点赞from话题
    public static void trackSelfDailyMyLikeFromButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfDaily_myLike_from_btn");
    }
    //自己每日界面 我的点赞头像
    public static void trackSelfDailyMyLikeHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfDaily_myLike_head_btn");
    }
    //自己每日界面 我的点赞点赞
    public static void trackSelfDailyMyLikeLikeButton(Context aty) {
        if (!enabled)
            return;

        // Liking from the my-likes list is 'selfDaily_myLike_like_btn'; likes elsewhere count
        // under their own screen's ID.
        MobclickAgent.onEvent(aty, "selfDaily_myLike_like_btn");
    }
    //自己每日界面 我的点赞显示图片
    public static void trackSelfDailyMyLikePicShowButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfDaily_myLike_picshow_btn");
    }
    //自己每日界面 自己的话题评论
    public static void trackSelfDailyMyTopicCommentButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfDaily_myTopic_comment_btn");
    }
    //自己每日界面 自己的话题from
    public static void trackSelfDailyMyTopicFromButton(Context aty) {
        if (!enabled)
            return;

        // Origin tap in my topics, apart from the myComment and myLike origin taps.
        MobclickAgent.onEvent(aty, "selfDaily_myTopic_from_btn");
    }
    //自己每日界面 自己的话题头像按钮
    public static void trackSelfDailyMyTopicHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfDaily_myTopic_head_btn");
    }
    //自己每日界面 自己的话题点赞按钮
    public static void trackSelfDailyMyTopicLikeButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "selfDaily_myTopic_like_btn");
    }
    //自己每日界面 自己的话题显示图片按钮
    public static void trackSelfDailyMyTopicPicShowButton(Context aty) {
        if (!enabled)
            return;

        // Last of the 'selfDaily_' group; like the others, it is attribute-free.
        MobclickAgent.onEvent(aty, "selfDaily_myTopic_picshow_btn");
    }
/*-----------------------------------自己每日界面 End-------------------------------------*/

/*--------------------------------他人主页界面----------------------------------*/
    //他人主页界面 返回按钮
    public static void trackOtherHomeBackButton(Context aty) {
        if (!enabled)
            return;

        // The other user's home screen uses 'otherHomeAty_'. Feed-item taps put 'state' in the ID,
        // for example 'otherHomeAty_stateLike_btn'.
        MobclickAgent.onEvent(aty, "otherHomeAty_back_btn");
    }
    //他人主页界面 关注按钮
    public static void trackOtherHomeAttentionButton(Context aty) {
        if (!enabled)
            return;

        // Following from another user's home page, separate from 'memberAty_attention_btn' and
        // 'topicDetail_attention_btn'.
        MobclickAgent.onEvent(aty, "otherHomeAty_attention_btn");
    }
    //他人主页界面 圈子按钮
    public static void trackOtherHomeCircleAddButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "otherHomeAty_circleAdd_btn");
    }
    //他人主页界面 圈子列表按钮
    public static void trackOtherHomeCircleListButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "otherHomeAty_circleList_btn");
    }
    //他人主页界面 开始阅读按钮
    public static void trackOtherHomeStateBeginReadButton(Context aty) {
        if (!enabled)
            return;

        // Beginning a read from another user's home page, attribute-free.
        MobclickAgent.onEvent(aty, "otherHomeAty_stateBeginRead_btn");
    }
    //他人主页界面 话题评论按钮
    public static void trackOtherHomeStateCommentButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "otherHomeAty_stateComment_btn");
    }
    //他人主页界面 来自
    public static void trackOtherHomeStateFromButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "otherHomeAty_stateFrom_btn");
    }
    //他人主页界面 头部按钮
    public static void trackOtherHomeStateHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "otherHomeAty_stateHead_btn");
    }
    //他人主页界面 话题点赞
    public static void trackOtherHomeStateLikeButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "otherHomeAty_stateLike_btn");
    }
    //他人主页界面 列表按钮
    public static void trackOtherHomeStateListButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "otherHomeAty_stateList_btn");
    }
    //他人主页界面 来自跳转详情
    public static void trackOtherHomeStateSkipDetailButton(Context aty) {
        if (!enabled)
            return;

        // Skipping to detail from an origin entry, counted apart from the plain origin tap.
        MobclickAgent.onEvent(aty, "otherHomeAty_stateSkipDetailAty_btn");
    }
    //他人主页界面 显示图片按钮
    public static void trackOtherHomeStateShowPicButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "otherHomeAty_stateShowPic_btn");
    }
/*-----------------------------------他人主页界面 End-------------------------------------*/

    /*--------------------------------消息界面----------------------------------*/
    //消息界面 返回按钮
    public static void trackMsgBackButton(Context aty) {
        if (!enabled)
            return;

        // Message-screen taps; the private-message and system-message entries are separate IDs.
        MobclickAgent.onEvent(aty, "msgAty_back_btn");
    }
    //消息界面 私信按钮
    public static void trackMsgPersonalMsgButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "msgAty_personalMsg_btn");
    }
    //消息界面 系统消息按钮
    public static void trackMsgSysMsgButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "msgAty_sysMsg_btn");
    }
    //系统消息界面 返回按钮
    public static void trackSysMsgBackButton(Context aty) {
        if (!enabled)
            return;

        // The system-message screen uses 'sysMsgAty_'; edit, select-all, delete and cancel each
        // count on their own.
        MobclickAgent.onEvent(aty, "sysMsgAty_back_btn");
    }
    //系统消息界面 取消按钮
    public static void trackSysMsgCancelButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "sysMsgAty_cancel_btn");
    }
    //系统消息界面 删除按钮
    public static void trackSysMsgDelButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "sysMsgAty_del_btn");
    }
    //系统消息界面 编辑按钮
    public static void trackSysMsgEditButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "sysMsgAty_edit_btn");
    }
    //系统消息界面 全选按钮
    public static void trackSysMsgSelectAllButton(Context aty) {
        if (!enabled)
            return;

        // Select-all is counted once per tap; the number of messages selected is not sent.
        MobclickAgent.onEvent(aty, "sysMsgAty_selectAll_btn");
    }
    //个人消息界面 返回按钮
    public static void trackPersonMsgBackButton(Context aty) {
        if (!enabled)
            return;

        // Private-message conversation screen, 'personMsgAty_' prefix.
        MobclickAgent.onEvent(aty, "personMsgAty_back_btn");
    }
    //个人消息界面 点击跳转其它界面
    public static void trackPersonMsgClickSkipButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "personMsgAty_clickSkipAty_btn");
    }
    //个人消息界面 表情按钮
    public static void trackPersonMsgExpressButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "personMsgAty_express_btn");
    }
    //个人消息界面 来自按钮
    public static void trackPersonMsgFromButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "personMsgAty_from_btn");
    }
    //个人消息界面 头像按钮
    public static void trackPersonMsgHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "personMsgAty_head_btn");
    }
    //个人消息界面 发送按钮
    public static void trackPersonMsgPublishButton(Context aty) {
        if (!enabled)
            return;

        // The send tap is recorded without the message or its outcome.
        MobclickAgent.onEvent(aty, "personMsgAty_publish_btn");
    }
    //个人消息界面 refresh按钮
    public static void trackPersonMsgRefreshButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "personMsgAty_refresh_btn");
    }
    //个人消息界面 回复按钮
    public static void trackPersonMsgReplyButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "personMsgAty_reply_btn");
    }
    /*-----------------------------------消息界面End-------------------------------------*/

    /*--------------------------------忘记密码界面----------------------------------*/
    //忘记密码界面 返回按钮
    public static void trackForgetPswBackButton(Context aty) {
        if (!enabled)
            return;

        // Forgotten-password screen; the find button counts the tap, not whether recovery worked.
        MobclickAgent.onEvent(aty, "forgetPswAty_back_btn");
    }
    //忘记密码界面 找回密码按钮
    public static void trackForgetPswFindButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "forgetPswAty_findPsw_btn");
    }
    /*-----------------------------------忘记密码界面End-------------------------------------*/

    /*--------------------------------书架界面----------------------------------*/
    //书架界面 收藏删除按钮
    public static void trackBookCollectDelButton(Context aty) {
        if (!enabled)
            return;

        // Bookshelf events combine 'bookFrg_' with the list name (collect, download or history)
        // and an action.
        MobclickAgent.onEvent(aty, "bookFrg_collect_del_btn");
    }
    //书架界面 收藏编辑按钮
    public static void trackBookCollectEditButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "bookFrg_collect_edit_btn");
    }
    //书架界面 收藏弹框 取消按钮
    public static void trackBookCollectDialogCancelButton(Context aty) {
        if (!enabled)
            return;

        // Of the three bookshelf lists, only the collect list has dialog cancel and confirm IDs.
        MobclickAgent.onEvent(aty, "bookFrg_collect_dialog_cancel_btn");
    }
    //书架界面 收藏弹框 确定按钮
    public static void trackBookCollectDialogConfirmButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "bookFrg_collect_dialog_confirm_btn");
    }
    //书架界面 收藏 全选按钮
    public static void trackBookCollectSelectAllButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "bookFrg_collect_selectAll_btn");
    }
    //书架界面 下载删除按钮
    public static void trackBookDownloadDelButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "bookFrg_download_del_btn");
    }
    //书架界面 下载编辑按钮
    public static void trackBookDownloadEditButton(Context aty) {
        if (!enabled)
            return;

        // Download-list edit, the counterpart of the collect and history edit taps.
        MobclickAgent.onEvent(aty, "bookFrg_download_edit_btn");
    }
    //书架界面 下载列表按钮
    public static void trackBookDownloadListButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "bookFrg_download_list_btn");
    }
    //书架界面 下载 全选按钮
    public static void trackBookDownloadSelectAllButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "bookFrg_download_selectAll_btn");
    }
    //书架界面 历史删除按钮
    public static void trackBookHistoryDelButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "bookFrg_history_del_btn");
    }
    //书架界面 历史编辑按钮
    public static void trackBookHistoryEditButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "bookFrg_history_edit_btn");
    }
    //书架界面 历史阅读按钮
    public static void trackBookHistoryGoOnButton(Context aty) {
        if (!enabled)
            return;

        // A history tap with its own ID, apart from the history list tap below.
        MobclickAgent.onEvent(aty, "bookFrg_history_goon_btn");
    }
    //书架界面 历史阅读列表按钮
    public static void trackBookHistoryListButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "bookFrg_history_list_btn");
    }
    //书架界面 历史阅读 全选按钮
    public static void trackBookHistorySelectAllButton(Context aty) {
        if (!enabled)
            return;

        // History select-all, the last of the three per-list select-all IDs.
        MobclickAgent.onEvent(aty, "bookFrg_history_selectAll_btn");
    }
    /*-----------------------------------书架界面End-------------------------------------*/

    /*--------------------------------离线详情界面----------------------------------*/
    //离线详情界面 返回按钮
    public static void trackOfflineDetailBackButton(Context aty) {
        if (!enabled)
            return;

        // Offline-detail events report under 'offlineDetailAty_'; the similarly named
        // trackOffline* methods at the end of the class only log locally.
        MobclickAgent.onEvent(aty, "offlineDetailAty_back_btn");
    }
    //离线详情界面 弹框取消按钮
    public static void trackOfflineDetailDialogCancelButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "offlineDetailAty_dialog_cancel_btn");
    }
    //离线详情界面 弹框确定按钮
    public static void trackOfflineDetailDialogConfirmButton(Context aty) {
        if (!enabled)
            return;

        // The dialog's confirm and cancel are separate IDs here, like the cancel above.
        MobclickAgent.onEvent(aty, "offlineDetailAty_dialog_confirm_btn");
    }
    //离线详情界面 下载更多按钮
    public static void trackOfflineDetailDownloadMoreButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "offlineDetailAty_downloadMore_btn");
    }
    //离线详情界面 编辑按钮
    public static void trackOfflineDetailEditButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "offlineDetailAty_edit_btn");
    }
    //离线详情界面 列表修改状态按钮
    public static void trackOfflineDetailListModifyStateButton(Context aty) {
        if (!enabled)
            return;

        // Changing an item's state in the offline list; the new state is not sent.
        MobclickAgent.onEvent(aty, "offlineDetailAty_list_modifyState_btn");
    }
    //离线详情界面 列表阅读按钮
    public static void trackOfflineDetailListReadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "offlineDetailAty_list_read_btn");
    }
    //离线详情界面 全选按钮
    public static void trackOfflineDetailSelectAllButton(Context aty) {
        if (!enabled)
            return;

        // Offline select-all, separate from the bookshelf select-all IDs.
        MobclickAgent.onEvent(aty, "offlineDetailAty_selectAll_btn");
    }
    /*-----------------------------------离线详情界面End-------------------------------------*/
/*--------------------------------漫画详情界面----------------------------------*/
    //漫画详情界面 返回按钮
    public static void trackDetailBackButton(Context aty) {
        if (!enabled)
            return;

        // Manga-detail screen, 'detailAty_' prefix; onDetailBack at the end of the class only logs
        // locally.
        MobclickAgent.onEvent(aty, "detailAty_back_btn");
    }
    //漫画详情界面 删除弹框取消按钮
    public static void trackDetailDelDialogCancelTap(Context aty) {
        if (!enabled)
            return;

        // Shares 'detailAty_delDialog_cancel_btn' with trackMangaCommentDelDialogCancelButton; the
        // similarly named trackDetailDelDialogCancelButton only logs and sends nothing.
        MobclickAgent.onEvent(aty, "detailAty_delDialog_cancel_btn");
    }
    //漫画详情界面 删除弹框确定按钮
    public static void trackDetailDelDialogConfirmTap(Context aty) {
        if (!enabled)
            return;

        // Shares its ID with trackMangaCommentDelDialogConfirmButton;
        // trackDetailDelDialogConfirmButton near the end only logs.
        MobclickAgent.onEvent(aty, "detailAty_delDialog_confirm_btn");
    }
    //漫画详情界面 表情按钮
    public static void trackDetailExpressionButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "detailAty_expression_btn");
    }
    //漫画详情界面 头像按钮
    public static void trackDetailHeadButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "detailAty_head_btn");
    }
    //漫画详情界面 简介按钮
    public static void trackDetailIntroButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "detailAty_intro_btn");
    }
    //漫画详情界面 点赞按钮
    public static void trackDetailLikeButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "detailAty_like_btn");
    }
    //漫画详情界面 相关推荐按钮
    public static void trackDetailRecommendButton(Context aty) {
        if (!enabled)
            return;

        // Recommendation taps on the detail screen; trackRecommendMangaClick and
        // onRecommendMangaClick below only log locally.
        MobclickAgent.onEvent(aty, "detailAty_recommend_btn");
    }
    //漫画详情界面 回复按钮
    public static void trackDetailReplyButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "detailAty_reply_btn");
    }
    //漫画详情界面 分享按钮
    public static void trackDetailShareButton(Context aty) {
        if (!enabled)
            return;

        // Counted separately from onDetailShare, which only logs.
        MobclickAgent.onEvent(aty, "detailAty_share_btn");
    }
    //漫画详情界面 删除弹框按钮
    public static void trackDetailDelDialogButtonTap(Context aty) {
        if (!enabled)
            return;

        // Same ID as trackMangaCommentDelDialogButton, so both add to one count; the similarly
        // named trackDetailDelDialogButton only logs.
        MobclickAgent.onEvent(aty, "detailAty_delDialog_btn");
    }
    //漫画详情界面 跳转圈子按钮
    public static void trackDetailSkipCircleButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "detailAty_skipCircle_btn");
    }
    //漫画详情界面 点击下载按钮
    public static void trackDetailDownloadButton(Context aty) {
        if (!enabled)
            return;

        // Detail-screen download tap, apart from the reader's download ID.
        MobclickAgent.onEvent(aty, "detailAty_download_btn");
    }
    //漫画详情界面 发表评论按钮
    public static void trackDetailSendCommentButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "detailAty_sendComment_btn");
    }
    //漫画详情界面 章节按钮
    public static void trackDetailSectionButton(Context aty) {
        if (!enabled)
            return;

        MobclickAgent.onEvent(aty, "detailAty_section_btn");
    }
    //漫画详情界面 章节弹框按钮
    public static void trackDetailSectionDialogButton(Context aty) {
        if (!enabled)
            return;

        // The section dialog's own tap and a section picked inside it are separate IDs.
        MobclickAgent.onEvent(aty, "detailAty_sectionDialog_btn");
    }
    //漫画详情界面 收藏按钮
    public static void trackDetailCollectButton(Context aty) {
        if (!enabled)
            return;

        // Collect taps report here; trackCollectClick near the end only logs.
        MobclickAgent.onEvent(aty, "detailAty_collect_btn");
    }
    //漫画详情界面 章节弹框中的章节按钮
    public static void trackDetailSectionDialogSectionButton(Context aty) {
        if (!enabled)
            return;

        // A section chosen inside the dialog, attribute-free, so the section is not recorded.
        MobclickAgent.onEvent(aty, "detailAty_sectionDialog_section_btn");
    }
    //漫画详情 点击 不上报事件
    public static void trackMangaDetailClick(Context aty, String mangaName) {
        if (!enabled)
            return;
    }
    //漫画详情 显示 不上报事件
    public static void trackMangaDetailShow(Context aty, String mangaName) {
        if (!enabled)
            return;
    }
    /*-----------------------------------漫画详情界面End-------------------------------------*/
    /*-----------------------------------分类-------------------------------------*/
    //分类 item 点击
    public static void trackClassifyItemClick(Context aty, String classifyName) {
        if (!enabled)
            return;

        // Click and show use separate IDs but the same classifyName key, so both are broken down
        // by the same attribute.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("classifyName", classifyName);
        // This ID has the 'mhrs_' prefix, unlike 'classifyFrg_manga_btn' in the same group.
        MobclickAgent.onEvent(aty, "mhrs_classifyFrg_item_click", map);
    }
    //分类 item 显示
    public static void trackClassifyItemShow(Context aty, String classifyName) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("classifyName", classifyName);
        // Show counterpart of the click event; classifyName is stored unchanged, even if null.
        MobclickAgent.onEvent(aty, "mhrs_classifyFrg_item_show", map);
    }
    //分类 漫画按钮，附带跳转类型说明
    public static void trackClassifyMangaButton(Context aty, int skipType) {
        if (!enabled)
            return;

        HashMap<String, String> map = new HashMap<String, String>();
        // skipType is always recorded as decimal text, whether or not a description follows.
        map.put("skipType", "" + skipType);
        // Codes 1 to 8 each add a fixed skipTypeIntro text. Any other value, such as 0 or 9,
        // leaves skipType alone in the map; for example, skipType 9 sends only skipType="9".
        if (skipType == 1) {
            // Each branch stores one fixed string literal under skipTypeIntro; the codes are
            // tested in order and the chain stops at the first match.
            map.put("skipTypeIntro", "\u8df3\u8f6c\u81f3\u5185\u7f6e\u6d4f\u89c8\u5668");
        } else if (skipType == 2) {
            map.put("skipTypeIntro", "\u8df3\u8f6c\u7b2c\u4e09\u53d1\u6d4f\u89c8\u5668");
        } else if (skipType == 3) {
            map.put("skipTypeIntro", "\u72ec\u5bb6\u9996\u53d1\u9875\u9762");
        } else if (skipType == 4) {
            map.put("skipTypeIntro", "\u6700\u8fd1\u66f4\u65b0\u9875\u9762");
        } else if (skipType == 5) {
            map.put("skipTypeIntro", "\u5206\u7c7b\u9875\u9762(\u666e\u901a)");
        } else if (skipType == 6) {
            map.put("skipTypeIntro", "\u65b0\u756a\u6536\u5f55\u9875\u9762");
        } else if (skipType == 7) {
            map.put("skipTypeIntro", "\u6392\u884c\u7248");
        } else if (skipType == 8) {
            map.put("skipTypeIntro", "\u5df2\u5b8c\u7ed3");
        }
        // Sent under 'classifyFrg_manga_btn' for every skipType, including codes with no match.
        MobclickAgent.onEvent(aty, "classifyFrg_manga_btn", map);
    }
    /*-----------------------------------分类 End-------------------------------------*/
    /*-----------------------------------新版圈子-------------------------------------*/
    //第一栏 圈子item 点击
    public static void trackCircleItemClick(Context aty, String circleName, int position) {
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // The map carries circleName as its only entry under this ID.
        map.put("circleName", circleName);

        // Item clicks on the first circle row, 'mhrs_' prefix.
        MobclickAgent.onEvent(aty, "mhrs_circleFrg_item_click", map);
    }
    //第一栏 圈子item 显示
    public static void trackCircleItemShow(Context aty, String circleName, int position) {
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("circleName", circleName);

        // Show counterpart of the item-click event, with the same key and the ID
        // 'mhrs_circleFrg_item_show'.
        MobclickAgent.onEvent(aty, "mhrs_circleFrg_item_show", map);
    }

    //圈子 热门圈子 广告点击
    public static void trackHotCircleAdsClick(Context aty, int bannerId,String id, int position) {
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // bannerId appears three ways: alone, joined to position, and position alone, so reports
        // can group by banner, by slot within a banner, or by slot.
        map.put("bannerId", "" + bannerId);
        // For example, bannerId 3, id "ad7" and position 2 give bannerId "3", position "3-2",
        // position2 "2" and adId "ad7-2".
        map.put("position", bannerId+"-" + position);
        map.put("position2", "" + position);
        // A null id still yields text, because string concatenation writes "null", giving for
        // example "null-2".
        map.put("adId",id+"-"+position);
        // Hot-circle ad clicks; show events use the same map under a different ID.
        MobclickAgent.onEvent(aty, "mhrs_circleFrg_hotcircle_ads_click", map);
    }
    //圈子 热门圈子 广告显示
    public static void trackHotCircleAdsShow(Context aty, int bannerId,String id,  int position) {
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("bannerId", "" + bannerId);
        // Built exactly as in the click method, so the show and click maps share keys and formats.
        map.put("position", bannerId+"-" + position);
        map.put("position2", "" + position);
        map.put("adId",id+"-"+position);
        // Hot-circle ad impressions, paired with the click ID above.
        MobclickAgent.onEvent(aty, "mhrs_circleFrg_hotcircle_ads_show", map);
    }
    /*-----------------------------------新版圈子 End-------------------------------------*/
    /*-----------------------------------新版首页-------------------------------------*/

    /**
     * 首页 开始界面 广告显示事件统计
     * @param aty
     * @param adId 广告的标识
     */
    public static void trackLogoAdsShow(Context aty, int adId){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // A single adId attribute as decimal text; show and click use the IDs
        // 'mhrs_logoAty_ads_show' and 'mhrs_logoAty_ads_click'.
        map.put("adId", "" + adId);
        MobclickAgent.onEvent(aty, "mhrs_logoAty_ads_show", map);
    }

    /**
     * 首页 开始界面 广告点击事件统计
     * @param aty
     * @param adId 广告的标识
     */
    public static void trackLogoAdsClick(Context aty, int adId){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("adId", "" + adId);
        // Click counterpart of the start-screen ad show event, with an identical map.
        MobclickAgent.onEvent(aty, "mhrs_logoAty_ads_click", map);
    }

    /**
     * 首页漫画模块点击事件统计
     * @param aty
     * @param modelName
     * @param mangaName
     * @param position
     */
    public static void trackHomeMangaModelClick(Context aty,String modelName, String mangaName, int position){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // Only modelName and the two position keys are filled. For modelName "hot" and position 4,
        // the map is modelName "hot", position "hot-4", position2 "4".
        map.put("modelName", modelName);
        map.put("position", modelName + "-" + position);
        map.put("position2", "" + position);
        // Manga-module clicks on the home screen, 'mhrs_homeFrg_' prefix.
        MobclickAgent.onEvent(aty, "mhrs_homeFrg_mangaModel_click", map);
    }

    /**
     * 首页漫画模块显示，不上报事件
     * @param aty
     * @param modelName
     * @param mangaName
     */
    public static void trackHomeMangaModelShow(Context aty, String modelName, String mangaName){
        if (!enabled) {
            return;
        }
    }


    /**
     * 首页推广模块点击事件统计
     * @param aty
     * @param modelName
     * @param promoteId
     * @param position
     */
    public static void trackHomePromoteModelClick(Context aty, String modelName,int promoteId, int position){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("modelName", modelName);
        // promoteId is sent as decimal text, and position is keyed by modelName as in the
        // manga-module click; for example, modelName "banner" and position 1 give "banner-1".
        map.put("promoteId", "" + promoteId);
        map.put("position", modelName + "-" + position);
        map.put("position2", "" + position);
        // Promote-module clicks, with their own ID apart from manga-module clicks.
        MobclickAgent.onEvent(aty, "mhrs_homeFrg_promoteModel_click", map);
    }

    /**
     * 首页tab点击
     * @param aty
     * @param tabName
     */
    public static void trackHomeTabClick(Context aty, String tabName){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // tabName is stored unchanged. This ID differs from trackTabClick at the end of the class,
        // which only logs.
        map.put("tabName", tabName);
        MobclickAgent.onEvent(aty, "homeAty_tab_btn", map);
    }
    /**
     * 首页广告显示事件统计
     * @param aty
     * @param bannerId
     * @param id
     * @param position 此广告位的位置
     */
    public static void trackHomeAdsShow(Context aty, int  bannerId, String id,int position){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("bannerId", "" + bannerId);
        // Same four-key layout as the hot-circle ad events, under home-screen IDs.
        map.put("position", bannerId + "-" + position);
        map.put("position2", "" + position);
        // Same null-id behaviour as the hot-circle ads: a null id becomes "null-" followed by the
        // position.
        map.put("adId",id +"-"+position);
        MobclickAgent.onEvent(aty, "mhrs_homeFrg_ads_show", map);
    }

    /**
     * 首页广告点击事件统计
     * @param aty
     * @param bannerId
     * @param id
     * @param position 此广告位的位置
     */
    public static void trackHomeAdsClick(Context aty, int bannerId ,String id,int position){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("bannerId", "" + bannerId);
        map.put("position", bannerId + "-" + position);
        map.put("position2", "" + position);
        map.put("adId",id +"-"+position);
        // Home ad clicks, paired with the show ID above.
        MobclickAgent.onEvent(aty, "mhrs_homeFrg_ads_click", map);
    }

    /**
     * 首页投稿点击事件统计
     * @param aty
     */
    public static void trackHomeContributeClick(Context aty){
        if (!enabled) {
            return;
        }
        // Contribute tap on the home screen, attribute-free.
        MobclickAgent.onEvent(aty, "mhrs_homeFrg_contribute_click");
    }
    /**
     * 首页模块刷新点击事件统计
     * @param aty
     */
    public static void trackHomeModelRefreshClick(Context aty){
        if (!enabled) {
            return;
        }
        // Module refresh tap, separate from the pull-to-refresh event below.
        MobclickAgent.onEvent(aty, "mhrs_homeFrg_modelRefresh_click");
    }
    /**
     * 首页打开搜索页统计
     * @param aty
     */
    public static void trackHomeSearchClick(Context aty){
        if (!enabled) {
            return;
        }
        // Opening search from home has its own ID; taps inside search use 'searchAty_' IDs.
        MobclickAgent.onEvent(aty, "mhrs_homeFrg_search_click");
    }
    /**
     * 首页游戏中心点击
     * @param aty
     */
    public static void trackHomeGameCenterClick(Context aty){
        if (!enabled) {
            return;
        }
        // Home entry to the game center; the My-tab entry sends 'mhrs_self_gamecenter'.
        MobclickAgent.onEvent(aty, "mhrs_home_gamecenter");
    }
    /**
     *  首页下拉刷新统计
     * @param aty
     */
    public static void trackHomePullRefreshButton(Context aty){
        if (!enabled) {
            return;
        }
        // Unlike its neighbours, this ID lacks the 'mhrs_' prefix.
        MobclickAgent.onEvent(aty, "homeFrg_pull_refresh_btn");
    }

    /*-----------------------------------新版首页 end-------------------------------------*/

/*-----------------------------------新版我的-------------------------------------*/
    /**
     * 我的 签到点击统计
     * @param aty
     */
    public static void trackSelfDailyClick(Context aty){
        if (!enabled) {
            return;
        }
        // New My-tab entries use 'mhrs_selfFrg_', while the older ones above use plain 'selfFrg_'.
        MobclickAgent.onEvent(aty, "mhrs_selfFrg_daily_click");
    }
    /**
     * 我的好友界面统计
     * @param aty
     */
    public static void trackSelfFriendClick(Context aty){
        if (!enabled) {
            return;
        }
        MobclickAgent.onEvent(aty, "mhrs_selfFrg_firend_click");
    }
    /**
     * 我的消息界面统计
     * @param aty
     */
    public static void trackSelfMsgClick(Context aty){
        if (!enabled) {
            return;
        }
        // Message entry from the new My tab, separate from the 'msgAty_' taps inside the message
        // screen.
        MobclickAgent.onEvent(aty, "mhrs_selfFrg_msg_click");
    }
    /*-----------------------------------新版我的 end-------------------------------------*/
    /*-----------------------------------游戏中心-------------------------------------*/
    /**
     * 游戏中心进入界面
     * @param aty
     */
    public static void trackGameCenterEnter(Context aty, String source){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // The source argument goes under the key 'state', a key that other game events fill with
        // composite text.
        map.put("state", source);
        // Game-center entry, split by the source value.
        MobclickAgent.onEvent(aty, "mhrs_game_center_enter", map);
    }

    /**
     * 游戏中心 应用 点击
     * @param aty
     * @param modelName
     * @param state
     * @param appName
     */
    public static void trackGameCenterAppClick(Context aty,String modelName, String state, String appName){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // The map holds modelName alone, state as appName plus '-' plus state, and appName alone;
        // for example, appName "A" and state STATE_INSTALL give state "A-" followed by that label.
        map.put("modelName", modelName);
        map.put("state", appName + "-" + state);
        map.put("appName", appName);
        // One ID for all game-center app actions, split by the attributes.
        MobclickAgent.onEvent(aty, "mhrs_gamecenter_app", map);
    }



    /**
     * 游戏中心 游戏列表项点击
     * @param aty
     * @param appName
     */
    public static void trackGameCenterListItemClick(Context aty,  String appName){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // Only appName is sent for list-item taps.
        map.put("appName", appName);
        MobclickAgent.onEvent(aty, "mhrs_gamecenter_listview_item", map);
    }

    /**
     * 游戏中心 点击某个模块 更多
     * @param aty
     * @param modelName
     */
    public static void trackGameCenterMoreClick(Context aty, String modelName){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // The 'more' tap is recorded per module through modelName.
        map.put("modelName", modelName);
        MobclickAgent.onEvent(aty, "mhrs_gamecenter_more", map);
    }

    /*-----------------------------------游戏中心 end-------------------------------------*/

    /*-----------------------------------礼包中心-------------------------------------*/
    /**
     * 礼包中心 礼包点击，跳转领取礼包
     * @param aty
     * @param giftName
     */
    public static void trackGiftCenterGiftDetailClick(Context aty, String giftName){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // giftName and gameName go to separate IDs for the two gift-center destinations.
        map.put("giftName", giftName);
        MobclickAgent.onEvent(aty, "mhrs_giftCenter_giftDetail", map);
    }

    /**
     * 礼包中心 礼包点击，跳转游戏详情
     * @param aty
     * @param gameName
     */
    public static void trackGiftCenterGameDetailClick(Context aty, String gameName){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("gameName", gameName);
        // Game-detail jump from the gift center, keyed by gameName.
        MobclickAgent.onEvent(aty, "mhrs_giftCenter_gameDetail", map);
    }
    /*-----------------------------------礼包中心 end-------------------------------------*/

    /*-----------------------------------游戏详情-------------------------------------*/
    /**
     * 游戏详情 安装状态统计
     */
    public static void trackGameDetailInstall(Context aty, String state, String gameName){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // Same composite state as the game-center app event: gameName, then '-', then state.
        map.put("state", gameName + "-" + state);
        map.put("gameName", gameName);
        // Install-state events for all games share this ID and are split by the state and gameName
        // values.
        MobclickAgent.onEvent(aty, "mhrs_gameDetail_install", map);
    }
    /**
     * 游戏详情 进入统计，事件名带上 id（"-" 换成 "_"）
     */
    public static void trackGameDetailEnter(Context aty, String state, String gameName, String id) {
        if (!enabled) {
            return;
        }
        // id must be non-null, because replace is called on it before any map is built. Every '-'
        // becomes '_'; for example, id "12-ab" gives "12_ab".
        String se = id.replace("-", "_");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("state", gameName + "-" + state);
        // The event ID varies per game, for example "mhrs_gameDetail_enter_12_ab", so each id is a
        // separate event; the map holds only the composite state.
        MobclickAgent.onEvent(aty, "mhrs_gameDetail_enter_" + se, map);
    }
    /**
     * 游戏详情 圈子点击统计
     */
    public static void trackGameDetailCircleClick(Context aty){
        if (!enabled) {
            return;
        }
        // Circle tap from game detail, attribute-free.
        MobclickAgent.onEvent(aty, "mhrs_gameDetail_circle");
    }
    /**
     * 游戏详情 推荐点击统计
     */
    public static void trackGameDetailRecommendClick(Context aty, String gameName){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("gameName", gameName);
        // Recommendation taps from game detail, keyed by gameName.
        MobclickAgent.onEvent(aty, "mhrs_gameDetail_recommend", map);
    }
    /**
     * 游戏详情 礼包中心点击统计
     */
    public static void trackGameDetailGiftCenterClick(Context aty, String giftName){
        if (!enabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("giftName", giftName);
        // Gift-center tap from game detail, keyed by giftName like the gift-center events above.
        MobclickAgent.onEvent(aty, "mhrs_gameDetail_giftCenter", map);
    }
    /**
     * 游戏详情 话题点击统计
     */
    public static void trackGameDetailTopicClick(Context aty){
        if (!enabled) {
            return;
        }
        // Topic tap from game detail, attribute-free.
        MobclickAgent.onEvent(aty, "mhrs_gameDetail_topic");
    }


    /*-----------------------------------游戏详情 end-------------------------------------*/

    /*-----------------------------------下载-------------------------------------*/
    public static void trackDownloadSelectClick(Context aty){
        if (!enabled) {
            return;
        }
        new HashMap<String, String>();
        // Sent with no attributes under 'mhrs_download_select'.
        MobclickAgent.onEvent(aty, "mhrs_download_select");
    }
    //下载 选择范围按钮
    public static void trackDownloadSelectRangeButton(Context aty) {
        if (!enabled)
            return;

        // Range selection uses the plain 'download_' prefix, while the other download event
        // carries 'mhrs_'.
        MobclickAgent.onEvent(aty, "download_selectRange_btn");
    }
    /*-----------------------------------下载 end-------------------------------------*/

    // ---- 以下事件只写本地日志（不上报） ----

    private static void logLocal(String event, Object... values) {
        // Writes one debug line with the tag 'AnalyticsEvents': the event name, then a space and
        // Arrays.toString of the values when any are given. For example, ("trackSkipType", 3) logs
        // "trackSkipType [3]", and with no values only the name is logged.
        android.util.Log.d("AnalyticsEvents", event + (values.length == 0 ? "" : " " + java.util.Arrays.toString(values)));
    }

    public static void ignoreMangaModelEvent(Context aty, String a, String b) {
        // The local-only methods skip the enabled check and never call MobclickAgent, so they
        // produce log output even when reporting is off.
        logLocal("ignoreMangaModelEvent", a, b);
    }

    public static void ignoreMangaNameEvent(Context aty, String a) {
        // A null argument is printed as "null" inside the brackets by Arrays.toString.
        logLocal("ignoreMangaNameEvent", a);
    }

    public static void ignoreMangaSectionEvent(Context aty, String a, String b) {
        // Logs both strings in order, for example ("ignoreMangaSectionEvent", "x", "y") gives
        // "ignoreMangaSectionEvent [x, y]".
        logLocal("ignoreMangaSectionEvent", a, b);
    }

    public static void ignoreMangaSectionEventAlt(Context aty, String a, String b) {
        // Same two-value log as ignoreMangaSectionEvent; only the logged name tells them apart.
        logLocal("ignoreMangaSectionEventAlt", a, b);
    }

    public static void onIntroClick(Context aty) {
        // Passes no values, so only the name is logged.
        logLocal("onIntroClick");
    }

    public static void onRecommendMangaClick(Context aty) {
        logLocal("onRecommendMangaClick");
    }

    public static void trackAccountLoginClick(Context aty) {
        // Account-login taps are only logged; login-screen taps are reported through the
        // 'loginAty_' events above.
        logLocal("trackAccountLoginClick");
    }

    public static void trackBackClick(Context aty) {
        logLocal("trackBackClick");
    }

    public static void trackCollectClick(Context aty) {
        logLocal("trackCollectClick");
    }

    public static void trackCommentClick(Context aty) {
        logLocal("trackCommentClick");
    }

    public static void trackDetailDelDialogButton(Context aty) {
        // Logs only. trackDetailDelDialogButtonTap is the method that sends
        // 'detailAty_delDialog_btn'.
        logLocal("trackDetailDelDialogButton");
    }

    public static void trackDetailDelDialogCancelButton(Context aty) {
        // Logs only; trackDetailDelDialogCancelTap sends the matching cancel event.
        logLocal("trackDetailDelDialogCancelButton");
    }

    public static void trackDetailDelDialogConfirmButton(Context aty) {
        // Logs only; trackDetailDelDialogConfirmTap sends the matching confirm event.
        logLocal("trackDetailDelDialogConfirmButton");
    }

    public static void trackDetailView(Context aty, String a) {
        // Logs the single string, so a manga name appears in the debug log and nowhere else.
        logLocal("trackDetailView", a);
    }

    public static void trackLoginSuccess(Context aty, boolean a) {
        // The boolean is autoboxed into the varargs array; for example, true logs
        // "trackLoginSuccess [true]".
        logLocal("trackLoginSuccess", a);
    }

    public static void trackOfflineDialogCancelButton(Context aty) {
        // Local counterpart named like trackOfflineDetailDialogCancelButton, which is the method
        // that reports.
        logLocal("trackOfflineDialogCancelButton");
    }

    public static void trackOfflineDialogConfirmButton(Context aty) {
        logLocal("trackOfflineDialogConfirmButton");
    }

    public static void trackOfflineDownloadMoreButton(Context aty) {
        // trackOfflineDetailDownloadMoreButton is the reporting variant of this name.
        logLocal("trackOfflineDownloadMoreButton");
    }

    public static void trackOfflineEditButton(Context aty) {
        logLocal("trackOfflineEditButton");
    }

    public static void trackOfflineListModifyStateButton(Context aty) {
        logLocal("trackOfflineListModifyStateButton");
    }

    public static void trackOfflineListReadButton(Context aty) {
        logLocal("trackOfflineListReadButton");
    }

    public static void trackOfflineSelectAllButton(Context aty) {
        // trackOfflineDetailSelectAllButton sends the matching reported event.
        logLocal("trackOfflineSelectAllButton");
    }

    public static void trackRecommendMangaClick(Context aty) {
        logLocal("trackRecommendMangaClick");
    }

    public static void trackShareClick(Context aty) {
        logLocal("trackShareClick");
    }

    public static void trackSkipType(Context aty, int a) {
        // The int is boxed, so 5 logs "trackSkipType [5]"; unlike trackClassifyMangaButton, no
        // description is attached.
        logLocal("trackSkipType", a);
    }

    public static void trackTabClick(Context aty, String a) {
        // trackHomeTabClick is the reporting variant, with the 'tabName' attribute.
        logLocal("trackTabClick", a);
    }

    public static void trackThirdLoginClick(Context aty, String a) {
        // trackThirdLoginButton is the reporting variant, sending 'thirdLogin_btn' with thirdName.
        logLocal("trackThirdLoginClick", a);
    }

    public static void trackTopicDetailCommentDelConfirmButton(Context aty) {
        // trackTopicDetailCommentDelDialogConfirmButton is the method that sends the confirm
        // event.
        logLocal("trackTopicDetailCommentDelConfirmButton");
    }

    public static void onDetailBack(Context aty) {
        logLocal("onDetailBack");
    }

    public static void onDetailShare(Context aty) {
        // trackDetailShareButton sends the reported share event.
        logLocal("onDetailShare");
    }

    public static void onDetailRead(Context aty, String a) {
        // Logs the single string; no reader event is sent from here.
        logLocal("onDetailRead", a);
    }
}
