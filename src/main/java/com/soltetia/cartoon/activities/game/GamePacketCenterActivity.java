/*
 * Shows a gift-package screen: a list header holds a rolling banner of hot gifts and two section
 * labels, and a paged ListView below lists recommended gifts. Every load goes through
 * getGiftCenter, which is called on startup, on swipe refresh, from the adapter's load-more
 * callback and from a footer click. A start of 0 loads the first page and replaces the list, while
 * a positive start appends the next page. The footer view blocks overlapping append requests and
 * shows the status of each response. Banner entries are stored in the banner's tag so that the
 * click listener can map a position back to a gift id and open its detail screen.
 */
package com.soltetia.cartoon.activities.game;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.game.GamePacketItemAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetGiftCenterBean;
import com.soltetia.cartoon.bean.HotGiftItemBean;
import com.soltetia.cartoon.bean.RecommendedGiftBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.game.GameBannerView;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.entity.GameBannerEntity;
import com.soltetia.cartoon.entity.GameCenterErectionItemEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包中心
 */
public class GamePacketCenterActivity extends BaseActivity {
    private TextView mTitleTv;
    private ImageView mLeftIv;//后退图片
    private SwipeRefreshLayout mGamePacketCenterSrl;//刷新
    private ListView mGameContentLv;

    /**
     * Inflated once and attached as the ListView header; it holds the banner, the two section
     * labels and the top divider.
     */
    private View headView;
    /**
     * The "bar_up" block, shown only while the latest response has hot gifts.
     */
    private View includeHeadItem;
    private GameBannerView mHeadPacketBanner;
    private TextView mHeadBarUpTv;
    private TextView mHeadBarDownTv;
    private View mHeadBarTopLine;
    /**
     * Holds the recommended gifts; its item count is the start offset for the next page.
     */
    private GamePacketItemAdapter gamePacketCenterAdapter;
    /**
     * Footer row whose pulling state blocks duplicate append requests and whose text shows the
     * no-more, error or loading state.
     */
    private FootView mFootView;


    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_packet_center;
    }

    @Override
    protected void initView() {
        mTitleTv = findViewById(R.id.tv_title);
        mLeftIv = findViewById(R.id.iv_left);
        mGamePacketCenterSrl = findViewById(R.id.srl_game_packet_center);
        mGamePacketCenterSrl.setColorSchemeResources(R.color.color_8);

        mGameContentLv = findViewById(R.id.lv_game_packet_center);
        // Inflated with a null root because the view is attached to the ListView later in initData
        // through addHeaderView.
        headView = LayoutInflater.from(this).inflate(R.layout.view_game_packet_center_head, null);
        if (headView != null) {
            includeHeadItem = headView.findViewById(R.id.bar_up);
            mHeadBarUpTv = headView.findViewById(R.id.tv_hot_circle);
            mHeadBarDownTv = headView.findViewById(R.id.tv_packet_recommend);
            mHeadBarTopLine = headView.findViewById(R.id.v_line1);
            mHeadPacketBanner = headView.findViewById(R.id.vp_packs);
            mHeadPacketBanner.setSwipeRefreshLayout(mGamePacketCenterSrl);
        }

        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        // Must run after the lookups above, because initData uses mTitleTv, mGameContentLv and
        // headView.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_packet_center)));
        mLeftIv.setImageResource(R.drawable.icon_goback);

        mFootView = new FootView(this);
        gamePacketCenterAdapter = new GamePacketItemAdapter();

        // Header and footer are added before setAdapter, which older ListView versions require.
        mGameContentLv.addHeaderView(headView);
        mGameContentLv.addFooterView(mFootView);
        mGameContentLv.setAdapter(gamePacketCenterAdapter);

        // setOverScrollMode only exists from API 9, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mGameContentLv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // The first load starts at offset 0, so it replaces the list and builds the banner; size
        // is passed unchanged to MangaApi.
        getGiftCenter(0, 0);
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(getOnClickListener());

        mGamePacketCenterSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads from 0, rebuilding both the banner and the list rather
                // than appending.
                getGiftCenter(0, 0);
            }
        });

        mHeadPacketBanner.setOnBannerItemClickListener(new GameBannerView.BannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tag is the same list that onSuccess passed to setList, so position indexes
                // straight into it; it stays null until a load returns hot gifts.
                if (mHeadPacketBanner.getTag() != null) {
                    List<GameBannerEntity> tag = (List<GameBannerEntity>) mHeadPacketBanner.getTag();
                    if (!StringUtils.isListEmpty(tag)) {
                        GameBannerEntity gameHeadFirstEntity = tag.get(position);
                        if (gameHeadFirstEntity != null) {
                            Intent intent = new Intent(GamePacketCenterActivity.this, GamePacketDetailActivity.class);
                            intent.putExtra("giftId", gameHeadFirstEntity.getId());
                            startActivity(intent);
                            AnalyticsEvents.trackGiftCenterGiftDetailClick(GamePacketCenterActivity.this, gameHeadFirstEntity.getPackName());
                        }
                    }
                }
            }
        });

        gamePacketCenterAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int currentPage) {
                // A page number of zero or less is ignored, so this callback never triggers a
                // first-page load.
                if (currentPage <= 0) {
                    return;
                }
                if (gamePacketCenterAdapter != null) {
                    // The adapter's current count is the offset; for example, with 20 gifts loaded
                    // the next request starts at 20.
                    getGiftCenter(gamePacketCenterAdapter.getCount(), 0);
                }
            }
        });

        if (mFootView != null) {
            mFootView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void callback() {
                    // The footer click retries an append from the current count, and only once the
                    // adapter already has items.
                    if (gamePacketCenterAdapter != null && !StringUtils.isListEmpty(gamePacketCenterAdapter.getItems2())) {
                        if (gamePacketCenterAdapter.getItems2().size() <= 0) {
                            getGiftCenter(0, 0);
                        } else {
                            getGiftCenter(gamePacketCenterAdapter.getCount(), 0);
                        }
                    }
                }
            });
        }
    }

    private void onRefreshComplete() {
        // Posted to the UI thread so that it is safe from any caller; this only stops the swipe
        // spinner.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGamePacketCenterSrl.setRefreshing(false);
            }
        });
    }

    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_left) {
                    finish();
                }
            }
        };
    }

    /**
     * 礼包中心
     */
    private void getGiftCenter(final int start, int size) {
        // The swipe spinner stops as soon as any load begins; the centred progress or the footer
        // then shows progress instead.
        onRefreshComplete();
        // Append requests are dropped while the footer is still pulling, so a second scroll or tap
        // cannot fetch the same offset twice; first-page loads always proceed.
        if ((mFootView == null || mFootView.isPulling()) && start > 0) {
            return;
        }
        // Entering the pulling state here arms the check above for the next append request.
        mFootView.showPull();
        MangaApi.getGiftCenter(start, size, new MHRCallbackListener<GetGiftCenterBean>() {
            @Override
            public void onPreExecute() {
                // A first-page load shows the full-screen progress and hides the footer; an append
                // shows the footer row instead.
                if (start == 0) {
                    showCircularProgress();
                    mFootView.setVisibility(View.GONE);
                } else {
                    mFootView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(GetGiftCenterBean response) {
                dismissCircularProgress();
                // A null response is treated like a failure, and the footer is put back into its
                // loading state.
                if (response == null) {
                    mFootView.showLoading();
                    return;
                }
                // Null hot-gift entries are skipped; when there are no hot gifts, the banner and
                // its label and divider are hidden.
                if (!StringUtils.isListEmpty(response.getHotGiftItems())) {
                    includeHeadItem.setVisibility(View.VISIBLE);
                    mHeadPacketBanner.setVisibility(View.VISIBLE);
                    mHeadBarTopLine.setVisibility(View.VISIBLE);
                    mHeadBarUpTv.setText(getString(R.string.str_g_people_grab));
                    List<GameBannerEntity> gameHeadFirstEntities = new ArrayList<>();
                    for (int i = 0; i < response.getHotGiftItems().size(); i++) {
                        HotGiftItemBean gamePacketHotGiftEntity = response.getHotGiftItems().get(i);
                        if (gamePacketHotGiftEntity == null) {
                            continue;
                        }
                        gameHeadFirstEntities.add(new GameBannerEntity(gamePacketHotGiftEntity));
                    }
                    mHeadPacketBanner.setRollingTime(7000);
                    mHeadPacketBanner.setList(gameHeadFirstEntities,1);
                    // Stored for the banner click listener, which turns the clicked position into
                    // a gift id.
                    mHeadPacketBanner.setTag(gameHeadFirstEntities);
                } else {
                    includeHeadItem.setVisibility(View.GONE);
                    mHeadPacketBanner.setVisibility(View.GONE);
                    mHeadBarTopLine.setVisibility(View.GONE);
                }

                if (!StringUtils.isListEmpty(response.getRecommendedGiftItems())) {
                    mHeadBarDownTv.setVisibility(View.VISIBLE);
                    List<GameCenterErectionItemEntity> gameCenterErectionItemEntities = new ArrayList<>();
                    for (int i = 0; i < response.getRecommendedGiftItems().size(); i++) {
                        RecommendedGiftBean recommendedGiftBean = response.getRecommendedGiftItems().get(i);
                        if (recommendedGiftBean == null) {
                            continue;
                        }
                        gameCenterErectionItemEntities.add(new GameCenterErectionItemEntity(recommendedGiftBean));
                    }
                    // Offset 0 replaces the whole list (refresh or first load); any other offset
                    // appends the page.
                    if (start == 0) {
                        gamePacketCenterAdapter.replaceAll(gameCenterErectionItemEntities);
                    } else {
                        gamePacketCenterAdapter.addAll(gameCenterErectionItemEntities);
                    }
                    if (mFootView != null) {
                        // Every non-empty page sets the footer to its no-more state.
                        mFootView.showNoMore();
                    }
                } else {
                    // An empty first page hides the recommended label, while an empty appended
                    // page keeps the label over the items already shown; in both cases the footer
                    // shows its error state.
                    if (start == 0) {
                        mHeadBarDownTv.setVisibility(View.GONE);
                    }
                    if (mFootView != null) {
                        mFootView.showError();
                    }
                }
            }

            @Override
            public void onFailure(HttpException result) {
                // The server message is shown when one is present, and the footer goes back to
                // loading so that a tap can retry.
                dismissCircularProgress();
                if (result != null) {
                    ToastUtils.showShortToast(StringUtils.toNonNullString(result.getErrorMessage()));
                }
                if (mFootView != null) {
                    mFootView.showLoading();
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // A custom error code gets the same handling as a transport failure, and the code
                // itself is not used.
                dismissCircularProgress();
                ToastUtils.showShortToast(StringUtils.toNonNullString(errorMessage));
                if (mFootView != null) {
                    mFootView.showLoading();
                }
            }
        });
    }
}
