/*
 * Handles the reply to a per-section purchase started by purchaseChapter, and every outcome first
 * dismisses the progress indicator. Network and custom errors show a toast and report a cancel.
 * Status 1 reports success. Status 0 reports a cancel and then opens recharge. Status 2 shows a
 * toast and reports a cancel. A null reply reports a cancel with no toast.
 */
package com.soltetia.cartoon.activities.txt;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DownloadActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.PurchaseChapterBean;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.brinotor.http.exception.HttpException;

class ChapterPurchaseCallback extends MHRCallbackListener<PurchaseChapterBean> {
    final TxtOfflineActivity activity;
    final int bookId;
    /**
     * This is the same array that was sent with the request. ChapterRechargeListener rebuilds a
     * list from it to retry the purchase after a recharge.
     */
    final Long[] sectionIds;
    final DownloadActivity.PaySuccessListener paySuccessListener;

    ChapterPurchaseCallback(final TxtOfflineActivity activity, final int bookId,
                            final Long[] sectionIds, final DownloadActivity.PaySuccessListener paySuccessListener) {
        this.activity = activity;
        this.bookId = bookId;
        this.sectionIds = sectionIds;
        this.paySuccessListener = paySuccessListener;
    }

    /**
     * The listener may be null, so every cancel path goes through this check.
     */
    private void payCancel() {
        if (null != paySuccessListener) {
            paySuccessListener.onPayCancelled();
        }
    }

    @Override
    public void onCustomException(String errorCode, String des) {
        activity.dismissCircularProgress();
        ToastUtils.showToast(R.string.str_dialog_pay_failure);
        payCancel();
    }

    @Override
    public void onFailure(HttpException e) {
        activity.dismissCircularProgress();
        ToastUtils.showToast(R.string.str_dialog_pay_failure);
        payCancel();
    }

    @Override
    public void onSuccess(PurchaseChapterBean purchaseChapterBean) {
        activity.dismissCircularProgress();
        if (null == purchaseChapterBean) {
            payCancel();
            return;
        }
        if (purchaseChapterBean.getStatus() == 0) {
            ToastUtils.showShortToast(ManhuarenApplication.getInstance()
                    .getString(R.string.str_dialog_pay_no_coin));
            // The cancel is reported before recharge opens. The listener therefore sees a cancel
            // even when recharge succeeds later and the purchase is retried.
            payCancel();
            //去充值
            RechargeController.openRecharge(activity, new ChapterRechargeListener(this));
        } else if (purchaseChapterBean.getStatus() == 1) {
            ToastUtils.showShortToast(ManhuarenApplication.getInstance()
                    .getString(R.string.str_dialog_pay_success));
            if (null != paySuccessListener) {
                paySuccessListener.onPaySucceeded();
            }
        } else if (purchaseChapterBean.getStatus() == 2) {
            ToastUtils.showShortToast(ManhuarenApplication.getInstance()
                    .getString(R.string.str_dialog_pay_service_error));
            payCancel();
        }
    }
}
