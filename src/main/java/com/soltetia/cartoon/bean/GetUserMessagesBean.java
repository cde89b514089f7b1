/*
 * Wraps only a list of GetUserMessagesResultBean items, with no total; the list is null until
 * setResult is called.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetUserMessagesBean implements Serializable {

    private List<GetUserMessagesResultBean> result;

    public List<GetUserMessagesResultBean> getResult() {
        return result;
    }

    public void setResult(List<GetUserMessagesResultBean> result) {
        this.result = result;
    }
}
