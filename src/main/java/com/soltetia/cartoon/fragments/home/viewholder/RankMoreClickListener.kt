/*
 * Opens the full ranking screen from the tapped view's context when the more button is pressed.
 */
package com.soltetia.cartoon.fragments.home.viewholder

import android.view.View
import com.soltetia.cartoon.activities.RankingActivity

internal object RankMoreClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        RankingActivity.start(view?.context)
    }

}
