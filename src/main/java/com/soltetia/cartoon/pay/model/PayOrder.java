/*
 * Holds one payment order's commodity id, extra data, subject, notify URI and public key as plain
 * strings. Each field is null until its setter is called, and no accessor validates or transforms
 * the value.
 */
package com.soltetia.cartoon.pay.model;

public class PayOrder {
    private String commodityId;
    private String extra;
    private String subject;
    private String notifyUri;
    /**
     * Stored and returned exactly as given; nothing in this class reads or checks it.
     */
    private String publicKey;

    public String getCommodityId() {
        return commodityId;
    }

    public String getExtra() {
        return extra;
    }

    public String getNotifyUri() {
        return notifyUri;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getSubject() {
        return subject;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNotifyUri(String notifyUri) {
        this.notifyUri = notifyUri;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
