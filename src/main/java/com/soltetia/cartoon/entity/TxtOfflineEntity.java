/*
 * Holds one downloadable novel section, together with its volume, for the offline download list.
 * It also keeps the list's selection flags and per-section permission values. Each instance is
 * built from a TxtOfflineBean or a TxtBookWordBean. After construction, screens change the
 * download state and selection through the setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtOfflineBean;

import java.io.Serializable;

/**
 * 离线下载
 */
public class TxtOfflineEntity implements Serializable{
    /**
     * sectionId and volumeId are longs, while sectionSort and volumeSort are ints that give the
     * order within the list.
     */
    private long sectionId;
    /** 章节名 **/
    private String sectionName;
    /** 选集 **/
    private int sectionSort;
    private long volumeId;
    /** 卷名 **/
    private String volumeName;
    /** 卷选集 **/
    private int volumeSort;

    /**下载状态（-1)未下载，(0)下载失败，（1)下载中，（2)已完成**/
    private int downloadState = -1;

    /** 是否选中 **/
    private boolean select;
    /** 多选是否可见 **/
    private boolean gone;
    /** 选集按钮 是否选中 **/
    private boolean tagSelect;
    /** 用于单独下载判断 **/
    private int authority;
    /** 用于批量下载判断是否可以下载 **/
    private int isNoAllowDownload;


    /**
     * authority and isNoAllowDownload are only filled by the TxtBookWordBean constructor; items
     * built from a TxtOfflineBean keep 0 for both.
     */
    public int getAuthority() {
        return authority;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public int getIsNoAllowDownload() {
        return isNoAllowDownload;
    }

    public long getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSectionSort() {
        return sectionSort;
    }

    public long getVolumeId() {
        return volumeId;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public int getVolumeSort() {
        return volumeSort;
    }

    public boolean isGone() {
        return gone;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isTagSelect() {
        return tagSelect;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setGone(boolean gone) {
        this.gone = gone;
    }

    public void setIsNoAllowDownload(int isNoAllowDownload) {
        this.isNoAllowDownload = isNoAllowDownload;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionSort(int sectionSort) {
        this.sectionSort = sectionSort;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTagSelect(boolean tagSelect) {
        this.tagSelect = tagSelect;
    }

    public void setVolumeId(long volumeId) {
        this.volumeId = volumeId;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public void setVolumeSort(int volumeSort) {
        this.volumeSort = volumeSort;
    }

    /**
     * data must not be null: its getters are called at once, so a null argument throws
     * NullPointerException. downloadState is taken from the bean, replacing the -1 default.
     */
    public TxtOfflineEntity(TxtOfflineBean data) {
        this.sectionId = data.getSectionId();
        this.sectionName = data.getSectionName();
        this.sectionSort = data.getSectionSort();
        this.volumeId = data.getVolumeId();
        this.volumeName = data.getVolumeName();
        this.volumeSort = data.getVolumeSort();
        this.downloadState = data.getDownloadState();
    }

    /**
     * data must not be null, for the same reason. downloadState is not copied and stays at -1 (not
     * downloaded), while authority and isNoAllowDownload come from the bean. There is no
     * no-argument constructor, so every instance comes from one of these two beans.
     */
    public TxtOfflineEntity(TxtBookWordBean data) {
        this.sectionId = data.getSectionId();
        this.sectionName = data.getSectionName();
        this.sectionSort = data.getSectionSort();
        this.volumeId = data.getVolumeId();
        this.volumeName = data.getVolumeName();
        this.volumeSort = data.getVolumeSort();
        this.authority = data.getAuthority();
        this.isNoAllowDownload = data.getIsNoAllowDownload();
    }
}
