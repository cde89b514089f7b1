/*
 * Pairs a category name with its list of SubCategorysBean entries in a plain Serializable holder;
 * the setter stores the given list itself rather than a copy.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CategorysBean implements Serializable{

    private String categoryName;
    private ArrayList<SubCategorysBean> subCategorys;

    public String getCategoryName() {
        return this.categoryName;
    }

    public ArrayList<SubCategorysBean> getSubCategorys() {
        return this.subCategorys;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSubCategorys(ArrayList<SubCategorysBean> subCategorys) {
        this.subCategorys = subCategorys;
    }
}
