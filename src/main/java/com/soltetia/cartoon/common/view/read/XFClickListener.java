/*
 * Handles a tap on an image ad shown by XFAdCallback. It records and reports the click, sends the
 * material's own click report at most once, and then passes the click on for handling.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;

class XFClickListener implements View.OnClickListener {
    final XFAdCallback callback;
    final MaterialBean materialBean;

    XFClickListener(final XFAdCallback callback, final MaterialBean materialBean) {
        this.callback = callback;
        this.materialBean = materialBean;
    }

    @Override
    public void onClick(View view) {
        callback.outer.addAdControl(3, callback.controlBean, callback.vendor, callback.vendorPid);
        callback.outer.clickAdReadlingLastPage(callback.vendor, callback.adId, callback.vendorPid, callback.vendorName, true);

        // clickFlag lives on the material, so reportClick runs only on the first tap of that
        // material, while handleAdClick runs on every tap.
        if (!materialBean.isClickFlag()) {
            XFConsumeUtil.reportClick(materialBean);
        }

        materialBean.setClickFlag(true);

        //点击事件统一处理
        XFConsumeUtil.handleAdClick(callback.outer.activity, callback.vendorPid, materialBean);
    }
}
