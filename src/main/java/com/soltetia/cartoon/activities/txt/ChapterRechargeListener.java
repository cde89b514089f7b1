/*
 * Resumes a per-section purchase after the recharge screen. On failure it reports a cancel, if a
 * listener exists. On success it repeats purchaseChapter with the same book and sections.
 */
package com.soltetia.cartoon.activities.txt;

import com.soltetia.cartoon.module.recharge.RechargeController;

import java.util.ArrayList;
import java.util.Arrays;

class ChapterRechargeListener implements RechargeController.RechargeBuyListener {
    final ChapterPurchaseCallback owner;

    ChapterRechargeListener(final ChapterPurchaseCallback owner) {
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
        // Both outcomes clear the registered buy listener before they act on the result.
        RechargeController.clearBuyListener();
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to match the
        // parameter type of purchaseChapter.
        owner.activity.purchaseChapter(owner.bookId,
                new ArrayList<>(Arrays.asList(owner.sectionIds)),
                owner.paySuccessListener);
    }
}
