/*
 * Groups a message string with one CircleSendPostBean and one ShareBean in a plain Serializable
 * holder; each field stays null until its setter is called.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class CircleSendPostInfoBean implements Serializable{
	
	private static final long serialVersionUID = -6191050766424166302L;
	private String message;
	private CircleSendPostBean post;
	private ShareBean share;
	
	public String getMessage() {
		return message;
	}
	public CircleSendPostBean getPost() {
		return post;
	}
	public ShareBean getShare() {
		return share;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setPost(CircleSendPostBean post) {
		this.post = post;
	}
	public void setShare(ShareBean share) {
		this.share = share;
	}
	
}
