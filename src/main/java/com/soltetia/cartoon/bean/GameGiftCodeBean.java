/*
 * Holds three strings for one gift code: an expiry date, a message and a secretKey value. Each is
 * stored and returned as is, with no date parsing or format check.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GameGiftCodeBean implements Serializable {

    private String giftExpiryDate;
    private String message;
    private String secretKey;

    public String getGiftExpiryDate() {
        return giftExpiryDate;
    }

    public void setGiftExpiryDate(String giftExpiryDate) {
        this.giftExpiryDate = giftExpiryDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
