/*
 * Minimal post reference inside a like record: an id and the text content, both taken from a
 * LikesResultPostBean.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.LikesResultPostBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class LikesResultPostEntity implements Serializable {
    private static final long serialVersionUID = 8541891848687843818L;
    private String content;
    private String id;

    public LikesResultPostEntity() {
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LikesResultPostEntity(LikesResultPostBean bean) {
        // A null bean returns early, so both fields stay null rather than passing through
        // StringUtils.toNonNullString. LikesResultEntity reaches this case whenever its bean's
        // getPost returns null.
        if (bean == null) {
            return;
        }
        this.id = StringUtils.toNonNullString(bean.getId());
        this.content = StringUtils.toNonNullString(bean.getContent());
    }
}
