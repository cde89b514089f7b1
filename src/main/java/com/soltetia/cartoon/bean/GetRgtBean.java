/*
 * Holds an int code paired with a TokenResultBean, each read and written only through plain
 * getters and setters, and both carried along by Java serialization.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetRgtBean implements Serializable{

	private static final long serialVersionUID = 7665832381922605920L;
	
	private int code;
	private TokenResultBean tokenResult;
	
	public int getCode() {
		return code;
	}
	public TokenResultBean getTokenResult() {
		return tokenResult;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setTokenResult(TokenResultBean tokenResult) {
		this.tokenResult = tokenResult;
	}	
}
