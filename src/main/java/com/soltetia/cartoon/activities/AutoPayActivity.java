/*
 * Lists the works the server returns as auto-paid and lets the user flip auto-pay for each row.
 * Pages of ten come from MangaApi.getAutoPayedWorks and are appended to the adapter. mStart holds
 * the item offset of the next page, and mStrVersion sends back the version from the last response.
 * The footer view shows the load state and also gates new requests; the adapter's load-more
 * callback and a footer click both call the same loader. A pay click sends the flipped flag to the
 * manga or book endpoint, chosen by works type, and on status 0 removes that row by type and id.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.adapter.AutoPayAdapter;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetAutoPayedWorksBean;
import com.soltetia.cartoon.bean.ModifyMangaAutoPayedBean;
import com.soltetia.cartoon.common.dialog.MangaShieldDialog;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

/**
 * 自动订阅页面
 */
public class AutoPayActivity extends BaseActivity {

    private TextView mTitleTv;
    /**
     * mDataHint is the image shown instead of the list while the adapter holds no rows; initView
     * sets it to the auto-pay hint icon.
     */
    private ImageView mLeftIv,
            mDataHint;
    private ListView mListView;
    private AutoPayAdapter mAdapter;
    private FootView mFootView;
    private MangaShieldDialog mangaShieldDialog;//屏蔽漫画对话框
    /**
     * Starts empty, is replaced by the version of each non-null page response, and is then sent
     * with the next request.
     */
    private String mStrVersion = "";
    /**
     * An item offset, not a page index: it grows by the size of each non-empty page, so after a
     * full first page it is 10.
     */
    private int mStart = 0;

    /**
     * Does nothing when the footer is null or reports pulling or error, so the footer state
     * decides whether a new page is fetched.
     */
    private void getAutoPayedWorks(final int start) {
        if (mFootView != null && !mFootView.isPulling() && !mFootView.isError()) {
            // The first page (start 0) hides the footer, so an empty first load shows only the
            // hint image; later pages show the footer under the rows.
            if (start <= 0) {
                mFootView.setVisibility(View.GONE);
            } else {
                mFootView.setVisibility(View.VISIBLE);
            }

            // The limit is the page size and start is counted in items, so after two full pages
            // the request goes out as start 20, limit 10.
            int limit = 10;

            mFootView.showPull();
            MangaApi.getAutoPayedWorks(start, mStrVersion, limit, new MHRCallbackListener<GetAutoPayedWorksBean>() {
                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    // Server errors and network failures are handled alike: the footer returns to
                    // its loading display, the spinner closes and the hint is checked again, so a
                    // failed first load shows the empty hint. mStart is unchanged, so a retry asks
                    // for the same offset.
                    if (mFootView != null)
                        mFootView.showLoading();
                    dismissCircularProgress();
                    showListOrEmptyHint();
                }

                @Override
                public void onFailure(HttpException result) {
                    if (mFootView != null)
                        mFootView.showLoading();
                    showListOrEmptyHint();
                    dismissCircularProgress();
                }

                @Override
                public void onPreExecute() {
                    // Only the first page shows the full-screen circular progress; later pages
                    // rely on the footer.
                    if (start <= 0)
                        showCircularProgress();
                }

                @Override
                public void onSuccess(GetAutoPayedWorksBean result) {
                    dismissCircularProgress();
                    // A null body leaves mStart, the version and the list as they were, and skips
                    // the hint check.
                    if (result == null) {
                        if (mFootView != null)
                            mFootView.showLoading();
                        return;
                    }

                    mStrVersion = result.getVersion();

                    // The footer is set to its no-more display first; an empty page below
                    // overrides this with the error display.
                    if (mFootView != null)
                        mFootView.showNoMore();

                    ArrayList<GetAutoPayedWorksBean.Work> list = result.getWorks();


                    // An empty page leaves mStart where it was and makes the footer visible in its
                    // error display, even on the first load where it was hidden.
                    if (StringUtils.isListEmpty(list)) {
                        if (mFootView != null) {
                            mFootView.showError();
                            mFootView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The offset advances by what was actually received: 10 plus a short page
                        // of 4 gives 14.
                        mStart += list.size();
                        mAdapter.addAll(result.getWorks());
                    }

                    showListOrEmptyHint();
                }
            });
        }
    }

    /**
     * getCount counts adapter rows only, not the header or footer; with zero rows the whole
     * ListView, header included, is hidden behind the hint image.
     */
    private void showListOrEmptyHint() {
        if (mAdapter.getCount() == 0) {
            mListView.setVisibility(View.GONE);
            mDataHint.setVisibility(View.VISIBLE);
        } else {
            mDataHint.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleTv = findViewById(R.id.tv_title);
        mLeftIv = findViewById(R.id.iv_left);
        mListView = findViewById(R.id.listview);
        mDataHint = findViewById(R.id.img_no_data);
        mDataHint.setImageResource(R.mipmap.icon_auto_pay_hint);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_title_auto_pay));
        mLeftIv.setImageResource(R.drawable.icon_goback);

