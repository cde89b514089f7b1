/*
 * Handles a tap on an own ad shown by AdControlCallback. It records the click under the ad id key
 * and reports it as an own ad. It then opens the ad's route and passes the route url to the
 * controller.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.common.utils.PromoteRouter;

class CommAdClickListener implements View.OnClickListener {
    final AdControlCallback callback;
    final GetAditemBean adItem;

    CommAdClickListener(final AdControlCallback callback, final GetAditemBean getAditemBean) {
        this.callback = callback;
        adItem = getAditemBean;
    }

    @Override
    public void onClick(View v) {
        // Uses the adId string, which matches the frequency key changeReadMultiAd uses for vendor
        // 1.
        callback.outer.addAdControl(3, callback.frequencyControl, callback.vendor, callback.adId+"");
        callback.outer.clickAdReadlingLastPage(callback.vendor, callback.adId, callback.vendorPid, callback.vendorName, false);

        PromoteRouter.openPromoteRouteSimple(callback.outer.activity, String.valueOf(adItem.getAdId()), adItem.getAdRouteUrl(), adItem.getAdRouteParams());
        callback.outer.mTopDownRecycler.handleAdRoute(adItem.getAdRouteUrl());
    }
}
