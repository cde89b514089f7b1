/*
 * Serializable base for payment parameters such as AdyenParameter, adding one optional extra
 * string.
 */
package com.melsavex.pay;

import java.io.Serializable;

public class YQPayParameter implements Serializable {

    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
