/*
 * Shows a two-column grid of novel categories for one of two channels and lets the user switch
 * channel with the two tabs. Each switch restyles the tabs, sets the channel on the adapter and
 * calls getCategory, which reads that channel's cached bean from CartoonCache, keeps its version
 * in a per-channel field and sends it as the categoryVersion parameter. Non-empty results are
 * written back to that channel's cache. onSuccess refills the shared list only when the response
 * still matches the selected channel. The right button opens the full category list for the
 * current channel.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.GridSpacingItemDecoration;
import com.soltetia.cartoon.adapter.txt.ClassifyAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.txt.TxtGetCategoryBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TxtClassifyActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private ClassifyAdapter classifyAdapter;
    private ImageView mLeftBtnIv;
    private TextView mRightBtnTv;
    private TextView mBoyTv;
    private TextView mGirlTv;
    private TextView mBookCountTv;
    /**
     * Read when a request starts and again when its response arrives, so a response for a channel
     * that is no longer selected can be dropped; it is also passed to
     * ActivityRouter.openAllClassify.
     */
    private int channel = 1;// 1-男生，2-女生
    /**
     * Both versions start empty and are only filled from cached data in onAsyncPreRequest, so a
     * channel with no cache sends an empty categoryVersion.
     */
    private String boyCategoryVersion = "";// 男生小说分类列表版本号
    private String girlCategoryVersion = "";// 女生小说分类列表版本号
    /**
     * The same list instance is given to the adapter and is cleared and refilled in place in
     * onSuccess.
     */
    private List<TxtGetCategoryBean.Category> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_classify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mLeftBtnIv.setOnClickListener(onBtnClick());
        mRightBtnTv.setOnClickListener(onBtnClick());
        mBoyTv.setOnClickListener(onBtnClick());
        mGirlTv.setOnClickListener(onBtnClick());
    }

    @Override
    protected void initView() {
        mLeftBtnIv = findViewById(R.id.iv_left_btn);
        mLeftBtnIv.setVisibility(View.VISIBLE);
        TextView titleTv = findViewById(R.id.tv_title);
        mRightBtnTv = findViewById(R.id.tv_right_btn);
        mRightBtnTv.setVisibility(View.VISIBLE);
        mRightBtnTv.setText("全部作品");
        mBoyTv = findViewById(R.id.tv_boy);
        mGirlTv = findViewById(R.id.tv_girl);
        mBookCountTv = findViewById(R.id.tv_book_count);
        mRecyclerView = findViewById(R.id.recycler_view);
        // Two columns; the item decoration below reads its span count from this manager, so the
        // two stay in step.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置ItemDecoration
        if (mRecyclerView.getItemDecorationCount() < 1) {
            int spacingInPixels = (int) getResources().getDimension(R.dimen.space_22);
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(layoutManager.getSpanCount(), spacingInPixels, false));
        }
        // A missing intent or a blank "title" extra both fall back to R.string.classify.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            if (!StringUtils.isBlank(title)) {
                titleTv.setText(StringUtils.toNonNullString(title));
            } else {
                titleTv.setText(getResources().getString(R.string.classify));
            }
        } else {
            titleTv.setText(getResources().getString(R.string.classify));
        }
        // A CURRENT_MODE of 2 starts on channel 2; any other value starts on channel 1. The
        // selected tab gets color_FFD43E and bold text, and the other tab gets white and normal
        // text, the same styling as the tab clicks.
        if (AppConfig.PlaybackFlags.CURRENT_MODE == 2) {
            channel = 2;
            mBoyTv.setBackgroundColor(getResources().getColor(R.color.white));
            mBoyTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            mGirlTv.setBackgroundColor(getResources().getColor(R.color.color_FFD43E));
            mGirlTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            channel = 1;
            mBoyTv.setBackgroundColor(getResources().getColor(R.color.color_FFD43E));
            mBoyTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mGirlTv.setBackgroundColor(getResources().getColor(R.color.white));
            mGirlTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        // Runs after channel is set, so the first request fetches the channel chosen above.
        initData();
    }

    /**
     * The adapter is attached with an empty list before the first request, so the grid exists
     * before any data arrives.
     */
    private void initData() {
        list = new ArrayList<>();
        classifyAdapter = new ClassifyAdapter(this, list);
        mRecyclerView.setAdapter(classifyAdapter);
        getCategory();
    }

    /**
     * A null context does nothing. The title is read back in initView, and a blank title there
     * shows the default string.
     */
    public static void intoActivity(Context context, String title) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.setClass(context, TxtClassifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns a new listener on each call, and initListener uses one per view. Clicks are
     * dispatched on the view id.
     */
    public View.OnClickListener onBtnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left_btn:
                        finish();
                        break;
                    case R.id.tv_right_btn:
                        ActivityRouter.openAllClassify(TxtClassifyActivity.this, channel);
                        break;
                    case R.id.tv_boy:
                        // channel must change before getCategory, because getCategory copies it
                        // into reqChannel when it is called.
                        channel = 1;
                        mBoyTv.setBackgroundColor(getResources().getColor(R.color.color_FFD43E));
                        mGirlTv.setBackgroundColor(getResources().getColor(R.color.white));
                        mBoyTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                        mGirlTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                        getCategory();
                        if (classifyAdapter != null) {
                            classifyAdapter.setChannel(1);
                        }
                        break;
                    case R.id.tv_girl:
                        // Same steps as the first tab, with channel 2 and the styling swapped.
                        channel = 2;
                        mGirlTv.setBackgroundColor(getResources().getColor(R.color.color_FFD43E));
                        mBoyTv.setBackgroundColor(getResources().getColor(R.color.white));
                        mGirlTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                        mBoyTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                        getCategory();
                        if (classifyAdapter != null) {
                            classifyAdapter.setChannel(2);
                        }
                        break;
                }
            }
        };
    }

    private void getCategory() {
        // Snapshot of the channel for this request. Example: a request starts with reqChannel 1,
        // then the user taps the second tab, so channel becomes 2. When the first response
        // arrives, reqChannel != channel and the list is left alone, but onAsyncPreSuccess still
        // caches that data under channel 1.
        final int reqChannel = channel;
        MangaApi.getBookCategory(reqChannel, new MHRCallbackListener<TxtGetCategoryBean>() {
            @Override
            public Map<String, Object> onAsyncPreParams() {
                // Adds categoryVersion to the base parameters, taken from the field of the
                // requested channel, not the current one.
                Map<String, Object> param = super.onAsyncPreParams();
                if (reqChannel == 2) {
                    param.put("categoryVersion", girlCategoryVersion);
                } else {
                    param.put("categoryVersion", boyCategoryVersion);
                }
                return param;
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Errors only hide the progress indicator; the grid keeps whatever it showed
                // before.
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException error) {
                dismissCircularProgress();
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public TxtGetCategoryBean onAsyncPreRequest() {
                // Reads the cached bean for the requested channel and stores its version in that
                // channel's field. Returns null when nothing is cached.
                TxtGetCategoryBean data;
                if (reqChannel == 2) {
                    data = CartoonCache.getGirlCategoryBook();
                    if (data != null) {
                        girlCategoryVersion = data.getCategoryVersion();
                    }
                } else {
                    data = CartoonCache.getBoyCategoryBook();
                    if (data != null) {
                        boyCategoryVersion = data.getCategoryVersion();
                    }
                }
                return data;
            }

            @Override
            public void onAsyncPreSuccess(TxtGetCategoryBean data) {
                // Only a bean with a non-empty category list is cached. A null or empty result
                // leaves the old cache in place.
                if (data != null && !StringUtils.isListEmpty(data.getCategorys())) {
                    if (reqChannel == 2) {
                        CartoonCache.saveGirlCategoryBook(data);
                    } else {
                        CartoonCache.saveBoyCategoryBook(data);
                    }
                }
            }

            @Override
            public void onSuccess(TxtGetCategoryBean data, boolean isNetWork) {
                dismissCircularProgress();
                // The progress indicator is hidden first, so it also goes away for null or stale
                // responses.
                if (data == null || reqChannel != channel) {
                    return;
                }
                list.clear();
                list.addAll(data.getCategorys());
                // The count text is the word count followed by "部", and a null count becomes an
                // empty string.
                mBookCountTv.setText(StringUtils.toNonNullString(data.getWordCount()) + "部");
                // Passes the same list object the adapter was built with.
                classifyAdapter.notifyAdapter(list);
            }
        });
    }

}
