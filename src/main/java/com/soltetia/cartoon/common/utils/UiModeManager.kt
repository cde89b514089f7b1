/*
 * Holds the night mode in memory, read once from UserSettings, defaulting to follow-system, when
 * the object first loads. setMode changes only memory, saveMode persists and applies it through
 * AppCompatDelegate, and applyMode re-saves the current value.
 */
package com.soltetia.cartoon.common.utils

import androidx.appcompat.app.AppCompatDelegate
import com.soltetia.cartoon.module.save.UserSettings

object UiModeManager {
    private var mode: Int = UserSettings.getIntOrDefault("ui_mode_state", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    fun applyMode() {
        saveMode(mode)
    }

    fun getMode(): Int {
        return mode
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun saveMode(mode: Int) {
        this.mode = mode
        UserSettings.putInt("ui_mode_state", this.mode)
        AppCompatDelegate.setDefaultNightMode(this.mode)
    }

    fun getModeLabel(): String {
        // Modes outside the three handled ones give an empty label.
        return when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> "普通模式"
            AppCompatDelegate.MODE_NIGHT_YES -> "深色模式"
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> "跟随系统"
            else -> ""
        }
    }
}
