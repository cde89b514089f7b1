/*
 * Holds a start-page advertising task as plain serializable data: the outer object carries two
 * version strings, two integer switches and the date it was saved, and owns a list of Ads entries.
 * Each entry describes one advertisement's image, display limits, jump target and vendor details.
 * Every member is a field with a getter and setter and no logic runs between them, so rules about
 * versions, weights or show counts are applied by whatever code reads these values. Both toString
 * methods build one-line text for logging, and the outer one embeds each entry's text through the
 * list.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.module.xfad.MaterialBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets the whole task be written out, including the Ads list and each
 * entry's MaterialBean, but that only succeeds if MaterialBean is itself serializable.
 */
public class GetStartPageAdsBean implements Serializable {

    /**
     * Fixed stream identifier for Java serialization; keeping it unchanged lets earlier serialized
     * instances still be read after compatible field changes, while changing it makes them fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -5745980497910843216L;
    /**
     * Starts as an empty string instead of null, so getSaveDate returns a non-null value until
     * setSaveDate is given null.
     */
    private String saveDate = "";
    /**
     * 当前开机广告任务的版本号。
     */
    private String version;
    /**
     * 自动刷新广告任务的版本号，如果不为空且大于version，表示需要无感刷新广告任务。
     */
    private String refreshVersion;
    /**
     * 不包含商务广告（全量广告）主开关;
     * 0-没有全量广告权限;1-有全量广告权限。
     * 默认取值为0
     */
    private int isWithWeight = 0;
    /**
     * 不包含商务广告（全量广告）出错标识。如果该值为1，客户端则根据本次任务获取本地已缓存的不包含商务广告（全量广告）
     * <p>
     * 0-正常;1-出错。
     * 默认取值为0
     */
    private int isBusinessAdError;
    /**
     * Null until setAds is called; setAds stores the given list object itself, so later changes to
     * that list are visible through getAds.
     */
    private ArrayList<Ads> ads;

    public ArrayList<Ads> getAds() {
        return ads;
    }

    public void setAds(ArrayList<Ads> ads) {
        this.ads = ads;
    }

    public int getIsBusinessAdError() {
        return isBusinessAdError;
    }

    public void setIsBusinessAdError(int isBusinessAdError) {
        this.isBusinessAdError = isBusinessAdError;
    }

    public int getIsWithWeight() {
        return isWithWeight;
    }

    public void setIsWithWeight(int isWithWeight) {
        this.isWithWeight = isWithWeight;
    }

    /**
     * Both versions are stored as text, so the greater-than comparison against version described
     * for this field is not done here and depends on how the reading code compares the two
     * strings.
     */
    public String getRefreshVersion() {
        return refreshVersion;
    }

    public void setRefreshVersion(String refreshVersion) {
        this.refreshVersion = refreshVersion;
    }

    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints saveDate, version, refreshVersion, isWithWeight and the list, leaving out
     * isBusinessAdError; ArrayList.toString calls Ads.toString on each entry, and an unset list
     * prints as null.
     */
    @Override
    public String toString() {
        return "GetStartPageAdsBean{" +
                "saveDate='" + saveDate + '\'' +
                ", version='" + version + '\'' +
                ", refreshVersion='" + refreshVersion + '\'' +
                ", isWithWeight=" + isWithWeight +
                ", ads=" + ads +
                '}';
    }

    /**
     * Non-static inner class: each Ads keeps a hidden reference to the GetStartPageAdsBean that
     * created it, so constructing one needs an outer instance (outer.new Ads()), and Java
     * serialization of an Ads also writes that enclosing object and its whole list.
     */
    public class Ads implements Serializable {
        /**
         * Starts false; two setters, setIsLoadFail and setLoadFail, both write this same field,
         * and it is not printed by toString.
         */
        private boolean isLoadFail = false;

        /**
         * Separate stream identifier for Ads, independent of the outer class's value.
         */
        private static final long serialVersionUID = -2687451487346976733L;


        /**
         * 广告标识 Id（类似 uuid，xxxx-xxxxxxxx-xxxx
         */
        private String adsId;
        /**
         * 广告素材Url
         */
        private String adsImageUrl;
        /**
         * 广告应用于漫画页面时所属的章节 id，具体应用参考广告字段说明
         */
        private int mangaSectionId;
        /**
         * 广告权重
         * 字段逻辑：不包含非负，大于等于零整数。值越大，优先级越大，取不同权重的广告，权重值为 0 的广告最后显示
         * 备注：在竞价loader 中并不依赖该字段
         */
        private int weight;

