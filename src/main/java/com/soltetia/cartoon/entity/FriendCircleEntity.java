/*
 * Turns one friend-circle item into an entity that holds exactly one action, chosen by the item's
 * integer type: 0 a post action, 1 a saved-manga action, 2 a read-manga action. Each action gets
 * the item's id, happen time and user, and the manga actions also get the chapter.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.FriendCircleBean;
import com.soltetia.cartoon.bean.FriendPostBean;
import com.soltetia.cartoon.bean.MangaInfoBean;

import java.io.Serializable;

/**
 * 好友圈实体
 */
public class FriendCircleEntity implements Serializable {

	private static final long serialVersionUID = 7751978751079949616L;

	private int type;
	private PostActionEntity postAction;
	private MangaActionEntity saveMangaAction;
	private MangaActionEntity readMangaAction;

	public PostActionEntity getPostAction() {
		return postAction;
	}

	public MangaActionEntity getReadMangaAction() {
		return readMangaAction;
	}

	public MangaActionEntity getSaveMangaAction() {
		return saveMangaAction;
	}

	public int getType() {
		return type;
	}

	public void setPostAction(PostActionEntity postAction) {
		this.postAction = postAction;
	}

	public void setReadMangaAction(MangaActionEntity readMangaAction) {
		this.readMangaAction = readMangaAction;
	}

	public void setSaveMangaAction(MangaActionEntity saveMangaAction) {
		this.saveMangaAction = saveMangaAction;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * This is the only constructor, so every instance comes from a bean; a null bean or null value
	 * leaves type 0 and all three actions null.
	 */
	public FriendCircleEntity(FriendCircleBean.Result bean) {
		if (null == bean || bean.getValue() == null) {
			return;
		}
		this.type = bean.getType();
		if (this.type == 0 && bean.getValue().getPost() != null) {
			this.postAction = new PostActionEntity(bean.getValue().getPost(), bean.getValue().getId(),
					bean.getValue().getHappenTime(), bean.getValue().getUser());
		} else if (this.type == 1) {
			if (bean.getValue().getManga() != null) {
				this.saveMangaAction = new MangaActionEntity(bean.getValue().getManga(), bean.getValue().getId(),
						bean.getValue().getHappenTime(), bean.getValue().getUser(), bean.getValue().getChapter());
			} else {
				// A missing manga is replaced by a new empty MangaInfoBean, so the action is still
				// created with the item's id, time, user and chapter.
				this.saveMangaAction = new MangaActionEntity(new MangaInfoBean(), bean.getValue().getId(),
						bean.getValue().getHappenTime(), bean.getValue().getUser(), bean.getValue().getChapter());
			}
		} else if (this.type == 2) {
			if (bean.getValue().getManga() != null) {
				this.readMangaAction = new MangaActionEntity(bean.getValue().getManga(), bean.getValue().getId(),
						bean.getValue().getHappenTime(), bean.getValue().getUser(), bean.getValue().getChapter());
			} else {
				this.readMangaAction = new MangaActionEntity(new MangaInfoBean(),
						bean.getValue().getId(), bean.getValue().getHappenTime(), bean.getValue().getUser(), bean.getValue().getChapter());
			}
		} else {
			// Reached for types other than 0, 1 and 2, and also for type 0 when the post is null:
			// both type 0 with no post and type 5 get a post action built on an empty
			// FriendPostBean.
			this.postAction = new PostActionEntity(new FriendPostBean(), bean.getValue().getId(), bean.getValue()
					.getHappenTime(), bean.getValue().getUser());
		}
	}
}
