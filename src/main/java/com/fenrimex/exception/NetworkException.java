/*
 * HttpFetcher.fetch throws it with 3001 on I/O errors, 3999 otherwise.
 */
package com.fenrimex.exception;

/**
 * Network connection exception
 */
public final class NetworkException extends SdkException {
    public NetworkException(int code, String message) {
        super(code, message);
    }
}
