package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;

/**
 * Handles clicks on an XF image ad and reports them.
 */
class XFAdClickListener implements View.OnClickListener {
    final /* synthetic */ XFAdCallback callback;
    final /* synthetic */ MaterialBean bean;

    XFAdClickListener(final XFAdCallback callback, final MaterialBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Event 3 is reported on every click, and handleAdClick also runs every time. Only the
        // ad-source report is limited by the flag.
        callback.readView.reportAdEvent(3, callback.contBean, callback.vendor, callback.vendorPid);
        // the click is reported to the ad source only once
        if (!bean.isClickFlag()) {
            XFConsumeUtil.reportClick(bean);
        }
        bean.setClickFlag(true);
        XFConsumeUtil.handleAdClick(callback.readView.context, callback.vendorPid, bean);
        if (callback.isRecommend) {
            // vendorPid + "" turns a null pid into "null" rather than passing null.
            AdEventTracker.reportReadingRecommendClick(callback.readView.context, callback.vendorPid + "", "左右模式-推荐未广告", callback.vendorName);
        } else {
            callback.readView.reportAfterLastAdClick(callback.vendor, callback.adId, callback.vendorPid, callback.vendorName, true);
        }
    }
}
