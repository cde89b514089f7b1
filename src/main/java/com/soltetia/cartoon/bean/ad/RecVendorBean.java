/*
 * One weighted vendor channel for a recommended ad: vendor code, SDK type, weight, two placement
 * ids, a name, an inherit flag, a raw extra-report string and a full-area-click flag. It is a
 * plain Serializable bean that holds values for other code to choose among.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class RecVendorBean implements Serializable {
    private int vendor; //		广告商
    /**
     * Reads 0 on a new instance, which matches neither listed code until it is set.
     */
    private int sdkType; //		分屏 (1 ADMONEY 2 admation)
    /**
     * Stored as given. Nothing here sums or normalizes weights across entries, so picking an entry
     * by weight is up to the caller.
     */
    private int weight; //		通道权重 （80）
    /**
     * placementId and vendorPid are two separate id strings, and each is returned exactly as
     * stored.
     */
    private String placementId; //多麦广点通中使用
    private String vendorPid; //	广告商对应广告 id
    private String vendorName; //广告商三方名字
    /**
     * A new instance holds 0, which is neither 1 nor 2, so unset beans fall outside both listed
     * cases.
     */
    private int isIntergrated; //是否继承部分属性 （1 是 2 否）
    /**
     * Kept as one raw string with no parsing, and returned unchanged.
     */
    private String extraReport; //三方上报字段结构
    /**
     * 整个banner广告区域是否可点击(0 否 1 是)
     */
    private int isAllAreaClickable;

    public String getExtraReport() {
        return extraReport;
    }

    public int getIsAllAreaClickable() {
        return isAllAreaClickable;
    }

    public int getIsIntergrated() {
        return isIntergrated;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getSdkType() {
        return sdkType;
    }

    public int getVendor() {
        return vendor;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorPid() {
        return vendorPid;
    }

    public int getWeight() {
        return weight;
    }

    public void setExtraReport(String extraReport) {
        this.extraReport = extraReport;
    }

    public void setIsAllAreaClickable(int isAllAreaClickable) {
        this.isAllAreaClickable = isAllAreaClickable;
    }

    public void setIsIntergrated(int isIntergrated) {
        this.isIntergrated = isIntergrated;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorPid(String vendorPid) {
        this.vendorPid = vendorPid;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
