/*
 * Reading settings panel that ties its layout's controls to ReadSettings and a SettingCallback.
 * initViews looks up the views, tags the six background thumbnails and their frames with 1 to 6,
 * gives every clickable control its own listener from createClickListener, and shows the stored
 * state. A click on font size, auto read, more, page-turning mode or system font is only forwarded
 * to the callback. A click on backgrounds, left-hand mode, simplified or traditional text, or
 * follow-system brightness first updates this panel and, except for backgrounds, saves the new
 * value in ReadSettings. The brightness seek bar and setCurrentScreenBrightness apply brightness
 * through ReadSettings only when the context is a BaseActivity.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.txtread.display.ReadModelManager;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.utils.TxtReadSettings;

public class SettingView extends BaseCustomRlView {
    private RelativeLayout brightnessLayout;
    private ImageView brightnessMinus,brightnessPlus;
    private SeekBar brightnessSeekBar;
    private TextView sizeMinus,sizePlus;
    private TextView typefaceView;
    /**
     * Thumbnails and their frames are indexed 0 to 5 for backgrounds 1 to 6; the selected frame
     * gets the selected-background image.
     */
    private ImageView[] bgImages;
    private RelativeLayout[] bgRoots;
    private TextView leftRightModelView;
    private TextView autoReadView;
    private TextView moreView;
    private ImageView followBrightnessIcon;
    private TextView fontSizeText;
    /**
     * May be null; every use of it is guarded.
     */
    private SettingCallback callback;

    public void setCallback(SettingCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.txtview_setting_view;
    }

    @Override
    public boolean isInterceptTouch() {
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {

    }

    @Override
    public ViewDescriptor getDescriptor() {
        return null;
    }

    public SettingView(Context context) {
        super(context);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call builds a new listener instance; all of them share one dispatch on the clicked
     * view's id.
     */
    private View.OnClickListener createClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();

                // 1. 处理背景切换
                if (id == R.id.iv_bg1 || id == R.id.iv_bg2 ||
                        id == R.id.iv_bg3 || id == R.id.iv_bg4 ||
                        id == R.id.iv_bg5 || id == R.id.iv_bg6) {
                    // The tag is the Integer 1 to 6 set in initViews, so a click on iv_bg3 gives
                    // theme 3 and highlights bgRoots[2].
                    if (view.getTag() == null) return;
                    int theme = Integer.valueOf(view.getTag().toString());
                    setTxtBg(theme);
                    if (callback != null) callback.onBackgroundSelected(theme);
                }
                // 2. 处理字体大小加减
                else if (id == R.id.tv_size_minus) {
                    if (callback != null) callback.onFontSizeMinus();
                }
                else if (id == R.id.tv_size_plus) {
                    if (callback != null) callback.onFontSizePlus();
                }
                // 3. 处理左手模式
                else if (id == R.id.tv_left_right_model) {
                    // The tag is the Boolean written by updateLeftRightModel. When it marks the
                    // current page-turn model as unsupported, a toast is shown and the setting
                    // stays unchanged; a null tag lets the toggle go ahead.
                    if (view.getTag() != null && !StringUtils.toBoolean(view.getTag())) {
                        ToastUtils.showShortToast("\u5de6\u624b\u6a21\u5f0f\u4ec5\u652f\u6301\u5de6\u53f3\u7ffb\u9875\u65b9\u5f0f");
                        return;
                    }
                    // 切换 ReadSettings 状态
                    boolean isLeft = ReadSettings.isLeft();
                    ReadSettings.setLeft(!isLeft);
                    // 更新 UI
                    updateLeftRightModel(!isLeft);
                    if (callback != null) callback.onLeftRightModelChanged(!isLeft);
                }
                // 4. 处理自动阅读
                else if (id == R.id.tv_auto_read) {
                    if (callback != null) callback.onAutoReadClick();
                }
                // 5. 处理更多设置
                else if (id == R.id.tv_more) {
                    if (callback != null) callback.onMoreClick();
                }
                // 6. 处理繁简体切换
                else if (id == R.id.tv_typeface) {
                    if (typefaceView == null) return;
                    // The label names the style a click switches to, so the current state is read
                    // back from the displayed text rather than from ReadSettings.
                    if (typefaceView.getText().toString().equals(ManhuarenApplication.getInstance().getString(R.string.str_txt_read_complex_style))) {
                        // 当前是简体 -> 切换为繁体
                        setTextStyle(false);
                        ReadSettings.setSimpleStyle(false);
                        if (callback != null) callback.onTextStyleChanged(false);
                    } else {
                        // 当前是繁体 -> 切换为简体
                        setTextStyle(true);
                        ReadSettings.setSimpleStyle(true);
                        if (callback != null) callback.onTextStyleChanged(true);
                    }
                }
                // 7. 处理翻页模式
                else if (id == R.id.tv_page_turning_mode) {
                    if (callback != null) callback.onPageTurningModeClick();
                }
                // 8. 处理系统字体
                else if (id == R.id.ll_system_font_root) {
                    if (callback != null) callback.onSystemFontClick();
                }
                // 9. 处理跟随系统亮度
                else if (id == R.id.ll_follow_system_brightness) {
                    // 1. 读取当前状态
                    boolean isFollow = ReadSettings.isFollowSystemBrightness();

                    // 2. 更新本地 UI
                    if (!isFollow) {
                        // 开启跟随 -> 选中图标
                        followBrightnessIcon.setImageResource(R.mipmap.icon_txt_follow_system_brightness_selected);
                        // System brightness is read only when turning follow on; if the setting is
                        // missing, 0 is applied.
                        if (mContext instanceof BaseActivity) {
                            int systemBrightness = 0;
                            try {
                                systemBrightness = android.provider.Settings.System.getInt(mContext.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
                            } catch (Settings.SettingNotFoundException e) {
                                e.printStackTrace();
                            }
                            ReadSettings.applyDarkModelAlpha((BaseActivity) mContext, systemBrightness);
                        }
                    } else {
                        // 关闭跟随 -> 取消选中
                        followBrightnessIcon.setImageResource(R.mipmap.icon_txt_follow_system_brightness_unselected);
                        // Turning follow off applies the saved reading brightness as the
                        // background instead.
                        if (mContext instanceof BaseActivity) {
                            ReadSettings.applyDarkModelBackground((BaseActivity) mContext, ReadSettings.getReadLight());
                        }
                    }
                    // The saved flag is the opposite of the value read at the start of this click.
                    ReadSettings.setFollowSystemBrightness(!isFollow);
                }
            }
        };
    }

    /**
     * Shows the hand that a click would switch to, and records in the tag whether the current
     * page-turn model allows switching.
     */
    private void updateLeftRightModel(boolean isLeftHanded) {
        // 翻页方式为 0 时才支持左手模式
        boolean isEasyModel = TxtReadSettings.getReadModel() == ReadModelManager.MODEL_LEFT_RIGHT_COVERAGE;

        // 设置文字
        leftRightModelView.setText(ManhuarenApplication.getInstance().getString(
                isLeftHanded ? R.string.str_txt_read_right_model : R.string.str_txt_read_left_model));

        // 设置图标 (根据当前是左手还是右手，显示切换图标)
        // 如果处于左手模式，图标显示为"右手"，点击切回右手
        Drawable drawable;
        // The color_line text and normal icons mark the control as usable; the color_front4 text
        // and unselect icons mark it as unavailable.
        if (isEasyModel) {
            drawable = ContextCompat.getDrawable(mContext, isLeftHanded ? R.mipmap.icon_txt_read_right_model : R.mipmap.icon_txt_read_left_model);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            leftRightModelView.setCompoundDrawables(null, drawable, null, null);
            leftRightModelView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_line));
        } else {
            drawable = ContextCompat.getDrawable(mContext, isLeftHanded ? R.mipmap.icon_txt_read_right_model_unselect : R.mipmap.icon_txt_read_left_model_unselect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            leftRightModelView.setCompoundDrawables(null, drawable, null, null);
            leftRightModelView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front4));
        }

        // 标记是否支持左手模式 (点击时判断)
        leftRightModelView.setTag(isEasyModel);
    }

    /**
     * The null guard lets this be called before initViews has found the view.
     */
    private void setTextStyle(boolean isSimpleStyle) {
        if (typefaceView == null) {
            return;
        }
        // 如果 isSimpleStyle 为 true (简体)，显示文字应为 "繁体" (点击切换为繁体); 反之亦然
        typefaceView.setText(ManhuarenApplication.getInstance().getString(isSimpleStyle ? R.string.str_txt_read_complex_style : R.string.str_txt_read_simplified_style));
    }

    

    /**
     * index is 1-based, like the tags. Values of 0 or below, or a frame array that was never
     * built, leave the highlight unchanged. Example: theme 4 clears all six frames and marks
     * bgRoots[3].
     */
    private void setTxtBg(int index) {
        if (index <= 0 || bgRoots == null || bgRoots.length == 0) {
            return;
        }
        // 清除所有选中背景
        for (int i = 0; i < bgRoots.length; i++) {
            bgRoots[i].setBackgroundResource(0);
        }
        // 设置当前选中
        bgRoots[index - 1].setBackgroundResource(R.mipmap.icon_txt_read_bg_selected);
    }

    /**
     * Ignored unless the icon view exists and follow-system is on; otherwise it shows follow as
     * selected and applies the given value as alpha.
     */
    public void setCurrentScreenBrightness(int systemBrightness) {
        if (followBrightnessIcon == null) return;
        // 检查当前是否开启了跟随模式
        if (!ReadSettings.isFollowSystemBrightness()) return;

        // UI 同步
        followBrightnessIcon.setImageResource(R.mipmap.icon_txt_follow_system_brightness_selected);
        // 逻辑同步
        if (mContext instanceof BaseActivity) {
            ReadSettings.applyDarkModelAlpha((BaseActivity) mContext, systemBrightness);
        }
    }

    @Override
    protected void initViews(Context context) {
        brightnessLayout = findViewById(R.id.rl_brightness_progress);
        brightnessMinus = findViewById(R.id.iv_brightness_minus);
        brightnessSeekBar = findViewById(R.id.brightness_seek_bar);
        brightnessPlus = findViewById(R.id.iv_brightness_plus);
        sizeMinus = findViewById(R.id.tv_size_minus);
        // Both font-size buttons get the same rounded background, built from white, color_333333
        // and the space_32 radius.
        int white = context.getResources().getColor(R.color.white);
        int bg = context.getResources().getColor(R.color.color_333333);
        float radius = context.getResources().getDimension(R.dimen.space_32);
        DrawableUtils.setRoundedBackground(sizeMinus, white, bg, radius);
        sizePlus = findViewById(R.id.tv_size_plus);
        DrawableUtils.setRoundedBackground(sizePlus, white, bg, radius);
        typefaceView = findViewById(R.id.tv_typeface);
        TextView pageTurningModelView = findViewById(R.id.tv_page_turning_mode);
        bgImages = new ImageView[6];
        bgImages[0] = findViewById(R.id.iv_bg1);
        bgImages[1] = findViewById(R.id.iv_bg2);
        bgImages[2] = findViewById(R.id.iv_bg3);
        bgImages[3] = findViewById(R.id.iv_bg4);
        bgImages[4] = findViewById(R.id.iv_bg5);
        bgImages[5] = findViewById(R.id.iv_bg6);
        // Tags 1 to 6 are the theme numbers that the click handler passes to setTxtBg and to the
        // callback.
        bgImages[0].setTag(1);
        bgImages[1].setTag(2);
        bgImages[2].setTag(3);
        bgImages[3].setTag(4);
        bgImages[4].setTag(5);
        bgImages[5].setTag(6);
        
        bgRoots = new RelativeLayout[6];
        bgRoots[0] = findViewById(R.id.rl_bg1_root);
        bgRoots[1] = findViewById(R.id.rl_bg2_root);
        bgRoots[2] = findViewById(R.id.rl_bg3_root);
        bgRoots[3] = findViewById(R.id.rl_bg4_root);
        bgRoots[4] = findViewById(R.id.rl_bg5_root);
        bgRoots[5] = findViewById(R.id.rl_bg6_root);
        bgRoots[0].setTag(1);
        bgRoots[1].setTag(2);
        bgRoots[2].setTag(3);
        bgRoots[3].setTag(4);
        bgRoots[4].setTag(5);
        bgRoots[5].setTag(6);
        
        leftRightModelView = findViewById(R.id.tv_left_right_model);
        autoReadView = findViewById(R.id.tv_auto_read);
        moreView = findViewById(R.id.tv_more);

        setTextStyle(ReadSettings.isSimpleStyle());

        autoReadView.setOnClickListener(createClickListener());
        bgImages[0].setOnClickListener(createClickListener());
        bgImages[1].setOnClickListener(createClickListener());
        bgImages[2].setOnClickListener(createClickListener());
        bgImages[3].setOnClickListener(createClickListener());
        bgImages[4].setOnClickListener(createClickListener());
        bgImages[5].setOnClickListener(createClickListener());
        sizeMinus.setOnClickListener(createClickListener());
        sizePlus.setOnClickListener(createClickListener());
        leftRightModelView.setOnClickListener(createClickListener());
        moreView.setOnClickListener(createClickListener());
        typefaceView.setOnClickListener(createClickListener());
        pageTurningModelView.setOnClickListener(createClickListener());
        ((LinearLayout) findViewById(R.id.ll_system_font_root)).setOnClickListener(createClickListener());
        ((LinearLayout) findViewById(R.id.ll_follow_system_brightness)).setOnClickListener(createClickListener());

        followBrightnessIcon = findViewById(R.id.iv_follow_system_brightness);

        // The shown size maps the stored default in steps of 5 to steps of 2 starting at 12, with
        // integer division: 33 shows 12, 38 and 40 both show 14, and 43 shows 16.
        fontSizeText = findViewById(R.id.tv_font_size);
        // 初始化显示当前字号
        fontSizeText.setText("" + ((ReadSettings.getDefaultFontSize() - 33) / 5 * 2 + 12));

        // A user change applies that level as the background brightness and turns follow-system
        // off. The setProgress call below applies the level only while follow-system is off.
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (context instanceof BaseActivity && (fromUser || !ReadSettings.isFollowSystemBrightness())) {
                    ReadSettings.applyDarkModelBackground((BaseActivity) context, seekBar.getProgress());
                }
                // Only user drags go on to clear follow-system, so setting the saved level during
                // setup never turns it off.
                if (!fromUser) return;

                // 亮度改变后取消“跟随系统”
                followBrightnessIcon.setImageResource(R.mipmap.icon_txt_follow_system_brightness_unselected);
                ReadSettings.setFollowSystemBrightness(false);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // These run after every view and the seek bar listener are set up, so the listener is in
        // place when the stored level is set and the frames exist before the stored theme is
        // highlighted.
        updateLeftRightModel(ReadSettings.isLeft());
        brightnessSeekBar.setProgress(ReadSettings.getReadLight());
        setTxtBg(ReadSettings.getTheme());
    }

    /**
     * Shows curTextSize as given, without the mapping used in initViews.
     */
    public void setFontSize(int curTextSize) {
        if (fontSizeText != null) {
            fontSizeText.setText("" + curTextSize);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Each time the panel is shown, the left-hand control is rebuilt so it reflects the
        // current page-turn model and left-hand setting.
        if (visibility == VISIBLE) {
            updateLeftRightModel(ReadSettings.isLeft());
        }
    }

    /**
     * Receives the panel's actions. Font size, auto read, more, page-turning mode and system font
     * are only forwarded; the other actions arrive after the panel has updated itself.
     */
    public interface SettingCallback {
        void onBackgroundSelected(int theme);
        void onFontSizeMinus();
        void onFontSizePlus();
        void onLeftRightModelChanged(boolean isLeftMode);
        void onAutoReadClick();
        void onMoreClick();
        void onTextStyleChanged(boolean isSimpleStyle);
        void onPageTurningModeClick();
        void onSystemFontClick();
    }
}
