/*
 * A bottom panel for automatic reading that inflates its own layout, wires a back button and a
 * speed seek bar, and forwards both to an optional callback. Speed changes are saved through
 * ReadSettings before the callback hears of them. The bar starts at the stored speed, so the panel
 * reopens at the speed used last time.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;

public class AutoReadView  extends BaseCustomRlView {

    private TextView backView;
    private SeekBar speedSeekBar;


    /**
     * The id check limits the listener to the back view, and nothing happens until a callback has
     * been set.
     */
    private View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_back_auto_read) {
                    if (callback != null) {
                        callback.onBackClicked();
                    }
                }
            }
        };
    }
    @Override
    protected int getLayoutId() {
        return R.layout.txtview_auto_read_read;
    }

    @Override
    protected void initViews(Context context) {
        backView= (TextView) findViewById(R.id.tv_back_auto_read);
        backView.setOnClickListener(createBackClickListener());

        speedSeekBar= (SeekBar) findViewById(R.id.speed_seek_bar);
        // fromUser is ignored, so changes made by code are saved and reported the same way as user
        // drags; seekBar.getProgress() gives the same value as the progress argument.
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ReadSettings.setAutoSpeed(seekBar.getProgress());
                if (callback != null) {
                    callback.onSpeedChanged(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The listener is registered before this call, so a stored speed that differs from the
        // bar's current value is saved again and reported to any callback already set.
        speedSeekBar.setProgress(ReadSettings.getAutoSpeed());
    }

    @Override
    public ViewDescriptor getDescriptor() {
        // No descriptor state is kept: the getter always returns null and the setter discards its
        // argument.
        return null;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {

    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    public void setCurSelectModel(int theme) {

    }

    public AutoReadView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
    }

    public AutoReadView(Context mContext, @Nullable AttributeSet attrs) {
        super(mContext, attrs);
    }

    public AutoReadView(Context mContext) {
        super(mContext);
    }

    /**
     * Every use checks for null, so events that happen before setCallback are dropped.
     */
    private AutoReadCallback callback;

    public void setCallback(AutoReadCallback callback) {
        this.callback = callback;
    }

    public interface AutoReadCallback {
        void onSpeedChanged(int speed);
        void onBackClicked();
    }
}
