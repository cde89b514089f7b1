/*
 * Runs fn only for a signed-in session; anonymous users are sent to LoginActivity instead.
 */
package com.soltetia.cartoon.common.utils

import android.content.Context
import android.content.Intent
import com.soltetia.cartoon.activities.LoginActivity
import com.soltetia.cartoon.module.save.UserSession

object LoginGuard {
    /**
     * JvmOverloads also gives Java callers a one-argument form.
     */
    @JvmStatic
    @JvmOverloads
    fun requireLogin(context: Context, fn: Runnable? = null) {
        if (UserSession.isAnonymous()) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        } else {
            fn?.run()
        }
    }
}
