/*
 * Shows today's recommended books, loaded in one request with no paging. The title comes from the
 * intent, or falls back to the must_read_today string. initView finds the views, sets the title
 * and calls initData. initData binds the adapter to a fresh shared list and fires the request. A
 * successful response appends its books and notifies the adapter. A null response, a custom
 * exception or a network failure shows the error view and hides the spinner.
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
import com.soltetia.cartoon.adapter.decoration.LinearSpacesItemDecoration;
import com.soltetia.cartoon.adapter.txt.TodayRecommendAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.txt.TxtGetTodayRecommendBooks;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 今日必读
 */
public class TxtTodayRecommendActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private TextView mTitleTv;
    private ImageView mLeftBtnIv;
    private View mRequestErrorView;

    private TodayRecommendAdapter todayRecommendAdapter;
    /**
     * Backing list shared with the adapter; starts empty because initData creates it fresh before
     * the request.
     */
    private List<TxtGetTodayRecommendBooks.Book> list;

    /**
     * A null context does nothing; the title is optional because initView supplies a default.
     */
    public static void intoActivity(Context context, String title) {
        if (context != null) {
            Intent intent = new Intent();
            intent.putExtra("title", title);
            intent.setClass(context, TxtTodayRecommendActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_today_recommend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }


    @Override
    protected void initListener() {
        // Needs initView to have run first, since mLeftBtnIv is assigned there.
        mLeftBtnIv.setOnClickListener(onBtnClick());
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRequestErrorView = findViewById(R.id.view_request_error);
        mRequestErrorView.setVisibility(View.GONE);

        mTitleTv = (TextView) findViewById(R.id.tv_title);

        mLeftBtnIv = (ImageView) findViewById(R.id.iv_left_btn);
        mLeftBtnIv.setVisibility(View.VISIBLE);
        String title="";
        // A blank or missing title, or no intent at all, falls back to the localized
        // must_read_today text.
        if (getIntent()!= null) {
            title=getIntent().getStringExtra("title");
            if (!StringUtils.isBlank(title)) {
                mTitleTv.setText(StringUtils.toNonNullString(title));
            } else {
                mTitleTv.setText(getResources().getString(R.string.must_read_today));
            }
        } else {
            mTitleTv.setText(getResources().getString(R.string.must_read_today));
        }
        // Called last because it uses the recycler view found above.
        initData();
    }

    private void getTodayRecommendBooks() {
        // The current playback mode from AppConfig is passed unchanged as the request's mode
        // argument.
        MangaApi.getTodayRecommendBooks(AppConfig.PlaybackFlags.CURRENT_MODE, new MHRCallbackListener<TxtGetTodayRecommendBooks>() {
            @Override
            public void onPreExecute() {
                // Spinner is shown for every call, since this screen has only a single full load.
                showCircularProgress();
            }

            @Override
            public void onSuccess(TxtGetTodayRecommendBooks data) {
                dismissCircularProgress();
                // Null data counts as a failure: the error view appears and the list stays empty.
                if (null == data) {
                    mRequestErrorView.setVisibility(View.VISIBLE);
                    return;
                }
                // Books are appended, and the same list is handed back to the adapter to refresh.
                list.addAll(data.getBooks());
                todayRecommendAdapter.notifyAdapter(list);
            }

            // Custom exceptions and network failures are handled the same way: error view on,
            // spinner off.
            @Override
            public void onCustomException(String code, String msg) {
                mRequestErrorView.setVisibility(View.VISIBLE);
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                mRequestErrorView.setVisibility(View.VISIBLE);
                dismissCircularProgress();
            }
        });
    }

    /**
     * Returned listener finishes the activity only when the back button's id matches.
     */
    public View.OnClickListener onBtnClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.iv_left_btn) {
                    finish();
                }
            }
        };
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Guard keeps the spacing decoration from being added twice if initData runs again.
        if (mRecyclerView.getItemDecorationCount() < 1) {
            mRecyclerView.addItemDecoration(new LinearSpacesItemDecoration(0, 0, (int) getResources().getDimension(R.dimen.space_16), (int) getResources().getDimension(R.dimen.space_16)));
        }
        list = new ArrayList<>();
        todayRecommendAdapter = new TodayRecommendAdapter(this, list);
        mRecyclerView.setAdapter(todayRecommendAdapter);

        getTodayRecommendBooks();
    }
}
