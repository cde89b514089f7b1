/*
 * Holds where and in what language the user first used the app: country code, system language, and
 * the located country, latitude and longitude. Three located fields start as empty strings and the
 * other two start as null, so readers get different empty values depending on the field.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * 获取用户登录的地址信息（countryCode国际码）
 */
public class GetUserLocation implements Serializable{

    private static final long serialVersionUID = -3847151914245032868L;
    //第一次安装app时覆盖写入的值
    public String getFirstCountryCode() {
        return firstCountryCode;
    }

    public String getFirstLanguage() {
        return firstLanguage;
    }

    public String getFirstLocationCountryCode() {
        return firstLocationCountryCode;
    }

    public String getFirstLocationLatitude() {
        return firstLocationLatitude;
    }

    public String getFirstLocationLongitude() {
        return firstLocationLongitude;
    }

    public void setFirstCountryCode(String firstCountryCode) {
        this.firstCountryCode = firstCountryCode;
    }

    public void setFirstLanguage(String firstLanguage) {
        this.firstLanguage = firstLanguage;
    }

    public void setFirstLocationCountryCode(String firstLocationCountryCode) {
        this.firstLocationCountryCode = firstLocationCountryCode;
    }

    public void setFirstLocationLatitude(String firstLocationLatitude) {
        this.firstLocationLatitude = firstLocationLatitude;
    }

    public void setFirstLocationLongitude(String firstLocationLongitude) {
        this.firstLocationLongitude = firstLocationLongitude;
    }

    /**
     * Starts as null, unlike the located fields below.
     */
    private String firstCountryCode;//地区码
    /**
     * Coordinates are strings; parsing the starting "" with Double.parseDouble throws
     * NumberFormatException, so check for empty text before converting.
     */
    private String firstLocationLongitude ="";//定位当前经度
    private String firstLocationLatitude ="";//定位当前纬度
    private String firstLocationCountryCode ="";//定位当前国家
    /**
     * Starts as null when never set.
     */
    private String firstLanguage;//系统语言
}
