/*
 * Receives broadcasts and forwards only intents that carry the home-page category to an optional
 * callback; while the callback is null, matching intents are dropped.
 */
package com.soltetia.cartoon.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HomePageBroadcastReceiver(var callBack: ((Intent) -> Unit)?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.hasCategory("intent_category_home_page")) {
            callBack?.invoke(intent)
        }
    }
}
