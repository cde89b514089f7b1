/*
 * Reports a click on the after-last-page HTML ad with the vendor, ad id, pid, name and control
 * bean held by the MultiAdCallback that showed it, so click and show reports match.
 */
package com.soltetia.cartoon.common.view.read;

import com.soltetia.cartoon.common.view.AdWebView;

/**
 * Reports clicks on the after-last-page HTML ad.
 */
class MultiAdClickListener implements AdWebView.AdWebViewClickListener {
    final /* synthetic */ MultiAdCallback callback;

    MultiAdClickListener(final MultiAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick() {
        this.callback.readView.reportAdEvent(3, this.callback.controlBean, this.callback.vendor, this.callback.vendorPid);
        this.callback.readView.reportAfterLastAdClick(this.callback.vendor, this.callback.adId, this.callback.vendorPid, this.callback.vendorName, true);
    }
}
