/*
 * A mutable holder of getter and setter pairs with no checks. Each setter keeps the reference it
 * receives, so every field is null until it is set.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.MangaRecommendEntity;
import java.util.ArrayList;

/**
 * Data of MangaDetailIntroView: the intro text, the recommended comics, the listener told when the page is scrolled back to its top and the scroll listener of the recommendation row.
 */
public class MangaDetailIntroDescriptor implements ViewDescriptor {

    private String intro;
    private ArrayList<MangaRecommendEntity> recommendList;
    /**
     * Its type comes from MDIntroScrollView rather than MyListView, as used in IntroDescriptor, so
     * the two descriptors are not interchangeable.
     */
    private MDIntroScrollView.OnTopListener onTopListener;
    /**
     * Same type that HorizontalListView.setIOnTouchListener accepts; its getter is
     * getTouchListener, where IntroDescriptor has getOnTouchListener.
     */
    private HorizontalListView.OnScrollStateListener touchListener;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public ArrayList<MangaRecommendEntity> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(ArrayList<MangaRecommendEntity> recommendList) {
        this.recommendList = recommendList;
    }

    public MDIntroScrollView.OnTopListener getOnTopListener() {
        return onTopListener;
    }

    public void setOnTopListener(MDIntroScrollView.OnTopListener onTopListener) {
        this.onTopListener = onTopListener;
    }

    public HorizontalListView.OnScrollStateListener getTouchListener() {
        return touchListener;
    }

    public void setTouchListener(HorizontalListView.OnScrollStateListener touchListener) {
        this.touchListener = touchListener;
    }
}
