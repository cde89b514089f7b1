/*
 * Shows the game circle list. The first page fills a joined section and a hot section, and later
 * pages append more hot rows. initView finds the views and calls initData, which builds the footer
 * and adapter and loads page zero. initListener wires the back icon, swipe refresh, item taps,
 * scroll paging and footer taps. Every load goes through getClubInfo, which reads and updates
 * mHotClubCount as the shared paging offset. The footer tap callback is registered only if
 * initView has already created the footer, so initView must run before initListener.
 */
package com.soltetia.cartoon.activities.game;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.CircleContentsActivity;
import com.soltetia.cartoon.adapter.game.GameCenterAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GameCircleBeans;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.GameCenterErectionItemEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏圈列表
 */
public class GameCircleListActivity extends BaseActivity {

    private TextView mTitleTv;
    private ImageView mLeftIv;
    private ListView mGameCircleLv;
    private SwipeRefreshLayout mGameCircleSrl;
    /**
     * Footer row at the end of the list that shows the paging state. It is created in initData and
     * stays null until then, so most uses check it first.
     */
    private FootView mFootView;

    /**
     * Holds section header rows and club rows together. Header rows carry type "0", and item taps
     * skip them.
     */
    private GameCenterAdapter gameCircleListAdapter;

    // Number of hot-club rows loaded so far, used as the start of the next page.
    private int mHotClubCount;

    /**
     * Creates the adapter on first use and returns that same instance afterwards, so initData and
     * all the listeners share one adapter.
     */
    private synchronized GameCenterAdapter getAdp() {
        if (gameCircleListAdapter == null) {
            gameCircleListAdapter = new GameCenterAdapter(this);
        }
        return gameCircleListAdapter;
    }

