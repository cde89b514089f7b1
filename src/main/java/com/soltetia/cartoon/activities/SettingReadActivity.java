/*
 * Shows the reading-preference screen: one list of switch rows whose on/off states come from
 * ReadConfig, built once when the view is set up. Taps come back through readSettingListener,
 * which handles only night mode, opening the detailed reading settings, and resetting first-time
 * tips, each with an analytics event. The back arrow closes the screen.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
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
 * 描述：阅读设置
 */
public class SettingReadActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTitleTv;
    private ImageView mLeftIv;
    private ListView mContentLv;
    /**
     * Gets readSettingListener before the list is filled; the listener is a field initializer, so
     * it is already set when initView runs.
     */
    private ReadSettingAdapter readSettingAdapter;


    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(this.getString(R.string.str_setting_read));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        //列表
        mContentLv = findViewById(R.id.lv_content);
        mContentLv.setBackgroundResource(R.color.color_6);
        readSettingAdapter = new ReadSettingAdapter();
        readSettingAdapter.setReadSettingListener(readSettingListener);
        mContentLv.setAdapter(readSettingAdapter);
        // Runs after setAdapter, so the rows appear through the adapter's clearAll/addAll.
        initReadSettingData();
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initReadSettingData() {
        ArrayList<ReadSettingEntity> list = new ArrayList<>();

        // A row with a label starts a new section (download, display, reading); rows without one,
        // such as entity2, continue the section above.
        ReadSettingEntity entity = new ReadSettingEntity();
        entity.setLabel(R.string.str_read_setting_alert_download);
        entity.setContent(R.string.str_setting_wifi);
        entity.setIsSwitch(ReadConfig.isDownloadWifi());
        list.add(entity);

        ReadSettingEntity entity2 = new ReadSettingEntity();
        entity2.setContent(R.string.str_setting_update_remind);
        entity2.setIsSwitch(ReadConfig.isUpdateAlertEnabled());
        list.add(entity2);

        entity = new ReadSettingEntity();
        entity.setLabel(R.string.str_read_setting_show);
        entity.setContent(R.string.str_read_setting_night_mode);
        entity.setIsSwitch(ReadConfig.isNightModeVisible());
        list.add(entity);

        entity = new ReadSettingEntity();
        entity.setContent(R.string.str_read_setting_status_bar);
        entity.setIsSwitch(ReadConfig.isStatusBarVisible());
        list.add(entity);

        entity = new ReadSettingEntity();
        entity.setContent(R.string.str_read_setting_time_power);
        entity.setIsSwitch(ReadConfig.isTimePowerVisible());
        list.add(entity);

        // The immersive-mode row appears only when AppUtils.hasKitKat() is true, so rows below it
        // shift by one on older devices.
        if(AppUtils.hasKitKat()){
            entity = new ReadSettingEntity();
            entity.setIsSwitch(ReadConfig.isSteepModeEnabled());
            entity.setContent(R.string.str_read_setting_virtual_keyboard);
            list.add(entity);
        }

        entity = new ReadSettingEntity();
        entity.setLabel(R.string.str_read_setting_read);
        entity.setContent(R.string.str_read_setting_section_remind);
        entity.setIsSwitch(ReadConfig.isChapterAlertEnabled());
        list.add(entity);

        entity = new ReadSettingEntity();
        entity.setContent(R.string.str_read_setting_volume_page);
        entity.setIsSwitch(ReadConfig.isVolumePageEnabled());
        list.add(entity);

        entity = new ReadSettingEntity();
        entity.setContent(R.string.str_read_setting_filter_episode);
        entity.setIsSwitch(ReadConfig.isFilterEpisodeEnabled());
        list.add(entity);

        entity = new ReadSettingEntity();
        entity.setContent(R.string.str_read_setting_reset_remind);
        // The reset row has no switch state and uses more type 2.
        entity.setMoreType(2);
        list.add(entity);

        // Clearing first makes a second call replace the rows rather than add a duplicate set.
        readSettingAdapter.clearAll();
        readSettingAdapter.addAll(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_setting;
    }

    @Override
    protected void init(Bundle bundle) {
    }

    /**
     * 描述：阅读设置项点击回调
     */
    ReadSettingAdapter.ReadSettingListener readSettingListener = new ReadSettingAdapter.ReadSettingListener() {
        // Gets each tapped row's content string id and current switch state. Only night mode,
        // str_read_setting and reset are handled here; taps on other rows do nothing in this
        // listener.
        @Override
        public void onSettingClick(int contentType, boolean isCheck) {
            if(contentType == R.string.str_read_setting_night_mode){//夜间模式
                readModel();
                //统计
                AnalyticsEvents.trackReadSetNightModelButton(SettingReadActivity.this, isCheck);
            }else if(contentType == R.string.str_read_setting){//阅读设置
                Intent intent = new Intent(SettingReadActivity.this, ReadSettingActivity.class);
                intent.putExtra("activityType", 1);
                startActivity(intent);
                //统计
                AnalyticsEvents.trackReadSetAtyReadAtySetButton(SettingReadActivity.this);
            }else if(contentType == R.string.str_read_setting_reset_remind){//重置提示
                // Shows the success toast and sets the vertical, horizontal and left-right
                // first-time tip flags back to true.
                ToastUtils.showTypedToastRes(R.string.str_r_reset_remind, ToastUtils.ToastPersonType.SUCCEED);
                ReadConfig.setTipFirstVertical(true);
                ReadConfig.setTipFirstHorizontal(true);
                ReadConfig.setTipFirstLeftRight(true);
                //统计
                AnalyticsEvents.trackReadSetResetButton(SettingReadActivity.this);
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so any other id does nothing.
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
            AnalyticsEvents.trackReadSetAtyBackButton(SettingReadActivity.this);
        }
    }

}
