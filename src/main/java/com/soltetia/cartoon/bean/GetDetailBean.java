/*
 * Holds the detail data of one manga as a serializable bean of plain fields, each read and written
 * only through its matching getter and setter, with no checks or conversions in between. The
 * static GetDetailBeanCopy builds a new bean from an existing one, but it copies only some of the
 * fields. Lists, maps and nested beans are passed across by reference, so the copy and its source
 * share them. toString joins the fields into one readable line. Nothing in the class ties one
 * field to another, so any rule such as a flag agreeing with a list's contents is kept by the
 * caller.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GetDetailBean implements Serializable {

  /**
   * Fixed stream version for Java serialization: a serialized bean only deserializes into a class
   * with the same value, so changing it makes earlier serialized instances fail with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 162384116739452508L;

  /**
   * Builds a new bean by passing each getter's value on orBean to the matching setter. Fields not
   * named here stay at 0 or null in the result: isDownloadSelectAll, mangaLabel, mangaReads,
   * payedList, mangaWords, mangaRolls, mangaEpisode, payMangaSections, appDiversion, uploadUrl,
   * uploadUsers, readModeType and readMode. A null orBean throws NullPointerException at the first
   * getter call. A new field only reaches copies if a line for it is added here.
   */
  public static GetDetailBean GetDetailBeanCopy(GetDetailBean orBean) {
    // Starts from the default constructor, so every field not set below keeps its Java default: 0
    // for int, null for object fields.
    GetDetailBean bean = new GetDetailBean();
    bean.setMangaName(orBean.getMangaName());
    bean.setMangaCoverimageUrl(orBean.getMangaCoverimageUrl());
    bean.setMangaId(orBean.getMangaId());
    bean.setMangaAuthor(orBean.getMangaAuthor());
    bean.setMangaGrade(orBean.getMangaGrade());
    bean.setMangaTheme(orBean.getMangaTheme());
    bean.setMangaHot(orBean.getMangaHot());
    bean.setMangaIntro(orBean.getMangaIntro());
    bean.setMangaIsNewest(orBean.getMangaIsNewest());
    bean.setMangaIsOver(orBean.getMangaIsOver());
    bean.setMangaNewsectionName(orBean.getMangaNewsectionName());
    bean.setMangaNewsectionTitle(orBean.getMangaNewsectionTitle());
    bean.setMangaNewestTime(orBean.getMangaNewestTime());
    bean.setMangaIsVulgar(orBean.getMangaIsVulgar());
    bean.setMangaSectionType(orBean.getMangaSectionType());
    bean.setMangaHideReason(orBean.getMangaHideReason());

    bean.setMangaStyle(orBean.getMangaStyle());
    bean.setMangaDrama(orBean.getMangaDrama());
    bean.setMangaWhoset(orBean.getMangaWhoset());
    bean.setMangaConnotation(orBean.getMangaConnotation());
    bean.setShareUrl(orBean.getShareUrl());
    bean.setShareContent(orBean.getShareContent());
    bean.setMangaDetailVersion(orBean.getMangaDetailVersion());
    bean.setIsShowRelateClub(orBean.getIsShowRelateClub());
    bean.setRelateClubId(orBean.getRelateClubId());

    bean.setReadSectionId(orBean.getReadSectionId());
    bean.setReadSectionApppage(orBean.getReadSectionApppage());
    bean.setReadSectionPage(orBean.getReadSectionPage());
    // Passes the same HashMap instance rather than a clone, so putting or removing a key through
    // either bean changes what both of them see.
    bean.setVideo(orBean.getVideo());
    bean.setFrameAppUrl(orBean.getFrameAppUrl());
    bean.setIsFrame(orBean.getIsFrame());
    bean.setIsFrameApp(orBean.getIsFrameApp());
    bean.setFrameSource(orBean.getFrameSource());
    bean.setFrameSourceLogo(orBean.getFrameSourceLogo());
    bean.setIsMustPay(orBean.getIsMustPay());
    bean.setAuthority(orBean.getAuthority());
    bean.setMangaVulgarDescription(orBean.getMangaVulgarDescription());
    bean.setMangaVulgarImage(orBean.getMangaVulgarImage());
    bean.setMangaVulgarTitle(orBean.getMangaVulgarTitle());
    bean.setIsShowSectionImageUrl(orBean.getIsShowSectionImageUrl());
    // As with video, the role list and the promotion map on the next lines end up shared between
    // orBean and the copy, so edits to their contents show through both.
    bean.setMangaRoles(orBean.getMangaRoles());
    bean.setShowListType(orBean.getShowListType());
    bean.setPromotionList(orBean.getPromotionList());
    bean.setIsShowFighting(orBean.getIsShowFighting());
    bean.setMangaFightingCapacity(orBean.getMangaFightingCapacity());
    bean.setMangaIsVip(orBean.getMangaIsVip());
    bean.setMangaType(orBean.getMangaType());
    bean.setRewardRank(orBean.getRewardRank());
    // The result is a separate bean whose int fields and String references are independent of
    // orBean, apart from the shared collections noted above.
    return bean;
  }

  /**
   * 是否为全部下载*
   */
  private int isDownloadSelectAll;
  /**
   * 漫画名称*
   */
  private String mangaName;
  /**
   * 漫画封面图片地址*
   */
  private String mangaCoverimageUrl;
  /**
   * 漫画Id*
   */
  private int mangaId;
  /**
   * 0二次元漫画，1免费动画，2 付费动画，100：文学*
   */
  private int mangaType;
  /**
   * 漫画作者*
   */
  private String mangaAuthor;
  /**
   * 漫画评分*
   */
  private String mangaGrade;
  /**
   * 漫画主题*
   */
  private String mangaTheme;
  /**
   * 漫画热门程度*
   */
  private int mangaHot;
  /**
   * 漫画简介*
   */
  private String mangaIntro;
  /**
   * 是否为最新更新0 否，1 是 *
   */
  private int mangaIsNewest;
  /**
   * 漫画是否完结0 否，1 是*
   */
  private int mangaIsOver;
  /**
   * 最新章节名称*
   */
  private String mangaNewsectionName;
  /**
   * 最新章节标题*
   */
  private String mangaNewsectionTitle;
  /**
   * 漫画更新时间*
   */
  private String mangaNewestTime;
  /**
   * 该漫画是否为暗黑漫画0 否，1是*
   */
  private int mangaIsVulgar;
  /**
   * 漫画可观看类型  0允许观看（00免费不限制，01需要付费）。
   * 1禁止观看（10没人看，11绑定手机才能看，12需要人等级达标）*
   */
  private int mangaSectionType;
  /**
   * 漫画隐藏标记，0为正常可观看*
   */
  private String mangaHideReason;

  /**
   * 漫画的风格 0：唯美 1：搞笑 2：热血 3：恋爱 4：兄弟情
   */
  private int mangaStyle;
  /**
   * 0 日漫 1 国漫*
   */
  private int mangaDrama;

  /**
   * 0 男人 1 女人 2 都喜欢*
   */
  private int mangaWhoset;

  /**
   * 0 代表无内涵*
   */
  private int mangaConnotation;

  /**
   * 漫画分享的链接H5地址 */
  private String shareUrl;

  /**
   * 漫画分享的内容 */
  private String shareContent;

  /**
   * 漫画详情版本 */
  private String mangaDetailVersion;

  /**
   * 是否显示该漫画关联的俱乐部0不显示1显示 */
  private int isShowRelateClub;

  /**
   * 俱乐部id 用于标识点击时要跳转的地址 */
  private String relateClubId;

  /**
   * Reading position fields, one section id and two page counters. GetDetailBeanCopy carries all
   * three, so a copy reports the same values as its source.
   */
  private int readSectionId;
  private int readSectionPage;
  private int readSectionApppage;

  /**
   * Frame-related flags and strings. All five are copied by GetDetailBeanCopy, and the two int
   * flags read 0 when never set.
   */
  private int isFrame;
  private int isFrameApp;
  private String frameAppUrl;
  private String frameSource;
  private String frameSourceLogo;

  /**
   * Map from string keys to string values. No code here reads particular keys, and
   * GetDetailBeanCopy shares this map instance instead of cloning it.
   */
  private HashMap<String,String> video;
  /**
   *漫画标签
   */
  private ArrayList<MDMangaLabelBean> mangaLabel;
  /**
   * 战力***/
  private String mangaFightingCapacity;
  /**
   * 是否展示战力0不展示1展示
   */
  private int IsShowFighting;
  /**
   * 用来标记漫画是否需要按权限并且收费**/
  private int isMustPay;

  /**
   * Plain int with no range check. GetDetailBeanCopy copies it and toString prints it.
   */
  private int authority;

  /**
   *人气榜数据***/
  private String mangaReads;


  /**
   * 已购章节id list**/
  private HashMap<String,Integer> payedList;

  /**记录下是否是暗黑***/
  private String mangaVulgarDescription;
  /**
   * Together with mangaVulgarDescription, these two strings are copied by GetDetailBeanCopy, so a
   * copy keeps all three values.
   */
  private String mangaVulgarImage;
  private String mangaVulgarTitle;

  /**连续阅读时是否需要展示用户信息0不显示1显示***/
  private int isShowSectionImageUrl;

  ////////漫画集合//////////

  private ArrayList<MangaSectionBean> mangaWords;
  /**
   * Like mangaWords, these section lists are not copied by GetDetailBeanCopy, so a copy starts
   * with null for all three.
   */
  private ArrayList<MangaSectionBean> mangaRolls;
  private ArrayList<MangaSectionBean> mangaEpisode;

  /**
   * 漫画角色
   */
  private ArrayList<MangaRoleBean> mangaRoles;

  /**
   * 返回的列表的展示模式0代表瀑布流1代表线性列表2代表表格式3图文并排4图文竖排**/
  private int showListType;

  /**活动列表，按编号索引***/
  private HashMap<Integer,PromotionBean> promotionList;
  /**判断漫画是否是vip0 不是 1是 2 是但是被禁用***/
  private int mangaIsVip;
  /**付费列表***/
  private HashMap<Integer,PayMangaSectionBean> payMangaSections;

  /**
   * Not copied by GetDetailBeanCopy, so a copy holds null here until setAppDiversion is called.
   */
  private AppDiversion appDiversion;

  /**
   * uploadUrl and uploadUsers are set and read independently, and nothing here keeps them
   * consistent. Neither is copied by GetDetailBeanCopy.
   */
  private String uploadUrl;
  private ArrayList<UploadUsers> uploadUsers;

  /**
   * 该值用来判断使用的阅读模式
   */
  private int readModeType;
  /**
   * Stored apart from readModeType. No code in this class derives one from the other, and neither
   * is copied by GetDetailBeanCopy.
   */
  private ReadMode readMode;

  /**
   * 积分排名**/
  private int rewardRank;

  public AppDiversion getAppDiversion() {
    return appDiversion;
  }

  public int getAuthority() {
    return authority;
  }

  public String getFrameAppUrl() {
    return frameAppUrl;
  }

  public String getFrameSource() {
    return frameSource;
  }

  public String getFrameSourceLogo() {
    return frameSourceLogo;
  }

  /**
   * Not carried over by GetDetailBeanCopy, so on a fresh copy this returns 0 until
   * setIsDownloadSelectAll is called.
   */
  public int getIsDownloadSelectAll() {
    return isDownloadSelectAll;
  }

  public int getIsFrame() {
    return isFrame;
  }

  public int getIsFrameApp() {
    return isFrameApp;
  }

  public int getIsMustPay() {
    return isMustPay;
  }

  /**
   * Reads the field IsShowFighting, whose name starts with a capital letter, unlike the other
   * fields and this accessor.
   */
  public int getIsShowFighting() {
    return IsShowFighting;
  }

  public int getIsShowRelateClub() {
    return isShowRelateClub;
  }

  public int getIsShowSectionImageUrl() {
    return isShowSectionImageUrl;
  }

  public String getMangaAuthor() {
    return mangaAuthor;
  }

  public int getMangaConnotation() {
    return mangaConnotation;
  }

  public String getMangaCoverimageUrl() {
    return mangaCoverimageUrl;
  }

  public String getMangaDetailVersion() {
    return mangaDetailVersion;
  }

  public int getMangaDrama() {
    return mangaDrama;
  }

  /**
   * Returns the stored list itself, not a copy, so changes the caller makes alter this bean's
   * contents. Returns null when never set.
   */
  public ArrayList<MangaSectionBean> getMangaEpisode() {
    return mangaEpisode;
  }

  public String getMangaFightingCapacity() {
    return mangaFightingCapacity;
  }

  public String getMangaGrade() {
    return mangaGrade;
  }

  public String getMangaHideReason() {
    return mangaHideReason;
  }

  public int getMangaHot() {
    return mangaHot;
  }

  public int getMangaId() {
    return mangaId;
  }

  public String getMangaIntro() {
    return mangaIntro;
  }

  public int getMangaIsNewest() {
    return mangaIsNewest;
  }

  public int getMangaIsOver() {
    return mangaIsOver;
  }

  public int getMangaIsVip() {
    return mangaIsVip;
  }

  public int getMangaIsVulgar() {
    return mangaIsVulgar;
  }

  /**
   * Returns the live label list, or null when never set. Copies made by GetDetailBeanCopy always
   * return null here until setMangaLabel is called.
   */
  public ArrayList<MDMangaLabelBean> getMangaLabel() {
    return mangaLabel;
  }

  public String getMangaName() {
    return mangaName;
  }

  public String getMangaNewestTime() {
    return mangaNewestTime;
  }

  public String getMangaNewsectionName() {
    return mangaNewsectionName;
  }

  public String getMangaNewsectionTitle() {
    return mangaNewsectionTitle;
  }

  /**
   * Not copied by GetDetailBeanCopy, so this is null on a fresh copy.
   */
  public String getMangaReads() {
    return mangaReads;
  }

  public ArrayList<MangaRoleBean> getMangaRoles() {
    return mangaRoles;
  }

  public ArrayList<MangaSectionBean> getMangaRolls() {
    return mangaRolls;
  }

  public int getMangaSectionType() {
    return mangaSectionType;
  }

  public int getMangaStyle() {
    return mangaStyle;
  }

  public String getMangaTheme() {
    return mangaTheme;
  }

  public int getMangaType() { return mangaType; }

  public String getMangaVulgarDescription() {
    return mangaVulgarDescription;
  }

  public String getMangaVulgarImage() {
    return mangaVulgarImage;
  }

  public String getMangaVulgarTitle() {
    return mangaVulgarTitle;
  }

  public int getMangaWhoset() {
    return mangaWhoset;
  }

  public ArrayList<MangaSectionBean> getMangaWords() {
    return mangaWords;
  }

  /**
   * Returns the live map reference. It is null when never set, which includes any bean just
   * produced by GetDetailBeanCopy.
   */
  public HashMap<Integer, PayMangaSectionBean> getPayMangaSections() {
    return payMangaSections;
  }

  /**
   * Same as getPayMangaSections: live reference, and null on a fresh copy because
   * GetDetailBeanCopy leaves it out.
   */
  public HashMap<String, Integer> getPayedList() {
    return payedList;
  }

  /**
   * Returns the live map. Any bean copied from this one through GetDetailBeanCopy holds this same
   * instance.
   */
  public HashMap<Integer, PromotionBean> getPromotionList() {
    return promotionList;
  }

  /**
   * Returns the stored ReadMode object, which is null on a fresh copy. No code here checks it
   * against readModeType.
   */
  public ReadMode getReadMode() { return readMode; }

  public int getReadModeType() {
    return readModeType;
  }

  public int getReadSectionApppage() {
    return readSectionApppage;
  }

  public int getReadSectionId() {
    return readSectionId;
  }

  public int getReadSectionPage() {
    return readSectionPage;
  }

  public String getRelateClubId() {
    return relateClubId;
  }

  /**
   * Carried over by GetDetailBeanCopy, so copies keep the same rank.
   */
  public int getRewardRank() {
    return rewardRank;
  }

  public String getShareContent() {
    return shareContent;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public int getShowListType() {
    return showListType;
  }

  public String getUploadUrl() { return uploadUrl; }

  public ArrayList<UploadUsers> getUploadUsers() {
    return uploadUsers;
  }

  /**
   * Returns the map instance itself, which copies made by GetDetailBeanCopy also hold.
   */
  public HashMap<String, String> getVideo() {
    return video;
  }

  public void setAppDiversion(AppDiversion appDiversion) {
    this.appDiversion = appDiversion;
  }

  public void setAuthority(int authority) {
    this.authority = authority;
  }

  public void setFrameAppUrl(String frameAppUrl) {
    this.frameAppUrl = frameAppUrl;
  }

  public void setFrameSource(String frameSource) {
    this.frameSource = frameSource;
  }

  public void setFrameSourceLogo(String frameSourceLogo) {
    this.frameSourceLogo = frameSourceLogo;
  }

  public void setIsDownloadSelectAll(int isDownloadSelectAll) {
    this.isDownloadSelectAll = isDownloadSelectAll;
  }

  public void setIsFrame(int isFrame) {
    this.isFrame = isFrame;
  }

  public void setIsFrameApp(int isFrameApp) {
    this.isFrameApp = isFrameApp;
  }

  public void setIsMustPay(int isMustPay) {
    this.isMustPay = isMustPay;
  }

  /**
   * Assigns without "this." because the parameter and the field differ in the case of their first
   * letter. If both were given the same name, the assignment would only reassign the parameter.
   */
  public void setIsShowFighting(int isShowFighting) {
    IsShowFighting = isShowFighting;
  }

  public void setIsShowRelateClub(int isShowRelateClub) {
    this.isShowRelateClub = isShowRelateClub;
  }

  public void setIsShowSectionImageUrl(int isShowSectionImageUrl) {
    this.isShowSectionImageUrl = isShowSectionImageUrl;
  }

  public void setMangaAuthor(String mangaAuthor) {
    this.mangaAuthor = mangaAuthor;
  }

  public void setMangaConnotation(int mangaConnotation) {
    this.mangaConnotation = mangaConnotation;
  }

  public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
    this.mangaCoverimageUrl = mangaCoverimageUrl;
  }

  public void setMangaDetailVersion(String mangaDetailVersion) {
    this.mangaDetailVersion = mangaDetailVersion;
  }

  public void setMangaDrama(int mangaDrama) {
    this.mangaDrama = mangaDrama;
  }

  /**
   * Keeps the given list by reference, so later changes to that list show up through
   * getMangaEpisode.
   */
  public void setMangaEpisode(ArrayList<MangaSectionBean> mangaEpisode) {
    this.mangaEpisode = mangaEpisode;
  }

  public void setMangaFightingCapacity(String mangaFightingCapacity) {
    this.mangaFightingCapacity = mangaFightingCapacity;
  }

  public void setMangaGrade(String mangaGrade) {
    this.mangaGrade = mangaGrade;
  }

  public void setMangaHideReason(String mangaHideReason) {
    this.mangaHideReason = mangaHideReason;
  }

  public void setMangaHot(int mangaHot) {
    this.mangaHot = mangaHot;
  }

  public void setMangaId(int mangaId) {
    this.mangaId = mangaId;
  }

  public void setMangaIntro(String mangaIntro) {
    this.mangaIntro = mangaIntro;
  }

  public void setMangaIsNewest(int mangaIsNewest) {
    this.mangaIsNewest = mangaIsNewest;
  }

  public void setMangaIsOver(int mangaIsOver) {
    this.mangaIsOver = mangaIsOver;
  }

  public void setMangaIsVip(int mangaIsVip) {
    this.mangaIsVip = mangaIsVip;
  }

  public void setMangaIsVulgar(int mangaIsVulgar) {
    this.mangaIsVulgar = mangaIsVulgar;
  }

  /**
   * GetDetailBeanCopy never calls this, so labels have to be set again on a copy.
   */
  public void setMangaLabel(ArrayList<MDMangaLabelBean> mangaLabel) {
    this.mangaLabel = mangaLabel;
  }

  public void setMangaName(String mangaName) {
    this.mangaName = mangaName;
  }

  public void setMangaNewestTime(String mangaNewestTime) {
    this.mangaNewestTime = mangaNewestTime;
  }

  public void setMangaNewsectionName(String mangaNewsectionName) {
    this.mangaNewsectionName = mangaNewsectionName;
  }

  public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
    this.mangaNewsectionTitle = mangaNewsectionTitle;
  }

  public void setMangaReads(String mangaReads) {
    this.mangaReads = mangaReads;
  }

  public void setMangaRoles(ArrayList<MangaRoleBean> mangaRoles) {
    this.mangaRoles = mangaRoles;
  }

  public void setMangaRolls(ArrayList<MangaSectionBean> mangaRolls) {
    this.mangaRolls = mangaRolls;
  }

  public void setMangaSectionType(int mangaSectionType) {
    this.mangaSectionType = mangaSectionType;
  }

  public void setMangaStyle(int mangaStyle) {
    this.mangaStyle = mangaStyle;
  }

  public void setMangaTheme(String mangaTheme) {
    this.mangaTheme = mangaTheme;
  }

  public void setMangaType(int mangaType) {
    this.mangaType = mangaType;
  }

  public void setMangaVulgarDescription(String mangaVulgarDescription) {
    this.mangaVulgarDescription = mangaVulgarDescription;
  }

  public void setMangaVulgarImage(String mangaVulgarImage) {
    this.mangaVulgarImage = mangaVulgarImage;
  }

  public void setMangaVulgarTitle(String mangaVulgarTitle) {
    this.mangaVulgarTitle = mangaVulgarTitle;
  }

  public void setMangaWhoset(int mangaWhoset) {
    this.mangaWhoset = mangaWhoset;
  }

  public void setMangaWords(ArrayList<MangaSectionBean> mangaWords) {
    this.mangaWords = mangaWords;
  }

  public void setPayMangaSections(HashMap<Integer, PayMangaSectionBean> payMangaSections) {
    this.payMangaSections = payMangaSections;
  }

  public void setPayedList(HashMap<String, Integer> payedList) {
    this.payedList = payedList;
  }

  public void setPromotionList(HashMap<Integer, PromotionBean> promotionList) {
    this.promotionList = promotionList;
  }

  public void setReadMode(ReadMode readMode) {
    this.readMode = readMode;
  }

  public void setReadModeType(int readModeType) {
    this.readModeType = readModeType;
  }

  public void setReadSectionApppage(int readSectionApppage) {
    this.readSectionApppage = readSectionApppage;
  }

  public void setReadSectionId(int readSectionId) {
    this.readSectionId = readSectionId;
  }

  public void setReadSectionPage(int readSectionPage) {
    this.readSectionPage = readSectionPage;
  }

  public void setRelateClubId(String relateClubId) {
    this.relateClubId = relateClubId;
  }

  public void setRewardRank(int rewardRank) {
    this.rewardRank = rewardRank;
  }

  public void setShareContent(String shareContent) {
    this.shareContent = shareContent;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  public void setShowListType(int showListType) {
    this.showListType = showListType;
  }

  public void setUploadUrl(String uploadUrl) {
    this.uploadUrl = uploadUrl;
  }

  public void setUploadUsers(ArrayList<UploadUsers> uploadUsers) {
    this.uploadUsers = uploadUsers;
  }

  /**
   * Keeps the caller's map by reference. Any later change to it is visible through this bean and
   * through every copy made from it.
   */
  public void setVideo(HashMap<String, String> video) {
    this.video = video;
  }

  @Override
  public String toString() {
    // Joins the fields into one line. String fields are wrapped in single quotes, while
    // collections, maps and nested beans print through their own toString. Null fields print as
    // the text "null" instead of throwing.
    return "GetDetailBean{" +
        "isDownloadSelectAll=" + isDownloadSelectAll +
        ", mangaName='" + mangaName + '\'' +
        ", mangaCoverimageUrl='" + mangaCoverimageUrl + '\'' +
        ", mangaId=" + mangaId +
        ", mangaType=" + mangaType +
        ", mangaAuthor='" + mangaAuthor + '\'' +
        ", mangaGrade='" + mangaGrade + '\'' +
        ", mangaTheme='" + mangaTheme + '\'' +
        ", mangaHot=" + mangaHot +
        ", mangaIntro='" + mangaIntro + '\'' +
        ", mangaIsNewest=" + mangaIsNewest +
        ", mangaIsOver=" + mangaIsOver +
        ", mangaNewsectionName='" + mangaNewsectionName + '\'' +
        ", mangaNewsectionTitle='" + mangaNewsectionTitle + '\'' +
        ", mangaNewestTime='" + mangaNewestTime + '\'' +
        ", mangaIsVulgar=" + mangaIsVulgar +
        ", mangaSectionType=" + mangaSectionType +
        ", mangaHideReason='" + mangaHideReason + '\'' +
        ", mangaWords=" + mangaWords +
        ", mangaRolls=" + mangaRolls +
        ", mangaEpisode=" + mangaEpisode +
        ", mangaStyle=" + mangaStyle +
        ", mangaDrama=" + mangaDrama +
        ", mangaWhoset=" + mangaWhoset +
        ", mangaConnotation=" + mangaConnotation +
        ", shareUrl='" + shareUrl + '\'' +
        ", shareContent='" + shareContent + '\'' +
        ", mangaDetailVersion='" + mangaDetailVersion + '\'' +
        ", isShowRelateClub=" + isShowRelateClub +
        ", relateClubId='" + relateClubId + '\'' +
        ", readSectionId=" + readSectionId +
        ", readSectionPage=" + readSectionPage +
        ", readSectionApppage=" + readSectionApppage +
        ", isFrame=" + isFrame +
        ", isFrameApp=" + isFrameApp +
        ", frameAppUrl='" + frameAppUrl + '\'' +
        ", frameSource='" + frameSource + '\'' +
        ", frameSourceLogo='" + frameSourceLogo + '\'' +
        ", video=" + video +
        ", mangaLabel=" + mangaLabel +
        ", mangaFightingCapacity='" + mangaFightingCapacity + '\'' +
        ", IsShowFighting=" + IsShowFighting +
        ", mangaReads='" + mangaReads + '\'' +
        ", isMustPay=" + isMustPay +
        ", authority=" + authority +
        ", payedList=" + payedList +
        ", mangaVulgarDescription='" + mangaVulgarDescription + '\'' +
        ", mangaVulgarImage='" + mangaVulgarImage + '\'' +
        ", mangaVulgarTitle='" + mangaVulgarTitle + '\'' +
        ", isShowSectionImageUrl=" + isShowSectionImageUrl +
        ", mangaRoles=" + mangaRoles +
        ", showListType=" + showListType +
        ", promotionList=" + promotionList +
        ", mangaIsVip=" + mangaIsVip +
        ", appDiversion=" + appDiversion +
        ", payMangaSections=" + payMangaSections +
        ", uploadUrl='" + uploadUrl + '\'' +
        ", uploadUsers=" + uploadUsers +
        ", readModeType=" + readModeType +
        ", readMode=" + readMode +
        '}';
  }
}
