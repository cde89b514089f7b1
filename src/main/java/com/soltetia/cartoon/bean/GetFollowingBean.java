/*
 * Holds FollowingBean results and a separate total count; nothing ties total to result.size(), so
 * either may be set without the other.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetFollowingBean implements Serializable {

    private List<FollowingBean> result;
    private int total;

    public List<FollowingBean> getResult() {
        return result;
    }

    public void setResult(List<FollowingBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
