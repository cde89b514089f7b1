/*
 * A page of UserInfoBean results with an int total; the total is set on its own and need not match
 * the list size.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetUsersByClubBean implements Serializable {

    private List<UserInfoBean> result;
    private int total;

    public List<UserInfoBean> getResult() {
        return result;
    }

    public void setResult(List<UserInfoBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
