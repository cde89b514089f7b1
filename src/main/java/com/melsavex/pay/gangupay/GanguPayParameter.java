/*
 * Carries the settings for one payment through the PaymentManager SDK, on top of the fields
 * inherited from YQPayParameter. GanguPayer reads the merchant ID, key and bSet to build the SDK,
 * writes the current date into strDate, and uses iPayType and paymentType to decide whether to ask
 * the SDK for usable payment methods. Each field is a plain getter/setter pair with no checks.
 */
package com.melsavex.pay.gangupay;

import com.melsavex.pay.YQPayParameter;

public class GanguPayParameter extends YQPayParameter {
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 商户编号
	 */
	private String merID;
	/**
	 * 商户密钥
	 */
	private String merKey;
	/**
	 * 交易码
	 */
	private String tradeCode;
	/**
	 * 交易日期
	 */
	private String strDate;
	/**
	 * 付款金额
	 */
	private float amount;
	/**
	 * 付款幣別
	 */
	private int unit;
	/**
	 * 付款主旨
	 */
	private String subject;
	/**
	 * 付款描述
	 */
	private String remark;
	/**
	 * 支付后通知服务器地址
	 */
	private String notifyUri;

	/**
	 * 支付方式
	 */
	private int paymentType;
	/**
	 * Pay type code; when it equals 3, GanguPayer.startPay skips the usable-payment query.
	 * Defaults to 0.
	 */
	private int iPayType;
	/**
	 * Passed as the fourth PaymentManager constructor argument in GanguPayer.startPay; stays false
	 * unless setbSet is called.
	 */
	private boolean bSet = false;
	/**
	 * 超商繳費说明
	 */
	private String introduction = "1. 請在下單後記下頁面顯示的超商代碼。\n" + "2. 前往所選之超商繳費: 全家FamiPort點選\"繳費\"->\"代碼繳費\"\n"
			+ "->\"輸入系統產生之代碼\"OK-go點選\"繳費\"->\"代碼繳費\"\n" + "->\"輸入系統產生之代碼\"萊爾富Life-ET點選\"代收繳款\"\n" + "->\"網路交易\"->\"萬付通\"->\"輸入系統產生之代碼\"\n"
			+ "3. 繳費完這筆交易就完成，系統會在付款後的幾分鐘內儲值點卷\n" + "至您的帳戶。\n" + "4. 繳交費用時，我們不會收取任何的手續費。";

	public float getAmount() {
		return amount;
	}

	/**
	 * Returns the built-in newline-separated convenience-store steps unless setIntroduction
	 * replaced them.
	 */
	public String getIntroduction() {
		return introduction;
	}

	public String getMerID() {
		return merID;
	}

	public String getMerKey() {
		return merKey;
	}

	public String getNotifyUri() {
		return notifyUri;
	}

	/**
	 * A value above 0 counts as an already chosen method, so GanguPayer does not call
	 * canUsePayment; 0 (the default) or a negative value lets it query.
	 */
	public int getPaymentType() {
		return paymentType;
	}

	public String getRemark() {
		return remark;
	}

	public String getStrDate() {
		return strDate;
	}

	public String getSubject() {
		return subject;
	}

	public String getTitle() {
		return title;
	}

	public String getTradeCode() {
		return tradeCode;
	}

	public int getUnit() {
		return unit;
	}

	public int getiPayType() {
		return iPayType;
	}

	public boolean isbSet() {
		return bSet;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setMerID(String merID) {
		this.merID = merID;
	}

	public void setMerKey(String merKey) {
		this.merKey = merKey;
	}

	public void setNotifyUri(String notifyUri) {
		this.notifyUri = notifyUri;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * GanguPayer.startPay overwrites this with DateUtil.getCurrentDate() before building the SDK,
	 * so a value set earlier does not survive a payment start.
	 */
	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public void setbSet(boolean bSet) {
		this.bSet = bSet;
	}

	public void setiPayType(int iPayType) {
		this.iPayType = iPayType;
	}

}
