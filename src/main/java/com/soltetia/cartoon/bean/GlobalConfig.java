/*
 * Holds app-wide switches and settings: flags that turn off the privacy prompts, the big-data base
 * and an SDK start-up, flags that show the welfare and novel tabs and the novel download feature,
 * password regexes, the sign-in page URL, a bottom tabbar theme, lists of page keys and image
 * domains, and the native manga search address. Values are only stored and returned; the one
 * exception is getSignH5Url, which passes its value through StringUtils.toNonNullString before
 * returning.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 配置信息
 */

public class GlobalConfig implements Serializable {
    /**
     * The 0 initializers give a new config a fixed start: each close flag at 0 leaves its feature
     * on and each show flag at 0 hides its tab or download feature, until a setter changes it.
     */
    private int closeUserPrivacyAlert = 0;   //是否关闭app二开用户门禁、免责、隐私弹窗（0：否，1：是）
    private int closeBigDataBase = 0;        //是否关闭大数据基础基建（0：否，1：是）
    private GetTabbarThemeBean bottomNavigation; //创意中心底部tabbar
    private int closeFirebaseSDK = 0;       //是否关闭firebaseSDK初始化（0：否，1：是）
    /**
     * Several patterns may be set; the getter returns this same array, so changing an element
     * through it changes the config.
     */
    private String[] passwordRegs;          //密码正则
    private String signH5Url;               //签到Url
    private int welfareTabbarShow = 0;        //福利页是否显示（'0'代表不显示，'1'代表显示）
    private int novelTabbarShow = 0;        //小说页是否显示（'0'代表不显示，'1'代表显示）
    private int novelDownloadShow = 0;      //小说书城页/书架页/下载页下载功能是否显示（'0'代表不显示，'1'代表显示）
    private List<String> noSkipKeys;            //跳转到html时需要检查的跳转前页面
    /**
     * Returned exactly as stored, so it may be null until setNoDownloadDomains is called.
     */
    private List<String> noDownloadDomains;     //不保存图片到手机的图片域名白名单
    private String mangaSearchUrl;    //漫画搜索页面地址（原生）

    public GetTabbarThemeBean getBottomNavigation() {
        return bottomNavigation;
    }

    public int getCloseBigDataBase() {
        return closeBigDataBase;
    }

    public int getCloseFirebaseSDK() {
        return closeFirebaseSDK;
    }

    public int getCloseUserPrivacyAlert() {
        return closeUserPrivacyAlert;
    }

    public String getMangaSearchUrl() {
        return mangaSearchUrl;
    }

    public List<String> getNoDownloadDomains() {
        return noDownloadDomains;
    }

    public List<String> getNoSkipKeys() {
        return noSkipKeys;
    }

    public int getNovelDownloadShow() {
        return novelDownloadShow;
    }

    public int getNovelTabbarShow() {
        return novelTabbarShow;
    }

    public String[] getPasswordRegs() {
        return passwordRegs;
    }

    /**
     * The only getter here that does not return its field directly: the stored value goes through
     * StringUtils.toNonNullString, while setSignH5Url stores its argument unchanged.
     */
    public String getSignH5Url() {
        return StringUtils.toNonNullString(signH5Url);
    }

    public int getWelfareTabbarShow() {
        return welfareTabbarShow;
    }

    public void setBottomNavigation(GetTabbarThemeBean bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    public void setCloseBigDataBase(int closeBigDataBase) {
        this.closeBigDataBase = closeBigDataBase;
    }

    public void setCloseFirebaseSDK(int closeFirebaseSDK) {
        this.closeFirebaseSDK = closeFirebaseSDK;
    }

    public void setCloseUserPrivacyAlert(int closeUserPrivacyAlert) {
        this.closeUserPrivacyAlert = closeUserPrivacyAlert;
    }

    public void setMangaSearchUrl(String mangaSearchUrl) {
        this.mangaSearchUrl = mangaSearchUrl;
    }

    public void setNoDownloadDomains(List<String> noDownloadDomains) {
        this.noDownloadDomains = noDownloadDomains;
    }

    public void setNoSkipKeys(List<String> noSkipKeys) {
        this.noSkipKeys = noSkipKeys;
    }

    public void setNovelDownloadShow(int novelDownloadShow) {
        this.novelDownloadShow = novelDownloadShow;
    }

    public void setNovelTabbarShow(int novelTabbarShow) {
        this.novelTabbarShow = novelTabbarShow;
    }

    public void setPasswordRegs(String[] passwordRegs) {
        this.passwordRegs = passwordRegs;
    }

    public void setSignH5Url(String signH5Url) {
        this.signH5Url = signH5Url;
    }

    public void setWelfareTabbarShow(int welfareTabbarShow) {
        this.welfareTabbarShow = welfareTabbarShow;
    }
}
