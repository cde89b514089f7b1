/*
 * Holds seven values, five ints and two Strings, as a Serializable bean. The accessors only read
 * and write the fields, with no validation or conversion. Until a setter runs, the ints read 0 and
 * the Strings read null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class DownInfoBean implements Serializable {

    /**
     * Fixing this id keeps previously serialized instances loadable while field changes stay
     * compatible. Changing it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4866258324921882133L;
    private int mdc;
    private String mdid;
    private int mdl;
    private int muc;
    private int muid;
    private int mul;
    private String mvss;

    public int getMdc() {
        return this.mdc;
    }

    public String getMdid() {
        return this.mdid;
    }

    public int getMdl() {
        return this.mdl;
    }

    public int getMuc() {
        return this.muc;
    }

    public int getMuid() {
        return this.muid;
    }

    public int getMul() {
        return this.mul;
    }

    public String getMvss() {
        return this.mvss;
    }

    public void setMdc(final int mdc) {
        this.mdc = mdc;
    }

    public void setMdid(final String mdid) {
        this.mdid = mdid;
    }

    public void setMdl(final int mdl) {
        this.mdl = mdl;
    }

    public void setMuc(final int muc) {
        this.muc = muc;
    }

    public void setMuid(final int muid) {
        this.muid = muid;
    }

    public void setMul(final int mul) {
        this.mul = mul;
    }

    public void setMvss(final String mvss) {
        this.mvss = mvss;
    }
}
