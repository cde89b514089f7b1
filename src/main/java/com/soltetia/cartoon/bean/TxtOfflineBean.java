/*
 * Describes one chapter's download entry, with its section and volume position plus a download
 * state. It can be built empty or from a stored TxtOfflineEntity, whose constructor copies each
 * field across, so the bean holds the entity's values as they were at construction.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.entity.TxtOfflineEntity;

import java.io.Serializable;

/**
 * 小说章节下载
 */
public class TxtOfflineBean implements Serializable {
    /**
     * Starts at 4 for beans made by the no-argument constructor. The entity constructor overwrites
     * it with the entity's own state.
     */
    private int downloadState = 4;


    /**
     * No explicit serialVersionUID is declared, so Java derives one from the class shape. Any
     * field change then makes earlier serialized copies unreadable.
     */
    private long sectionId;
    private String sectionName;
    private int sectionSort;
    private long volumeId;
    private int volumeSort;
    private String volumeName;


    public TxtOfflineBean() {
    }


    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getSectionSort() {
        return sectionSort;
    }

    public void setSectionSort(int sectionSort) {
        this.sectionSort = sectionSort;
    }

    public long getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(long volumeId) {
        this.volumeId = volumeId;
    }

    public int getVolumeSort() {
        return volumeSort;
    }

    public void setVolumeSort(int volumeSort) {
        this.volumeSort = volumeSort;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public TxtOfflineBean(TxtOfflineEntity entity){
        // A null entity throws NullPointerException on this first call.
        this.sectionId = entity.getSectionId();//设置章节Id
        this.sectionName = entity.getSectionName();
        this.sectionSort = entity.getSectionSort();
        this.volumeId = entity.getVolumeId();
        this.volumeSort = entity.getVolumeSort();
        this.volumeName = entity.getVolumeName();
        this.downloadState = entity.getDownloadState();
    }
}
