/*
 * Manages the right toolbar's orientation button and reading-mode button. Reading modes are stored
 * in ReadConfig separately for landscape and portrait, with 2 and 1 as the two choices.
 * toggleReadMode flips the stored mode, and refreshButtons redraws both buttons from it and, when
 * asked, reports the mode through onReadModeChanged. Clicks are only forwarded to
 * ReadRightListener; the controller changes orientation only through setHorizontal or
 * updateOrientation. In portrait, verticalMode 1 locks the mode button to a grayed left-right
 * state.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ClickThrottle;
import com.soltetia.cartoon.common.utils.ToastUtils;

/**
 * 阅读界面右侧工具栏的逻辑管理
 */
public class ReadRightController implements View.OnClickListener {

    private Context context;

    /**
     * 是否是横屏界面
     */
    private boolean horizontal;

    /**
     * 右侧显示内容
     */
    private View rightView;

    /**
     * 横屏、竖屏切换按钮
     */
    private Button screenButton;

    /**
     * 竖屏模式下"左右翻阅"、"上下翻阅"两种阅读模式的允许切换按钮
     */
    private Button readModeButton;

    /**
     * 是否为竖屏条漫，为 1 时不能切换为左右翻阅
     */
    private int verticalMode = 0;

    /**
     * 右侧工具栏按钮的监听
     */
    private ReadRightListener listener;

    /**
     * Only stored and returned here.
     */
    private int cgMode = 0;

    /**
     * Set by a portrait toggle. When the next refreshButtons finds verticalMode 1, it shows the
     * vertical-manga toast instead of calling the listener and clears this flag.
     */
    private boolean pendingToast = false;

    /**
     * Set by updateReadMode. While true, the next portrait toggle stores vertical mode 2 and
     * clears the flag instead of flipping the mode.
     */
    private boolean topDown = false;

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so they are set to its minimum
     * size first. The icon goes in the top slot, above the text.
     */
    private void setButtonIcon(Button button, int id) {
        Drawable dr = context.getResources().getDrawable(id);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        button.setCompoundDrawables(null, dr, null, null);
    }

    public void updateOrientation(final boolean isHorizontal) {
        setHorizontal(isHorizontal);
        // Passes true so the listener learns the reading mode that applies to the new orientation.
        refreshButtons(true);
    }

    /**
     * 切换两种阅读模式
     */
    public void toggleReadMode() {
        // In landscape the stored mode flips 2 to 1; any other value becomes 2.
        if (horizontal) {
            if (ReadConfig.getHorizontalReadMode() == 2) {
                ReadConfig.setHorizontalReadMode(1);
                AnalyticsEvents.trackReadTdModelButton(context, "横屏");
            } else {
                ReadConfig.setHorizontalReadMode(2);
                AnalyticsEvents.trackReadClipModelButton(context, "横屏");
            }
        } else {
            pendingToast = true;
            if (topDown) {
                ReadConfig.setVerticalReadMode(2);
                topDown = false;
            } else {
                // In portrait without topDown, 2 becomes 1 and any other value becomes 2.
                if (ReadConfig.getVerticalReadMode() == 2) {
                    ReadConfig.setVerticalReadMode(1);
                    AnalyticsEvents.trackReadTdModelButton(context, "竖屏");
                } else {
                    ReadConfig.setVerticalReadMode(2);
                    AnalyticsEvents.trackReadRlModelButton(context);
                }
            }

        }
    }

    /**
     * Buttons are not drawn here; setListener or updateOrientation draws them through
     * refreshButtons.
     */
    public ReadRightController(Context context, boolean isHorizontal, View view) {
        this.context = context;
        this.horizontal = isHorizontal;
        this.rightView = view;
        screenButton = (Button) view.findViewById(R.id.btn_screen);
        readModeButton = (Button) rightView.findViewById(R.id.btn_read_mode);
        screenButton.setOnClickListener(this);
        readModeButton.setOnClickListener(this);
    }

    public int getCgMode() {
        return cgMode;
    }

    public int getVerticalMode() {
        return verticalMode;
    }

    public ReadRightListener getListener() {
        return listener;
    }

