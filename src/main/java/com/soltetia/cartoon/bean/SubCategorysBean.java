/*
 * Describes one subcategory by an int id, a name string and an int type, through plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SubCategorysBean implements Serializable {

    private int subCategoryId;
    private String subCategoryName;
    /**
     * subCategoryType is a raw int with no constants defined here; both ints read 0 when unset, so
     * an unset id cannot be told apart from an id of 0.
     */
    private int subCategoryType;

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public int getSubCategoryType() {
        return subCategoryType;
    }

    public void setSubCategoryType(int subCategoryType) {
        this.subCategoryType = subCategoryType;
    }
}
