/*
 * Holds a category type code together with a list of subcategory ids; the list starts null, and
 * the setter and getter store and return the same list reference.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryEntity implements Serializable {

	private static final long serialVersionUID = -7702459260991816681L;
	private int type;
    private ArrayList<Integer> subcategory;

    public ArrayList<Integer> getSubcategory() {
        return subcategory;
    }

    public int getType() {
        return type;
    }

    public void setSubcategory(ArrayList<Integer> subcategory) {
        this.subcategory = subcategory;
    }

    public void setType(int type) {
        this.type = type;
    }

}
