/*
 * Holds the signed-in user's profile and settings: identity, contact and personal fields, flags
 * for the VIP area, sign-in, phone binding, homepage display, red dot and blocking, plus id tags,
 * interests, a VipBean and some text fields. Each field is set and read by its own accessor. Int
 * flags default to 0 and object fields to null when absent, and several documented defaults rely
 * on that.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetUserInfoBean implements Serializable {

    private static final long serialVersionUID = -3159931499062170912L;

    private String areaCode;
    private String birthday;
    private String bindGiftCoins;
    private String headimageUrl;
    private String job;
    private String nickname;
    private String personalStatus;
    /**
     * Kept as a String even though its documented values are 0, 1 and 2, so compare it with "1",
     * not with the number 1.
     */
    private String sex;
    private String telephone;
    private int userId;
    private String username;

    //0=关闭，1=已关闭。关闭后-》app展示“我已加入VIP”
    // 默认值0,is_involved==0展示功能入口
    private int isInvolvedInVip;
    private String myVipDescription;
    public String getMyVipDescription(){
        return  myVipDescription;
    }

    //0=关闭，1=已关闭。关闭后-》app展示“签到任务”
    // 默认值0,is_involved_in_sign==0展示功能入口
    private int isInvolvedInSign;
    private String welfareName;
    public String getWelfareName(){
        return  welfareName;
    }

    /**
     * An int flag here, while GetUserCenterBean keeps sign-in state as a boolean; 1 means signed
     * in today.
     */
    private int isSign;

    /**
     * The default 0 means no phone binding is asked for when the value is absent.
     */
    private int needBindPhone;// 是否需要绑定手机号码，0：不需要，1：需要

    /**
     判断是否展示我的主页 isAudit==1展示我的主页，isAudit==0不展示
     */
    private  int isAudit;

    /**
     * The meaning is inverted: 0 shows the red dot, so an absent value shows it.
     */
    private  int onRedDot;// 0=显示，1=不显示

    private  ArrayList<UserIdTagsBean> idTags;
    /**
     * A long, so the value is not cut off if it is in milliseconds.
     */
    private long timestamps; //发帖时间

    /**
     * 名人堂
     */
    private  String  copywriting;

    /**
     * 兴趣
     */
    private int[] interestserId ;

    /**
     * 屏蔽标识(1屏蔽 0正常)
     */
    private int displayMerge ;


    /**
     * @property {String} areaCode 用户所属国家区号
     * @property {String} birthday 生日
     * @property {String} bindGiftCoins 绑定礼品币（迁移用户）
     * @property {String} headimageUrl 头像链接地址
     * @property {String} job 工作
     * @property {String} nickname 昵称
     * @property {String} personalStatus 心情
     * @property {String} sex 性别 0保密，1男，2女
     * @property {String} telephone 手机
     * @property {Int} userId 用户id
     * @property {Int} isInvolvedInVip 是否关闭vip专区 0=关闭，1=已关闭
     * @property {Int} isInvolvedInSign 是否关闭签到功能 0=关闭，1=已关闭
     * @property {Int} isSign 今日是否签到  1=是  0=否   默认值0
     */

    public String getAreaCode() {
        return areaCode;
    }

    public String getBindGiftCoins() {
        return bindGiftCoins;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public int getDisplayMerge() {
        return displayMerge;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public ArrayList<UserIdTagsBean> getIdTags() {
        return idTags;
    }

    public int[] getInterestserId() {
        return interestserId;
    }

    public int getIsAudit() {
        return isAudit;
    }

    public int getIsInvolvedInSign() {
        return isInvolvedInSign;
    }

    public int getIsInvolvedInVip() {
        return isInvolvedInVip;
    }

    public int getIsSign() {
        return isSign;
    }

    public String getJob() {
        return job;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnRedDot() {
        return onRedDot;
    }

    public String getPersonalStatus() {
        return personalStatus;
    }

    public String getSex() {
        return sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns null until setVip is called.
     */
    public VipBean getVip() {
        return vip;
    }

    private VipBean vip;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBindGiftCoins(String bindGiftCoins) {
        this.bindGiftCoins = bindGiftCoins;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setDisplayMerge(int displayMerge) {
        this.displayMerge = displayMerge;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    public void setIdTags(ArrayList<UserIdTagsBean> idTags) {
        this.idTags = idTags;
    }

    public void setInterestserId(int[] interestserId) {
        this.interestserId = interestserId;
    }

    public void setIsAudit(int isAudit) {
        this.isAudit = isAudit;
    }

    public void setIsInvolvedInSign(int isInvolvedInSign) {
        this.isInvolvedInSign = isInvolvedInSign;
    }

    public void setIsInvolvedInVip(int isInvolvedInVip) {
        this.isInvolvedInVip = isInvolvedInVip;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * Setters are grouped below the getters, and this setter is placed apart from its getter near
     * the top.
     */
    public void setMyVipDescription(String myVipDescription) {
        this.myVipDescription = myVipDescription;
    }

    public void setNeedBindPhone(int needBindPhone) {
        this.needBindPhone = needBindPhone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnRedDot(int onRedDot) {
        this.onRedDot = onRedDot;
    }

    public void setPersonalStatus(String personalStatus) {
        this.personalStatus = personalStatus;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public void setWelfareName(String welfareName) {
        this.welfareName = welfareName;
    }

    /**
     * Returns 0, meaning no binding needed, when the value was never set.
     */
    public int getNeedBindPhone() {
        return needBindPhone;
    }
}
