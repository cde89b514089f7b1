/*
 * Carries the data shown at app start-up: a top-level message with its own title, content and jump
 * link, plus three kinds of activity popups. These are an interstitial image, a suspended image,
 * and pop dialogs offered both as a list and as a single entry. All types are plain fields with
 * getters and setters, so per-activity and per-day popup limits are only stored here and are
 * enforced by the code that reads them. PopActivity also holds three underscore-prefixed fields
 * that record how often the current data may pop and has popped. The activity types are inner
 * classes, so each instance belongs to an enclosing GetStartUpMessageBean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Declares no serialVersionUID, unlike its nested classes, so Java serialization derives the
 * identifier from the class structure and any field change alters it.
 */
public class GetStartUpMessageBean implements Serializable {

    /**
     * 当前数据（总数据）版本号
     */
    private String version;
    /**
     * 消息标题
     */
    private String title;
    /**
     * 消息内容
     */
    private String content;
    /**
     * 跳转链接url。
     */
    private String routeUrl;
    /**
     * 跳转链接参数。
     */
    private String routeParams;
    /**
     * Null until setInterstitialActivity is called with a value.
     */
    private InterstitialActivity interstitialActivity;
    /**
     * The list and the single popActivity below are independent fields; nothing in this class
     * keeps them in step, so a reader decides which one it uses.
     */
    private ArrayList<PopActivity> popActivities;
    private PopActivity popActivity;
    /**
     * Null until setSuspensionActivity is called with a value.
     */
    private SuspensionActivity suspensionActivity;
    public String getContent() {
        return content;
    }

    public InterstitialActivity getInterstitialActivity() {
        return interstitialActivity;
    }

    public ArrayList<PopActivity> getPopActivities() {
        return popActivities;
    }

    public PopActivity getPopActivity() {
        return popActivity;
    }

