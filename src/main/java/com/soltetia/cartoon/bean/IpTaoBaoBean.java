/*
 * Holds two strings, country and countryCode, set separately; nothing keeps them consistent, and
 * either reads null until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class IpTaoBaoBean implements Serializable {

    private String country;
    private String countryCode;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
