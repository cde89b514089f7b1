/*
 * Wraps one page of topic comments, a total count plus a list of CommentInfoEntity, built from a
 * TopicDetailCommentBean or through setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.CommentInfoBean;
import com.soltetia.cartoon.bean.TopicDetailCommentBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicDetailCommentEntity implements Serializable {

	private static final long serialVersionUID = 5424826347881009809L;

	private int total;
	private ArrayList<CommentInfoEntity> result;

	public TopicDetailCommentEntity() {
	}

	public ArrayList<CommentInfoEntity> getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}
	
	public void setResult(ArrayList<CommentInfoEntity> result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	/**
	 * A null bean returns early. total is copied regardless of the list, and result is created
	 * only when StringUtils.isListEmpty reports that the bean's list has items, so otherwise it
	 * stays null rather than empty. Each CommentInfoBean is wrapped in order.
	 */
	public TopicDetailCommentEntity(TopicDetailCommentBean bean) {
		if(bean==null)
			return;
		total=bean.getTotal();
		if(!StringUtils.isListEmpty(bean.getResult())){
			result=new ArrayList<CommentInfoEntity>();
			for(CommentInfoBean temp:bean.getResult()){
				result.add(new CommentInfoEntity(temp));
			}
		}
	}
}