    /**
     * Loads one page of clubs starting at start and renders it; num and userId go straight to
     * MangaApi, and every caller here passes 0 for num. Because && binds tighter than ||, a
     * request runs when the footer is not already pulling, or whenever start is zero or less. A
     * refresh can therefore always restart from the first page, while a later page is requested
     * only once at a time.
     */
    private void getClubInfo(final int start, int num, int userId) {
        // Stops the swipe spinner at once; the first page shows the circular progress instead.
        onRefreshComplete();
        // 加载中时只允许重新请求第一页
        if (mFootView != null && !mFootView.isPulling() || start <= 0) {
            // Marks the footer as pulling, which blocks further next-page requests until its state
            // changes.
            mFootView.showPull();
            MangaApi.getClubInfo(start, num, userId, new MHRCallbackListener<GameCircleBeans>() {
                @Override
                public void onPreExecute() {
                    // The first page uses the full-screen progress and hides the footer; later
                    // pages show progress only in the footer.
                    if (start == 0) {
                        showCircularProgress();
                        mFootView.setVisibility(View.GONE);
                    } else {
                        mFootView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(HttpException result) {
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
                    dismissCircularProgress();
                    ToastUtils.showShortToast(StringUtils.toNonNullString(errorMessage));
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                }

                @Override
                public void onSuccess(GameCircleBeans result) {
                    dismissCircularProgress();
                    // A null result only dismisses the progress, and the rows and footer state are
                    // left as they were.
                    if (result != null) {
                        List<GameCenterErectionItemEntity> dataList = new ArrayList<>();
                        // A first page restarts the offset, because setData below replaces every
                        // row.
                        if (start == 0) {
                            mHotClubCount = 0;
                        }
                        // The joined section is built only for the first page, so later pages
                        // never repeat it.
                        if (!StringUtils.isListEmpty(result.getJoinedClub()) && start == 0) {
                            GameCenterErectionItemEntity gameCenterErectionItemEntity = new GameCenterErectionItemEntity();
                            gameCenterErectionItemEntity.setType("0");
                            gameCenterErectionItemEntity.setItemName(getString(R.string.str_had_join));
                            gameCenterErectionItemEntity.setIsItemMore(false);
                            dataList.add(gameCenterErectionItemEntity);
                            for (int i = 0; i < result.getJoinedClub().size(); i++) {
                                GameCenterErectionItemEntity item = new GameCenterErectionItemEntity(result.getJoinedClub().get(i));
                                // Line control is 1 for rows inside a section, 2 on the last
                                // joined row and 0 on the last hot row of each page; the adapter
                                // decides how these values are drawn.
                                if (i == result.getJoinedClub().size() - 1) {
                                    item.setLineControl(2);
                                } else {
                                    item.setLineControl(1);
                                }
                                dataList.add(item);
                            }
                        }
                        if (!StringUtils.isListEmpty(result.getHotClub())) {
                            if (start == 0) {
                                GameCenterErectionItemEntity gameCenterErectionItemEntity = new GameCenterErectionItemEntity();
                                gameCenterErectionItemEntity.setType("0");
                                gameCenterErectionItemEntity.setItemName(getString(R.string.str_g_hot_circle));
                                gameCenterErectionItemEntity.setIsItemMore(false);
                                dataList.add(gameCenterErectionItemEntity);
                            }
                            for (int i = 0; i < result.getHotClub().size(); i++) {
                                GameCenterErectionItemEntity item = new GameCenterErectionItemEntity(result.getHotClub().get(i));
                                if (i == result.getHotClub().size() - 1) {
                                    item.setLineControl(0);
                                } else {
                                    item.setLineControl(1);
                                }
                                dataList.add(item);
                            }
                            // Only hot rows are counted, so header and joined rows never shift the
                            // offset. For example, a first page with 2 joined and 3 hot clubs adds
                            // 7 rows to dataList but sets mHotClubCount to 3.
                            mHotClubCount += result.getHotClub().size();
                        } else {
                            // An empty hot list marks the footer as error, but on the first page
                            // the showNoMore call below replaces that state.
                            if (mFootView != null) {
                                mFootView.showError();
                            }
                        }
                        // The first page replaces all rows, even when dataList is empty. Later
                        // pages append only when they brought rows, and otherwise mark the footer
                        // as error.
                        if (start == 0) {
                            gameCircleListAdapter.setData(dataList);
                            if (mFootView != null) {
                                mFootView.showNoMore();
                            }
                        } else {
                            if (dataList.size() > 0) {
                                gameCircleListAdapter.appendData(dataList);
                                if (mFootView != null) {
                                    mFootView.showNoMore();
                                }
                            } else {
                                if (mFootView != null) {
                                    mFootView.showError();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Handles only the back icon, which closes the activity.
     */
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_left) {
                    finish();
                }
            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Runs from initView once the views are found. It sets the title and back icon, attaches the
     * footer and adapter, then requests the first page for the session user.
     */
    private void initData() {
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_circle_list)));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mFootView = new FootView(this);
        gameCircleListAdapter = getAdp();
        // The footer is added before setAdapter, which older Android versions require for footer
        // views to appear.
        mGameCircleLv.addFooterView(mFootView);
        mGameCircleLv.setAdapter(gameCircleListAdapter);
        // Over-scroll mode exists only from API 9, so the call is guarded by the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mGameCircleLv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        getClubInfo(0, 0, UserSession.getUserIdFromSession());
    }

    /**
     * Posts to the UI thread, so the spinner is changed there whichever thread calls this.
     */
    private void onRefreshComplete() {
        runOnUiThread(new Runnable() {
            public void run() {
                mGameCircleSrl.setRefreshing(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_circle_list;
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(getOnClickListener());
        // A pull-to-refresh reloads from start 0. The guard in getClubInfo always lets that
        // through, and a successful reply resets mHotClubCount.
        mGameCircleSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getClubInfo(0, 0, UserSession.getUserIdFromSession());
            }
        });
        mGameCircleLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer was added with no data, so tapping it yields a null item, and header
                // rows have type "0". Both are skipped, so only club rows open
                // CircleContentsActivity, passing their game id as clubId.
                GameCenterErectionItemEntity itemEntity = (GameCenterErectionItemEntity) parent.getAdapter().getItem(position);
                if (itemEntity != null && !itemEntity.getType().equals("0")) {
                    Intent intent = new Intent(GameCircleListActivity.this, CircleContentsActivity.class);
                    intent.putExtra("clubId", itemEntity.getGameId());
                    startActivity(intent);
                }
            }
        });

        mGameCircleLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚到底部并且滚动结束时去加载下一页
                if (scrollState == SCROLL_STATE_IDLE) {
                    // getCount includes the footer, so this is true when the footer row is the
                    // last visible one. For example, 12 adapter rows plus the footer give a count
                    // of 13 and a last index of 12.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // 过滤屏幕只有一页
                        if (getAdp().getCount() > 9) {
                            // 更新底部显示
                            if (mFootView != null
                                    && mFootView.getVisibility() == View.GONE) {
                                mFootView.setVisibility(View.VISIBLE);
                            }
                            // The next start is the number of hot rows loaded, without headers or
                            // joined rows. For example, 1 joined header, 3 joined rows, 1 hot
                            // header and 10 hot rows give start 10.
                            getClubInfo(mHotClubCount, 0, UserSession.getUserIdFromSession());
                        } else {
                            // With nine or fewer adapter rows, headers included, no further page
                            // is requested, and the footer shows error with tag 0.
                            if (mFootView != null) {
                                mFootView.showError();
                                mFootView.setTag(0);
                            }
                        }
                    } else {
                        // Stopping anywhere above the bottom also sets the footer to error with
                        // tag 0.
                        if (mFootView != null) {
                            mFootView.showError();
                            mFootView.setTag(0);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
        // Registered only if initView has already created the footer through initData.
        if (mFootView != null) {
            mFootView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void callback() {
                    // A footer tap only loads more once the adapter already holds data. It resumes
                    // from the number of hot rows loaded.
                    if (getAdp() != null && !StringUtils.isListEmpty(getAdp().getData())) {
                        if (getAdp().getData().size() <= 0) {
                            getClubInfo(0, 0, UserSession.getUserIdFromSession());
                        } else {
                            getClubInfo(mHotClubCount, 0, UserSession.getUserIdFromSession());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mGameCircleLv = (ListView) findViewById(R.id.lv_game_circle_list);
        mGameCircleSrl = (SwipeRefreshLayout) findViewById(R.id.srl_game_circle_list);
        mGameCircleSrl.setColorSchemeResources(R.color.color_8);

        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);

        // Called last, because initData uses the title, back icon and list view found above.
        initData();
    }
}
