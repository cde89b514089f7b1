/*
 * Resumes a download payment for BookDownloadPayCallback after the recharge screen. On success it
 * retries the per-section purchase with the owner's section ids. On failure it reports a cancel.
 */
package com.soltetia.cartoon.activities.txt;

import com.soltetia.cartoon.activities.DownloadActivity;
import com.soltetia.cartoon.module.recharge.RechargeController;

class DownloadRechargeListener implements RechargeController.RechargeBuyListener {
    final BookDownloadPayCallback owner;
    final DownloadActivity.PaySuccessListener paySuccessListener;

    DownloadRechargeListener(final BookDownloadPayCallback owner, final DownloadActivity.PaySuccessListener paySuccessListener) {
        this.owner = owner;
        this.paySuccessListener = paySuccessListener;
    }

    @Override
    public void onFailed() {
        RechargeController.clearBuyListener();
        // In the only construction shown, the listener is the owner itself. The flag is set first
        // so that onPayCancelled sees it and resets it.
        owner.payCancelled = true;
        paySuccessListener.onPayCancelled();
    }

    @Override
    public void onSuccess() {
        RechargeController.clearBuyListener();
        owner.activity.purchaseChapter(owner.activity.mBookId, owner.sectionIds, paySuccessListener);
    }
}
