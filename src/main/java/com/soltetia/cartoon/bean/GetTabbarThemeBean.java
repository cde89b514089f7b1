/*
 * Stores five strings: begin and end bounds, a version, and two resource strings. None is parsed,
 * so no code here compares begin with end.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetTabbarThemeBean implements Serializable {

    private String begin;
    private String end;
    private String resource;
    /**
     * JavaBeans introspection names this property resource_bg, underscore included, from
     * getResource_bg and setResource_bg.
     */
    private String resource_bg;
    private String version;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getResource_bg() {
        return resource_bg;
    }

    public void setResource_bg(String resource_bg) {
        this.resource_bg = resource_bg;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
