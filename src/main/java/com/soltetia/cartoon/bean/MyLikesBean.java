/*
 * Pairs a result list of MyLikeBean with an int total.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class MyLikesBean implements Serializable {

    private List<MyLikeBean> result;
    /**
     * total is set on its own and is not derived from the list size.
     */
    private int total;

    public List<MyLikeBean> getResult() {
        return result;
    }

    public void setResult(List<MyLikeBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
