/*
 * Holds a list of keyword match items, stored and returned as given and null until setItems is
 * called.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetKeywordMatchBean implements Serializable{
	private static final long serialVersionUID = -6854913744808155996L;
	private List<KeywordMatchBean> items;

	public List<KeywordMatchBean> getItems() {
		return items;
	}

	public void setItems(List<KeywordMatchBean> items) {
		this.items = items;
	}
}
