/*
 * Top-level UI helpers, exposed to Java as static methods of CommonUtils, for launching
 * activities, rounding view corners and showing alert dialogs; showSimpleDialog delegates to
 * showConfirmDialog.
 */
@file:JvmName("CommonUtils")

package com.soltetia.cartoon.common.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.app.AlertDialog
import com.soltetia.cartoon.extensions.dpToPxInt

fun isAndroidR(): Boolean {
    return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R
}

/**
 * T must be reified so T::class.java resolves at the call site; block edits the intent before
 * startActivity.
 */
inline fun <reified T> launchActivity(context: Context, noinline block: (Intent.() -> Unit)? = null) {
    val intent = Intent(context, T::class.java)
    block?.invoke(intent)
    context.startActivity(intent)
}

fun setRoundCorners(view: View?, radius: Int) {
    // A radius of zero or less leaves the view's outline and clipping untouched.
    if (radius <= 0) {
        return
    }
    if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The outline is rebuilt from the view's current size, and radius is taken in dp
                // and converted to pixels.
                outline.setRoundRect(0, 0, v.width, v.height, dpToPxInt(radius).toFloat())
            }
        }
        // Without clipToOutline the rounded outline would not clip the view's drawn content.
        view.clipToOutline = true
    }
}

/**
 * 设置默认按钮为"确定"的简单对话框
 */
fun showConfirmDialog(
    context: Context, title: String? = null,
    message: String? = null,
    positiveBtnText: String? = "确定",
    negativeBtnText: String? = null,
    positiveListener: DialogInterface.OnClickListener? = null,
    negativeListener: DialogInterface.OnClickListener? = null
): AlertDialog {
    val builder = AlertDialog.Builder(context)// 创建对话框
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(positiveBtnText, positiveListener)
    builder.setNegativeButton(negativeBtnText, negativeListener)
    return builder.show()
}

fun showSimpleDialog(context: Context, title: String? = null, message: String? = null): AlertDialog {
    // Passes no button text or listeners, so the defaults of showConfirmDialog apply.
    return showConfirmDialog(context, title, message)
}
