/*
 * Shows a book's chapter list in a dialog pinned to the right edge and hands the chapter the user
 * picks to a listener. showForBook opens the dialog, records the book and current chapter, and
 * calls loadSections. Its callback reads the cached chapter data, may fetch fresh data, refreshes
 * which chapters are paid for, and passes the result to showSectionContent to fill the
 * TxtDSectionView. A chapter tap goes through payClickListener to
 * BookSectionClickController.openSection; when that reports the chapter ready, sectionPickListener
 * closes the dialog and calls the SectionSelectListener.
 */
package com.soltetia.cartoon.module.txtread.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.TxtDSectionView;
import com.soltetia.cartoon.common.view.TxtDescriptor;
import com.soltetia.cartoon.entity.GetTxtDetailEntity;
import com.soltetia.cartoon.entity.GetTxtSectionEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.DownloadManager;
import com.soltetia.cartoon.module.save.SectionStore;
import com.soltetia.cartoon.module.save.TxtOfflineStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;
import com.brinotor.http.exception.HttpException;

/**
 * 小说目录对话框{@link Dialog}
 */
public class SectionDailog extends BaseDialog {

    // region 基础变量部分
    private TxtDSectionView sectionView;
    /**
     * Its tag holds the sort order as an Integer: 0 is set by setOrderDecrease and 1 by
     * setOrderIncrease. Both the click handler and showSectionContent read the tag.
     */
    private TextView orderView;

    private TextView titleView;
    // endregion

    //当前书籍ID
    private int bookId;
    /**
     * Chapter the reader is on; set in showForBook and passed to the list descriptor each time the
     * list is rebuilt.
     */
    private long sectionId;

    //主要用于章节选择的协调数据获取
    private boolean hasNetworkLoaded = false;

