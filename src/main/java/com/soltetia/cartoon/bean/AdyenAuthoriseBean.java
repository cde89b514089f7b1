/*
 * Serializable result holding a redirect URL and an int result code; resultCode reads 0 when never
 * set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class AdyenAuthoriseBean implements Serializable {

    private String redirectUrl;
    private int resultCode;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
