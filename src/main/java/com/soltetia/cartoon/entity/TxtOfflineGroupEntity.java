/*
 * Holds the title, selection flag and download state of one group in the offline download list.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

/**
 * 分组
 */
public class TxtOfflineGroupEntity implements Serializable {

    /** 分组名称 **/
    private String title;
    /**
     * 是否选中
     */
    private boolean select;
    /** 下载状态 **/
    private int downloadState = -1;

    public int getDownloadState() {
        return downloadState;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