    public String getRouteParams() {
        return routeParams;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public SuspensionActivity getSuspensionActivity() {
        return suspensionActivity;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInterstitialActivity(InterstitialActivity interstitialActivity) {
        this.interstitialActivity = interstitialActivity;
    }

    public void setPopActivities(ArrayList<PopActivity> popActivities) {
        this.popActivities = popActivities;
    }

    public void setPopActivity(PopActivity popActivity) {
        this.popActivity = popActivity;
    }

    public void setRouteParams(String routeParams) {
        this.routeParams = routeParams;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setSuspensionActivity(SuspensionActivity suspensionActivity) {
        this.suspensionActivity = suspensionActivity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }
    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing
     * GetStartUpMessageBean; with popLimit 1 and popDayLimit 1, a reader applying the described
     * limits allows one showing in total and at most one per day, and no counting happens here.
     */
    public class InterstitialActivity implements Serializable {

        private static final long serialVersionUID = 8356973599020485051L;

        /**
         * 自动生成唯一ID标识
         */
        private int unique;
        /**
         * 单个活动弹窗次数（默认1次）
         */
        private int popLimit;
        /**
         * 每天弹窗次数（默认1次）
         */
        private int popDayLimit;
        /**
         * 图片链接
         */
        private String imageUrl;
        /**
         * 图片宽（根据弹窗原图的真实宽）
         */
        private int imageWidth;
        /**
         * 图片高（根据弹窗原图的真实高）
         */
        private int imageHeight;
        /**
         * 跳转链接
         * ①跳转漫画页面
         *
         * ②跳转活动Web页面
         *
         * ③跳转唯一标识
         * 列如跳转书城、会员中心等
         */
        private String routeUrl;
        /**
         * 跳转参数
         * ①跳转漫画则参数为漫画 ID
         *
         * ②跳转活动Web页面则参数为H5地址
         *
         * ③跳转标识符则参数为空字符串
         */
        private String routeParams;
        /**
         * 活动 ID
         */
        private int activityId;

        public int getActivityId() {
            return activityId;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public int getPopDayLimit() {
            return popDayLimit;
        }

        public int getPopLimit() {
            return popLimit;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        /**
         * Returns the id as stored; nothing here generates it or checks that it is unique.
         */
        public int getUnique() {
            return unique;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public void setPopDayLimit(int popDayLimit) {
            this.popDayLimit = popDayLimit;
        }

        public void setPopLimit(int popLimit) {
            this.popLimit = popLimit;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setUnique(int unique) {
            this.unique = unique;
        }

        /**
         * Prints all nine fields of the interstitial activity, whereas PopActivity.toString prints
         * only a subset.
         */
        @Override
        public String toString() {
            return "InterstitialActivity{" +
                    "unique=" + unique +
                    ", popLimit=" + popLimit +
                    ", popDayLimit=" + popDayLimit +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", imageWidth=" + imageWidth +
                    ", imageHeight=" + imageHeight +
                    ", routeUrl='" + routeUrl + '\'' +
                    ", routeParams='" + routeParams + '\'' +
                    ", activityId=" + activityId +
                    '}';
        }
    }
    /**
     * Smallest activity type: an id, an image and a jump link, with no display limits and no
     * toString override, so printing it falls back to Object.toString with the class name and
     * hash.
     */
    public class SuspensionActivity implements Serializable {

        private static final long serialVersionUID = -5811906593142261801L;

        private int activityId;
        private String imageUrl;

        /**
         * 跳转链接
         * ①跳转漫画页面
         *
         * ②跳转活动Web页面
         *
         * ③跳转唯一标识
         * 列如跳转书城、会员中心等
         */
        private String routeUrl;
        /**
         * 跳转参数
         * ①跳转漫画则参数为漫画 ID
         *
         * ②跳转活动Web页面则参数为H5地址
         *
         * ③跳转标识符则参数为空字符串
         */
        private String routeParams;
        public int getActivityId() {
            return activityId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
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
    }
    /**
     * Pop dialog that combines display content (text, colours, button, image, jump link, limits)
     * with three underscore-prefixed bookkeeping fields that are only read and written through
     * their accessors.
     */
    public class PopActivity implements Serializable {

        private static final long serialVersionUID = -1041241889302498445L;

        /**
         * 活动 ID
         */
        private int activityId;
        /**
         * 单个活动弹窗次数（默认1次）
         */
        private int popLimit;
        /**
         * 每天弹窗次数（默认1次）
         */
        private int popDayLimit;
        /**
         * 标语内容
         */
        private String staId;
        /**
         * 文字颜色
         */
        private String textColor;
        /**
         * 按键颜色
         */
        private String buttonColor;
        /**
         * 按键文字
         */
        private String buttonText;
        /**
         * 弹窗图片
         */
        private String imageUrl;
        /**
         * 跳转链接
         * ①跳转漫画页面
         *
         * ②跳转活动Web页面
         *
         * ③跳转唯一标识
         * 列如跳转书城、会员中心等
         */
        private String routeUrl;
        /**
         * 跳转参数
         * ①跳转漫画则参数为漫画 ID
         *
         * ②跳转活动Web页面则参数为H5地址
         *
         * ③跳转标识符则参数为空字符串
         */
        private String routeParams;
        /**
         * 勿扰按钮是否展示，1：展示；0：不展示
         */
        private int showNoDisturb;
        /**
         * 存储当前数据
         */
        private String _curData;
        /***
         * 存储当前数据可以弹窗的次数
         */
        private int _curDataPopCount;
        /***
         * 存储当前数据已经弹窗的次数
         */
        private int _hadPopCount;
        public int getActivityId() {
            return activityId;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getPopDayLimit() {
            return popDayLimit;
        }

        public int getPopLimit() {
            return popLimit;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public int getShowNoDisturb() {
            return showNoDisturb;
        }

        public String getStaId() {
            return staId;
        }

        public String getTextColor() {
            return textColor;
        }

        /**
         * Accessor names keep the field's underscore prefix, as in get_curData and set_curData.
         */
        public String get_curData() {
            return _curData;
        }

        /**
         * With _curDataPopCount 2 and _hadPopCount 1, one more popup remains for the current data;
         * that difference is not computed here, and both counts are returned as stored.
         */
        public int get_curDataPopCount() {
            return _curDataPopCount;
        }

        public int get_hadPopCount() {
            return _hadPopCount;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPopDayLimit(int popDayLimit) {
            this.popDayLimit = popDayLimit;
        }

        public void setPopLimit(int popLimit) {
            this.popLimit = popLimit;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setShowNoDisturb(int showNoDisturb) {
            this.showNoDisturb = showNoDisturb;
        }

        public void setStaId(String staId) {
            this.staId = staId;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void set_curData(String _curData) {
            this._curData = _curData;
        }

        public void set_curDataPopCount(int _curDataPopCount) {
            this._curDataPopCount = _curDataPopCount;
        }

        /**
         * Overwrites the count rather than incrementing it, so recording a showing means reading
         * the count, adding one and setting it back.
         */
        public void set_hadPopCount(int _hadPopCount) {
            this._hadPopCount = _hadPopCount;
        }

        /**
         * Prints only the three bookkeeping fields plus activityId, popDayLimit and popLimit,
         * leaving out text, colours, image and jump link.
         */
        @Override
        public String toString() {
            return "PopActivity{" +
                    "_curData='" + _curData + '\'' +
                    ", _curDataPopCount=" + _curDataPopCount +
                    ", _hadPopCount=" + _hadPopCount +
                    ", activityId=" + activityId +
                    ", popDayLimit=" + popDayLimit +
                    ", popLimit=" + popLimit +
                    '}';
        }
    }
}
