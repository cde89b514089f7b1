/*
 * Links one like's time string to the liker, post and source club objects, with plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class LikesResultBean implements Serializable {
	private static final long	serialVersionUID	= -717549566594482192L;

	/**
	 * Kept as a raw string; no date parsing happens here.
	 */
	private String				likeTime;
	/**
	 * Java serialization also writes liker, post and sourceClub, so each of those objects must
	 * itself be serializable or writeObject throws NotSerializableException.
	 */
	private UserInfoBean		liker;
	private LikesResultPostBean	post;
	private SourceClubBean		sourceClub;

	public String getLikeTime() {
		return likeTime;
	}

	public UserInfoBean getLiker() {
		return liker;
	}

	public LikesResultPostBean getPost() {
		return post;
	}

	public SourceClubBean getSourceClub() {
		return sourceClub;
	}

	public void setLikeTime(String likeTime) {
		this.likeTime = likeTime;
	}

	public void setLiker(UserInfoBean liker) {
		this.liker = liker;
	}

	public void setPost(LikesResultPostBean post) {
		this.post = post;
	}

	public void setSourceClub(SourceClubBean sourceClub) {
		this.sourceClub = sourceClub;
	}

}
