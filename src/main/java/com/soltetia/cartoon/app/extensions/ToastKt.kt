package com.soltetia.cartoon.app.extensions

import com.soltetia.cartoon.extensions.showToastMessage as stringShowToastMessage

/**
 * 显示提示文字，null 时不显示。
 */
fun showToastMessage(message: String?) = message.stringShowToastMessage()
