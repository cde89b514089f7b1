/*
 * Carries one user's account record as plain fields read and written through matching getters and
 * setters, with no checks or logic between them. Yes/no states are kept as ints that are meant to
 * be 0 or 1, but nothing here stops other values. The token and VIP details live in nested
 * TokenResultBean and VipBean objects, and the tags live in a list of UserIdTagsEntity, all held
 * by reference. Java serialization writes those nested objects along with the user, so their types
 * must be serializable too, or writing fails with NotSerializableException.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.entity.UserIdTagsEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户bean
 */
public class MHRUserBean implements Serializable {
    /**
     * Kept fixed so that serialized users still read back after compatible field changes; a
     * different number makes such streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4398858650982347719L;
    private String areaCode;// String	用户手机号区域码
    /**
     * Starts at 0, the not-an-author value, on an instance made with new, so only an explicit
     * setAuthorityType(1) marks the user as an author.
     */
    private int authorityType = 0;// int	作者状态 0：不是作者 1：是作者
    /**
     * Stays null until setIdTags is called, so readers must check for null before iterating.
     */
    private ArrayList<UserIdTagsEntity> idTags;
    /**
     * This and the other int flags below with no initializer read 0 when unset, which is the same
     * value as an explicit no, so the two cases cannot be told apart.
     */
    private int isInvolvedInPayment;// int	是否有支付过任何一本漫画或者见过其他漫画的SVIP 0：无 1：有
    private int isInvolvedInVip;// int	是否见过VIP表 0：无 1：有
    private int isNeedToVerify;// int	是否需要实名 0：不需要 1：需要
    private String message;// String	说明
    private String myVipDescription;// String	SVIP信息描述
    private int needBindPhone;// int	是否需要绑定手机号 1是需要 0是不需要
    private int needMerge;// int	是否需要合并 1是需要 0是不需要
    private String nickName;// String	用户昵称
    private String sign;// String	手机号免输登录获取到的sig参数
    private String telephone;// String	用户手机号
    /**
     * Nested beans stay null until set, and the setters store the given object itself, so later
     * changes made to that object show through this user.
     */
    private TokenResultBean tokenResult;// TokenResult	凭证信息
    private String userHeadimageUrl;// String	用户头像url
    private int userId;// int	用户id
    private String userName;// String	用户昵称
    /**
     * This and authorityType are the only fields with an explicit initial value, so a new instance
     * reports type 1 rather than 0.
     */
    private int userType = 1;// int	用户类型 1:普通用户
    private String verifyMessage;// String  实名验证描述，IsNeedToVerify是1的时候展示
    private String verifyTitle;// String  实名验证标题，IsNeedToVerify是1的时候展示
    private VipBean vip;// Vip	VIP信息

    public String getAreaCode() {
        return areaCode;
    }

    public int getAuthorityType() {
        return authorityType;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this user's tags.
     */
    public ArrayList<UserIdTagsEntity> getIdTags() {
        return idTags;
    }

    public int getIsInvolvedInPayment() {
        return isInvolvedInPayment;
    }

    public int getIsInvolvedInVip() {
        return isInvolvedInVip;
    }

    public int getIsNeedToVerify() {
        return isNeedToVerify;
    }

    public String getMessage() {
        return message;
    }

    public String getMyVipDescription() {
        return myVipDescription;
    }

    public int getNeedBindPhone() {
        return needBindPhone;
    }

    public int getNeedMerge() {
        return needMerge;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public String getTelephone() {
        return telephone;
    }

    public TokenResultBean getTokenResult() {
        return tokenResult;
    }

    public String getUserHeadimageUrl() {
        return userHeadimageUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public String getVerifyMessage() {
        return verifyMessage;
    }

    public String getVerifyTitle() {
        return verifyTitle;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuthorityType(int authorityType) {
        this.authorityType = authorityType;
    }

    public void setIdTags(ArrayList<UserIdTagsEntity> idTags) {
        this.idTags = idTags;
    }

    public void setIsInvolvedInPayment(int isInvolvedInPayment) {
        this.isInvolvedInPayment = isInvolvedInPayment;
    }

    public void setIsInvolvedInVip(int isInvolvedInVip) {
        this.isInvolvedInVip = isInvolvedInVip;
    }

    public void setIsNeedToVerify(int isNeedToVerify) {
        this.isNeedToVerify = isNeedToVerify;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMyVipDescription(String myVipDescription) {
        this.myVipDescription = myVipDescription;
    }

    public void setNeedBindPhone(int needBindPhone) {
        this.needBindPhone = needBindPhone;
    }

    public void setNeedMerge(int needMerge) {
        this.needMerge = needMerge;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTokenResult(TokenResultBean tokenResult) {
        this.tokenResult = tokenResult;
    }

    public void setUserHeadimageUrl(String userHeadimageUrl) {
        this.userHeadimageUrl = userHeadimageUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVerifyMessage(String verifyMessage) {
        this.verifyMessage = verifyMessage;
    }

    public void setVerifyTitle(String verifyTitle) {
        this.verifyTitle = verifyTitle;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }
}
