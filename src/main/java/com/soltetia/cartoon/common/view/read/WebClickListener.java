/*
 * Records a type 3 click and reports it as a third-party ad, using the vendor, pid, ad id and
 * control bean captured by WebAdCallback.
 */
package com.soltetia.cartoon.common.view.read;

import com.soltetia.cartoon.common.view.AdWebView;

class WebClickListener implements AdWebView.AdWebViewClickListener {
    final WebAdCallback parent;

    WebClickListener(final WebAdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {
        parent.outer.addAdControl(3, parent.controlBean, parent.vendor, parent.vendorPid);
        parent.outer.clickAdReadlingLastPage(parent.vendor, parent.adId, parent.vendorPid, parent.vendorName, true);
    }
}
