/*
 * Holds one message entry: content, id and sendTime strings plus a UserInfoBean sender, each read
 * and written directly; it is the element type of the list in SystemMessageBean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SystemMessageResultBean implements Serializable {

    private String content;
    private String id;
    /**
     * sendTime is kept as text; this class never parses or orders it.
     */
    private String sendTime;
    private UserInfoBean sender;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public UserInfoBean getSender() {
        return sender;
    }

    public void setSender(UserInfoBean sender) {
        this.sender = sender;
    }
}
