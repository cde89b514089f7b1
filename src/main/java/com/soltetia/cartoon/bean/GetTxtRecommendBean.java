/*
 * Groups three lists of book entries, held under the author, recommend and like names. Each list
 * is returned as the same ArrayList it was set with and is null until set. The class declares no
 * serialVersionUID, so Java serialization derives one from the class shape, and any field change
 * stops earlier streams from reading.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.bean.txt.TxtAuthorBooks;
import com.soltetia.cartoon.bean.txt.TxtLikeBooks;
import com.soltetia.cartoon.bean.txt.TxtRecommendBooks;

import java.io.Serializable;
import java.util.ArrayList;

/** 
 * @Description: 获取本书身边大家也在读同类型书籍均分
 */
public class GetTxtRecommendBean implements Serializable{

    private ArrayList<TxtAuthorBooks> authorBooks;

    private ArrayList<TxtRecommendBooks> recommendBooks;

    private ArrayList<TxtLikeBooks> likeBooks;

    public ArrayList<TxtAuthorBooks> getAuthorBooks() {
        return authorBooks;
    }

    public ArrayList<TxtLikeBooks> getLikeBooks() {
        return likeBooks;
    }

    public ArrayList<TxtRecommendBooks> getRecommendBooks() {
        return recommendBooks;
    }

    public void setAuthorBooks(ArrayList<TxtAuthorBooks> authorBooks) {
        this.authorBooks = authorBooks;
    }

    public void setLikeBooks(ArrayList<TxtLikeBooks> likeBooks) {
        this.likeBooks = likeBooks;
    }

    public void setRecommendBooks(ArrayList<TxtRecommendBooks> recommendBooks) {
        this.recommendBooks = recommendBooks;
    }
}
