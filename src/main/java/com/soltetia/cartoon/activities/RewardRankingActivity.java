/*
 * Shows a comic's reward ranking screen: a header with cover, name and rank badge, the current
 * user's weekly position, three ranking tabs in a pager, and a rotating barrage of recent rewards.
 * init reads the launch extras, initView builds the tabs, pager, header and the barrage layout
 * transition and handler, and initListener wires the clicks and fires the ranking and barrage
 * requests, so the handler must exist before the barrage response arrives. The ranking response
 * goes to updateRanking and the pager adapter, while the barrage response fills mBarrages and
 * starts BulletScreenHandler, which shares index, mBarrages and viewPool with obtainView. Tapping
 * reward checks login, fetches balances, then opens the reward dialog; a successful reward reloads
 * the ranking and sets backToRefresh so onBackPressed returns RESULT_OK to the caller.
 */
package com.soltetia.cartoon.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pools;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.RewardRankingPagerAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.reward.BarrageBean;
import com.soltetia.cartoon.bean.reward.Ranking;
import com.soltetia.cartoon.bean.reward.RankingInfo;
import com.soltetia.cartoon.bean.reward.RewardRankingBean;
import com.soltetia.cartoon.bean.reward.RewardSettingsBean;
import com.soltetia.cartoon.bean.reward.UserRewardBean;
import com.soltetia.cartoon.common.dialog.RewardMainDialog;
import com.soltetia.cartoon.common.dialog.RewardOkDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.fragments.RewardRankingFragment;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RewardRankingActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult so the caller can match the RESULT_OK sent
     * back by onBackPressed.
     */
    public final static int REQUEST_RAKNING = 1;
    //需要传入的参数
    private int mangaId;
    private String mangaIconUrl;
    private RewardSettingsBean rewardSettingsBean;

    private ImageView mLeftIv;
    private TextView mTitleTv;
    private SimpleDraweeView sdvMangaCover;
    private TextView tvMangaName;
    private TextView tvMangaLabel;
    private TextView tvDiffAmount;
    private ImageView ivRank;
    private TextView tvRank;
    private SimpleDraweeView sdvUserIcon;
    private TextView tvRankStatus;
    private TextView tvRewardDes;
    private TextView tvReward;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private LinearLayout mBulletScreen;
    /**
     * Its length sets how many tabs and ranking fragments initView creates, three here, in week,
     * month, total order.
     */
    private String[] tabs = {"周榜", "月榜", "总榜"};
    private List<Fragment> fragments = new ArrayList<>();
    private List<BarrageBean> mBarrages = new ArrayList<>();// 弹幕文案
    private RewardRankingPagerAdapter mPagerAdapter;
    private BulletScreenHandler mBulletScreenHandler;
    /**
     * Caps both the number of barrage rows on screen and the capacity of viewPool.
     */
    private final int  maxSize = 3;// 显示的弹幕个数
    /**
     * Holds barrage rows removed from mBulletScreen so obtainView can reuse them instead of
     * inflating new ones.
     */
    private Pools.SimplePool<View> viewPool = new Pools.SimplePool<View>(maxSize);
    /**
     * Position in mBarrages of the next barrage to show; the handler wraps it to 0 when it passes
     * the end.
     */
    int index = 0;
    private Ranking mRanking;
    private String mangaCoinBalance;//漫画币
    private String giftCoinBalance;//礼品币
    /**
     * Set only after a reward succeeds; onBackPressed reads it to decide the activity result.
     */
    private boolean backToRefresh;//通过打赏退出，需要刷新主界面的数据
    /**
     * The extra keys written here must match those read back in init.
     */
    public static void startActivityForResult(Activity activity, int mangaId, String mangaIconUrl, RewardSettingsBean rewardSettingsBean) {
        Intent starter = new Intent(activity, RewardRankingActivity.class);
        starter.putExtra("mangaId", mangaId);
        starter.putExtra("mangaIconUrl", mangaIconUrl);
        starter.putExtra("rewardSettingsBean", rewardSettingsBean);
        activity.startActivityForResult(starter, REQUEST_RAKNING);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_ranking;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Falls back to 0 when the extra is missing, and that 0 is then sent in every manga
        // request.
        mangaId = getIntent().getIntExtra("mangaId", 0);
        mangaIconUrl = getIntent().getStringExtra("mangaIconUrl");
        // Can be null if the caller passed none; initUI and showRewardDialog both return early in
        // that case.
        rewardSettingsBean = (RewardSettingsBean) getIntent().getSerializableExtra("rewardSettingsBean");
    }

    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText("打赏榜");
        mLeftIv.setImageResource(R.drawable.icon_goback);
        sdvMangaCover = findViewById(R.id.iv_manga_cover);
        tvMangaName = findViewById(R.id.tv_manga_name);
        tvMangaLabel = findViewById(R.id.tv_manga_label);
        tvDiffAmount = findViewById(R.id.tv_diff_Amount);
        ivRank = findViewById(R.id.iv_rank);
        tvRank = findViewById(R.id.tv_rank);
        sdvUserIcon = findViewById(R.id.sdv_user_icon);
        tvRankStatus = findViewById(R.id.tv_rank_status);
        tvRewardDes = findViewById(R.id.tv_reward_des);
        tvReward = findViewById(R.id.tv_reward);
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewPager);
        mBulletScreen = findViewById(R.id.ll_bullet_screen);


        // For each tab, reuses a page fragment the FragmentManager already holds, for example
        // after recreation, or else a new RewardRankingFragment.
        for (int i = 0; i < tabs.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab());
            Fragment mFragment = instantiateFragment(mViewPager, i, new RewardRankingFragment());
            fragments.add(mFragment);
        }
        mPagerAdapter = new RewardRankingPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 keeps all three pages alive whichever tab is selected, so each one can
        // receive refreshed ranking data.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager rebuilds the tabs from the adapter, so titles are set only after it
        // has run.
        for (int i = 0; i < tabs.length; i++) {
            mTabLayout.getTabAt(i).setText(tabs[i]);
        }
        initUI();
        // Creates mBulletScreenHandler, which the barrage callback and onResume/onPause use.
        initBulletScreen();
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        //点击打赏，如果已登录，获取账号的漫画币和礼品币余额，打开打赏对话框，如果未登录，前往登录。
        tvReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A login user id of -1 is treated as not logged in, so the user is sent to the
                // login screen instead of being shown a balance.
                if (UserSession.getLoginUserId() == -1) {
                    //未登录
                    Intent mIntent = new Intent(RewardRankingActivity.this, LoginActivity.class);
                    startActivity(mIntent);
                } else {
                    getBalance();
                }
            }
        });
        //打赏榜单
        ivRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RewardRankingActivity.this, RankingActivity.class);
                intent.putExtra("defaultPosition", 2);
                startActivity(intent);
            }
        });
        // Both loads start once listeners are in place; the barrage load relies on mangaId already
        // read in init.
        getRewardRanking(mangaId);
        getRewardBarrage(mangaId);
    }

    /**
     * 获取账户的余额
     */
    private void getBalance() {
        // The progress indicator stays up until one of the callbacks below dismisses it.
        showCircularProgress();
        MangaApi.getBalance(new MHRCallbackListener<GetBalanceBean>() {
            @Override
            public void onCustomException(String errCode, String errMsg) {
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                dismissCircularProgress();
            }


            @Override
            public void onAsyncPreSuccess(GetBalanceBean balanceBean) {
                // Caches the fetched balance in CartoonCache under the session user's id before
                // onSuccess runs.
                CartoonCache.saveBalance(balanceBean, UserSession.getUserIdFromSession());
            }

            @Override
            public void onSuccess(GetBalanceBean balanceBean) {
                dismissCircularProgress();
                if (balanceBean == null) return;
                // The int cast drops any fraction, so a balance of 12.7 is shown as "12".
                mangaCoinBalance = StringUtils.toNonNullString((int) balanceBean.getMangaCoinBalance());
                giftCoinBalance = StringUtils.toNonNullString((int) balanceBean.getGiftCoinBalance());
                //弹出对话框
                showRewardDialog(rewardSettingsBean);
            }
        });
    }

    private void getRewardRanking(int mangaId) {
        showCircularProgress();
        MangaApi.getMangaRewardRanking(mangaId, new MHRCallbackListener<RewardRankingBean>() {
            @Override
            public void onCustomException(String errCode, String errMsg) {
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                dismissCircularProgress();
            }

            @Override
            public RewardRankingBean onAsyncParsing(String result) throws HttpException {
                if (result == null) return null;
                AppLogger.debug(result);
                return FastJsonTools.parseObject(result, RewardRankingBean.class);
            }

            @Override
            public void onSuccess(RewardRankingBean rewardRankingBean) {
                dismissCircularProgress();
                if (rewardRankingBean != null) {
                    mRanking = rewardRankingBean.getResult();
                    updateRanking(mRanking);
                }

            }
        });
    }



    private void getRewardBarrage(int mangaId) {
        MangaApi.getBarrageRewards(mangaId, new MHRCallbackListener<List<BarrageBean>>() {

            @Override
            public void onSuccess(List<BarrageBean> barrageBeans) {
                // An empty or missing list leaves mBarrages untouched and the handler idle.
                if (!StringUtils.isListEmpty(barrageBeans)) {
                    mBarrages.addAll(barrageBeans);
                    // Message 0 starts the show-next loop at once.
                    mBulletScreenHandler.sendEmptyMessage(0);
                    // Stores the timestamp of the last barrage in the list under a per-manga key,
                    // e.g. "barrage_time_42" for manga 42.
                    PreferenceFacade.putLong(String.format("barrage_time_%d",mangaId),barrageBeans.get(barrageBeans.size()-1).getRewardTimestamp());
                }
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String errCode, String errMsg) {

            }
        });
    }

    private void updateRanking(Ranking ranking) {
        if (ranking == null) return;
        // Shows the manga's total weekly reward value in the header.
        tvMangaLabel.setText(String.format("本周打赏值：%d", ranking.getWeekTotalMangaCoinAmount()));
        mPagerAdapter.refreshDate(ranking);
        if (StringUtils.isListEmpty(ranking.getWeekRanking())) return;
        // Scans the weekly list for the session user and stops at the first match; position is
        // zero-based, so i = 4 shows "05" and i = 9 shows "10".
        for (int i = 0; i < ranking.getWeekRanking().size(); i++) {
            RankingInfo rankingInfo = ranking.getWeekRanking().get(i);
            if (rankingInfo != null) {
                if (UserSession.getUserIdFromSession() == rankingInfo.getUserId()) {
                    String no = "";
                    if (i < 9) {
                        no = "0" + (i + 1);
                    } else {
                        no = "" + (i + 1);
                    }
                    tvRankStatus.setText(no);
                    tvRankStatus.setTextSize(18);
                    tvRewardDes.setText(StringUtils.toNonNullString(Integer.valueOf(rankingInfo.getMangaCoinAmount())) + "打赏值");
                    break;
                }
            }
        }
    }
    private void initBulletScreen(){
        LayoutTransition layoutTransition = new LayoutTransition();

        //弹幕进入事件
        PropertyValuesHolder transX = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        PropertyValuesHolder transY = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        // The target is left null because LayoutTransition assigns each appearing child as the
        // target when it runs.
        Animator animIn = ObjectAnimator.ofPropertyValuesHolder((Object) null, transY, transX)
                .setDuration(layoutTransition.getDuration(
                        LayoutTransition.APPEARING));
        animIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // 在真正执行动画之前，为视图提供 pivotX，pivotY 属性值
                // 动画执行时会使用我们指定的这里 pivotX，pivotY 属性值
                View view = (View) ((ObjectAnimator) animation).getTarget();
                // Pivot at the left-bottom corner makes the row grow out of that corner.
                view.setPivotX(0); // 以左部为轴心
                view.setPivotY(view.getMeasuredHeight()); // 以底部为轴心

            }
        });
        layoutTransition.setAnimator(2, animIn);  //这里2是指ITEM INSERT对应的常量值

        //弹幕离去事件
        ObjectAnimator animOut = ObjectAnimator.ofFloat(null, "alpha", 0, 1)
                .setDuration(3);
        layoutTransition.setAnimator(3, animOut);  //这里3是指ITEM DISAPPEARING对应的常量值
        mBulletScreen.setLayoutTransition(layoutTransition);
        // The handler is created on the thread running initView and processes its messages there.
        mBulletScreenHandler = new BulletScreenHandler(this);
    }

    /**
     * Static and holding only a weak reference, so pending delayed messages don't keep the
     * activity alive; messages that arrive after it is collected are ignored.
     */
    private static class BulletScreenHandler extends Handler {
        private WeakReference<RewardRankingActivity> activityRef;

        public BulletScreenHandler(RewardRankingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RewardRankingActivity activity = activityRef.get();
            if (activity == null) return;
            // Message 0 shows the next barrage and reschedules itself; message 1 drains the list
            // one row at a time.
            if (msg.what == 0) {
                // 当布局里有3条数据时，移除首条数据添加到回收池中
                if (activity.mBulletScreen.getChildCount() == activity.maxSize) {
                    View childAt = activity.mBulletScreen.getChildAt(0);
                    activity.mBulletScreen.removeView(childAt);
                    activity.viewPool.release(childAt);
                }

                // 下标超出弹幕个数时重置
                if (activity.index >= activity.mBarrages.size()) {
                    activity.index = 0;
                }

                // Null when index is past the end of mBarrages, in which case no row is added.
                View view = activity.obtainView();

                // 当view不为空时，才添加
                if (view != null)  activity.mBulletScreen.addView(view);

                // 弹幕不多于3条且已显示到最后一条时，开始逐条移除
                if (activity.mBarrages.size() <= activity.maxSize && activity.index == activity.mBarrages.size() - 1) {
                    // 延时2秒执行remove
                    this.sendEmptyMessageDelayed(1, 2000);
                } else {
                    // 延时2秒执行下次消息
                    this.sendEmptyMessageDelayed(0, 2000);

                    // 当view不为空时，递增取值
                    if (view != null) activity.index++;
                }
            } else if (msg.what == 1) {
                // Draining removes barrages from the front of mBarrages, so after it finishes the
                // list is empty and onResume does not restart the loop.
                if (activity.mBarrages.size() > 0) {
                    activity.mBarrages.remove(0);
                }
                if (activity.mBulletScreen.getChildCount() > 0) {
                    // 移除首条并补一个空白视图
                    View childAt = activity.mBulletScreen.getChildAt(0);
                    activity.mBulletScreen.removeView(childAt);
                    // A blank row replaces each removed one, so the child count stays the same
                    // while the remaining rows move up.
                    activity.mBulletScreen.addView(activity.obtainEmptyView());
                }
                if (activity.mBarrages.size() > 0) {
                    // Draining continues every 2 seconds until mBarrages is empty.
                    this.sendEmptyMessageDelayed(1, 2000);
                }
            }
        }

    }

    /**
     * Inflates a fresh blank row each time, with explicit wrap-content params because it is
     * inflated without a parent.
     */
    private View obtainEmptyView() {
        View emptyView = LayoutInflater.from(RewardRankingActivity.this).inflate(R.layout.item_bullet_screen_empty, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return emptyView;
    }

    /**
     * Returns null when index is outside mBarrages; otherwise it fills a pooled or newly inflated
     * row with that barrage. The amount falls back to the gift coin amount when the manga coin
     * amount is 0 or less, e.g. 0 manga coins and 50 gift coins read "投了50打赏值".
     */
    private View obtainView() {
        View view = null;
        if (index < mBarrages.size()) {
            // 从缓存池中获取
            view = viewPool.acquire();
            if (view == null) {
                // Inflated without a parent, so layout params are set explicitly for the
                // LinearLayout.
                view = LayoutInflater.from(RewardRankingActivity.this).inflate(R.layout.item_bullet_screen, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            SimpleDraweeView userIcon = view.findViewById(R.id.sdv_user_icon);
            TextView mTvDes = view.findViewById(R.id.tv_des);
            BarrageBean barrageBean = mBarrages.get(index);
            userIcon.setImageURI(barrageBean.getHeaderImgUrl());
            int amount = mBarrages.get(index).getMangaCoinAmount();
            if (amount <= 0) {
                amount = mBarrages.get(index).getGiftCoinAmount();
            }
            mTvDes.setText(String.format("%s 投了%d打赏值", StringUtils.toNonNullString(barrageBean.getNickname()), amount));

        }
        return view;
    }

    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment fragment) {
        // This is the tag format androidx FragmentPagerAdapter gives its pages, so an existing
        // page can be found by view id and position.
        final String name = "android:switcher:" + viewPager.getId() + ":" + position;

        final Fragment f = getSupportFragmentManager().findFragmentByTag(name);
        if (f != null) {
            return f;
        }
        return fragment;
    }

    private void initUI() {
        // Without reward settings the whole header is left at its layout defaults.
        if (rewardSettingsBean == null) return;
        sdvMangaCover.setImageURI(mangaIconUrl);
        tvMangaName.setText(StringUtils.toNonNullString(rewardSettingsBean.getMangaName()));
        MHRUserBean mhrUserBean = UserSession.getUser();
        if (mhrUserBean != null)
            sdvUserIcon.setImageURI(mhrUserBean.getUserHeadimageUrl());
        // The reward button is shown only when the cached global config enables rewards.
        tvReward.setVisibility(isEnableReward() ? View.VISIBLE : View.GONE);
        // Ranks 1 to 3 get a medal image and no text; 4 to 50 get a border image with the number,
        // e.g. 17 shows "17"; anything else, including 0, negative values or above 50, shows the
        // not-ranked image.
        int ranking = rewardSettingsBean.getMangaRewardNo();
        if (ranking == 1) {
            ivRank.setImageResource(R.mipmap.ranking_top1);
            tvRank.setText("");
        } else if (ranking == 2) {
            ivRank.setImageResource(R.mipmap.ranking_top2);
            tvRank.setText("");
        } else if (ranking == 3) {
            ivRank.setImageResource(R.mipmap.ranking_top3);
            tvRank.setText("");
        } else if (ranking > 3 && ranking <= 50) {
            ivRank.setImageResource(R.mipmap.ranking_top_border);
            tvRank.setText(String.valueOf(ranking));
        } else {
            ivRank.setImageResource(R.mipmap.ranking_top_not);
            tvRank.setText("");
        }
    }

    private boolean isEnableReward() {
        // A missing config, a missing pay config or any value other than 1 counts as rewards
        // disabled.
        GlobalConfigBean globalConfigBean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        if (globalConfigBean != null && globalConfigBean.getMangaPayConfig() != null
                && globalConfigBean.getMangaPayConfig().getEnableReward() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 显示打赏对话框
     *
     * @param rewardSettingsBean 漫画打赏信息
     */
    private void showRewardDialog(RewardSettingsBean rewardSettingsBean) {
        if (rewardSettingsBean == null) return;
        AppLogger.error("showRewardDialog");
        rewardSettingsBean.setMangaRewardNo(rewardSettingsBean.getMangaRewardNo());
        // The dialog gets the balances that getBalance fetched just before this call.
        final RewardMainDialog dialog = new RewardMainDialog(this);
        dialog.setMangaCoinBalance(mangaCoinBalance);
        dialog.setGiftCoinBalance(giftCoinBalance);
        dialog.setData(rewardSettingsBean);
        dialog.setRewardListener(new RewardMainDialog.RewardListener() {
            @Override
            public void onReward(String rewardRuleId, String rewardItemId, String quantity) {
                showCircularProgress();
                MangaApi.rewardUser(mangaId, rewardRuleId, rewardItemId, quantity, new MHRCallbackListener<UserRewardBean>() {
                    @Override
                    public void onCustomException(String errCode, String errMsg) {
                        dismissCircularProgress();
                        // Server-side errors show the server message; network failures only hide
                        // the progress indicator.
                        ToastUtils.showShortToast(errMsg);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        dismissCircularProgress();
                    }

                    @Override
                    public void onSuccess(UserRewardBean userRewardBean) {
                        dismissCircularProgress();
                        if (userRewardBean != null) {
                            dialog.dismiss();
                            // A rewardResult of "2" only shows the reward_tip2 notice and
                            // refreshes nothing; any other non-null result is treated as success.
                            if ("2".equals(userRewardBean.getRewardResult())) {
                                final SimpleDialog tipDialog = new SimpleDialog(RewardRankingActivity.this);
                                tipDialog.setContentText(getResources().getString(R.string.reward_tip2));
                                tipDialog.setConfirmButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipDialog.dismiss();
                                    }
                                });
                                tipDialog.show();
                            } else {
                                //显示打赏成功,刷新榜单
                                new RewardOkDialog(RewardRankingActivity.this).show();
                                // Reloads the ranking so the header and tabs show the new reward,
                                // and marks the caller for refresh on exit.
                                getRewardRanking(mangaId);
                                backToRefresh = true;
                            }
                        }
                    }
                });
            }

            @Override
            public void onRecharge() {
                //充值
                dialog.dismiss();
                Intent intent = new Intent(RewardRankingActivity.this, RechargeDialogActivity.class);
                intent.putExtra("mangaCoinBalance", mangaCoinBalance);
                intent.putExtra("giftCoinBalance", giftCoinBalance);
                startActivity(intent);
            }
        });

        // 显示
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 清空弹幕显示消息
        mBulletScreenHandler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the show-next loop that onPause stopped, if barrages remain.
        if (!StringUtils.isListEmpty(mBarrages)) {
            mBulletScreenHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Without a successful reward no result is set, so the caller gets the default
        // RESULT_CANCELED.
        if(backToRefresh){
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }
}
