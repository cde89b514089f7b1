/*
 * Wraps a list of ClubInfoBean results with a separate int total. The getter returns the stored
 * list itself, so changes made through it alter this bean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetHotClubBean implements Serializable {

    private List<ClubInfoBean> result;
    private int total;

    public List<ClubInfoBean> getResult() {
        return result;
    }

    public void setResult(List<ClubInfoBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
