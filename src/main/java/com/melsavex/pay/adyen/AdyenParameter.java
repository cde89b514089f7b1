/*
 * Holds the mutable state of one Adyen card payment as it passes between callers and
 * AdyenCardForm. The caller supplies amount, subject and v1; the form fills in the card details,
 * the string returned by h(v1) as cardEncryptedJson, and the loadingPay flag. Being Serializable
 * through YQPayParameter, it can travel as an Intent extra, so every field must stay serializable.
 */
package com.melsavex.pay.adyen;

import com.melsavex.pay.YQPayParameter;

public class AdyenParameter extends YQPayParameter {
    /**
     * 支付金额
     */
    private String amount;
    /**
     * 商品名称
     */
    private String subject;

    /**
     * 信用卡号
     */
    private String cardNumber;
    /**
     * 信用卡有效期：月
     */
    private String expireMonth;
    /**
     * 信用卡有效期：年
     */
    private String expireYear;
    /**
     * Cvc
     */
    private String cvc;

    /**
     * 持卡人姓名
     */
    private String cardHolderName;

    /**
     * 信封
     */
    private String cardEncryptedJson;
    /**
     * 是否正在支付
     */
    private boolean loadingPay = false;
    /**
     * 加密所用的密钥
     */
    private String v1;
    private String v2;
    private String tradeCode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCardEncryptedJson() {
        return cardEncryptedJson;
    }

    public void setCardEncryptedJson(String cardEncryptedJson) {
        this.cardEncryptedJson = cardEncryptedJson;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    /**
     * Holds the text as typed, including the grouping spaces the card form inserts, e.g. 1234
     * 5678.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCvc() {
        return cvc;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    /**
     * Zero-padded two digits, 01 to 12, as taken from the month picker's text.
     */
    public String getExpireMonth() {
        return expireMonth;
    }

    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    /**
     * Full four-digit year from the year picker's tag, e.g. 2031, not the two-digit label.
     */
    public String getExpireYear() {
        return expireYear;
    }

    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    /**
     * While true, AdyenCardForm.submitPayment refuses new attempts; the form sets it after handing
     * the parameter off and clears it when h throws.
     */
    public boolean isLoadingPay() {
        return loadingPay;
    }

    public void setLoadingPay(boolean loadingPay) {
        this.loadingPay = loadingPay;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getV1() {
        return v1;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    public String getV2() {
        return v2;
    }

    public void setV2(String v2) {
        this.v2 = v2;
    }
}
