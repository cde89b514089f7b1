/*
 * Serializable ad response holding a result code, a message, a count and a list of MaterialBean
 * entries.
 */
package com.soltetia.cartoon.module.xfad;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告报文实体
 */
public class XFAdBean implements Serializable {

    private static final long serialVersionUID = 5709819500094283217L;
    /**
     * 结果码
     */
    private String rc;
    /**
     * 结果信息
     */
    private String info_cn;

    /**
     * Set independently of batch_ma, so nothing here keeps it equal to the list's size.
     */
    private int batch_cnt;

    public int getBatch_cnt() {
        return batch_cnt;
    }

    public ArrayList<MaterialBean> getBatch_ma() {
        return batch_ma;
    }

    public String getInfo_cn() {
        return info_cn;
    }

    public String getRc() {
        return rc;
    }

    public void setBatch_cnt(int batch_cnt) {
        this.batch_cnt = batch_cnt;
    }

    /**
     * Stores the list by reference, so later changes made by the caller are visible through
     * getBatch_ma.
     */
    public void setBatch_ma(ArrayList<MaterialBean> batch_ma) {
        this.batch_ma = batch_ma;
    }

    public void setInfo_cn(String info_cn) {
        this.info_cn = info_cn;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    /**
     * 返回的广告信息
     */
    private ArrayList<MaterialBean> batch_ma;


}
