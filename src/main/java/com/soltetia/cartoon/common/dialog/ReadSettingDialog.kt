package com.soltetia.cartoon.common.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.soltetia.cartoon.R
import com.soltetia.cartoon.analytics.AnalyticsEvents
import com.soltetia.cartoon.base.BaseDialog
import com.soltetia.cartoon.base.ManhuarenApplication
import com.soltetia.cartoon.common.read.ReadConfig
import com.soltetia.cartoon.common.utils.AppLogger
import com.soltetia.cartoon.common.utils.ClickThrottle
import com.soltetia.cartoon.common.utils.ToastUtils
import com.soltetia.cartoon.databinding.DialogReadSettingBinding

/**
 * Reading Settings Dialog
 */
class ReadSettingDialog : BaseDialog {

    private var mangaType = 0
    private var horizontal = false
    lateinit var binding: DialogReadSettingBinding
    private var listener: ReadSetupOnClickListener? = null

    constructor(context: Context?, mangaType: Int) : super(context, R.style.dialogStyle) {
        this.mangaType = mangaType
        // Kotlin runs property initializers after the superclass constructor, so `horizontal` is
        // read again here before the checked state is synced. `binding` must already be
        // assigned, or the lateinit access throws.
        horizontal = ReadConfig.isHorizontalScreen()
        syncCheckedState()
    }

    /**
     * Update window layout parameters (position and size)
     */
    private fun updateWindowLayout() {
        AppLogger.error("isHorizontal:$horizontal")
        // Any failure, including a missing window on the `!!` below, is only printed, and the
        // dialog keeps its default layout.
        try {
            val window: Window = this.window!!
            val lp: WindowManager.LayoutParams = window.attributes

            window.setWindowAnimations(
                if (horizontal) {
                    R.style.dialogRightAnimStyle
                } else {
                    R.style.dialogBottomAnimStyle
                }
            )

            // Update gravity: Right in landscape, Bottom in portrait
            window.setGravity(if (horizontal) Gravity.RIGHT else Gravity.BOTTOM)

            // Update size: full height in landscape, width-only in portrait
            lp.width = if (horizontal) {
                ManhuarenApplication.getScreenHeight()
            } else {
                ManhuarenApplication.getScreenWidth()
            }
            // In portrait the height keeps whatever value the window attributes already held.
            if (horizontal) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            this.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.dialog_read_setting
    }

    override fun bindListeners() {
        // Top-down scroll button click event
        binding.rbUpDown.setOnClickListener {
            when {
                horizontal -> {
                    // In landscape the listener is told the current orientation before the mode
                    // change is reported.
                    listener?.onHorizontalChanged(horizontal)
                    ReadConfig.setVerticalReadMode(1)
                    notifyReadModeChanged(1)
                }
                else -> {
                    ReadConfig.setVerticalReadMode(1)
                    notifyReadModeChanged(1)
                }
            }
            // Only the top-down path confirms settings; the left and right paths report the
            // GESTURE setup mode instead.
            listener?.onSettingsConfirmed()
            dismiss()
        }

        // Left-right scroll left button click event
        binding.rbLeft.setOnClickListener {
            // Check if switching is allowed for current manga type and orientation
            if (!isSwitchAllowed(isTopDown = false)) {
                // By now the radio group has already checked the tapped button, so the selection
                // is moved back to top-down.
                ToastUtils.showShortToast("只能上下模式阅读")
                binding.rgMode.check(R.id.rb_up_down)
                return@setOnClickListener
            }

            if (horizontal) {
                listener?.onHorizontalChanged(horizontal)
            }
            ReadConfig.setVerticalReadMode(2)
            // For left-right reading, readMode 2 means the left button and 1 the right;
            // `syncCheckedState` relies on this mapping to restore the selection.
            ReadConfig.setReadMode(2)
            notifyReadModeChanged(2)
            notifySetupMode(ReadSetupOnClickListener.ReadSetupMode.GESTURE)
            dismiss()
        }

        // Left-right scroll right button click event
        binding.rbRight.setOnClickListener {
            // Check if switching is allowed for current manga type and orientation
            if (!isSwitchAllowed(isTopDown = false)) {
                ToastUtils.showShortToast("只能上下模式阅读")
                binding.rgMode.check(R.id.rb_up_down)
                return@setOnClickListener
            }

            if (horizontal) {
                listener?.onHorizontalChanged(horizontal)
            }

            ReadConfig.setVerticalReadMode(2)
            ReadConfig.setReadMode(1)
            // The listener gets 2 (left-right) for both directions; only `ReadConfig.readMode`
            // tells left from right.
            notifyReadModeChanged(2)
            notifySetupMode(ReadSetupOnClickListener.ReadSetupMode.GESTURE)
            dismiss()
        }


        // Landscape and portrait mode radio group listener
        binding.rgOrientation.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_horizontal -> {
                    notifyOrientationChanged()
                    dismiss()
                }
                R.id.rb_vertical -> {
                    notifyOrientationChanged()
                    dismiss()
                }
            }
        }

