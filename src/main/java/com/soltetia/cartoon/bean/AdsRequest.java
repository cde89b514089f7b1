/*
 * Log record for one ad event that adds the ad and its position, the vendor, the event name and a
 * date to what LogRecord holds.
 */
package com.soltetia.cartoon.bean;


public class AdsRequest extends LogRecord {

    private String adDesc;
    private String adId;
    private String adPosition;
    /**
     * The date is kept as a string, and no format is enforced here.
     */
    private String date;
    /**
     * Free-form event text; any value is accepted.
     */
    private String event;
    private String vendorName;

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
