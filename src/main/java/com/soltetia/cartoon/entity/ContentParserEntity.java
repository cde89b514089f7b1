/*
 * Converts one parsed piece of post content into an entity whose filled fields depend on its type.
 * Only the value, displayType and route fields that match the type are set; the rest stay null.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 用户昵称链接帖子实体类，用于链接中解析
 */
public class ContentParserEntity implements Serializable {

	private static final long serialVersionUID = -7552136839686944366L;
		
	/** 解析内容类别：“mention”时value为用户id，“link”时value为链接 */
	private String type;
	private String value;
	private String displayType;
	private String moduleRouteURL;
	private String moduleRouteParams;
	
    
    public String getDisplayType() {
		return displayType;
	}

	public String getModuleRouteParams() {
		return moduleRouteParams;
	}

	public String getModuleRouteURL() {
		return moduleRouteURL;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public void setModuleRouteParams(String moduleRouteParams) {
		this.moduleRouteParams = moduleRouteParams;
	}

	public void setModuleRouteURL(String moduleRouteURL) {
		this.moduleRouteURL = moduleRouteURL;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public ContentParserEntity(ContentParserBean bean) {
        if (null == bean) {
            return;
        }
        // The equals calls below rely on toNonNullString giving a non-null type; the match is
        // exact and case-sensitive, so any other type, for example "Mention", leaves value and
        // every other field null.
        this.type = StringUtils.toNonNullString(bean.getType());
        if(this.type.equals("mention")){
        	this.value = StringUtils.toNonNullString(bean.getUserId());
        }else if(this.type.equals("link")) {
        	this.value = StringUtils.toNonNullString(bean.getUri());
        	this.displayType = StringUtils.toNonNullString(bean.getDisplayType());
        	// Route fields are set only for display type "2"; a link with displayType "1" keeps
        	// moduleRouteURL and moduleRouteParams null. The literal comes first in this equals
        	// call.
        	if("2".equals(this.displayType)) {
        		this.moduleRouteURL = StringUtils.toNonNullString(bean.getModuleRouteURL());
        		this.moduleRouteParams = StringUtils.toNonNullString(bean.getModuleRouteParams());
        	}
        }
	}
	public ContentParserEntity() {
        super();
    }
}
