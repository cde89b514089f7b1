/*
 * Holds one gift entry's ids, names, icon, intro and a list of content strings for serialization,
 * with getters and setters only.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HotGiftItemBean implements Serializable {
	private static final long	serialVersionUID	= -4325509272407082719L;
	/**
	 * id, name, icon, giftId and giftIntro start as empty strings rather than null; giftName and
	 * giftContent start null.
	 */
	private String				id					= "";
	private String				name				= "";

	/**
	 * Reads giftId, which is declared further down; Java allows this because fields belong to the
	 * whole class and their initializers run when the object is built.
	 */
	public String getGiftId() {
		return giftId;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	private String	icon	= "";
	private String	giftId	= "";
	private String	giftIntro	= "";
	private String	giftName;
	private ArrayList<String> giftContent;

	public ArrayList<String> getGiftContent() {
		return giftContent;
	}

	public void setGiftContent(ArrayList<String> giftContent) {
		this.giftContent = giftContent;
	}

	public String getGiftName() {
			return giftName;
	}

	public void setGiftName(String giftName) {
			this.giftName = giftName;
	}

	public String getGiftIntro() {
		return giftIntro;
	}

	public void setGiftIntro(String giftIntro) {
		this.giftIntro = giftIntro;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

}
