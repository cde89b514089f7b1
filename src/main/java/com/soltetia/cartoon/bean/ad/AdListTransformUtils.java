/*
 * Converts several ad configuration beans into CommonAdBean objects from the ad library, one
 * static method per source type. Each method returns null for null input; otherwise it builds a
 * new CommonAdBean, copies the vendor placement id and SDK type, and in most methods width and
 * height, and stamps a fixed position number per method: 1 logo, 2 banner, 3 detail, 4 comment, 5
 * read page, 6 recommend.
 */
package com.soltetia.cartoon.bean.ad;

import com.soltetia.cartoon.bean.BannerItemAdBean;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.HomeBannerEntity;
import com.melsavex.ad.comm.CommonAdBean;

public class AdListTransformUtils {

    /**
     * bannerConversion has three overloads chosen at compile time by the argument's declared type;
     * a bare null argument would not compile because it matches more than one.
     */
    public static CommonAdBean bannerConversion(BannerItemAdBean.Ads bean) {

        if (bean == null) {
            return null;
        }

        CommonAdBean commonBean = new CommonAdBean();
        commonBean.setPosition(2);
        commonBean.setVendorPid(bean.getVendorPid());
        commonBean.setSdkType(bean.getVendor());
        commonBean.setWidth(bean.getWidth());
        commonBean.setHeight(bean.getHeight());
        return commonBean;
    }

    public static CommonAdBean commentConversion(AdEntity.Ad.Ads bean) {

        if (bean == null) {
            return null;
        }

        CommonAdBean commonBean = new CommonAdBean();
        commonBean.setPosition(4);
        commonBean.setVendorPid(bean.getVendorPid());
        commonBean.setSdkType(bean.getVendor());
        commonBean.setWidth(bean.getWidth());
        commonBean.setHeight(bean.getHeight());
        return commonBean;
    }

    /**
     * Takes the placement id from the first entry of getVendors but the SDK type from the bean's
     * own getVendor, so vendors must be non-null and non-empty or get(0) throws.
     */
    public static CommonAdBean detailConversion(MultiDetailAdBean bean) {

        if (bean == null) {
            return null;
        }

        CommonAdBean commonBean = new CommonAdBean();
        commonBean.setPosition(3);
        commonBean.setVendorPid(bean.getVendors().get(0).getVendorPid());
        commonBean.setSdkType(bean.getVendor());
        commonBean.setWidth(bean.getWidth());
        commonBean.setHeight(bean.getHeight());
        return commonBean;
    }

    public static CommonAdBean logoAdBean(GetStartPageAdsBean.Ads bean) {

        if (bean == null) {
            return null;
        }

        CommonAdBean commonBean = new CommonAdBean();
        commonBean.setPosition(1);
        commonBean.setSdkType(bean.getVendor());
        commonBean.setVendorPid(bean.getVendorPid());
        commonBean.setWidth(bean.getWidth());
        commonBean.setHeight(bean.getHeight());
        return commonBean;
    }

    /**
     * Unlike detailConversion, reads both the placement id and the SDK type from the first vendor
     * entry and ignores the bean-level vendor field, which defaults to 1 in MultiAdBean; an empty
     * vendors list throws IndexOutOfBoundsException and a null one throws NullPointerException.
     */
    public static CommonAdBean readPageListTransform(MultiAdBean bean) {

        if (bean == null) {
            return null;
        }

        CommonAdBean commonBean = new CommonAdBean();
        commonBean.setPosition(5);
        String vendorPid = bean.getVendors().get(0).getVendorPid();
        int vendor = bean.getVendors().get(0).getVendor();
        commonBean.setVendorPid(vendorPid);
        commonBean.setSdkType(vendor);
        commonBean.setWidth(bean.getWidth());
        commonBean.setHeight(bean.getHeight());
        return commonBean;
    }


    /**
     * Same first-vendor lookup as readPageListTransform, stamped with position 6.
     */
    public static CommonAdBean recommendConversion(MultiRecAdBean bean) {

        if (bean == null) {
            return null;
        }

        CommonAdBean commonBean = new CommonAdBean();
        commonBean.setPosition(6);
        String vendorPid = bean.getVendors().get(0).getVendorPid();
        int vendor = bean.getVendors().get(0).getVendor();
        commonBean.setVendorPid(vendorPid);
        commonBean.setSdkType(vendor);
        commonBean.setWidth(bean.getWidth());
        commonBean.setHeight(bean.getHeight());
        return commonBean;
    }


    /**
     * Sets position, placement id and SDK type only; width and height stay as CommonAdBean creates
     * them.
     */
    public static CommonAdBean bannerConversion(MultiDetailAdBean bean) {

        if (bean == null) {
            return null;
        }

        CommonAdBean commonBean = new CommonAdBean();
        String vendorPid = bean.getVendors().get(0).getVendorPid();

        commonBean.setPosition(2);
        commonBean.setVendorPid(vendorPid);
        commonBean.setSdkType(bean.getVendor());
        return commonBean;
    }

    /**
     * Copies only the placement id and SDK type; no position is set here, unlike the other two
     * banner overloads, which use 2.
     */
    public static CommonAdBean bannerConversion(HomeBannerEntity.Ads bean) {

        if (bean == null) {
            return null;
        }

        CommonAdBean commonBean = new CommonAdBean();
        commonBean.setVendorPid(bean.getVendorPid());
        commonBean.setSdkType(bean.getVendor());

        return commonBean;
    }
}
