/*
 * Holds just an icon, id and name for one game as strings, with accessors that read and write the
 * fields directly and do no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GameInfosBean implements Serializable {

    private String icon;
    private String id;
    private String name;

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
}
