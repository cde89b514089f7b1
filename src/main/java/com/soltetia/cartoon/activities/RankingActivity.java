/*
 * Shows a tabbed ranking screen in which each tab is a ListView with its own RankAdapter, filled
 * page by page over the network. initRanking builds the tabs, footers, adapters and click
 * listeners. It loads the default tab at once and loads any other tab the first time it is
 * selected while empty. getRank picks the reward ranking or the regular ranking from the tab's
 * type, shows progress in that tab's FootView, and turns the response into GetRankEntity rows; for
 * regular rankings it also inserts ad rows and drops repeated mangas. Adapters are keyed by type
 * while footers are indexed by tab position, and getTypeByPosition converts one to the other.
 */
package com.soltetia.cartoon.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.RankAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetRankBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.reward.MangaRewardBean;
import com.soltetia.cartoon.bean.reward.MangaRewardRankBean;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.ScrollTabDescriptor;
import com.soltetia.cartoon.common.view.ScrollTabView;
import com.soltetia.cartoon.common.view.adview.RankAdDescriptor2;
import com.soltetia.cartoon.common.view.adview.RankAdView;
import com.soltetia.cartoon.entity.GetRankEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankingActivity extends BaseActivity {
    /**
     * Intent extra key read in init; its int value is a tab position, not a request type.
     */
    public static final String DEFAULT_POSITION = "defaultPosition";
    /**
     * Request type for the reward tab, also used as that tab's adapter key; getRank sends it to
     * getRewardRank and never to getMangaRank.
     */
    public static final int TYPE_REWARD = 4;
    /**
     * One footer per tab, indexed by tab position; getRank reads its pulling and error state to
     * refuse overlapping or further loads.
     */
    private FootView[] mFootViews;
    private ScrollTabView mRankingView;
    private View mRequestErrorView;
    private Button mAgainRequestBtn;
    private ImageView mLeftIv;
    /**
     * Tab shown and loaded first. A value outside zero to tab count minus one matches no index in
     * initRanking's loop, so no tab is requested up front.
     */
    private int defaultPosition = 0;
    /**
     * Keyed by request type from getTypeByPosition, not by tab position. The map is replaced each
     * time initRanking runs.
     */
    private HashMap<Integer, RankAdapter> rankingAdapters;

    /**
     * Set from the cached global config in init. It decides whether the reward tab exists and how
     * positions map to types, so its value when initRanking runs fixes the tab layout.
     */
    private boolean enableReward;

    /**
     * No DEFAULT_POSITION extra is added, so init falls back to position 0, the first tab.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RankingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Click handler for one tab's list. index holds the tab's request type as passed by
     * initRanking, and it is the key into rankingAdapters.
     */
    private class RankItemClickListener implements AdapterView.OnItemClickListener {

        int index;

        public RankItemClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (rankingAdapters != null && rankingAdapters.size() > 0) {
                RankAdapter adapter = rankingAdapters.get(index);
                if (adapter != null && adapter.getItem(position) != null) {
                    GetRankEntity getRankEntity = adapter.getItem(position);
                    if(getRankEntity.getType() == RankAdapter.ITEM_NORMAL){
                                // The manga id is read from getItems2 at the clicked position, not
                                // from the entity read above.
                                int mangaID = adapter.getItems2().get(position).getMangaId();
                                Intent intent = new Intent(RankingActivity.this, DetailActivity.class);
                                intent.putExtra("mangaId", mangaID);
                                startActivity(intent);
                                AnalyticsEvents.trackRankListButton(RankingActivity.this);
                        }else if(getRankEntity.getType() == RankAdapter.ITEM_AD){
                        // Ad rows only act when the clicked view is a RankAdView, because the ad
                        // is taken from the view's descriptor (its current ad), not from the row
                        // entity.
                        if(view instanceof RankAdView){
                            RankAdDescriptor2 descriptor = ((RankAdView) view).getDescriptor();
                            GetRankBean.TopAd.Ad.Ads ads = descriptor.getCurrentAd();
                            if (ads == null) {
                                return;
                            }
                            // Branches on the ad source: integrated ads are only reported, vendor
                            // 1 opens its promote route and then reports the ad title, and vendor
                            // 7 passes its material to XFConsumeUtil and then reports. Other
                            // vendor values do nothing on click.
                            if (ads.getIsIntergrated() == 1) {
                                AdEventTracker.reportRankClick(RankingActivity.this, ads.getVendorPid(),
                                        descriptor.getIndex(), position, "manyPlatformAd", ads.getVendorName());
                            } else if (ads.getVendor() == 4) {
                            } else if (ads.getVendor() == 1) {
                                if (ads.getGetAditem() != null) {
                                    // The route tag is "top-" plus the descriptor index plus the
                                    // row position, so descriptor index 0 clicked at row 3 gives
                                    // "top-0-3".
                                    PromoteRouter.openPromoteRoute(RankingActivity.this,
                                            ads.getAdId() + "", ads.getGetAditem().getAdRouteUrl(),
                                            ads.getGetAditem().getAdRouteParams(),
                                            "top-" + descriptor.getIndex() + "-" + position,ads.getVendorName());
                                    AdEventTracker.reportRankClick(RankingActivity.this, ads.getVendorPid(),
                                            descriptor.getIndex(), position, ads.getGetAditem().getAdTitle(),ads.getVendorName());
                                }
                            } else if (ads.getVendor() == 7) {
                                //讯飞
                                if(ads.getMaterialBean()!=null) {
                                    XFConsumeUtil.handleAdClick(RankingActivity.this, ads.getVendorPid(), ads.getMaterialBean());
                                    AdEventTracker.reportRankClick(RankingActivity.this, ads.getVendorPid(),
                                            descriptor.getIndex(), position, "xunfei", ads.getVendorName());
                                    XFConsumeUtil.reportClickWithPoints(ads.getMaterialBean(), "0","0","0","0");
                                }
                            }else if (ads.getVendor()==16){
                            }
                        }

                    } else if (getRankEntity.getType() == RankAdapter.ITEM_REWARD) {
                        // Reward rows carry a MangaRewardBean instead of a rank manga; a row
                        // without one ignores the click.
                        MangaRewardBean mangaRewardBean = getRankEntity.getMangaRewardBean();
                        if (mangaRewardBean == null) {
                            return;
                        }
                        int mangaID = mangaRewardBean.getMangaId();
                        Intent intent = new Intent(RankingActivity.this, DetailActivity.class);
                        intent.putExtra("mangaId", mangaID);
                        startActivity(intent);
                        AnalyticsEvents.trackRankListButton(RankingActivity.this);
                    }

                }
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A tab position; it is read here, before any tab is built.
        defaultPosition = getIntent().getIntExtra(DEFAULT_POSITION, 0);
        GlobalConfigBean globalConfig = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        // The reward tab exists only when the pay config is present and its enable flag equals 1.
        // A missing config or any other value leaves enableReward false.
        if (globalConfig != null && globalConfig.getMangaPayConfig() != null && globalConfig.getMangaPayConfig().getEnableReward() == 1) {
            enableReward = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initListener() {
        // Both views share one handler that branches on view id.
        mLeftIv.setOnClickListener(getOnClickListener());
        mAgainRequestBtn.setOnClickListener(getOnClickListener());
    }

    @NonNull
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_left) {
                    RankingActivity.this.finish();
                    AnalyticsEvents.trackRankBackButton(RankingActivity.this);
                } else if (v.getId() == R.id.btn_again_request) {
                    // Retry rebuilds every tab and adapter from scratch. The button stays disabled
                    // until a request's onOver enables it again.
                    initRanking();
                    mAgainRequestBtn.setEnabled(false);
                }
            }
        };
    }

    @Override
    protected void initView() {
        TextView mTitleTv;
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mRankingView = (ScrollTabView) findViewById(R.id.cfv_manga);
        mRequestErrorView = findViewById(R.id.view_request_error);
        // Hidden at first; initRanking shows it only when no network is available.
        mRequestErrorView.setVisibility(View.GONE);
        mAgainRequestBtn = (Button) findViewById(R.id.btn_again_request);

        mTitleTv.setText(R.string.str_ranking);
        // Runs after the views above are found, since initRanking uses mRankingView and
        // mRequestErrorView.
        initRanking();
    }

    // When rewards are enabled, the reward tab sits at position 2 and shifts the later tabs by one
    private int getTypeByPosition(int position) {
        if (!enableReward) {
            return position;
        }

        if (position < 2) {
            return position;
        }

        if (position == 2) {
            return TYPE_REWARD;
        } else {
            return position - 1;
        }
    }

    @SuppressLint("InflateParams")
    private void initRanking() {
        ScrollTabDescriptor descriptor = mRankingView.getDescriptor();
        // A fresh map on every call, so a retry discards rows loaded into the old adapters.
        rankingAdapters = new HashMap<>();
        ArrayList<String> bboxTabTitles = new ArrayList<>();
        ArrayList<View> bboxViews = new ArrayList<>();
        // The order of titles defines the tab positions and must match getTypeByPosition: top 30,
        // new, optional reward, collect, comment.
        bboxTabTitles.add(getString(R.string.str_rank_top30));
        bboxTabTitles.add(getString(R.string.str_rank_new));
        if (enableReward) {
            bboxTabTitles.add(getString(R.string.str_rank_reward));
        }
        bboxTabTitles.add(getString(R.string.str_rank_collect));
        bboxTabTitles.add(getString(R.string.str_rank_comment));

        descriptor.setTitles(bboxTabTitles);

        mFootViews = new FootView[bboxTabTitles.size()];
        ListView listView;
        for (int i = 0; i < bboxTabTitles.size(); i++) {
            // Each tab inflates its own list with no parent, which is why InflateParams is
            // suppressed.
            listView = (ListView) LayoutInflater.from(this).inflate(R.layout.item_ranking_listview, null);
            mFootViews[i] = new FootView(RankingActivity.this);
            // The footer is added before setAdapter, which older ListView versions require.
            listView.addFooterView(mFootViews[i]);
            int type = getTypeByPosition(i);
            // The click listener and the adapter key use the type; the load listener below gets
            // the position, from which it derives the type itself.
            listView.setOnItemClickListener(new RankItemClickListener(type));
            BaseListAdapter<GetRankEntity> adapter = new RankAdapter(type);
            adapter.setLoadMoreListener(new RankLoadListener(i));
            rankingAdapters.put(type, (RankAdapter) adapter);
            listView.setAdapter(adapter);
            if (i == defaultPosition) {
                // Only the default tab requests its first page, starting at 0 with a limit of 10,
                // during setup.
                getRank(0, 10, i);
            }
            bboxViews.add(listView);
        }
        descriptor.setViews(bboxViews);
        mRankingView.setDescriptor(descriptor);
        mRankingView.setupTabs();
        mRankingView.setCurrentTab(defaultPosition);
        // The error view depends only on connectivity at this moment; the default tab's request
        // has already been issued above either way.
        if (!AppUtils.isNetworkAvailable(RankingActivity.this)) {
            mRequestErrorView.setVisibility(View.VISIBLE);
        } else {
            mRequestErrorView.setVisibility(View.GONE);
        }
        mRankingView.setOnPageSelectedListener(new ScrollTabView.PageSelectedListener() {

            @Override
            public void onPageSelected(int position) {
                int type = getTypeByPosition(position);
                // Tabs load lazily: a selected tab is requested only while its adapter holds no
                // rows, so tabs already loaded are not fetched again.
                if (rankingAdapters != null && rankingAdapters.containsKey(type) && rankingAdapters.get(type) != null) {
                    if (rankingAdapters.get(type).getCount() <= 0) {
                        getRank(0, 10, position);
                    }
                }
            }
        });
    }

    /**
     * Load-more listener for one tab. It keeps the position for the footer and getRank, and the
     * type for the adapter key.
     */
    private class RankLoadListener implements BaseListAdapter.LoadMoreListener {
        int position;
        int type;

        public RankLoadListener(int position) {
            this.position = position;
            this.type = getTypeByPosition(position);
        }

        @Override
        public void onLoadMore(int curTotal) {
            if (rankingAdapters != null && rankingAdapters.size() > 0) {
                BaseListAdapter<GetRankEntity> rankAdapter = rankingAdapters.get(type);
                // The next offset counts only normal rows, so ad rows inserted by adInsert do not
                // advance it. A page of 10 mangas plus 2 ads gives start 10.
                int ix = 0;
                for (GetRankEntity rankBean : rankAdapter.getItems2()) {
                    if (rankBean.getType() == RankAdapter.ITEM_NORMAL) {
                        ix ++;
                    }
                }
                // The reward tab never pages. Its whole list arrives in one response and its
                // footer ends in showNoMore.
                if (type == TYPE_REWARD) {
                    return;
                }
                getRank(ix, 10, position);
            }
        }
    }

    private void getRank(final int start, int limit, final int position) {
        // No load starts while this tab's footer is pulling or in error. An empty result sets the
        // error state, so it stops further paging for that tab.
        if (mFootViews == null || mFootViews[position] == null || mFootViews[position].isPulling() || mFootViews[position].isError()) {
            return;
        }
        // A first page hides the footer and relies on the circular progress. Later pages show the
        // footer's pulling state instead.
        if (start <= 0) {
            mFootViews[position].setVisibility(View.GONE);
        } else {
            mFootViews[position].setVisibility(View.VISIBLE);
        }
        mFootViews[position].showPull();
        // The same type serves as adapter key, request sort type and cache key suffix.
        final int tempSoryType = getTypeByPosition(position);

        if (tempSoryType == TYPE_REWARD) {
            MangaApi.getRewardRank(new MHRCallbackListener<MangaRewardRankBean>() {
                @Override
                public void onPreExecute() {
                    if (start <= 0) {
                        showCircularProgress();
                    }
                    super.onPreExecute();
                }

                @Override
                public void onCustomException(String code, String message) {
                    mFootViews[position].showLoading();
                    dismissCircularProgress();
                }

                @Override
                public void onFailure(HttpException info) {
                    mFootViews[position].showLoading();
                    dismissCircularProgress();
                }

                @Override
                public void onSuccess(final MangaRewardRankBean result) {
                    dismissCircularProgress();
                    if (result == null) {
                        mFootViews[position].showLoading();
                        return;
                    }
                    // An empty reward list shows the footer in error, which makes getRank refuse
                    // later calls for this tab.
                    if (StringUtils.isListEmpty(result.getMangas())) {
                        mFootViews[position].showError();
                        mFootViews[position].setVisibility(View.VISIBLE);
                        return;
                    }

                    List<GetRankEntity> rewardList = new ArrayList<>();
                    for (MangaRewardBean mangaRewardBean : result.getMangas()) {
                        GetRankEntity getRankEntity = new GetRankEntity();
                        getRankEntity.setMangaRewardBean(mangaRewardBean);
                        getRankEntity.setType(RankAdapter.ITEM_REWARD);
                        rewardList.add(getRankEntity);
                    }
                    RankAdapter rankAdapter = rankingAdapters.get(tempSoryType);
                    // Reward rows are appended without clearing the adapter first, and they get no
                    // ad insertion or duplicate removal.
                    rankAdapter.addAll(rewardList);
                    // The whole reward ranking comes in one response, so the footer goes straight
                    // to no more.
                    mFootViews[position].showNoMore();
                }

                @Override
                public void onOver() {
                    mAgainRequestBtn.setEnabled(true);
                }
            });
        } else {
            MangaApi.getMangaRank(start, limit, tempSoryType, new MHRCallbackListener<GetRankBean>() {
                @Override
                public void onPreExecute() {
                    if (start <= 0) {
                        showCircularProgress();
                    }
                    super.onPreExecute();
                }

                @Override
                public GetRankBean onAsyncPreRequest() {
                    if (start <= 0) {
                        Object obj = readCacheObject("rankingActivity_" + tempSoryType);
                        if (obj == null) {
                            return null;
                        }
                        return (GetRankBean) obj;
                    }
                    return null;
                }

                @Override
                public void onCustomException(String resultCode, String msg) {
                    mFootViews[position].showLoading();
                    dismissCircularProgress();
                }

                @Override
                public void onFailure(HttpException e) {
                    mFootViews[position].showLoading();
                    dismissCircularProgress();
                }

                @Override
                public void onAsyncPreSuccess(GetRankBean obj) {
                    // Only first pages are cached, one entry per type, overwritten on each
                    // first-page load.
                    if (start <= 0) {
                        saveCacheObject(obj, "rankingActivity_" + tempSoryType);
                    }
                }

                @Override
                public void onSuccess(final GetRankBean result) {
                    dismissCircularProgress();
                    if (result == null) {
                        mFootViews[position].showLoading();
                        return;
                    }
                    if (StringUtils.isListEmpty(result.getMangas())) {
                        mFootViews[position].showError();
                        mFootViews[position].setVisibility(View.VISIBLE);
                        return;
                    }

                    // With no adapters there is nowhere to put the rows, so the page is dropped.
                    if ((rankingAdapters == null) || (rankingAdapters.size() == 0)) {
                        return;
                    }
                    // A first page replaces the adapter's rows; later pages append to them.
                    if (start <= 0) {
                        if (rankingAdapters.get(tempSoryType) != null) {
                            rankingAdapters.get(tempSoryType).clearAll();
                        }
                    }
                    ArrayList<GetRankEntity> rankingBeanEntityList = new ArrayList<GetRankEntity>();
                    for (GetRankBean.Manga manga : result.getMangas()) {
                        GetRankEntity tempRankingBeanEntity = new GetRankEntity(manga);
                        tempRankingBeanEntity.setType(RankAdapter.ITEM_NORMAL);
                        rankingBeanEntityList.add(tempRankingBeanEntity);
                    }

                    // Ads go into the new page only, before duplicate removal runs, so inserted ad
                    // rows are never removed as repeats.
                    if (result.getTopAd() != null) {
                        adInsert(result.getTopAd(), rankingBeanEntityList);
                    }
                    // Drops new normal rows whose manga id is already in the adapter, so a shifted
                    // ranking does not show a manga twice.
                    wipeRepeat(rankingAdapters.get(tempSoryType).getItems2(),rankingBeanEntityList);

                    // Rows are appended first, and the list is notified only after renumbering
                    // below, so it redraws once with final positions.
                    rankingAdapters.get(tempSoryType).appendItemsSilently(rankingBeanEntityList);
                    // Renumbers every normal row in the whole adapter from 0 and skips ads: rows
                    // manga, ad, manga get positions 0 and 1.
                    int order = 0;
                    for (GetRankEntity entity : rankingAdapters.get(tempSoryType).getItems2()) {
                        if (entity.getType() == RankAdapter.ITEM_NORMAL) {
                            entity.setPosition(order);
                            order++;
                        }
                    }
                    rankingAdapters.get(tempSoryType).notifyDataSetChanged();
                    // Regular pages also end in showNoMore; the next page is requested through the
                    // adapter's load-more listener.
                    mFootViews[position].showNoMore();
                }

                @Override
                public void onOver() {
                    mAgainRequestBtn.setEnabled(true);
                }
            });
        }
    }

    /**
     * Each new row is compared by manga id with the existing rows, and the first match ends the
     * inner scan. Existing ids 5 and 7 with new ids 7 and 9 leave only 9 in the new page.
     */
    private void wipeRepeat(List<GetRankEntity> entityList, ArrayList<GetRankEntity> rankingBeanEntityList) {
        if (StringUtils.isListEmpty(entityList) || StringUtils.isListEmpty(rankingBeanEntityList)) {
            return;
        }
        ArrayList<GetRankEntity> temps = new ArrayList<>();
        for (GetRankEntity getRankEntity1 : rankingBeanEntityList) {
            for (GetRankEntity getRankEntity : entityList) {
                if (getRankEntity != null && getRankEntity1.getMangaId() == getRankEntity.getMangaId()) {
                    if (getRankEntity1.getType() == RankAdapter.ITEM_NORMAL)
                        temps.add(getRankEntity1);
                    break;
                }
            }
        }
        // Removal runs after the scan so the new list is not changed while it is being iterated.
        for (GetRankEntity entity : temps) {
            if (rankingBeanEntityList.contains(entity)) {
                rankingBeanEntityList.remove(entity);
            }
        }
    }

    /**
     * Each ad goes to its 1-based index position minus one, shifted by the number of ads handled
     * before it. With positions 3 and 6 and ten mangas, the first ad lands at index 2 and the
     * second at index 5 plus 1, which is 6. Positions below 1 clamp to 0, and an ad whose target
     * is past the list end is skipped while add still grows.
     */
    private void adInsert(GetRankBean.TopAd topAd, ArrayList<GetRankEntity> rankingBeanEntityList) {
        if(topAd == null){
            return;
        }
        if(topAd.getAdIndexPosition() == null || topAd.getAdIndexPosition().length <= 0 || StringUtils.isListEmpty(topAd.getAds()) ||StringUtils.isListEmpty(rankingBeanEntityList)) {
            return;
        }
        // Sorting first makes ads go in ascending order, so the running add offset matches the ads
        // already inserted earlier in the list.
        order(topAd.getAdIndexPosition(),topAd.getAds());
        GetRankEntity tempRankingBeanEntity;
        int add = 0;
        for (int i = 0; i < topAd.getAdIndexPosition().length; i++) {
            // Positions without a matching ad are skipped, and ads beyond the number of positions
            // are never used.
            if (topAd.getAds().size() > i) {
                GetRankBean.TopAd.Ad ad = topAd.getAds().get(i);
                tempRankingBeanEntity = new GetRankEntity();
                tempRankingBeanEntity.setAd(ad);
                tempRankingBeanEntity.setType(RankAdapter.ITEM_AD);
                int index = topAd.getAdIndexPosition()[i] - 1;
                if (index < 0) {
                    index = 0;
                }
                if (index + add < rankingBeanEntityList.size()) {
                    rankingBeanEntityList.add(index + add, tempRankingBeanEntity);
                }
                add++;
            }
        }

    }

    /**
     * Sorts the positions ascending in place by exchanging pairs, swapping ads alongside so each
     * ad keeps its position. Positions 6 and 3 with ads A and B become 3 and 6 with B and A.
     * Setting i to j is the same as stepping i by one.
     */
    private void order(int[] adIndexPosition, ArrayList<GetRankBean.TopAd.Ad> ads) {
        int j;
        for (int i = 0; i < adIndexPosition.length; i = j) {
            j = i + 1;
            for (int k = j; k < adIndexPosition.length; k++) {
                if (adIndexPosition[i] > adIndexPosition[k]){
                    swap(i,k,adIndexPosition,ads);
                }
            }
        }
    }

    private void swap(int i,int k,int[] adIndexPosition,ArrayList<GetRankBean.TopAd.Ad> ads){
        int temp = adIndexPosition[i];
        adIndexPosition[i] = adIndexPosition[k];
        adIndexPosition[k] = temp;
        // Ads are swapped only when both indexes fall within the ads list; the positions
        // themselves always move.
        if(i < ads.size() && k < ads.size()){
            GetRankBean.TopAd.Ad tempAd = ads.get(i);
            ads.set(i,ads.get(k));
            ads.set(k,tempAd);
        }
    }

    @Override
    protected int appStyleVersion() {
        return 2;
    }
}
