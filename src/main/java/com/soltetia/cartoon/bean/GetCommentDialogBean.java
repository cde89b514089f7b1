/*
 * Wraps a list of CommentDialogBean items as one serializable object; the setter stores the list
 * reference and the getter returns that same reference.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetCommentDialogBean implements Serializable {
    private static final long serialVersionUID = 1557942788048244135L;
    private List<CommentDialogBean> comments;

    public List<CommentDialogBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentDialogBean> comments) {
        this.comments = comments;
    }
}
