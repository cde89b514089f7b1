/*
 * Attached to a view, returning true stops each touch there, so the view's own touch handling does
 * not run.
 */
package com.soltetia.cartoon.activities

import android.view.MotionEvent
import android.view.View

// Consumes every touch event.
object NoopTouchListener : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

}
