/*
 * Describes one piece of parsed content: display and content type strings, a route URL with its
 * parameter string, a URI, text, and a user's id and name. Each accessor reads or writes a single
 * field and does no parsing of its own, so this class never splits or interprets moduleRouteParams
 * or uri.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ContentParserBean implements Serializable {

    private String displayType;
    private String moduleRouteParams;
    private String moduleRouteURL;
    private String type;
    private String uri;
    /**
     * userId is an int while the other identifying values here are strings; it defaults to 0 when
     * unset.
     */
    private int userId;
    /**
     * An int, not a boolean, and 0 by default; nothing here restricts it to particular values.
     */
    private int ignoreAtSymbol;
    private String text;
    private String userName;

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getModuleRouteParams() {
        return moduleRouteParams;
    }

    public void setModuleRouteParams(String moduleRouteParams) {
        this.moduleRouteParams = moduleRouteParams;
    }

    public String getModuleRouteURL() {
        return moduleRouteURL;
    }

    public void setModuleRouteURL(String moduleRouteURL) {
        this.moduleRouteURL = moduleRouteURL;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIgnoreAtSymbol() {
        return ignoreAtSymbol;
    }

    public void setIgnoreAtSymbol(int ignoreAtSymbol) {
        this.ignoreAtSymbol = ignoreAtSymbol;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
