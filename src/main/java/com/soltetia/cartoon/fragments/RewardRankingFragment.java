/*
 * Shows a reward ranking list in a RecyclerView whose vertical scrolling is turned off. Data can
 * arrive through refreshData before or after the view exists. It is kept in mList and applied when
 * the view is built.
 */
package com.soltetia.cartoon.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.RewardRankingAdapter;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.bean.reward.RankingInfo;

import java.util.List;

public class RewardRankingFragment extends BaseFragment {
    /**
     * 初始化数据
     */
    @Override
    protected void init() {
    }

    private RecyclerView recyclerView;
    private RewardRankingAdapter adapter;
    private List<RankingInfo> mList;
    /**
     * 设置监听
     */
    @Override
    protected void initListeners() {
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                // Turns off vertical scrolling, so the list does not scroll by itself.
                return false;
            }
        });
        adapter = new RewardRankingAdapter();
        recyclerView.setAdapter(adapter);
        // Applies data handed to refreshData before the view existed; this is null if none came
        // yet.
        adapter.refreshData(mList);
    }

    public void refreshData(List<RankingInfo> list){
        mList = list;
        // Before initView the adapter is null, so the list is only stored for later.
        if(adapter != null){
            adapter.refreshData(list);
        }

    }

    /**
     * 此处返回fragment的布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward_ranking;
    }
}
