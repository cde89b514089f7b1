/*
 * Turns a comment dialog bean into a list holding one CommentDialogEntity per bean comment, in the
 * bean's order.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.CommentDialogBean;
import com.soltetia.cartoon.bean.GetCommentDialogBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCommentDialogEntity implements Serializable {

    private static final long serialVersionUID = -1597819332063658158L;

    private List<CommentDialogEntity> comments;

    public GetCommentDialogEntity() {
    }

    public List<CommentDialogEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentDialogEntity> commentDialogEntityList) {
        this.comments = commentDialogEntityList;
    }

    public GetCommentDialogEntity(GetCommentDialogBean commentDialogBean) {
        super();
        // A null bean or an empty comment list returns before the list is created, so comments
        // stays null rather than becoming an empty list.
        if (commentDialogBean == null || StringUtils.isListEmpty(commentDialogBean.getComments())) return;
        this.comments = new ArrayList<>();
        for (CommentDialogBean comment : commentDialogBean.getComments()) {
            CommentDialogEntity dialogEntity = new CommentDialogEntity(comment);
            this.comments.add(dialogEntity);
        }
    }
}
