/*
 * Keeps a post's id and content as a serializable pair, copied from a PostBeanInfo or set
 * directly.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.PostBeanInfo;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class PostBeanEntity implements Serializable {
    /**
     * An explicit serialVersionUID ties the serialized form to this value rather than to a
     * computed one.
     */
    private static final long serialVersionUID = 3762828635075690035L;
    private String content;
    private String id;

    public PostBeanEntity() {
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

    /**
     * Both fields pass through StringUtils.toNonNullString, and a null bean leaves both fields
     * null.
     */
    public PostBeanEntity(PostBeanInfo bean) {
        if (bean != null) {
            this.id = StringUtils.toNonNullString(bean.getId());
            this.content = StringUtils.toNonNullString(bean.getContent());
        }
    }
}
