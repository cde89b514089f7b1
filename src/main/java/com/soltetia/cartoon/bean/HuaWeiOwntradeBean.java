/*
 * Holds a single trade code string, null until set, behind a plain getter and setter.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class HuaWeiOwntradeBean implements Serializable {

    private String tradeCode;

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }
}
