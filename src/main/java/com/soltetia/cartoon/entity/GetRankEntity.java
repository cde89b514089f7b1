/*
 * Holds one row of a ranking list. A rank row carries manga fields copied from GetRankBean.Manga,
 * while a row whose type is changed carries an ad object instead. The copying constructor fills
 * only the manga fields. The no-arg constructor plus setters build other kinds of rows, and
 * position, type, ad and the reward bean are set only through setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetRankBean;
import com.soltetia.cartoon.bean.reward.MangaRewardBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 排行榜实体类
 */
public class GetRankEntity implements Serializable{

    private static final long serialVersionUID = -8736629676405678138L;

    private String mangaName;
    private String mangaCoverimageUrl;
    private String mangaAuthor;
    private int mangaId;
    private String mangaIntro;
    private String mangaNewestContent;
    private int mangaIsNewest;
    private int mangaNewsectionId;
    private int mangaHot;
    private int mangaChange;
    private float mangaScore;
    private int mangaIsOver;
    private String mangaTags;
    /**
     * Neither constructor fills this field, so it stays 0 until setPosition is called.
     */
    private int position;//相对索引

    /**
     * 子项类型
     * 0：排名
     * 2：广告
     * 3:分组标题
     */
    private int type = 0;

    /**
     * 当前条目的广告对象
     */
    private GetRankBean.TopAd.Ad ad;

    /**
     * 当前启用打赏时的打赏数据
     */
    private MangaRewardBean mangaRewardBean;

    /**
     * Leaves type at 0 and every String null, so a row built this way needs its fields set one by
     * one.
     */
    public GetRankEntity() {
    }

    /**
     * Rows built from a Manga leave this null, so it is meaningful only after setAd.
     */
    public GetRankBean.TopAd.Ad getAd() {
        return ad;
    }

    public String getMangaAuthor() {
        return mangaAuthor;
    }

    public int getMangaChange() {
        return mangaChange;
    }

    public String getMangaCoverimageUrl() {
        return mangaCoverimageUrl;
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

    public String getMangaName() {
        return mangaName;
    }

    public String getMangaNewestContent() {
        return mangaNewestContent;
    }

    public int getMangaNewsectionId() {
        return mangaNewsectionId;
    }

    /**
     * Null unless a caller stores reward data through setMangaRewardBean, since neither
     * constructor fills it.
     */
    public MangaRewardBean getMangaRewardBean() {
        return mangaRewardBean;
    }

    public float getMangaScore() {
        return mangaScore;
    }

    public String getMangaTags() {
        return mangaTags;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public void setAd(GetRankBean.TopAd.Ad ad) {
        this.ad = ad;
    }

    public void setMangaAuthor(String mangaAuthor) {
        this.mangaAuthor = mangaAuthor;
    }

    public void setMangaChange(int mangaChange) {
        this.mangaChange = mangaChange;
    }

    public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
        this.mangaCoverimageUrl = mangaCoverimageUrl;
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

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaNewestContent(String mangaNewestContent) {
        this.mangaNewestContent = mangaNewestContent;
    }

    public void setMangaNewsectionId(int mangaNewsectionId) {
        this.mangaNewsectionId = mangaNewsectionId;
    }

    public void setMangaRewardBean(MangaRewardBean mangaRewardBean) {
        this.mangaRewardBean = mangaRewardBean;
    }

    public void setMangaScore(float mangaScore) {
        this.mangaScore = mangaScore;
    }

    public void setMangaTags(String mangaTags) {
        this.mangaTags = mangaTags;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The field note lists 0 for a rank, 2 for an ad and 3 for a group title. This setter does not
     * check the value.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null source returns early with all defaults, so the row still has type 0 and null strings.
     */
    public GetRankEntity(GetRankBean.Manga data){
        if (data == null)
            return;


        // Text fields pass through toNonNullString, so after a non-null source they are never
        // null.
        this.mangaName = StringUtils.toNonNullString(data.getMangaName());
        this.mangaCoverimageUrl = StringUtils.toNonNullString(data.getMangaCoverimageUrl());
        this.mangaAuthor = StringUtils.toNonNullString(data.getMangaAuthor());
        // Numeric fields are copied unchanged, including the float score.
        this.mangaId = data.getMangaId();
        this.mangaIntro = StringUtils.toNonNullString(data.getMangaIntro());
        this.mangaNewestContent = StringUtils.toNonNullString(data.getMangaNewestContent());
        this.mangaIsNewest = data.getMangaIsNewest();
        this.mangaNewsectionId = data.getMangaNewsectionId();
        this.mangaHot = data.getMangaHot();
        this.mangaChange = data.getMangaChange();
        this.mangaScore = data.getMangaScore();
        this.mangaIsOver = data.getMangaIsOver();
        // mangaTags is the one String not passed through toNonNullString, so it can still be null.
        this.mangaTags = data.getMangaTags();

    }

}
