/*
 * Lets the user pick the app's night mode with a follow-system toggle above a two-row list of
 * light and dark. mUiModeState holds the current choice and is shared by both click handlers. Each
 * click updates it, copies it into the adapter's mModeState, redraws the list and stores it with
 * UiModeManager.saveMode. The toggle and the list are kept in step: choosing a list row clears the
 * toggle, and turning the toggle on or off rewrites the list's selected mode.
 */
package com.soltetia.cartoon.activities.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.soltetia.cartoon.R
import com.soltetia.cartoon.adapter.user.UiModeItem
import com.soltetia.cartoon.adapter.user.UiModeSettingAdapter
import com.soltetia.cartoon.base.BaseVMActivity
import com.soltetia.cartoon.common.utils.UiModeManager
import com.soltetia.cartoon.databinding.ActivityUiModeBinding

class UiModeActivity : BaseVMActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, UiModeActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Inflates the binding through its generated static inflate(LayoutInflater)
    override val mViewBinding: ActivityUiModeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUiModeBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityUiModeBinding
    }

    private var mModeAdapter: UiModeSettingAdapter? = null

    /**
     * Read once, when the activity is constructed, from the stored mode. It seeds both the
     * toggle's selected state and the adapter's constructor, so both show the same saved choice on
     * open.
     */
    var mUiModeState: Int = UiModeManager.getMode()

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }

    override fun initView() {
        val tabBgColor =
            ContextCompat.getColor(this, R.color.color_ffffff_333333)
        val includeTitle = mViewBinding.includeTitle
        with(includeTitle) {
            ivLeft.setOnClickListener {
                onBackPressed()
            }
            tvTitle.setText(R.string.ui_mode_dark)
            rlIncludeTitle.setBackgroundColor(tabBgColor)
            rlTitleGap.setBackgroundColor(tabBgColor)
        }
        val ivFollowSystemMode = mViewBinding.ivFollowSystemMode
        // The toggle starts checked only when the stored mode is exactly MODE_NIGHT_FOLLOW_SYSTEM;
        // a stored light or dark mode leaves it unchecked.
        ivFollowSystemMode.isSelected = mUiModeState == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        ivFollowSystemMode.setOnClickListener {
            it.isSelected = !it.isSelected
            // Unchecking does not restore the earlier list choice; it always falls back to
            // MODE_NIGHT_NO. For example, stored dark, then check, then uncheck, ends with light
            // saved.
            mUiModeState = if (it.isSelected) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
            // mModeAdapter is assigned only at the end of initView, after this listener is
            // installed, hence the safe call.
            mModeAdapter?.let { adapter ->
                adapter.mModeState = mUiModeState
                adapter.notifyDataSetChanged()
            }
            UiModeManager.saveMode(mUiModeState)
        }

        val modeAdapter = UiModeSettingAdapter(mUiModeState).apply {
            setList(listOf(
                UiModeItem(resources.getString(R.string.ui_mode_light), AppCompatDelegate.MODE_NIGHT_NO),
                UiModeItem(resources.getString(R.string.ui_mode_dark), AppCompatDelegate.MODE_NIGHT_YES)
            ))
            // Inside apply, this is the adapter itself, so it is the same object as baseAdapter.
            // An explicit light or dark pick replaces follow-system, so the toggle is cleared
            // first.
            setOnItemClickListener { baseAdapter, _, i ->
                mViewBinding.ivFollowSystemMode.isSelected = false
                val item = (baseAdapter as UiModeSettingAdapter).getItem(i)
                mUiModeState = item.mode
                this.mModeState = item.mode
                this.notifyDataSetChanged()
                UiModeManager.saveMode(mUiModeState)
            }
        }
        mModeAdapter = modeAdapter
        mViewBinding.modeList.adapter = mModeAdapter
    }

}
