/*
 * Wraps the result of sending a circle post: the converted post, the share data and a message. The
 * bean constructor turns the post bean into a CircleSendPostEntity and keeps the ShareBean
 * reference as given rather than converting it. It passes the message through
 * StringUtils.toNonNullString, and a null bean leaves all three fields null.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.CircleSendPostInfoBean;
import com.soltetia.cartoon.bean.ShareBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class CircleSendPostInfoEntity implements Serializable {
    /**
     * serialVersionUID : -1120399050301201528L
     */
    private static final long serialVersionUID = -1120399050301201528L;

    private CircleSendPostEntity post;//帖子实体
    private ShareBean share;//分享
    private String message;//消息

    public CircleSendPostInfoEntity() {
    }

    public String getMessage() {
        return message;
    }

    public CircleSendPostEntity getPost() {
        return post;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPost(CircleSendPostEntity post) {
        this.post = post;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public CircleSendPostInfoEntity(CircleSendPostInfoBean circleSendPostInfoBean) {
        if (circleSendPostInfoBean == null) {
            return;
        }
        if (circleSendPostInfoBean.getPost() != null) {
            // The post is built only when the bean carries one; otherwise it stays null.
            post = new CircleSendPostEntity(circleSendPostInfoBean.getPost());
        }
        if (circleSendPostInfoBean.getShare() != null){
            share = circleSendPostInfoBean.getShare();
        }
        message = StringUtils.toNonNullString(circleSendPostInfoBean.getMessage());
    }
}
