/*
 * Combines a manga's info, an action id and time, a chapter name and an author's user info into
 * one serializable record. Its constructor takes the manga bean and the author bean plus three
 * plain strings. It converts both beans into entities and passes the strings through
 * StringUtils.toNonNullString.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.MangaInfoBean;
import com.soltetia.cartoon.bean.UserInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class MangaActionEntity implements Serializable {
    private static final long serialVersionUID = -5547658370293446506L;
    private String id;
    private MangaInfoEntity mangaInfo;
    private String chapterName;
    private String actionTime;
    private UserInfoEntity author;

    public MangaActionEntity() {
    }

    public String getActionTime() {
        return actionTime;
    }

    public UserInfoEntity getAuthor() {
        return author;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getId() {
        return id;
    }

    public MangaInfoEntity getMangaInfo() {
        return mangaInfo;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAuthor(UserInfoEntity author) {
        this.author = author;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMangaInfo(MangaInfoEntity mangaInfo) {
        this.mangaInfo = mangaInfo;
    }

    public MangaActionEntity(MangaInfoBean mangaInfoBean, String id, String actionTime, UserInfoBean authorBean, String chapterName) {
        // Only the manga bean is checked; if it is null, every field stays null even when id,
        // time, author and chapter name were supplied.
        if (mangaInfoBean == null) {
            return;
        }
        this.id = StringUtils.toNonNullString(id);
        this.mangaInfo = new MangaInfoEntity(mangaInfoBean);
        this.chapterName = StringUtils.toNonNullString(chapterName);
        this.actionTime = StringUtils.toNonNullString(actionTime);
        // Built even for a null authorBean, so author is a UserInfoEntity object whenever
        // mangaInfoBean is non-null.
        this.author = new UserInfoEntity(authorBean);
    }
}
