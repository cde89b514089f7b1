/*
 * Pairs an int code with a single data object; code reads as 0 and data as null until set, and
 * neither setter checks the other.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetIpTaoBaoBean implements Serializable {

    private int code;
    private IpTaoBaoBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public IpTaoBaoBean getData() {
        return data;
    }

    public void setData(IpTaoBaoBean data) {
        this.data = data;
    }
}
