/*
 * Wraps a list of ReplyInfoBean in result together with an int total; nothing here keeps total
 * equal to the list's size, so the two can differ.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class RepliesByCommentBean implements Serializable {

    private List<ReplyInfoBean> result;
    private int total;

    public List<ReplyInfoBean> getResult() {
        return result;
    }

    public void setResult(List<ReplyInfoBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
