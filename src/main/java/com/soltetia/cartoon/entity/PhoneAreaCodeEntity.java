/*
 * Holds one phone area code entry (code, name, name index and group title) as a serializable value
 * object, filled either through setters or by copying from a PhoneAreaCodeBean.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.PhoneAreaCodeBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class PhoneAreaCodeEntity implements Serializable {
    private String areaCode;
    private String areaName;
    private String groupTitle;
    private String nameIndex;

    public PhoneAreaCodeEntity() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getNameIndex() {
        return nameIndex;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }

    /**
     * Copies code, name and name index through StringUtils.toNonNullString, but groupTitle is not
     * taken from the bean and stays null until setGroupTitle is called. A null bean leaves every
     * field null.
     */
    public PhoneAreaCodeEntity(PhoneAreaCodeBean bean) {
        if (bean != null) {
            this.areaCode = StringUtils.toNonNullString(bean.getAreaCode());
            this.areaName = StringUtils.toNonNullString(bean.getAreaName());
            this.nameIndex = StringUtils.toNonNullString(bean.getNameIndex());
        }
    }
}
