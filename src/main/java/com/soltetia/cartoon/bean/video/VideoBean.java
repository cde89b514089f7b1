/*
 * Holds every field of one video as a mutable Serializable bean: descriptive text, author, stream
 * URLs, media details, counters, category and chapter, status, audit fields and the current user's
 * thumbed flag. Getters and setters read and write the fields directly, except the author portrait
 * getter, which passes its field through StringUtils.toNonNullString. CacheVideoBean's constructor
 * reads an instance through these getters, so renaming or removing one breaks that copy.
 */
package com.soltetia.cartoon.bean.video;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so two beans with identical fields are unequal unless
 * they are the same object. No serialVersionUID is declared, so any field change alters the
 * JVM-computed one.
 */
public class VideoBean implements Serializable {
    private int id;
    private String videoName;//视频名称
    private String videoAlias;//视频别名（视频拼音）
    private String videoSynopsis;//视频简介
    private long authorId;//作者id
    /**
     * Starts at 0 here, while CacheVideoBean starts the same field at -1. A cache copied from this
     * bean carries 0 across when the type was never set.
     */
    private int authorType;
    private String videoAuthor;//视频作者
    private String videoAuthorPortrait;//作者头像
    /**
     * An unset bean reports 0, the first value in the note, so a missing type cannot be told apart
     * from that type.
     */
    private int ruleId;//视频类型（0原创，1翻译，2转载）
    private String videoTags;//视频标签
    private String videoUrl;//视频路径
    private String videoHighQualityUrl;//高画质视频路径
    private String videoLowQualityUrl;//低画质视频路劲
    /**
     * Size, resolution and length are kept as Strings and never parsed here, so their format is
     * whatever the setter received.
     */
    private String videoSize;//视频大小
    private String videoResolution;//视频分辨率
    private String videoLength;//视频长度
    private int videoWeight;//视频权重
    private String videoFormat;//视频格式
    private String videoEncoding;//视频编码
    /**
     * An unset bean reports 0, which is neither of the two values in the note.
     */
    private int videoQuality;//视频质量（1标清；2：高清）
    /**
     * The counters are ints with no lower bound in the setters, and nothing here increments them.
     * They change only through setBarrageCount, setThumbCount and setPlayCount.
     */
    private int barrageCount;//弹幕条数
    private int thumbCount;//点赞条数
    private int playCount;//播放次数
    private String goodsId;//品类ID
    private String goodsName;//品类名称
    private String chapterId;//章节ID
    private String chapterName;//章节名称
    /**
     * Left unset this is 0, the first state in the note.
     */
    private int status;//状态，0未使用1使用
    private String remark;
    /**
     * createat and modifyat are Strings, so no date parsing or ordering happens in this class.
     */
    private String createat;
    private String creator;
    private String modifyat;
    private String modifier;
    /**
     * Defaults to false. Its getter is named getThumbed, which is the name CacheVideoBean's
     * constructor calls.
     */
    private boolean thumbed;//是否点赞

    public long getAuthorId() {
        return authorId;
    }

    public int getAuthorType() {
        return authorType;
    }

    public int getBarrageCount() {
        return barrageCount;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getCreateat() {
        return createat;
    }

    public String getCreator() {
        return creator;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public String getModifier() {
        return modifier;
    }

    public String getModifyat() {
        return modifyat;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getRemark() {
        return remark;
    }

    public int getRuleId() {
        return ruleId;
    }

    public int getStatus() {
        return status;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public boolean getThumbed() {
        return thumbed;
    }

    public String getVideoAlias() {
        return videoAlias;
    }

    public String getVideoAuthor() {
        return videoAuthor;
    }

    /**
     * Returns the field passed through StringUtils.toNonNullString instead of the raw field.
     * toString prints the raw field, so the two can differ for the same bean.
     */
    public String getVideoAuthorPortrait() {
        return StringUtils.toNonNullString(videoAuthorPortrait);
    }

    public String getVideoEncoding() {
        return videoEncoding;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public String getVideoHighQualityUrl() {
        return videoHighQualityUrl;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getVideoLowQualityUrl() {
        return videoLowQualityUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoSynopsis() {
        return videoSynopsis;
    }

    public String getVideoTags() {
        return videoTags;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoWeight() {
        return videoWeight;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public void setBarrageCount(int barrageCount) {
        this.barrageCount = barrageCount;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * id has no check, so the 0 of an unset bean cannot be told apart from a real id of 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setModifyat(String modifyat) {
        this.modifyat = modifyat;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public void setThumbed(boolean thumbed) {
        this.thumbed = thumbed;
    }

    public void setVideoAlias(String videoAlias) {
        this.videoAlias = videoAlias;
    }

    public void setVideoAuthor(String videoAuthor) {
        this.videoAuthor = videoAuthor;
    }

    /**
     * Stores the argument as given, including null; only the getter applies
     * StringUtils.toNonNullString.
     */
    public void setVideoAuthorPortrait(String videoAuthorPortrait) {
        this.videoAuthorPortrait = videoAuthorPortrait;
    }

    public void setVideoEncoding(String videoEncoding) {
        this.videoEncoding = videoEncoding;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public void setVideoHighQualityUrl(String videoHighQualityUrl) {
        this.videoHighQualityUrl = videoHighQualityUrl;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoLowQualityUrl(String videoLowQualityUrl) {
        this.videoLowQualityUrl = videoLowQualityUrl;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoSynopsis(String videoSynopsis) {
        this.videoSynopsis = videoSynopsis;
    }

    public void setVideoTags(String videoTags) {
        this.videoTags = videoTags;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoWeight(int videoWeight) {
        this.videoWeight = videoWeight;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order from the raw values, except authorId and
        // authorType, which do not appear. Null Strings print as null.
        return "VideoBean{" +
                "id=" + id +
                ", videoName='" + videoName + '\'' +
                ", videoAlias='" + videoAlias + '\'' +
                ", videoSynopsis='" + videoSynopsis + '\'' +
                ", videoAuthor='" + videoAuthor + '\'' +
                ", videoAuthorPortrait='" + videoAuthorPortrait + '\'' +
                ", ruleId=" + ruleId +
                ", videoTags='" + videoTags + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoHighQualityUrl='" + videoHighQualityUrl + '\'' +
                ", videoLowQualityUrl='" + videoLowQualityUrl + '\'' +
                ", videoSize='" + videoSize + '\'' +
                ", videoResolution='" + videoResolution + '\'' +
                ", videoLength='" + videoLength + '\'' +
                ", videoWeight=" + videoWeight +
                ", videoFormat='" + videoFormat + '\'' +
                ", videoEncoding='" + videoEncoding + '\'' +
                ", videoQuality=" + videoQuality +
                ", barrageCount=" + barrageCount +
                ", thumbCount=" + thumbCount +
                ", playCount=" + playCount +
                ", goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", status=" + status +
                ", remark='" + remark + '\'' +
                ", createat='" + createat + '\'' +
                ", creator='" + creator + '\'' +
                ", modifyat='" + modifyat + '\'' +
                ", modifier='" + modifier + '\'' +
                ", thumbed=" + thumbed +
                '}';
    }
}