    public SectionDailog(Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * 显示章节目录
     *
     * @param entity 基础数据
     */
    private void showSectionContent(GetTxtSectionEntity entity) {
        // Does nothing before initViews has found the list view, or when no data arrived.
        if (sectionView == null || entity == null) return;
        TxtDescriptor descriptor = sectionView.getDescriptor();
        // Wraps the chapter words in a detail entity so the list view's descriptor can take them;
        // first-word reversal is off, and header, ad and selection are disabled inside the dialog.
        GetTxtDetailEntity de = new GetTxtDetailEntity();
        de.setBookWords(entity.getBookWords());
        de.setBookWordFirstReverse(false);
        de.setPromotionList(entity.getPromotionList());
        descriptor.setBookId(bookId);
        descriptor.setDetailEntity(de);
        descriptor.setShowHeader(false);
        descriptor.setShowAd(false);
        // Falls back to order 0, the decreasing order, when the order view or its tag is missing.
        if (orderView != null && orderView.getTag() != null)
            descriptor.setOrder(Integer.valueOf(orderView.getTag().toString()));
        else {
            descriptor.setOrder(0);
        }
        descriptor.setSectionId(sectionId);
        descriptor.setSelectable(false);
        descriptor.setSectionClickListener(payClickListener);
        sectionView.setDescriptor(descriptor);
        sectionView.loadContent();
    }

    private void setOrderDecrease() {
        orderView.setTag(0);
        orderView.setText(ManhuarenApplication.getInstance().getString(R.string.str_md_order_decrease));
        // setCompoundDrawables uses the bounds the drawable already has, so they are set to its
        // minimum size first.
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.txt_d_icon_order_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        orderView.setCompoundDrawables(null, null, drawable, null);
    }

    private void setOrderIncrease() {
        orderView.setTag(1);
        orderView.setText(ManhuarenApplication.getInstance().getString(R.string.str_md_order_increase));
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.txt_d_icon_order_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        orderView.setCompoundDrawables(null, null, drawable, null);
    }

    // region 重写父类方法部分
    @Override
    protected void initListeners() {
        orderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the order: tag 1 switches to decreasing (0) and anything else to
                // increasing (1); the list is then re-sorted with the new tag.
                if (Integer.valueOf(orderView.getTag().toString()) == 1)
                    setOrderDecrease();
                else
                    setOrderIncrease();
                if (sectionView != null)
                    sectionView.changeOrder(Integer.valueOf(orderView.getTag().toString()));
            }
        });
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        sectionView = (TxtDSectionView) findViewById(R.id.sectionview);
        sectionView.setNeedSelectHadRead(true);
        orderView = (TextView) findViewById(R.id.tv_order);
        setCanceledOnTouchOutside(true);

        // Sizes the window to the screen width minus the space_60 dimension at full screen height;
        // for example, 1080 px less 180 px gives 900 px. Any exception here is swallowed.
        try{
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            //设置对话框动画
            window.setWindowAnimations(R.style.dialogRightAnimStyle);
            //设置屏幕宽高
            params.width = ManhuarenApplication.getScreenWidth()
                    - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_60);
            params.height = ManhuarenApplication.getScreenHeight();
            //设置居右
            params.gravity = Gravity.RIGHT;
            getWindow().setAttributes(params);
        } catch (Exception e){

        }
        // Gives orderView its starting tag of 0; the click handler parses the tag, so it must be
        // set before the first click.
        setOrderDecrease();
    }

    @Override
    protected int getLayoutId(int resultCode) {
        return R.layout.dialog_txt_section;
    }
    // endregion

    // region 功能实现部分
    //加载书籍章节目录
    public void loadSections(final int bookId){
        // Each call creates a fresh callback, so version and isNet start over; only
        // hasNetworkLoaded carries across calls, through the dialog field.
        MangaApi.getBookSections(bookId, new MHRCallbackListener<GetTxtSectionBean>() {
            String version = "";
            boolean isNet = true;
            @Override
            public void onCustomData(Object entity, boolean isNetWork) {
                // Drops null and anything that is not a GetTxtSectionEntity, including the null
                // returned when onAsyncCustomData fails.
                if (entity == null) return;
                GetTxtSectionEntity sectionEntity = null;
                if (entity instanceof GetTxtSectionEntity) {
                    sectionEntity = (GetTxtSectionEntity) entity;
                }
                if (sectionEntity == null) return;
                showSectionContent(sectionEntity);
            }

            @Override
            public void onCustomException(String responseCode, String msg) {
                AppLogger.debug(StringUtils.toNonNullString(msg));
            }

            @Override
            public Object onAsyncCustomData(GetTxtSectionBean oriEntity, boolean isFromNet) {
                if (oriEntity == null) return null;
                try {
                    // Prefers the entity DownloadManager builds for this book and falls back to
                    // one built straight from the response. For network data with a paid list, the
                    // paid status is refreshed and saved for the user and book. Any exception
                    // turns into null.
                    GetTxtSectionEntity data = DownloadManager.createTxtSection(bookId, oriEntity);
                    if (data == null) {
                        data = new GetTxtSectionEntity(oriEntity);
                    }
                    if (isFromNet && oriEntity.getPayedList() != null) {
                        BookSectionClickController.replaceSectionStatus(oriEntity.getPayedList(), bookId);
                        SectionStore.replaceSectionIds(UserSession.getLoginUserId(), bookId, oriEntity.getPayedList());
                    }
                    return data;
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public boolean onAsyncIsNetWork() {
                return isNet;
            }

            @Override
            public void onAsyncPreOriginal(String response) {
                // Saves the raw response text for this book through TxtOfflineStore.
                TxtOfflineStore.saveSectionDetailJson(bookId, response);
            }

            @Override
            public GetTxtSectionBean onAsyncPreRequest() {
                // Cached chapter data for the book, or null; when present, its detail version is
                // kept in version.
                GetTxtSectionBean data = TxtOfflineStore.loadSectionDetail(bookId);
                if (data != null){
                    version = StringUtils.toNonNullString(data.getBookDetailVersion());
                }
                //已从网络加载过则不再联网
                if (hasNetworkLoaded) {
                    isNet = false;
                }
                return data;
            }

            @Override
            public void onFailure(HttpException error) {
            }

            @Override
            public void onSuccess(GetTxtSectionBean dbEntity, boolean isNetWork) {
                if (dbEntity == null) return;
                // Network data marks the dialog as loaded and replaces both the paid chapter
                // status and its saved copy. Cached data restores the paid status from the ids
                // saved for the logged-in user.
                if (isNetWork) {
                    hasNetworkLoaded = true;
                    BookSectionClickController.replaceSectionStatus(dbEntity.getPayedList(), bookId);
                    SectionStore.replaceSectionIds(UserSession.getLoginUserId(), bookId, dbEntity.getPayedList());
                } else {
                    //使用本地保存的已购章节
                    BookSectionClickController.replaceSectionStatus(SectionStore.loadSectionIds(UserSession.getLoginUserId(), bookId), bookId);
                }
            }
        });
    }

    /**
     * Receives the chosen chapter; if it is unset, a pick only closes the dialog.
     */
    private SectionSelectListener selectListener;
    public void setSelectListener(SectionSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    public interface SectionSelectListener {
        void onSectionSelected(TxtBookWordBean word);
    }

    //显示对话框并加载章节
    public void showForBook(int bookId, long sectionId,String bookname) {
        // The ids are set before loadSections starts, so showSectionContent reads this book's
        // values.
        this.show();

        this.bookId = bookId;
        this.sectionId = sectionId;

        titleView.setText(StringUtils.toNonNullString(bookname));

        loadSections(this.bookId);
    }

    /**
     * Both paths close the dialog and clear the static BookSectionClickController.processing flag;
     * onSectionReady also forwards the chapter to selectListener when one is set.
     */
    BookSectionClickController.SectionClickListener sectionPickListener = new BookSectionClickController.SectionClickListener() {
        @Override
        public void onSectionReady(TxtBookWordBean wordBean) {
            SectionDailog.this.dismiss();
            if (selectListener != null)
                selectListener.onSectionSelected(wordBean);
            //重置章节点击状态
            BookSectionClickController.processing = false;
        }

        @Override
        public void onDismiss() {
            SectionDailog.this.dismiss();
            //重置章节点击状态
            BookSectionClickController.processing = false;
        }
    };

    private TxtDSectionView.SectionClickListener payClickListener = new TxtDSectionView.SectionClickListener() {
        @Override
        public void onSectionClick(int bookId, TxtBookWordBean word) {
            // Taps do nothing unless the dialog was built with a BaseActivity context, since
            // openSection takes one.
            if (context instanceof BaseActivity) {
                BookSectionClickController.openSection((BaseActivity) context, bookId, word, sectionPickListener,
                        ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
            }
        }
    };
    // endregion
}
