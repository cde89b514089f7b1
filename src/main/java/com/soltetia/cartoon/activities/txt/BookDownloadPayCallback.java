/*
 * Runs the pay flow for a download selection. onBatchPay buys either the whole book or the listed
 * sections through the activity, and onPaySucceeded downloads the same ids. onRechargeRequested
 * opens recharge with this object as both owner and listener.
 */
package com.soltetia.cartoon.activities.txt;

import com.soltetia.cartoon.activities.DownloadActivity;
import com.soltetia.cartoon.module.recharge.RechargeController;

import java.util.ArrayList;

class BookDownloadPayCallback implements DownloadActivity.PaySuccessListener {
    final TxtOfflineActivity activity;
    final ArrayList sectionIds;
    /**
     * DownloadRechargeListener sets this before it calls onPayCancelled. onPayCancelled then
     * clears it and returns; when it is not set, that method does nothing.
     */
    boolean payCancelled = false;

    BookDownloadPayCallback(final TxtOfflineActivity activity, final ArrayList sectionIds) {
        this.activity = activity;
        this.sectionIds = sectionIds;
    }

    @Override
    public void onPayCancelled() {
        if (payCancelled) {
            payCancelled = false;
            return;
        }
    }

    @Override
    public void onPaySucceeded() {
        activity.startDownload(sectionIds);
    }

    @Override
    public void onBatchPay(int useReadingCouponType, int type) {
        if (type == 1) {
            activity.txtPurchaseWholeChapter(activity.mBookId,this);
        } else {
            activity.purchaseChapter(activity.mBookId,sectionIds,this);
        }
    }

    @Override
    public void onRechargeRequested() {
        RechargeController.openRecharge(activity, new DownloadRechargeListener(this, this));
    }
}
