/*
 * Holds the response for opening VIP membership: the service area and language, the user's VIP
 * status, payment channels, promotion lines, Q&A entries and the month and year privilege panels.
 * The data forms a tree: the response owns a list of channels, each channel owns a list of goods,
 * and each privilege panel owns a list of privilege items. Every nested type is a non-static inner
 * class, so creating one needs an instance of its enclosing class, for example response.new
 * VipPrivilegeInfo(), and a goods entry needs a channel first. No method computes or checks
 * anything; each accessor reads or replaces one field, and list getters return the stored list
 * itself.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.bean.user.OpenVipQaBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *获取开通VIP支付方式信息返回体
 */

public class GetVipOpenPayInfoBean implements Serializable {

    /**
     * Fixed stream version for Java serialization; without it the JVM derives one from the class
     * shape, so adding a field would make streams written before the change unreadable. Each
     * nested class below pins its own value for the same reason.
     */
    private static final long serialVersionUID = 1084387767850797486L;

    private int areaId;//开通服务的地区编号
    private String language; // 语言
    private String countryCode;//开通服务的国家(CN:中国)
    /**
     * No default hint is created, so this stays null until set; because AreaAbnormalHint is an
     * inner class, the hint object has to be built through a response instance.
     */
    private AreaAbnormalHint areaAbnormalHint;//地区异常提示
    private VipBean vipInfo;//用户VIP信息
    /**
     * Top of the payment tree: each channel carries its own vipOpenGoods list, so the goods on
     * offer are looked up per channel, not on this response. The getter returns this same list
     * object, so adding or removing entries through it changes the response.
     */
    private ArrayList<VipOpenPayChannelDto> channels;//支付渠道
    private ArrayList<String> vipPromotions;//vip开通信息
    private ArrayList<OpenVipQaBean> vipQA;//vip相关问答
    private String vipPrivilegeImageUrl;//vip特权图片
    /**
     * Stored beside vipPrivilegeImageUrl; nothing in this class chooses between the image and the
     * page, that choice is left to whoever reads both fields.
     */
    private String vipPrivilegeH5Url;//非错层布局，走h5
    /**
     * As an int the field starts at 0, so a response that never has setUserType called reads as an
     * ordinary user, not a VIP.
     */
    private int userType;//用户类型（0.普通用户，1.vip用户）
    private String bizName;//业务所属公司
    private String vipOpenDescription;//开通vip的描述
    private String helpPageUrl;//vip帮助页
    private String codeExchangePageUrl;//礼品码兑换页
    private String renewServiceDeclare;// 连续包月声明
    /**
     * Month and year panels share the VipPrivilegeInfo type: a title plus an ordered list of
     * items, each with its own icon, route and permission flag.
     */
    private VipPrivilegeInfo vipMonthPrivilegeInfo;//vip月度特权信息，开通vip首页页面使用
    private VipPrivilegeInfo vipYearPrivilegeInfo;//vip年度特权信息，开通vip首页页面使用


    /**
     * Two strings for the abnormal-area prompt. Being an inner class, each instance keeps a hidden
     * reference to the response that created it, and default Java serialization writes that
     * response along with it.
     */
    public class AreaAbnormalHint implements Serializable{

        private static final long serialVersionUID = -2002900874551691482L;

        private String areaName;//地区名称，当areaId异常的时候，代表我们的服务地区应该是这个
        private String hintContent;//提示文字

        public String getAreaName() {
            return areaName;
        }

        public String getHintContent() {
            return hintContent;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setHintContent(String hintContent) {
            this.hintContent = hintContent;
        }
    }

