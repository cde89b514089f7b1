/*
 * Serializable record of device, network and app details, together with ad size and app id fields,
 * filled mostly at construction. Most fields call static DeviceInfo or DeviceInfoUtils helpers in
 * their initializers, so each new instance captures the values current at that moment, and later
 * changes show up only if a setter overwrites them. The timestamp, app id, ad width and height,
 * boot flag and Csinfo get no initializer and stay null or zero until the caller sets them. Csinfo
 * groups further integer and string fields in an inner class.
 */
package com.soltetia.cartoon.module.xfad;

import com.soltetia.cartoon.common.utils.DeviceInfoUtils;

import java.io.Serializable;

/**
 * Getter and setter names mirror the field names, except batchCnt, which is exposed as
 * getBatch_cnt and setBatch_cnt.
 */
public class DeviceInfoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 1008716690914104782L;
    /**
     * Left null by construction; only setTs fills it.
     */
    private String ts; // 当前时间戳
    /**
     * The value ends with a trailing space after Android and carries no version; osv holds that
     * separately.
     */
    private String os = "Android ";
    /**
     * Kept as text here, unlike XFAdBean's batch_cnt, which is an int.
     */
    private String batchCnt = "1";
    /**
     * Field initializers run in declaration order during construction, so each helper call below
     * happens once per new instance.
     */
    private String devicetype = DeviceInfo.getDeviceType();
    private String osv = DeviceInfo.getOsVersion();
    private String adid = DeviceInfoUtils.getAndroidId();
    private String imei = DeviceInfoUtils.getDeviceId2();
    private String mac = DeviceInfoUtils.getMacAddress();
    private String density = DeviceInfo.getDensityDpi();
    private Csinfo csinfo;
    private String operator = DeviceInfo.getOperator();
    private String net = DeviceInfo.getNetworkType();
    private String ip = DeviceInfo.getIp();
    private String ua = DeviceInfo.getUserAgent();
    private int dvw = DeviceInfo.getScreenWidth();
    private int dvh = DeviceInfo.getScreenHeight();
    /**
     * isboot, adw and adh start at 0 and appid at null; in this class only their setters change
     * them.
     */
    private int isboot;
    private String orientation = DeviceInfo.getOrientation();
    private int adw;
    private int adh;
    private String appid;// 开发者id
    private String vendor = DeviceInfo.getVendor();
    private String model = DeviceInfo.getModel();
    private String lan = DeviceInfo.getLanguage();
    private String appname = DeviceInfo.getAppName();
    private String pkgname = DeviceInfo.getPackageName();

    public int getAdh() {
        return adh;
    }

    public String getAdid() {
        return adid;
    }

    public int getAdw() {
        return adw;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppname() {
        return appname;
    }

    public String getBatch_cnt() {
        return batchCnt;
    }

    /**
     * Returns null unless setCsinfo was called, since no initializer creates one.
     */
    public Csinfo getCsinfo() {
        return csinfo;
    }

    public String getDensity() {
        return density;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public int getDvh() {
        return dvh;
    }

    public int getDvw() {
        return dvw;
    }

    public String getImei() {
        return imei;
    }


    public String getIp() {
        return ip;

    }

    public int getIsboot() {
        return isboot;
    }

    public String getLan() {
        return lan;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getNet() {
        return net;
    }

    public String getOperator() {
        return operator;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getOs() {
        return os;
    }

    public String getOsv() {
        return osv;
    }

    public String getPkgname() {
        return pkgname;
    }

    public String getTs() {
        return ts;
    }

    public String getUa() {
        return ua;
    }

    public String getVendor() {
        return vendor;
    }

    public void setAdh(int adh) {
        this.adh = adh;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAdw(int adw) {
        this.adw = adw;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setBatch_cnt(String batch_cnt) {
        this.batchCnt = batch_cnt;
    }

    public void setCsinfo(Csinfo csinfo) {
        this.csinfo = csinfo;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setDvh(int dvh) {
        this.dvh = dvh;
    }

    public void setDvw(int dvw) {
        this.dvw = dvw;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsboot(int isboot) {
        this.isboot = isboot;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    /**
     * Csinfo is an inner, non-static class, so each instance holds a reference to an enclosing
     * DeviceInfoBean, must be created as bean.new Csinfo(), and Java serialization of it also
     * writes that enclosing bean.
     */
    public class Csinfo implements Serializable {
        /**
         * Has its own serialVersionUID, separate from the outer class's.
         */
        private static final long serialVersionUID = 3710723304051806289L;
        /**
         * All int fields start at 0 and the string fields at null until set.
         */
        private int ptype;
        private String mcc;
        private String mnc;
        private int bid;
        private int cid;
        private int lac;
        private int sid;
        private int nid;

        public int getBid() {
            return bid;
        }

        public int getCid() {
            return cid;
        }

        public int getLac() {
            return lac;
        }

        public String getMcc() {
            return mcc;
        }

        public String getMnc() {
            return mnc;
        }

        public int getNid() {
            return nid;
        }

        public int getPtype() {
            return ptype;
        }

        public int getSid() {
            return sid;
        }

        public void setBid(int bid) {
            this.bid = bid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setLac(int lac) {
            this.lac = lac;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMnc(String mnc) {
            this.mnc = mnc;
        }

        public void setNid(int nid) {
            this.nid = nid;
        }

        public void setPtype(int ptype) {
            this.ptype = ptype;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }
    }

}
