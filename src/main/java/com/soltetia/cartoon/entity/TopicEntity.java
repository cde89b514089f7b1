/*
 * Holds one social feed item for display: a post, a comment or a like record. Each source bean has
 * its own constructor, and each constructor fills only the fields that bean carries. Every other
 * field keeps its declared default: null, 0, false, type 0, show false and topicType TYPE_TOPIC.
 * After construction, screens read and change the item only through the plain getters and setters,
 * and no state is shared between instances.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HotPostBean;
import com.soltetia.cartoon.bean.MyCommentBean;
import com.soltetia.cartoon.bean.MyLikeBean;
import com.soltetia.cartoon.bean.MyPostBean;
import com.soltetia.cartoon.bean.PictureInfoBean;
import com.soltetia.cartoon.bean.UserIdTagsBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 主题话题
 */
public class TopicEntity implements Serializable{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1553451045578915652L;
    /**
     * position and viewType are never set by any constructor, so both stay 0 until setPosition or
     * setViewType is called.
     */
    private int position;
    private int viewType;
    /** id **/
    private String id;
    /** 小组贴id **/
    private String clubId;
    /** 小组贴名称 **/
    private String clubName;
    /** 话题内容 **/
    private String content;
    /** 图片集合 **/
    private ArrayList<PictureInfoEntity> pictures;
    /** 贴子时间 **/
    private String datetime;
    /** 作者信息 **/
    private UserInfoEntity author;
    /** 是否是热点 **/
    private boolean hot;
    /** 是否置顶 **/
    private boolean top;
    /** 是否精髓 **/
    private boolean essential;
    /** 点赞总数 **/
    private int zanTotal;
    /** 是否点赞 **/
    private boolean alreadyLiked;
    /** 评论总数 **/
    private int commentTotal;
    /** 广告 **/
    private AdEntity.Ad ad;
    /**
     * 来源小组
     */
    private SourceClubEntity sourceClubBean;
    /**
     * 根评论
     */
    private boolean rootReply;
    /**
     * 话题(0)评论(1)
     */
    private int type = 0;
    /**
     * 评论或回复的父内容
     */
    private String parentContent;
    /**
     * 回复评论的时间
     */
    private String replyTime;
    /**
     * 我的发布贴发布时间
     */
    private String postTime;
    /**
     * 最后一次点赞时间
     */
    private String postLikeTime;
    /**
     * 点赞时间
     */
    private String likeTime;
    /**
     * 点赞用户的贴子实体
     */
    private PostBeanEntity postBeanInfo;
    /**
     * 我的评论作者信息
     */
    private MyCommentUserEntity myCommentaAuthor;
    /**
     * 我的评论父内容发布者信息
     */
    private MyCommentUserEntity parentPostInfo;

    /**
     * 活跃
     * **/
    private String activateTime;
    /**
     * 交友属性
     * **/
    private ArrayList<UserIdTagsEntity> idTags;

    /** 是否展示 **/
    private boolean show = false;
    /** 话题：0， 评论：1 **/
    public static final int TYPE_TOPIC = 0;
    /**
     * TYPE_TOPIC and TYPE_COMMENT give the values for topicType, which is a separate field from
     * type even though both use 0 for a topic and 1 for a comment.
     */
    public static final int TYPE_COMMENT = 1;
    /**
     * No constructor assigns topicType, so every instance reports TYPE_TOPIC until setTopicType is
     * called, whatever the type field holds.
     */
    private int topicType = TYPE_TOPIC;

    public String getActivateTime() {
        return activateTime;
    }

    public AdEntity.Ad getAd() {
        return ad;
    }

    public UserInfoEntity getAuthor() {
        return author;
    }

    public String getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getId() {
        return id;
    }

    public ArrayList<UserIdTagsEntity> getIdTags() {
        return idTags;
    }

    public String getLikeTime() {
        return likeTime;
    }

    public MyCommentUserEntity getMyCommentaAuthor() {
        return myCommentaAuthor;
    }

    public String getParentContent() {
        return parentContent;
    }

    public MyCommentUserEntity getParentPostInfo() {
        return parentPostInfo;
    }

    public ArrayList<PictureInfoEntity> getPictures() {
        return pictures;
    }

    public int getPosition() {
        return position;
    }

    public PostBeanEntity getPostBeanInfo() {
        return postBeanInfo;
    }

