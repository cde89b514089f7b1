/*
 * Extends LogRecord with an error_code string and a url string, adding them to whatever state that
 * superclass already holds.
 */
package com.soltetia.cartoon.bean;


public class ReadErrorLog extends LogRecord {

    private String error_code;
    private String url;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
