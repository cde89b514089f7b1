/*
 * Records one like: the liker as a UserInfoBean, the liked post, its source club and the like time
 * as a String. The accessors only read and write fields, so the nested objects are shared by
 * reference, not copied.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MyLikeBean implements Serializable {
    /**
     * Pinned serialization id; altering it stops older serialized instances from loading.
     */
    private static final long serialVersionUID = 1795000330557839809L;
    private String likeTime;
    private UserInfoBean liker;
    private PostBeanInfo post;
    private SourceClubBean sourceClub;

    public String getLikeTime() {
        return this.likeTime;
    }

    public UserInfoBean getLiker() {
        return this.liker;
    }

    public PostBeanInfo getPost() {
        return this.post;
    }

    public SourceClubBean getSourceClub() {
        return this.sourceClub;
    }

    public void setLikeTime(String likeTime) {
        this.likeTime = likeTime;
    }

    public void setLiker(UserInfoBean liker) {
        this.liker = liker;
    }

    public void setPost(PostBeanInfo post) {
        this.post = post;
    }

    public void setSourceClub(SourceClubBean sourceClub) {
        this.sourceClub = sourceClub;
    }
}
