/*
 * Shows the current user's system messages in a pull-to-refresh list whose footer view also acts
 * as the paging indicator and tap-to-retry control. Every fetch goes through systemMessage. A
 * blank cursor reloads the first page and replaces the list, while loadMore builds a cursor from
 * the last row's creation time plus the ids that share it and appends the next page. The
 * right-hand title button cycles between edit, cancel and delete by comparing its own text. The
 * select flags stored on each adapter entity drive both the select-all control and the ids sent
 * for deletion, and the footer's pulling state keeps two fetches from overlapping.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.SysMessageAdapter;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.SystemMessageBean;
import com.soltetia.cartoon.bean.SystemMessageResultBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.SysMessageEntitiy;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SysMessageActivity extends BaseActivity{
    private ListView mSysMessageLv;
    private SwipeRefreshLayout mSysMessageSwipeLayout;
    private ImageView mLeftIv;
    private TextView mRightTv;
    private TextView mTitleTv;
    private RelativeLayout mSelectRl;
    private TextView mSelectAllTv;
    private FootView mFootView;
    private SysMessageAdapter mAdapter;
    /**
     * Value of the "type" field in a message's JSON body that makes a tap open that body's "url"
     * in MHRWebActivity; a tap on any other type does nothing.
     */
    public final static String FEED_BACK_REPLY = "FeedbackReply";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sys_message;
    }

    @Override
    protected void initView() {
        mSysMessageLv = (ListView) findViewById(R.id.lv_sys_message);
        mSysMessageSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.srl_sys_message);
        mSysMessageSwipeLayout.setColorSchemeResources(R.color.color_8);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mRightTv = (TextView) findViewById(R.id.tv_right);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_sys_message_title));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(getString(R.string.str_edit));
        mSelectAllTv = (TextView) findViewById(R.id.tv_select_all);
        mSelectRl = (RelativeLayout) findViewById(R.id.ll_select_all);
        // 底部加载更多的footView
        mFootView = new FootView(this);
        // The footer is added before the adapter is set, so it sits under the rows and its
        // position equals the adapter count, which the item-click guard relies on.
        mSysMessageLv.addFooterView(mFootView);
        mSysMessageLv.setAdapter(getAdp());
        // When launched with sysMsgClear set, the server-side messages are cleared first and the
        // first page loads only after that succeeds; otherwise the first page loads at once with
        // the progress dialog and the cache.
        if(getIntent().getBooleanExtra("sysMsgClear",false)) {
            clearSystemMessages();
        } else {
            systemMessage("", "", true);
        }
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(btnOnClick());
        mRightTv.setOnClickListener(btnOnClick());
        mSelectRl.setOnClickListener(btnOnClick());
        mSelectAllTv.setOnClickListener(btnOnClick());
        mSysMessageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
                // Positions at or past the adapter count belong to the footer view, so a footer
                // tap is ignored here and handled by the footer's own callback.
                if (i >= getAdp().getCount()) {
                    return;
                }
                SysMessageEntitiy bean = getAdp().getItem(i);
                if(!getAdp().isSelectMode()) {
                    try {
                        // Outside select mode the message body is parsed as JSON; a body that is
                        // not valid JSON is only logged, so the tap does nothing.
                        JSONObject jsonObject = new JSONObject(bean.getSysMsg());
                        if(jsonObject.optString("type").equals(FEED_BACK_REPLY)) {
                            Intent intent = new Intent(SysMessageActivity.this,MHRWebActivity.class);
                            intent.putExtra("webType",MHRWebActivity.SYSTEM_MESSAGE);
                            intent.putExtra("webAdUrl", jsonObject.optString("url"));
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // In select mode a tap toggles the entity's flag and updates the row's check
                    // view directly, without notifyDataSetChanged. The right button then shows
                    // delete while at least one message is selected and cancel when none is.
                    if(bean != null) {
                        bean.setIsSelect(!bean.isSelect());
                        view.findViewById(R.id.tv_select_all).setSelected(bean.isSelect());
                        if(bean.isSelect()) {
                            mRightTv.setText(getString(R.string.str_delete));
                        } else {
                            if(isMsgSelect()) {
                                mRightTv.setText(getString(R.string.str_delete));
                            } else {
                                mRightTv.setText(getString(R.string.str_cancel));
                            }
                            mSelectAllTv.setSelected(false);
                        }
                        // Recomputes the select-all control: it is set while every item seen so
                        // far is selected and cleared at the first unselected one, so it ends
                        // selected only when all non-null items are. For flags true, true, false
                        // it goes on, stays on, then turns off.
                        boolean isSelectAll = true;
                        for(SysMessageEntitiy sysMessageEntitiy : getAdp().getItems2()) {
                            if(sysMessageEntitiy != null) {
                                if(!sysMessageEntitiy.isSelect()) {
                                    if(mSelectAllTv.isSelected()) {
                                        mSelectAllTv.setSelected(false);
                                    }
                                    isSelectAll = false;
                                }
                                if(isSelectAll) {
                                    mSelectAllTv.setSelected(true);
                                }
                            }
                        }
                    }
                }
            }
        });
        // The adapter asks for more rows as the list nears its end; with no rows there is no last
        // item to page from, so nothing is requested.
        getAdp().setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int currentCount) {
                if (getAdp().getCount() > 0){
                    loadMore();
                }
            }
        });

        // A swipe reloads the first page without the progress dialog; because isShowProgress is
        // false, the per-user cache is neither read nor written.
        mSysMessageSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                systemMessage("", "", false);
            }
        });
        // The footer acts as a retry: with no rows it reloads the first page, otherwise it
        // requests the page after the last row.
        mFootView.setFootClickCallback(new FootView.FootClickListener() {
            @Override
            public void callback() {
                if(mAdapter == null) {
                    return;
                }
                AppLogger.debug("systemMessage===========>>"+mAdapter.getItems2().size());
                if(mAdapter.getItems2().size() <=0) {
                    systemMessage("", "", false);
                } else {
                    loadMore();
                }
            }
        });
    }

    private View.OnClickListener btnOnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        // 左边按钮
                        finish();
                        AnalyticsEvents.trackSysMsgBackButton(SysMessageActivity.this);
                        break;
                    case R.id.tv_right:   // 右边按钮
                        // 将目前状态切换为底部菜单状态
                        TextView rightTv = (TextView) v;
                        // The button's current text is its state. Edit enters select mode with
                        // every flag cleared, cancel leaves select mode, and delete sends the ids
                        // of the selected rows. Text set elsewhere by item clicks, select all or
                        // deletion therefore decides what the next tap does.
                        if(rightTv.getText().equals(getString(R.string.str_edit))) {
                            mSelectRl.setVisibility(View.VISIBLE);
                            mRightTv.setText(getString(R.string.str_cancel));
                            getAdp().setSelectMode(true);
                            getAdp().notifyDataSetChanged();
                            selectAll(false);
                            if (mSysMessageLv != null) {
                                onRefreshComplete();
                            }
                            AnalyticsEvents.trackSysMsgEditButton(SysMessageActivity.this);
                        } else if(rightTv.getText().equals(getString(R.string.str_cancel))) {
                            mSelectRl.setVisibility(View.GONE);
                            mRightTv.setText(getString(R.string.str_edit));
                            getAdp().setSelectMode(false);
                            getAdp().notifyDataSetChanged();
                            if (mSysMessageLv != null) {
                                onRefreshComplete();
                            }
                            AnalyticsEvents.trackSysMsgCancelButton(SysMessageActivity.this);
                        } else if(rightTv.getText().equals(getString(R.string.str_delete))){
                            // Ids are sent unquoted here, unlike the quoted ids that loadMore
                            // builds for paging.
                            ArrayList<String> ids = new ArrayList<>();
                            for(SysMessageEntitiy sysMessageEntitiy : getAdp().getItems2()) {
                                if(sysMessageEntitiy.isSelect()) {
                                    ids.add(sysMessageEntitiy.getId());
                                }
                            }
                            // Select mode is left only in the delete success callback; an empty
                            // selection makes delSystemMessages return without a request, so the
                            // button keeps its label.
                            delSystemMessages(ids);
                            if (mSysMessageLv != null) {
                                onRefreshComplete();
                            }
                            AnalyticsEvents.trackSysMsgDelButton(SysMessageActivity.this);
                        }
                        break;
                    case R.id.ll_select_all:  // 注意： 这里利用了case语句的"穿透性"
                    case R.id.tv_select_all:   // 选择所有消息
                        // Select all sets every row the same way, so the right button becomes
                        // delete when all rows are selected and cancel when all are cleared.
                        mSelectAllTv.setSelected(!mSelectAllTv.isSelected());
                        selectAll(mSelectAllTv.isSelected());
                        if(mSelectAllTv.isSelected()) {
                            mRightTv.setText(getString(R.string.str_delete));
                        } else {
                            mRightTv.setText(getString(R.string.str_cancel));
                        }
                        AnalyticsEvents.trackSysMsgSelectAllButton(SysMessageActivity.this);
                        break;
                }
            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Created lazily so that initView and the listeners share one adapter instance; after initView
     * it is never null.
     */
    private SysMessageAdapter getAdp(){
        if (mAdapter == null){
            mAdapter = new SysMessageAdapter();
        }
        return mAdapter;
    }

    private void onRefreshComplete() {
        // Going through runOnUiThread lets network callbacks stop the refresh spinner from any
        // thread; when already on the UI thread it runs immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSysMessageSwipeLayout.setRefreshing(false);
            }
        });
    }

    private void systemMessage(final String timestamp, final String messageUids, final boolean isShowProgress){
        // A request still in flight, marked by the footer's pulling state, blocks a new one; the
        // spinner is still stopped so that a swipe made during paging does not hang.
        if(mFootView == null || mFootView.isPulling()) {
            if (mSysMessageLv != null) {
                onRefreshComplete();
            }
            return;
        }
        mFootView.showPull();
        // A blank messageUids means a first-page load, which hides the footer; paging requests
        // keep the footer visible to show progress.
        if (StringUtils.isBlank(messageUids)) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }
        MangaApi.getSystemMessages2(timestamp, messageUids, new MHRCallbackListener<SystemMessageBean>() {
            @Override
            public void onPreExecute() {
                //如果非底部刷新的数据，都显示进度框
                if (StringUtils.isBlank(messageUids)&& isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public SystemMessageBean onAsyncPreRequest() {
                // Only loads made with isShowProgress, which are the initial load and the load
                // after a clear, read and write the cached bean, under a key that includes the
                // session user id.
                if(isShowProgress) {
                    return (SystemMessageBean) readCacheObject("sysMessageActivity_" + UserSession.getUserIdFromSession());
                } else {
                    return null;
                }
            }

            @Override
            public void onAsyncPreSuccess(SystemMessageBean result) {
                if(isShowProgress) {
                    saveCacheObject(result, "sysMessageActivity_" + UserSession.getUserIdFromSession());
                }
            }

            @Override
            public void onSuccess(SystemMessageBean result) {
                dismissCircularProgress();
                if (mSysMessageLv != null) {
                    onRefreshComplete();
                }
                if (result == null) {
                    return;
                }
                // An empty page puts the footer in its error state and leaves the list untouched,
                // so on a first-page reload the rows already shown stay in place.
                if (StringUtils.isListEmpty(result.getResult())) {
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                ArrayList<SysMessageEntitiy> arrayList = new ArrayList<>();
                for(SystemMessageResultBean bean : result.getResult()) {
                    arrayList.add(new SysMessageEntitiy(bean));
                }

                // First-page results replace the whole list, so a refresh drops any pages loaded
                // earlier; paging results are appended after the current last row.
                if (StringUtils.isBlank(messageUids)) {
                    mAdapter.replaceAll(arrayList);
                } else {
                    mAdapter.addAll(arrayList);
                }
                if (mFootView != null) {
                    mFootView.showNoMore();
                }
            }

            @Override
            public void onFailure(HttpException result) {
                // Network errors and server errors both put the footer in its loading state and
                // make it visible, so the user can tap it to retry through the footer callback.
                if (mFootView != null) {
                    mFootView.showLoading();
                    mFootView.setVisibility(View.VISIBLE);
                }
                if (mSysMessageLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String code, String msg) {
                if (mFootView != null) {
                    mFootView.showLoading();
                    mFootView.setVisibility(View.VISIBLE);
                }
                if (mSysMessageLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }
        });
    }

    /**
     * Builds the paging cursor from the end of the list: the last row's creation time, plus the
     * ids of every trailing row that has the same time.
     */
    private void loadMore(){
        ArrayList<String> ids = new ArrayList<>();
        String timestamp = "";
        // Walks backward from the last row; a null row ends the method without any request.
        for(int i = getAdp().getCount() - 1; i>=0; i--) {
            SysMessageEntitiy bean = getAdp().getItem(i);
            if(null == bean){
                return;
            }
            if (StringUtils.isBlank(timestamp)) {
                // 首次
                timestamp = bean.getCreateTime();
                // Each id is wrapped in double quotes, so ids.toString() reads like a JSON string
                // array. For rows 7 at T2, then 8 and 9 at T1 with 9 last, the cursor is T1 and
                // the id string is ["9", "8"].
                ids.add("\""+bean.getId()+"\"");
            } else if (DateUtils2.compareDateTimes(timestamp, bean.getCreateTime()) == 0) {
                // 数值相等
                ids.add("\""+bean.getId()+"\"");
            } else {
                break;
            }
        }
        // An empty list leaves no timestamp, so no request is made.
        if(StringUtils.isBlank(timestamp)){
            return;
        }
        // The non-blank id string makes systemMessage append the result and keep the footer shown.
        systemMessage(timestamp, ids.toString(), false);
    }

    private void clearSystemMessages() {
        // The failure callbacks are empty, so if clearing fails nothing is loaded and the list
        // stays empty.
        MangaApi.clearSystemMessages(new MHRCallbackListener<String>() {
            @Override
            public void onAsyncPreOriginal(String result) {

            }

            @Override
            public void onSuccess(String result) {
                // Reloads with isShowProgress set, so the progress dialog and the cache path are
                // used just as on the first load.
                systemMessage("", "", true);
            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onCustomException(String code, String msg) {

            }
        });
    }

    private void delSystemMessages(final ArrayList<String> ids) {
        // An empty selection sends nothing.
        if(StringUtils.isListEmpty(ids)) {
            return;
        }
        MangaApi.deleteSystemMessages(ids, new MHRCallbackListener<String>() {
            @Override
            public void onSuccess(String result) {
                // A blank response body counts as not deleted, so the rows and select mode stay as
                // they are.
                if(StringUtils.isBlank(result)) {
                    return;
                }
                for (String id : ids) {
                    // Removes the first entity that matches each id from the adapter's backing
                    // list. The break right after remove stops the enhanced for loop before its
                    // iterator would throw ConcurrentModificationException.
                    for (SysMessageEntitiy sysMessageEntitiy : getAdp().getItems2()) {
                        if (sysMessageEntitiy.getId().equals(id)) {
                            getAdp().getItems2().remove(sysMessageEntitiy);
                            break;
                        }
                    }
                }
                // After the removal the screen returns to normal mode, with the edit label and one
                // redraw of the list.
                mSelectRl.setVisibility(View.GONE);
                mRightTv.setText(getString(R.string.str_edit));
                getAdp().setSelectMode(false);
                getAdp().notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onCustomException(String code, String msg) {
                // Server rejections are shown as a failure toast; plain network failures are
                // silent.
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    /**
     * Sets every entity's flag to the same value and redraws all rows; entering select mode uses
     * this to clear any earlier selection.
     */
    private void selectAll(boolean selectAll) {
        for(SysMessageEntitiy sysMessageEntitiy : getAdp().getItems2()) {
            sysMessageEntitiy.setIsSelect(selectAll);
        }
        getAdp().notifyDataSetChanged();
    }

    /**
     * Returns true as soon as any entity is selected; after a row is deselected this decides
     * whether the right button shows delete or cancel.
     */
    private boolean isMsgSelect() {
        for(SysMessageEntitiy sysMessageEntitiy : getAdp().getItems2()) {
            if(sysMessageEntitiy.isSelect()) {
                return true;
            }
        }
        return false;
    }
}
