/*
 * Provides the text-reading settings screen, which shows a ListView of setting rows built from
 * TxtReadSettingEntity objects and drawn by the inner SettingAdapter in one of three row layouts.
 * Each row's initial state comes from ReadSettings and TxtReadSettings when the screen is built.
 * Taps write straight back to those stores, or to the system screen-off timeout. The auto-purchase
 * row (label5) is the exception. It starts as off, is updated by an asynchronous MangaApi status
 * request for the "bookId" intent extra, and each toggle is sent back to the server through the
 * static modifyBookAutoPayed overload.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ModifyMangaAutoPayedBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.TxtReadSettingEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.utils.TxtReadSettings;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

/**
 * 小说阅读相关设置
 */
public class SettingTxtReadActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ListView mContentLv;
    /**
     * Created in initView before any data is loaded, so the network callback can find it non-null
     * unless the request finishes very early.
     */
    private SettingAdapter mAdpater;
    /**
     * -1 means no "bookId" extra was supplied, and the status request is then skipped.
     */
    private int mBookId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_setting_txt;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // mLeftIv is assigned in initView, so this must run after initView or it dereferences
        // null.
        mLeftIv.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_setting_txt_read));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mContentLv = (ListView) findViewById(R.id.lv_content);
        mContentLv.setBackgroundResource(R.color.color_6);
        // The adapter is attached while still empty; initReadSettingData fills it afterwards
        // through replaceAll.
        mAdpater = new SettingAdapter();
        mContentLv.setAdapter(mAdpater);
        Intent intent = getIntent();
        if(intent != null){
            mBookId = intent.getIntExtra("bookId",-1);
        }
        // Rows must exist before the status request is sent, because its callback searches the
        // current rows for the label5 entry and would find nothing otherwise.
        initReadSettingData();
        modifyBookAutoPayed(mBookId);
    }

    /**
     * 名称：modifyBookAutoPayed
     * 描述：获取小说是否自动购买
     */
    public void modifyBookAutoPayed(final int book_id) {
        // The sentinel -1 from the missing intent extra short-circuits here, so the auto-purchase
        // switch keeps the false value set in initReadSettingData.
        if (book_id == -1) {
            return;
        }
        MangaApi.getBookAutoPayStatus(book_id, new MHRCallbackListener<ModifyMangaAutoPayedBean>() {
            @Override
            public void onSuccess(ModifyMangaAutoPayedBean t) {
                // The match is made by string resource id rather than position, so the lookup
                // still works if the row order in initReadSettingData changes.
                if (mAdpater != null && !StringUtils.isListEmpty(mAdpater.getItems2())) {
                    for (TxtReadSettingEntity item : mAdpater.getItems2()) {
                        if (item.getContentId() == R.string.str_txt_read_setting_label5) {
                            // Only a status of exactly 1 turns the switch on; 0 or any other value
                            // shows it off.
                            item.setSwitch(t.getStatus() == 1);
                            break;
                        }
                    }
                    mAdpater.notifyDataSetChanged();
                }
            }

            // On either failure path nothing changes, and the row keeps its initial off state.
            @Override
            public void onFailure(HttpException error) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so every other id falls through
        // with no effect.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Renders each entity by its viewType field: 0 draws a left/right choice pair, 1 draws an
     * on/off image switch and 2 draws a row of five time choices.
     */
    private class SettingAdapter extends BaseListAdapter<TxtReadSettingEntity> {

        /**
         * These values must stay in 0..2, matching getViewTypeCount, because ListView uses them as
         * indexes when it recycles views.
         */
        public static final int VIEW_TYPE_MODEL = 0;//左右
        public static final int VIEW_TYPE_SWITCH = 1;//开关
        public static final int VIEW_TYPE_TIME = 2;//短延时


        @Override
        protected View getItemView(int position, View convertView, ViewGroup parent) {
            // Exactly one of the three holders below becomes non-null, chosen by this type, and
            // the binding code further down reads only that holder.
            final int viewType = getItemViewType(position);
            ModelViewHolder modelViewHolder = null;
            SwitchViewHolder switchViewHolder = null;
            TimeViewHolder timeViewHolder = null;
            if (convertView == null) {
                switch (viewType) {
                    case VIEW_TYPE_MODEL:
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_txt_read_setting0, null);
                        modelViewHolder = new ModelViewHolder(convertView);
                        convertView.setTag(modelViewHolder);
                        break;
                    case VIEW_TYPE_SWITCH:
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_txt_read_setting1, null);
                        switchViewHolder = new SwitchViewHolder(convertView);
                        convertView.setTag(switchViewHolder);
                        break;
                    case VIEW_TYPE_TIME:
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_txt_read_setting2, null);
                        timeViewHolder = new TimeViewHolder(convertView);
                        convertView.setTag(timeViewHolder);
                        break;
                }
            } else {
                // A recycled convertView always comes from a row of the same view type, so casting
                // its tag to the matching holder class is consistent.
                switch (viewType) {
                    case VIEW_TYPE_MODEL:
                        modelViewHolder = (ModelViewHolder) convertView.getTag();
                        break;
                    case VIEW_TYPE_SWITCH:
                        switchViewHolder = (SwitchViewHolder) convertView.getTag();
                        break;
                    case VIEW_TYPE_TIME:
                        timeViewHolder = (TimeViewHolder) convertView.getTag();
                        break;
                }
            }

            TxtReadSettingEntity item = getItem(position);

            // Recycled views can carry old state, so each branch resets label, colours and click
            // listeners on every bind.
            if (viewType == VIEW_TYPE_MODEL) {
                modelViewHolder.labelView.setText(ManhuarenApplication.getInstance().getResources().getString(item.getContentId()));
                if (item.isLeftModel()) {
                    modelViewHolder.leftModelView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_white));
                    modelViewHolder.leftModelView.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bg_colormain_radius8));

                    modelViewHolder.rightModelView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front2));
                    modelViewHolder.rightModelView.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bgwhite_colorline_radius8));

                } else {
                    modelViewHolder.rightModelView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_white));
                    modelViewHolder.rightModelView.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bg_colormain_radius8));

                    modelViewHolder.leftModelView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front2));
                    modelViewHolder.leftModelView.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bgwhite_colorline_radius8));
                }
                // Each call creates new listeners that capture this holder's two TextViews and
                // replace any listeners left from an earlier bind.
                modelViewHolder.rightModelView.setOnClickListener(createModelClickListener(false, modelViewHolder.rightModelView, modelViewHolder.leftModelView));
                modelViewHolder.leftModelView.setOnClickListener(createModelClickListener(true, modelViewHolder.rightModelView, modelViewHolder.leftModelView));

            } else if (viewType == VIEW_TYPE_SWITCH) {
                switchViewHolder.labelView.setText(ManhuarenApplication.getInstance().getResources().getString(item.getContentId()));
                // The image reflects the entity's stored flag, and the click listener below flips
                // that same entity, so the state survives scrolling.
                switchViewHolder.switchView.setImageResource(item.isSwitch() ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);
                switchViewHolder.switchView.setOnClickListener(createSwitchClickListener(switchViewHolder.switchView, item));
            } else if (viewType == VIEW_TYPE_TIME) {
                timeViewHolder.labelView.setText(ManhuarenApplication.getInstance().getResources().getString(item.getContentId()));
                // The guard only skips values of timeType of 5 or more. For example, timeType 2
                // resets all five views to the unselected style and then highlights timeViews[2].
                if (timeViewHolder.timeViews != null && timeViewHolder.timeViews.length > item.getTimeType()) {
                    for (int i = 0; i < timeViewHolder.timeViews.length; i++) {
                        TextView timeView = timeViewHolder.timeViews[i];
                        timeView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front2));
                        timeView.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bgwhite_colorline_radius8));
                        timeView.setOnClickListener(createTimeClickListener(i, timeView, timeViewHolder.timeViews));
                    }
                    // This highlight must come after the loop, which has just reset every view
                    // including this one.
                    timeViewHolder.timeViews[item.getTimeType()].setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_white));
                    timeViewHolder.timeViews[item.getTimeType()].setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bg_colormain_radius8));
                }
            }

            return convertView;
        }


        /**
         * 名称：createModelClickListener
         * 描述：阅读模式切换按钮处理
         * 参数：isLeft:true:从左往右模式，false:从右往左模式
         */
        private View.OnClickListener createModelClickListener(final boolean isLeft,
                                                              final TextView rightView,
                                                              final TextView leftView) {
            // Restyles the tapped and the opposite view immediately and persists the choice in
            // ReadSettings; the entity's leftModel flag is not touched here.
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLeft) {
                        leftView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_333333));
                        leftView.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bg_colormain_radius8));

                        rightView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_999999));
                        rightView.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bgwhite_colorline_radius8));

                        ReadSettings.setLeft(true);
                    } else {
                        rightView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_333333));
                        rightView.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bg_colormain_radius8));

                        leftView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_999999));
                        leftView.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bgwhite_colorline_radius8));

                        ReadSettings.setLeft(false);
                    }
                }
            };
        }


        /**
         * 名称：createSwitchClickListener
         * 描述：开关点击事件，切换并保存对应设置
         */
        private View.OnClickListener createSwitchClickListener(final ImageView switchView, final TxtReadSettingEntity entity) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // idOpen records the state before the tap, so every branch passes its inverse.
                    // For example, a switch showing on gives idOpen 1, calls the setter with
                    // false, and ends showing the closed icon.
                    boolean switchValue = entity.isSwitch();
                    int idOpen = switchValue ? 1 : 0;//开为1，关为0
                    int type = entity.getContentId();
                    // Setting rows are told apart by their label resource id; a switch row
                    // matching none of these ids still flips visually, but nothing is saved.
                    if (type == R.string.str_txt_read_setting_label1) {
                        TxtReadSettings.setVolumePageConfig(idOpen == 0);
                    } else if (type == R.string.str_txt_read_setting_label2) {
                        TxtReadSettings.setStartBarConfigShown(idOpen == 0);
                    } else if (type == R.string.str_txt_read_setting_label3) {
                        TxtReadSettings.setBottomInfoShown(idOpen == 0);
                    }else if(type == R.string.str_txt_read_setting_label5){
                        // Turning the switch on sends status 1 and turning it off sends 0,
                        // matching the value of 1 that the status request treats as on.
                        modifyBookAutoPayed(mBookId,idOpen == 0 ? 1 : 0);
                    }
                    // The entity is updated as well as the image, so a later rebind in getItemView
                    // shows the new state.
                    entity.setSwitch(idOpen == 0);
                    switchView.setImageResource(idOpen == 0 ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);
                }
            };
        }


        /**
         * 名称：createTimeClickListener
         * 描述：设置延时点击事件
         */
        private View.OnClickListener createTimeClickListener(final int type, final TextView v, final TextView[] timeViews) {

            // Resets all five choices to the unselected style, highlights the tapped one, stores
            // its index as the screen-shut type and applies it straight away.
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (TextView timeView : timeViews) {
                        timeView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front2));
                        timeView.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bgwhite_colorline_radius8));
                    }

                    v.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_white));
                    v.setBackgroundDrawable(ContextCompat.getDrawable(SettingTxtReadActivity.this, R.drawable.bg_colormain_radius8));
                    //保存设置
                    TxtReadSettings.setScreenShutTimeType(type);


                    // The index passed in is the button's position 0..4 in timeViews, the same
                    // value that getItemView reads back from getTimeType.
                    applyScreenOffTimeout(type);
                }
            };
        }

        /**
         * 名称: applyScreenOffTimeout
         * 描述：动态设置屏幕常亮时长
         */
        private void applyScreenOffTimeout(int type) {
            // Maps the choice index to a system timeout in milliseconds: 0 is 60000, 1 is 180000,
            // 2 is 300000 and 3 is 600000. Any other index except 4 does nothing.
            if (type == 0) {
                setScreenOffTimeout(60 * 1000);
            } else if (type == 1) {
                setScreenOffTimeout(3 * 60 * 1000);
            } else if (type == 2) {
                setScreenOffTimeout(5 * 60 * 1000);
            } else if (type == 3) {
                setScreenOffTimeout(10 * 60 * 1000);
            } else if (type == 4) {
                // Index 4 does not change the system setting; it adds the keep-screen-on flag to
                // this window only.
                getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        /**
         * 设置屏幕常亮时长
         * <p>
         * <p>需要权限"android.permission.WRITE_SETTINGS"</p>
         *
         * @param time 时长（毫秒）
         */
        private void setScreenOffTimeout(int time) {
            // Settings.System.putInt changes the device-wide timeout, not just this screen's.
            // Without the write-settings permission it throws, and the exception is caught and
            // printed, so a tap never crashes the screen.
            try {
                android.provider.Settings.System.putInt(getContentResolver(),
                        Settings.System.SCREEN_OFF_TIMEOUT, time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemViewType(int position) {
            // With no rows, this falls back to the switch type instead of indexing an empty list.
            if (StringUtils.isListEmpty(items)) {
                return VIEW_TYPE_SWITCH;
            }
            return items.get(position).getViewType();
        }

        /**
         * Must equal the number of distinct values returned by getItemViewType, so ListView keeps
         * a separate recycle pool for each layout.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        /**
         * Holds the label and the two direction buttons found in the type-0 layout.
         */
        private class ModelViewHolder {
            private TextView labelView;
            private TextView leftModelView;
            private TextView rightModelView;

            public ModelViewHolder(View view) {
                labelView = (TextView) view.findViewById(R.id.tv_label);
                leftModelView = (TextView) view.findViewById(R.id.tv_left_to_right);
                rightModelView = (TextView) view.findViewById(R.id.tv_right_to_left);
            }
        }

        /**
         * Holds the label and the on/off image found in the type-1 layout.
         */
        private class SwitchViewHolder {
            private TextView labelView;
            private ImageView switchView;

            public SwitchViewHolder(View view) {
                labelView = (TextView) view.findViewById(R.id.tv_label);
                switchView = (ImageView) view.findViewById(R.id.iv_switch);
            }
        }

        private class TimeViewHolder {
            private TextView labelView;
            private TextView[] timeViews;

            public TimeViewHolder(View view) {
                labelView = (TextView) view.findViewById(R.id.tv_label);
                // The array's positions 0..4 are the time-type indexes that getItemView,
                // createTimeClickListener and applyScreenOffTimeout all use.
                timeViews = new TextView[5];
                timeViews[0] = (TextView) view.findViewById(R.id.tv_time1);
                timeViews[1] = (TextView) view.findViewById(R.id.tv_time2);
                timeViews[2] = (TextView) view.findViewById(R.id.tv_time3);
                timeViews[3] = (TextView) view.findViewById(R.id.tv_time4);
                timeViews[4] = (TextView) view.findViewById(R.id.tv_time5);
            }
        }
    }


    /**
     * Builds one entity per setting with its label resource id, view type and current stored
     * value, then hands them to the adapter.
     */
    private void initReadSettingData() {
        ArrayList<TxtReadSettingEntity> datas = new ArrayList<>();

        TxtReadSettingEntity entity0 = new TxtReadSettingEntity();   //LEFT TO RIGHT
        entity0.setContentId(R.string.str_txt_read_setting_label0);
        entity0.setViewType(SettingAdapter.VIEW_TYPE_MODEL);
        entity0.setSwitch(false);
        // The direction row's initial selection is read from ReadSettings, the same store that the
        // model click listener writes.
        entity0.setLeftModel(ReadSettings.isLeft());

        TxtReadSettingEntity entity2 = new TxtReadSettingEntity();//VOLUME PAGE TURNING
        entity2.setContentId(R.string.str_txt_read_setting_label1);
        entity2.setViewType(SettingAdapter.VIEW_TYPE_SWITCH);
        entity2.setSwitch(TxtReadSettings.isVolumePageConfig());

        TxtReadSettingEntity entity3 = new TxtReadSettingEntity();//STATUS BAR CONFIG SHOWN
        entity3.setContentId(R.string.str_txt_read_setting_label2);
        entity3.setViewType(SettingAdapter.VIEW_TYPE_SWITCH);
        entity3.setSwitch(TxtReadSettings.isStartBarConfigShown());


        TxtReadSettingEntity entity4 = new TxtReadSettingEntity();//BOTTOM INFO SHOWN
        entity4.setContentId(R.string.str_txt_read_setting_label3);
        entity4.setViewType(SettingAdapter.VIEW_TYPE_SWITCH);
        entity4.setSwitch(TxtReadSettings.isBottomInfoShown());

        TxtReadSettingEntity entity5 = new TxtReadSettingEntity();//SHUT TYPE
        entity5.setContentId(R.string.str_txt_read_setting_label4);
        entity5.setViewType(SettingAdapter.VIEW_TYPE_TIME);
        entity5.setSwitch(false);
        // The stored index chooses which of the five time buttons is highlighted when the row is
        // drawn.
        entity5.setTimeType(TxtReadSettings.getScreenShutTimeType());

        TxtReadSettingEntity entity6 = new TxtReadSettingEntity();//自动购买下一话
        entity6.setContentId(R.string.str_txt_read_setting_label5);
        entity6.setViewType(SettingAdapter.VIEW_TYPE_SWITCH);
        // Starts off; the value comes only from the server through the one-argument
        // modifyBookAutoPayed call in initView.
        entity6.setSwitch(false);

        // Only these three entities are added, so the list shows the direction row, the label3
        // switch and the auto-purchase switch, in that order.
        datas.add(entity0);
        datas.add(entity4);
        datas.add(entity6);

        // replaceAll is given the whole list, which getItemViewType and getItem then index by
        // position.
        mAdpater.replaceAll(datas);
    }

    /**
     * Sends the chosen status for the book. Unlike the one-argument overload, it has no -1 check,
     * and it ignores all responses, so the switch keeps showing the user's choice whatever the
     * server returns.
     */
    public static void modifyBookAutoPayed(final int book_id,final int checkStatus) {
        MangaApi.modifyBookAutoPayed(book_id, checkStatus, new MHRCallbackListener<ModifyMangaAutoPayedBean>() {
            @Override
            public void onSuccess(ModifyMangaAutoPayedBean t) {

            }

            @Override
            public void onFailure(HttpException error) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {

            }
        });
    }
}
