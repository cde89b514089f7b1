/*
 * Resumes a whole-book purchase after the recharge screen. On failure it reports a cancel, if a
 * listener exists. On success it repeats txtPurchaseWholeChapter with the owner's book and
 * listener.
 */
package com.soltetia.cartoon.activities.txt;

import com.soltetia.cartoon.module.recharge.RechargeController;

class WholeChapterRechargeListener implements RechargeController.RechargeBuyListener {
    final WholeChapterPayCallback owner;

    WholeChapterRechargeListener(final WholeChapterPayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed() {
        RechargeController.clearBuyListener();
        if (null != owner.paySuccessListener) {
            owner.paySuccessListener.onPayCancelled();
        }
    }

    @Override
    public void onSuccess() {
        // The registered buy listener is cleared before the result is acted on.
        RechargeController.clearBuyListener();
        owner.activity.txtPurchaseWholeChapter(owner.bookId, owner.paySuccessListener);
    }
}
