/*
 * Pairs a list of strings named hotKeys with a version string; the getter returns the stored list
 * itself, so changes made through it show in the bean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class HotKeyBean implements Serializable {

    private List<String> hotKeys;
    private String version;

    public List<String> getHotKeys() {
        return hotKeys;
    }

    public void setHotKeys(List<String> hotKeys) {
        this.hotKeys = hotKeys;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
