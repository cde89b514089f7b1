/*
 * Holds one message: its author, text, creation time and a total message count. It is filled only
 * through setters, since it has no constructor beyond the implicit one.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

public class MessageEntitiy implements Serializable{

    /**
     * 留言的作者的信息
     */
    private UserInfoEntity author;
    /**
     * 总消息数
     */
    private int msgTotal;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 内容
     */
    private String content;

    /**
     * Fixed serial version: changing it breaks deserialization of streams written with the old
     * value.
     */
    private static final long serialVersionUID = -3858000765254734577L;

    public UserInfoEntity getAuthor() {
        return author;
    }

    public void setAuthor(UserInfoEntity author) {
        this.author = author;
    }

    public int getMsgTotal() {
        return msgTotal;
    }

    public void setMsgTotal(int msgTotal) {
        this.msgTotal = msgTotal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
