/*
 * Serializable response wrapper holding an integer code and a GainIncentiveVideoAdRewardBean
 * payload in resultObject. The payload stays null until set, so callers should check both fields.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class ApiRewardBean implements Serializable {

    private int code;
    private GainIncentiveVideoAdRewardBean resultObject;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public GainIncentiveVideoAdRewardBean getResultObject() {
        return resultObject;
    }

    public void setResultObject(GainIncentiveVideoAdRewardBean resultObject) {
        this.resultObject = resultObject;
    }
}
