/*
 * Shows the wallet as a list of headers, balance rows and history or setting rows, and routes each
 * tap to the matching screen. initView creates the adapter and fills it from createData, and
 * initListener then attaches the click handlers to that adapter. On every resume, getBalance asks
 * MangaApi for the balance, with CartoonCache holding a copy per user id. The result's coin and
 * coupon amounts are written into the balance rows. Rows are recognised by comparing their title
 * string resource in both the click handler and the balance update, so those ids must stay
 * distinct.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.user.CostHistoryActivity;
import com.soltetia.cartoon.activities.user.CostUseActivity;
import com.soltetia.cartoon.activities.user.HadPayActivity;
import com.soltetia.cartoon.adapter.user.WalletAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.entity.user.UserItem;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSession;

import java.util.ArrayList;

/**
 * 钱包
 */
public class SelfWalletActivity extends BaseActivity {

    private WalletAdapter mAdapter;
    /**
     * Read from the launching intent and passed on to the recharge screen and to the top-up cost
     * history.
     */
    private int rechargeSource;

    /**
     * Builds the rows in display order: two headers, three balance rows, then history and setting
     * rows. The reward row is added only when isEnableReward holds at the moment the list is
     * built.
     */
    private ArrayList<UserItem> createData() {
        ArrayList<UserItem> lists = new ArrayList<>();
        lists.add(new UserItem(0, 0, 0, R.string.wallet_header_title, 0, false));
        lists.add(new UserItem(1, R.drawable.icon_wallet_cyb, 0, R.string.str_cost_top_up_coins, R.string.wallet_title_cyb, true));
        lists.add(new UserItem(1, R.drawable.icon_wallet_zb, 0, R.string.str_cost_gift_coins, R.string.wallet_title_zb, false));
        lists.add(new UserItem(1, R.drawable.icon_wallet_coupon, 0, R.string.str_cost_read_coins, R.string.wallet_title_coupon, false));
        lists.add(new UserItem(0, 0, 0, R.string.wallet_history_title, 0, false));
        lists.add(new UserItem(2, 0, 0, R.string.str_title_had_pay, R.string.wallet_history_payed, false));
        // This is checked once, from initView, so a config change while the screen is open does
        // not add or remove the row.
        if (isEnableReward()) {
            lists.add(new UserItem(2, 0, 0, R.string.str_title_my_reward, R.string.wallet_history_reward, false));
        }
        lists.add(new UserItem(2, 0, 0, R.string.str_auto_pay, R.string.wallet_history_autopay, false));
        return lists;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to 0 when the intent carries no such extra.
        rechargeSource = getIntent().getIntExtra("INT_RECHARGE_SOURCE", 0);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(v -> onBackPressed());
        // Child clicks fire only for the view ids registered here, so the recharge button must be
        // listed for the handler below to run.
        mAdapter.addChildClickViewIds(R.id.tv_go_recharge);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //跳转至充值
            if (view.getId() == R.id.tv_go_recharge) {
                // The second value depends on the source: a source of 3 opens recharge with (3,
                // 4), while a source of 0 or any other value gives (source, 0).
                RechargeController.openRechargeWithoutListener(SelfWalletActivity.this, rechargeSource,
                        rechargeSource == 3 ? 4 : 0);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Dispatch is by title resource rather than by position, so the optional reward row
            // does not shift the targets of the rows after it.
            UserItem userItem = (UserItem) adapter.getItem(position);
            if (userItem.getTitle() == R.string.str_cost_top_up_coins) {
                CostHistoryActivity.intoActivity(SelfWalletActivity.this, 0, rechargeSource);
            } else if (userItem.getTitle() == R.string.str_cost_gift_coins) {
                CostUseActivity.intoActivity(SelfWalletActivity.this, 4);
            } else if (userItem.getTitle() == R.string.str_cost_read_coins) {
                //兑换码
                startActivity(new Intent(SelfWalletActivity.this, ReadCodeActivity.class));
            } else if (userItem.getTitle() == R.string.str_title_had_pay) {
                //已购章节
                HadPayActivity.intoActivity(SelfWalletActivity.this);
            } else if (userItem.getTitle() == R.string.str_title_my_reward) {
                //我的打赏
                startActivity(new Intent(SelfWalletActivity.this, MyRewardActivity.class));
            } else if (userItem.getTitle() == R.string.str_auto_pay) {
                //自动购买设置
                startActivity(new Intent(SelfWalletActivity.this, AutoPayActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        int bgColor = ContextCompat.getColor(this, R.color.color_ffffff_333333);
        findViewById(R.id.rl_includeTitle).setBackgroundColor(bgColor);
        findViewById(R.id.rl_title_gap).setBackgroundColor(bgColor);
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText(R.string.str_self_wallet2);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The adapter is created here, and initListener and getBalance rely on this field being
        // set.
        recyclerView.setAdapter(mAdapter = new WalletAdapter());
        mAdapter.setList(createData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume keeps the amounts current each time the screen comes back to the
        // foreground.
        getBalance();
    }

    //获取余额
    private void getBalance() {
        MangaApi.getBalanceIncludeCoupon(new MHRCallbackListener<GetBalanceBean>() {
            @Override
            public GetBalanceBean onAsyncPreRequest() {
                // Returns the balance last cached under the current user id.
                return CartoonCache.getBalance(UserSession.getUserIdFromSession());
            }

            @Override
            public void onAsyncPreSuccess(GetBalanceBean result) {
                // Stores the fetched result under the current user id, so the next read of the
                // cache returns it.
                CartoonCache.saveBalance(result, UserSession.getUserIdFromSession());
            }

            @Override
            public void onSuccess(final GetBalanceBean result) {
                // A null result, a finishing activity or a missing adapter each leave the list
                // untouched.
                if (result == null) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                for (UserItem userItem : mAdapter.getData()) {
                    // Only the balance rows get amounts. The top-up row takes the manga coin
                    // balance, the gift row the gift coin balance, and the read-code row the
                    // available coupon count.
                    if (userItem.getItemType() == 1) {
                        if (userItem.getTitle() == R.string.str_cost_top_up_coins) {
                            userItem.setAmount(result.getMangaCoinBalance());
                        } else if (userItem.getTitle() == R.string.str_cost_gift_coins) {
                            userItem.setAmount(result.getGiftCoinBalance());
                        } else if (userItem.getTitle() == R.string.str_cost_read_coins) {
                            userItem.setAmount(result.getAvailableCouponCount());
                        }
                    }
                }
                // Amounts are changed in place on the existing items, so a full refresh is needed
                // for the list to show them.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_wallet;
    }

    //是否开启打赏
    private boolean isEnableReward() {
        GlobalConfigBean globalConfigBean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        // True only when the global config and its pay config both exist and enableReward is
        // exactly 1. A missing config or a value of 0 hides the reward row.
        return globalConfigBean != null && globalConfigBean.getMangaPayConfig() != null && globalConfigBean.getMangaPayConfig().getEnableReward() == 1;
    }


}
