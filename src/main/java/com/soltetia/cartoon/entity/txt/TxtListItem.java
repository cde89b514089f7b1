/*
 * One row of a text-book list, tagged by view type; besides the type it may carry a book id, the
 * author's other books and a GetTxtDetailEntity detail, all optional.
 */
package com.soltetia.cartoon.entity.txt;

import com.soltetia.cartoon.bean.txt.TxtAuthorBooks;
import com.soltetia.cartoon.entity.GetTxtDetailEntity;

import java.util.ArrayList;

public class TxtListItem implements Comparable<TxtListItem>{
    private int viewType;
    
    //=======作者更多别的作品展示起
    private int bookId;
    private ArrayList<TxtAuthorBooks> authorBooks;
    private GetTxtDetailEntity detailEntity;
    
    /**
     * Only the view type is set; the other fields stay 0 or null until their setters run.
     */
    public TxtListItem(int type) {
        setViewType(type);
    }
    @Override
    public int compareTo(TxtListItem arg0) {
        // Sorts by view type ascending: viewType 2 against 5 gives -3, so the first item comes
        // earlier.
        return viewType - arg0.viewType;
    }
    public ArrayList<TxtAuthorBooks> getAuthorBooks() {
        return authorBooks;
    }
    public int getBookId() {
        return bookId;
    }
    public int getViewType() {
        return viewType;
    }
    public GetTxtDetailEntity getDetailEntity() {
        return detailEntity;
    }
    public void setAuthorBooks(ArrayList<TxtAuthorBooks> authorBooks) {
        this.authorBooks = authorBooks;
    }
    public void setBookId(int bookId) {
        this.bookId = bookId;
    }
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
    public void setDetailEntity(GetTxtDetailEntity detailEntity) {
        this.detailEntity = detailEntity;
    }
    
    
    
}
