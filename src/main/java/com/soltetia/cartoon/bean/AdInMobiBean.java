/*
 * Serializable holder for the text and media of one native ad: call-to-action label, title,
 * description and landing URL, with icon and screenshot data kept as untyped maps. toString lists
 * every field for logging.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and any field
 * change stops earlier serialized copies from being read.
 */
public class AdInMobiBean implements Serializable {
    private String cta;// 按钮文字
    private String title;// 广告标题
    private String description;// 广告描述
    private String landingURL;// 广告点击地址
    /**
     * Untyped map, so callers must know the keys and cast the Object values themselves; null until
     * set.
     */
    private HashMap<String, Object> icon;
    private HashMap<String, Object> screenshots;

    public String getCta() {
        return cta;
    }

    public String getDescription() {
        return description;
    }

    public HashMap<String, Object> getIcon() {
        return icon;
    }

    public String getLandingURL() {
        return landingURL;
    }

    public HashMap<String, Object> getScreenshots() {
        return screenshots;
    }

    public String getTitle() {
        return title;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(HashMap<String, Object> icon) {
        this.icon = icon;
    }

    public void setLandingURL(String landingURL) {
        this.landingURL = landingURL;
    }

    public void setScreenshots(HashMap<String, Object> screenshots) {
        this.screenshots = screenshots;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Null fields print as null; the maps print through their own toString.
        return "AdInMobiBean{" +
                "cta='" + cta + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", landingURL='" + landingURL + '\'' +
                ", icon=" + icon +
                ", screenshots=" + screenshots +
                '}';
    }
}
