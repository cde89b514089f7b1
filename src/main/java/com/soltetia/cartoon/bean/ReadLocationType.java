package com.soltetia.cartoon.bean;

/**
 * Enum serialization stores the constant name, so renaming a constant breaks saved values.
 * Reordering the constants changes ordinal().
 */
public enum ReadLocationType {
    /**
     * 普通型
     */
    NORMAL,
    /**
     * 左侧
     */
    LEFT,
    /**
     * 右侧
     */
    RIGHT,
    /**
     * 顶部
     */
    TOP
}
