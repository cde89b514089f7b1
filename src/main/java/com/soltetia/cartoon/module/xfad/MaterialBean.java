/*
 * Serializable description of one ad material: text, image and icon references, size, landing and
 * deeplink targets, and several lists of tracking URLs. The class only stores values, and its
 * accessors assign and return references directly, so lists passed in or handed out are shared
 * with the caller rather than copied. Four fields are marked deprecated, and toString renders most
 * fields but leaves several out.
 */
package com.soltetia.cartoon.module.xfad;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No constructor is declared, so every field starts at null, 0 or false until its setter runs.
 */
public class MaterialBean implements Serializable {
    private static final long serialVersionUID = 8583338279598897635L;
    /**
     * adid has no getter or setter; toString is the only code in the class that reads it, and
     * nothing in the class writes it.
     */
    @Deprecated
    private String adid;
    private String adtype;
    private String package_name;
    private String title;
    private String sub_title;
    private String click_text;
    private String right_icon_url;
    /**
     * Width and height are kept as strings and reached through getW, getH, setW and setH, whose
     * names differ from the fields; toString labels them w and h.
     */
    private String width;
    private String height;
    private String image;
    private String icon;
    /**
     * Stored as an int rather than a boolean, and the class does not define which values count as
     * support.
     */
    private int is_support_deeplink;
    private String landing_url;
    private String deeplink_url;
    /**
     * Each URL list is null until its setter runs, and toString then prints null for it.
     */
    private ArrayList<String> impr_url;// 曝光地址
    private ArrayList<String> click_url; // 点击地址
    private ArrayList<String> inst_downstart_url;
    private ArrayList<String> inst_downsucc_url;
    private ArrayList<String> inst_installstart_url;
    private ArrayList<String> inst_installsucc_url;
    /**
     * Starts false and changes only through setClickFlag; toString leaves it out, as it does
     * is_support_deeplink, deeplink_url and ad_source_mark.
     */
    private boolean clickFlag;
    @Deprecated
    private String adposition;  //广告在app中的位置
    @Deprecated
    private String adshoworder; //广告在列表中的展示顺序
    @Deprecated
    private String adshownumber;//广告展示次数
    private String ad_source_mark; //广告源标识

    /**
     * 获取广告源标识
     */
    public String getAd_source_mark() {
        return ad_source_mark;
    }

    /**
     * 获取广告在app中的位置
     */
    @Deprecated
    public String getAdposition() {
        return adposition;
    }

    /**
     * 获取广告在列表中的展示顺序
     */
    @Deprecated
    public String getAdshoworder() {
        return adshoworder;
    }

    /**
     * 获取广告展示次数
     */
    @Deprecated
    public String getAdshownumber() {
        return adshownumber;
    }

    public String getAdtype() {
        return adtype;
    }

    public String getClick_text() {
        return click_text;
    }

    public ArrayList<String> getClick_url() {
        // Returns the stored list itself, so adding or removing URLs through the result changes
        // this bean; the other list getters behave the same way.
        return click_url;
    }

    public String getDeeplink_url() {
        return deeplink_url;
    }

    public String getH() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<String> getImpr_url() {
        return impr_url;
    }

    public ArrayList<String> getInst_downstart_url() {
        return inst_downstart_url;
    }

    public ArrayList<String> getInst_downsucc_url() {
        return inst_downsucc_url;
    }

    public ArrayList<String> getInst_installstart_url() {
        return inst_installstart_url;
    }

    public ArrayList<String> getInst_installsucc_url() {
        return inst_installsucc_url;
    }

    public int getIs_support_deeplink() {
        return is_support_deeplink;
    }

    public String getLanding_url() {
        return landing_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getRight_icon_url() {
        return right_icon_url;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public String getW() {
        return width;
    }

    public boolean isClickFlag() {
        return clickFlag;
    }

    /** 设置广告源标识 */
    public void setAd_source_mark(String ad_source_mark) {
        this.ad_source_mark = ad_source_mark;
    }

    /** 设置广告在app中的位置 */
    @Deprecated
    public void setAdposition(String adposition) {
        this.adposition = adposition;
    }

    /** 设置广告展示次数 */
    @Deprecated
    public void setAdshownumber(String adshownumber) {
        this.adshownumber = adshownumber;
    }

    /** 设置 广告在列表中的展示顺序 */
    @Deprecated
    public void setAdshoworder(String adshoworder) {
        this.adshoworder = adshoworder;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public void setClickFlag(boolean clickFlag) {
        this.clickFlag = clickFlag;
    }

    public void setClick_text(String click_text) {
        this.click_text = click_text;
    }

    public void setClick_url(ArrayList<String> click_url) {
        // Keeps the caller's list by reference, so later changes to that list show up here; the
        // other list setters behave the same way.
        this.click_url = click_url;
    }

    public void setDeeplink_url(String deeplink_url) {
        this.deeplink_url = deeplink_url;
    }

    public void setH(String h) {
        this.height = h;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImpr_url(ArrayList<String> impr_url) {
        this.impr_url = impr_url;
    }

    public void setInst_downstart_url(ArrayList<String> inst_downstart_url) {
        this.inst_downstart_url = inst_downstart_url;
    }

    public void setInst_downsucc_url(ArrayList<String> inst_downsucc_url) {
        this.inst_downsucc_url = inst_downsucc_url;
    }

    public void setInst_installstart_url(ArrayList<String> inst_installstart_url) {
        this.inst_installstart_url = inst_installstart_url;
    }

    public void setInst_installsucc_url(ArrayList<String> inst_installsucc_url) {
        this.inst_installsucc_url = inst_installsucc_url;
    }

    public void setIs_support_deeplink(int is_support_deeplink) {
        this.is_support_deeplink = is_support_deeplink;
    }

    public void setLanding_url(String landing_url) {
        this.landing_url = landing_url;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setRight_icon_url(String right_icon_url) {
        this.right_icon_url = right_icon_url;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setW(String w) {
        this.width = w;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null', while lists
        // use ArrayList's bracketed form and a null list prints as null.
        return "MaterialBean{" +
                "adid='" + adid + '\'' +
                ", adtype='" + adtype + '\'' +
                ", package_name='" + package_name + '\'' +
                ", title='" + title + '\'' +
                ", sub_title='" + sub_title + '\'' +
                ", click_text='" + click_text + '\'' +
                ", right_icon_url='" + right_icon_url + '\'' +
                ", w='" + width + '\'' +
                ", h='" + height + '\'' +
                ", image='" + image + '\'' +
                ", icon='" + icon + '\'' +
                ", landing_url='" + landing_url + '\'' +
                ", impr_url=" + impr_url +
                ", click_url=" + click_url +
                ", inst_downstart_url=" + inst_downstart_url +
                ", inst_downsucc_url=" + inst_downsucc_url +
                ", inst_installstart_url=" + inst_installstart_url +
                ", inst_installsucc_url=" + inst_installsucc_url +
                ", adposition='" + adposition + '\'' +
                ", adshoworder='" + adshoworder + '\'' +
                ", adshownumber='" + adshownumber + '\'' +
                '}';
    }
}
