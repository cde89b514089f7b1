/*
 * Holds the look of one tab bar item: icon strings for the active, inactive and pressed states, a
 * title, and title colours for the active and inactive states. Each value is stored and returned
 * unchanged.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class, and any field
 * change alters it.
 */
public class TabbarThemeBean implements Serializable {

	private String icon_active ;
	private String icon_deactive ;
	private String icon_pressed ;
	private String title ;
	/**
	 * Colours and icons are plain strings with no parsing or checks here, so a bad value fails
	 * only where it is used.
	 */
	private String title_color_active ;
	private String title_color_deactive ;

 
	public String getIcon_active() {
		return icon_active;
	}
	public String getIcon_deactive() {
		return icon_deactive;
	}
	public String getIcon_pressed() {
		return icon_pressed;
	}
	public String getTitle() {
		return title;
	}
	public String getTitle_color_active() {
		return title_color_active;
	}
	public String getTitle_color_deactive() {
		return title_color_deactive;
	}
	public void setIcon_active(String icon_active) {
		this.icon_active = icon_active;
	}
	public void setIcon_deactive(String icon_deactive) {
		this.icon_deactive = icon_deactive;
	}
	public void setIcon_pressed(String icon_pressed) {
		this.icon_pressed = icon_pressed;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTitle_color_active(String title_color_active) {
		this.title_color_active = title_color_active;
	}
	public void setTitle_color_deactive(String title_color_deactive) {
		this.title_color_deactive = title_color_deactive;
	}
	
}
