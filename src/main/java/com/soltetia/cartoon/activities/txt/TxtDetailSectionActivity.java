/*
 * Shows the chapter list of one book, found by the "bookId" extra, and marks the chapter last
 * read. getTxtSection asks MangaApi for the sections, with a copy cached in TxtOfflineStore. Each
 * non-null result is saved offline, updates the paid-section records and is wrapped in a
 * GetTxtSectionEntity for initSectionList. If reading history exists, initSectionList marks the
 * last-read chapter, shows its name and reverses the list; otherwise it only sets the order icon.
 * The right icon flips the order through its tag, the name label scrolls to the read position, and
 * onResume refreshes the mark after the user returns.
 */
package com.soltetia.cartoon.activities.txt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.txt.TxtDetailSetionAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.TxtDSectionView;
import com.soltetia.cartoon.entity.GetTxtSectionEntity;
import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ReadhistoryFacade;
import com.soltetia.cartoon.module.save.SectionStore;
import com.soltetia.cartoon.module.save.TxtOfflineStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

/**
 * 小说目录界面
 */
public class TxtDetailSectionActivity extends BaseActivity {

    private TextView mSectionName;
    private ImageView mRightIv;
    /**
     * Stays -1 when the intent has no "bookId".
     */
    private int mBookId = -1;
    private String mBookName;
    private TextView mTitleTv;
    private ImageView mLeftIv;
    private RecyclerView mRecyclerView;
    private TxtDetailSetionAdapter mMoreAdapter;
    /**
     * Stays null until the first successful load; onResume checks this before touching the
     * adapter.
     */
    private GetTxtSectionEntity mSectionEntity;
    /**
     * A chapter click is passed to BookSectionClickController, together with the login toast text
     * and the listener below.
     */
    private TxtDSectionView.SectionClickListener sectionViewCallback = (bookId, txtBookWordBean) -> {
        BookSectionClickController.handleSectionClick(TxtDetailSectionActivity.this, bookId, txtBookWordBean, this.sectionClickListener, ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
    };
    /**
     * Both callbacks clear the static BookSectionClickController.processing flag, which belongs to
     * the class rather than to this screen.
     */
    BookSectionClickController.SectionClickListener sectionClickListener = new BookSectionClickController.SectionClickListener() {
        @Override
        public void onSectionReady(TxtBookWordBean txtBookWordBean) {
            BookSectionClickController.processing = false;
        }

        @Override
        public void onDismiss() {
            BookSectionClickController.processing = false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_detail_section;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // The static flag is also cleared when the screen starts. The book id is read here and
        // read again in initView.
        BookSectionClickController.processing = false;
        mBookId = getIntent().getIntExtra("bookId", -1);
    }

    @Override
    protected boolean isTransparency() {
        return true;
    }

    @Override
    protected void initListener() {
        mRightIv.setOnClickListener(view -> {
            // The tag is null until initSectionList sets it, so taps before the data loads do
            // nothing.
            if (mRightIv.getTag() == null) {
                return;
            }
            // Tag 1 (set by orderDown) switches to orderUp and tag 0, and tag 0 switches back.
            // Each tap also reverses the adapter. Example: with no history the tag starts at 1,
            // the first tap sets 0 and reverses the list, and the second tap sets 1 and reverses
            // it back.
            if ((int) mRightIv.getTag() ==1 ) {
                orderUp();
            } else{
                orderDown();
            }
            // The chapter-name label is shown again after every reorder.
            mSectionName.setVisibility(View.VISIBLE);
            mMoreAdapter.reverse();
        });
        mLeftIv.setOnClickListener(view -> finish());
        mSectionName.setOnClickListener(view -> onScroller());
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        mLeftIv.setVisibility(View.VISIBLE);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mTitleTv = findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mSectionName = findViewById(R.id.tv_section_name);
        mRightIv = findViewById(R.id.iv_right);
        mRightIv.setVisibility(View.VISIBLE);

        mBookId = getIntent().getIntExtra("bookId", -1);
        mBookName = getIntent().getStringExtra("bookname");
        mTitleTv.setText(StringUtils.toNonNullString(mBookName));
        mRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mMoreAdapter = new TxtDetailSetionAdapter(this);
        mRecyclerView.setAdapter(mMoreAdapter);
        // The adapter reports through this callback. true hides the label with INVISIBLE, which
        // keeps its space in the layout; false shows it.
        mMoreAdapter.setViewRead(isRead -> {
            if (isRead) {
                mSectionName.setVisibility(View.INVISIBLE);
            }else{
                mSectionName.setVisibility(View.VISIBLE);
            }
        });
        getTxtSection(mBookId);
    }

    public static void intoActivity(Context context, int bookId, String bookname) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, TxtDetailSectionActivity.class)
                .putExtra("bookId", bookId)
                .putExtra("bookname", bookname));
    }

    private void onScroller() {
        if (mRecyclerView == null) {
            return;
        }
        // Positions of -2 or lower are ignored; any other value is passed to scrollToPosition.
        int pos = mMoreAdapter.getReadPos( );
        if(pos <= -2){
            return;
        }
        mRecyclerView.scrollToPosition(pos);
    }

    /**
     * Tag 1 and the down icon. The next tap on the right icon moves to the up state.
     */
    private void orderDown(){
        mRightIv.setTag( 1 );
        mRightIv.setImageResource(R.mipmap.txt_detail_setion_down);
    }
    /**
     * Tag 0 and the up icon. The next tap on the right icon moves to the down state.
     */
    private void orderUp(){
        mRightIv.setTag( 0 );
        mRightIv.setImageResource(R.mipmap.txt_detail_setion_up);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after the first load. It reads the history again, marks its chapter and
        // redraws the list with notifyDataSetChanged, so a chapter read on another screen is
        // marked on return.
        if (mSectionEntity != null) {
            TxtReadhistoryInfoEntity txtReadhistoryInfoEntity = ReadhistoryFacade.getTxtReadhistoryInfo(UserSession.getUserIdFromSession(), mBookId);
            if (txtReadhistoryInfoEntity != null) {
                mMoreAdapter.setCurrentSectionId(txtReadhistoryInfoEntity.getSectionId());
                mMoreAdapter.notifyDataSetChanged();
                mSectionName.setText(txtReadhistoryInfoEntity.getSectionName() + "  >");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. Only the fields change here;
        // the chapter list is not reloaded.
        setIntent(intent);
        mBookId = getIntent().getIntExtra("bookId", -1);
        mBookName = getIntent().getStringExtra("bookname");
    }

    private void initSectionList(GetTxtSectionEntity data) {
        if (data == null) {
            return;
        }
        // History is looked up by the session user id and this book's id.
        TxtReadhistoryInfoEntity txtReadhistoryInfoEntity = ReadhistoryFacade.getTxtReadhistoryInfo(UserSession.getUserIdFromSession(), mBookId );
        if (txtReadhistoryInfoEntity != null) {
            mMoreAdapter.setCurrentSectionId(txtReadhistoryInfoEntity.getSectionId());
            mMoreAdapter.setDetailEntity(data);
            mSectionName.setText(txtReadhistoryInfoEntity.getSectionName() + "  >");
            mSectionName.setVisibility(View.VISIBLE);
            // With history, the list is reversed and orderUp sets tag 0. Without history, the
            // order stays as given and orderDown sets tag 1.
            mMoreAdapter.reverse();
            orderUp();
        } else {
            mMoreAdapter.setDetailEntity(data);
            orderDown();
        }
    }

    public void getTxtSection(final int bookid) {
        MangaApi.getBookSections(bookid, new MHRCallbackListener<GetTxtSectionBean>() {
            // Holds the bookDetailVersion of the cached copy, or an empty string when there is
            // none.
            String version = "";
            boolean isNet = true;

            @Override
            public void onCustomException(String error_code, String error_msg) {
                AppLogger.debug(StringUtils.toNonNullString(error_msg));
            }

            @Override
            public void onFailure(HttpException e) {
                AppLogger.debug(StringUtils.toNonNullString(e.toString()));
            }

            @Override
            public GetTxtSectionBean onAsyncPreRequest() {
                // Loads this book's cached section detail and, if present, records its version.
                // null is returned when nothing is cached.
                GetTxtSectionBean data = TxtOfflineStore.loadSectionDetail(bookid);
                if (data != null) {
                    version = StringUtils.toNonNullString(data.getBookDetailVersion());
                }
                return data;
            }

            @Override
            public void onSuccess(GetTxtSectionBean data, boolean isNetWork) {
                if (data == null) {
                    return;
                }
                // Every non-null result overwrites the offline copy. The paid-section list then
                // updates the controller's status and the ids stored under the logged-in user,
                // before the list is rebuilt.
                TxtOfflineStore.saveSectionDetail(bookid, data);
                BookSectionClickController.replaceSectionStatus(data.getPayedList(),bookid);
                SectionStore.replaceSectionIds(UserSession.getLoginUserId(), bookid, data.getPayedList());
                mSectionEntity = new GetTxtSectionEntity(data);
                mSectionEntity.setBookId(bookid);
                initSectionList(mSectionEntity);
            }

        });
    }

}
