/*
 * Holds two category lists plus a version string, with plain accessors. All categories are held as
 * CategorysBean and the user's own as SubCategorysBean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape and any
 * structural change alters it.
 */
public class GetCategoryBean implements Serializable{
    private ArrayList<CategorysBean> categorys;
    private ArrayList<SubCategorysBean> myCategorys;

    private String version;

    public ArrayList<CategorysBean> getCategorys() {
        return categorys;
    }

    public ArrayList<SubCategorysBean> getMyCategorys() {
        return myCategorys;
    }


    public String getVersion() {
        return version;
    }

    public void setCategorys(ArrayList<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    public void setMyCategorys(ArrayList<SubCategorysBean> myCategorys) {
        this.myCategorys = myCategorys;
    }


    public void setVersion(String version) {
        this.version = version;
    }

}
