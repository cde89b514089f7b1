/*
 * Builds an UnsupportedProviderException that carries the caller's error code and the fixed
 * message "server error", whatever the code is.
 */
package com.fenrimex.utils;

import com.fenrimex.exception.UnsupportedProviderException;

public class ErrorResponseFactory {
    /**
     * 创建错误异常类
     *
     * @param code 错误码
     * @return 错误
     */
    public static UnsupportedProviderException create(int code) {
        String msg = "server error";
        return new UnsupportedProviderException(code, msg);
    }
}
