/*
 * Handles a tap on an ad item in the paged reader: it sends the click reports through the reader
 * view using the state held by the shared AdControlCallback, then opens the item's promote route
 * and lets the reader handle the same route URL.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.view.read.LeftRightReadView.AdControlCallback;

/**
 * Reports a click on an own ad item and opens its route.
 */
class AdItemClickListener implements View.OnClickListener {
    /**
     * Supplies the reader view and the control bean, vendor, ad id, pid and name that the click
     * reports read each time the item is tapped.
     */
    final /* synthetic */ AdControlCallback callback;
    final /* synthetic */ GetAditemBean adItem;

    AdItemClickListener(final AdControlCallback callback, final GetAditemBean getAditemBean) {
        this.callback = callback;
        this.adItem = getAditemBean;
    }

    @Override
    public void onClick(View v) {
        this.callback.readView.reportAdEvent(3, this.callback.controlBean, this.callback.vendor, "" + this.callback.adId);
        this.callback.readView.reportAfterLastAdClick(this.callback.vendor, this.callback.adId, this.callback.vendorPid, this.callback.vendorName, false);
        PromoteRouter.openPromoteRouteSimple(this.callback.readView.getContext(), "" + this.adItem.getAdId(),
                this.adItem.getAdRouteUrl(), this.adItem.getAdRouteParams());
        this.callback.readView.handleAdRoute(this.adItem.getAdRouteUrl());
    }
}
