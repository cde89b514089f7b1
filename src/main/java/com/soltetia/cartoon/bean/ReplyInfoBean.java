/*
 * Holds a UserInfoBean author with content, createTime and id strings; it is the element type of
 * the result list in RepliesByCommentBean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ReplyInfoBean implements Serializable {

    private UserInfoBean author;
    private String content;
    /**
     * createTime is an unparsed string, and RepliesResultBean calls its time field postTime, so
     * code copying between the two must map the names.
     */
    private String createTime;
    private String id;

    public UserInfoBean getAuthor() {
        return author;
    }

    public void setAuthor(UserInfoBean author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
