/*
 * Inflates a layout into a view sized by this group's layout params but not attached to it.
 */
package com.chad.library.adapter.base.u

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
