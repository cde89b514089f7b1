/*
 * Plain holder pairing a display title with the mode value UiModeSettingAdapter compares.
 */
package com.soltetia.cartoon.adapter.user

class UiModeItem(var title: String?, var mode: Int)
