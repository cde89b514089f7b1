/*
 * Holds one soman reading position to save: the work id, its url, the section url, a timestamp
 * string and an update type, with plain getters and setters and no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class, and adding or
 * removing a field changes it.
 */
public class SaveSomanReadQue implements Serializable {

    private String somanId;// 同人id
    private String somanUrl;// 同人url
    private String somanSectionUrl;// 同人章节url
    private String lastUpdateTimestamp;// 更新时间，格式：yyyy-MM-dd HH:mm:ss
    private int updateType;// 更新类型,表示本次修改的类型，0表示对表中的内容按原样进行替换，1表示把变化量加到原来的内容中去

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public String getSomanId() {
        return somanId;
    }

    public String getSomanSectionUrl() {
        return somanSectionUrl;
    }

    public String getSomanUrl() {
        return somanUrl;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setSomanId(String somanId) {
        this.somanId = somanId;
    }

    public void setSomanSectionUrl(String somanSectionUrl) {
        this.somanSectionUrl = somanSectionUrl;
    }

    public void setSomanUrl(String somanUrl) {
        this.somanUrl = somanUrl;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
