/*
 * Shows a list of an author's works that the caller passes in as a serializable intent extra.
 * intoActivity does not start the screen for a null context or an empty list. initView builds a
 * vertical list and calls initData, which reads the extra back and appends it to an adapter that
 * is created only once. The back icon closes the screen.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.txt.TxtDetailMoreAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.txt.TxtAuthorBooks;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * 作家作品列表
 */
public class TxtDetailMoreActivity extends BaseActivity {
    private ImageView mLeftIv;
    private RecyclerView mRecyclerView;
    private TextView mTitleTv;
    private ArrayList<TxtAuthorBooks> mListData;
    private TxtDetailMoreAdapter mMoreAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_detail_more;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        mLeftIv.setVisibility(View.VISIBLE);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mTitleTv = findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText("作家作品");
        mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // initData replaces this list with the one taken from the intent.
        mListData = new ArrayList<>();
        initData();
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(view -> finish());
    }

    private void initData() {
        Intent intent = getIntent();
        // The key must match the one intoActivity writes. The result is a raw cast to ArrayList.
        mListData = (ArrayList) intent.getSerializableExtra("obj_TxtDetailMore");
        // The adapter is created and attached only on the first call; later calls append to the
        // same adapter.
        if (mMoreAdapter == null) {
            mMoreAdapter = new TxtDetailMoreAdapter(this);
            mRecyclerView.setAdapter(mMoreAdapter);
        }
        mMoreAdapter.append(mListData);
    }

    /**
     * Returns without starting anything when the context is null or the list is empty.
     */
    public static void intoActivity(Context context, ArrayList<TxtAuthorBooks> data) {
        if (context == null || StringUtils.isListEmpty(data)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("obj_TxtDetailMore", data);
        intent.setClass(context, TxtDetailMoreActivity.class);
        context.startActivity(intent);
    }

}
