/*
 * Wraps a list of GameCommonItemBean under result; the field is null until set, and the getter
 * hands back the same list.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GameCommonItemBeans implements Serializable {

    private List<GameCommonItemBean> result;

    public List<GameCommonItemBean> getResult() {
        return result;
    }

    public void setResult(List<GameCommonItemBean> result) {
        this.result = result;
    }
}
