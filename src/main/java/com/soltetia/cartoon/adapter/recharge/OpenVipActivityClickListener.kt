/*
 * Click handler shared through one companion instance; each click passes the clicked view's
 * context to UserVipActivity.intoActivity.
 */
package com.soltetia.cartoon.adapter.recharge

import android.view.View

import com.soltetia.cartoon.activities.user.UserVipActivity

internal class OpenVipActivityClickListener : View.OnClickListener {

    companion object {
        val instance = OpenVipActivityClickListener()
    }

    override fun onClick(view: View) {
        UserVipActivity.intoActivity(view.context)
    }

}
