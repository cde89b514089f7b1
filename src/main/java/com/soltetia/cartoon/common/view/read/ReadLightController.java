/*
 * Binds the vertical seek bar on the reader's left panel to ReadScreenUtils.setDarkModeLevel. The
 * bar runs from 0 to 40, starts at 40, and that level is applied once at construction so the
 * screen matches the bar before any drag.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;
import android.widget.SeekBar;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.read.ReadScreenUtils;

/**
 * 阅读模式亮度控制类
 * 该类可进行亮度调节
 */
public class ReadLightController {

    private VerticalSeekBar lightSeekBar;

    public ReadLightController(final BaseActivity activity, View readLeftView) {
        this.lightSeekBar = (VerticalSeekBar) readLeftView.findViewById(R.id.vsb_read_light);
        lightSeekBar.setMax(40);
        lightSeekBar.setProgress(40);
        ReadScreenUtils.setDarkModeLevel(activity, 40);
        this.lightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ReadScreenUtils.setDarkModeLevel(activity, seekBar.getProgress());
            }
        });
    }

    /**
     * Falls back to 40, the same value the bar starts at.
     */
    public int getLightLevel() {
        if (lightSeekBar != null) {
            return lightSeekBar.getProgress();
        } else {
            return 40;
        }
    }
}
