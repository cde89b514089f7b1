/*
 * Builds the bottom toolbar of a reading screen: a row of mode buttons plus three panels for
 * chapter progress, auto-read speed and brightness, with only one panel shown at a time through
 * setAutomaticMode and showBrightnessPanel. Button and arrow taps are passed to the
 * ReadBottomListener as a ReadBottomMode. Releasing the chapter seek bar reports to the
 * ReadProgressListener. Auto-read speed changes are saved to ReadConfig and sent to the
 * AutomaticReadListener. The chapter seek bar keeps a page offset in its default tag and an
 * original offset under tag_read_original; setProgress and updateReadPosition write them, and the
 * progress getters read them. adjustLayoutForOrientation moves the panels between this view and
 * the button row.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseCustomLlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.impl.AutomaticReadListener;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ReadMangaEntity;

import java.util.ArrayList;

public class ReadBottomView extends BaseCustomLlView {

    /**
     * Modes delivered through ReadBottomListener.onModeClick; GESTURE is bound to no button here
     * and is only checked by toggleGestureMode.
     */
    public enum ReadBottomMode {
        /**
         * 下载
         */
        DOWNLOAD,

        /**
         * 章节
         */
        SECTION,

        /**
         * 章节评论
         */
        COMMENT,

        /**
         * 自动阅读
         */
        AUTOMATIC,

        /**
         * 手势
         */
        GESTURE,

        /**
         * 设置
         */
        SETUP,
        /**
         * 左右箭头
         */
        LEFT_SECTION,

        /**
         * Sent by the right arrow of the chapter progress panel, paired with LEFT_SECTION from the
         * left arrow.
         */
        RIGHT_SECTION,

        /**
         * 亮度
         */
        BRIGHTNESS
    }

    public ReadBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ReadBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadBottomView(Context context) {
        super(context);
    }

    public interface ReadBottomListener {
        void onModeClick(ReadBottomMode mode);
    }

    /**
     * Fires only when a drag on the chapter seek bar is released and a default tag has been set;
     * originalPage is that tag parsed to an int, and progress is the zero-based seek bar value.
     */
    public interface ReadProgressListener {
        /**
         * 阅读进度发生了改变,已经手动拖动结束了
         *
         * @param progress 当前的阅读进度
         */
        void onSectionProgressChanged(int originalPage, int progress);
    }

    /**
     * Each listener may stay null; every call site checks for null before use.
     */
    private ReadBottomListener readBottomListener;
    private ReadProgressListener readProgressListener;
    private AutomaticReadListener automaticReadListener;

    private Button downloadButton;
    private Button sectionButton;
    private Button commentButton;
    private Button automaticButton;
    private Button setupButton;
    private Button brightnessButton;

    private SeekBar sectionSeekBar;

    private TextView sectionProgressText;
    private ImageView leftSectionArrow;
    private ImageView rightSectionArrow;

    private TextView automaticAddButton;
    private TextView automaticMinusButton;
    private SeekBar automaticSeekBar;

    private SeekBar brightnessSeekBar;
    private View sectionProgressView;
    private View automaticView;
    private View brightnessView;
    private LinearLayout bottomLayout;
    private ArrayList<ReadMangaEntity> readMangaEntities;

    //保存的阅读位置
    private int slicePage = 0;
    /**
     * The slice fields are written only by updateReadPosition and returned unchanged by their
     * getters; they are 0 until that call.
     */
    private int sliceY = 0;
    private int sliceClipPage = 0;
    private int sliceServerPage = 0;
    private int sliceSection = 0;

    /**
     * The children are inflated by hand in initView instead of from one layout id.
     */
    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void initView(Context context) {
        // Panels are added before the button row, so in this view's child order they come first.
        // Each is inflated with a null parent and gets layout params only when added or moved.
        LayoutInflater inflater = LayoutInflater.from(context);

        sectionProgressView = inflater.inflate(R.layout.view_read_section_progress, null);
        sectionSeekBar = sectionProgressView.findViewById(R.id.sb_progress);
        sectionProgressText = sectionProgressView.findViewById(R.id.tv_progress);
        leftSectionArrow = sectionProgressView.findViewById(R.id.iv_read_section_left);
        rightSectionArrow = sectionProgressView.findViewById(R.id.iv_read_section_right);
        // The chapter progress panel is the only panel not hidden at start.
        addView(sectionProgressView);

        automaticView = inflater.inflate(R.layout.view_read_bottom_automatic, null);
        automaticView.setVisibility(GONE);
        initAutomaticView();
        addView(automaticView);

        brightnessView = inflater.inflate(R.layout.view_brightness, null);
        brightnessView.setVisibility(GONE);
        initBrightnessView();
        addView(brightnessView);

        bottomLayout = (LinearLayout) inflater.inflate(R.layout.view_read_bottom, null);
        downloadButton = bottomLayout.findViewById(R.id.btn_b_download);
        sectionButton = bottomLayout.findViewById(R.id.btn_b_section);
        commentButton = bottomLayout.findViewById(R.id.btn_b_comment);
        automaticButton = bottomLayout.findViewById(R.id.btn_b_automatic);
        setupButton = bottomLayout.findViewById(R.id.btn_b_setup);
        brightnessButton = bottomLayout.findViewById(R.id.btn_b_brightness);
        addView(bottomLayout);

        // Must run after every view is looked up, because it touches all three panels and
        // automaticButton; bindListeners also needs every field set.
        setAutomaticMode(false);
        bindListeners();
    }

    @NonNull
    private View.OnClickListener getOnClickListener() {
        // One handler serves both the add and minus buttons and branches on the view id.
        // setProgress fires onProgressChanged with tracking false, so a step is saved and reported
        // at once. SeekBar clamps the value, so a tap at either end changes nothing.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_automatic_add_btn) {
                    automaticSeekBar.setProgress(automaticSeekBar.getProgress() + 1);

                    AnalyticsEvents.trackReadAutoAddButton(v.getContext());
                } else if (v.getId() == R.id.tv_automatic_minus_btn) {
                    automaticSeekBar.setProgress(automaticSeekBar.getProgress() - 1);

                    AnalyticsEvents.trackReadAutoMinusButton(v.getContext());
                }
            }
        };
    }

    private void initAutomaticView() {
        automaticAddButton = automaticView.findViewById(R.id.tv_automatic_add_btn);
        automaticMinusButton = automaticView.findViewById(R.id.tv_automatic_minus_btn);
        automaticSeekBar = automaticView.findViewById(R.id.sb_automatic_progress);

        // The seek bar is zero-based while the auto time starts at 1: auto time 3 gives progress
        // 2. No change listener is attached yet, so this call writes nothing back.
        automaticSeekBar.setProgress(ReadConfig.getAutoTime() - 1);
        automaticAddButton.setOnClickListener(getOnClickListener());
        automaticMinusButton.setOnClickListener(getOnClickListener());
    }

    private void setButtonIcon(Button button, int iconId) {
        // A textId of -1 means the button keeps its current text.
        setButtonIconAndText(button, iconId, -1);
    }

    private void setButtonIconAndText(Button button, int iconId, int textId) {
        @SuppressWarnings("deprecation")
        Drawable icon = context.getResources().getDrawable(iconId);

        // setCompoundDrawables draws a drawable only if it has bounds, so the icon is sized to its
        // minimum width and height first; it is then placed above the text.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        button.setCompoundDrawables(null, icon, null, null);

        if (-1 != textId) {
            button.setText(textId);
        }
    }

    private void initBrightnessView() {
        brightnessSeekBar = brightnessView.findViewById(R.id.sb_brightness_progress);
        // Brightness runs from 0 to 40 and starts at 40, and that level is applied to the activity
        // right away.
        brightnessSeekBar.setMax(40);
        brightnessSeekBar.setProgress(40);
        // The cast requires the hosting context to be a BaseActivity, or it throws
        // ClassCastException.
        ReadScreenUtils.setDarkModeLevel((BaseActivity)context, 40);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every change, including programmatic ones, so the screen follows the bar
                // live.
                ReadScreenUtils.setDarkModeLevel((BaseActivity)context, seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    private void bindListeners() {
        // 子视图消费所有触摸事件
        for (int i = 0; i < getChildCount(); i++) {
            // Returning true consumes touches that no inner control takes, so they do not reach
            // the views behind the toolbar. Only the children present at this point get the
            // listener, but it stays attached when they are re-parented later.
            getChildAt(i).setOnTouchListener((v, event) -> true);
        }

        automaticSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // While a drag is in progress, changes are not saved. Only the release commits:
            // dragging from progress 2 to 6 yields a single setAutoTime(7).
            private boolean tracking = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!tracking) {
                    // Converts the zero-based progress to the one-based auto time.
                    int time = progress + 1;
                    ReadConfig.setAutoTime(time);
                    if (automaticReadListener != null) {
                        automaticReadListener.onAutomaticTimeChanged(time);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                ReadConfig.setAutoTime(seekBar.getProgress() + 1);
                if (automaticReadListener != null) {
                    automaticReadListener.onAutomaticTimeChanged(seekBar.getProgress() + 1);
                }
            }
        });

        sectionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private boolean tracking = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 更新进度
                sectionProgressText.setText((progress + 1) + "/" + (seekBar.getMax() + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                tracking = false;
                if (readProgressListener != null) {
                    // The tag is null until setProgress or updateReadPosition has run, so releases
                    // before that are ignored. Only the default tag is passed on, not
                    // tag_read_original.
                    if (seekBar.getTag() != null) {
                        readProgressListener.onSectionProgressChanged(StringUtils.toIntOrZero(seekBar
                                        .getTag()),
                                seekBar.getProgress());
                    }
                }
            }
        });

        // Each button and arrow maps to a fixed mode; this view does not act on the mode itself.
        downloadButton.setOnClickListener(createModeClickListener(ReadBottomMode.DOWNLOAD));
        sectionButton.setOnClickListener(createModeClickListener(ReadBottomMode.SECTION));
        commentButton.setOnClickListener(createModeClickListener(ReadBottomMode.COMMENT));
        automaticButton.setOnClickListener(createModeClickListener(ReadBottomMode.AUTOMATIC));
        setupButton.setOnClickListener(createModeClickListener(ReadBottomMode.SETUP));
        brightnessButton.setOnClickListener(createModeClickListener(ReadBottomMode.BRIGHTNESS));

        leftSectionArrow.setOnClickListener(createModeClickListener(ReadBottomMode.LEFT_SECTION));
        rightSectionArrow.setOnClickListener(createModeClickListener(ReadBottomMode.RIGHT_SECTION));
    }

    @NonNull
    private View.OnClickListener createModeClickListener(final ReadBottomMode mode) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readBottomListener != null) {
                    readBottomListener.onModeClick(mode);
                }
            }
        };
    }

    public int getAutomatic() {
        // Converts progress back to the one-based auto time, as in the seek bar listener.
        return automaticSeekBar.getProgress() + 1;
    }

    /**
     * The absolute page is a base offset plus the seek bar progress. The base is the default tag,
     * replaced by tag_read_original when that is above 0. Tag 20, original 0, progress 4 gives 24;
     * with original 30 it gives 34. Returns -1 until a tag is set.
     */
    public int getProgress() {
        if (sectionSeekBar == null || sectionSeekBar.getTag() == null) {
            return -1;
        }

        int startPos = StringUtils.toIntOrZero(sectionSeekBar.getTag());
        if (sectionSeekBar.getTag(R.id.tag_read_original) != null) {
            int originalPos = StringUtils.toIntOrZero(sectionSeekBar.getTag(R.id.tag_read_original));
            if (originalPos > 0) {
                startPos = originalPos;
            }
        }
        return startPos + sectionSeekBar.getProgress();
    }

    public int getReadLight() {
        if (brightnessSeekBar != null) {
            return brightnessSeekBar.getProgress();
        }
        // Falls back to the same maximum, 40, that initBrightnessView starts with.
        return 40;
    }

    public String getSectionProgress() {
        if (sectionProgressText == null) {
            return "";
        }
        return sectionProgressText.getText().toString();
    }

    public int getShowMax() {
        if (sectionSeekBar == null || sectionSeekBar.getTag() == null) {
            return -1;
        }
        // Zero-based maximum; in app mode this is the page count minus one.
        return sectionSeekBar.getMax();
    }

    public int getShowMaxProgress() {
        if (sectionSeekBar == null || sectionSeekBar.getTag() == null) {
            return -1;
        }
        // Adds the default tag to the maximum and ignores tag_read_original: tag 20 with max 9
        // gives 29.
        return StringUtils.toIntOrZero(sectionSeekBar.getTag()) + sectionSeekBar.getMax();
    }

    public int getShowProgress() {
        if (sectionSeekBar == null || sectionSeekBar.getTag() == null) {
            return -1;
        }

        return sectionSeekBar.getProgress();
    }

    public int getSliceClipPage() {
        return sliceClipPage;
    }

    public int getSlicePage() {
        return slicePage;
    }

    public int getSliceSection() {
        return sliceSection;
    }

    public int getSliceServerPage() {
        return sliceServerPage;
    }

    public int getSliceY() {
        return sliceY;
    }

    @Override
    public boolean isDescriptorEnabled() {
        return false;
    }

    /**
     * Shows either the auto-read panel or the chapter progress panel, and always hides brightness.
     * The automatic button keeps the same icon in both states; only its text changes.
     */
    public void setAutomaticMode(boolean isAutomatic) {
        if (isAutomatic) {
            sectionProgressView.setVisibility(GONE);
            brightnessView.setVisibility(GONE);
            automaticView.setVisibility(VISIBLE);
            setButtonIconAndText(automaticButton, R.mipmap.read_automatic_start, R.string
                    .str_b_automatic_stop);
        } else {
            sectionProgressView.setVisibility(VISIBLE);
            automaticView.setVisibility(GONE);
            brightnessView.setVisibility(GONE);

            setButtonIconAndText(automaticButton, R.mipmap.read_automatic_start, R.string
                    .str_b_automatic_start);
        }
    }

    /**
     * 显示亮度控制板
     */
    public void showBrightnessPanel() {
        sectionProgressView.setVisibility(GONE);
        automaticView.setVisibility(GONE);
        brightnessView.setVisibility(VISIBLE);
    }

    /**
     * In either orientation, read mode 2 hides the automatic button and leaves auto mode. Any
     * other mode shows the button.
     */
    public void updateAutomaticButton(boolean isHorizontal, int readMode) {
        if (!isHorizontal) {
            if (readMode == 2) {
                automaticButton.setVisibility(GONE);
                setAutomaticMode(false);
            } else {
                automaticButton.setVisibility(VISIBLE);
            }
        } else {
            if (readMode == 2) {
                automaticButton.setVisibility(GONE);
                setAutomaticMode(false);
            } else {
                automaticButton.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 适配横竖屏
     * @param isHorizontal
     */
    public void adjustLayoutForOrientation(boolean isHorizontal){
        if (!isHorizontal) {
            // The child count tells which layout is active: after initView there are four
            // children, and after the landscape move only bottomLayout is left. So each branch
            // runs only when the panels are in the other place.
            int childCount = getChildCount();
            if (childCount < 2) {
                // A view that still has a parent cannot be added again (addView throws
                // IllegalStateException), so the panels are removed from the button row first.
                bottomLayout.removeView(sectionProgressView);
                bottomLayout.removeView(automaticView);
                bottomLayout.removeView(brightnessView);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                sectionProgressView.setLayoutParams(layoutParams);
                automaticView.setLayoutParams(layoutParams);
                brightnessView.setLayoutParams(layoutParams);

                // Each insert goes to index 0, giving brightness, automatic, section, then
                // bottomLayout. Only one panel is visible, so their order does not show.
                addView(sectionProgressView, 0);
                addView(automaticView, 0);
                addView(brightnessView, 0);
            }
        } else {
            int childCount = getChildCount();
            if (childCount > 1) {
                int screenWidth = ManhuarenApplication.getScreenWidth();
                int screenHeight = ManhuarenApplication.getScreenHeight();

                // The panel width scales the longer screen side by 564/1334. A 2400 px side gives
                // 2400*564/1334 = 1014 after integer division. Multiplying before dividing keeps
                // the precision.
                int max = (screenWidth > screenHeight ? screenWidth : screenHeight);
                int width = (max * 564) / 1334;

                removeView(sectionProgressView);
                removeView(automaticView);
                removeView(brightnessView);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                        LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                sectionProgressView.setLayoutParams(layoutParams);
                // In landscape the panels sit at the start of the button row and share it with the
                // buttons. All three use one layout params object.
                bottomLayout.addView(sectionProgressView, 0);
                automaticView.setLayoutParams(layoutParams);
                bottomLayout.addView(automaticView, 0);
                brightnessView.setLayoutParams(layoutParams);
                bottomLayout.addView(brightnessView, 0);
            }
        }
    }
    public void setAutomaticReadListener(AutomaticReadListener automaticReadListener) {
        this.automaticReadListener = automaticReadListener;
    }

    /**
     * Loads app-mode paging: an app read count of 10 and current read 3 give max 9, progress 2 and
     * the label "3/10". A null entity leaves everything unchanged.
     */
    public void setProgress(ReadMangaEntity readMangaEntity) {
        if (readMangaEntity == null) {
            return;
        }
        sectionSeekBar.setTag(R.id.tag_read_original, readMangaEntity.getSeeOriginalReadLen());
        sectionSeekBar.setTag(readMangaEntity.getSeeReadLen());
        sectionSeekBar.setMax(readMangaEntity.getAppReadCount() - 1);
        sectionSeekBar.setProgress(readMangaEntity.getAppCurRead() - 1);
        // 更新进度
        sectionProgressText.setText((readMangaEntity.getAppCurRead()) + "/" + readMangaEntity.getAppReadCount());
    }

    public void setReadBottomListener(ReadBottomListener readBottomListener) {
        this.readBottomListener = readBottomListener;
    }

    public void setReadProgressListener(ReadProgressListener readProgressListener) {
        this.readProgressListener = readProgressListener;
    }

    public void setSecondaryProgress(final int progress) {
        if (sectionSeekBar != null) {
            // The value is in the seek bar's own zero-based units.
            sectionSeekBar.setSecondaryProgress(progress);
        }
    }

    public void toggleGestureMode(ReadBottomMode mode) {
        if (mode == ReadBottomMode.GESTURE) {
            // Flips read mode between 1 and 2; any stored value other than 1 becomes 1. Only
            // GESTURE triggers it.
            int readMode = 1 == ReadConfig.getReadMode() ? 2 : 1;
            ReadConfig.setReadMode(readMode);
        }
    }

    /**
     * Saves the reading position for later use through the slice getters. App mode reuses
     * setProgress. Server mode resets only the default tag, so a tag_read_original from an earlier
     * call stays. It sets the progress to the server current read as given, and the label changes
     * only through onProgressChanged.
     */
    public void updateReadPosition(boolean isAppMode,ReadMangaEntity readMangaEntity,int sliceY,int sliceClipPage){
        if(readMangaEntity == null){
            return;
        }
        if (isAppMode) {
            setProgress(readMangaEntity);
            slicePage = readMangaEntity.getAppCurRead();
        } else {
            sectionSeekBar.setTag(readMangaEntity.getSeeReadLen());
            slicePage = readMangaEntity.getServerCurRead();
            sectionSeekBar.setMax(readMangaEntity.getServerReadCount() - 1);
            sectionSeekBar.setProgress(readMangaEntity.getServerCurRead());
        }
        // These are stored in both modes; sliceServerPage always takes the server page, even in
        // app mode.
        this.sliceY = sliceY;
        this.sliceClipPage = sliceClipPage;
        this.sliceServerPage = readMangaEntity.getServerCurRead();
        this.sliceSection = readMangaEntity.getSectionId();
    }

    @Override
    public ViewDescriptor getDescriptor() {
        // No descriptor is provided, which matches isDescriptorEnabled returning false.
        return null;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {

    }
}
