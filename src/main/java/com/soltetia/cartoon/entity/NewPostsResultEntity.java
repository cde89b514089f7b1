/*
 * Turns a post bean into a serializable post record for display. The bean constructor wraps each
 * picture and the source club in their own entity types but keeps the author bean as given. The
 * no-argument constructor and setters build or adjust a post by hand. lineSwitch never comes from
 * the bean and starts at -1 on both construction paths.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.NewPostsResultBean;
import com.soltetia.cartoon.bean.PictureInfoBean;
import com.soltetia.cartoon.bean.UserInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 帖子信息
 */
public class NewPostsResultEntity implements Serializable {
	private static final long serialVersionUID = 3297137687512812203L;
	/** 作者信息 */
	private UserInfoBean author;
	/** 帖子图片列表 */
	private ArrayList<PictureInfoEntity> pictures;
	/** 帖子内容 */
	private String content;
	/** 发帖时间 */
	private String postTime;
	/** 点赞数 */
	private int zanTotal;
	/** 回复数 */
	private int repliesTotal;
	/** 是否点赞 */
	private boolean alreadyZan;
	/** 帖子ID */
	private String id;
	/** 来源圈子 */
	private SourceClubEntity sourceClub;
	/**
	 * -1 is the starting value under both constructors, and only setLineSwitch changes it.
	 */
	private int lineSwitch = -1;

	public NewPostsResultEntity() {
		super();
	}

	public UserInfoBean getAuthor() {
		return author;
	}

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public int getLineSwitch() {
		return lineSwitch;
	}

	public ArrayList<PictureInfoEntity> getPictures() {
		return pictures;
	}

	public String getPostTime() {
		return postTime;
	}

	public int getRepliesTotal() {
		return repliesTotal;
	}

	public SourceClubEntity getSourceClub() {
		return sourceClub;
	}

	public int getZanTotal() {
		return zanTotal;
	}

	public boolean isAlreadyZan() {
		return alreadyZan;
	}

	public void setAlreadyZan(boolean alreadyZan) {
		this.alreadyZan = alreadyZan;
	}

	public void setAuthor(UserInfoBean author) {
		this.author = author;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLineSwitch(int lineSwitch) {
		this.lineSwitch = lineSwitch;
	}

	public void setPictures(ArrayList<PictureInfoEntity> pictures) {
		this.pictures = pictures;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public void setRepliesTotal(int repliesTotal) {
		this.repliesTotal = repliesTotal;
	}

	public void setSourceClub(SourceClubEntity sourceClub) {
		this.sourceClub = sourceClub;
	}

	public void setZanTotal(int zanTotal) {
		this.zanTotal = zanTotal;
	}

	/**
	 * A null bean returns early, so every field keeps its default: null references, zero counts,
	 * false for alreadyZan and -1 for lineSwitch.
	 */
	public NewPostsResultEntity(NewPostsResultBean bean) {
		if(bean == null) {
			return ;
		}
		// The same UserInfoBean object is shared, not wrapped, so later changes made through the
		// bean show up through getAuthor.
		author = bean.getAuthor();
		// pictures stays null when the bean has no pictures, so callers must check for null.
		// Otherwise each picture bean becomes one PictureInfoEntity, in order, and the field is
		// assigned only after the list is complete.
		if(!StringUtils.isListEmpty(bean.getPictures())) {
			ArrayList<PictureInfoEntity> list = new ArrayList<PictureInfoEntity>();
			for(PictureInfoBean pictureBean : bean.getPictures()) {
				PictureInfoEntity pictureEntity = new PictureInfoEntity(pictureBean);
				list.add(pictureEntity);
			}
			pictures = list;
		}
		postTime = StringUtils.toNonNullString(bean.getPostTime());
		zanTotal = bean.getZanTotal();
		repliesTotal = bean.getRepliesTotal();
		alreadyZan = bean.isAlreadyZan();
		id = StringUtils.toNonNullString(bean.getId());
		content = StringUtils.toNonNullString(bean.getContent());
		// On this path sourceClub is never null, even when the bean's club is null. How a missing
		// club is represented depends on the SourceClubEntity constructor.
		sourceClub = new SourceClubEntity(bean.getSourceClub());
	}
}
