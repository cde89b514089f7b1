/*
 * Holds the fields of a signed request and derives signatures from them. Callers fill the fields
 * through setters, then compute a signature with computeSign or signWithRsa. Both return the
 * signature without storing it, so setSign must be called before toJsonObject if the output should
 * carry it.
 */
package com.soltetia.cartoon.signing;

import org.json.JSONException;
import org.json.JSONObject;

import com.soltetia.cartoon.lib.auth.util.DigestUtil;
import com.soltetia.cartoon.lib.auth.util.RsaUtil;

public class SignRequest {
	/**
	 * 请求版本
	 */
	private String version;

	/**
	 * 系统时间
	 */
	private String systemtime;
	/**
	 * 消息id
	 */
	private String msgid;
	/**
	 * 应用标识
	 */
	private String appid;
	/**
	 * 令牌
	 */
	private String token;
	/**
	 * 严格校验标志
	 */
	private String strictcheck;

	/**
	 * 签名值
	 */
	private String sign;

	/**
	 * 扩展参数
	 */
	private String expandparams;

	/**
	 * 加密算法
	 */
	private String encryptionalgorithm;

	/**
	 * 拼接各字段与appkey后计算摘要
	 */
	public String computeSign(String appkey) {
		// Joins appid, version, msgid, systemtime, strictcheck, token and appkey in this fixed
		// order with no separators, so reordering them changes the digest; a null field is
		// appended as the text null.
		return DigestUtil.digest(new StringBuilder().append(appid)
				.append(version).append(msgid).append(systemtime)
				.append(strictcheck).append(token)
				.append(appkey).toString());
	}

	/**
	 * 使用RSA私钥对appid与token签名
	 */
	public String signWithRsa() {
		// Side effect: marks the algorithm as RSA, which toJsonObject then reports even if the
		// returned signature is never stored.
		encryptionalgorithm = "RSA";
		return RsaUtil.sign(new StringBuilder().append(appid)
				.append(token)
				.toString(), "YOUR_RSA_PRIVATE_KEY");
	}

	public String getAppid() {
		return appid;
	}

	public String getEncryptionalgorithm() {
		return encryptionalgorithm;
	}

	public String getExpandparams() {
		return expandparams;
	}

	public String getMsgid() {
		return msgid;
	}

	public String getSign() {
		return sign;
	}

	public String getStrictcheck() {
		return strictcheck;
	}

	public String getSystemtime() {
		return systemtime;
	}

	public String getToken() {
		return token;
	}

	public String getVersion() {
		return version;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setEncryptionalgorithm(String encryptionalgorithm) {
		this.encryptionalgorithm = encryptionalgorithm;
	}

	public void setExpandparams(String expandparams) {
		this.expandparams = expandparams;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setStrictcheck(String strictcheck) {
		this.strictcheck = strictcheck;
	}

	public void setSystemtime(String systemtime) {
		this.systemtime = systemtime;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public JSONObject toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			// A null value removes the key in org.json, so unset fields are absent from the output
			// rather than null.
			jsonObject.put("strictcheck", strictcheck);
			jsonObject.put("version", version);
			jsonObject.put("msgid", msgid);
			jsonObject.put("systemtime", systemtime);
			jsonObject.put("appid", appid);
			jsonObject.put("token", token);
			jsonObject.put("sign", sign);
			jsonObject.put("encryptionalgorithm", encryptionalgorithm);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On a JSONException the object is returned holding only the keys put before the failure.
		return jsonObject;
	}

}