    public String getPostLikeTime() {
        return postLikeTime;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public SourceClubEntity getSourceClubBean() {
        return sourceClubBean;
    }

    public int getTopicType() {
        return topicType;
    }

    public int getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public boolean isAlreadyLiked() {
        return alreadyLiked;
    }

    public boolean isEssential() {
        return essential;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isRootReply() {
        return rootReply;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isTop() {
        return top;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public void setAd(AdEntity.Ad ad) {
        this.ad = ad;
    }

    public void setAlreadyLiked(boolean alreadyLiked) {
        this.alreadyLiked = alreadyLiked;
    }

    public void setAuthor(UserInfoEntity author) {
        this.author = author;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdTags(ArrayList<UserIdTagsEntity> idTags) {
        this.idTags = idTags;
    }

    /**
     * The boolean setters carry an Is prefix (setIsEssential, setIsHot, setIsRootReply, setIsShow,
     * setIsTop), while the getters are isEssential, isHot and so on, so callers must use these
     * exact names.
     */
    public void setIsEssential(boolean isEssential) {
        this.essential = isEssential;
    }

    public void setIsHot(boolean isHot) {
        this.hot = isHot;
    }

    public void setIsRootReply(boolean isRootReply) {
        this.rootReply = isRootReply;
    }

    public void setIsShow(boolean isShow) {
        this.show = isShow;
    }

    public void setIsTop(boolean isTop) {
        this.top = isTop;
    }

    public void setLikeTime(String likeTime) {
        this.likeTime = likeTime;
    }

    public void setMyCommentaAuthor(MyCommentUserEntity myCommentaAuthor) {
        this.myCommentaAuthor = myCommentaAuthor;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public void setParentPostInfo(MyCommentUserEntity parentPostInfo) {
        this.parentPostInfo = parentPostInfo;
    }

    public void setPictures(ArrayList<PictureInfoEntity> pictures) {
        this.pictures = pictures;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPostBeanInfo(PostBeanEntity postBeanInfo) {
        this.postBeanInfo = postBeanInfo;
    }

    public void setPostLikeTime(String postLikeTime) {
        this.postLikeTime = postLikeTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setSourceClubBean(SourceClubEntity sourceClubBean) {
        this.sourceClubBean = sourceClubBean;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

    public TopicEntity() {
    }

    /**
     * A null bean returns at once, leaving every field at its default. Otherwise string values
     * pass through StringUtils.toNonNullString, and counts and flags are copied as they are.
     */
    public TopicEntity(HotPostBean bean) {
        if (bean == null) {
            return;
        }
        id = StringUtils.toNonNullString(bean.getId());
        content = StringUtils.toNonNullString(bean.getContent());
        // pictures stays null unless StringUtils.isListEmpty reports the bean's list as non-empty;
        // in that case each PictureInfoBean is wrapped in its own PictureInfoEntity, in order.
        if (!StringUtils.isListEmpty(bean.getPictures())) {
            pictures = new ArrayList<>();
            for (PictureInfoBean data : bean.getPictures()) {
                PictureInfoEntity pictureInfoEntity = new PictureInfoEntity(data);
                pictures.add(pictureInfoEntity);
            }
        }
        clubId = StringUtils.toNonNullString(bean.getClubId());
        clubName = StringUtils.toNonNullString(bean.getClubName());
        datetime = StringUtils.toNonNullString(bean.getDatetime());
        // author is assigned a new UserInfoEntity built from bean.getAuthor() with no null check
        // here, unlike source below.
        author = new UserInfoEntity(bean.getAuthor());
        hot = bean.isHot();
        top = bean.isTop();
        essential = bean.isEssential();
        zanTotal = bean.getZanTotal();
        alreadyLiked = bean.isAlreadyLiked();
        commentTotal = bean.getCommentTotal();
        // sourceClubBean is only built when the bean has a source; otherwise it stays null, so
        // readers of getSourceClubBean must handle null.
        if(bean.getSource() != null){
            sourceClubBean = new SourceClubEntity(bean.getSource());
        }
    }

    /**
     * Values are assigned straight from the getters, with no toNonNullString and no wrapping, so
     * any null the source holds is kept. likeTotal maps to zanTotal and replyTotal maps to
     * commentTotal. A null argument leaves all defaults.
     */
    public TopicEntity(CircleUnderPostEntity circleUnderPostEntity) {
        if (circleUnderPostEntity != null) {
            id = circleUnderPostEntity.getId();
            content = circleUnderPostEntity.getContent();
            pictures = circleUnderPostEntity.getPictures();
            author = circleUnderPostEntity.getAuthor();
            hot = circleUnderPostEntity.isHot();
            top = circleUnderPostEntity.isTop();
            essential = circleUnderPostEntity.isEssential();
            alreadyLiked = circleUnderPostEntity.isAlreadyLiked();
            type = circleUnderPostEntity.getType();
            zanTotal = circleUnderPostEntity.getLikeTotal();
            postTime = circleUnderPostEntity.getPostTime();
            commentTotal = circleUnderPostEntity.getReplyTotal();
            activateTime = circleUnderPostEntity.getActivateTime();
            // idTags is read from the author only when an author exists; with no author it stays
            // null.
            if(circleUnderPostEntity.getAuthor() != null){
                idTags = circleUnderPostEntity.getAuthor().getIdTags();
            }
        }
    }


    /**
     * Fills the item for a post the user published. likeTotal becomes zanTotal, replyTotal becomes
     * commentTotal, and postTime and postLikeTime go through toNonNullString. Nothing from a null
     * argument is read.
     */
    public TopicEntity(MyPostBean myPostBean) {
        if (myPostBean != null) {
            this.id = StringUtils.toNonNullString(myPostBean.getId());
            this.content = StringUtils.toNonNullString(myPostBean.getContent());
            // author and idTags are both filled only when the bean has an author. idTags is also
            // left null when the author's tag list is empty by StringUtils.isListEmpty; otherwise
            // each UserIdTagsBean becomes a UserIdTagsEntity.
            if (myPostBean.getAuthor() != null) {
                this.author = new UserInfoEntity(myPostBean.getAuthor());
                if (!StringUtils.isListEmpty(myPostBean.getAuthor().getIdTags())) {
                    this.idTags = new ArrayList<>();
                    for (UserIdTagsBean data : myPostBean.getAuthor().getIdTags()) {
                        UserIdTagsEntity tagsBean = new UserIdTagsEntity(data);
                        this.idTags.add(tagsBean);
                    }
                }
            }
            this.postTime = StringUtils.toNonNullString(myPostBean.getPostTime());
            this.zanTotal = myPostBean.getLikeTotal();
            this.commentTotal = myPostBean.getReplyTotal();
            this.type = myPostBean.getType();
            if (myPostBean.getSource() != null) {
                this.sourceClubBean = new SourceClubEntity(myPostBean.getSource());
            }
            // Pictures are converted one by one only for a non-empty list; an empty or missing
            // list leaves pictures null.
            if (!StringUtils.isListEmpty(myPostBean.getPictures())) {
                this.pictures = new ArrayList<>();
                for (PictureInfoBean data : myPostBean.getPictures()) {
                    PictureInfoEntity entity = new PictureInfoEntity(data);
                    this.pictures.add(entity);
                }
            }
            this.alreadyLiked = myPostBean.isAlreadyLiked();
            this.essential = myPostBean.isEssential();
            this.hot = myPostBean.isHot();
            this.top = myPostBean.isTop();
            this.postLikeTime = StringUtils.toNonNullString(myPostBean.getPostLikeTime());
        }
    }


    /**
     * Fills the item for a like record rather than a post. The liker goes into author, and the
     * liked post into postBeanInfo. id, content and the counts are never set here and keep their
     * defaults.
     */
    public TopicEntity(MyLikeBean bean) {
        if (bean != null) {
            if (bean.getLiker() != null) {
                this.author = new UserInfoEntity(bean.getLiker());
            }
            // likeTime goes through toNonNullString whether or not liker, post or source club are
            // present.
            this.likeTime = StringUtils.toNonNullString(bean.getLikeTime());
            if (bean.getPost() != null) {
                this.postBeanInfo = new PostBeanEntity(bean.getPost());
            }
            if (bean.getSourceClub() != null) {
                this.sourceClubBean = new SourceClubEntity(bean.getSourceClub());
            }
        }
    }

    /**
     * Fills the item for the user's own comment. A null bean returns with all defaults.
     */
    public TopicEntity(MyCommentBean bean) {
        if (bean == null) {
            return;
        }
        // type and rootReply come from the bean, so a comment item can carry type 1 while
        // topicType still reads TYPE_TOPIC.
        id = StringUtils.toNonNullString(bean.getId());
        content = StringUtils.toNonNullString(bean.getContent());
        replyTime = StringUtils.toNonNullString(bean.getReplyTime());
        type = bean.getType();
        rootReply = bean.isRootReply();
        parentContent = StringUtils.toNonNullString(bean.getParentContent());
        // The comment's author is stored in myCommentaAuthor, not in author, so getAuthor stays
        // null for items built here. idTags is filled only when the author has a non-empty tag
        // list.
        if (bean.getAuthor() != null) {
            myCommentaAuthor = new MyCommentUserEntity(bean.getAuthor());
            if (!StringUtils.isListEmpty(bean.getAuthor().getIdTags())) {
                idTags = new ArrayList<>();
                for (UserIdTagsBean data : bean.getAuthor().getIdTags()) {
                    UserIdTagsEntity tagsBean = new UserIdTagsEntity(data);
                    idTags.add(tagsBean);
                }
            }
        }
        // The parent's author becomes parentPostInfo only when present, and the source club
        // likewise; both otherwise stay null.
        if(bean.getParentAuthor() != null){
            parentPostInfo = new MyCommentUserEntity(bean.getParentAuthor());
        }
        if (bean.getSource() != null) {
            sourceClubBean = new SourceClubEntity(bean.getSource());
        }
    }
}
