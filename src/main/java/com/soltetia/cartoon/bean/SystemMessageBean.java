/*
 * Wraps a list of SystemMessageResultBean in result; the list is null until set, and the getter
 * returns the stored list itself.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class SystemMessageBean implements Serializable {

    private List<SystemMessageResultBean> result;

    public List<SystemMessageResultBean> getResult() {
        return result;
    }

    public void setResult(List<SystemMessageResultBean> result) {
        this.result = result;
    }
}
