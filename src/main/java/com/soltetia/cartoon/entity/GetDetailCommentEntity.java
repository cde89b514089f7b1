/*
 * Converts a detail comment bean into an ArrayList of HotCommentEntity, one per bean comment, in
 * the bean's order.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetDetailCommentBean;
import com.soltetia.cartoon.bean.HotCommentBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class GetDetailCommentEntity implements Serializable {
	
	
	private static final long serialVersionUID = 1911323851306253671L;

	/**
	 * Only setTotal assigns this field; the bean constructor leaves it at 0.
	 */
	private int total;
	
	private ArrayList<HotCommentEntity> comments;
	
	
	public GetDetailCommentEntity() {
		
	}


	public ArrayList<HotCommentEntity> getComments() {
		return comments;
	}


	public int getTotal() {
		return total;
	}


	public void setComments(ArrayList<HotCommentEntity> comments) {
		this.comments = comments;
	}


	public void setTotal(int total) {
		this.total = total;
	}


	public GetDetailCommentEntity(GetDetailCommentBean getDetailCommentBean) {
		super();
		if (getDetailCommentBean == null) return;
		// When the bean has no comments, the list is never created, so getComments returns null
		// instead of an empty list.
		if (!StringUtils.isListEmpty(getDetailCommentBean.getComments())){
			this.comments = new ArrayList<>();
            for (HotCommentBean comentbean : getDetailCommentBean.getComments()) {
                HotCommentEntity commententity = new HotCommentEntity(comentbean);
                this.comments.add(commententity);
            }
		}
	}

	
	
	
}
