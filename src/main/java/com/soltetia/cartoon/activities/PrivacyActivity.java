/*
 * Shows two privacy switches, one for reading history and one for collections, as a list of
 * ThirdAccountEntity rows whose isBind field is used as 0 or 1. The rows are first filled from
 * values stored in AppSettings, then getPrivacyConfig overwrites them with the server's values and
 * stores those back. A tap flips one row, gathers both rows' current values and sends them
 * together through modifyPrivacyConfig. Success saves them locally, while failure flips the row
 * back. Rows are told apart only by comparing their names with the two string resources.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BindAccountAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.ShowMomentBean;
import com.soltetia.cartoon.entity.ThirdAccountEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class PrivacyActivity extends BaseActivity {
    private ListView mListview;
    private TextView mTitleTv;
    private ImageView mLeftIv;
    private BindAccountAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mListview = (ListView) findViewById(R.id.lv_bind_aaount);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_privacy_setting));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mAdapter = new BindAccountAdapter();
        mListview.setAdapter(mAdapter);
        // Local values fill the list before the server request, so the switches show a state while
        // it is pending or if it fails.
        initData();
        //将数据返回来
        getPrivacyConfig();
    }

    private void initData() {
        ArrayList<ThirdAccountEntity> dataList = new ArrayList<>();
        ThirdAccountEntity readMoment = new ThirdAccountEntity();
        int readRecordMoment = AppSettings.getReadHistoryMomentShown();
        readMoment.setIsBind(readRecordMoment);
        readMoment.setThirdName(getString(R.string.str_privacy_read));

        ThirdAccountEntity collectMoment = new ThirdAccountEntity();
        int collectRecordMoment = AppSettings.getCollectMomentShown();
        collectMoment.setIsBind(collectRecordMoment);
        collectMoment.setThirdName(getString(R.string.str_privacy_collect));
        dataList.add(readMoment);
        dataList.add(collectMoment);
        // Read history comes first and collect second; the click and reply handlers match rows by
        // name, not by this order.
        mAdapter.setData(dataList);
    }


    @Override
    protected void initListener() {
        //返回按钮
        mLeftIv.setOnClickListener(btnOnClickListener());
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Ignores positions beyond the adapter's rows.
                if (mAdapter != null && mAdapter.getCount() > position) {
                    ThirdAccountEntity entity = mAdapter.getItem(position);
                    // Flips between 0 and 1: (1 + 1) % 2 = 0 and (0 + 1) % 2 = 1. The list is
                    // redrawn at once, before the server confirms.
                    entity.setIsBind((entity.getIsBind() + 1) % 2);
                    mAdapter.notifyDataSetChanged();
                    // Both values start at 0, so a row missing from the list is sent as hidden.
                    int isShowReadhirtoryMoment = 0;
                    int isShowCollectMoment = 0;
                    List<ThirdAccountEntity> list = mAdapter.getData();
                    // Both rows are visited on every tap, so both analytics events fire each time,
                    // and each reports the tapped row's new state.
                    for (ThirdAccountEntity thirdAccountEntity : list) {
                        if (thirdAccountEntity.getThirdName().equals(getString(R.string.str_privacy_read))) {
                            isShowReadhirtoryMoment = thirdAccountEntity.getIsBind();
                            AnalyticsEvents.trackPrivacyReadHistoryButton(PrivacyActivity.this, entity.getIsBind() != 0);
                        } else if (thirdAccountEntity.getThirdName().equals(getString(R.string.str_privacy_collect))) {
                            isShowCollectMoment = thirdAccountEntity.getIsBind();
                            AnalyticsEvents.trackPrivacyCollectButton(PrivacyActivity.this, entity.getIsBind() != 0);
                        }
                    }
                    // Both settings are sent together even though only one row changed.
                    modifyPrivacyConfig(entity, isShowReadhirtoryMoment, isShowCollectMoment);
                }
            }
        });

    }

    /**
     * 按钮点击事件
     */
    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_left) {//左侧回退键
                    finish();
                    // Still runs after finish, which only schedules the screen's teardown and does
                    // not leave this method.
                    AnalyticsEvents.trackPrivacyBackButton(PrivacyActivity.this);
                }
            }
        };
    }


    /**
     * 修改动态设置
     *
     * @param isShowReadhirtoryMoment 读阅历史(0:不显示、1:显示)
     * @param isShowCollectMoment     收藏（0:不显示、1:显示）
     */
    private void modifyPrivacyConfig(final ThirdAccountEntity entity, final int isShowReadhirtoryMoment, final int isShowCollectMoment) {
        MangaApi.modifyPrivacyConfig(isShowReadhirtoryMoment, isShowCollectMoment, new MHRCallbackListener<String>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public void onSuccess(String result) {
                dismissCircularProgress();
                // Local settings are written only after the server accepts the change.
                AppSettings.setReadHistoryMomentShown(isShowReadhirtoryMoment);
                AppSettings.setCollectMomentShown(isShowCollectMoment);
            }

            @Override
            public void onFailure(HttpException e) {
                dismissCircularProgress();
                if (entity != null) {
                    // Applying the same flip again restores the value from before the tap, e.g. 0
                    // → 1 → 0, and the list is redrawn.
                    entity.setIsBind((entity.getIsBind() + 1) % 2);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCustomException(String errorCode, String msg) {
                dismissCircularProgress();
                if (entity != null) {
                    entity.setIsBind((entity.getIsBind() + 1) % 2);
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 请求数据结果
     */
    private void getPrivacyConfig() {
        MangaApi.getPrivacyConfig(new MHRCallbackListener<ShowMomentBean>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public void onSuccess(ShowMomentBean result) {
                dismissCircularProgress();
                // Server values replace both rows and are written to AppSettings, so the next
                // initData starts from them.
                if (mAdapter != null && result != null) {
                    List<ThirdAccountEntity> list = mAdapter.getData();
                    for (ThirdAccountEntity thirdAccountEntity : list) {
                        if (thirdAccountEntity.getThirdName().equals(getString(R.string.str_privacy_read))) {
                            thirdAccountEntity.setIsBind(result.getIsShowReadhistoryMoment());
                            AppSettings.setReadHistoryMomentShown(thirdAccountEntity.getIsBind());
                        } else if (thirdAccountEntity.getThirdName().equals(getString(R.string.str_privacy_collect))) {
                            thirdAccountEntity.setIsBind(result.getIsShowCollectMoment());
                            AppSettings.setCollectMomentShown(thirdAccountEntity.getIsBind());
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e) {
                // On failure the locally stored values stay on screen.
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode, String msg) {
                dismissCircularProgress();
            }
        });
    }
}
