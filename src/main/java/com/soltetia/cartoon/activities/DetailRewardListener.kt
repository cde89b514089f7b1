/*
 * Handles the reward dialog's actions on the detail screen. A reward shows progress and sends the
 * request, and the result is handled by UserRewardCallback through this listener. A recharge
 * closes the dialog and opens the recharge screen with the current coin balances.
 */
package com.soltetia.cartoon.activities

import android.content.Intent

import com.soltetia.cartoon.api.MangaApi
import com.soltetia.cartoon.common.dialog.RewardMainDialog

class DetailRewardListener(val activity: DetailActivity,
                           val rewardDialog: RewardMainDialog) : RewardMainDialog.RewardListener {

    override fun onReward(rewardSettingsNo: String, propsNo: String, propsQuantity: String) {
        activity.showCircularProgress()
        // Passing this gives the callback access to the activity and dialog.
        MangaApi.rewardUser(activity.mMangaId, rewardSettingsNo, propsNo, propsQuantity, UserRewardCallback(this))
    }

    override fun onRecharge() {
        rewardDialog.dismiss()
        val intent = Intent(activity, RechargeDialogActivity::class.java)
        intent.putExtra("mangaCoinBalance", activity.mangaCoinBalance)
        intent.putExtra("giftCoinBalance", activity.giftCoinBalance)
        activity.startActivity(intent)
    }
}
