/*
 * Holds one integer flag with an accessor pair and a toString; an unset value reads 0 and prints
 * as GetBookAutoPayBean{isAutoPay=0}.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;

//自动购买
public class GetBookAutoPayBean implements Serializable {

    private int isAutoPay;

    public int getIsAutoPay() {
        return isAutoPay;
    }

    public void setIsAutoPay(int isAutoPay) {
        this.isAutoPay = isAutoPay;
    }

    @Override
    public String toString() {
        return "GetBookAutoPayBean{" +
                "isAutoPay=" + isAutoPay +
                '}';
    }
}
