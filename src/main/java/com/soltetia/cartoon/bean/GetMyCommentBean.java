/*
 * One page of MyCommentBean results plus a total count; total is stored as given and may differ
 * from the list size, since nothing here compares them.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetMyCommentBean implements Serializable {

    private List<MyCommentBean> result;
    private int total;

    public List<MyCommentBean> getResult() {
        return result;
    }

    public void setResult(List<MyCommentBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
