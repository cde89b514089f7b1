/*
 * Lists finished books for the current reading mode in a vertical RecyclerView, with a heading
 * taken from the launching intent. initView binds the views and chooses the title. initData
 * creates the shared list and adapter, and getOver then requests the data. onSuccess refills that
 * list and notifies the adapter, while a null body or any failure shows the error view.
 * intoActivity is the launcher that supplies the title extra.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.txt.TxtOverAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.txt.GetOverBena;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多完结
 */
public class TxtOverActivity extends BaseActivity {


    private ImageView mLeftBtnIv;
    private RecyclerView mRecyclerView;
    private TextView mTitleTv;
    /**
     * Error placeholder. It is hidden at start and on each success, and shown when the body is
     * null or the request fails.
     */
    private View mRequestErrorView;

    private TxtOverAdapter txtOverAdapter;
    /**
     * Backing list for txtOverAdapter, created in initData. It is changed in place so the adapter
     * keeps working on the same instance.
     */
    private List<GetOverBena.OverZone> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_over;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // mLeftBtnIv is assigned in initView, so initView has to run before this.
        mLeftBtnIv.setOnClickListener(onBtnClick());
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRequestErrorView = findViewById(R.id.view_request_error);
        mRequestErrorView.setVisibility(View.GONE);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftBtnIv = (ImageView) findViewById(R.id.iv_left_btn);
        mLeftBtnIv.setVisibility(View.VISIBLE);

        // The heading falls back to the complete string resource when there is no intent or when
        // StringUtils.isBlank reports the title extra as blank; otherwise the extra is used as the
        // heading.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            if (!StringUtils.isBlank(title)) {
                mTitleTv.setText(StringUtils.toNonNullString(title));
            } else {
                mTitleTv.setText(getResources().getString(R.string.complete));
            }
        } else {
            mTitleTv.setText(getResources().getString(R.string.complete));
        }
        // The list and adapter must exist before getOver starts, because onSuccess writes into
        // both.
        initData();
        getOver();
    }

    private void getOver() {

        // The current AppConfig.PlaybackFlags.CURRENT_MODE is read when the request is made, so the list
        // follows the mode in effect when the screen opens.
        MangaApi.getOverBooks(AppConfig.PlaybackFlags.CURRENT_MODE, new MHRCallbackListener<GetOverBena>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public void onSuccess(GetOverBena result) {
                dismissCircularProgress();
                // Clears any earlier error first; it is shown again just below if the body is
                // null.
                mRequestErrorView.setVisibility(View.GONE);
                if (result == null) {
                    mRequestErrorView.setVisibility(View.VISIBLE);
                    return;
                }
                // Clearing before adding means a repeat load replaces rows; for example, 4 old
                // zones followed by 2 new ones leave 2.
                list.clear();
                list.addAll(result.getOverZones());
                txtOverAdapter.notifyAdapter(list);
            }

            @Override
            public void onFailure(HttpException results) {
                mRequestErrorView.setVisibility(View.VISIBLE);
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String code, String msg) {
                mRequestErrorView.setVisibility(View.VISIBLE);
                dismissCircularProgress();
            }
        });
    }

    private void initData() {
        LinearLayoutManager gratisLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gratisLayoutManager);

        list = new ArrayList<>();
        txtOverAdapter = new TxtOverAdapter(this,list);
        mRecyclerView.setAdapter(txtOverAdapter);
    }

    /**
     * A null context is ignored. The title passed here becomes the heading in initView, unless it
     * is blank.
     */
    public static void intoActivity(Context mContext, String title) {

        if (mContext == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.setClass(mContext, TxtOverActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Builds a new listener on every call. Only the back button id is handled, and it finishes the
     * screen.
     */
    public View.OnClickListener onBtnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left_btn:
                        finish();
                        break;

                }
            }
        };
    }
}
