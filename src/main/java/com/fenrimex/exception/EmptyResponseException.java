/*
 * Signals an empty response body; HttpFetcher.fetch throws it with code 1001.
 */
package com.fenrimex.exception;

/**
 * Response body is empty
 */
public final class EmptyResponseException extends SdkException {
    public EmptyResponseException(int code, String message) {
        super(code, message);
    }
}
