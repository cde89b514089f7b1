/*
 * Records one reading position for a manga: the section id, two page numbers, a show-moment flag,
 * an update type and a timestamp, held in plain fields with direct accessors and no validation.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SaveReadhistoryBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps stored instances readable after compatible changes to these
     * fields.
     */
    private static final long serialVersionUID = -1720687391270709044L;

    private int isShowMoment;
    private String lastUpdateTimestamp;
    private int mangaId;
    /**
     * sectionPage and sectionApppage are separate ints. Nothing here converts one into the other
     * or checks that either lies within the section.
     */
    private int sectionApppage;
    private int sectionId;
    private int sectionPage;
    private int updateType;

    public int getIsShowMoment() {
        return isShowMoment;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public int getMangaId() {
        return mangaId;
    }

    public int getSectionApppage() {
        return sectionApppage;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getSectionPage() {
        return sectionPage;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setIsShowMoment(int isShowMoment) {
        this.isShowMoment = isShowMoment;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setSectionApppage(int sectionApppage) {
        this.sectionApppage = sectionApppage;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionPage(int sectionPage) {
        this.sectionPage = sectionPage;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    /**
     * Prints every field except isShowMoment. For example, mangaId 3, sectionId 40, sectionPage 2,
     * sectionApppage 5, timestamp "5000" and updateType 0 give SaveReadhistoryBean{mangaId=3,
     * sectionId=40, sectionPage=2, sectionApppage=5, lastUpdateTimestamp='5000', updateType=0}.
     */
    @Override
    public String toString() {
        return "SaveReadhistoryBean{" +
                "mangaId=" + mangaId +
                ", sectionId=" + sectionId +
                ", sectionPage=" + sectionPage +
                ", sectionApppage=" + sectionApppage +
                ", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
                ", updateType=" + updateType +
                '}';
    }
}
