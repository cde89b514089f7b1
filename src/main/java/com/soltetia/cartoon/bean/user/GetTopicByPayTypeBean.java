/*
 * Groups the content of a topic page chosen by payment type into four lists: main topics,
 * secondary topics, VIP-discount mangas and VIP-free mangas. Each of the two manga lists has its
 * own route URL and parameter pair at the top level, matched to it by field name. Topic records
 * carry an image plus two navigation forms: a route URL with parameters, and a skip id, type and
 * URL. VipManga records carry a cover address, id and name. String getters pass through
 * StringUtils.toNonNullString, but list getters return the stored lists, which are null until set.
 */
package com.soltetia.cartoon.bean.user;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title:按支付类型获取专题
 * </p>
 */
public class GetTopicByPayTypeBean implements Serializable {
    /**
     * Same Topic type as topics; only the field a list is stored in tells secondary entries from
     * main ones.
     */
    private List<Topic> secondTopics; // 副专题
    private List<Topic> topics; //主专题
    private List<VipManga> vipDisccountMangas;  //VIP折扣漫画
    /**
     * Route pair for the discount list; kept apart from the VIP-free pair below.
     */
    private String vipDisccountRouteParams; //route路由参数
    private String vipDisccountRouteUrl;    //route路由地址
    /**
     * Filled independently of vipDisccountMangas; either list may be null or empty without
     * affecting the other.
     */
    private List<VipManga> vipFreeMangas;   //VIP免费漫画
    private String vipFreeRouteParams; //route路由参数
    private String vipFreeRouteUrl;    //route路由地址

    public List<Topic> getSecondTopics() {
        return secondTopics;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public List<VipManga> getVipDisccountMangas() {
        return vipDisccountMangas;
    }

    public String getVipDisccountRouteParams() {
        return StringUtils.toNonNullString(vipDisccountRouteParams);
    }

    public String getVipDisccountRouteUrl() {
        return StringUtils.toNonNullString(vipDisccountRouteUrl);
    }

    public List<VipManga> getVipFreeMangas() {
        return vipFreeMangas;
    }

    public String getVipFreeRouteParams() {
        return StringUtils.toNonNullString(vipFreeRouteParams);
    }

    public String getVipFreeRouteUrl() {
        return StringUtils.toNonNullString(vipFreeRouteUrl);
    }

    public void setSecondTopics(List<Topic> secondTopics) {
        this.secondTopics = secondTopics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public void setVipDisccountMangas(List<VipManga> vipDisccountMangas) {
        this.vipDisccountMangas = vipDisccountMangas;
    }

    public void setVipDisccountRouteParams(String vipDisccountRouteParams) {
        this.vipDisccountRouteParams = vipDisccountRouteParams;
    }

    public void setVipDisccountRouteUrl(String vipDisccountRouteUrl) {
        this.vipDisccountRouteUrl = vipDisccountRouteUrl;
    }

    public void setVipFreeMangas(List<VipManga> vipFreeMangas) {
        this.vipFreeMangas = vipFreeMangas;
    }

    public void setVipFreeRouteParams(String vipFreeRouteParams) {
        this.vipFreeRouteParams = vipFreeRouteParams;
    }

    public void setVipFreeRouteUrl(String vipFreeRouteUrl) {
        this.vipFreeRouteUrl = vipFreeRouteUrl;
    }

    /**
     * Has the same fields as TxtHomeTopicSectionBean.Item but is a separate non-static inner
     * class. Its string getters go through StringUtils.toNonNullString, while that class returns
     * raw fields.
     */
    public class Topic {
        private int adId;   //id
        private String imageUrl;    //图片地址
        private String routeParams; //route路由参数
        private String routeUrl;    //route路由地址
        /**
         * Skip id is text while adId is an int; both are stored as given.
         */
        private String skipId;    //跳转ID
        /**
         * Not interpreted here; it reads 0 until set.
         */
        private int skipType;   //跳转类型
        private String skipUrl; //跳转地址

        public int getAdId() {
            return adId;
        }

        public String getImageUrl() {
            return StringUtils.toNonNullString(imageUrl);
        }

        public String getRouteParams() {
            return StringUtils.toNonNullString(routeParams);
        }

        public String getRouteUrl() {
            return StringUtils.toNonNullString(routeUrl);
        }

        public String getSkipId() {
            return StringUtils.toNonNullString(skipId);
        }

        public int getSkipType() {
            return skipType;
        }

        public String getSkipUrl() {
            return StringUtils.toNonNullString(skipUrl);
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setSkipId(String skipId) {
            this.skipId = skipId;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }
    }

    /**
     * Non-static inner class whose id is a String, unlike the int mangaId in the reading-coupon
     * beans. Matching ids across them needs a conversion, such as Integer.parseInt("42") == 42.
     */
    public class VipManga {
        private String mangaCoverimageUrl;  //封面图片地址
        private String mangaId; //漫画id
        private String mangaName;   //漫画名称

        public String getMangaCoverimageUrl() {
            return StringUtils.toNonNullString(mangaCoverimageUrl);
        }

        public String getMangaId() {
            return StringUtils.toNonNullString(mangaId);
        }

        public String getMangaName() {
            return StringUtils.toNonNullString(mangaName);
        }

        public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
            this.mangaCoverimageUrl = mangaCoverimageUrl;
        }

        public void setMangaId(String mangaId) {
            this.mangaId = mangaId;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }
    }
}