    public int getAreaId() {
        return areaId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public AreaAbnormalHint getAreaAbnormalHint() {
        return areaAbnormalHint;
    }

    public VipBean getVipInfo() {
        return vipInfo;
    }

    /**
     * May return null when setChannels was never called; no empty list is substituted.
     */
    public ArrayList<VipOpenPayChannelDto> getChannels() {
        return channels;
    }

    public ArrayList<String> getVipPromotions() {
        return vipPromotions;
    }

    public ArrayList<OpenVipQaBean> getVipQA() {
        return vipQA;
    }

    public String getVipPrivilegeImageUrl() {
        return vipPrivilegeImageUrl;
    }

    public int getUserType() {
        return userType;
    }
    public String getLanguage() {
        return language;
    }

    public String getBizName() {
        return bizName;
    }
    public String getVipOpenDescription() {
        return vipOpenDescription;
    }
    public String getHelpPageUrl() {
        return helpPageUrl;
    }
    public String getCodeExchangePageUrl() {
        return codeExchangePageUrl;
    }
    public String getRenewServiceDeclare() {
        return renewServiceDeclare;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaAbnormalHint(AreaAbnormalHint areaAbnormalHint) {
        this.areaAbnormalHint = areaAbnormalHint;
    }

    public void setVipInfo(VipBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    public void setChannels(ArrayList<VipOpenPayChannelDto> channels) {
        this.channels = channels;
    }

    public void setVipPromotions(ArrayList<String> vipPromotions) {
        this.vipPromotions = vipPromotions;
    }

    public void setVipQA(ArrayList<OpenVipQaBean> vipQA) {
        this.vipQA = vipQA;
    }

    public void setVipPrivilegeImageUrl(String vipPrivilegeImageUrl) {
        this.vipPrivilegeImageUrl = vipPrivilegeImageUrl;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getVipPrivilegeH5Url() {
        return vipPrivilegeH5Url;
    }

    public void setVipPrivilegeH5Url(String vipPrivilegeH5Url) {
        this.vipPrivilegeH5Url = vipPrivilegeH5Url;
    }
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setVipOpenDescription(String vipOpenDescription) {
        this.vipOpenDescription = vipOpenDescription;
    }

    public void setHelpPageUrl(String helpPageUrl) {
        this.helpPageUrl = helpPageUrl;
    }

    public void setCodeExchangePageUrl(String codeExchangePageUrl) {
        this.codeExchangePageUrl = codeExchangePageUrl;
    }

    public void setVipMonthPrivilegeInfo(VipPrivilegeInfo vipMonthPrivilegeInfo) {
        this.vipMonthPrivilegeInfo = vipMonthPrivilegeInfo;
    }

    public void setRenewServiceDeclare(String renewServiceDeclare) {
        this.renewServiceDeclare = renewServiceDeclare;
    }

    public VipPrivilegeInfo getVipMonthPrivilegeInfo() {
        return vipMonthPrivilegeInfo;
    }
    public VipPrivilegeInfo getVipYearPrivilegeInfo() {
        return vipYearPrivilegeInfo;
    }
    public void setVipYearPrivilegeInfo(VipPrivilegeInfo vipYearPrivilegeInfo) {
        this.vipYearPrivilegeInfo = vipYearPrivilegeInfo;
    }

    //===================================================内部类==========================================================
    public  class VipOpenPayChannelDto implements Serializable {

        /**
         * One payment channel: its display texts and icon, a proxy-region flag, a catalog code and
         * the goods it sells.
         */
        private static final long serialVersionUID = -96226228543628860L;

        private String channelDescription;
        private String name;
        private String displayName;
        private String curPayChannel;
        private String iconUrl;
        private String subscriptText;
        private String subscript;
        private String activityDescription;
        /**
         * Int default 0 means a channel whose value is never set counts as a non-proxy area; a
         * number outside 0 to 2 is stored as given, since the setter does no range test.
         */
        private int supportProxyType; //支持类型（0:非代理区，1:代理区，2:印尼海外区(默认代理))
        /**
         * Kept as text, so the two catalogs named in the comment compare as the strings "1" and
         * "2", not as numbers.
         */
        private String huaWeiPayServiceCatalog;//花瓣渠道细分（全球版（1）、欧拉版（2））
        /**
         * Goods offered through this channel; may be null until set and is returned without
         * copying.
         */
        private ArrayList<VipOpenGoodsDto> vipOpenGoods;

        public String getActivityDescription() {
            return activityDescription;
        }

        public String getChannelDescription() {
            return channelDescription;
        }

        public String getCurPayChannel() {
            return curPayChannel;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getHuaWeiPayServiceCatalog() {
            return huaWeiPayServiceCatalog;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public String getSubscript() {
            return subscript;
        }

        public String getSubscriptText() {
            return subscriptText;
        }

        public int getSupportProxyType() {
            return supportProxyType;
        }

        public ArrayList<VipOpenGoodsDto> getVipOpenGoods() {
            return vipOpenGoods;
        }

        public void setActivityDescription(String activityDescription) {
            this.activityDescription = activityDescription;
        }

        public void setChannelDescription(String channelDescription) {
            this.channelDescription = channelDescription;
        }

        public void setCurPayChannel(String curPayChannel) {
            this.curPayChannel = curPayChannel;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setHuaWeiPayServiceCatalog(String huaWeiPayServiceCatalog) {
            this.huaWeiPayServiceCatalog = huaWeiPayServiceCatalog;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubscript(String subscript) {
            this.subscript = subscript;
        }

        public void setSubscriptText(String subscriptText) {
            this.subscriptText = subscriptText;
        }

        public void setSupportProxyType(int supportProxyType) {
            this.supportProxyType = supportProxyType;
        }

        public void setVipOpenGoods(ArrayList<VipOpenGoodsDto> vipOpenGoods) {
            this.vipOpenGoods = vipOpenGoods;
        }
        /**
         * One purchasable product within a channel. As an inner class of an inner class it is
         * created through an existing channel, for example channel.new VipOpenGoodsDto(), and it
         * holds a hidden reference to that channel, which in turn refers to the response.
         */
        public class VipOpenGoodsDto implements Serializable{

            private static final long serialVersionUID = 152065907510810076L;
            private String goodsName;
            private int goodsType;
            private String activityId;
            private String goodsDescription;
            private String goodsId;
            /**
             * Numeric price kept beside several display strings; nothing here formats amount into
             * amountString or amountText, so whoever sets these fields keeps them consistent. As a
             * float, a price such as 19.99 is stored as the nearest binary value, not exactly
             * 19.99.
             */
            private float amount;
            private String amountUnit;
            private String amountSymbol;
            private String amountString;
            private String originalAmountText;
            private String amountText;
            private int privilegeType;
            private ArrayList<String> tags;

            public String getActivityId() {
                return activityId;
            }

            public float getAmount() {
                return amount;
            }

            public String getAmountString() {
                return amountString;
            }

            public String getAmountSymbol() {
                return amountSymbol;
            }

            public String getAmountText() {
                return amountText;
            }

            public String getAmountUnit() {
                return amountUnit;
            }

            public String getGoodsDescription() {
                return goodsDescription;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public String getOriginalAmountText() {
                return originalAmountText;
            }

            public int getPrivilegeType() {
                return privilegeType;
            }

            public ArrayList<String> getTags() {
                return tags;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public void setAmount(float amount) {
                this.amount = amount;
            }

            public void setAmountString(String amountString) {
                this.amountString = amountString;
            }

            public void setAmountSymbol(String amountSymbol) {
                this.amountSymbol = amountSymbol;
            }

            public void setAmountText(String amountText) {
                this.amountText = amountText;
            }

            public void setAmountUnit(String amountUnit) {
                this.amountUnit = amountUnit;
            }

            public void setGoodsDescription(String goodsDescription) {
                this.goodsDescription = goodsDescription;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setOriginalAmountText(String originalAmountText) {
                this.originalAmountText = originalAmountText;
            }

            public void setPrivilegeType(int privilegeType) {
                this.privilegeType = privilegeType;
            }

            public void setTags(ArrayList<String> tags) {
                this.tags = tags;
            }
        }
    }

    /**
     * A titled, ordered list of privilege items; the response holds one for the month plan and one
     * for the year plan.
     */
    public  class VipPrivilegeInfo implements Serializable{

        private static final long serialVersionUID = 3366905201981867937L;
        private String title;
        private ArrayList<VipPrivilegeItemDto> privilegeItems;

        public ArrayList<VipPrivilegeItemDto> getPrivilegeItems() {
            return privilegeItems;
        }

        public String getTitle() {
            return title;
        }

        public void setPrivilegeItems(ArrayList<VipPrivilegeItemDto> privilegeItems) {
            this.privilegeItems = privilegeItems;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        /**
         * One privilege entry: title and content text, a normal and a dark icon, a route to open
         * and a permission flag.
         */
        public class VipPrivilegeItemDto implements Serializable{

            private static final long serialVersionUID = -8896454825214091301L;

            private String title;
            private String content;
            private String iconUrl;
            private String darkIconUrl;//白天黑夜图标区分
            /**
             * routeParams is a single string, not a map; this class neither parses it nor joins it
             * to routeUrl.
             */
            private String routeUrl;//路由地址
            private String routeParams;//路由参数
            /**
             * As an int it starts at 0, so an item whose permission is never set takes the
             * no-permission case from the comment.
             */
            private int permission;//1 代表有权限 0 代表无权限，当0时注意样式的改变
            public String getContent() {
                return content;
            }

            public String getDarkIconUrl() {
                return darkIconUrl;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getPermission() {
                return permission;
            }

            public String getRouteParams() {
                return routeParams;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDarkIconUrl(String darkIconUrl) {
                this.darkIconUrl = darkIconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setPermission(int permission) {
                this.permission = permission;
            }

            public void setRouteParams(String routeParams) {
                this.routeParams = routeParams;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Table form of privilege data: a header of column names and a list of rows, each row a list
     * of cell strings.
     */
    public  class VipPrivilegeInfoDto implements Serializable{

        private static final long serialVersionUID = -1082787440529233535L;
        private String title;
        private ArrayList<String> columnNames;
        /**
         * Each inner list is one row; nothing checks row length against columnNames, so three
         * column names with a two-cell row are stored as given, and reading cell index 2 of that
         * row throws IndexOutOfBoundsException.
         */
        private ArrayList<ArrayList<String>> dataRows;

        public ArrayList<String> getColumnNames() {
            return columnNames;
        }

        public ArrayList<ArrayList<String>> getDataRows() {
            return dataRows;
        }

        public String getTitle() {
            return title;
        }

        public void setColumnNames(ArrayList<String> columnNames) {
            this.columnNames = columnNames;
        }

        public void setDataRows(ArrayList<ArrayList<String>> dataRows) {
            this.dataRows = dataRows;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }


    /**
     * Progress between two VIP levels: the level names at the left and right ends, the grow value
     * at each end and the user's standing between them.
     */
    public  class VipGrowInfo implements Serializable {

        private static final long serialVersionUID = 5864549730638772316L;

        private String leftVipLevel;
        private String rightVipLevel;
        private int userGrowValueTotal;//用户vip文明值总和
        private int leftGrowValue;
        private int rightGrowValue;
        /**
         * The owned and needed counts are stored as set; the class derives neither from
         * leftGrowValue, rightGrowValue or userGrowValueTotal, so any progress ratio is computed
         * by the caller.
         */
        private int userOwnedGrowValueFromLeftToRight;//用户从左等级到右等级拥有的文明值
        private String userGrowSpeed;//用户增加的文明值
        private int neededGrowValueFromLeftToRight;//用户从左文明值到右文明值需要增加的文明值
        /**
         * The doubled Is in isIsUserGrowValueIncrease and setIsUserGrowValueIncrease makes
         * JavaBeans introspection name the property isUserGrowValueIncrease, matching this field
         * name.
         */
        private boolean isUserGrowValueIncrease;//是否显示文明值增长

        public int getLeftGrowValue() {
            return leftGrowValue;
        }

        public String getLeftVipLevel() {
            return leftVipLevel;
        }

        public int getNeededGrowValueFromLeftToRight() {
            return neededGrowValueFromLeftToRight;
        }

        public int getRightGrowValue() {
            return rightGrowValue;
        }

        public String getRightVipLevel() {
            return rightVipLevel;
        }

        public String getUserGrowSpeed() {
            return userGrowSpeed;
        }

        public int getUserGrowValueTotal() {
            return userGrowValueTotal;
        }

        public int getUserOwnedGrowValueFromLeftToRight() {
            return userOwnedGrowValueFromLeftToRight;
        }

        public boolean isIsUserGrowValueIncrease() {
            return isUserGrowValueIncrease;
        }

        public void setIsUserGrowValueIncrease(boolean userGrowValueIncrease) {
            isUserGrowValueIncrease = userGrowValueIncrease;
        }

        public void setLeftGrowValue(int leftGrowValue) {
            this.leftGrowValue = leftGrowValue;
        }

        public void setLeftVipLevel(String leftVipLevel) {
            this.leftVipLevel = leftVipLevel;
        }

        public void setNeededGrowValueFromLeftToRight(int neededGrowValueFromLeftToRight) {
            this.neededGrowValueFromLeftToRight = neededGrowValueFromLeftToRight;
        }

        public void setRightGrowValue(int rightGrowValue) {
            this.rightGrowValue = rightGrowValue;
        }

        public void setRightVipLevel(String rightVipLevel) {
            this.rightVipLevel = rightVipLevel;
        }

        public void setUserGrowSpeed(String userGrowSpeed) {
            this.userGrowSpeed = userGrowSpeed;
        }

        public void setUserGrowValueTotal(int userGrowValueTotal) {
            this.userGrowValueTotal = userGrowValueTotal;
        }

        public void setUserOwnedGrowValueFromLeftToRight(int userOwnedGrowValueFromLeftToRight) {
            this.userOwnedGrowValueFromLeftToRight = userOwnedGrowValueFromLeftToRight;
        }


    }
}
