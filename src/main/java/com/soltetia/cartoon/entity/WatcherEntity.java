/*
 * Serializable viewer entry holding an id and a head-image URL, converted from a WatcherBean and
 * collected by WatchersEntity.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.WatcherBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class WatcherEntity implements Serializable {
    private static final long serialVersionUID = -1036380867507735098L;
    /**
     * 观者Id
     */
    private int watcherId;
    /**
     * 观者头像Url
     */
    private String watcherHeadimageUrl;

    public WatcherEntity() {
    }

    public String getWatcherHeadimageUrl() {
        return watcherHeadimageUrl;
    }

    public int getWatcherId() {
        return watcherId;
    }

    public void setWatcherHeadimageUrl(String watcherHeadimageUrl) {
        this.watcherHeadimageUrl = watcherHeadimageUrl;
    }

    public void setWatcherId(int watcherId) {
        this.watcherId = watcherId;
    }

    /**
     * A null bean leaves watcherId at 0 and the URL null. Otherwise the id is copied and the URL
     * passes through StringUtils.toNonNullString.
     */
    public WatcherEntity(WatcherBean watcherBean) {
        if (watcherBean == null) {
            return;
        }
        this.watcherId = watcherBean.getWatcherId();
        this.watcherHeadimageUrl = StringUtils.toNonNullString(watcherBean.getWatcherHeadimageUrl());
    }
}
