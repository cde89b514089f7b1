/*
 * A mutable holder of getter and setter pairs with no checks. Every field starts null or false,
 * and each setter stores the reference it is given, so the list stays shared with the caller.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.GetDetailEntity;
import com.soltetia.cartoon.entity.MangaRecommendEntity;
import java.util.ArrayList;

/**
 * Data of the comic detail intro tab (DIntroView): the detail, the recommended comics, the listener told when the list is scrolled back to its top, the scroll listener of its horizontal lists and whether an ad may be shown.
 */
public class IntroDescriptor implements ViewDescriptor {

    private GetDetailEntity mangaDetail;
    private ArrayList<MangaRecommendEntity> recommendList;
    /**
     * Its type comes from MyListView, unlike MangaDetailIntroDescriptor, which uses
     * MDIntroScrollView's OnTopListener.
     */
    private MyListView.OnTopListener onTopListener;
    /**
     * Same type that HorizontalListView.setIOnTouchListener accepts, so it can be passed straight
     * there.
     */
    private HorizontalListView.OnScrollStateListener onTouchListener;
    /**
     * False unless setShowAd(true) is called.
     */
    private boolean showAd;

    public GetDetailEntity getMangaDetail() {
        return mangaDetail;
    }

    public void setMangaDetail(GetDetailEntity mangaDetail) {
        this.mangaDetail = mangaDetail;
    }

    public ArrayList<MangaRecommendEntity> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(ArrayList<MangaRecommendEntity> recommendList) {
        this.recommendList = recommendList;
    }

    public MyListView.OnTopListener getOnTopListener() {
        return onTopListener;
    }

    public void setOnTopListener(MyListView.OnTopListener onTopListener) {
        this.onTopListener = onTopListener;
    }

    public HorizontalListView.OnScrollStateListener getOnTouchListener() {
        return onTouchListener;
    }

    public void setOnTouchListener(HorizontalListView.OnScrollStateListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }
}
