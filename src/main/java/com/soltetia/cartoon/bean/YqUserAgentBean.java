/*
 * Holds a set of short-named client fields, fifteen strings and four ints, as a serializable and
 * cloneable bean. Values go in through setters and come out through getters, toString renders
 * every field, and clone produces an independent copy.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class YqUserAgentBean implements Serializable,Cloneable{
    /**
     * A fixed serialVersionUID keeps Java deserialization of stored copies working across
     * compatible field changes; changing this number makes earlier serialized forms fail to
     * deserialize.
     */
    private static final long serialVersionUID = 5968765000244175923L;
    private String ln;
    private String cy;

    private String le;
    /**
     * os starts at 1 rather than 0, so a fresh bean reports 1 until setOs is called.
     */
    private int os=1;
    private String ov;
    private String av;
    /**
     * at starts at -1, while nt has no initializer and starts at 0.
     */
    private int at=-1;

    private String di;
    private String rn;
    private String cl;
    private String fcl;
    private String fut;
    private String lut;
    private String pi;
    private String pt;
    private String dm;
    private int nt;
    /**
     * st starts at 1, like os.
     */
    private int st=1;
    private String ft;

    public String getCl() {
        return cl;
    }

    public void setCl(String cl) {
        this.cl = cl;
    }

    public String getLn() {
        return ln;
    }

    public void setLn(String ln) {
        this.ln = ln;
    }

    public String getCy() {
        return cy;
    }

    public void setCy(String cy) {
        this.cy = cy;
    }

    public String getLe() {
        return le;
    }

    public void setLe(String le) {
        this.le = le;
    }

    public int getOs() {
        return os;
    }

    public String getOv() {
        return ov;
    }

    public String getAv() {
        return av;
    }

    public int getAt() {
        return at;
    }

    public String getDi() {
        return di;
    }

    public String getRn() {
        return rn;
    }

    public String getPi() {
        return pi;
    }

    public String getPt() {
        return pt;
    }

    public String getDm() {
        return dm;
    }

    public int getNt() {
        return nt;
    }

    public int getSt() {
        return st;
    }

    public void setAt(int at) {
        this.at = at;
    }

    public void setDi(String di) {
        this.di = di;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public void setNt(int nt) {
        this.nt = nt;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setOv(String ov) {
        this.ov = ov;
    }

    public void setAv(String av) {
        this.av = av;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public String getFcl() {
        return fcl;
    }

    public void setFcl(String fcl) {
        this.fcl = fcl;
    }

    public String getFut() {
        return fut;
    }

    public void setFut(String fut) {
        this.fut = fut;
    }

    public String getLut() {
        return lut;
    }

    public void setLut(String lut) {
        this.lut = lut;
    }

    public String getFt() {
        return ft;
    }

    public void setFt(String ft) {
        this.ft = ft;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; string fields are wrapped in single quotes and
        // ints are not, and an unset string prints as the word null inside quotes, for example
        // ln='null'.
        return "YqUserAgentBean{" +
                "ln='" + ln + '\'' +
                ", cy='" + cy + '\'' +
                ", le='" + le + '\'' +
                ", os=" + os +
                ", ov='" + ov + '\'' +
                ", av='" + av + '\'' +
                ", at=" + at +
                ", di='" + di + '\'' +
                ", rn='" + rn + '\'' +
                ", cl='" + cl + '\'' +
                ", fcl='" + fcl + '\'' +
                ", fut='" + fut + '\'' +
                ", lut='" + lut + '\'' +
                ", pi='" + pi + '\'' +
                ", pt='" + pt + '\'' +
                ", dm='" + dm + '\'' +
                ", nt=" + nt +
                ", st=" + st +
                ", ft='" + ft + '\'' +
                '}';
    }

    /**
     * super.clone makes a field-by-field copy and succeeds because the class implements Cloneable;
     * every field is a String or an int and strings are immutable, so setters on the clone leave
     * the original untouched. The covariant return type spares callers a cast.
     */
    @Override
    public YqUserAgentBean clone() throws CloneNotSupportedException {
        return (YqUserAgentBean)super.clone();
    }
}
