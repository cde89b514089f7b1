/*
 * Turns sign-in and welfare-center data into the flat row list that the welfare adapter displays,
 * and sets red points on those rows. buildWelfareList fixes the row order: the sign-in header
 * comes first, then navigation rows. Next comes an activity title row of type 3 followed by the
 * activities, then a type-4 title row with its mangas for each recommend group that has mangas.
 * buildActivityList returns only activity rows. applyRedPoints relies on the row positions
 * buildWelfareList produces and updates the row beans in place.
 */
package com.soltetia.cartoon.welfare;

import com.soltetia.cartoon.bean.RedDotTipconfigBean;
import com.soltetia.cartoon.bean.WelfareCenterAdapterBean;
import com.soltetia.cartoon.bean.WelfareCenterBean;
import com.soltetia.cartoon.bean.WelfareCenterRedPointBean;
import com.soltetia.cartoon.bean.sign.SignInfoBean;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.CartoonCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心列表构建器，用于将福利中心数据转换为适配器可用的格式
 */
public class WelfareListBuilder {
    
    /**
     * 构建福利列表
     * @param signInfoBean 签到信息
     * @param welfareCenterBean 福利中心数据
     * @return 福利列表
     */
    public static List<WelfareCenterAdapterBean> buildWelfareList(SignInfoBean signInfoBean, WelfareCenterBean welfareCenterBean) {
        List<WelfareCenterAdapterBean> mList = new ArrayList<>();
        // A null center bean gives an empty background string, and the header row is added even
        // then, so the list always has at least one row.
        String image = welfareCenterBean == null ? "" : StringUtils.toNonNullString(welfareCenterBean.getBackgroundImageUrl());
        mList.add(new WelfareCenterAdapterBean(signInfoBean, image));
        
        if (welfareCenterBean != null) {
            // 添加导航项
            if (!StringUtils.isListEmpty(welfareCenterBean.getNavigations())) {
                for (WelfareCenterBean.Navigation temp : welfareCenterBean.getNavigations()) {
                    mList.add(new WelfareCenterAdapterBean(temp));
                }
            }
            
            // 添加活动
            if (!StringUtils.isListEmpty(welfareCenterBean.getActivitys())) {
                // The title row is added only when there is at least one activity.
                mList.add(new WelfareCenterAdapterBean("最新活动", 3));
                for (WelfareCenterBean.Activity temp : welfareCenterBean.getActivitys()) {
                    mList.add(new WelfareCenterAdapterBean(temp));
                }
            }
            
            // 添加漫画推荐
            if (!StringUtils.isListEmpty(welfareCenterBean.getMangaRecommends())) {
                for (WelfareCenterBean.MangaRecommend item : welfareCenterBean.getMangaRecommends()) {
                    // Groups with no mangas add nothing, not even their title; for groups A with 2
                    // mangas and B with none, the rows are title A and A's two mangas.
                    if (!StringUtils.isListEmpty(item.getMangas())) {
                        mList.add(new WelfareCenterAdapterBean(item.getTitle(), 4));
                        for (WelfareCenterBean.Manga manga : item.getMangas()) {
                            mList.add(new WelfareCenterAdapterBean(manga));
                        }
                    }
                }
            }
        }
        
        return mList;
    }
    
    /**
     * 构建活动列表
     * @param welfareCenterBean 福利中心数据
     * @return 活动列表
     */
    public static List<WelfareCenterAdapterBean> buildActivityList(WelfareCenterBean welfareCenterBean) {
        // Returns only activity rows, with no header or title, and an empty list for a null bean
        // or an empty activity list.
        List<WelfareCenterAdapterBean> mList = new ArrayList<>();
        if (welfareCenterBean != null && !StringUtils.isListEmpty(welfareCenterBean.getActivitys())) {
            for (WelfareCenterBean.Activity temp : welfareCenterBean.getActivitys()) {
                mList.add(new WelfareCenterAdapterBean(temp));
            }
        }
        return mList;
    }
    
