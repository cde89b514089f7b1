/*
 * Holds one post record: an author object plus content, id and post time strings, each stored and
 * returned unchanged through plain getters and setters with no validation.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ParentPostBean implements Serializable {

    /**
     * The author is a MyCommentUserBean and stays null until setAuthor is called.
     */
    private MyCommentUserBean author;
    private String content;
    private String id;
    private String postTime;

    public MyCommentUserBean getAuthor() {
        return author;
    }

    public void setAuthor(MyCommentUserBean author) {
        this.author = author;
    }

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

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }
}
