/*
 * Describes one received like: who liked, when, which post and which club it came from, converted
 * from a LikesResultBean. Each nested part is built by handing the bean's sub-bean to that part's
 * own entity constructor.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.LikesResultBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class LikesResultEntity implements Serializable {
    private static final long serialVersionUID = -2951329218250750685L;
    private UserInfoEntity liker;
    private String likeTime;
    private LikesResultPostEntity post;
    private SourceClubEntity sourceClub;

    public LikesResultEntity() {
    }

    public String getLikeTime() {
        return likeTime;
    }

    public UserInfoEntity getLiker() {
        return liker;
    }

    public LikesResultPostEntity getPost() {
        return post;
    }

    public SourceClubEntity getSourceClub() {
        return sourceClub;
    }

    public void setLikeTime(String likeTime) {
        this.likeTime = likeTime;
    }

    public void setLiker(UserInfoEntity liker) {
        this.liker = liker;
    }

    public void setPost(LikesResultPostEntity post) {
        this.post = post;
    }

    public void setSourceClub(SourceClubEntity sourceClub) {
        this.sourceClub = sourceClub;
    }

    public LikesResultEntity(LikesResultBean bean) {
        // A null bean leaves all four fields null.
        if (bean == null) {
            return;
        }
        // The nested entities are created unconditionally, so with a non-null bean, liker, post
        // and sourceClub are always objects even when a sub-bean is null. Their contents then
        // depend on those constructors; for example, a LikesResultPostEntity built from null keeps
        // id and content null.
        this.liker = new UserInfoEntity(bean.getLiker());
        this.likeTime = StringUtils.toNonNullString(bean.getLikeTime());
        this.post = new LikesResultPostEntity(bean.getPost());
        this.sourceClub = new SourceClubEntity(bean.getSourceClub());
    }
}