        /**
         * app专属字段，记录app应展示的次数
         */
        private int appShowNum;
        /**
         * app专属字段，记录app应点击的次数
         */
        private int appClickNum;
        /**
         * 页面跳转
         * 1-跳转指定web 网页,对应 webUrl 字段
         * 2-跳转到漫画阅读页面，对应 mangaId 和 sectionId 字段
         * 3-跳转到漫画分类页面，例如：最近更新、全部漫画、新番连载、新作分类等,对应 mangaCategoryType 和 mangaSubcategoryId 字段。取值范围详见附录字段含义
         * 4-跳转到app 内部其他功能模块。参考：跳转到 app 内部其他功能模块
         * 5-外部跳转链接。参考：外部跳转链接
         */
        private int skipType;
        /**
         * 1-跳转指定网页 URL html5 地址
         */
        private String webUrl;
        /**
         * 漫画分类种类
         * 1-最近更新
         * 2-全部漫画
         * 3-新番连载
         * 4-新作分类
         */
        private int mangaCategoryType;
        /**
         * 漫画分类子模块 Id
         */
        private int mangaSubcategoryId;
        /**
         * 跳转到 app 内部其他功能模块的 URL 地址，如：专题页，活动页等地址
         */
        private String moduleRouteURL;
        /**
         * 跳转到 app 内部其他功能模块对应的参数
         */
        private String moduleRouteParams;
        /**
         * 是否显示广告标记
         * 1-显示;0-不显示（默认）
         */
        private int isShowAdSign;
        /**
         * 是否可跳过（只对开机广告和插屏广告有效）
         * 1-可以;0-不可以
         */
        private int canIgnore;
        /**
         * 开机广告和插屏广告的显示时长。
         */
        private int showDuration;
        /**
         * 广告标记url地址。
         */
        private String adSignUrl;
        /**
         * 广告展示次数，值为0或其他，广告除点击跳过外可一直显示；值大于0，展示满若干次后不显示
         * 字段逻辑：不包含负整数;包含零 0，默认为 0;如果 0 或其他：表示广告显示次数不限制;如果大于 0：表示展示满showLimitNum 次后不显示
         */
        private int showLimitNum;
        /**
         * 广告的 app 展示链接，根据展示或失败链接所表示的图片
         */
        private String appUrl;
        /**
         * 该广告投放指定运营位的标识码 虚拟字段
         * 非云托管广告，该字段的取值为空
         */
        private String placementId;
        /**
         * 不包含云托管sdk广告集成类型：1：插件方式；2：Bannner参数配置。默认为1。isIntergrated=2的类型，不应该在控制台配置广告，前期约定好
         */
        private int isIntergrated;
        /**
         * sdk广告类型;1-开机广告(适用于安居客和穿山甲) 2-banner 广告(适用于穿山甲);3-插屏广告(适用于穿山甲);4-信息流广告(适用于穿山甲) 5-激励视频广告(适用于穿山甲); 6-全屏视频广告(适用于穿山甲);7-盒子广告(适用于穿山甲) 100-扩量广告位位置(适用于穿山甲)
         */
        private int sdkType;
        /**
         * 应用于漫画页面，所属的漫画（漫画 id）。
         */
        private int mangaId;
        /**
         * 厂商类型；1-穿山甲;2-安居客SDK;3-其他
         */
        private int vendor;
        /**
         * 厂商名称；
         */
        private String vendorName;
        /**
         * 厂商appId/pid
         * <p>
         * 。该广告投放在媒体的标识码
         */
        private String vendorPid;
        /**
         * Integer flag with no range check here; it is stored, returned and printed by toString
         * unchanged.
         */
        private int isClickHide;
        /**
         * 素材信息
         * 字段逻辑：如果广告为文本广告则取值为空
         */
        private MaterialBean material;

        public String getAdSignUrl() {
            return adSignUrl;
        }

        public void setAdSignUrl(String adSignUrl) {
            this.adSignUrl = adSignUrl;
        }

        public String getAdsId() {
            return adsId;
        }

        public void setAdsId(String adsId) {
            this.adsId = adsId;
        }

        public String getAdsImageUrl() {
            return adsImageUrl;
        }

        public void setAdsImageUrl(String adsImageUrl) {
            this.adsImageUrl = adsImageUrl;
        }

        public int getAppClickNum() {
            return appClickNum;
        }

        public void setAppClickNum(int appClickNum) {
            this.appClickNum = appClickNum;
        }

        public int getAppShowNum() {
            return appShowNum;
        }

