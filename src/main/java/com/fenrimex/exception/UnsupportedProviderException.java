package com.fenrimex.exception;

/**
 * API does not support the provider
 */
public final class UnsupportedProviderException extends SdkException {
    /**
     * HttpFetcher builds this with code 1005 when the server answers 404.
     */
    public UnsupportedProviderException(int code, String message) {
        super(code, message);
    }
}
