/*
 * Describes one recommended game entry with an icon, id, name, popularity count, tag list, int
 * type and URL, all stored and returned unchanged by plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GameRecommendAdBean implements Serializable {

    private String icon;
    private String id;
    private String name;
    private int popularity;
    /**
     * Named tags here but tag in GameCommonItemBean and GameHomeBean, so mapping between these
     * beans cannot rely on matching names.
     */
    private List<String> tags;
    /**
     * type and url are independent fields; the class requires a URL for no type value, and type
     * defaults to 0.
     */
    private int type;
    private String url;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
