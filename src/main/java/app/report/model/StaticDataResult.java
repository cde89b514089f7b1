/*
 * Result of a static data submit, adding the server's sign, session ID, status, version, business
 * code, detail, nonce and remark to BaseResult's success flag and message. getResultCode combines
 * success, sign and message into one of three int codes, and isEnabled and getVersion read status
 * and version with fixed defaults.
 */
package app.report.model;

import vendor.security.device.sdk.core.util.StringUtils;

public class StaticDataResult extends BaseResult {
    public static final int CODE_FAILED = 2;
    public static final int CODE_APPKEY_ERROR = 3;
    public static final int CODE_SUCCESS = 1;

    /**
     * Of these two strings, only ERROR_APPKEY is checked in this class, against message.
     */
    public static final String SUCCESS_CODE = "SUCCESS";
    public static final String ERROR_APPKEY = "APPKEY_ERROR";
    /**
     * 自定义标示
     */
    public String extra = "";

    /**
     * 响应结果签名
     */
    public String sign;

    /** 服务端返回的sessionId */
    public String sessionId;


    /** 状态 */
    public String status;

    /** 版本 */
    public String version;

    /** 业务标示 */
    public String bizCode;

    /** 详细 */
    public String detail;

    /** 请求唯一编号 */
    public String nonce;

    /** 附加信息 */
    public String remark;


    /**
     * 设置extra
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * @return the extra
     */
    public String getExtra() {
        return extra;
    }

    /** 设置签名 */
    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Success with a non-empty sign gives CODE_SUCCESS (1), and success without a sign gives
     * CODE_FAILED (2); failure whose message equals APPKEY_ERROR gives CODE_APPKEY_ERROR (3), and
     * any other failure gives CODE_FAILED.
     */
    public int getResultCode(){

        if(success){
            if(StringUtils.isEmpty(sign)){ // 签名为空，验签失败
                return CODE_FAILED;
            } else {
                return CODE_SUCCESS;
            }
        } else {
            if(ERROR_APPKEY.equals(this.message)){
                return CODE_APPKEY_ERROR;
            } else {
                return CODE_FAILED;
            }
        }
    }

    /** 设置sessionId */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** 设置状态 */
    public void setStatus(String status) {
        this.status = status;
    }

    /** 是否开启使用 */
    public boolean isEnabled(){
        // Only the exact string "1" counts as enabled; null or any other value gives false.
        return "1".equals(status);
    }

    /** 获取版本 */
    public String getVersion() {
        // A missing version reads as "0".
        if (version == null) {
            return "0";
        }
        return version;
    }

    /** 设置版本 */
    public void setVersion(String version) {
        this.version = version;
    }

    /** 获取签名 */
    public String getSign() {
        return sign;
    }

    /** 设置业务码 */
    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    /** 获取sessionId */
    public String getSessionId() {
        return sessionId;
    }

    /** 设置nonce */
    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    /** 获取状态 */
    public String getStatus() {
        return status;
    }

    /** 设置详细 */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /** 获取业务码 */
    public String getBizCode() {
        return bizCode;
    }

    /** 设置remark */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** 获取nonce */
    public String getNonce() {
        return nonce;
    }

    /** 获取详细 */
    public String getDetail() {
        return detail;
    }

    /** 获取remark */
    public String getRemark() {
        return remark;
    }
}
