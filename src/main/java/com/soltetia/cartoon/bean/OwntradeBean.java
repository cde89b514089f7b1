/*
 * Holds one order as a flat Serializable record with many optional fields: amounts, ids, merchant
 * details, signature data, notify and status urls, html and url strings, a browser list, int type
 * codes and two boolean switches. Every accessor only reads or writes its field, so no value is
 * validated, converted or derived from another. Most values are Strings, including amount and
 * total_fee, and stay exactly as set. Nothing here enforces which fields are filled together.
 */
package com.soltetia.cartoon.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.melsavex.pay.webpay.Browser;

import java.io.Serializable;
import java.util.List;

public class OwntradeBean implements Serializable {

    /**
     * amount is a String and amountBean a separate object; setting one never updates the other.
     */
    private String amount;
    private AmountBean amountBean;
    /**
     * appid and clientId are independent strings, and appid keeps its lower-case i in both getter
     * and setter.
     */
    private String appid;
    private String body;
    /**
     * Stored and returned by reference, so changes made through the list show in the bean; null
     * until set.
     */
    private List<Browser> browsers;
    /**
     * checkPayStatusUrl, payUrl and payHtml are held as text only; this class makes no request and
     * renders nothing.
     */
    private String checkPayStatusUrl;
    private String clientId;
    private String developerPayload;
    private String displayName;
    /**
     * environment is an int and environmentTxt a String, set independently; the int reads 0 when
     * unset.
     */
    private int environment;
    private String environmentTxt;
    /**
     * extra and remark are free text held unchanged.
     */
    private String extra;
    /**
     * hashKey, noncestr and developerPayload are opaque strings to this class; it neither
     * generates nor checks them.
     */
    private String hashKey;
    /**
     * Underscore names such as input_charset, notify_url and out_trade_no carry through to the
     * getters, so bean-based JSON mapping keeps the underscore in the property name; renaming a
     * field or getter changes its key.
     */
    private String input_charset;
    private String introduction;
    private String merId;
    private String merchantName;
    private String merchantPrivacyPolicyUri;
    private String merchantUserAgreementUri;
    private String noncestr;
    /**
     * notifyUri and notify_url are two distinct fields with their own accessors; a value set in
     * one is not seen in the other.
     */
    private String notifyUri;
    private String notify_url;
    private String orderInfo;
    /**
     * out_trade_no and tradeCode are separate strings; setting one does not fill the other.
     */
    private String out_trade_no;
    /**
     * The annotation maps the JSON key package to this field, since package is a reserved word in
     * Java and cannot be a field name.
     */
    @JSONField(name = "package")
    private String packageStr;// 微信支付的 package 字段
    private String partner;
    /**
     * partner and partnerid are separate strings; neither is derived from the other.
     */
    private String partnerid;
    private String payHtml;
    /**
     * payType, paymentType and paywayType are three independent ints, each 0 until set, with no
     * meaning fixed in this class.
     */
    private int payType;
    private String payUrl;
    private int paymentType;
    /**
     * payment_type is a String kept apart from the int paymentType; the different getter names
     * give them separate property names.
     */
    private String payment_type;
    private int paywayType;
    private String prepayid;
    /**
     * referer keeps this spelling, which is also the property name its getter exposes.
     */
    private String referer;
    private String remark;
    private String seller_id;
    private String service;
    /**
     * sign and sign_type are stored as given; nothing here computes or checks the signature.
     */
    private String sign;
    private String sign_type;
    private String subject;
    /**
     * timestamp is a String, so no conversion or range check happens on set or get.
     */
    private String timestamp;
    /**
     * total_fee is text like amount; any arithmetic needs it parsed first, which this class never
     * does.
     */
    private String total_fee;
    private String tradeCode;
    private String v1;
    private String v2;
    /**
     * Both switches default to false; their is-prefixed getters give the property names
     * hideBrowser and useEb.
     */
    private boolean hideBrowser;
    private boolean useEb;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public AmountBean getAmountBean() {
        return amountBean;
    }

    public void setAmountBean(AmountBean amountBean) {
        this.amountBean = amountBean;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<Browser> getBrowsers() {
        return browsers;
    }

    public void setBrowsers(List<Browser> browsers) {
        this.browsers = browsers;
    }

    public String getCheckPayStatusUrl() {
        return checkPayStatusUrl;
    }

    public void setCheckPayStatusUrl(String checkPayStatusUrl) {
        this.checkPayStatusUrl = checkPayStatusUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public String getEnvironmentTxt() {
        return environmentTxt;
    }

    public void setEnvironmentTxt(String environmentTxt) {
        this.environmentTxt = environmentTxt;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public String getInput_charset() {
        return input_charset;
    }

    public void setInput_charset(String input_charset) {
        this.input_charset = input_charset;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantPrivacyPolicyUri() {
        return merchantPrivacyPolicyUri;
    }

    public void setMerchantPrivacyPolicyUri(String merchantPrivacyPolicyUri) {
        this.merchantPrivacyPolicyUri = merchantPrivacyPolicyUri;
    }

    public String getMerchantUserAgreementUri() {
        return merchantUserAgreementUri;
    }

    public void setMerchantUserAgreementUri(String merchantUserAgreementUri) {
        this.merchantUserAgreementUri = merchantUserAgreementUri;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getNotifyUri() {
        return notifyUri;
    }

    public void setNotifyUri(String notifyUri) {
        this.notifyUri = notifyUri;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    /**
     * Accessed as packageStr in Java; only the annotation on the field ties it to the package key.
     */
    public String getPackageStr() {
        return packageStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPayHtml() {
        return payHtml;
    }

    public void setPayHtml(String payHtml) {
        this.payHtml = payHtml;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public int getPaywayType() {
        return paywayType;
    }

    public void setPaywayType(int paywayType) {
        this.paywayType = paywayType;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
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

    public boolean isHideBrowser() {
        return hideBrowser;
    }

    public void setHideBrowser(boolean hideBrowser) {
        this.hideBrowser = hideBrowser;
    }

    public boolean isUseEb() {
        return useEb;
    }

    public void setUseEb(boolean useEb) {
        this.useEb = useEb;
    }
}
