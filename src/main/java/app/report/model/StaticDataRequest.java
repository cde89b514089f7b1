/*
 * Mutable request holder for a static data upload: app key, user and device fields, channel,
 * timestamp, nonce, signature and a string map of business parameters. Getters for user ID, device
 * ID, platform and OS version pass through StringUtils.nullToEmpty, while the other getters return
 * the stored value unchanged, so callers can get null from them.
 */
package app.report.model;

import java.util.HashMap;
import java.util.Map;

import vendor.security.device.sdk.core.util.StringUtils;

public class StaticDataRequest {

    /**
     * APP KEY
     */
    public String getAppKey(){
        return appKey;
    }

    public void setAppKey(String appKey){
        this.appKey = appKey;
    }

    public void setParams(Map<String, String> params){
        this.params = params;
    }

    /**
     * userId
     */
    public String getUserId(){
        return StringUtils.nullToEmpty(userId);
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public String getDeviceId(){
        return StringUtils.nullToEmpty(deviceId);
    }

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    /**
     * 平台
     */
    public String getPlatform(){
        return StringUtils.nullToEmpty(platform);
    }

    public void setPlatform(String platform){
        this.platform = platform;
    }

    /**
     * os version
     */
    public String getOsVersion(){
        return StringUtils.nullToEmpty(osVersion);
    }

    public void setOsVersion(String osVersion){
        this.osVersion = osVersion;
    }

    /**
     * 业务参数
     */
    public Map<String, String> getParams(){
        // When no map has been set, each call returns a new empty map that is not stored, so
        // entries put into it are lost; a map that was set is returned as the same object.
        return (null == params)? new HashMap<String, String>(): params;
    }

    /**
     * 渠道
     */
    public void setChannel(String channel){
        this.channel = channel;
    }

    public String getChannel(){
        return channel;
    }

    /**
     * 时间
     */
    public void setTimestamp(String timestamp){
        this.timestamp = timestamp;
    }

    public String getTimestamp(){
        return timestamp;
    }

    public void setSignature(String signature){
        this.signature = signature;
    }

    public String getSignature(){
        return signature;
    }

    public void setNonce(String nonce){
        this.nonce = nonce;
    }

    public String getNonce(){
        return nonce;
    }

    /**
     * Fields are declared after their accessors; none is initialized, so all start as null.
     */
    private String appKey;
    private String userId;
    private String deviceId;
    private String platform;
    private String osVersion;
    private String channel;
    private String signature;
    private String nonce;
    private String timestamp;
    private Map<String, String> params;
}
