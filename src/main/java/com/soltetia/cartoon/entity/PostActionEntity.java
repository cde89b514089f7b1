/*
 * Turns a FriendPostBean plus an action id, a time and a user into a serializable record of an
 * action on a post. The outer constructor wraps the bean in the inner PostInfoEntity, which copies
 * flags and counters and builds PictureInfoEntity, UserInfoEntity and SourceClubEntity children
 * from the bean's nested objects. PostInfoEntity is a non-static inner class, so each instance
 * keeps a reference to the PostActionEntity that created it. Serializing a PostInfoEntity
 * therefore also serializes that outer object.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.FriendPostBean;
import com.soltetia.cartoon.bean.PictureInfoBean;
import com.soltetia.cartoon.bean.UserInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PostActionEntity implements Serializable {
    private static final long serialVersionUID = -808078923692852878L;
    private String actionTime;
    /**
     * Built from the constructor's author argument and kept distinct from PostInfoEntity.author,
     * which comes from the post bean.
     */
    private UserInfoEntity author;
    private String id;
    private PostInfoEntity postInfo;

    public String getActionTime() {
        return actionTime;
    }

    public UserInfoEntity getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    public PostInfoEntity getPostInfo() {
        return postInfo;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAuthor(UserInfoEntity author) {
        this.author = author;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPostInfo(PostInfoEntity postInfo) {
        this.postInfo = postInfo;
    }

    public PostActionEntity() {
    }

    /**
     * Everything depends on postInfo. When it is null, the constructor returns before reading id,
     * actionTime or author, so all four fields stay null even if those arguments were given.
     * Otherwise id and actionTime go through StringUtils.toNonNullString, and the post and the
     * author are each wrapped in a new entity object.
     */
    public PostActionEntity(FriendPostBean postInfo, String id,
            String actionTime, UserInfoBean author) {
        if (postInfo == null) {
            return;
        }
        this.id = StringUtils.toNonNullString(id);
        this.postInfo =new PostInfoEntity(postInfo);
        this.actionTime = StringUtils.toNonNullString(actionTime);
        this.author = new UserInfoEntity(author);

    }

    /**
     * Has no no-arg constructor and, being an inner class, needs an enclosing instance. Code
     * outside PostActionEntity must create it as action.new PostInfoEntity(bean).
     */
    public class PostInfoEntity implements Serializable {
        private boolean alreadyLiked;//判断是否赞过
        private UserInfoEntity author;
        private String content;//动态内容
        private String id;//动态的id
        private boolean isEssential;
        private boolean isHot;
        private boolean isTop;
        private int likeTotal;//点赞数
        private ArrayList<PictureInfoEntity> pictures;//图片对象
        private String postTime;
        private int replyTotal;//累计回复总数
        private SourceClubEntity sourceClubBean;

        /**
         * A null bean returns at once, leaving the flags false, the counters 0 and all references
         * null. Otherwise author and sourceClubBean are built unconditionally, even when the
         * bean's author or source is null, with whatever those constructors do for null.
         */
        public PostInfoEntity(FriendPostBean bean) {
            if (bean == null) {
                return;
            }
            this.isHot = bean.isHot();
            this.isTop = bean.isTop();
            this.isEssential = bean.isEssential();

            // When StringUtils.isListEmpty returns true, pictures is left null rather than set to
            // an empty list, so getPictures can return null. Otherwise each PictureInfoBean
            // becomes one PictureInfoEntity in the same order; for example, three beans give a
            // three-element list.
            if (!StringUtils.isListEmpty(bean.getPictures())) {
                this.pictures = new ArrayList<>();
                for (PictureInfoBean pictureInfoBean : bean.getPictures()) {
                    pictures.add(new PictureInfoEntity(pictureInfoBean));

                }
            }

            this.alreadyLiked = bean.isAlreadyLiked();
            this.likeTotal = bean.getLikeTotal();
            this.replyTotal = bean.getReplyTotal();
            this.author =new UserInfoEntity(bean.getAuthor());
            this.postTime = StringUtils.toNonNullString(bean.getPostTime());
            this.id = StringUtils.toNonNullString(bean.getId());
            this.content = StringUtils.toNonNullString( bean.getContent());
            this.sourceClubBean =new SourceClubEntity(bean.getSource());
        }

        public UserInfoEntity getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public int getLikeTotal() {
            return likeTotal;
        }

        public ArrayList<PictureInfoEntity> getPictures() {
            return pictures;
        }

        public String getPostTime() {
            return postTime;
        }

        public int getReplyTotal() {
            return replyTotal;
        }

        public boolean isAlreadyLiked() {
            return alreadyLiked;
        }

        public boolean isEssential() {
            return isEssential;
        }

        public boolean isHot() {
            return isHot;
        }

        public boolean isTop() {
            return isTop;
        }

        public void setAlreadyLiked(boolean alreadyLiked) {
            this.alreadyLiked = alreadyLiked;
        }

        public void setAuthor(UserInfoEntity author) {
            this.author = author;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsEssential(boolean isEssential) {
            this.isEssential = isEssential;
        }

        public void setIsHot(boolean isHot) {
            this.isHot = isHot;
        }

        public void setIsTop(boolean isTop) {
            this.isTop = isTop;
        }

        public void setLikeTotal(int likeTotal) {
            this.likeTotal = likeTotal;
        }

        /**
         * Stores the given list by reference, so later changes to that list show up in this
         * entity.
         */
        public void setPictures(ArrayList<PictureInfoEntity> pictures) {
            this.pictures = pictures;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

        public void setReplyTotal(int replyTotal) {
            this.replyTotal = replyTotal;
        }

        public SourceClubEntity getSourceClubBean() {
            return sourceClubBean;
        }

        public void setSourceClubBean(SourceClubEntity sourceClubBean) {
            this.sourceClubBean = sourceClubBean;
        }
    }

}
