/*
 * Handles the reply to a whole-book purchase started by txtPurchaseWholeChapter, and every outcome
 * first dismisses the progress indicator. Errors show a toast and report a cancel. Status 0
 * reports a cancel and opens recharge with a WholeChapterRechargeListener. Status 1 records as
 * paid the sections loaded in the activity's list, then reports success. Status 2 reports a cancel
 * and shows a toast.
 */
package com.soltetia.cartoon.activities.txt;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DownloadActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.TxtPurchaseChapterBean;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.TxtOfflineEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

class WholeChapterPayCallback extends MHRCallbackListener<TxtPurchaseChapterBean> {
    final TxtOfflineActivity activity;
    final int bookId;
    final DownloadActivity.PaySuccessListener paySuccessListener;

    WholeChapterPayCallback(final TxtOfflineActivity activity, final int bookId,
                            final DownloadActivity.PaySuccessListener paySuccessListener) {
        this.activity = activity;
        this.bookId = bookId;
        this.paySuccessListener = paySuccessListener;
    }

    /**
     * The listener may be absent, so every cancel path goes through this null check.
     */
    private void payCancel() {
        if (paySuccessListener != null) {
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
    public void onSuccess(TxtPurchaseChapterBean txtPurchaseChapterBean) {
        activity.dismissCircularProgress();
        // A null reply returns without a toast or a cancel, so the listener is not notified.
        if (null == txtPurchaseChapterBean) {
            return;
        }

        if (txtPurchaseChapterBean.getStatus() == 0) {
            ToastUtils.showShortToast(ManhuarenApplication.getInstance()
                    .getString(R.string.str_dialog_pay_no_coin));
            // The cancel is reported before recharge opens. A successful recharge then repeats the
            // whole-book purchase with the same listener.
            payCancel();
            //去充值
            RechargeController.openRecharge(activity, new WholeChapterRechargeListener(this));
        } else if (txtPurchaseChapterBean.getStatus() == 1) {
            ToastUtils.showShortToast(ManhuarenApplication.getInstance()
                    .getString(R.string.str_dialog_pay_success));
            //更新章节购买状态
            if (activity.offlineExpandableListAdapter != null) {
                for (Integer parentId : activity.offlineExpandableListAdapter.getChildrenMap().keySet()) {
                    ArrayList<TxtOfflineEntity> childrenList = activity.offlineExpandableListAdapter.getChildrenMap().get(parentId);
                    for (TxtOfflineEntity offlineEntity : childrenList) {
                        if ((offlineEntity.getAuthority() & 1) == 1) {
                            BookSectionClickController.recordPaidSection(activity.mBookId, offlineEntity.getSectionId());
                        }
                    }
                }
            }
            if (null != paySuccessListener) {
                paySuccessListener.onPaySucceeded();
            }
        } else if (txtPurchaseChapterBean.getStatus() == 2) {
            payCancel();
            ToastUtils.showShortToast(ManhuarenApplication.getInstance()
                    .getString(R.string.str_dialog_pay_service_error));
        }
    }
}
