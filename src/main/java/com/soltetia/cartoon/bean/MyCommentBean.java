/*
 * Carries one comment record: its text, id and reply time, its author, the parent comment's author
 * and text, the source club, an int type and a root-reply flag. Each accessor only reads or writes
 * its field, with no validation, so unset values keep Java's defaults: null for objects, 0 for
 * type and false for the flag.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MyCommentBean implements Serializable {
    /**
     * Fixed id for Java serialization. Keeping it unchanged lets instances serialized earlier
     * still load after compatible field changes; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -3540864250542683621L;
    private MyCommentUserBean author;
    private String content;
    private String id;
    private boolean isRootReply;
    private MyCommentUserBean parentAuthor;
    private String parentContent;
    /**
     * Kept as the raw String it was given; nothing here parses or checks its format.
     */
    private String replyTime;
    private SourceClubBean source;
    private int type;

    public MyCommentUserBean getAuthor() {
        return this.author;
    }

    public String getContent() {
        return this.content;
    }

    public String getId() {
        return this.id;
    }

    public MyCommentUserBean getParentAuthor() {
        return this.parentAuthor;
    }

    public String getParentContent() {
        return this.parentContent;
    }

    public String getReplyTime() {
        return this.replyTime;
    }

    public SourceClubBean getSource() {
        return this.source;
    }

    public int getType() {
        return this.type;
    }

    public boolean isRootReply() {
        return this.isRootReply;
    }

    public void setAuthor(MyCommentUserBean author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRootReply(boolean isRootReply) {
        this.isRootReply = isRootReply;
    }

    public void setParentAuthor(MyCommentUserBean parentAuthor) {
        this.parentAuthor = parentAuthor;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setSource(SourceClubBean source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }
}
