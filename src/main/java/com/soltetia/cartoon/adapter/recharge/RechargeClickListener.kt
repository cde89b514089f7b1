/*
 * Click handler shared through one companion instance; each click calls RechargeController.openVip
 * with the view's context and the fixed argument 2.
 */
package com.soltetia.cartoon.adapter.recharge

import android.view.View

import com.soltetia.cartoon.module.recharge.RechargeController

internal class RechargeClickListener : View.OnClickListener {

    companion object {
        val instance = RechargeClickListener()
    }

    override fun onClick(view: View) {
        RechargeController.openVip(view.context, 2)
    }

}
