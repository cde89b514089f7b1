/*
 * Holds the result of a request for a forgot-password verification code. It has an integer success
 * flag, a message and an area code, each read and written through plain accessors with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * <p>
 * 忘记密码--获取验证码 解析bean
 * 
 */
public class GetForgotPasswordBean implements Serializable {
	private static final long serialVersionUID = 1073134620348271377L;
	private int isSuccess;// 是否成功
	private String mes;
	private String areaCode;
	
	public String getAreaCode() {
		return areaCode;
	}
	public int getIsSuccess() {
		return isSuccess;
	}
	public String getMes() {
		return mes;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}
	public void setMes(String mes) {
		this.mes = mes;
	}
}
