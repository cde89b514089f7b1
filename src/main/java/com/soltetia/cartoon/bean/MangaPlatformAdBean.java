/*
 * Holds one batch of ad response data: a result code and message, a count, a place id and a list
 * of MaterialBean entries. Each material carries display text, size, image links, landing and deep
 * links, and lists of tracking URLs for impressions, clicks and download or install stages. Both
 * classes are Serializable holders with plain getters and setters. The one method with extra work
 * is MaterialBean.setIs_external, which also writes the class-wide static is_external, so the most
 * recent call on any material sets the value that every reader of the static sees.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MangaPlatformAdBean implements Serializable {

    /**
     * Shared by every instance and never written out by Java serialization, because static fields
     * are skipped. In the shown code only MaterialBean.setIs_external writes it, and it stays 0
     * until that setter runs.
     */
    public static int is_external = 0;

    /**
     * A fixed id keeps stored instances readable after the class is recompiled; changing it makes
     * older serialized objects fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1215286212338746633L;

    private String rc;
    private String info_cn;
    /**
     * Held apart from batch_ma, and nothing here keeps it equal to that list's size, so a loop
     * bounded by this count can run past the list unless the source keeps the two in step.
     */
    private int batch_cnt;

    /**
     * Null until setBatch_ma is called. The setter keeps the passed list itself, so later changes
     * to that list show through this getter.
     */
    private ArrayList<MaterialBean> batch_ma;

    public String getAdplace_id() {
        return adplace_id;
    }

    public void setAdplace_id(String adplace_id){
        this.adplace_id = adplace_id;
    }

    /**
     * A batch-level place id; each MaterialBean has its own adplace_id, and the two are set
     * independently.
     */
    private String adplace_id;

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public String getInfo_cn() {
        return info_cn;
    }

    public void setInfo_cn(String info_cn) {
        this.info_cn = info_cn;
    }

    public int getBatch_cnt() {
        return batch_cnt;
    }

    public void setBatch_cnt(int batch_cnt) {
        this.batch_cnt = batch_cnt;
    }

    public ArrayList<MaterialBean> getBatch_ma() {
        return batch_ma;
    }

    public void setBatch_ma(ArrayList<MaterialBean> batch_ma) {
        this.batch_ma = batch_ma;
    }

    /**
     * Non-static inner class: each material holds a hidden reference to a MangaPlatformAdBean, so
     * it can only be built through an enclosing instance, and serializing a material also writes
     * out that enclosing bean.
     */
    public class   MaterialBean implements Serializable {
        private static final long serialVersionUID = 8253331025615053466L;
        private String adtype;
        private String click_text;
        private String title;
        private String landing_url;
        private String sub_title;
        private int adw;
        private int adh;
        private String adplace_id;
        private String ad_source_mark;
        private String package_name;
        /**
         * These list fields all start as null, so readers must check for null before iterating.
         */
        private ArrayList<String> image_urls;
        private ArrayList<String> click_url;
        private ArrayList<String> impr_url;

        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        /**
         * Client-side state that starts false and changes only through setClicked. It is not
         * transient, so it is written out with the rest of the material.
         */
        private boolean isClicked = false;
        private String deeplink_url;
        private String Html;

        private int adwords;
        /**
         * A per-material copy. Inside this class it hides the outer static of the same name, which
         * is why the setter below names the outer one explicitly.
         */
        private int is_external;
        private int is_support_deeplink;
        private int client_report;
        private int client_center;
        private ArrayList<String> inst_open_url;
        private ArrayList<String> inst_downstart_url;
        private ArrayList<String> inst_downsucc_url;
        private ArrayList<String> inst_installstart_url;
        private ArrayList<String> inst_installsucc_url;


        public String getAd_source_mark() {
            return ad_source_mark;
        }

        public void setAd_source_mark(String ad_source_mark) {
            this.ad_source_mark = ad_source_mark;
        }

        public int getAdh() {
            return adh;
        }

        public void setAdh(int adh) {
            this.adh = adh;
        }

        public String getAdplace_id() {
            return adplace_id;
        }

        public void setAdplace_id(String adplace_id) {
            this.adplace_id = adplace_id;
        }

        public String getAdtype() {
            return adtype;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public int getAdw() {
            return adw;
        }

        public void setAdw(int adw) {
            this.adw = adw;
        }

        public int getAdwords() {
            return adwords;
        }

        public void setAdwords(int adwords) {
            this.adwords = adwords;
        }

        public String getClick_text() {
            return click_text;
        }

        public void setClick_text(String click_text) {
            this.click_text = click_text;
        }

        public ArrayList<String> getClick_url() {
            return click_url;
        }

        public void setClick_url(ArrayList<String> click_url) {
            this.click_url = click_url;
        }

        public int getClient_center() {
            return client_center;
        }

        public void setClient_center(int client_center) {
            this.client_center = client_center;
        }

        public int getClient_report() {
            return client_report;
        }

        public void setClient_report(int client_report) {
            this.client_report = client_report;
        }

        public String getDeeplink_url() {
            return deeplink_url;
        }

        public void setDeeplink_url(String deeplink_url) {
            this.deeplink_url = deeplink_url;
        }

        /**
         * Backed by the field Html with a capital H; the setter can assign it without this.
         * because its parameter html differs in case.
         */
        public String getHtml() {
            return Html;
        }

        public void setHtml(String html) {
            Html = html;
        }

        public ArrayList<String> getImage_urls() {
            return image_urls;
        }

        public void setImage_urls(ArrayList<String> image_urls) {
            this.image_urls = image_urls;
        }

        public ArrayList<String> getImpr_url() {
            return impr_url;
        }

        public void setImpr_url(ArrayList<String> impr_url) {
            this.impr_url = impr_url;
        }

        public ArrayList<String> getInst_downstart_url() {
            return inst_downstart_url;
        }

        public void setInst_downstart_url(ArrayList<String> inst_downstart_url) {
            this.inst_downstart_url = inst_downstart_url;
        }

        public ArrayList<String> getInst_downsucc_url() {
            return inst_downsucc_url;
        }

        public void setInst_downsucc_url(ArrayList<String> inst_downsucc_url) {
            this.inst_downsucc_url = inst_downsucc_url;
        }

        public ArrayList<String> getInst_installstart_url() {
            return inst_installstart_url;
        }

        public void setInst_installstart_url(ArrayList<String> inst_installstart_url) {
            this.inst_installstart_url = inst_installstart_url;
        }

        public ArrayList<String> getInst_installsucc_url() {
            return inst_installsucc_url;
        }

        public void setInst_installsucc_url(ArrayList<String> inst_installsucc_url) {
            this.inst_installsucc_url = inst_installsucc_url;
        }

        public ArrayList<String> getInst_open_url() {
            return inst_open_url;
        }

        public void setInst_open_url(ArrayList<String> inst_open_url) {
            this.inst_open_url = inst_open_url;
        }

        /**
         * Returns this material's own value, not the shared static, because the instance field
         * hides the outer name here.
         */
        public int getIs_external() {
            return is_external;
        }

        /**
         * Writes the instance field first, then the class-wide static. If two materials are set to
         * 1 and then 0, each keeps its own value, but MangaPlatformAdBean.is_external ends at 0.
         */
        public void setIs_external(int is_external) {
            this.is_external = is_external;
            MangaPlatformAdBean.is_external = is_external;
        }

        public int getIs_support_deeplink() {
            return is_support_deeplink;
        }

        public void setIs_support_deeplink(int is_support_deeplink) {
            this.is_support_deeplink = is_support_deeplink;
        }

        public String getLanding_url() {
            return landing_url;
        }

        public void setLanding_url(String landing_url) {
            this.landing_url = landing_url;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
