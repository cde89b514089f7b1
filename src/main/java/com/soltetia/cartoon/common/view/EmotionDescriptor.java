/*
 * Holds the group list and one click listener. setFacialClickListener, setClickListener and
 * setOnFacialClickListener all write the same field, so whichever runs last wins.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.FacialBean;

import java.util.ArrayList;

/**
 * The emotion groups FacialView shows (one tab each, its faces paged twelve at a time) and the
 * listener told which face was picked. The groups stay null until FacialDataHelper loads them.
 */
public class EmotionDescriptor implements ViewDescriptor {

    /**
     * Stored by reference, not copied; null until set.
     */
    private ArrayList<EmotionItem> emotionItems;
    private FacialView.FacialClickListener facialClickListener;

    public ArrayList<EmotionItem> getEmotionItems() {
        return emotionItems;
    }

    public void setEmotionItems(ArrayList<EmotionItem> emotionItems) {
        this.emotionItems = emotionItems;
    }

    public FacialView.FacialClickListener getFacialClickListener() {
        return facialClickListener;
    }

    public void setFacialClickListener(FacialView.FacialClickListener facialClickListener) {
        this.facialClickListener = facialClickListener;
    }

    public void setClickListener(FacialView.FacialClickListener facialClickListener) {
        this.facialClickListener = facialClickListener;
    }

    public void setOnFacialClickListener(FacialView.FacialClickListener facialClickListener) {
        this.facialClickListener = facialClickListener;
    }

    /**
     * One group: its tab label, an optional tab icon (-1 for none) and its faces.
     */
    public class EmotionItem {
        /**
         * Null until setTitle runs, and getLabel returns it. EmotionItem is an inner, non-static
         * class, so each item is created through an EmotionDescriptor instance.
         */
        private String title;
        private int iconResId = -1;
        private ArrayList<FacialBean> facialList = new ArrayList<>();

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLabel() {
            return title;
        }

        public int getIconResId() {
            return iconResId;
        }

        public void setFacialList(ArrayList<FacialBean> facialList) {
            // A null list is replaced by an empty one, so getFacials never returns null; a
            // non-null list is kept by reference.
            this.facialList = facialList == null ? new ArrayList<FacialBean>() : facialList;
        }

        public ArrayList<FacialBean> getFacials() {
            return facialList;
        }
    }
}
