/*
 * Groups a recharge product's display texts, icon, catalog string and proxy-type int with the list
 * of RechargeGoodsBean items offered under it. Every accessor reads or writes its field directly,
 * with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <b>功能描述：</b>充值产品信息<br><br>
 */
public class RechargeInfoBean implements Serializable {
    private String description;
    private String displayName;
    private String huaWeiPayServiceCatalog;
    private String iconUrl;
    private String name;
    /**
     * The list is stored and returned by reference, not copied, so a caller's later changes to the
     * list it passed in or got back are seen through this bean. It stays null until set, and Java
     * serialization of this bean also needs the list implementation itself to be serializable.
     */
    private List<RechargeGoodsBean> rechargeGoods;
    private String subscript;
    private String subscriptText;
    /**
     * A plain int that is 0 when never set; no range or allowed values are checked here.
     */
    private int supportProxyType;

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHuaWeiPayServiceCatalog() {
        return huaWeiPayServiceCatalog;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public List<RechargeGoodsBean> getRechargeGoods() {
        return rechargeGoods;
    }

    public String getSubscript() {
        return subscript;
    }

    public String getSubscriptText() {
        return subscriptText;
    }

    public int getSupportProxyType() {
        return supportProxyType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHuaWeiPayServiceCatalog(String huaWeiPayServiceCatalog) {
        this.huaWeiPayServiceCatalog = huaWeiPayServiceCatalog;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRechargeGoods(List<RechargeGoodsBean> rechargeGoods) {
        this.rechargeGoods = rechargeGoods;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    public void setSubscriptText(String subscriptText) {
        this.subscriptText = subscriptText;
    }

    public void setSupportProxyType(int supportProxyType) {
        this.supportProxyType = supportProxyType;
    }
}
