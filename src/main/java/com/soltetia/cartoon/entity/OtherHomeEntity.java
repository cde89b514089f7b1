/*
 * Represents one entry of a list that carries two type codes plus whichever payload that entry
 * needs. The payload is a title, a club result, read-manga and saved-manga actions, or a post
 * action. There is no constructor logic: setters fill the entry, payloads it does not use stay
 * null, and lineSwitch stays -1 until it is set.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

public class OtherHomeEntity implements Serializable {
	private static final long serialVersionUID = -3630505439943970183L;
	/**
	 * type and adapterLayoutType are independent ints, and neither is derived from the other. Both
	 * start at 0, so each must be set explicitly.
	 */
	private int type;
	private int adapterLayoutType;
	private String title;
	private ClubsResultEntity clubsResultEntity;
	/**
	 * The read and saved actions share the MangaActionEntity type. Only the field chosen by the
	 * setter tells them apart.
	 */
	private MangaActionEntity readMangaAction;
	private MangaActionEntity saveMangaAction;
	private PostActionEntity postAction;
	/**
	 * Starts at -1, the same starting value used by NewPostsResultEntity.
	 */
	private int lineSwitch = -1;
	public int getAdapterLayoutType() {
		return adapterLayoutType;
	}
	public ClubsResultEntity getClubsResultEntity() {
		return clubsResultEntity;
	}
	public int getLineSwitch() {
		return lineSwitch;
	}
	public PostActionEntity getPostAction() {
		return postAction;
	}
	public MangaActionEntity getReadMangaAction() {
		return readMangaAction;
	}
	public MangaActionEntity getSaveMangaAction() {
		return saveMangaAction;
	}
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
	public void setAdapterLayoutType(int adapterLayoutType) {
		this.adapterLayoutType = adapterLayoutType;
	}
	public void setClubsResultEntity(ClubsResultEntity clubsResultEntity) {
		this.clubsResultEntity = clubsResultEntity;
	}
	public void setLineSwitch(int lineSwitch) {
		this.lineSwitch = lineSwitch;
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
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type) {
		this.type = type;
	}
}
