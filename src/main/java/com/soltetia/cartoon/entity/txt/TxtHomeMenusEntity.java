/*
 * Serializable wrapper around a list of TxtHomeBean.Menu items, set and read as the same list
 * reference.
 */
package com.soltetia.cartoon.entity.txt;

import com.soltetia.cartoon.bean.txt.TxtHomeBean;

import java.io.Serializable;
import java.util.List;

public class TxtHomeMenusEntity implements Serializable{
	private List<TxtHomeBean.Menu> menus;
	public List<TxtHomeBean.Menu> getMenus() {
		return menus;
	}
	public void setMenus(List<TxtHomeBean.Menu> menus) {
		this.menus = menus;
	}
}
