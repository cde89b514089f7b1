/*
 * Represents one row of the combined search list, filled from either a BookBean or a
 * GetSearchBookBean.SearchBookBean. Both constructors map fields the same way except for tag:
 * BookBean supplies its categories and SearchBookBean its theme. In both cases subContent holds
 * the author.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.BookBean;
import com.soltetia.cartoon.bean.GetSearchBookBean;

import java.io.Serializable;

/**
 * 综合搜索列表项实体类
 */
public class GetSearchBookEntity implements Serializable{

    private int id;
    private String coverUrl;
    private String name;
    private String content;
    private String subContent;
    private String tag;
    private int isOver;
    private int hot;
    private String grade;


    public GetSearchBookEntity() {
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getGrade() {
        return grade;
    }

    public int getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public int getIsOver() {
        return isOver;
    }

    public String getName() {
        return name;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getTag() {
        return tag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * No null check is made, so a null argument throws NullPointerException on the first getter
     * call. Strings are copied as is and may be null.
     */
    public GetSearchBookEntity(BookBean data){

        this.id = data.getBookId();
        this.coverUrl = data.getBookCoverimageUrl();
        this.name = data.getBookName();
        this.content = data.getBookContent();
        // subContent carries the author name rather than a second piece of content.
        this.subContent = data.getBookAuthor();
        // Here tag takes the book's categories, whereas the SearchBookBean constructor uses its
        // theme.
        this.tag =data.getBookCategorys();
        this.isOver = data.getBookIsOver();
        this.hot = data.getBookHot();
        this.grade =data. getBookGrade();
    }

    /**
     * Uses the same mapping as the BookBean constructor, and a null argument likewise throws.
     */
    public GetSearchBookEntity(GetSearchBookBean.SearchBookBean data){

        this.id = data.getBookId();
        this.coverUrl = data.getBookCoverimageUrl();
        this.name = data.getBookName();
        this.content = data.getBookContent();
        this.subContent = data.getBookAuthor();
        this.tag =data.getBookTheme();
        this.isOver  = data.getBookIsOver();
        this.hot = data.getBookHot();
        this.grade =data. getBookGrade();
    }
}
