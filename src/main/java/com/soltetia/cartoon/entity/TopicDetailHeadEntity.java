/*
 * Holds the head post of a topic: author, text, pictures, like state and likers, the linked manga
 * and share data. It is built through setters or converted from a GetPostBean. The converting
 * constructor wraps nested beans in their entity types (UserInfoEntity, PictureInfoEntity,
 * MangaInfoEntity) and flattens the share object into three strings. Collections and optional
 * parts stay null when the bean has none, so readers must null-check them.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetPostBean;
import com.soltetia.cartoon.bean.PictureInfoBean;
import com.soltetia.cartoon.bean.UserInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicDetailHeadEntity implements Serializable {
	
	private static final long serialVersionUID = 6051307848167832742L;
	
	private UserInfoEntity author;
	private String content;
	private String id;
	private ArrayList<PictureInfoEntity> pictures;
	private String postTime;
	/**
	 * type and replyTotal are not filled by the GetPostBean constructor and read 0 until their
	 * setters run.
	 */
	private int type;
	private boolean alreadyLiked;
	private int likeTotal;
	private ArrayList<UserInfoEntity> likers;
	private MangaInfoEntity manga;
	private int replyTotal;
	private String shareContent;
	private String shareUrl;
	private String sharePicture;

	public TopicDetailHeadEntity() {
		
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

	public ArrayList<UserInfoEntity> getLikers() {
		return likers;
	}

	public MangaInfoEntity getManga() {
		return manga;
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

	public String getShareContent() {
		return shareContent;
	}

	public String getSharePicture() {
		return sharePicture;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public int getType() {
		return type;
	}

	public boolean isAlreadyLiked() {
		return alreadyLiked;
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

	public void setLikeTotal(int likeTotal) {
		this.likeTotal = likeTotal;
	}

	public void setLikers(ArrayList<UserInfoEntity> likers) {
		this.likers = likers;
	}

	public void setManga(MangaInfoEntity manga) {
		this.manga = manga;
	}

	public void setPictures(ArrayList<PictureInfoEntity> pictures) {
		this.pictures = pictures;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public void setReplyTotal(int replyTotal) {
		this.replyTotal = replyTotal;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setSharePicture(String sharePicture) {
		this.sharePicture = sharePicture;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * A null bean returns early with every field at its default.
	 */
	public TopicDetailHeadEntity(GetPostBean bean) {
		if(bean==null)
			return;
		id=StringUtils.toNonNullString(bean.getId());
		content=StringUtils.toNonNullString(bean.getContent());
		// pictures is allocated only for a non-empty list and keeps the bean's order. Otherwise it
		// stays null.
		if(!StringUtils.isListEmpty(bean.getPictures())){
			pictures=new ArrayList<PictureInfoEntity>();
			for(PictureInfoBean temp:bean.getPictures()){
				pictures.add(new PictureInfoEntity(temp));
			}
		}
		postTime=StringUtils.toNonNullString(bean.getPostTime());
		// Unlike manga, there is no null check here, so author is always a new UserInfoEntity
		// after this constructor, even when getAuthor() returns null, and that case is left to the
		// UserInfoEntity constructor.
		author=new UserInfoEntity(bean.getAuthor());
		if(bean.getManga()!=null)
			manga=new MangaInfoEntity(bean.getManga());
		likeTotal=bean.getLikeTotal();
		alreadyLiked=bean.isAlreadyLiked();
		// likers follows the same rule as pictures: it is null when the bean has no likers, and
		// otherwise holds one UserInfoEntity per UserInfoBean, in order.
		if(!StringUtils.isListEmpty(bean.getLikers())){
			likers=new ArrayList<UserInfoEntity>();
			for(UserInfoBean temp:bean.getLikers()){
				likers.add(new UserInfoEntity(temp));
			}
		}
		// The three share strings are set only when a share object exists. Without one they remain
		// null rather than empty.
		if(bean.getShare()!=null){
			shareContent=StringUtils.toNonNullString(bean.getShare().getShareContent());
			shareUrl=StringUtils.toNonNullString(bean.getShare().getShareUrl());
			sharePicture=StringUtils.toNonNullString(bean.getShare().getSharePicture());
		}
	}
	
}
