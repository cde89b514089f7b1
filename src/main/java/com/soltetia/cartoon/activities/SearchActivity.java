/*
 * Drives a search screen in two modes chosen by the "fansAttentionMember" extra. Mode 0 searches
 * manga or community posts, with hot keywords, history, live keyword suggestions and a banner ad.
 * The other modes search members and either open a profile or hand the picked member back. Text
 * changes steer the flow: the TextWatcher requests suggestions or member pages, search() switches
 * to results, and cancelSearch() restores the idle panel. In mode 0 each search chains two
 * requests, manga then posts or posts then manga, so one fills the list and the other feeds the
 * head row count before the footer is finalised. Shared state includes the edit text's tag, which
 * gates suggestions, the growing limit used for manga paging, the two totals read by
 * notResultHint, and the footer tag that records how the last page ended.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.SearchMangaAdapter;
import com.soltetia.cartoon.adapter.TopicListAdapter;
import com.soltetia.cartoon.adapter.MemberSearchAdapter;
import com.soltetia.cartoon.adapter.HistorySearchAdapter;
import com.soltetia.cartoon.adapter.KeywordMatchAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AdstrategyBean;
import com.soltetia.cartoon.bean.GetFollowersBean;
import com.soltetia.cartoon.bean.GetFollowingBean;
import com.soltetia.cartoon.bean.GetKeywordMatchBean;
import com.soltetia.cartoon.bean.GetSearchMangaBean;
import com.soltetia.cartoon.bean.HotKeyBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.MyPostsBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.SearchAdWebView;
import com.soltetia.cartoon.entity.GetFollowersEntity;
import com.soltetia.cartoon.entity.GetFollowingEntity;
import com.soltetia.cartoon.entity.GetKeywordMatchEntity;
import com.soltetia.cartoon.entity.GetSearchMangaEntity;
import com.soltetia.cartoon.entity.HotKeyEntity;
import com.soltetia.cartoon.entity.HotTopicEntity;
import com.soltetia.cartoon.entity.KeywordMatchEntity;
import com.soltetia.cartoon.entity.MemberEntity;
import com.soltetia.cartoon.entity.SearchMangaEntity;
import com.soltetia.cartoon.entity.TopicEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.SearchHistory;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {

    /**
     * Passed as the result code, not as a request code, to setResult by both return paths: a
     * picked member in mode 4 and a picked manga when searchType is 2.
     */
    public static final int requestCode = 555;

    //取消 或 搜索
    private TextView mOperatorTv;

    //搜索内容输入框
    private EditText mOperatorNameEt;

    //第一次进来展示的搜索内容标签
    private TextView mSearchStyleTv;

    //第一次进来展示的搜索内容
    private BaseLabelledLayout mSearchBl;

    //搜索相关 显示的内容控件
    private ListView mSearchContentLv;

    //没有结果显示的图标
    private ImageView mPromptIv;

    //输入框内没有内容时显示的提示语
    private TextView mPromptTv;

    /**
     * Container shown and hidden together with mPromptTv and the ad, so the hot-keyword area
     * appears only in the idle state and only once keywords have loaded.
     */
    private View mLayoutVi;

    //搜索历史布局
    private RelativeLayout mHistorySearchRl;

    //搜索历史
    private ListView mHistorySearchLv;

    //清空
    private TextView mCleanSearchTv;

    //搜索历史提示
    private TextView mHistorySearchTv;

    //清空输入框内容
    private ImageView mEtCancelIv;

    private TextView mEtChoiceTv;

    //搜索结果布局
    private View mHeadView;

    /**
     * Second list. In mode 0 it holds keyword suggestions, with a fresh KeywordMatchAdapter per
     * response; in member modes it holds member results. Whenever the code shows this list with
     * rows, it hides mSearchContentLv.
     */
    private ListView mSearchingLv;

    /**
     * Footer of mSearchContentLv, created only in mode 0; the manga and post request methods
     * return early when it is null. Its tag records how the last page ended: 0 after an empty
     * page, 1 after a failure, and null after rows were shown. mangaLoading and circlePostLoading
     * read that tag to pick the final footer state.
     */
    private FootView mFootView;

    /**
     * Head row above the results. In manga mode it carries the post count and in post mode the
     * manga count, and tapping it opens SearchResultActivity for the typed keyword.
     */
    private RelativeLayout mSearchHeadRl;

    private TextView mSearchHeadTv;

    private ImageView mSearchHeadIv;

    //线
    private View mLine;

    /**
     * Neither total is reset by cancelSearch; each successful response overwrites its own total.
     * notResultHint shows the no-result icon only when both totals are zero.
     */
    private int mPostTotal = 0; //帖子结果数量

    private int mMangaTotal = 0; //漫画结果数量
    /**
     * 搜索类型( 0 = 漫画,1= 社区，2= 动态搜索漫画)
     */
    private int searchType = 0;

    //社区-帖子搜索
    private TopicListAdapter mCirclePostAdapter;

    //搜索历史
    private HistorySearchAdapter mCircleSearchHistoryAdapter;

    /**
     * The last history list read by initHistorySearchData; the adapter receives its contents on
     * each reload.
     */
    private List<String> mResultData;

    //搜索漫画列表
    private SearchMangaAdapter mMangaSearchAdapter;

    //搜索内容
    private List<String> mHotKeyData;

    //相关搜索
    private KeywordMatchAdapter relevanceSearchAdapter;

    //正在搜索
    private MemberSearchAdapter mMembersSearchAdapter;
    /**
     * Footer of the member list, created only when intentType is not 0. Its pull state doubles as
     * an in-flight flag for member paging.
     */
    private FootView mSearchingFootView;

    /**
     * Read from the "fansAttentionMember" extra. 0 is manga or post search, 1 searches followers,
     * 2 and 4 search following, and 3 searches members of the club in the "clubId" extra. Mode 4
     * also returns the tapped member instead of opening a profile.
     */
    private int intentType = 0;

    /**
     * Row count for manga requests. It starts at 20, grows by 20 each time the result list is
     * scrolled to its end, and cancelSearch puts it back to 20. getSearchManga treats exactly 20
     * as a first page to replace and any other value as a larger refetch to merge.
     */
    private int limit = 20;
    /**
     * Argument for getHotKey. The callback there declares its own version field, and that field,
     * not this one, ends up in the request parameters.
     */
    private  String version = "2.0";

    /**
     * Banner ad view; its width and height are set in initView and set again when an ad loads.
     */
    private SearchAdWebView adWebView;

    /**
     * Keys are quoted manga ids: for id 42 the key is 42 wrapped in double quotes. Each key marks
     * a row already appended by clearRepeat. Nothing in this class removes entries, so an id
     * appended once is skipped by every later merge while the activity lives.
     */
    private Map<String,Object> clearRepeatMap = new HashMap<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {

        // The ad gets the full screen width and a height of that width divided by 6.666, truncated
        // by the int cast. For a width of 1080 that is about 162.02, giving 162 pixels. The
        // content container is handed to the ad view only when layout params exist.
        adWebView = findViewById(R.id.ad_web_view);
        RelativeLayout rl_ad_content = findViewById(R.id.rl_ad_content);
        RelativeLayout.LayoutParams adParams  = (RelativeLayout.LayoutParams)adWebView.getLayoutParams();
        if(adParams != null){
            adParams.width = ManhuarenApplication.getWidth();
            adParams.height = (int) (ManhuarenApplication.getWidth()/6.666);
            adWebView.setAdContentRl(rl_ad_content);
        }

        mPromptIv = ((ImageView) findViewById(R.id.iv_content));
        mOperatorNameEt = ((EditText) findViewById(R.id.et_operator_name));
        mOperatorTv = ((TextView) findViewById(R.id.tv_operator));
        mSearchStyleTv = ((TextView) findViewById(R.id.style_search_tv));
        mSearchBl = ((BaseLabelledLayout) findViewById(R.id.layout_search_babelle));
        mSearchContentLv= ((ListView) findViewById(R.id.lv_search_content));
        mPromptTv= ((TextView) findViewById(R.id.tv_search_text_prompt));
        mLayoutVi= (findViewById(R.id.rl_layout));
        mHistorySearchRl= ((RelativeLayout) findViewById(R.id.rl_history_search));
        mHistorySearchLv= ((ListView) findViewById(R.id.lv_history_search));
        mCleanSearchTv= ((TextView) findViewById(R.id.tv_clean_history_search));
        mHistorySearchTv= ((TextView) findViewById(R.id.tv_history_search));
        mEtCancelIv= ((ImageView) findViewById(R.id.iv_et_cancel));
        mEtChoiceTv= ((TextView) findViewById(R.id.tv_choice));
        mSearchingLv = ((ListView) findViewById(R.id.lv_searching));
        mLine =  findViewById(R.id.v_line);

        // The hint doubles as a state marker: clickableSearch clears it and cancelSearch restores
        // it. The cancel button and getHotKey test it for null to tell the typing state from the
        // idle state.
        mOperatorNameEt.setHint(getResources().getString(R.string.str_search_hint));
        mOperatorTv.setVisibility(View.VISIBLE);
        intentType = getIntent().getIntExtra("fansAttentionMember",0);
        if(intentType==0){
            // The head row is inflated without a parent and added as a list header, and the footer
            // starts hidden. Both are attached here, before initData calls setAdapter, which older
            // ListView versions require. initData runs only in mode 0, so hot keys, history and
            // the ad are loaded only there.
            mHeadView = LayoutInflater.from(this).inflate(R.layout.lv_search_head,null);

            mSearchHeadRl = (RelativeLayout) mHeadView.findViewById(R.id.rl_search_head);
            mSearchHeadRl.setPadding(0,0,0,0);

            mSearchHeadTv = (TextView) mHeadView.findViewById(R.id.tv_search_head);

            mSearchHeadIv = (ImageView) mHeadView.findViewById(R.id.iv_search_head);

            mFootView = new FootView(this);
            mFootView.setVisibility(View.GONE);
            mSearchContentLv.addHeaderView(mHeadView);
            mSearchContentLv.addFooterView(mFootView);
            initData();
        }else{
            // Member modes hide the history labels, the hot-keyword prompt and the ad, and use
            // mSearchingLv with its own footer. Whether mMembersSearchAdapter is non-null is what
            // the mSearchingLv click handler later uses to tell member rows from suggestions.
            mHistorySearchTv.setVisibility(View.GONE);
            mCleanSearchTv.setVisibility(View.GONE);
            mPromptTv.setVisibility(View.GONE);
            mLayoutVi.setVisibility(View.GONE);
            adWebViewGone();
            mSearchingFootView = new FootView(this);
            mMembersSearchAdapter = new MemberSearchAdapter();
            mSearchingLv.addFooterView(mSearchingFootView);
            mSearchingLv.setAdapter(mMembersSearchAdapter);
            // Focus is requested and the soft keyboard forced open so typing can start at once.
            // Results arrive through the TextWatcher without any search button.
            mOperatorNameEt.setFocusable(true);
            mOperatorNameEt.setFocusableInTouchMode(true);
            mOperatorNameEt.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //强制开启软键盘
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void initListener() {
        // Each call builds a new dispatcher. All of them branch only on the clicked view's id and
        // hold no state.
        mOperatorNameEt.setOnClickListener(getOnClickListener());
        mOperatorTv.setOnClickListener(getOnClickListener());
        mEtCancelIv.setOnClickListener(getOnClickListener());
        mCleanSearchTv.setOnClickListener(getOnClickListener());
        mOperatorNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text in mode 0 turns the operator button into a search button and
                // shows the clear icon. An emptied field goes back to the idle panel, and
                // cancelSearch runs again in afterTextChanged for the same edit.
                if(s.toString().length() > 0){
                    if(intentType==0){
                        mOperatorTv.setText(getResources().getString(R.string.str_search));
                        mOperatorNameEt.setCursorVisible(true);
                        mEtCancelIv.setVisibility(View.VISIBLE);
                    }
                }else{
                    cancelSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText calls made by code. Member modes send a
                // first-page request at offset 0 per keystroke, while mode 0 asks for suggestions
                // only while the tag is null. Code that sets text and then searches sets the tag
                // to 0 or 1 first, so no suggestion request is sent alongside the search.
                // cancelSearch also sets the tag to 1, and clickableSearch or search() clears it
                // again.
                if(s.toString().length() > 0){
                    if(intentType==1){
                        getFollowersSearch(s.toString(),0,0);
                    }else if(intentType==2||intentType==4){
                        getFollowingSearch(s.toString(),0,0);
                    }else if(intentType==3){
                        // The club search runs only when the "clubId" extra is present and not
                        // blank.
                        if(!StringUtils.isBlank(StringUtils.toNonNullString(getIntent().getStringExtra("clubId")))){
                            getSearchMembers(getIntent().getStringExtra("clubId"),s.toString(),0,0);
                        }
                    }else {
                        if(mOperatorNameEt.getTag() == null){
                            getKeywordMatch(s.toString());
                        }
                    }
                }else{
                    cancelSearch();
                }
            }
        });

        mHistorySearchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The history entry is passed to SearchHistory.removeSearchHistory before it is
                // searched. The tag of 1 stops the TextWatcher from requesting suggestions for
                // this text set by code.
                String str = StringUtils.toNonNullString(mCircleSearchHistoryAdapter.getItem(position).toString());
                SearchHistory.removeSearchHistory(str);
                mOperatorNameEt.setTag(1);
                mOperatorNameEt.setText(str);
                mSearchingLv.setVisibility(View.GONE);
                search();
                AnalyticsEvents.trackSearchHistoryListButton(SearchActivity.this);
            }
        });

        // mMembersSearchAdapter is created only in member modes, so its presence decides whether a
        // row is a MemberEntity or a KeywordMatchEntity suggestion. Tapping the footer row yields
        // null from the wrapping adapter, which the null checks skip.
        mSearchingLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mMembersSearchAdapter!=null){
                    MemberEntity entity = (MemberEntity) parent.getAdapter().getItem(position);
                    if(entity!=null){
                        // Mode 4 hands back memberId and memberName with result code 555 and
                        // closes. Other member modes open the member's home page and keep this
                        // screen open.
                        if(intentType==4){
                            Intent intent = new Intent();
                            intent.putExtra("memberId",entity.getIntId());
                            intent.putExtra("memberName",StringUtils.toNonNullString(entity.getUserName()));
                            setResult(SearchActivity.requestCode,intent);
                            finish();
                            AnalyticsEvents.trackSearchPublicTopicMemberButton(SearchActivity.this);
                        }else{
                            Intent intent = new Intent(SearchActivity.this,OtherHomeActivity.class);
                            intent.putExtra("userId",entity.getIntId());
                            startActivity(intent);
                            AnalyticsEvents.trackSearchSkipOtherHomeButton(SearchActivity.this);
                        }
                    }
                }else{
                    // A tapped suggestion puts the manga name into the field with tag 0, which
                    // suppresses a new suggestion request, and then runs a full search for it.
                    KeywordMatchEntity entity = (KeywordMatchEntity) parent.getAdapter().getItem(position);
                    if(entity!=null){
                        SearchHistory.removeSearchHistory(StringUtils.toNonNullString(entity.getMangaName()));
                        mOperatorNameEt.setTag(0);
                        mOperatorNameEt.setText(StringUtils.toNonNullString(entity.getMangaName()));
                        search();
                    }
                }
                AnalyticsEvents.trackSearchingButton(SearchActivity.this);
            }
        });
        mSearchContentLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // In manga modes, paging starts when the list stops on its last row and
                        // has at least 12 rows; both counts include the header and footer. It
                        // grows limit by 20 and asks again from offset 0, so the whole longer list
                        // is refetched. For example, after 20 rows the next request asks for 40
                        // from offset 0, and clearRepeat drops the 20 already present and appends
                        // the rest. Stopping anywhere else marks the footer as ended with tag 0.
                        if(searchType==0||searchType==2){
                            if(view.getLastVisiblePosition() == view.getCount()-1&&mSearchContentLv.getAdapter().getCount()>=12){
                                if(mFootView!=null&&mFootView.getVisibility()==View.GONE){
                                    mFootView.setVisibility(View.VISIBLE);
                                }
                                // limit is raised before the request and stays raised even if the
                                // request fails, so the next scroll to the end adds another 20.
                                limit = limit+20;
                                if(mMangaSearchAdapter!=null){
                                    getSearchManga(StringUtils.toNonNullString(mOperatorNameEt.getText().toString()),0,limit,false);
                                }
                            }else {
                                if(mFootView!=null){
                                    mFootView.showError();
                                    mFootView.setTag(0);
                                }
                            }
                        }else{
                            // Post mode asks for the next page whenever scrolling stops, wherever
                            // the list rests. The offset is the adapter's row count, and type 1
                            // makes clubPostSearch append.
                            clubPostSearch(1,StringUtils.toNonNullString(mOperatorNameEt.getText().toString())
                                    ,mCirclePostAdapter.getCount(),0,false);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
        });
        // Member paging: when scrolling stops on the last row and rows exist, the next page starts
        // at the current member count. The request methods skip it while a page is still pulling.
        mSearchingLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if(view.getLastVisiblePosition() == view.getCount()-1){
                            if(mFootView!=null&&mFootView.getVisibility()==View.GONE){
                                mFootView.setVisibility(View.VISIBLE);
                            }
                            if(mMembersSearchAdapter!=null&&!StringUtils.isListEmpty(mMembersSearchAdapter.getItems2())){
                                int startPosition = mMembersSearchAdapter.getItems2().size();
                                if(startPosition>0){
                                    if(mOperatorNameEt==null){
                                        return;
                                    }
                                    String keywords = StringUtils.toNonNullString(mOperatorNameEt.getText().toString());
                                    if(intentType==1){
                                        getFollowersSearch(keywords,startPosition,0);
                                    }else if(intentType==2||intentType==4){
                                        getFollowingSearch(keywords,startPosition,0);
                                    }else if(intentType==3){
                                        if(!StringUtils.isBlank(StringUtils.toNonNullString(getIntent().getStringExtra("clubId")))){
                                            getSearchMembers(getIntent().getStringExtra("clubId"),keywords,startPosition,0);
                                        }
                                    }
                                }
                            }
                        }else {
                            if(mFootView!=null){
                                mFootView.showError();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
        });
    }

    /**
     * Loads mode-0 content. It starts the ad request, picks the result adapter and row action from
     * the "searchType" extra, and then loads hot keywords and history.
     */
    private void initData() {
        getAdstrategySearch();

        // searchType is read only here, so in member modes it keeps its default of 0.
        searchType = getIntent().getIntExtra("searchType",0);

        if(searchType==1){
            // Post search: tapping a topic passes its id and type to TopicDetailActivity.
            mCirclePostAdapter = new TopicListAdapter(this,3);
            mCirclePostAdapter.setOnTopicActionListener(new PostActionListener());
            mSearchContentLv.setAdapter(mCirclePostAdapter);
            mSearchContentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TopicEntity topicEntity = (TopicEntity) parent.getAdapter().getItem(position);
                    if(topicEntity!=null){
                        Intent intent = new Intent(SearchActivity.this, TopicDetailActivity.class);
                        intent.putExtra("topicDetailAtyId",StringUtils.toNonNullString(topicEntity.getId()));
                        intent.putExtra("topicDetailAtyType",topicEntity.getType());
                        intent.putExtra("topicDetailDelPost",3);
                        startActivity(intent);
                        AnalyticsEvents.trackSearchCircleListButton(SearchActivity.this);
                    }
                }
            });
        }else if(searchType==2){
            // searchType 2 is a picker: the tapped manga is serialized into the result under
            // "addedManga" with result code 555, and the screen closes.
            mMangaSearchAdapter = new SearchMangaAdapter();
            mSearchContentLv.setAdapter(mMangaSearchAdapter);
            mSearchContentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SearchMangaEntity searchMangaEntity = (SearchMangaEntity) parent.getAdapter().getItem(position);
                    if(searchMangaEntity!=null){
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("addedManga",searchMangaEntity);
                        intent.putExtras(bundle);
                        setResult(SearchActivity.requestCode,intent);
                        finish();
                        AnalyticsEvents.trackSearchRelevanceMangaListButton(SearchActivity.this);
                    }
                }
            });
        }else {
            // Default manga search: a tapped row opens DetailActivity for its mangaId.
            mMangaSearchAdapter = new SearchMangaAdapter();
            mSearchContentLv.setAdapter(mMangaSearchAdapter);
            mSearchContentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SearchMangaEntity searchMangaEntity = (SearchMangaEntity) parent.getAdapter().getItem(position);
                    if(searchMangaEntity!=null){
                        Intent intent = new Intent(SearchActivity.this, DetailActivity.class);
                        intent.putExtra("mangaId",searchMangaEntity.getMangaId());
                        startActivity(intent);
                        AnalyticsEvents.trackSearchMangaListButton(SearchActivity.this);
                    }
                }
            });
        }
        // Hot keys and history fill the idle panel; the head row gets the click dispatcher and
        // starts hidden.
        getHotKey(version);
        //获取搜索历史
        mCircleSearchHistoryAdapter = new HistorySearchAdapter(this);
        mHistorySearchLv.setAdapter(mCircleSearchHistoryAdapter);
        initHistorySearchData();
        mSearchHeadRl.setOnClickListener(getOnClickListener());
        mHeadView.setVisibility(View.GONE);
        // A "topicDetailSearchManga" extra prefills the field and searches at once. setText also
        // fires the TextWatcher while the tag is still null, so a suggestion request goes out as
        // well. The same extra makes the cancel button close the screen.
        if(getIntent().getStringExtra("topicDetailSearchManga")!=null){
           mOperatorNameEt.setText(getIntent().getStringExtra("topicDetailSearchManga"));
           search();
        }
    }

    /**
     *   初始化搜索历史数据
     */
    private void initHistorySearchData(){
        //获取搜索历史
        mResultData = SearchHistory.getSearchHistory(3);
        // The adapter is emptied and refilled from the stored list, and the history block shows
        // only when at least one entry exists.
        if(mResultData!=null&&mResultData.size()>0){
            mCircleSearchHistoryAdapter.clearSilently();
            mCircleSearchHistoryAdapter.addAll(mResultData);
            mHistorySearchRl.setVisibility(View.VISIBLE);
        }else{
            mHistorySearchRl.setVisibility(View.GONE);
        }
    }

    /**
     *   点击事件处理
     */
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Tapping the field re-enters the typing state only when the active result adapter
                // is empty and suggestions are hidden. Tapping over shown results leaves them in
                // place.
                if (id == R.id.et_operator_name) {
                    if(searchType==1) {
                        if(mCirclePostAdapter!=null&&mCirclePostAdapter.getItems2().size()<=0){
                            if(mSearchingLv.getVisibility()==View.GONE){
                                clickableSearch();
                            }
                        }
                    }else {
                        if(mMangaSearchAdapter!=null&&mMangaSearchAdapter.getItems2().size()<=0){
                            if(mSearchingLv.getVisibility()==View.GONE){
                                clickableSearch();
                            }
                        }
                    }

                } else if (id == R.id.tv_operator) {
                    // The button's current label decides its role: the cancel label means leave or
                    // reset, and any other label means search. With the hint null, the typing
                    // state set by clickableSearch, cancel only clears the field and resets. In
                    // the idle state, or when opened with "topicDetailSearchManga", cancel closes
                    // the screen.
                    if (mOperatorTv.getText().toString().equals(getResources().getString(R.string.str_cancel))) {
                        if(getIntent().getStringExtra("topicDetailSearchManga")!=null){
                            finish();
                        }else{
                            if(mOperatorNameEt.getHint()==null){
                                mOperatorNameEt.setText(null);
                                cancelSearch();
                            }else {
                                finish();
                            }
                        }
                        AnalyticsEvents.trackSearchBackButton(SearchActivity.this);
                    } else {
                        // The keyword is passed to SearchHistory.removeSearchHistory before
                        // searching, as with history, suggestion and hot-key taps.
                        SearchHistory.removeSearchHistory(StringUtils.toNonNullString(mOperatorNameEt.getText().toString()));
                        search();
                        AnalyticsEvents.trackSearchButton(SearchActivity.this);
                    }

                } else if (id == R.id.iv_et_cancel) {
                    mOperatorNameEt.setText(null);
                    cancelSearch();
                    AnalyticsEvents.trackSearchClearEditButton(SearchActivity.this);
                } else if (id == R.id.tv_clean_history_search) {
                    // Clears both the stored and the shown history and confirms with a success
                    // toast.
                    SearchHistory.clearSearchHistory();
                    mCircleSearchHistoryAdapter.clearAll();
                    mHistorySearchRl.setVisibility(View.GONE);
                    ToastUtils.showTypedToastText(getResources().getString(R.string.str_all_delete_la),
                            ToastUtils.ToastPersonType.SUCCEED);
                    AnalyticsEvents.trackSearchClearHistoryButton(SearchActivity.this);
                } else if (id == R.id.rl_search_head) {
                    // Hands this screen's searchType and the typed keyword to
                    // SearchResultActivity.
                    Intent intent = new Intent(SearchActivity.this,SearchResultActivity.class);
                    intent.putExtra("searchType",searchType);
                    intent.putExtra("searchKeyword",StringUtils.toNonNullString(mOperatorNameEt.getText().toString()));
                    startActivity(intent);
                    AnalyticsEvents.trackSearchSkipResultButton(SearchActivity.this);
                }
            }
        };
    }

    /**
     *   搜索按钮调用方法
     */
    private void search() {
        // clickableSearch runs first to hide the idle panels and clear the tag; only mode 0 then
        // searches. The header is collapsed with a negative top padding equal to its height and
        // stays hidden until notResultHint decides. Manga modes start with getSearchManga and post
        // mode with clubPostSearch.
        clickableSearch();
        switch (intentType){
            case 0:
                mSearchingLv.setVisibility(View.GONE);
                mSearchContentLv.setVisibility(View.VISIBLE);
                if(mHeadView!=null){
                    mHeadView.setPadding(0,mHeadView.getHeight()*-1,0,0);
                    mHeadView.setVisibility(View.GONE);
                }
                if(searchType==0||searchType==2){
                    getSearchManga(StringUtils.toNonNullString(mOperatorNameEt.getText().toString()),0,limit,true);
                }else if(searchType==1){
                    clubPostSearch(0,StringUtils.toNonNullString(mOperatorNameEt.getText().toString()),0,0,true);
                }
                // The keyboard is closed and the button now reads cancel, so the click dispatcher
                // treats the next tap on it as cancel.
                closeSoftKeyword(mOperatorNameEt);
                mOperatorTv.setText(getResources().getString(R.string.str_cancel));
                break;
        }
    }

    /**
     *   搜索漫画
     *   @param limit  请求的行数
     *   @param isShowProgress  是否要显示菊花
     */
    public void getSearchManga(final String keywords, final int start, final int limit, final boolean isShowProgress) {
        // Requests up to limit manga from start; without mFootView, as in member modes, nothing is
        // sent. A limit of 20 marks a first page, so the footer starts hidden. A larger limit is a
        // paging refetch, and the footer shows while it pulls.
        if(mFootView==null){
            return;
        }
        mSearchingLv.setVisibility(View.GONE);
        mFootView.showPull();
        if(limit==20){
            mFootView.setVisibility(View.GONE);
        }else {
            mFootView.setVisibility(View.VISIBLE);
        }
        MangaApi.searchMangas(keywords, start, limit, new MHRCallbackListener<GetSearchMangaBean>() {
            int tempLimit=0;

            @Override
            public void onPreExecute() {
                // The spinner appears only for a request at the first offset that asked for it;
                // paging and chained count requests stay silent.
                if (start <= 0 && isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public void onSuccess(GetSearchMangaBean result) {
                dismissCircularProgress();
                // A null body only updates the head text with the previous mMangaTotal and
                // returns, so the chained post request and the footer update are skipped.
                if (result == null) {
                    searchMangaResultNumber(keywords);
                    return;
                }
                // The head text view exists only in mode 0; without it only the empty state is
                // updated.
                if (mSearchHeadTv == null) {
                    notResultHint(0, searchType);
                } else {
                    // The total is stored before the branch, so notResultHint and the head text
                    // written by this or the chained request see it.
                    mMangaTotal = result.getTotal();
                    if (searchType==0||searchType==2) {
                        if (mMangaSearchAdapter != null) {
                            GetSearchMangaEntity searchMangaEntity = new GetSearchMangaEntity(result);
                            List<SearchMangaEntity> searchMangaEntityList = new ArrayList<>();
                            // An empty page marks the footer as ended with showError and tag 0;
                            // rows already shown are kept.
                            if(searchMangaEntity.getResult().size()<=0){
                                if (mFootView != null) {
                                    tempLimit = 20;
                                    mFootView.showError();
                                    mFootView.setTag(0);
                                }
                            }else {
                                // A limit of 20 replaces the list. A larger limit merges only the
                                // rows clearRepeat finds new, and if none are new the footer is
                                // marked as ended.
                                if(limit==20){
                                    mMangaSearchAdapter.replaceAll(searchMangaEntity.getResult());
                                    if (mFootView != null) {
                                        mFootView.showNoMore();
                                        mFootView.setTag(null);
                                    }
                                }else {
                                    searchMangaEntityList = clearRepeat(searchMangaEntity.getResult());
                                    if (searchMangaEntityList != null&&searchMangaEntityList.size()>0) {
                                        mMangaSearchAdapter.addAll(searchMangaEntityList);
                                        if (mFootView != null) {
                                            mFootView.showNoMore();
                                            mFootView.setTag(null);
                                        }
                                    }else{
                                        if (mFootView != null) {
                                            mFootView.showError();
                                            mFootView.setTag(0);
                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        // In post mode this request only supplies the count. It writes the manga
                        // total into the head text and lets notResultHint show the head row when
                        // the total is positive.
                        searchMangaResultNumber(keywords);
                        if(mCirclePostAdapter!=null){
                            notResultHint(mMangaTotal,searchType);
                        }
                    }
                }
                // Runs after both branches above. It chains to the post request in manga modes, or
                // to the footer update in post mode.
                circlePostLoading(searchType);
            }

            // A failure sets footer tag 1 with showLoading and reports the error. It clears the
            // head row through a zero total and still continues the chain, so the other request
            // runs.
            @Override
            public void onFailure(HttpException result) {
                if(mFootView!=null){
                    mFootView.showLoading();
                    mFootView.setTag(1);
                }
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                searchMangaResultNumber(keywords);
                notResultHint(0,searchType);
                circlePostLoading(searchType);
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
                if(mFootView!=null){
                    mFootView.showLoading();
                    mFootView.setTag(1);
                }
                searchMangaResultNumber(keywords);
                notResultHint(0,searchType);
                circlePostLoading(searchType);
                dismissCircularProgress();
            }

            // If the field has been emptied by the time the request ends, the idle panel is
            // restored instead of leaving results for the old text.
            @Override
            public void onOver() {
                if(mOperatorNameEt!=null&&mOperatorNameEt.getText().length()<=0){
                    cancelSearch();
                }
            }
        });

    }

    /**
     * Returns the entries of list whose mangaId is in neither the adapter nor clearRepeatMap, and
     * records each returned id in the map. The map also drops repeats within one response. For
     * example, with ids 1–20 shown and a response of 1–40, it returns 21–40. Returns null when
     * there is no manga adapter.
     */
    private List<SearchMangaEntity> clearRepeat(List<SearchMangaEntity> list){
        List<SearchMangaEntity> searchMangaEntityList = new ArrayList<>();
        if(mMangaSearchAdapter!=null){
            List<SearchMangaEntity> tempList = mMangaSearchAdapter.getItems2();
            for (SearchMangaEntity entity:list) {
                boolean flag = false;
                int curID = entity.getMangaId();
                for (SearchMangaEntity searchMangaEntity: tempList) {
                    int nextID = searchMangaEntity.getMangaId();
                    if(curID==nextID){
                        flag = true;
                        break;
                    }
                }
                String key = "\""+curID+"\"";
                if(flag == false&&clearRepeatMap.get(key)==null){
                    clearRepeatMap.put(key,entity);
                    searchMangaEntityList.add(entity);
                }
            }
            return searchMangaEntityList;
        }
       return null;
    }

    /**
     * Requests posts from start; type 0 replaces the list and type 1 appends. The footer starts
     * hidden on the first page and visible while a later page pulls. limit is passed through as
     * given, and the callers here pass 0.
     */
    private void clubPostSearch(final int type,final String keywords, final int start, int limit, final boolean isShowProgress) {
        if(mFootView==null){
            return;
        }
        mSearchingLv.setVisibility(View.GONE);
        mFootView.showPull();
        if (start <= 0) {
            mFootView.setVisibility(View.GONE);
        }else {
            mFootView.setVisibility(View.VISIBLE);
        }
        MangaApi.getPosts(keywords, start, limit, new MHRCallbackListener<MyPostsBean>() {
            @Override
            public void onPreExecute() {
                if (start <= 0 && isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public void onSuccess(MyPostsBean result) {
                dismissCircularProgress();
                // A null body only refreshes the post-count text and returns, ending the chain.
                if (result == null) {
                    searchPostResultNumber(keywords);
                    return;
                }
                if (mSearchHeadTv == null) {
                    notResultHint(0, searchType);
                } else {
                    // mPostTotal is stored before the branch, so the notResultHint calls that
                    // follow see it in every mode.
                    mPostTotal = result.getTotal();
                    if (searchType==1) {
                        if (mCirclePostAdapter != null) {
                            HotTopicEntity hotTopicEntity = new HotTopicEntity(result);
                            if (hotTopicEntity.getResult() != null && hotTopicEntity.getResult().size() > 0) {
                                if(type==0){
                                    mCirclePostAdapter.replaceAll(hotTopicEntity.getResult());
                                }else{
                                    mCirclePostAdapter.addAll(hotTopicEntity.getResult());
                                }
                                if (mFootView != null) {
                                    mFootView.showNoMore();
                                    mFootView.setTag(null);
                                }
                            }else{
                                if (mFootView != null) {
                                    mFootView.showError();
                                    mFootView.setTag(0);
                                }
                            }
                        }
                    }else{
                        // In manga modes this request only supplies the post count. The head text
                        // shows it, and notResultHint shows the head row when it is positive; for
                        // searchType 2 notResultHint forces the total to 0.
                        searchPostResultNumber(keywords);
                        if(mMangaSearchAdapter!=null){
                            notResultHint(mPostTotal,searchType);
                        }
                    }
                }
                // Post mode continues to the manga count request; manga modes finish with the
                // footer update.
                mangaLoading(searchType);
            }

            // Same failure handling as getSearchManga, ending with mangaLoading so the chain still
            // completes.
            @Override
            public void onFailure(HttpException result) {
                if(mFootView!=null){
                    mFootView.showLoading();
                    mFootView.setTag(1);
                }
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                searchPostResultNumber(keywords);
                notResultHint(0,searchType);
                mangaLoading(searchType);
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
                if(mFootView!=null){
                    mFootView.showLoading();
                    mFootView.setTag(1);
                }
                searchPostResultNumber(keywords);
                notResultHint(0,searchType);
                mangaLoading(searchType);
                dismissCircularProgress();
            }

            @Override
            public void onOver() {
                if(mOperatorNameEt!=null&&mOperatorNameEt.getText().length()<=0){
                    cancelSearch();
                }
            }
        });

    }

    /**
     * Either runs the chained manga count request (i == 1, from offset 0 with the current limit)
     * or sets the final footer state. Tag 0 shows the end marker and tag 1 the retry state. With
     * no tag, the footer stays visible only if it is in none of the pulling, error or loading
     * states.
     */
    private void mangaLoading(int i){
        if(i==1){
            getSearchManga(StringUtils.toNonNullString(mOperatorNameEt.getText().toString()),0,limit,false);
        }else{
            if(mFootView!=null){
                if(mFootView.getTag()!=null){
                    if((int)mFootView.getTag()==0){
                        mFootView.showError();
                    }else{
                        mFootView.showLoading();
                    }
                }else{
                    if(!mFootView.isPulling()&&!mFootView.isError()&&!mFootView.isLoading()){
                        mFootView.setVisibility(View.VISIBLE);
                    }else{
                        mFootView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Mirror of mangaLoading. Manga modes (0 or 2) run the post count request from offset 0
     * without a spinner; post mode applies the footer state from its tag.
     */
    private void circlePostLoading(int i){
        if(i==0||i==2){
            clubPostSearch(0,StringUtils.toNonNullString(mOperatorNameEt.getText().toString()),0,0,false);
        }else{
            if(mFootView!=null){
                if(mFootView.getTag()!=null){
                    if((int)mFootView.getTag()==0){
                        mFootView.showError();
                    }else{
                        mFootView.showLoading();

                    }
                }else{
                    if(!mFootView.isPulling()&&!mFootView.isError()&&!mFootView.isLoading()){
                        mFootView.setVisibility(View.VISIBLE);
                    }else{
                        mFootView.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Sets the empty state and head row after a response. When both totals are zero, the list,
     * footer and head row are hidden and the no-result icon is shown. Otherwise the icon and
     * footer follow whether the active adapter has rows, and the head row shows only when total is
     * positive. For example, in manga mode with no manga but 5 posts, the icon shows, the footer
     * hides, and the head row offers the 5 posts.
     */
    private void notResultHint(int total,int searchType){
        // Each total comes from the latest response of its own request, so reaching this branch
        // needs both searches to have reported zero.
        if(mMangaTotal==0&&mPostTotal==0){
            mPromptIv.setVisibility(View.VISIBLE);
            mSearchContentLv.setVisibility(View.GONE);
            if(mHeadView!=null&&mHeadView.getVisibility()!=View.GONE){
                mHeadView.setPadding(0,mHeadView.getHeight()*(-1),0,0);
                mHeadView.setVisibility(View.GONE);
            }
            if(mFootView!=null){
                mFootView.setVisibility(View.GONE);
            }
        }else{
            mSearchContentLv.setVisibility(View.VISIBLE);
            if(searchType==1){
                if(mCirclePostAdapter!=null){
                    if(mCirclePostAdapter.getCount()>0){
                        mPromptIv.setVisibility(View.GONE);
                        if(mFootView!=null){
                            mFootView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        mPromptIv.setVisibility(View.VISIBLE);
                        if(mFootView!=null){
                            mFootView.setVisibility(View.GONE);
                        }
                    }
                }
            }else if(searchType == 2){
                if(mMangaSearchAdapter!=null){
                    if (mMangaSearchAdapter.getCount() > 0) {
                        mPromptIv.setVisibility(View.GONE);
                        if (mFootView != null) {
                            mFootView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        mPromptIv.setVisibility(View.VISIBLE);
                        if (mFootView != null) {
                            mFootView.setVisibility(View.GONE);
                        }
                    }
                }
                // searchType 2 is a picker, so the head row linking to other results is kept
                // hidden here.
                total = 0;
            }else {
                if(mMangaSearchAdapter!=null){
                    if (mMangaSearchAdapter.getCount() > 0) {
                        mPromptIv.setVisibility(View.GONE);
                        if (mFootView != null) {
                            mFootView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        mPromptIv.setVisibility(View.VISIBLE);
                        if (mFootView != null) {
                            mFootView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            if(total>0){
                if(mHeadView!=null){
                    mHeadView.setPadding(0,0,0,0);
                    mHeadView.setVisibility(View.VISIBLE);
                }
            }else{
                // The head row collapses only once it has been measured; before layout its height
                // is 0, and it stays as it is.
                if(mHeadView!=null&&mHeadView.getVisibility()!=View.GONE){
                    if(mHeadView.getHeight()>0){
                        mHeadView.setPadding(0,mHeadView.getHeight()*(-1),0,0);
                        mHeadView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Returns to the idle panel. It dismisses the spinner, resets paging to 20 rows, and sets the
     * tag to 1, so typing does not request suggestions until clickableSearch clears it. The result
     * and member lists are emptied, history is reloaded, the hint and padding are restored, and
     * the keyboard is closed. The totals and clearRepeatMap are left as they are.
     */
    private void cancelSearch() {
        dismissCircularProgress();
        limit = 20;
        mOperatorNameEt.setTag(1);
        mOperatorTv.setText(getResources().getString(R.string.str_cancel));
        mSearchContentLv.setVisibility(View.GONE);
        mSearchingLv.setVisibility(View.GONE);
        mPromptIv.setVisibility(View.GONE);
        if(mFootView!=null){
            mFootView.setVisibility(View.GONE);
        }
        if(mHeadView!=null){
            mHeadView.setVisibility(View.GONE);
        }
        mEtCancelIv.setVisibility(View.GONE);
        mSearchBl.setVisibility(View.VISIBLE);
        mOperatorNameEt.setHint(getResources().getString(R.string.str_search_hint));
        // The prompt, keyword area and ad come back only when hot keywords have loaded.
        // mSearchingLv was just hidden above, so the inner visibility check passes.
        if(mHotKeyData!=null&&mHotKeyData.size()>0){
            if(mSearchingLv.getVisibility()==View.GONE){
                mPromptTv.setVisibility(View.VISIBLE);
                mLayoutVi.setVisibility(View.VISIBLE);
                adWebViewShow();
            }
        }else{
            mPromptTv.setVisibility(View.GONE);
            mLayoutVi.setVisibility(View.GONE);
            adWebViewGone();
        }
        if(mCircleSearchHistoryAdapter!=null){
            //获取搜索历史
            initHistorySearchData();
            if(mCircleSearchHistoryAdapter.getCount()>0){
                mHistorySearchRl.setVisibility(View.VISIBLE);
            }else{
                mHistorySearchRl.setVisibility(View.GONE);
            }
        }
        if(mMangaSearchAdapter!=null){
            mMangaSearchAdapter.clearSilently();
        }
        if(mCirclePostAdapter!=null){
            mCirclePostAdapter.clearSilently();
        }
        if(mMembersSearchAdapter!=null){
            mMembersSearchAdapter.clearSilently();
        }
        // Gravity, padding, hint and hint colour are reset to the idle look before the keyboard
        // closes.
        mOperatorNameEt.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        mOperatorNameEt.setHint(R.string.str_search_hint);
        mOperatorNameEt.setHintTextColor(getResources().getColor(R.color.color_4));
        mOperatorNameEt.setPadding((int)getResources().getDimension(R.dimen.space_35),0,
                (int)getResources().getDimension(R.dimen.space_25),0);
        closeSoftKeyword(mOperatorNameEt);
    }

    /**
     * Enters the typing state. The tag is cleared so the TextWatcher may request suggestions, the
     * idle panels and both lists are hidden, and the hint is removed. The cancel button and
     * getHotKey read the missing hint as the typing state.
     */
    private void clickableSearch() {
        mOperatorNameEt.setTag(null);
        mPromptTv.setVisibility(View.GONE);
        mLayoutVi.setVisibility(View.GONE);
        adWebViewGone();
        mSearchBl.setVisibility(View.GONE);
        mHistorySearchRl.setVisibility(View.GONE);
        if(mHeadView!=null){
            mHeadView.setVisibility(View.GONE);
        }
        mSearchingLv.setVisibility(View.GONE);
        mSearchContentLv.setVisibility(View.GONE);
        mOperatorNameEt.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        mOperatorNameEt.setCursorVisible(true);
        mOperatorNameEt.setHint(null);
        mOperatorNameEt.setPadding((int)getResources().getDimension(R.dimen.space_35),0,
                (int)getResources().getDimension(R.dimen.space_25),0);
        // The adapter count includes the head row and footer, so a count above 2 means at least
        // one result row; only then is the footer shown.
        if (mSearchContentLv != null) {
            if (mSearchContentLv.getAdapter() != null) {
                if (mSearchContentLv.getAdapter().getCount() <= 2) {
                    if(mFootView!=null){
                        mFootView.setVisibility(View.GONE);
                    }
                } else {
                    if(mFootView!=null){
                        mFootView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Writes the manga count into the head text and makes the row visible. Keywords longer than 6
     * characters are cut to their first 4 plus an ellipsis, so "abcdefg" shows as "abcd..." while
     * "abcdef" is shown whole. A blank keyword leaves the previous text. It relies on the head
     * views, which exist only in mode 0.
     */
    private void searchMangaResultNumber(String str){
        if(mSearchHeadTv.getVisibility()==View.GONE||mSearchHeadRl.getVisibility()==View.GONE){
            mSearchHeadRl.setVisibility(View.VISIBLE);
            mSearchHeadTv.setVisibility(View.VISIBLE);
        }
        if(!StringUtils.isBlank(str)){
            if(str.length()>6){
                String replaceStr =  str.substring(0,4);
                mSearchHeadTv.setText(getString(R.string.str_search_ing)+"“"
                        +replaceStr+"...”"
                        +getString(R.string.str_search_manga)+
                        mMangaTotal+getString(R.string.str_book_number));
            }else{
                mSearchHeadTv.setText(getString(R.string.str_search_ing)+"“"
                        +str+"”"+getString(R.string.str_search_manga)+
                        mMangaTotal+getString(R.string.str_book_number));
            }
        }
    }



    /**
     * Same rules as searchMangaResultNumber, using the post count and the post wording.
     */
    private void searchPostResultNumber(String str){
        if(mSearchHeadTv.getVisibility()==View.GONE||mSearchHeadRl.getVisibility()==View.GONE){
            mSearchHeadRl.setVisibility(View.VISIBLE);
            mSearchHeadTv.setVisibility(View.VISIBLE);
        }
        if(!StringUtils.isBlank(str)){
            if(str.length()>6){
                String replaceStr =  str.substring(0,4);
                mSearchHeadTv.setText(getString(R.string.str_search_ing)+"“"
                        +replaceStr+"...”"
                        + getString(R.string.str_search_circle_and_post)+
                        mPostTotal+getString(R.string.str_search_result_ge));
            }else{
                mSearchHeadTv.setText(getString(R.string.str_search_ing)+"“"
                        +str+"”"+ getString(R.string.str_search_circle_and_post)+
                        mPostTotal+getString(R.string.str_search_result_ge));
            }
        }
    }

    /**
     * 0 hides the arrow and removes the head row's click handler; any other value shows the arrow
     * and restores the dispatcher.
     */
    private void resultBarHint(int i){
        if(i==0){
            mSearchHeadIv.setVisibility(View.GONE);
            mSearchHeadRl.setOnClickListener(null);
        }else{
            mSearchHeadIv.setVisibility(View.VISIBLE);
            mSearchHeadRl.setOnClickListener(getOnClickListener());
        }
    }

    /**
     * Fetches hot keywords with a cache step. Before the request, the cached bean is read from
     * ChapterCacheStore and its version kept. That version, or an empty string without a cache, is
     * sent as the "version" parameter. A response whose version differs is written back to the
     * cache.
     */
    private void getHotKey(final String version){
        MangaApi.getHotKey(version, new MHRCallbackListener<HotKeyBean>() {
            // Shadows the method's version argument inside the callback; onAsyncPreParams sends
            // this one.
            String version = "";
            @Override
            public HotKeyBean onAsyncPreRequest() {
                HotKeyBean result = (HotKeyBean) ChapterCacheStore
                        .readCacheObject("searchactivity_searchresult");
                if (result != null) {
                    version = StringUtils.toNonNullString(result.getVersion());
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> params = super.onAsyncPreParams();
                params.put("version",version);
                return params;
            }

            @Override
            public void onAsyncPreSuccess(HotKeyBean result) {
                if(result!=null){
                    // The cache is rewritten only when the version changes, so a response with the
                    // cached version causes no write.
                    if(!result.getVersion().equals(version)){
                        ChapterCacheStore.writeCacheObject(result,
                                "searchactivity_searchresult");
                    }
                }
                super.onAsyncPreSuccess(result);
            }

            @Override
            public void onSuccess(HotKeyBean result) {
                if(result==null){
                    return;
                }
                // The chips are rebuilt from scratch on each success, so a repeated delivery does
                // not duplicate them.
                mSearchBl.removeAllViews();
                HotKeyEntity hotKeyEntity = new HotKeyEntity(result);
                mHotKeyData = hotKeyEntity.getHotkeys();
                if(!StringUtils.isListEmpty(mHotKeyData)){
                    // The prompt, keyword area and ad appear only in the idle state: an empty
                    // field, hidden suggestions and a non-null hint. With text present they are
                    // hidden.
                    if(mOperatorNameEt.getText().length()>0){
                        mPromptTv.setVisibility(View.GONE);
                        mLayoutVi.setVisibility(View.GONE);
                        adWebViewGone();
                    }else{
                        if(mSearchingLv.getVisibility()==View.GONE&&mOperatorNameEt.getHint() != null){
                            mPromptTv.setVisibility(View.VISIBLE);
                            mLayoutVi.setVisibility(View.VISIBLE);
                            adWebViewShow();
                        }
                    }
                    for (int i = 0; i < mHotKeyData.size(); i++) {
                        // Each keyword gets a freshly inflated chip with wrap-content size and
                        // space_10 left and top margins. mSearchStyleTv is reassigned each time,
                        // so afterwards it refers to the last chip.
                        mSearchStyleTv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.view_search_text, null);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mSearchStyleTv.getLayoutParams();
                        if (layoutParams == null) {
                            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.setMargins((int) getResources().getDimension(R.dimen.space_10),
                                (int) getResources().getDimension(R.dimen.space_10),
                                0,
                                0);
                        mSearchStyleTv.setLayoutParams(layoutParams);
                        mSearchStyleTv.setText(mHotKeyData.get(i));
                        mSearchBl.addView(mSearchStyleTv);
                        // A chip tap passes the keyword to SearchHistory.removeSearchHistory, sets
                        // it as the text with tag 1 to skip suggestions, and searches it.
                        final String hotKey = mHotKeyData.get(i);
                        mSearchStyleTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SearchHistory.removeSearchHistory(hotKey);
                                mOperatorNameEt.setTag(1);
                                mOperatorNameEt.setText(hotKey);
                                search();
                                AnalyticsEvents.trackSearchHotSearchButton(SearchActivity.this);
                            }
                        });
                    }
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }
        });
    }



    /**
     * Loads a page of followed users matching prefix into the member list; a null body returns
     * without touching the list or footer.
     */
    private void getFollowingSearch(final String prefix, final int start, int limit) {
        // While the footer is in its pull state a request is already running, so a new page is
        // skipped. A new keyword (offset 0) is always sent, and responses for older text are
        // ignored. showNoMore, showError or showLoading in the callbacks leave that state.
        if(mSearchingFootView!=null&&(start<=0||!mSearchingFootView.isPulling())){
            mSearchingFootView.showPull();
            MangaApi.getDiscoverFollowing(prefix, start, limit, new MHRCallbackListener<GetFollowingBean>() {
                @Override
                public void onSuccess(GetFollowingBean result) {
                    if(result == null){
                        return;
                    }
                    if(!prefix.equals(mOperatorNameEt.getText().toString())){
                        return;
                    }
                    mSearchContentLv.setVisibility(View.GONE);
                    mSearchingLv.setVisibility(View.VISIBLE);
                    GetFollowingEntity getFollowingEntity = new GetFollowingEntity(result);
                    if(!StringUtils.isListEmpty(getFollowingEntity.getFollowingEntities())){
                        // Offset 0 comes from a new keyword, so its rows replace the list; later
                        // offsets append.
                        if(start<=0){
                            mMembersSearchAdapter.replaceAll(getFollowingEntity.getFollowingEntities());
                        }else{
                            mMembersSearchAdapter.addAll(getFollowingEntity.getFollowingEntities());
                        }
                        mSearchingFootView.showNoMore();
                    }else{
                        // An empty page shows the end marker and keeps the rows already listed.
                        mSearchingFootView.showError();
                    }
                }

                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    mSearchingFootView.showLoading();
                }

                @Override
                public void onFailure(HttpException result) {
                    mSearchingFootView.showLoading();
                }
            });
        }

    }

    /**
     * Same flow as getFollowingSearch for followers: the pull-state gate, the check that the field
     * still holds prefix, replace at offset 0 and append later, and the end marker on an empty
     * page.
     */
    private void getFollowersSearch(final String prefix, final int start, int limit) {
        if(mSearchingFootView!=null&&(start<=0||!mSearchingFootView.isPulling())){
            mSearchingFootView.showPull();
            MangaApi.getDiscoverFollowers(prefix, start, limit, new MHRCallbackListener<GetFollowingBean>() {
                @Override
                public void onSuccess(GetFollowingBean result) {
                    if(result == null){
                        return;
                    }
                    if(!prefix.equals(mOperatorNameEt.getText().toString())){
                        return;
                    }
                    mSearchContentLv.setVisibility(View.GONE);
                    mSearchingLv.setVisibility(View.VISIBLE);
                    GetFollowingEntity getFollowingEntity = new GetFollowingEntity(result);
                    if(!StringUtils.isListEmpty(getFollowingEntity.getFollowingEntities())){
                        if(start<=0){
                            mMembersSearchAdapter.replaceAll(getFollowingEntity.getFollowingEntities());
                        }else{
                            mMembersSearchAdapter.addAll(getFollowingEntity.getFollowingEntities());
                        }
                        mSearchingFootView.showNoMore();
                    }else{
                        mSearchingFootView.showError();
                    }
                }

                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    mSearchingFootView.showLoading();
                }

                @Override
                public void onFailure(HttpException result) {
                    mSearchingFootView.showLoading();
                }
            });
        }
    }

    /**
     * Loads suggestions for the typed text. Each non-null response hides the idle panels and
     * builds a new KeywordMatchAdapter for mSearchingLv. With matches, the suggestions take the
     * place of the result list; without any, the result list is shown instead.
     */
    public void getKeywordMatch(final String keywords){
        MangaApi.getKeywordMatch(keywords, new MHRCallbackListener<GetKeywordMatchBean>() {
            @Override
            public void onSuccess(GetKeywordMatchBean result) {
                if(result==null){
                    return;
                }
                mPromptTv.setVisibility(View.GONE);
                mLayoutVi.setVisibility(View.GONE);
                adWebViewGone();
                mSearchBl.setVisibility(View.GONE);
                mHistorySearchRl.setVisibility(View.GONE);
                GetKeywordMatchEntity getFollowingEntity = new GetKeywordMatchEntity(result,keywords);
                // mMembersSearchAdapter stays null in mode 0, so the mSearchingLv click handler
                // reads these rows as KeywordMatchEntity suggestions.
                relevanceSearchAdapter = new KeywordMatchAdapter();
                mSearchingLv.setAdapter(relevanceSearchAdapter);
                if(relevanceSearchAdapter!=null){
                    relevanceSearchAdapter.clearSilently();
                    if(!StringUtils.isListEmpty(getFollowingEntity.getItems())){
                        mPromptIv.setVisibility(View.GONE);
                        mSearchingLv.setVisibility(View.VISIBLE);
                        mSearchContentLv.setVisibility(View.GONE);
                        relevanceSearchAdapter.addAll(getFollowingEntity.getItems());
                    }else{
                        mSearchingLv.setVisibility(View.GONE);
                        mSearchContentLv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            // If the field has been emptied by the time the suggestion request ends, the idle
            // panel is restored.
            @Override
            public void onOver() {
                if(mOperatorNameEt!=null&&mOperatorNameEt.getText().length()<=0){
                    cancelSearch();
                }
            }
        });
    }

    /**
     * Club member search with the same pull-state gate, stale-text check and replace-or-append
     * rule as the other member searches. Errors here also show a toast.
     */
    private void getSearchMembers(String clubId, final String prefix, final int start, int limit){
        if(mSearchingFootView!=null&&(start<=0||!mSearchingFootView.isPulling())){
            mSearchingFootView.showPull();
            MangaApi.searchClubUser(clubId, prefix, start,limit, new MHRCallbackListener<GetFollowersBean>() {
                @Override
                public void onSuccess(GetFollowersBean result) {
                    if(!prefix.equals(mOperatorNameEt.getText().toString())){
                        return;
                    }
                    mSearchContentLv.setVisibility(View.GONE);
                    mSearchingLv.setVisibility(View.VISIBLE);
                    GetFollowersEntity getFollowersEntity = new GetFollowersEntity(result);
                    if(!StringUtils.isListEmpty(getFollowersEntity.getMemberEntityList())){
                        if(start<=0){
                            mMembersSearchAdapter.replaceAll(getFollowersEntity.getMemberEntityList());
                        }else{
                            mMembersSearchAdapter.addAll(getFollowersEntity.getMemberEntityList());
                        }
                        mSearchingFootView.showNoMore();
                    }else{
                        mSearchingFootView.showError();
                    }
                }

                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                            ToastUtils.ToastPersonType.FAILURE);
                    mSearchingFootView.showLoading();
                }

                @Override
                public void onFailure(HttpException result) {
                    mSearchingFootView.showLoading();
                    if (result != null) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                    }
                }
            });
        }

    }

    /**
     * Handles like, unlike and comment taps on post rows. Opening a topic is done by the list's
     * item click listener set in initData.
     */
    private class PostActionListener implements TopicListAdapter.OnTopicActionListener {

        @Override
        public void onTopicClick(TopicEntity entity, int position) {
        }

        @Override
        public void onPraise(TopicEntity entity, RelativeLayout mPraiseRl) {
            // The like area is disabled until the request ends, so repeated taps cannot send
            // overlapping requests. Every callback of getClubLike and getClubUnLike re-enables it.
            mPraiseRl.setEnabled(false);
            getClubLike(entity, entity.getId(), mPraiseRl);
            AnalyticsEvents.trackSearchTopicLikeButton(SearchActivity.this);
        }

        @Override
        public void onCancelPraise(TopicEntity entity, RelativeLayout mPraiseRl) {
            mPraiseRl.setEnabled(false);
            getClubUnLike(entity, entity.getId(), mPraiseRl);
            AnalyticsEvents.trackSearchTopicLikeButton(SearchActivity.this);
        }

        /**
         * Opens the topic detail in comment mode, with the same id and delete-post extras as a row
         * tap.
         */
        @Override
        public void onCommentClick(TopicEntity entity) {
            if(entity==null){
                return;
            }
            Intent intent = new Intent(SearchActivity.this, TopicDetailActivity.class);
            intent.putExtra("topicDetailAtyType",TopicDetailActivity.TYPE_COMMENT);
            intent.putExtra("topicDetailAtyId",StringUtils.toNonNullString(entity.getId()));
            intent.putExtra("topicDetailDelPost", 3);
            startActivity(intent);
            AnalyticsEvents.trackSearchTopicCommentButton(SearchActivity.this);
        }
    };

    /**
     * 点赞
     */
    private void getClubLike(final TopicEntity entity, String postId,final RelativeLayout mPraiseRl) {
        // Sends a like for postId. On a non-null response it marks the entity liked and adds 1 to
        // its count locally, so 7 becomes 8. The list then redraws without a refetch.
        if (StringUtils.isBlank(postId)) {
            return;
        }
        MangaApi.likePost(postId, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onSuccess(HashMap<String, String> result) {
                mPraiseRl.setEnabled(true);
                if (result == null) {
                    return;
                }
                entity.setAlreadyLiked(true);
                entity.setZanTotal(entity.getZanTotal() + 1);
                if (mCirclePostAdapter != null) {
                    mCirclePostAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                mPraiseRl.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException result) {
                mPraiseRl.setEnabled(true);
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }
        });
    }

    /**
     * 取消点赞
     */
    private void getClubUnLike(final TopicEntity entity, String postId,final RelativeLayout mPraiseRl) {
        // Mirror of getClubLike: on a non-null response the entity is marked not liked and its
        // count drops by 1, so 8 becomes 7.
        if (StringUtils.isBlank(postId)) {
            return;
        }
        MangaApi.unlikePost(postId, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onSuccess(HashMap<String, String> result) {
                mPraiseRl.setEnabled(true);
                if (result == null) {
                    return;
                }
                entity.setAlreadyLiked(false);
                entity.setZanTotal(entity.getZanTotal() - 1);
                if (mCirclePostAdapter != null) {
                    mCirclePostAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                mPraiseRl.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException result) {
                mPraiseRl.setEnabled(true);
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }
        });
    }

    /**
     * Loads the bottom ad. Only the first ad set of the first strategy entry is used, and only
     * when its first item has getIsIntergrated() equal to 1. The ad places are turned into request
     * parameters, a request event is reported, and the ad list is fetched. The first returned
     * material is then rendered into adWebView and a show event is reported. Every failure
     * callback here is empty, so errors produce no message.
     */
    private void getAdstrategySearch() {
        MangaApi.getSearchAd(new MHRCallbackListener<AdstrategyBean>() {
            @Override
            public void onFailure(HttpException result) {
            }

            @Override
            public void onSuccess(final AdstrategyBean result) {
                if(result==null){
                    return;
                }
                AdstrategyBean.Adstrategy bean = result.getSearchAd();
                if(bean!=null){
                    if(!StringUtils.isListEmpty(bean.getAds())&& bean.getAds().get(0) != null){
                        AdstrategyBean.Adstrategy.Ad ad = bean.getAds().get(0);
                        if(!StringUtils.isListEmpty(ad.getAds())&& ad.getAds().get(0) != null && 1 == ad.getAds().get(0).getIsIntergrated()){
                            // The current time in milliseconds, as a string, is sent as the
                            // content id of the ad list request.
                            final String contentId = StringUtils.longToString(System.currentTimeMillis());
                            ArrayList<HashMap<String, Object>> list = getAdplaceList(bean.getAds().get(0).getAds());
                            // getAdplaceList returns null only for an empty input; an empty list
                            // still goes on to the request.
                            if(list == null) return;
                            AdEventTracker.reportAdRequest(SearchActivity.this,result.getSearchAd().getAds().get(0).getAds().get(0).getVendorPid(), "searchingBottom", "\u641c\u7d22\u9875\u5e95\u90e8", "api");
                            MangaApi.getAdList(list, "0", "0", "0", contentId, new MHRCallbackListener<MangaPlatformAdBean>() {
                                @Override
                                public void onSuccess(MangaPlatformAdBean bean) {
                                    if(bean != null && !StringUtils.isListEmpty(bean.getBatch_ma()) && bean.getBatch_ma().get(0) != null){
                                        adWebView.setVisibility(View.VISIBLE);
                                        adWebViewShow();
                                        // The material's HTML and object are set on the view's
                                        // descriptor before refresh renders them; the size from
                                        // initView is then applied again.
                                        adWebView.getDescriptor().setHtml(bean.getBatch_ma().get(0).getHtml());
                                        adWebView.getDescriptor().setMaterial(bean.getBatch_ma().get(0));
                                        adWebView.refresh();
                                        RelativeLayout rl_ad_content = findViewById(R.id.rl_ad_content);
                                        RelativeLayout.LayoutParams adParams  = (RelativeLayout.LayoutParams)adWebView.getLayoutParams();

                                        if(adParams != null){
                                            adParams.width = ManhuarenApplication.getWidth();
                                            adParams.height = (int) (ManhuarenApplication.getWidth()/6.666);
                                            adWebView.setAdContentRl(rl_ad_content);
                                        }

                                        // The show event carries the ad place id from the
                                        // response, while the request event used the vendor id of
                                        // the first ad place.
                                        AdEventTracker.reportAdShowWithPosition(SearchActivity.this, bean.getAdplace_id(), "searchingBottom", "\u641c\u7d22\u9875\u5e95\u90e8", "api");
                                    }
                                }
                                @Override
                                public void onFailure(HttpException result) { }
                                @Override
                                public void onCustomException(String errorCode, String errorMessage) { }
                            });
                        }
                    }
                }
            }
            @Override
            public void onCustomException(String errorCode, String errorMessage) { }
            @Override
            public void onOver() { }
        });
    }
    /**
     * Builds one parameter map per ad place through AdParamsUtils. It stops at the first place
     * whose integrated flag is not 1 rather than skipping it, so for flags 1, 1, 0, 1 only the
     * first two places are used. Null maps are left out, and an empty input gives null.
     */
    public ArrayList<HashMap<String, Object>> getAdplaceList(ArrayList<AdstrategyBean.Adstrategy.Ad.Ads> adplaceList){
        if(StringUtils.isListEmpty(adplaceList)) return null;
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for(AdstrategyBean.Adstrategy.Ad.Ads bean:adplaceList){

            if(1 != bean.getIsIntergrated()) break;
            HashMap<String, Object> map = AdParamsUtils.adParams(bean.getVendor(),
                    bean.getVendorPid(),
                    bean.getWidth(),
                    bean.getHeight());
            if(map != null)list.add(map);
        }
        return list;

    }

    /**
     * After the base teardown, both the ad's WebView and a newly inflated WebView are passed to
     * initWebView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebView mWebView = ((WebView) LayoutInflater.from(this).inflate(R.layout.item_webview, null));
        initWebView(adWebView.getWebView());
        initWebView(mWebView);
    }

    /**
     * For a WebView that has a background, sets the background alpha to fully opaque (255) and
     * redraws the view.
     */
    private void initWebView(WebView webView) {
        if (webView == null) {
            webView.setBackgroundColor(0xffffffff);
        }
        if (webView.getBackground() != null) {
            webView.getBackground().setAlpha(255);
            webView.invalidate();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is turned off for this screen.
        setSwipeBackEnable(false);
    }


    /**
     * The ad follows the prompt. It becomes VISIBLE only from INVISIBLE while mPromptTv is
     * visible; otherwise a VISIBLE ad turns INVISIBLE. A GONE ad is left alone here, and
     * getAdstrategySearch sets it VISIBLE directly.
     */
    private void adWebViewShow(){
        if (mPromptTv.getVisibility() == View.VISIBLE) {
            if(adWebView.getVisibility() == View.INVISIBLE)
            adWebView.setVisibility(View.VISIBLE);
        } else {
            if(adWebView.getVisibility() == View.VISIBLE)
            adWebView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides with INVISIBLE rather than GONE, so the ad keeps its layout space; any other state is
     * left unchanged.
     */
    private void adWebViewGone(){
        if(adWebView.getVisibility() == View.VISIBLE)
        adWebView.setVisibility(View.INVISIBLE);
    }

    /**
     * On pause, a newly inflated WebView is passed to initWebView.
     */
    @Override
    protected void onPause() {
        super.onPause();
        WebView mWebView = ((WebView) LayoutInflater.from(this).inflate(R.layout.item_webview, null));
        initWebView(mWebView);
    }
}
