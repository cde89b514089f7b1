/*
 * Lists claimable welfare gifts, either today's or this week's depending on the position argument,
 * and lets the user claim one. The list is fetched once while listeners are set up, and the result
 * is appended to GiftAdapter. A claim goes to gainWelfareReward and, on success, refreshes that
 * row in the adapter. VIP-only gifts are claimed only for an active VIP user; anyone else is sent
 * to the VIP purchase flow.
 */
package com.soltetia.cartoon.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.GiftAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.bean.GiftBean;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.bean.WelfareGainBean;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.List;

public class GiftFragment extends BaseFragment implements GiftAdapter.OnButtonClickListener {
    private RecyclerView mRecyclerView;
    private GiftAdapter mAdapter;

    /**
     * Tab index from the arguments: 0 selects today's gifts, any other value the weekly ones. It
     * stays 0 when no arguments are set.
     */
    private int position;

    public static GiftFragment newInstance(int position) {
        GiftFragment fragment = new GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
        }
    }

    @Override
    protected void initListeners() {
        mAdapter.setOnButtonClickListener(this);
        // The fetch starts here, after initView has created mAdapter, which the success callback
        // writes into.
        getWelfareTodayGifts();
    }

    @Override
    protected void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(null);
        mAdapter = new GiftAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getWelfareTodayGifts() {
        MangaApi.getWelfareTodayGifts(new MHRCallbackListener<GiftBean>() {
            @Override
            public void onSuccess(GiftBean result) {
                if (result != null) {
                    List<GiftBean.Gift> data;
                    // Example: newInstance(1) leads to getWeekGifts here.
                    if (position == 0) {
                        data = result.getTodayGifts();
                    } else {
                        data = result.getWeekGifts();
                    }
                    // Appends to the adapter; on failure both error callbacks do nothing, so the
                    // list keeps whatever it already shows.
                    mAdapter.addData(data);
                }
            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void onClick(GiftBean.Gift gift, int pos) {
        int checkSpecial = gift.getIsVip();
        // Any gift whose isVip is not 1 is claimed directly, with no VIP check.
        if (checkSpecial != 1) {
            welfareGain(gift.getReadingCouponId(), pos);
            return;
        }
        VipBean vipBean = UserSession.getVip();
        // A VIP gift needs isVip 1 and vipStatus 0 on the stored VIP record; a missing record or
        // any other status opens the VIP screen instead of claiming.
        if (vipBean != null && vipBean.getIsVip() == 1 && vipBean.getVipStatus() == 0) {
            welfareGain(gift.getReadingCouponId(), pos);
        } else {
            RechargeController.openVip(getActivity(), 0);
        }
    }

    private void welfareGain(String readingCouponId, final int pos) {
        activity.showCircularProgress();
        MangaApi.gainWelfareReward(readingCouponId, new MHRCallbackListener<WelfareGainBean>() {
            @Override
            public void onSuccess(WelfareGainBean result) {
                activity.dismissCircularProgress();
                if (result != null) {
                    int status = result.getGainStatus();
                    // Gain status 0 means the claim went through, and the row at pos is refreshed
                    // with true. Any other status shows the server's error text, and a null result
                    // shows a failure toast.
                    if (status == 0) {
                        //领取成功
                        mAdapter.refreshItem(pos, true);
                        activity.showToast("领取成功");
                    } else {
                        activity.showToast(result.getError());
                    }
                } else {
                    activity.showToast("领取失败");
                }
            }

            @Override
            public void onFailure(HttpException result) {
                activity.dismissCircularProgress();
                activity.showToast("领取失败");
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Shows the server's own message rather than the fixed failure text used for HTTP
                // errors.
                activity.dismissCircularProgress();
                activity.showToast(errorMessage);
            }
        });
    }
}