        // Bottom info toggle
        binding.ivSwitchBottomStatus.setOnClickListener {
            // The tag must hold a Boolean from `setSwitchState` before the first click; a null tag
            // makes this cast throw.
            val isChecked = !(it.tag as Boolean)
            ReadConfig.setSectionVisible(isChecked)
            setSwitchState(binding.ivSwitchBottomStatus, isChecked)
            AnalyticsEvents.trackReadSetBottomInfoButton(context, isChecked)
        }

        // Remove white edges toggle
        binding.ivSwitchLeftRightWhite.setOnClickListener {
            val isChecked = !(it.tag as Boolean)
            ReadConfig.setClipWhiteEnabled(isChecked)
            setSwitchState(binding.ivSwitchLeftRightWhite, isChecked)
            AnalyticsEvents.trackReadSetClipWhiteButton(context, isChecked)
        }

        // Filter episodes toggle
        binding.ivSwitchFilter.setOnClickListener {
            val isChecked = !(it.tag as Boolean)
            ReadConfig.setFilterEpisodeEnabled(isChecked)
            setSwitchState(binding.ivSwitchFilter, isChecked)
            AnalyticsEvents.trackReadSetFilterEpisodeButton(context, isChecked)
        }

        // Remove page animations toggle
        binding.ivSwitchPageAnimation.setOnClickListener {
            val isChecked = !(it.tag as Boolean)
            // Unlike the other toggles, this one notifies the listener so the reader can apply the
            // change at once.
            ReadConfig.setRemoveAnimations(isChecked)
            setSwitchState(binding.ivSwitchPageAnimation, isChecked)
            listener?.onPageAnimationToggled(isChecked)
        }

