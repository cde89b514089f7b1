/*
 * Carries one picture attached to a post: its post id, description and several URL variants (url,
 * rawUrl, url140, url540, urlOrigin), as a serializable copy of a PictureInfoBean.
 * PostActionEntity.PostInfoEntity builds one instance per bean, and instances can also be filled
 * through setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.PictureInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class PictureInfoEntity implements Serializable {
    /**
     * A fixed serialVersionUID means stream compatibility depends on this value rather than on a
     * UID computed from the class shape.
     */
    private static final long serialVersionUID = 4546122097782686609L;
    private String description;
    private String postId;
    private String rawUrl;
    private String url;
    private String url140;

    /**
     * url140 and url540 are independent of url and urlOrigin; no URL is derived from another here,
     * and each is copied from the bean as given.
     */
    private String url540;
    private String urlOrigin;

    public PictureInfoEntity() {
    }

    public String getDescription() {
        return description;
    }

    public String getPostId() {
        return postId;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl140() {
        return url140;
    }

    public String getUrl540() {
        return url540;
    }

    public String getUrlOrigin() {
        return urlOrigin;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl140(String url140) {
        this.url140 = url140;
    }

    public void setUrl540(String url540) {
        this.url540 = url540;
    }

    public void setUrlOrigin(String urlOrigin) {
        this.urlOrigin = urlOrigin;
    }

    @Override
    public String toString() {
        // Lists postId and url first, which differs from the declaration order. Every field is
        // included, and a null field prints as the text null.
        return "PictureInfoEntity{" +
                "postId='" + postId + '\'' +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                ", rawUrl='" + rawUrl + '\'' +
                ", url140='" + url140 + '\'' +
                ", url540='" + url540 + '\'' +
                ", urlOrigin='" + urlOrigin + '\'' +
                '}';
    }

    /**
     * A null bean returns early and leaves all seven fields null. Otherwise every field is copied
     * from the bean through StringUtils.toNonNullString.
     */
    public PictureInfoEntity(
            PictureInfoBean bean) {
        if (bean == null) {
            return;
        }
        this.postId = StringUtils.toNonNullString(bean.getPostId());
        this.url =StringUtils.toNonNullString( bean.getUrl());
        this.description = StringUtils.toNonNullString(bean.getDescription());
        this.rawUrl = StringUtils.toNonNullString(bean.getRawUrl());
        this.url140 = StringUtils.toNonNullString(bean.getUrl140());
        this.url540 = StringUtils.toNonNullString(bean.getUrl540());
        this.urlOrigin = StringUtils.toNonNullString(bean.getUrlOrigin());
    }
}
