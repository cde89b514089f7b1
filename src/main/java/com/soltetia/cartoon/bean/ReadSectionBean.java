/*
 * Holds three independent lists of CartoonType entries, rs, ws and ep, and defines CartoonType, a
 * serializable entry of ints, strings, a float and three int markers, each behind a plain getter
 * and setter. The lists are stored and returned by reference and are null until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 漫画章节目录实体类
 */

public class ReadSectionBean implements Serializable{
    private static final long serialVersionUID = -7060210544600464481L;
    private ArrayList<CartoonType> rs;
    private ArrayList<CartoonType> ws;
    private ArrayList<CartoonType> ep;

    public ArrayList<CartoonType> getEp() {
        return ep;
    }

    public ArrayList<CartoonType> getRs() {
        return rs;
    }

    public ArrayList<CartoonType> getWs() {
        return ws;
    }

    public void setEp(ArrayList<CartoonType> ep) {
        this.ep = ep;
    }

    public void setRs(ArrayList<CartoonType> rs) {
        this.rs = rs;
    }

    public void setWs(ArrayList<CartoonType> ws) {
        this.ws = ws;
    }

    /**
     * Being a non-static inner class, it can only be created through an existing ReadSectionBean,
     * e.g. outer.new CartoonType(), and Java serialization of an entry also writes that enclosing
     * bean with its three lists.
     */
    public class CartoonType implements Serializable{
        private static final long serialVersionUID = 1L;

        /**
         * 章节id
         */
        private int in;
        /**
         * 章节名字
         */
        private String t;
        private int ct;
        /**
         * 章节url
         */
        private String cu = "";
        /**
         * cu and cr start as empty strings, unlike t, which starts null.
         */
        private String cr = "";
        private float is = 0.0F;
        private int i;
        /**
         * 是否阅读过\下载过
         */
        private int isRead = 1;
        /**
         * isRead, lastRead and isDownload all start at 1 rather than Java's default 0, so an entry
         * never set otherwise reports 1 for each.
         */
        private int lastRead = 1;
        private int isDownload = 1;

        public String getCr() {
            return cr;
        }

        public int getCt() {
            return ct;
        }

        public String getCu() {
            return cu;
        }

        public int getI() {
            return i;
        }

        public int getIn() {
            return in;
        }

        public float getIs() {
            return is;
        }

        public int getIsDownload() {
            return isDownload;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getLastRead() {
            return lastRead;
        }

        public String getT() {
            return t;
        }

        public void setCr(String cr) {
            this.cr = cr;
        }

        public void setCt(int ct) {
            this.ct = ct;
        }

        public void setCu(String cu) {
            this.cu = cu;
        }

        public void setI(int i) {
            this.i = i;
        }

        public void setIn(int in) {
            this.in = in;
        }

        public void setIs(float is) {
            this.is = is;
        }

        public void setIsDownload(int isDownload) {
            this.isDownload = isDownload;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setLastRead(int lastRead) {
            this.lastRead = lastRead;
        }

        public void setT(String t) {
            this.t = t;
        }

        @Override

        public String toString() {
            // Returns t alone, so lists and string concatenation show each entry by that field
            // only; an entry whose t was never set returns null here.
            return t;
        }
    }
}
