/*
 * Serializable record of one vendor entry: string identifiers and names, a free-form extra report
 * string, and several int fields, each with a getter and setter and no logic between them.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class VendorBean implements Serializable {

    private String extraReport;
    /**
     * This and isIntergrated are ints, not booleans, so any int value is accepted; nothing in this
     * class limits them to a set of flags.
     */
    private int isAllAreaClickable;
    private int isIntergrated;
    private String placementId;
    private int sdkType;
    private int vendor;
    private String vendorName;
    /**
     * vendorPid and placementId are separate strings, and no link between them is enforced here.
     */
    private String vendorPid;
    /**
     * Weight is stored exactly as given; no code here normalises weights across vendors, rejects
     * negatives, or picks a vendor by them.
     */
    private int weight;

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
