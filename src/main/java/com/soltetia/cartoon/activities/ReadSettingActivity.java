/*
 * Lists reader display and behaviour switches built from ReadConfig values, and handles the back
 * button and two row actions. initView creates the adapter, registers readSettingListener on it
 * and calls initReadSettingData to fill the rows. readModel runs on every resume and whenever the
 * night mode row reports a change.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.ReadSettingAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.ReadSettingEntity;

import java.util.ArrayList;

/**
 * 类描述：阅读设置界面
 */
@Deprecated
public class ReadSettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ListView mContentLv;

    private ReadSettingAdapter readSettingAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mLeftIv = (ImageView) findViewById(R.id.iv_left);

        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_read_setting));

        mLeftIv.setImageResource(R.drawable.icon_goback);

        mContentLv = (ListView) findViewById(R.id.lv_content);
        mContentLv.setBackgroundResource(R.color.color_6);

        readSettingAdapter = new ReadSettingAdapter();
        readSettingAdapter.setSettingListener(readSettingListener);

        mContentLv.setAdapter(readSettingAdapter);

        initReadSettingData();
    }

    /**
     * Rebuilds the rows from the current ReadConfig values. Calling clearAll before addAll
     * replaces any earlier rows instead of appending to them.
     */
    private void initReadSettingData() {

        ArrayList<ReadSettingEntity> datas = new ArrayList<>();

        // The activityType extra defaults to 0. With 0, a night mode row comes first and carries
        // the show label. With 1, that row is dropped and the label moves to the status bar row.
        // Any other value gives neither the night mode row nor that label.
        int activityType = getIntent().getIntExtra("activityType",0);
        if(activityType == 0) {
            ReadSettingEntity readSettingEntity1 = new ReadSettingEntity();
            readSettingEntity1.setLabel(R.string.str_read_setting_show);
            readSettingEntity1.setContent(R.string.str_read_setting_night_mode);
            readSettingEntity1.setIsSwitch(ReadConfig.isNightModeVisible());
            datas.add(readSettingEntity1);
        }

        ReadSettingEntity readSettingEntity2 = new ReadSettingEntity();
        if (activityType == 1){
            readSettingEntity2.setLabel(R.string.str_read_setting_show);
        }
        readSettingEntity2.setContent(R.string.str_read_setting_status_bar);
        readSettingEntity2.setIsSwitch(ReadConfig.isStatusBarVisible());
        datas.add(readSettingEntity2);

        ReadSettingEntity readSettingEntity3 = new ReadSettingEntity();
        readSettingEntity3.setContent(R.string.str_read_setting_bottom_info);
        readSettingEntity3.setIsSwitch(ReadConfig.isSectionVisible());
        datas.add(readSettingEntity3);

        boolean isHorizontal = ReadConfig.isHorizontalScreen();
        // The steepMode row is added only when AppUtils.hasKitKat() holds and ReadConfig reports
        // horizontal screen off.
        if (AppUtils.hasKitKat() && !isHorizontal) {
            ReadSettingEntity steepMode = new ReadSettingEntity();
            steepMode.setIsSwitch(ReadConfig.isSteepModeEnabled());
            steepMode.setContent(R.string.str_read_setting_virtual_keyboard);
            datas.add(steepMode);
        }

        ReadSettingEntity readSettingEntity4 = new ReadSettingEntity();
        readSettingEntity4.setIsSwitch(ReadConfig.isScrawlVisible());
        readSettingEntity4.setContent(R.string.str_read_setting_scrawl_function);
        datas.add(readSettingEntity4);

        ReadSettingEntity readSettingEntity5 = new ReadSettingEntity();
        // Apart from the first display row, this is the only row with a label set.
        readSettingEntity5.setLabel(R.string.str_read_setting_read);
        readSettingEntity5.setContent(R.string.str_read_setting_section_remind);
        readSettingEntity5.setIsSwitch(ReadConfig.isChapterAlertEnabled());
        datas.add(readSettingEntity5);

        ReadSettingEntity readSettingEntity6 = new ReadSettingEntity();
        readSettingEntity6.setContent(R.string.str_read_setting_volume_page);
        readSettingEntity6.setIsSwitch(ReadConfig.isVolumePageEnabled());
        datas.add(readSettingEntity6);

        ReadSettingEntity readSettingEntity7 = new ReadSettingEntity();
        readSettingEntity7.setContent(R.string.str_read_setting_filter_episode);
        readSettingEntity7.setIsSwitch(ReadConfig.isFilterEpisodeEnabled());
        datas.add(readSettingEntity7);

        ReadSettingEntity readSettingEntity8 = new ReadSettingEntity();
        readSettingEntity8.setContent(R.string.str_read_setting_remove_animations);
        readSettingEntity8.setIsSwitch(ReadConfig.isRemoveAnimations());
        datas.add(readSettingEntity8);

        // Action row rather than a switch: it sets moreType 2 and no switch value.
        ReadSettingEntity readSettingEntity9 = new ReadSettingEntity();
        readSettingEntity9.setContent(R.string.str_read_setting_reset_remind);
        readSettingEntity9.setMoreType(2);
        datas.add(readSettingEntity9);

        readSettingAdapter.clearAll();
        readSettingAdapter.addAll(datas);
    }

    /**
     * finish() is called before the back event is tracked. finish only schedules closing, so the
     * tracking call still runs.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
            AnalyticsEvents.trackReadSetBackButton(this);
        }
    }

    /**
     * Only the night mode and reset ids act here. Any other id passes through this listener with
     * no effect.
     */
    ReadSettingAdapter.ReadSettingListener readSettingListener = new ReadSettingAdapter.ReadSettingListener() {

        @Override
        public void onSettingChanged(int strId, boolean isSwitch) {
            if (strId == R.string.str_read_setting_night_mode) {
                readModel();
            } else if (strId == R.string.str_read_setting_reset_remind) {
                ToastUtils.showTypedToastRes(R.string.str_r_reset_remind, ToastUtils.ToastPersonType.SUCCEED);
                ReadConfig.setTipFirstVertical(true);
                ReadConfig.setTipFirstHorizontal(true);
                ReadConfig.setTipFirstLeftRight(true);
                AnalyticsEvents.trackReadSetResetButton(ReadSettingActivity.this);
            }
        }
    };

    /**
     * readModel is applied on every resume, not only after the night mode row changes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        readModel();
    }
}
