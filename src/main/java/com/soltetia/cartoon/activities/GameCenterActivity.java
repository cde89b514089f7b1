/*
 * Shows a game list with a back button that finishes the screen; the adapter gets five null
 * entries, so whatever each row shows comes from GameCenterAdapter itself rather than from loaded
 * data.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.GameCenterAdapter;
import com.soltetia.cartoon.base.BaseActivity;

import java.util.ArrayList;

public class GameCenterActivity extends BaseActivity {
    private ListView mGameLv;
    private ImageView mLeftIv;
    private TextView mTitleTv;


    private GameCenterAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(onClick());
    }

    @Override
    protected void initView() {
        mGameLv = (ListView) findViewById(R.id.lv_game);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_game_title));
        mLeftIv.setImageResource(R.drawable.icon_goback);

        mAdapter = new GameCenterAdapter();
        ArrayList<Object> list = new ArrayList<>();
        // Each of the five items is null, so the list length is fixed at five and row content
        // cannot come from the item.
        for (int i = 0; i < 5; ++i) {
            list.add(null);
        }
        mAdapter.replaceAll(list);
        mGameLv.setAdapter(mAdapter);
    }


    private View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = view.getId();
                if (i == R.id.iv_left) {
                    finish();
                }
            }
        };
    }
}