        // The header and footer are added before setAdapter, which older Android versions require.
        // The header takes list position 0, so each list position is one ahead of its adapter
        // index.
        mFootView = new FootView(this);
        mListView.addFooterView(mFootView);

        mAdapter = new AutoPayAdapter();

        View mHeadView = LayoutInflater.from(this).inflate(R.layout.headview_auto_pay, null);
        mListView.addHeaderView(mHeadView);
        mListView.setAdapter(mAdapter);

        // Loads the first page at offset 0 once the views exist.
        getAutoPayedWorks(mStart);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_pay;
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loads from the current mStart, so a page that failed or came back empty is requested
        // again at the same offset.
        mAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int totalItemCount) {
                if (mAdapter == null)
                    return;

                getAutoPayedWorks(mStart);
            }
        });

        mFootView.setFootClickCallback(new FootView.FootClickListener() {
            @Override
            public void callback() {
                if (mAdapter == null)
                    return;

                getAutoPayedWorks(mStart);
            }
        });

        mAdapter.setPayClickListener(new AutoPayAdapter.OnPayClickListener() {
            @Override
            public void onPayClick(GetAutoPayedWorksBean.Work work, int position) {
                // The new flag is (isAutoPay + 1) % 2, so 1 becomes 0 and 0 becomes 1; works types
                // other than 0 (manga) and 1 (book) are ignored.
                if (work.getWorksType() == 0)
                    modifyMangaAutoPayed(work.getWorksId(), (work.getIsAutoPay() + 1) % 2, position);
                else if (work.getWorksType() == 1)
                    modifyBookAutoPayed(work.getWorksId(), (work.getIsAutoPay() + 1) % 2, position);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so it is skipped, and the other positions are
                // shifted down by one to index the adapter.
                if (mAdapter == null || position <= 0)
                    return;

                GetAutoPayedWorksBean.Work work = mAdapter.getItem(position - 1);
                if (work == null)
                    return;

                if (work.getWorksType() == 0) {
                    // A hidden manga opens the shield dialog, which is created on the first such
                    // click and reused with the new id each time; a hidden book does nothing.
                    if (work.getWorksIsHide() == 1) {
                        if (mangaShieldDialog == null) {
                            mangaShieldDialog = new MangaShieldDialog(AutoPayActivity.this);
                        }
                        mangaShieldDialog.setMangaId(StringUtils.toNonNullString(work.getWorksId()));
                        mangaShieldDialog.reload();
                    } else {
                        Intent detailIntent = new Intent(AutoPayActivity.this, DetailActivity.class);
                        detailIntent.putExtra("mangaId", work.getWorksId());
                        startActivity(detailIntent);
                    }
                } else if (work.getWorksType() == 1 && work.getWorksIsHide() != 1) {
                    Intent txtDetailIntent = new Intent(AutoPayActivity.this, TxtDetailActivity.class);
                    txtDetailIntent.putExtra("bookId", work.getWorksId());
                    startActivity(txtDetailIntent);
                }
            }
        });
    }

    private void modifyMangaAutoPayed(int mangaId, int isAutoPay, final int position) {
        // Error and failure callbacks are empty, so the row stays and its flag is not changed
        // locally.
        MangaApi.modifyMangaAutoPayed(mangaId, isAutoPay, new MHRCallbackListener<ModifyMangaAutoPayedBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onSuccess(ModifyMangaAutoPayedBean result) {
                if (result == null)
                    return;

                // The row is removed by works id, looked up when the response arrives.
                if (result.getStatus() == 0) { // 删除列表中的数据
                    removeWorkById(0, mangaId);
                }
            }
        });
    }

    /**
     * 设置小说自动订阅
     */
    private void modifyBookAutoPayed(int topicId, int isAutoPay, final int position) {
        // Follows the same flow as the manga call, for book works (type 1); the row is removed
        // only on status 0.
        MangaApi.modifyBookAutoPayed(topicId, isAutoPay, new MHRCallbackListener<ModifyMangaAutoPayedBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onSuccess(ModifyMangaAutoPayedBean result) {
                if (result == null)
                    return;
                if (result.getStatus() == 0) {  // 删除列表中的数据
                    removeWorkById(1, topicId);
                }
            }
        });
    }

    /**
     * Scans adapter indexes and removes only the first row matching both type and id, so a manga
     * and a book that share an id are not confused; with no match the list is unchanged. Matching
     * by id rather than by the clicked position keeps the right row even if the list changed while
     * the request was pending.
     */
    private void removeWorkById(int worksType, int worksId) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            GetAutoPayedWorksBean.Work work = mAdapter.getItem(i);
            if (work != null && work.getWorksType() == worksType && work.getWorksId() == worksId) {
                mAdapter.removeAt(i);
                return;
            }
        }
    }

}
