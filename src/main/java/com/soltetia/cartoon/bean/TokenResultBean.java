/*
 * Pairs a scheme string with a parameter string; neither is parsed or combined here, and both stay
 * null until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class TokenResultBean implements Serializable {

    private String parameter;
    private String scheme;

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
