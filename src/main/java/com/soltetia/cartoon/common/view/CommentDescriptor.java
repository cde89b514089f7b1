/*
 * Plain holder for the comment tab. Two fields also have short read-only aliases with no matching
 * setters: getType for the circle flag and getClubId for the circle id.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;

/**
 * Data of the comic comment tab (MangaDetailCommentView): the comic, whether it has a related circle (type 1) and that circle's id, and the listener told when the list is back at its top.
 */
public class CommentDescriptor implements ViewDescriptor {

    /**
     * Defaults to 0 until setMangaId runs.
     */
    private int mangaId;
    private String mangaName;
    /**
     * An int flag that defaults to 0, so no related circle is shown unless a caller sets 1.
     */
    private int isShowRelateClub;
    /**
     * Null unless set; the flag and this id are set separately, and nothing here keeps them
     * consistent.
     */
    private String relateClubId;
    private MyListView.OnTopListener onTopListener;

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public String getMangaName() {
        return mangaName;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public int getIsShowRelateClub() {
        return isShowRelateClub;
    }

    public void setIsShowRelateClub(int isShowRelateClub) {
        this.isShowRelateClub = isShowRelateClub;
    }

    public int getType() {
        return isShowRelateClub;
    }

    public String getRelateClubId() {
        return relateClubId;
    }

    public void setRelateClubId(String relateClubId) {
        this.relateClubId = relateClubId;
    }

    public String getClubId() {
        return relateClubId;
    }

    public MyListView.OnTopListener getOnTopListener() {
        return onTopListener;
    }

    public void setOnTopListener(MyListView.OnTopListener onTopListener) {
        this.onTopListener = onTopListener;
    }
}
