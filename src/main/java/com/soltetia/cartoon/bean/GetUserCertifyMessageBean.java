/*
 * Carries a title, content text and an isNeedToVerify flag. The flag is a plain int, not a
 * boolean, so it reads as 0 when unset.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetUserCertifyMessageBean implements Serializable {

    private String content;
    /**
     * Any int may be stored; no range is enforced.
     */
    private int isNeedToVerify;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsNeedToVerify() {
        return isNeedToVerify;
    }

    public void setIsNeedToVerify(int isNeedToVerify) {
        this.isNeedToVerify = isNeedToVerify;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
