/*
 * Holds a single gift tool entry as a name and a quantity, both kept as text.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

public class GamePacketToolsEntity implements Serializable {
    private static final long serialVersionUID = -166265892910508947L;
    private String toolName; // 礼包道具名称
    /**
     * Stored as a String, so any numeric use of the quantity needs parsing by the caller.
     */
    private String toolNumber; // 礼包道具数量

    public String getToolName() {
        return toolName;
    }

    public String getToolNumber() {
        return toolNumber;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public void setToolNumber(String toolNumber) {
        this.toolNumber = toolNumber;
    }
}
