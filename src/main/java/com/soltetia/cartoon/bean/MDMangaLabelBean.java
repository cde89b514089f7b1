/*
 * Holds one string, baseIconUrl, returned exactly as set and null until then.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MDMangaLabelBean implements Serializable {

    private String baseIconUrl;

    public String getBaseIconUrl() {
        return baseIconUrl;
    }

    public void setBaseIconUrl(String baseIconUrl) {
        this.baseIconUrl = baseIconUrl;
    }
}
