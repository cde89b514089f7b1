/*
 * Wraps a list of AddedClubInfoBean with a total count. Both are set separately, so total need not
 * match the list size, and the list is returned without a copy.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetAddedClubBean implements Serializable {

    private List<AddedClubInfoBean> result;
    private int total;

    public List<AddedClubInfoBean> getResult() {
        return result;
    }

    public void setResult(List<AddedClubInfoBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
