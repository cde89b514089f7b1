/*
 * Holds only the category list, which is stored by reference exactly as the caller passes it and
 * stays null until setCategories runs.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.CategoryBean;
import java.util.ArrayList;

/**
 * The categories (each with its subcategories) that ScreenClassifyView lays out as filter rows.
 */
public class ClassifyDescriptor2 implements ViewDescriptor {

    private ArrayList<CategoryBean.Category> categories;

    public ArrayList<CategoryBean.Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<CategoryBean.Category> categories) {
        this.categories = categories;
    }
}
