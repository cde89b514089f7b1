package com.soltetia.cartoon.core.thirdparty;

/**
 * 第三方账号授权成功后回传账号信息（绑定或登录）。
 */
public interface ThirdAccountCallback {
    void thirdAcount(boolean isBind, int bindType, String bindId, String bindName, String bindHeadimageUrl);
}
