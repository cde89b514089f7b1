/*
 * Pairs a result list of MyPostBean with an int total.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class MyPostsBean implements Serializable {

    private List<MyPostBean> result;
    /**
     * total is set on its own and is not derived from the list size.
     */
    private int total;

    public List<MyPostBean> getResult() {
        return result;
    }

    public void setResult(List<MyPostBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
