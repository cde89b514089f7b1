/*
 * Shows a list of users in one of four modes picked by the int extra "fansAttentionMember": 1 the
 * current user's followers, 2 the users they follow, 3 the members of the club named by the
 * "clubId" extra, and 4 the followed users, from which one is picked and returned to the caller.
 * initView wires the views and adapter, then initData clears the list and starts the first request
 * for the mode. Later pages are requested from the adapter's load-more callback, using the last
 * item's time plus the ids from getLastId as the cursor. The three request methods share the
 * FootView as a gate and a status display, cache only the first page, and replace or append
 * adapter items. Leaving mode 1 posts a request to clear new-follower flags when an opened or
 * listed item was new.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.MemberAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetFollowersBean;
import com.soltetia.cartoon.bean.GetFollowingBean;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.GetFollowersEntity;
import com.soltetia.cartoon.entity.GetFollowingEntity;
import com.soltetia.cartoon.entity.MemberEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;

public class MembersActivity extends BaseActivity {
    /**
     * Passed as the result code, not the request code, to both setResult calls, so callers should
     * compare resultCode against it; onActivityResult's parameter of the same name shadows it.
     */
    public static final int requestCode = 1234;
    private RelativeLayout mTitleRl;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ListView mContentLv;
    private ImageView mContentIv;
    private EditText mOperatorNameEt;
    private TextView mOperatorTv;
    private ImageView mOperatorIv;
    /**
     * List mode 1–4. The title popup can change it to 1 or 2, and the load-more callback and
     * onClick read it at call time; the item click listener only gets the value it had when
     * initListener ran.
     */
    private int intentType;
    private MemberAdapter mAdapter;
    /**
     * Replaced by a new popup on every titleChange call; only the two popup item handlers dismiss
     * it, and those views exist only inside it.
     */
    private PopupWindow mTitleChangePop;
    /**
     * Assigned in titleChange from the popup layout; onClick copies its text into the title after
     * a switch.
     */
    private TextView mFansTv;//粉丝
    private TextView mAttentionTv;//关注
    private View mRequestErrorView;
    private Button mAgainRequestBtn;//重新请求
    /**
     * Read from the "clubId" extra; used for the club request, its cache key, and forwarded to
     * SearchActivity in mode 3.
     */
    private String clubId;//圈子ID
    /**
     * Shared by all three request methods: isPulling and isError are checked before any request
     * starts, and each response moves it to another state.
     */
    private FootView mFootView;//拉取视图

    /**
     * Layout that holds the title bar, list, search field and request-error view looked up in
     * initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_members;
    }

    /**
     * Must finish before initListener uses mFootView, mAdapter and the views; it ends by starting
     * the first load.
     */
    @Override
    protected void initView() {
        mTitleRl = (RelativeLayout) findViewById(R.id.rl_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mContentLv = (ListView) findViewById(R.id.lv_content);
        // The tag holds a Boolean that records whether a row marked new was opened;
        // cleanNewFansFlag unboxes it with a cast, so it must be set before any back press.
        mContentLv.setTag(false);
        mContentIv = (ImageView) findViewById(R.id.iv_content);
        mOperatorNameEt = (EditText) findViewById(R.id.et_operator_name);
        mOperatorTv = (TextView) findViewById(R.id.tv_operator);
        mOperatorIv = (ImageView) findViewById(R.id.iv_operator);
        mRequestErrorView = findViewById(R.id.view_request_error);
        // Hidden until initData finds no network connection.
        mRequestErrorView.setVisibility(View.GONE);
        mAgainRequestBtn = (Button) findViewById(R.id.btn_again_request);
        //标题
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        // TYPE_NULL stops the field from taking typed text, so a tap goes to the click listener,
        // which opens SearchActivity.
        mOperatorNameEt.setHint(initEtHint());
        mOperatorNameEt.setInputType(InputType.TYPE_NULL);
        // Defaults to 0 when the extra is missing; 0 matches no branch in initData, so no request
        // is made and no title is set.
        intentType = getIntent().getIntExtra("fansAttentionMember", 0);
        clubId = getIntent().getStringExtra("clubId");
        // Every mode except 3 and 4 gets a drop-down arrow and a centred title, because only those
        // modes open the switch popup when the title is tapped.
        if (intentType != 3 && intentType != 4) {
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_search_down);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be
            // set first or nothing is drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitleTv.setCompoundDrawables(null, null, drawable, null);
            mTitleTv.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.space_5));
            mTitleTv.setLayoutParams(titleParams);
        }
        mAdapter = new MemberAdapter();
        mAdapter.setClickListener(new FollowCallback());
        // On older Android versions a footer must be added before setAdapter, so this order
        // matters.
        mFootView = new FootView(this);
        mContentLv.addFooterView(mFootView);
        mContentLv.setAdapter(mAdapter);
        // Runs last because it clears the adapter and sets its type.
        initData(intentType);
    }

    /**
     * Builds the search hint. The first character "." is covered by an ImageSpan over range 0..1,
     * so the search icon (space_13 square, baseline-aligned) shows in its place, followed by a
     * space and the username prompt.
     */
    public SpannableString initEtHint() {
        SpannableString hintSpannable = new SpannableString(". " + StringUtils.toNonNullString(getResources().getString(R.string.str_input_username)));
        Drawable drawableSearch = getResources().getDrawable(R.mipmap.icon_search_relevance_manga);
        drawableSearch.setBounds(0, 0, (int) getResources().getDimension(R.dimen.space_13), (int) getResources().getDimension(R.dimen.space_13));
        ImageSpan imageSearch = new ImageSpan(drawableSearch, ImageSpan.ALIGN_BASELINE);
        hintSpannable.setSpan(imageSearch, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return hintSpannable;
    }

    @Override
    protected void initListener() {
        mOperatorNameEt.setOnClickListener(getOnClickListener());
        mTitleTv.setOnClickListener(getOnClickListener());
        mLeftIv.setOnClickListener(getOnClickListener());
        mAgainRequestBtn.setOnClickListener(getOnClickListener());
        // Passes intentType by value, so the listener keeps the mode it had at this moment.
        mContentLv.setOnItemClickListener(contentLvOnItemClickListener(intentType));
        // Clears any click listener on the footer, so tapping it does nothing.
        mFootView.setOnClickListener(null);
        // Builds the next-page cursor from the current last item and asks for the page that
        // matches the mode; a blank time on the last item means no further request.
        mAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int totalItem) {
                if (totalItem <= 0) return;
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    // Mode 1 pages by the last follower's follow time.
                    if (intentType == 1) {//粉丝---分时排序
                        String lastTime = StringUtils.toNonNullString(mAdapter.getItem(mAdapter.getCount() - 1).getFollowTime());
                        if (!StringUtils.isBlank(lastTime)) {
                            getMyFollowers(lastTime, getLastId(mAdapter), false);
                        }
                    } else if (intentType == 2) {//关注---时间排序
                        String lastTime = StringUtils.toNonNullString(mAdapter.getItem(mAdapter.getCount() - 1).getFollowTime());
                        if (!StringUtils.isBlank(lastTime)) {
                            getMyFollowing(lastTime, getLastId(mAdapter), false);
                        }
                    } else if (intentType == 3) {//圈子成员
                        String lastTime = StringUtils.toNonNullString(mAdapter.getItem(mAdapter.getCount() - 1).getJoinTime());
                        if (!StringUtils.isBlank(lastTime)) {
                            getUsersByClub(StringUtils.toNonNullString(clubId), 1, lastTime, getLastId(mAdapter), false);
                        }
                    } else if (intentType == 4) {//at-关注---分时排序
                        String lastTime = StringUtils.toNonNullString(mAdapter.getItem(mAdapter.getCount() - 1).getFollowTime());
                        if (!StringUtils.isBlank(lastTime)) {
                            getMyFollowing(lastTime, getLastId(mAdapter), false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取最后一条数据的ID
     */
    private String getLastId(MemberAdapter memberAdapter) {
        // Collects, from the end of the list, the ids whose time equals the last item's (follow
        // time, falling back to join time), quoted and joined by ArrayList.toString. For example,
        // items a@10:00, b@10:05, c@10:05: i=2 sets preDate=10:05 and adds c; i=1 compares equal
        // (compareDateTimes returns 0) and adds b; the loop stops before index 0, giving ["c",
        // "b"]. A single item gives its own id, and an empty list gives [].
        ArrayList<String> myIds = new ArrayList<>();
        if (memberAdapter.getItems2().size() == 1) {
            myIds.add("\"" + memberAdapter.getItem(0).getId() + "\"");
        }
        String preDate = "";
        // The loop condition i > 0 means index 0 is only added by the single-item case above.
        for (int i = memberAdapter.getItems2().size() - 1; i > 0; i--) {
            if (StringUtils.isBlank(preDate)) {
                preDate = memberAdapter.getItem(i).getFollowTime();
                if (StringUtils.isBlank(preDate)) {
                    preDate = memberAdapter.getItem(i).getJoinTime();
                }
                myIds.add("\"" + memberAdapter.getItem(i).getId() + "\"");
            } else {
                String curDate = memberAdapter.getItem(i).getFollowTime();
                if (StringUtils.isBlank(curDate)) {
                    curDate = memberAdapter.getItem(i).getJoinTime();
                }
                if (DateUtils2.compareDateTimes(preDate, curDate) == 0) {
                    myIds.add("\"" + memberAdapter.getItem(i).getId() + "\"");
                } else {
                    // Stops at the first differing time, so only the trailing run of equal times
                    // is sent.
                    break;
                }
            }
        }
        return myIds.toString();
    }

    /**
     * Resets the list and the foot view, sets the title, and starts the first request for the
     * given mode with an empty cursor and isShowProgress true. That value turns on the spinner and
     * the cache.
     */
    protected void initData(int type) {
        if (mAdapter != null) {
            mAdapter.clearAll();
            if (mFootView != null) {
                mFootView.setVisibility(View.GONE);
                // Puts the foot view in the same state a successful page leaves it in, before the
                // first request checks isPulling and isError.
                mFootView.showNoMore();
            }
            // Tells the adapter which mode its rows are drawn for.
            mAdapter.setType(type);
        }
        if (type == 1) {
            mTitleTv.setText(getResources().getString(R.string.str_self_fans));
            getMyFollowers("", "", true);
        } else if (type == 2) {
            mTitleTv.setText(getResources().getString(R.string.str_c_publish_attention));
            getMyFollowing("", "", true);
        } else if (type == 3) {
            mTitleTv.setText(getResources().getString(R.string.str_member_list));
            getUsersByClub(clubId, 0, "", "", true);
        } else if (type == 4) {
            mTitleTv.setText(getResources().getString(R.string.str_at_people));
            getMyFollowing("", "", true);
        }

        // Checked after the request has been started. With no network the error view appears, and
        // its retry button calls initData again.
        if (!AppUtils.isNetworkAvailable(this)) {
            mRequestErrorView.setVisibility(View.VISIBLE);
        } else {
            mRequestErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * 当前用户的粉丝
     */
    private void getMyFollowers(final String lastTime, String myIds, final boolean isShowProgress) {
        // Returns without a request while the foot view reports pulling or error, so only one load
        // runs through this gate at a time.
        if (mFootView == null || mFootView.isPulling() || mFootView.isError()) return;
        mFootView.showPull();
        // A blank lastTime marks the first page, which keeps the footer hidden while the spinner
        // shows instead.
        if (StringUtils.isBlank(lastTime)) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }
        // Followers are parsed with the same GetFollowingBean and GetFollowingEntity types as the
        // following list.
        MangaApi.getMyFollowers(lastTime, myIds, new MHRCallbackListener<GetFollowingBean>() {

            @Override
            public void onPreExecute() {
                if (StringUtils.isBlank(lastTime) && isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public GetFollowingBean onAsyncPreRequest() {
                if (isShowProgress) {
                    // The cache is read and written only on the first page, under a key made from
                    // the session user id, so each user has a separate entry.
                    return (GetFollowingBean) readCacheObject("membersActivity_getMyFollowers_" + UserSession.getUserIdFromSession());
                } else {
                    return null;
                }

            }

            @Override
            public void onAsyncPreSuccess(GetFollowingBean result) {
                if (isShowProgress) {
                    saveCacheObject(result, "membersActivity_getMyFollowers_" + UserSession.getUserIdFromSession());
                }
            }

            @Override
            public void onSuccess(GetFollowingBean result) {
                dismissCircularProgress();
                if (result != null) {
                    // An empty page switches the footer to error and shows it; the guard at the
                    // top of each request method checks isError.
                    if (result.getResult().size() <= 0) {
                        if (mFootView != null) {
                            mFootView.showError();
                            mFootView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        GetFollowingEntity getFollowingEntity = new GetFollowingEntity(result);
                        if (!StringUtils.isListEmpty(getFollowingEntity.getFollowingEntities())) {

                            // The first page replaces the list; later pages are appended after the
                            // current items.
                            if (StringUtils.isBlank(lastTime)) {
                                mAdapter.replaceAll(getFollowingEntity.getFollowingEntities());
                            } else {
                                mAdapter.addAll(getFollowingEntity.getFollowingEntities());
                            }
                            if (mFootView != null) {
                                mFootView.showNoMore();
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(HttpException result) {
                // Network failure toasts the error message when one is present and always
                // dismisses the spinner.
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode, String errorInfo) {
                // Server-reported errors carry only a code and text; the text is toasted.
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorInfo), ToastUtils.ToastPersonType.FAILURE);
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                dismissCircularProgress();
            }
        });
    }

    /**
     * 当前用户关注的人
     */
    private void getMyFollowing(final String lastTime, String myIds, final boolean isShowProgress) {
        // Same gate, footer, cache and replace-or-append flow as getMyFollowers, but for users the
        // current user follows, under a separate cache key.
        if (mFootView == null || mFootView.isPulling() || mFootView.isError()) return;
        mFootView.showPull();
        if (StringUtils.isBlank(lastTime)) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }
        MangaApi.getMyFollowing(lastTime, myIds, new MHRCallbackListener<GetFollowingBean>() {

            @Override
            public void onPreExecute() {
                if (StringUtils.isBlank(lastTime) && isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public GetFollowingBean onAsyncPreRequest() {
                if (isShowProgress) {
                    // Cached per session user, and only when isShowProgress is true.
                    return (GetFollowingBean) readCacheObject("membersActivity_getMyFollowing_" + UserSession.getUserIdFromSession());
                } else {
                    return null;
                }
            }

            @Override
            public void onAsyncPreSuccess(GetFollowingBean result) {
                if (isShowProgress) {
                    saveCacheObject(result, "membersActivity_getMyFollowing_" + UserSession.getUserIdFromSession());
                }
            }

            @Override
            public void onSuccess(GetFollowingBean result) {
                dismissCircularProgress();
                if (result != null) {
                    // An empty result shows the footer in its error state.
                    if (result.getResult().size() <= 0) {
                        if (mFootView != null) {
                            mFootView.showError();
                            mFootView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        GetFollowingEntity getFollowingEntity = new GetFollowingEntity(result);
                        if (!StringUtils.isListEmpty(getFollowingEntity.getFollowingEntities())) {

                            // Blank lastTime means the first page, so the list is replaced rather
                            // than extended.
                            if (StringUtils.isBlank(lastTime)) {
                                mAdapter.replaceAll(getFollowingEntity.getFollowingEntities());
                            } else {
                                mAdapter.addAll(getFollowingEntity.getFollowingEntities());
                            }
                            if (mFootView != null) {
                                mFootView.showNoMore();
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(HttpException result) {
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode,
                                          String errorInfo) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorInfo), ToastUtils.ToastPersonType.FAILURE);
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                dismissCircularProgress();
            }
        });
    }

    /**
     * 圈子成员
     *
     * @param clubId   圈子id
     * @param page     0-首次加载；其他-加载更多
     * @param lastTime 时间
     */
    private void getUsersByClub(final String clubId, final int page, final String lastTime, String myIds, final boolean isShowProgress) {
        // Same gate and footer handling as the other loaders. Replace versus append is chosen by
        // page, not by lastTime, and the cache key uses clubId, so entries are per club rather
        // than per user.
        if (mFootView == null || mFootView.isPulling() || mFootView.isError()) return;
        mFootView.showPull();
        if (StringUtils.isBlank(lastTime)) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }
        MangaApi.getUsersByClub(clubId, lastTime, myIds, new MHRCallbackListener<GetFollowersBean>() {

            @Override
            public void onPreExecute() {
                if (StringUtils.isBlank(lastTime) && isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public GetFollowersBean onAsyncPreRequest() {
                if (isShowProgress) {
                    // Keyed by club so different clubs keep separate first pages.
                    return (GetFollowersBean) readCacheObject("membersActivity_getUsersByClub_" + clubId);
                } else {
                    return null;
                }
            }

            @Override
            public void onAsyncPreSuccess(GetFollowersBean result) {
                if (isShowProgress) {
                    saveCacheObject(result, "membersActivity_getUsersByClub_" + clubId);
                }
            }

            @Override
            public void onSuccess(GetFollowersBean result) {
                dismissCircularProgress();
                if (result != null) {
                    GetFollowersEntity getFollowersEntity = new GetFollowersEntity(result);
                    // A null or empty member list marks the footer as error.
                    if (StringUtils.isListEmpty(getFollowersEntity.getMemberEntityList())) {
                        if (mFootView != null) {
                            mFootView.showError();
                            mFootView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (getFollowersEntity.getMemberEntityList().size() <= 0) {
                            if (mFootView != null) {
                                mFootView.showError();
                                mFootView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // page 0 comes only from initData; load-more passes 1.
                            if (page == 0) {
                                mAdapter.replaceAll(getFollowersEntity.getMemberEntityList());
                            } else {
                                mAdapter.addAll(getFollowersEntity.getMemberEntityList());
                            }
                            if (mFootView != null) {
                                mFootView.showNoMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException result) {
                // Same failure handling as the other loaders: foot view update, toast, spinner
                // dismissed.
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode,
                                          String errorInfo) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorInfo), ToastUtils.ToastPersonType.FAILURE);
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                dismissCircularProgress();
            }
        });
    }

    /**
     * item---点击事件
     */
    private AdapterView.OnItemClickListener contentLvOnItemClickListener(final int type) {
        // Mode 4 returns the tapped member to the caller; every other mode opens that member's
        // home page.
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {
                if (type == 4) {// @好友
                    Intent intent = new Intent();
                    // A null item in mode 4 leaves the screen open and sets no result.
                    MemberEntity memberEntity = mAdapter.getItem(position);
                    if (memberEntity != null) {
                        // The id is sent as an int from getIntId, under the same extra names
                        // onActivityResult uses when it forwards a search pick.
                        intent.putExtra("memberId", memberEntity.getIntId());
                        intent.putExtra("memberName", StringUtils.toNonNullString(memberEntity.getUserName()));
                        setResult(requestCode, intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(MembersActivity.this, OtherHomeActivity.class);
                    MemberEntity memberEntity = mAdapter.getItem(position);
                    if (memberEntity != null) {
                        // OtherHomeActivity gets the member's int id as "userId"; with a null item
                        // it is started without that extra.
                        intent.putExtra("userId", memberEntity.getIntId());
                        startActivity(intent);
                        // Clearing isNew and setting the list tag to true makes a later back press
                        // in mode 1 post the clear-flags request, even when no other row is still
                        // new.
                        if (mAdapter.getItem(position).isNew()) {
                            mAdapter.getItem(position).setIsNew(false);
                            mContentLv.setTag(true);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        startActivity(intent);
                    }
                    // Tracked for every mode except 4, including a tap on a null item.
                    AnalyticsEvents.trackMemberSkipOtherButton(MembersActivity.this);
                }
            }
        };
    }

    /**
     * 点击监听事件
     */
    private View.OnClickListener getOnClickListener() {

        // Creates a new listener on each call; all views that share it are told apart by id.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_left://返回
                        // Only the followers list clears new-follower flags on exit, the same as
                        // the hardware back key in onKeyDown.
                        if (intentType == 1) {// 粉丝
                            cleanNewFansFlag();
                        }
                        finish();
                        AnalyticsEvents.trackMemberBackButton(MembersActivity.this);
                        break;
                    case R.id.et_operator_name://搜索框
                        Intent intent = new Intent(MembersActivity.this, SearchActivity.class);
                        // SearchActivity gets the current mode, and in mode 3 also the club id.
                        // Request code 0 is not checked later, since onActivityResult only looks
                        // at resultCode.
                        if (intentType == 3) {//圈子成员
                            intent.putExtra("clubId", clubId);
                        }
                        intent.putExtra("fansAttentionMember", intentType);
                        startActivityForResult(intent, 0);
                        AnalyticsEvents.trackMemberSearchButton(MembersActivity.this);
                        break;
                    case R.id.tv_operator://取消
                        break;
                    case R.id.tv_title://标题
                        // Compares the shown title text, so the switch popup opens only when the
                        // title is not the member-list or pick-someone title, which means modes 3
                        // and 4 never open it.
                        if (!mTitleTv.getText().toString().equals(getResources().getString(R.string.str_member_list)) &&
                                !mTitleTv.getText().toString().equals(getResources().getString(R.string.str_at_people))) {
                            titleChange();
                        }
                        AnalyticsEvents.trackMemberChangeTypeButton(MembersActivity.this);
                        break;
                    case R.id.tv_item_top://粉丝列表
                        // Switching reloads through initData, which already sets the title; the
                        // next line then copies the popup item's text, which is the same string.
                        intentType = 1;
                        initData(intentType);
                        mTitleTv.setText(mFansTv.getText());
                        mTitleChangePop.dismiss();
                        AnalyticsEvents.trackMemberChangeTypeFansButton(MembersActivity.this);
                        break;
                    case R.id.tv_item_bottom://关注列表
                        intentType = 2;
                        initData(intentType);
                        mTitleTv.setText(mAttentionTv.getText());
                        mTitleChangePop.dismiss();
                        AnalyticsEvents.trackMemberChangeTypeAttentionButton(MembersActivity.this);
                        break;
                    case R.id.btn_again_request://重新请求
                        // Retries the current mode from the first page.
                        initData(intentType);
                        break;
                    default:
                        break;
                }

            }
        };
    }

    /**
     * 标题---粉丝与关注切换
     */
    public void titleChange() {
        // Inflates a new full-screen, focusable popup each time and drops it below the title bar.
        // The two items reuse the shared click listener, which handles them by id.
        View popView = LayoutInflater.from(MembersActivity.this).inflate(R.layout.view_title_change, null);
        if (popView != null) {
            mTitleChangePop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // PopupWindow needs a background for outside touches to dismiss it on older Android
            // versions, so a transparent drawable is set.
            mTitleChangePop.setBackgroundDrawable(getDrawable());
            mTitleChangePop.setOutsideTouchable(true);
            mTitleChangePop.showAsDropDown(mTitleRl);

            mFansTv = (TextView) popView.findViewById(R.id.tv_item_top);
            mFansTv.setText(getResources().getString(R.string.str_self_fans));
            mFansTv.setOnClickListener(getOnClickListener());

            mAttentionTv = (TextView) popView.findViewById(R.id.tv_item_bottom);
            mAttentionTv.setText(getResources().getString(R.string.str_c_publish_attention));
            mAttentionTv.setOnClickListener(getOnClickListener());
        }
    }

    /**
     * Returns a transparent oval used only as the popup background; it overloads the inherited
     * getDrawable(int).
     */
    private Drawable getDrawable() {
        ShapeDrawable roundRectShape = new ShapeDrawable(new OvalShape());
        roundRectShape.getPaint().setColor(getResources().getColor(android.R.color.transparent));
        return roundRectShape;
    }

    /**
     * Left empty; the screen is set up in initView and initListener.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * 关注/取消关注
     */
    private class FollowCallback implements MemberAdapter.MemberActionListener {

        /**
         * Ignores a null member; otherwise it starts the unfollow request and records the
         * analytics event.
         */
        @Override
        public void onUnfollowClick(MemberEntity memberEntity, int clickType) {
            if (memberEntity == null) return;
            friendsUnFollow(memberEntity, clickType);
            AnalyticsEvents.trackMemberAttentionButton(MembersActivity.this);
        }

        @Override
        public void onFollowClick(MemberEntity memberEntity, int clickType) {
            // Same null check, then the follow request; both buttons log the same analytics event.
            if (memberEntity == null) return;
            friendsFollow(memberEntity, clickType);
            AnalyticsEvents.trackMemberAttentionButton(MembersActivity.this);
        }
    }

    /**
     * 关注某人
     *
     * @param memberEntity memberEntity
     */
    private void friendsFollow(final MemberEntity memberEntity, final int clickType) {
        // On success it toasts the server's "message", marks the member as followed, and redraws
        // the list; a null response changes nothing.
        if (memberEntity == null) {
            return;
        } else {
            MangaApi.followUser(memberEntity.getIntId(), new MHRCallbackListener<HashMap<String, String>>() {

                @Override
                public void onSuccess(HashMap<String, String> data) {
                    if (data == null) return;
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(data.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                    // Changes only the local entity, so the row updates without reloading the
                    // list.
                    memberEntity.setFollowedByVistor(true);
                    mAdapter.notifyDataSetChanged();

                }


                @Override
                public void onFailure(HttpException error) {
                    // A null error is ignored without a toast.
                    if (error == null) return;
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }

                @Override
                public void onCustomException(String errorCode,
                                              String errorInfo) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorInfo), ToastUtils.ToastPersonType.FAILURE);
                }
            });
        }
    }

    /**
     * 取关
     *
     * @param memberEntity memberEntity
     */
    private void friendsUnFollow(final MemberEntity memberEntity, final int clickType) {
        // Mirror of friendsFollow: success clears the followed flag on the entity and redraws the
        // list.
        if (memberEntity == null) {
            return;
        } else {
            MangaApi.unfollowUser(memberEntity.getIntId(), new MHRCallbackListener<HashMap<String, String>>() {

                @Override
                public void onSuccess(HashMap<String, String> data) {
                    if (data == null) return;
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(data.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                    // Changes only the local entity; the list is not reloaded.
                    memberEntity.setFollowedByVistor(false);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(HttpException error) {
                    if (error == null) return;
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }

                @Override
                public void onCustomException(String errorCode,
                                              String errorInfo) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorInfo), ToastUtils.ToastPersonType.FAILURE);
                }
            });
        }
    }

    /**
     * Checks only resultCode. When SearchActivity returns its code, the picked name and id (0 if
     * missing) are passed on under this activity's requestCode and the screen closes; with null
     * data an empty intent is returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == SearchActivity.requestCode) {
            Intent intent = new Intent();
            if (data != null) {
                intent.putExtra("memberName", StringUtils.toNonNullString(data.getStringExtra("memberName")));
                intent.putExtra("memberId", data.getIntExtra("memberId", 0));
            }
            // Qualified because the requestCode parameter hides the field.
            setResult(MembersActivity.requestCode, intent);
            finish();
        }
    }

    /**
     * 点击返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press event (repeat count 0), the same way as the title's
        // back icon, and returns true so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (intentType == 1) {//粉丝
                cleanNewFansFlag();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the clear request if a new row was opened (tag true); otherwise it scans the adapter
     * for any item still marked new. An empty or missing adapter sends nothing.
     */
    private void cleanNewFansFlag() {
        if ((boolean) mContentLv.getTag()) {
            postClearNewFollowerFlags();
        } else if (null != mAdapter && !StringUtils.isListEmpty(mAdapter.getItems2())) {
            boolean isNew = false;
            for (MemberEntity memberEntity : mAdapter.getItems2()) {
                if (memberEntity.isNew()) {
                    isNew = true;
                }
            }
            if (isNew) {
                postClearNewFollowerFlags();
            }
        }

    }

    /**
     * Fire-and-forget: success only logs, failures are ignored, and the activity is already
     * finishing when this is called.
     */
    private void postClearNewFollowerFlags() {
        MangaApi.clearNewFollowerFlags(new MHRCallbackListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    AppLogger.debug("-----cleanNewFans-----");
                }
            }

            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onCustomException(String errorCode, String errorInfo) {

            }
        });
    }
}
