/*
 * Holds an int IsSuccess code and a topTime string, neither of which is checked; toString prints
 * both and quotes only the time.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;

//置顶小说
public class SetTopBookBean implements Serializable {

    /**
     * The capitalized field lets setIsSuccess assign from its lowercase parameter without this.
     */
    private int IsSuccess;
    private String topTime;

    public int getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    @Override
    public String toString() {
        return "SetTopBookBean{" +
                "IsSuccess=" + IsSuccess +
                ", topTime='" + topTime + '\'' +
                '}';
    }
}
