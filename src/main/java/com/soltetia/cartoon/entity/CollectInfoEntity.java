/*
 * Holds one collected manga record, built either field by field through setters or from a
 * CollectInfoBean. The bean constructor fills only some fields: the manga id, name, type and
 * cover, the newest section name and title, and the update and sort timestamps. It also sets the
 * hide reason and the newest, serialize, over and fav flags. The soman, read-history, cache,
 * collect, show-moment, last-read-time and other-source fields stay at 0 or null until their
 * setters run. Many yes/no facts are stored as ints and timestamps as strings, exactly as
 * supplied.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class CollectInfoEntity implements Serializable {
    /**
     * serialVersionUID : 2292117947221016509L
     */
    private static final long serialVersionUID = 2292117947221016509L;
    /**
     * mangaId is an int, unlike the string ids used by the circle and club entities; it reads 0
     * when nothing sets it.
     */
    private int mangaId;
    private String mangaName;
    private int somanMangaId;
    /**
     * The three soman fields are set only by their setters, never by the bean constructor.
     */
    private String somanUrl;
    private String somanSectionName;
    /**
     * mangaType is copied from the bean as a plain int, and no set of allowed values is checked
     * here.
     */
    private int mangaType;//	漫画类型
    private String mangaCoverimageUrl;//			漫画封面地址
    private String mangaNewsectionName;//		漫画最新话对应title
    private String mangaNewsectionTitle;//		漫画最新章节名
    /**
     * The manga flags that follow are ints, not booleans. This class does not check their values,
     * so it keeps whatever the source sends.
     */
    private int mangaIsNewest;//		此漫画数据是否最新
    private int mangaIsSerialize;//		是否连载中
    private String mangaLastUpdatetime;//		漫画最新章节更新时间戳
    /**
     * mangaSectionType comes from the bean's getMangaSectionType and is kept separate from
     * mangaType.
     */
    private int mangaSectionType;//用于标识漫画列表section的type
    private String mangaHideReason;//	漫画隐藏的理由
    private String lastUpdatetime;//漫画最后更新时间戳
    private int mangaIsOver;//	是否完结
    private int isCollect;//	是否收藏
    private int isCache;//是否缓存
    private int isshowmoment;
    /**
     * The read-history fields are filled only by setters. A record built from a bean therefore
     * reads as having no history, with null strings and zero ids and pages.
     */
    private String readHistorySection;//阅读记录章节
    private int readHistorySectionId;//阅读记录章节id
    private String readHistorySectionTitle;//阅读记录章节title
    private int readHistorySectionAppPage;
    private int readHistorySectionPage;//阅读记录章节page
    /**
     * Timestamps are held as strings, so sorting them as numbers needs parsing first. Comparing
     * the strings directly orders them by character, which puts "9" after "10".
     */
    private String sortTimestamp;//排序时间戳
    private String mangaLastReadTime;//最近阅读时间
    /**
     * Like mangaLastReadTime, this keeps 0 or null on a bean-built record until its setter is
     * called.
     */
    private int mangaIsHaveOtherSource;//是否有其他源
    /**
     * isFav is the only collect-related flag the bean constructor sets, and toString does not
     * print it.
     */
    private int isFav;//收藏标识

    /**
     * Leaves every field at its default, with ints at 0 and strings null, so toString prints null
     * for each string.
     */
    public CollectInfoEntity() {
    }

    public int getIsCache() {
        return isCache;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsFav() {
        return isFav;
    }

    public int getIsshowmoment() {
        return isshowmoment;
    }

    public String getLastUpdatetime() {
        return lastUpdatetime;
    }

    public String getMangaCoverimageUrl() {
        return mangaCoverimageUrl;
    }

    public String getMangaHideReason() {
        return mangaHideReason;
    }

    public int getMangaId() {
        return mangaId;
    }

    public int getMangaIsHaveOtherSource() {
        return mangaIsHaveOtherSource;
    }

    public int getMangaIsNewest() {
        return mangaIsNewest;
    }

    public int getMangaIsOver() {
        return mangaIsOver;
    }

    public int getMangaIsSerialize() {
        return mangaIsSerialize;
    }

    public String getMangaLastReadTime() {
        return mangaLastReadTime;
    }

    public String getMangaLastUpdatetime() {
        return mangaLastUpdatetime;
    }

    public String getMangaName() {
        return mangaName;
    }

    public String getMangaNewsectionName() {
        return mangaNewsectionName;
    }

    public String getMangaNewsectionTitle() {
        return mangaNewsectionTitle;
    }

    public int getMangaSectionType() {
        return mangaSectionType;
    }

    public int getMangaType() {
        return mangaType;
    }

    public String getReadHistorySection() {
        return readHistorySection;
    }

    public int getReadHistorySectionAppPage() {
        return readHistorySectionAppPage;
    }

    public int getReadHistorySectionId() {
        return readHistorySectionId;
    }

    public int getReadHistorySectionPage() {
        return readHistorySectionPage;
    }

    public String getReadHistorySectionTitle() {
        return readHistorySectionTitle;
    }

    public int getSomanMangaId() {
        return somanMangaId;
    }

    public String getSomanSectionName() {
        return somanSectionName;
    }

    public String getSomanUrl() {
        return somanUrl;
    }

    public String getSortTimestamp() {
        return sortTimestamp;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public void setIsshowmoment(int isshowmoment) {
        this.isshowmoment = isshowmoment;
    }

    public void setLastUpdatetime(String lastUpdatetime) {
        this.lastUpdatetime = lastUpdatetime;
    }

    public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
        this.mangaCoverimageUrl = mangaCoverimageUrl;
    }

    public void setMangaHideReason(String mangaHideReason) {
        this.mangaHideReason = mangaHideReason;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaIsHaveOtherSource(int mangaIsHaveOtherSource) {
        this.mangaIsHaveOtherSource = mangaIsHaveOtherSource;
    }

    public void setMangaIsNewest(int mangaIsNewest) {
        this.mangaIsNewest = mangaIsNewest;
    }

    public void setMangaIsOver(int mangaIsOver) {
        this.mangaIsOver = mangaIsOver;
    }

    public void setMangaIsSerialize(int mangaIsSerialize) {
        this.mangaIsSerialize = mangaIsSerialize;
    }

    public void setMangaLastReadTime(String mangaLastReadTime) {
        this.mangaLastReadTime = mangaLastReadTime;
    }

    public void setMangaLastUpdatetime(String mangaLastUpdatetime) {
        this.mangaLastUpdatetime = mangaLastUpdatetime;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaNewsectionName(String mangaNewsectionName) {
        this.mangaNewsectionName = mangaNewsectionName;
    }

    public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
        this.mangaNewsectionTitle = mangaNewsectionTitle;
    }

    public void setMangaSectionType(int mangaSectionType) {
        this.mangaSectionType = mangaSectionType;
    }

    public void setMangaType(int mangaType) {
        this.mangaType = mangaType;
    }

    public void setReadHistorySection(String readHistorySection) {
        this.readHistorySection = readHistorySection;
    }

    public void setReadHistorySectionAppPage(int readHistorySectionAppPage) {
        this.readHistorySectionAppPage = readHistorySectionAppPage;
    }

    public void setReadHistorySectionId(int readHistorySectionId) {
        this.readHistorySectionId = readHistorySectionId;
    }

    public void setReadHistorySectionPage(int readHistorySectionPage) {
        this.readHistorySectionPage = readHistorySectionPage;
    }

    public void setReadHistorySectionTitle(String readHistorySectionTitle) {
        this.readHistorySectionTitle = readHistorySectionTitle;
    }

    public void setSomanMangaId(int somanMangaId) {
        this.somanMangaId = somanMangaId;
    }

    public void setSomanSectionName(String somanSectionName) {
        this.somanSectionName = somanSectionName;
    }

    public void setSomanUrl(String somanUrl) {
        this.somanUrl = somanUrl;
    }

    public void setSortTimestamp(String sortTimestamp) {
        this.sortTimestamp = sortTimestamp;
    }

    /**
     * Lists every field except isFav in declaration order, quoting strings and leaving ints bare;
     * a null string prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "CollectInfoEntity{" +
                "mangaId=" + mangaId +
                ", mangaName='" + mangaName + '\'' +
                ", somanMangaId=" + somanMangaId +
                ", somanUrl='" + somanUrl + '\'' +
                ", somanSectionName='" + somanSectionName + '\'' +
                ", mangaType=" + mangaType +
                ", mangaCoverimageUrl='" + mangaCoverimageUrl + '\'' +
                ", mangaNewsectionName='" + mangaNewsectionName + '\'' +
                ", mangaNewsectionTitle='" + mangaNewsectionTitle + '\'' +
                ", mangaIsNewest=" + mangaIsNewest +
                ", mangaIsSerialize=" + mangaIsSerialize +
                ", mangaLastUpdatetime='" + mangaLastUpdatetime + '\'' +
                ", mangaSectionType=" + mangaSectionType +
                ", mangaHideReason='" + mangaHideReason + '\'' +
                ", lastUpdatetime='" + lastUpdatetime + '\'' +
                ", mangaIsOver=" + mangaIsOver +
                ", isCollect=" + isCollect +
                ", isCache=" + isCache +
                ", isshowmoment=" + isshowmoment +
                ", readHistorySection='" + readHistorySection + '\'' +
                ", readHistorySectionId=" + readHistorySectionId +
                ", readHistorySectionTitle='" + readHistorySectionTitle + '\'' +
                ", readHistorySectionAppPage=" + readHistorySectionAppPage +
                ", readHistorySectionPage=" + readHistorySectionPage +
                ", sortTimestamp='" + sortTimestamp + '\'' +
                ", mangaLastReadTime='" + mangaLastReadTime + '\'' +
                ", mangaIsHaveOtherSource=" + mangaIsHaveOtherSource +
                '}';
    }


    /**
     * Returns early on a null bean, leaving every field at its default.
     */
    public CollectInfoEntity(CollectInfoBean collectInfoBean) {
        if (collectInfoBean == null) {
            return;
        }
        // Strings pass through StringUtils.toNonNullString while ints are copied. The order of the
        // assignments does not matter, because none of them reads another field.
        mangaId = collectInfoBean.getMangaId();
        mangaName = StringUtils.toNonNullString(collectInfoBean.getMangaName());
        mangaCoverimageUrl = StringUtils.toNonNullString(collectInfoBean.getMangaCoverimageUrl());
        mangaNewsectionName = StringUtils.toNonNullString(collectInfoBean.getMangaNewsectionName());
        mangaNewsectionTitle = StringUtils.toNonNullString(collectInfoBean.getMangaNewsectionTitle());
        // Flag ints are copied exactly, so a value other than 0 or 1 survives unchanged.
        mangaIsNewest = collectInfoBean.getMangaIsNewest();
        mangaIsSerialize = collectInfoBean.getMangaIsSerialize();
        mangaLastUpdatetime = StringUtils.toNonNullString(collectInfoBean.getMangaLastUpdatetime());
        mangaSectionType = collectInfoBean.getMangaSectionType();
        mangaHideReason = StringUtils.toNonNullString(collectInfoBean.getMangaHideReason());
        // lastUpdatetime takes the bean's getLastUpdateTimestamp, which is a different source from
        // the one that fills mangaLastUpdatetime a few lines above.
        lastUpdatetime = StringUtils.toNonNullString(collectInfoBean.getLastUpdateTimestamp());
        sortTimestamp = StringUtils.toNonNullString(collectInfoBean.getSortTimestamp());
        mangaIsOver = collectInfoBean.getMangaIsOver();
        mangaType = collectInfoBean.getMangaType();
        // isFav is copied from the bean but isCollect is not, so code that checks isCollect on a
        // bean-built record sees 0.
        isFav = collectInfoBean.getIsFav();
    }
}
