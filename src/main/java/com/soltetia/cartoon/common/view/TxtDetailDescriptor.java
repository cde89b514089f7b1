/*
 * Holds the data shared by the novel intro and comment tabs as plain fields with one accessor pair
 * each. Unlike the chapter list descriptor, the book id has its own field here, and showAd starts
 * false. A screen therefore has to turn ads on explicitly.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.TxtRecommendBean;
import com.soltetia.cartoon.entity.GetTxtDetailEntity;
import java.util.ArrayList;

/**
 * Data of the novel detail intro and comment tabs (TxtDIntroView, TxtDetailCommentView): the book, its recommended books, the list listeners, whether an ad may show, and the related circle (type 1 when the book has one, clubId its id).
 */
public class TxtDetailDescriptor implements ViewDescriptor {

    private GetTxtDetailEntity bookDetail;
    /**
     * A field of its own, not tied to any value inside bookDetail; callers set both.
     */
    private int bookId;
    private ArrayList<TxtRecommendBean> recommendList;
    private MyListView.OnTopListener onTopListener;
    /**
     * Typed as a scroll state listener of HorizontalListView although the accessors call it the
     * touch listener.
     */
    private HorizontalListView.OnScrollStateListener onTouchListener;
    /**
     * Starts false, so no ad shows until a caller enables it.
     */
    private boolean showAd;
    /**
     * Stays 0 until set; only 1 marks a book that has a circle.
     */
    private int type;
    /**
     * Null until set; read together with type.
     */
    private String clubId;

    public GetTxtDetailEntity getBookDetail() {
        return bookDetail;
    }

    public void setBookDetail(GetTxtDetailEntity bookDetail) {
        this.bookDetail = bookDetail;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public ArrayList<TxtRecommendBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(ArrayList<TxtRecommendBean> recommendList) {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }
}