        public void setAppShowNum(int appShowNum) {
            this.appShowNum = appShowNum;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public int getCanIgnore() {
            return canIgnore;
        }

        public void setCanIgnore(int canIgnore) {
            this.canIgnore = canIgnore;
        }

        public int getIsClickHide() {
            return isClickHide;
        }

        public void setIsClickHide(int isClickHide) {
            this.isClickHide = isClickHide;
        }

        /**
         * Follows the boolean getter convention (isLoadFail rather than getIsLoadFail), while both
         * setter spellings exist.
         */
        public boolean isLoadFail() {
            return isLoadFail;
        }

        /**
         * Same effect as setLoadFail; either may be called.
         */
        public void setIsLoadFail(boolean isLoadFail) {
            this.isLoadFail = isLoadFail;
        }

        public void setLoadFail(boolean loadFail) {
            isLoadFail = loadFail;
        }

        public int getIsIntergrated() {
            return isIntergrated;
        }

        public void setIsIntergrated(int isIntergrated) {
            this.isIntergrated = isIntergrated;
        }

        public int getIsShowAdSign() {
            return isShowAdSign;
        }

        public void setIsShowAdSign(int isShowAdSign) {
            this.isShowAdSign = isShowAdSign;
        }

        public int getMangaCategoryType() {
            return mangaCategoryType;
        }

        public void setMangaCategoryType(int mangaCategoryType) {
            this.mangaCategoryType = mangaCategoryType;
        }

        public int getMangaId() {
            return mangaId;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public int getMangaSectionId() {
            return mangaSectionId;
        }

        public void setMangaSectionId(int mangaSectionId) {
            this.mangaSectionId = mangaSectionId;
        }

        public int getMangaSubcategoryId() {
            return mangaSubcategoryId;
        }

        public void setMangaSubcategoryId(int mangaSubcategoryId) {
            this.mangaSubcategoryId = mangaSubcategoryId;
        }

        public MaterialBean getMaterial() {
            return material;
        }

        public void setMaterial(MaterialBean material) {
            this.material = material;
        }

        public String getModuleRouteParams() {
            return moduleRouteParams;
        }

        public void setModuleRouteParams(String moduleRouteParams) {
            this.moduleRouteParams = moduleRouteParams;
        }

        public String getModuleRouteURL() {
            return moduleRouteURL;
        }

        public void setModuleRouteURL(String moduleRouteURL) {
            this.moduleRouteURL = moduleRouteURL;
        }

        public String getPlacementId() {
            return placementId;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public int getSdkType() {
            return sdkType;
        }

        public void setSdkType(int sdkType) {
            this.sdkType = sdkType;
        }

        public int getShowDuration() {
            return showDuration;
        }

        public void setShowDuration(int showDuration) {
            this.showDuration = showDuration;
        }

        /**
         * Returned as stored; under the field's rule a value of 3 means the ad stops after its
         * third showing and 0 means no limit, and counting those showings is left to the caller.
         */
        public int getShowLimitNum() {
            return showLimitNum;
        }

        public void setShowLimitNum(int showLimitNum) {
            this.showLimitNum = showLimitNum;
        }

        /**
         * Returned as stored; nothing here checks that the fields paired with a jump type are
         * filled, for example webUrl for type 1.
         */
        public int getSkipType() {
            return skipType;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public int getVendor() {
            return vendor;
        }

        public void setVendor(int vendor) {
            this.vendor = vendor;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getVendorPid() {
            return vendorPid;
        }

        public void setVendorPid(String vendorPid) {
            this.vendorPid = vendorPid;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        /**
         * No ordering is applied here; under the field's rule, ads weighted 5, 2 and 0 would be
         * shown in that order, with 0 last.
         */
        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Reads a field declared below the accessors; Java allows fields anywhere in the class
         * body, so the position has no effect.
         */
        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * 如果广告为文本广告，则表示广告的宽度（像素）;否则取值为0或空，刷新素材数据后，会表示文本喧嚣的宽度
         * 字段逻辑：不包含负整数。包含 0
         */
        private int width;
        /**
         * 如果广告为文本广告，则表示广告的高度（像素）；否则取值为 0 或空
         * 字段逻辑：不包含负整数。包含 0
         */
        private int height;

        /**
         * Prints most scalar fields, plus material through string concatenation, which writes null
         * when it is unset; isLoadFail, sdkType, placementId, isIntergrated, vendorName, width and
         * height are not included, so check those directly when debugging.
         */
        @Override
        public String toString() {
            return "Ads{" +
                    "mangaId=" + mangaId +
                    ", mangaSectionId=" + mangaSectionId +
                    ", webUrl='" + webUrl + '\'' +
                    ", mangaCategoryType=" + mangaCategoryType +
                    ", mangaSubcategoryId=" + mangaSubcategoryId +
                    ", appUrl='" + appUrl + '\'' +
                    ", skipType=" + skipType +
                    ", showLimitNum=" + showLimitNum +
                    ", adsId='" + adsId + '\'' +
                    ", adsImageUrl='" + adsImageUrl + '\'' +
                    ", canIgnore=" + canIgnore +
                    ", showDuration=" + showDuration +
                    ", weight=" + weight +
                    ", moduleRouteURL='" + moduleRouteURL + '\'' +
                    ", moduleRouteParams='" + moduleRouteParams + '\'' +
                    ", isShowAdSign=" + isShowAdSign +
                    ", adSignUrl='" + adSignUrl + '\'' +
                    ", appShowNum=" + appShowNum +
                    ", appClickNum=" + appClickNum +
                    ", vendor=" + vendor +
                    ", vendorPid='" + vendorPid + '\'' +
                    ", isClickHide=" + isClickHide +
                    ", material=" + material +
                    '}';
        }
    }
}
