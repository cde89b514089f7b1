/*
 * Log record for an ad error that adds a code, a description, parameters and a URL to what
 * LogRecord holds.
 */
package com.soltetia.cartoon.bean;


public class AdsError extends LogRecord {

    /**
     * The snake-case field names carry through to the accessor names, such as getError_code.
     */
    private String error_code;
    private String error_desc;
    private String error_param;
    private String url;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public String getError_param() {
        return error_param;
    }

    public void setError_param(String error_param) {
        this.error_param = error_param;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
