/*
 * Holds one item of a classification editing list, pairing display text with a
 * ClassificationEditAdapter.ITEM_TYPE value. It is a plain holder with getters and setters and no
 * conversion from beans. id and type start at -1, the two flags start false, and the other
 * references start null.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.adapter.ClassificationEditAdapter;

import java.io.Serializable;

public class ClassificationEntity implements Serializable {
    /**
     * 标题
     */
    private String title;
    /**
     * 是否显示空白
     */
    private boolean space;
    /**
     * The default of -1 means an item never given an id reads as -1 rather than 0.
     */
    private int id = -1;
    /**
     * 内容
     */
    private String content;
    /**
     * 分类，默认-1
     */
    private int type = -1;
    /**
     * 是否已包含，默认false
     */
    private boolean contains;
    /**
     * 标题位置
     */
    private int position;
    /**
     * 标识item类型
     */
    private ClassificationEditAdapter.ITEM_TYPE itemType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSpace() {
        return space;
    }

    public void setSpace(boolean space) {
        this.space = space;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isContains() {
        return contains;
    }

    public void setContains(boolean contains) {
        this.contains = contains;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns null until setItemType is called, since no initializer assigns it.
     */
    public ClassificationEditAdapter.ITEM_TYPE getItemType() {
        return itemType;
    }

    public void setItemType(ClassificationEditAdapter.ITEM_TYPE itemType) {
        this.itemType = itemType;
    }
}
