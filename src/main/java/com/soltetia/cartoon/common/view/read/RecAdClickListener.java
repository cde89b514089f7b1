/*
 * Reports a click on the recommend HTML ad with the control bean, vendor and pid of the
 * RecAdCallback that showed it.
 */
package com.soltetia.cartoon.common.view.read;

import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.common.view.AdWebView;

/**
 * Reports clicks on the recommend HTML ad.
 */
class RecAdClickListener implements AdWebView.AdWebViewClickListener {
    final /* synthetic */ RecAdCallback callback;

    RecAdClickListener(final RecAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick() {
        this.callback.readView.reportAdEvent(3, this.callback.recContBean, this.callback.vendor, this.callback.vendorPid);
        // Only an ad type of 1 also sends the reading-recommend click to AdEventTracker, with a
        // fixed mode label.
        if (this.callback.adType == 1) {
            AdEventTracker.reportReadingRecommendClick(this.callback.readView.getContext(), this.callback.vendorPid, "左右模式-推荐未广告", this.callback.vendorName);
        }
    }
}
