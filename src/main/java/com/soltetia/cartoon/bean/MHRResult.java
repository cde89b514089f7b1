/*
 * Carries a response string and an MHRErrorResponse side by side; nothing here makes them
 * exclusive, so a reader may find both set, both null, or one of each.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MHRResult implements Serializable {
    private static final long serialVersionUID = 1986656434097825313L;
    private String response;
    private MHRErrorResponse errorResponse;


    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public MHRErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(MHRErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }


    @Override
    public String toString() {
        // Quotes response in single quotes and prints errorResponse through its own toString.
        return "MHRResult{" +
                "response='" + response + '\'' +
                ", errorResponse=" + errorResponse +
                '}';
    }
}
