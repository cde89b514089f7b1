/*
 * Groups three strings, an area code, an area name and a nameIndex, with setters that store any
 * value, including null, without checking it.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class PhoneAreaCodeBean implements Serializable {

    private String areaCode;
    private String areaName;
    /**
     * nameIndex is kept as its own string; nothing here derives it from areaName.
     */
    private String nameIndex;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getNameIndex() {
        return nameIndex;
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }
}
