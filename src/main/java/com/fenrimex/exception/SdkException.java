/*
 * Base checked exception that carries a numeric code and the raw message, which callers read
 * through the getters.
 */
package com.fenrimex.exception;

public class SdkException extends Exception {
    private int errorCode;
    private String message;
    public SdkException(int code, String message) {
        // getMessage() returns this formatted text, while getErrorMessage() returns the raw
        // message.
        super(String.format("Error no: %d error message: %s", code, message));
        this.errorCode = code;
        this.message = message;
    }

    public String getErrorMessage() {
        return this.message;
    }

    public int getErrorCode() {
        return this.errorCode;
    }
}
