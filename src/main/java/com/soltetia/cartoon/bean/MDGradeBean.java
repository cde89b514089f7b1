/*
 * Holds a grade string together with a message string and an int status, all set independently.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MDGradeBean implements Serializable {

    private String mangaGrade;
    private String msg;
    /**
     * Status defaults to 0 when unset; this class attaches no meaning to any value.
     */
    private int status;

    public String getMangaGrade() {
        return mangaGrade;
    }

    public void setMangaGrade(String mangaGrade) {
        this.mangaGrade = mangaGrade;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
