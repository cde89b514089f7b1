/*
 * Serializable wrapper around a list of WatcherEntity, converted one for one from a WatchersBean.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.WatcherBean;
import com.soltetia.cartoon.bean.WatchersBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WatchersEntity implements Serializable {
    private static final long serialVersionUID = -1838280062940883640L;
    /**
     * 观者列表
     */
    private List<WatcherEntity> watchers;

    public WatchersEntity() {
    }

    public List<WatcherEntity> getWatchers() {
        return watchers;
    }

    public void setWatchers(List<WatcherEntity> watchers) {
        this.watchers = watchers;
    }

    /**
     * A null bean, or a list that StringUtils.isListEmpty reports empty, leaves watchers null, so
     * getWatchers can return null.
     */
    public WatchersEntity(WatchersBean watchersBean) {
        if (watchersBean == null) {
            return;
        }
        if (!StringUtils.isListEmpty(watchersBean.getWatchers())) {
            watchers = new ArrayList<>();
            for (WatcherBean watcherBean : watchersBean.getWatchers()) {
                // A null element becomes a WatcherEntity with default fields, so three beans
                // including one null give three entries.
                WatcherEntity watcherEntity = new WatcherEntity(watcherBean);
                watchers.add(watcherEntity);
            }
        }
    }
}
