/*
 * Wraps a list of CommentInfoBean in result with an int total; total is set separately, so it need
 * not equal the list's size.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class TopicDetailCommentBean implements Serializable {

    private List<CommentInfoBean> result;
    private int total;

    public List<CommentInfoBean> getResult() {
        return result;
    }

    public void setResult(List<CommentInfoBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
