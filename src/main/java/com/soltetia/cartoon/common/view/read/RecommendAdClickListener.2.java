package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.common.utils.PromoteRouter;

class RecommendAdClickListener implements View.OnClickListener {
    final RecommendAdCallback callback;
    final GetAditemBean adItem;
    RecommendAdClickListener(RecommendAdCallback callback, GetAditemBean adItem) {
        this.callback = callback;
        this.adItem = adItem;
    }

    @Override
    public void onClick(View v) {
        // Event 3 and click tracking are sent before the route opens. The route URL goes both to
        // PromoteRouter and to owner.handleAdRoute.
        callback.owner.reportAdEvent(3, callback.contBean, callback.pageIndex, "" + callback.itemIndex);
        AdEventTracker.reportReadingRecommendClick(callback.owner.context, "" + this.adItem.getAdId(), "左右模式-推荐未广告", this.callback.recVendor.getVendorName());
        PromoteRouter.openPromoteRouteSimple(callback.owner.context, "" + this.adItem.getAdId(), this.adItem.getAdRouteUrl(), this.adItem.getAdRouteParams());
        callback.owner.handleAdRoute(this.adItem.getAdRouteUrl());
    }
}