        // Reset reading tips button
        binding.llResetRemind.setOnClickListener {
            ToastUtils.showTypedToastRes(R.string.str_r_reset_remind, ToastUtils.ToastPersonType.SUCCEED)
            // Setting these flags back to true makes each first-time reading tip eligible to show
            // again.
            ReadConfig.setTipFirstVertical(true)
            ReadConfig.setTipFirstHorizontal(true)
            ReadConfig.setTipFirstLeftRight(true)
            AnalyticsEvents.trackReadSetResetButton(context)
        }
    }

    override fun initViews() {
        // Initialize current orientation state
        horizontal = ReadConfig.isHorizontalScreen()
        // This must follow the assignment to `horizontal`, since gravity, animation and size all
        // depend on it.
        updateWindowLayout()
        setCanceledOnTouchOutside(true)

        // Initialize toggle states
        setSwitchState(binding.ivSwitchBottomStatus, ReadConfig.isSectionVisible())
        setSwitchState(binding.ivSwitchLeftRightWhite, ReadConfig.isClipWhiteEnabled())
        setSwitchState(binding.ivSwitchFilter, ReadConfig.isFilterEpisodeEnabled())
        setSwitchState(binding.ivSwitchPageAnimation, ReadConfig.isRemoveAnimations())

        // Hide the default radio button drawable on older Android versions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            binding.rbUpDown.buttonDrawable = BitmapDrawable()
            binding.rbLeft.buttonDrawable = BitmapDrawable()
            binding.rbRight.buttonDrawable = BitmapDrawable()
            binding.rbVertical.buttonDrawable = BitmapDrawable()
            binding.rbHorizontal.buttonDrawable = BitmapDrawable()
        }
    }

    /**
     * Notify listener about read mode change
     */
    fun notifyReadModeChanged(readMode: Int) {
        listener?.onReadModeChanged(horizontal, readMode)
    }

    /**
     * Notify listener about setup mode change
     */
    fun notifySetupMode(mode: ReadSetupOnClickListener.ReadSetupMode) {
        listener?.onSetupModeChanged(mode)
    }

    /**
     * Synchronize checked state based on current settings
     */
    fun syncCheckedState() {
        if (horizontal) {
            binding.rgOrientation.check(R.id.rb_horizontal)
            binding.rgMode.check(R.id.rb_up_down)
        } else {
            binding.rgOrientation.check(R.id.rb_vertical)
            // mangaType 1 always shows top-down, as do saved modes other than 2, matching
            // `isSwitchAllowed`.
            if (mangaType == 1 ||
                ReadConfig.getVerticalReadMode() != 2) {
                binding.rgMode.check(R.id.rb_up_down)
            } else {
                if (ReadConfig.getReadMode() == 1) {
                    binding.rgMode.check(R.id.rb_right)
                } else {
                    binding.rgMode.check(R.id.rb_left)
                }
            }
        }
    }

    /**
     * Check if switching away from top-down mode is allowed based on manga type
     */
    fun isSwitchAllowed(isTopDown: Boolean): Boolean {
        return when {
            // Both branches give the same result: only mangaType 1 is refused, in either
            // orientation, and `isTopDown` does not affect the outcome.
            horizontal -> mangaType != 1
            else -> mangaType != 1
        }
    }

    interface ReadSetupOnClickListener {
        /**
         * Reader setup mode
         */
        enum class ReadSetupMode {
            /**
             * Customize gesture operation settings
             */
            GESTURE,

            /**
             * Customize page animation effects
             */
            ANIMATION
        }

        /**
         * Horizontal/vertical status changed
         *
         * @param isHorizontal Horizontal active
         */
        fun onHorizontalChanged(isHorizontal: Boolean)

        /**
         * Standard mode changed
         *
         * @param isHorizontal Horizontal active
         * @param readMode 1: top-bottom mode, 2: left-right mode
         */
        fun onReadModeChanged(isHorizontal: Boolean, readMode: Int)

        /**
         * Setup mode changed
         */
        fun onSetupModeChanged(mode: ReadSetupMode?)

        /**
         * Settings confirmed
         */
        fun onSettingsConfirmed()

        /**
         * Page animation setting changed
         *
         * @param removeAnimation true: remove page animation, false: restore page animation
         */
        fun onPageAnimationToggled(removeAnimation: Boolean)
    }

    /**
     * Overriding this overload routes any layout-id inflation through the binding, so `binding` is
     * set whenever content is applied. `layoutResID` is ignored; the view tree comes from
     * `DialogReadSettingBinding`.
     */
    override fun setContentView(layoutResID: Int) {
        binding = DialogReadSettingBinding.inflate(layoutInflater)
        // This calls the `View` overload, not this method, so there is no recursion.
        setContentView(binding.root)
    }

    /**
     * Set switch visual state and tag
     *
     * @param iv ImageView switch control
     * @param isOpen whether it's on
     */
    fun setSwitchState(iv: ImageView, isOpen: Boolean) {
        iv.setImageResource(if (isOpen) R.drawable.switch_open_2 else R.drawable.switch_close_2)
        // Click handlers read this tag back as the current state, so image and tag must always be
        // set together.
        iv.tag = isOpen
    }

    override fun show() {
        super.show()
    }

    /**
     * Notify listener about orientation change
     */
    fun notifyOrientationChanged() {
        // The throttle drops rapid repeat changes. The listener receives the orientation held
        // before this selection, not the newly checked one.
        if (ClickThrottle.isIntervalElapsed()) {
            listener?.onHorizontalChanged(horizontal)
        }
    }

    fun setReadSetupOnClickListener(readSetupOnClickListener: ReadSetupOnClickListener?) {
        listener = readSetupOnClickListener
    }
}
