/*
 * Holds one system message: a selection flag, the sender's avatar and name, the send time and the
 * text. It is filled through setters or from a SystemMessageResultBean.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.SystemMessageResultBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class SysMessageEntitiy implements Serializable {

	private static final long serialVersionUID = -8816811046485214524L;

	/**
	 * Starts false and is never fed from the bean, so only setIsSelect changes it.
	 */
	private boolean isSelect = false;
	private String id;
	private String headUrl;
	private String name;
	private String createTime;
	private String sysMsg;

	public SysMessageEntitiy() {
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSysMsg() {
		return sysMsg;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSysMsg(String sysMsg) {
		this.sysMsg = sysMsg;
	}
	
	/**
	 * A null bean returns early. Avatar and name are read only when getSender() is non-null, so a
	 * message without a sender leaves headUrl and name null, while id, time and text still go
	 * through toNonNullString.
	 */
	public SysMessageEntitiy(SystemMessageResultBean bean) {
		if(bean==null)
			return;
		id=StringUtils.toNonNullString(bean.getId());
		if(bean.getSender()!=null){
			headUrl=StringUtils.toNonNullString(bean.getSender().getAvatar());
			name=StringUtils.toNonNullString(bean.getSender().getUserName());
		}
		createTime=StringUtils.toNonNullString(bean.getSendTime());
		sysMsg=StringUtils.toNonNullString(bean.getContent());
	}
	
}
