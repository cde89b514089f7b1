/*
 * Wraps the list of detail ads for the slot above a chapter section. The list is kept by reference
 * and is null until it is set.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiDetailAds implements Serializable {
    private ArrayList<MultiDetailAdBean> adAboveChapterSection;

    public ArrayList<MultiDetailAdBean> getAdAboveChapterSection() {
        return adAboveChapterSection;
    }

    public void setAdAboveChapterSection(ArrayList<MultiDetailAdBean> adAboveChapterSection) {
        this.adAboveChapterSection = adAboveChapterSection;
    }
}