    /**
     * 应用红点配置到福利列表
     * @param mList 福利列表
     * @param redDotTipconfigBean 红点配置
     * @return 更新后的福利列表
     */
    public static List<WelfareCenterAdapterBean> applyRedPoints(List<WelfareCenterAdapterBean> mList, RedDotTipconfigBean redDotTipconfigBean) {
        // A null config returns the list unchanged; otherwise the row beans are changed in place
        // and the same list is returned.
        if (redDotTipconfigBean != null) {
            // 获取红点缓存
            WelfareCenterRedPointBean welfareCenterRedPointBean = (WelfareCenterRedPointBean) CartoonCache.getRedPointCache();
            
            // 检查各项时间是否为今天
            boolean isSignIn = false;
            boolean isNav1 = false;
            boolean isNav2 = false;
            boolean isNav3 = false;
            boolean isNav4 = false;
            boolean isActiveList = false;
            
            if (welfareCenterRedPointBean != null) {
                // Each cached time is formatted as a GMT date-time and checked against today; a
                // time falling today suppresses that item's red point.
                isNav1 = DateUtils2.isToday(DateUtils2.formatGmtDateTimeMillis(welfareCenterRedPointBean.getNavOneTime()));
                isNav2 = DateUtils2.isToday(DateUtils2.formatGmtDateTimeMillis(welfareCenterRedPointBean.getNavTwoTime()));
                isNav3 = DateUtils2.isToday(DateUtils2.formatGmtDateTimeMillis(welfareCenterRedPointBean.getNavThreeTime()));
                isNav4 = DateUtils2.isToday(DateUtils2.formatGmtDateTimeMillis(welfareCenterRedPointBean.getNavFourTime()));
                isSignIn = DateUtils2.isToday(DateUtils2.formatGmtDateTimeMillis(welfareCenterRedPointBean.getSignTime()));
                isActiveList = DateUtils2.isToday(DateUtils2.formatGmtDateTimeMillis(welfareCenterRedPointBean.getActivityTime()));
            }
            
            // 应用红点配置
            if (mList.size() > 0 && mList.get(0).getSignInfo() != null) {
                // The red point is set to show flag AND NOT today: with isSignShow true and
                // signTime today, it becomes false.
                mList.get(0).getSignInfo().setRedPoint(redDotTipconfigBean.isSignShow() && !isSignIn);
            }
            // Indices 1 to 4 are treated as navigation rows, and a row with no Navigation, such as
            // the activity title when there are fewer navigations, is left unchanged.
            if (mList.size() > 1) {
                WelfareCenterBean.Navigation data = mList.get(1).getNavigation();
                if (data != null) data.setRedPoint(redDotTipconfigBean.isNavOneShow() && !isNav1);
            }
            if (mList.size() > 2) {
                WelfareCenterBean.Navigation data = mList.get(2).getNavigation();
                if (data != null) data.setRedPoint(redDotTipconfigBean.isNavTwoShow() && !isNav2);
            }
            if (mList.size() > 3) {
                WelfareCenterBean.Navigation data = mList.get(3).getNavigation();
                if (data != null) data.setRedPoint(redDotTipconfigBean.isNavThreeShow() && !isNav3);
            }
            if (mList.size() > 4) {
                WelfareCenterBean.Navigation data = mList.get(4).getNavigation();
                if (data != null) data.setRedPoint(redDotTipconfigBean.isNavFourShow() && !isNav4);
            }
            // Index 6 is the first activity only with exactly four navigations (0 header, 1-4
            // navigations, 5 title, 6 activity); with three navigations it is the second activity.
            if (mList.size() > 6) {
                WelfareCenterBean.Activity data = mList.get(6).getActivity();
                if (data != null) data.setRedPoint(redDotTipconfigBean.isActivityShow() && !isActiveList);
            }
        }
        return mList;
    }
}
