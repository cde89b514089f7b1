/*
 * Completes a reward request started by DetailRewardListener. Every outcome hides the progress
 * indicator, and a custom error also shows its message as a toast. On success the reward dialog
 * closes, then the screen shows either a notice dialog or the reward confirmation.
 */
package com.soltetia.cartoon.activities

import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.reward.UserRewardBean
import com.soltetia.cartoon.common.dialog.RewardOkDialog
import com.soltetia.cartoon.common.dialog.SimpleDialog
import com.soltetia.cartoon.common.utils.ToastUtils
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.brinotor.http.exception.HttpException

class UserRewardCallback(private val listener: DetailRewardListener) : MHRCallbackListener<UserRewardBean>() {

    override fun onCustomException(errorCode: String, errorMessage: String) {
        listener.activity.dismissCircularProgress()
        ToastUtils.showShortToast(errorMessage)
    }

    override fun onFailure(result: HttpException) {
        listener.activity.dismissCircularProgress()
    }

    override fun onSuccess(result: UserRewardBean?) {
        listener.activity.dismissCircularProgress()
        // A null result leaves the reward dialog open.
        if (result == null) {
            return
        }

        listener.rewardDialog.dismiss()
        // When rewardResult is "2", the reward_tip2 text is shown in a dismiss-only dialog. Any
        // other value, including null, takes the else branch.
        if ("2" == result.rewardResult) {
            val dialog = SimpleDialog(listener.activity)
            dialog.setContentText(listener.activity.resources.getString(R.string.reward_tip2))
            dialog.setConfirmButton(DismissListener(dialog))
            dialog.show()
        } else {
            val dialog = RewardOkDialog(listener.activity)
            dialog.show()
            // getDate is called only in this branch, not after the "2" notice.
            listener.activity.getDate()
        }
    }
}
