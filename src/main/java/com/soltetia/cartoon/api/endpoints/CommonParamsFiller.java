/*
 * Builds the shared query parameters for API requests and appends them to a RequestParams object.
 * Every parameter name comes from the constants in RequestSigner. Values are read fresh on each
 * call from UserSession, ServerTimeSync, the ManhuarenApplication singleton and CountryInfo, so
 * the result reflects the session, time and location at the moment of the call. It keeps no state;
 * its only effect is the parameters it adds to the object passed in.
 */
package com.soltetia.cartoon.api.endpoints;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.YqUserAgentBean;
import com.soltetia.cartoon.common.utils.CountryInfo;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.brinotor.http.core.RequestParams;

/**
 * 公共参数填充。
 */
public class CommonParamsFiller {

    /**
     * Adds parameters in a fixed sequence. params must be non-null, since the first statement
     * dereferences it. Whether a repeated name replaces or adds a value is left to RequestParams.
     */
    public static void addCommonParams(RequestParams params) {
        params.addParam(RequestSigner.PARAM_SIGN_METHOD, RequestSigner.SIGN_MD5);
        params.addParam(RequestSigner.PARAM_FORMAT, RequestSigner.FORMAT_JSON);
        params.addParam(RequestSigner.PARAM_APP_KEY, RequestSigner.APP_KEY_ANDROID);
        // The access token parameter is always sent as an empty string; the token itself travels
        // in the Authorization header built by RequestHeaders.
        params.addParam(RequestSigner.PARAM_ACCESS_TOKEN, "");
        params.addParam(RequestSigner.PARAM_USER_ID, "" + UserSession.getUserIdFromSession());
        // The timestamp is taken from ServerTimeSync as a formatted GMT string, read at the moment
        // of the call.
        params.addParam(RequestSigner.PARAM_TIMESTAMP, ServerTimeSync.getFormattedGmtNow());
        params.addParam(RequestSigner.PARAM_USER_TYPE, "" + UserSession.getUserType());
        params.addParam(RequestSigner.PARAM_ANON_UID, "" + UserSession.getAnonyUserId());

        // The twelve user-agent fields are added only when the application holds a bean. When it
        // is null they are omitted entirely rather than sent empty, while each field of a present
        // bean goes through StringUtils.toNonNullString.
        YqUserAgentBean yqUserAgentBean = ManhuarenApplication.getInstance().getYqUserAgent();
        if (yqUserAgentBean != null) {
            params.addParam(RequestSigner.PARAM_LN, StringUtils.toNonNullString(yqUserAgentBean.getLn()));
            params.addParam(RequestSigner.PARAM_CY, StringUtils.toNonNullString(yqUserAgentBean.getCy()));
            params.addParam(RequestSigner.PARAM_LE, StringUtils.toNonNullString(yqUserAgentBean.getLe()));
            params.addParam(RequestSigner.PARAM_CHANNEL, StringUtils.toNonNullString(yqUserAgentBean.getCl()));
            params.addParam(RequestSigner.PARAM_OS, StringUtils.toNonNullString(yqUserAgentBean.getOs()));
            params.addParam(RequestSigner.PARAM_OV, StringUtils.toNonNullString(yqUserAgentBean.getOv()));
            params.addParam(RequestSigner.PARAM_APP_VERSION, StringUtils.toNonNullString(yqUserAgentBean.getAv()));
            params.addParam(RequestSigner.PARAM_DEVICE_ID, StringUtils.toNonNullString(yqUserAgentBean.getDi()));
            params.addParam(RequestSigner.PARAM_FIRST_CHANNEL, StringUtils.toNonNullString(yqUserAgentBean.getFcl()));
            params.addParam(RequestSigner.PARAM_FIRST_UPDATE_TIME, StringUtils.toNonNullString(yqUserAgentBean.getFut()));
            params.addParam(RequestSigner.PARAM_LAST_UPDATE_TIME, StringUtils.toNonNullString(yqUserAgentBean.getLut()));
            params.addParam(RequestSigner.PARAM_PHONE_TYPE, StringUtils.toNonNullString(yqUserAgentBean.getPt()));
        }
        // The parameters from here on are added whether or not the user-agent bean exists.
        params.addParam(RequestSigner.PARAM_COUNTRY_ISO, CountryInfo.getSimCountryCode());

        params.addParam(RequestSigner.PARAM_LONGITUDE, ManhuarenApplication.getInstance().getLongitude());
        params.addParam(RequestSigner.PARAM_LATITUDE, ManhuarenApplication.getInstance().getLatitude());
        // 首次保存的经纬度
        params.addParam(RequestSigner.PARAM_FIRST_LONGITUDE, ManhuarenApplication.getInstance().getFirstLocationLongitude());
        params.addParam(RequestSigner.PARAM_FIRST_LATITUDE, ManhuarenApplication.getInstance().getFirstLocationLatitude());

        // The location permission flag is sent as the string form of getIsAllowLocation().
        params.addParam(RequestSigner.PARAM_LOCATION_AUTH, ManhuarenApplication.getInstance().getIsAllowLocation() + "");
        params.addParam(RequestSigner.PARAM_AREA_CODE, CountryInfo.getAreaCode());
        params.addParam(RequestSigner.PARAM_CITY_CODE, CountryInfo.getGmtOffsetString());//城市标识   8=》东八区
        params.addParam(RequestSigner.PARAM_FIRST_CITY_CODE, CountryInfo.getAppFirstCountryCode());
        params.addParam(RequestSigner.PARAM_FIRST_LANGUAGE, CountryInfo.getAppFirstLanguage());
        //glcn	当前所在国家
        //glcc	当前所在城市编号
        params.addParam(RequestSigner.PARAM_LOCATION_COUNTRY, CountryInfo.getAppCountryName());
        params.addParam(RequestSigner.PARAM_LOCATION_CITY_CODE, CountryInfo.getAppCountryCode());
        params.addParam(RequestSigner.PARAM_FIRST_LOCATION_CITY, CountryInfo.getAppFirstLocationCountryCode());

        // ip信息
        if (!StringUtils.isBlank(ManhuarenApplication.IP)) {
            // clientIp and fromType are added as a pair, and only when ManhuarenApplication.IP is
            // not blank; fromType is then always "1".
            params.addParam("clientIp", ManhuarenApplication.IP);
            params.addParam("fromType", "1");
        }
    }
}
