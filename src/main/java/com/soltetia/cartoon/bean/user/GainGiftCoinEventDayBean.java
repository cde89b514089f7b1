/*
 * Serializable holder for one daily coin-gift event entry: description text, a claim status and a
 * route URL with parameters. Each string getter returns StringUtils.toNonNullString of its field
 * instead of the field itself, while setters store whatever they receive, null included.
 */
package com.soltetia.cartoon.bean.user;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * <p>
 * Title:天降橙币 每日｜楼层事件
 * </p>
 */
public class GainGiftCoinEventDayBean implements Serializable {
    private String description; //文描
    /**
     * Stored as a raw int and not interpreted here; it reads 0 until set.
     */
    private int gainStatus;     //领取状态
    private String routeParams; //route路由参数
    private String routeUrl;    //route路由地址

    public String getDescription() {
        return StringUtils.toNonNullString(description);
    }

    public int getGainStatus() {
        return gainStatus;
    }

    public String getRouteParams() {
        return StringUtils.toNonNullString(routeParams);
    }

    public String getRouteUrl() {
        return StringUtils.toNonNullString(routeUrl);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGainStatus(int gainStatus) {
        this.gainStatus = gainStatus;
    }

    public void setRouteParams(String routeParams) {
        this.routeParams = routeParams;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}
