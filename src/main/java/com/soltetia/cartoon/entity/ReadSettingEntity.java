/*
 * Holds one reader setting as plain values: an int content, a switch flag and two int attributes,
 * serialized as they are.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

public class ReadSettingEntity implements Serializable {
    private static final long serialVersionUID = 100892364920973803L;
    private int content;
    /**
     * A new instance starts with isSwitch true, label -1, moreType 1 and content 0 until a setter
     * changes them.
     */
    private boolean isSwitch = true;
    private int label = -1;
    private int moreType = 1;

    public int getContent() {
        return content;
    }

    public int getLabel() {
        return label;
    }

    public int getMoreType() {
        return moreType;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public void setIsSwitch(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setMoreType(int moreType) {
        this.moreType = moreType;
    }
}
