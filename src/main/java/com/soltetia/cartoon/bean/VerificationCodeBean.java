/*
 * Bundles a string key with raw image bytes in one serializable object.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 验证码类
 */
public class VerificationCodeBean implements Serializable {
	private static final long serialVersionUID = -6041403130520502674L;
	private String key;
	/**
	 * 验证码图像
	 */
	private byte[] verificationCodeImage;

	public String getKey() {
		return key;
	}

	public byte[] getVerificationCodeImage() {
		return verificationCodeImage;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * The array is stored and returned by reference, so changing the caller's array after this
	 * call also changes what the getter yields.
	 */
	public void setVerificationCodeImage(byte[] verificationCodeImage) {
		this.verificationCodeImage = verificationCodeImage;
	}
}