    /**
     * With shouldCallBack false it only redraws. In portrait, mode 2 shows the top-bottom icon and
     * any other value the left-right icon; in landscape, mode 2 shows top-bottom and any other
     * value the subplan icon. The listener receives 2 or 1 to match.
     */
    public void refreshButtons(boolean shouldCallBack) {
        if (!horizontal) {
            screenButton.setText(R.string.str_h_screen);
            setButtonIcon(screenButton, R.mipmap.read_h_screen);
            if (verticalMode == 1) {
                setButtonIcon(readModeButton,
                        R.mipmap.read_left_right_gray);
                readModeButton.setTextColor(context.getResources().getColorStateList(R.color.color_3));
                readModeButton.setText(R.string.str_read_left_right);
                if (pendingToast) {
                    ToastUtils.showToast(R.string.str_read_vertical_manga);
                    pendingToast = false;
                } else {
                    // Locked portrait reports mode 1 whatever ReadConfig holds.
                    if (shouldCallBack) {
                        if (listener != null) {
                            listener.onReadModeChanged(
                                    horizontal,
                                    1);
                        }
                    }
                }

            } else {
                // Reset because the locked branch sets the gray color list; without this the text
                // would stay gray after verticalMode leaves 1.
                readModeButton.setTextColor(Color.WHITE);
                if (ReadConfig.getVerticalReadMode() == 2) {
                    setButtonIcon(readModeButton, R.mipmap.read_top_bottom);
                    readModeButton.setText(R.string.str_read_vertical);
                    if (shouldCallBack) {
                        if (listener != null) {
                            listener.onReadModeChanged(
                                    horizontal,
                                    2);
                        }
                    }
                } else {
                    setButtonIcon(readModeButton,
                            R.mipmap.read_left_right);
                    readModeButton.setText(R.string.str_read_left_right);
                    if (shouldCallBack) {
                        if (listener != null) {
                            listener.onReadModeChanged(
                                    horizontal,
                                    1);
                        }
                    }
                }
            }
        } else {
            screenButton.setText(R.string.str_v_screen);
            setButtonIcon(screenButton, R.mipmap.read_v_screen);
            if (ReadConfig.getHorizontalReadMode() == 2) {
                setButtonIcon(readModeButton, R.mipmap.read_top_bottom);
                readModeButton.setText(R.string.str_read_vertical);
                if (shouldCallBack) {
                    if (listener != null) {
                        listener.onReadModeChanged(horizontal, 2);
                    }
                }
            } else {
                setButtonIcon(readModeButton, R.mipmap.read_subplan);
                readModeButton.setText(R.string.str_read_subplan);
                if (shouldCallBack) {
                    if (listener != null) {
                        listener.onReadModeChanged(horizontal, 1);
                    }
                }
            }
        }
    }

    /**
     * Redraws the portrait mode button from the topDown argument rather than ReadConfig and
     * records it for toggleReadMode. It does nothing in landscape, skips this when locked, and
     * never calls the listener.
     */
    public void updateReadMode(boolean topDown) {
        if (!horizontal) { // 竖屏
            if (verticalMode == 1) {
                setButtonIcon(readModeButton,
                        R.mipmap.read_left_right_gray);
                readModeButton.setTextColor(context.getResources().getColorStateList(R.color.color_3));
                readModeButton.setText(R.string.str_read_left_right);
            } else {
                if (topDown) {
                    this.topDown = true;
                    setButtonIcon(readModeButton, R.mipmap.read_left_right);
                    readModeButton.setTextColor(Color.WHITE);
                    readModeButton.setText(R.string.str_read_left_right);
                } else {
                    this.topDown = false;
                    setButtonIcon(readModeButton, R.mipmap.read_top_bottom);
                    readModeButton.setTextColor(Color.WHITE);
                    readModeButton.setText(R.string.str_read_vertical);
                }
            }
        }
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setCgMode(int cgMode) {
        this.cgMode = cgMode;
    }

    public void setHorizontal(boolean isHorizontal) {
        this.horizontal = isHorizontal;
    }

    public void setVerticalMode(int verticalMode) {
        this.verticalMode = verticalMode;
    }

    public void setListener(ReadRightListener rightOnClickListener) {
        this.listener = rightOnClickListener;
        // The new listener is told the current reading mode straight away.
        refreshButtons(true);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.btn_screen == id) {
            if (ClickThrottle.isIntervalElapsed()) {
                if (listener != null) {
                    listener.onScreenToggled(horizontal);
                }
                if (horizontal) {
                    AdEventTracker.reportOrientationChange(v.getContext(), 1);
                    AnalyticsEvents.trackReadVModelButton(v.getContext());
                } else {
                    AdEventTracker.reportOrientationChange(v.getContext(), 0);
                    AnalyticsEvents.trackReadHModelButton(v.getContext());
                }
            } else {
                AppLogger.info("重复点击横竖屏切换");
                ToastUtils.showPlainToast(ManhuarenApplication.getInstance(), context.getResources().getString(R.string.str_no_executable));
            }
        } else if (R.id.btn_read_mode == id) {
            // Only forwarded; the stored mode changes when toggleReadMode is called.
            if (listener != null) {
                listener.onReadModeClicked();
            }
        }
    }

    /**
     * onScreenToggled gets the current orientation, onReadModeChanged the orientation with mode 1
     * or 2, and onReadModeClicked fires on a press of the mode button.
     */
    public interface ReadRightListener {

        void onScreenToggled(boolean isHorizontal);

        void onReadModeChanged(boolean isHorizontal, int readMode);

        void onReadModeClicked();
    }
}
