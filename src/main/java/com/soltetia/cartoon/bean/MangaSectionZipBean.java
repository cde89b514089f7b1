/*
 * Pairs a chapter-status result with a cost result for more chapters, so both can travel as one
 * object. The constructor takes both, and each can be replaced later through its setter.
 */
package com.soltetia.cartoon.bean;

public class MangaSectionZipBean {

    public GetChapterStatusBean getGetChapterStatusBean() {
        return getChapterStatusBean;
    }

    public void setGetChapterStatusBean(GetChapterStatusBean getChapterStatusBean) {
        this.getChapterStatusBean = getChapterStatusBean;
    }

    private GetChapterStatusBean getChapterStatusBean;
    private GetMoreChapterNeedCostBean getMoreChapterNeedCostBean;

    /**
     * Stores both references as given with no null check, so either getter can return null. Unlike
     * the other beans here, this class does not implement Serializable.
     */
    public MangaSectionZipBean(GetChapterStatusBean getChapterStatusBean, GetMoreChapterNeedCostBean getMoreChapterNeedCostBean) {
        this.getChapterStatusBean = getChapterStatusBean;
        this.getMoreChapterNeedCostBean = getMoreChapterNeedCostBean;
    }

    public GetMoreChapterNeedCostBean getGetMoreChapterNeedCostBean() {
        return getMoreChapterNeedCostBean;
    }

    public void setGetMoreChapterNeedCostBean(GetMoreChapterNeedCostBean getMoreChapterNeedCostBean) {
        this.getMoreChapterNeedCostBean = getMoreChapterNeedCostBean;
    }


}
