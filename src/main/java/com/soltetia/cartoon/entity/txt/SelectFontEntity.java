/*
 * Serializable record of one selectable font entry: an int id, a name, and a flag for showing a
 * bottom line, all set through setters.
 */
package com.soltetia.cartoon.entity.txt;

import java.io.Serializable;

public class SelectFontEntity implements Serializable{
    
    private static final long serialVersionUID = 2748263894946014725L;
    private int id;
    /**
     * Starts false until setShowBottomLine is called.
     */
    private boolean showBottomLine;
    private String name;
    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public boolean isShowBottomLine() {
        return showBottomLine;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }
    
    
}
