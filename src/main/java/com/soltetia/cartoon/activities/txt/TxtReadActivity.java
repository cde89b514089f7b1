/*
 * Shows a text book one chapter at a time. It reads a book id and a section id from the intent,
 * builds a ReadModelManager whose view fills the read frame, and fetches chapters through MangaApi
 * with listeners that check the file cache and the cache database before using the network. The
 * main loader uses isHttpLoading to drop overlapping requests. After a chapter is shown, a second
 * loader guarded by isPreHttpLoading prefetches the next one into preReadBeanList, which
 * getNextHttpRead uses when it can. VIP chapters with no purchase record go through
 * BookSectionClickController, which reloads them once they are ready. Menu overlays slide in and
 * out around the reader, the reading position is saved on pause and before several widget
 * rebuilds, and a long reading session may end with an offer to add the book to the collection.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.CommentTxtActivity;
import com.soltetia.cartoon.activities.SettingTxtReadActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtCollectInfoBean;
import com.soltetia.cartoon.bean.TxtReadhistoryInfoBean;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.common.dialog.OfflineProgressDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.read.ReadAnimUtil;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.ReadUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BeginLoadView;
import com.soltetia.cartoon.common.view.TxtReadLoadView;
import com.soltetia.cartoon.common.view.VitualKeyRelativeLayout;
import com.soltetia.cartoon.common.view.subview.MyProgressBar;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.ReadhistoryFacade;
import com.soltetia.cartoon.module.save.TxtCollectStore;
import com.soltetia.cartoon.module.save.TxtOfflineStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.display.ReadModelManager;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.display.ThemeUtils;
import com.soltetia.cartoon.module.txtread.display.TxtCacheManager;
import com.soltetia.cartoon.module.txtread.dialog.SectionDailog;
import com.soltetia.cartoon.module.txtread.readview.AutoReadView;
import com.soltetia.cartoon.module.txtread.readview.HttpReadStatus;
import com.soltetia.cartoon.module.txtread.readview.PageAnimationView;
import com.soltetia.cartoon.module.txtread.readview.ReadViewListener;
import com.soltetia.cartoon.module.txtread.readview.ReadTipView;
import com.soltetia.cartoon.module.txtread.readview.SelectFontView;
import com.soltetia.cartoon.module.txtread.readview.SettingView;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.soltetia.cartoon.module.txtread.utils.TxtReadSettings;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The fields curTheme, curTextSize, isShowBottomInfo and isShowStateBar copy the saved reading
 * settings. onResume and the page-mode listener compare them with the stored values and rebuild
 * the reader widget only when they differ.
 */
@Deprecated
public class TxtReadActivity extends BaseActivity{
    /**
     * Registered in initView for the battery, time-tick and power actions, and unregistered in
     * onDestroy. Each broadcast it receives is passed on to whichever ReadModelManager is current.
     */
    private ReadStatusReceiver receiver = new ReadStatusReceiver();
    private IntentFilter intentFilter = new IntentFilter();
    /**
     * -1 means no book is known yet; the detail and comment buttons check for it.
     * onAsyncPreSuccess replaces it with the cached bean's id whenever that id is positive.
     */
    private int mBookId = -1;
    /**
     * initView overwrites this starting value with the "bookSectionId" extra, which defaults to
     * -1L. The prev/next buttons, the section dialog and onPageReady update it later, and the
     * seek-bar jump and the comment screen read it.
     */
    private long mCurBookSectionId = 1L;
    private TxtReadLoadView mReadLoadView;
    /**
     * Cleared by the first onResume, which then returns early because initView has already built
     * the widget from the current settings.
     */
    private boolean isFitstOnResume = true;

    private SettingView mSettingView;
    private AutoReadView mAutoReadView;
    private PageAnimationView mPageAnimationView;
    private SelectFontView mSelectFontView;
    private ImageView mReadModelIv;
    private ReadTipView mReadTipModule;
    private BeginLoadView mBeginLoadView;

    private RelativeLayout mRootTitleRl;
    private VitualKeyRelativeLayout mBookReadRootRl;
    private FrameLayout mTxtReadWidgetFl;//阅读view
    private LinearLayout mTitleLl;
    private ImageView mBackIv;
    private TextView mTitleTv;
    private TextView mBottomTitleTv;
    private LinearLayout mTitleRightLl;
    private TextView mDownloadTitleTv;
    private ImageView mMoreTitleIv;
    private LinearLayout mTitleMoreLl;
    private TextView mReportTitleTv;
    private TextView mDetailTitleTv;

    private TextView mReadProgressTv;
    private TextView mReadProgressPercentageTv;
    private RelativeLayout mReadProgressRl;
    private TextView mReadProgressLeft ;
    private MyProgressBar mReadSeekBar;
    private TextView mReadProgressRight;
    private LinearLayout mBottomLl;
    private TextView mSectionTv;
    private TextView mSettingTv;
    private TextView mCommentTv;

    /**
     * Last page reported by onPageReady with a positive page count. While it is null, the chapter
     * buttons, the section dialog, download and saveReadHistory all do nothing.
     */
    private PageInfoBean mCurPage;

    /**
     * Chapter currently on screen. While it is null, load failures finish the activity and widget
     * rebuilds call getInitHttpRead instead of showing it again.
     */
    private GetTxtReadBean mGetTxtReadBean;
    /**
     * Prefetched chapters, keyed by section id. getNextHttpRead removes an entry when it shows it,
     * and every main load except a previous-chapter load clears the map before prefetching again.
     */
    private HashMap<Long, GetTxtReadBean> preReadBeanList = new HashMap<>();
    /**
     * Set only once, from the first chapter result the main listener processes, together with
     * firstSectionTime. finishRead compares it with the chapter on screen.
     */
    private long firstSectionId = -1;//首次阅读的章节


    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    /**
     * Stays -1 until the first ACTION_BATTERY_CHANGED arrives. Each new ReadModelManager receives
     * the value current at the time it is built.
     */
    private int mBatteyLevel = -1;// 当前电量
    private boolean isAutoPay = false;
    private boolean isShowBottomInfo = true;
    private boolean isShowStateBar = false;
    private int curTheme = 1;
    /**
     * 0 means the size has not been read yet. Several paths load it from ReadSettings.getTextSize
     * when they find 0.
     */
    private int curTextSize = 0;
    private ReadModelManager mReadModelManger;

    private boolean isNovelDownloadShow = false;
    /**
     * 0 makes getRealScreenHeight fall back to the application height. The virtual-key layout
     * listener sets it to the measured height.
     */
    private int readScreenHeight = 0;

    private static final int MAX_PRE_NUM = 1;

    private SectionDailog mSectionDailog;

    /**
     * Two separate flags, so a prefetch never blocks a foreground load and a foreground load never
     * blocks a prefetch. Each listener clears its own flag on success, failure, custom error and
     * completion.
     */
    private boolean isHttpLoading = false;
    private boolean isPreHttpLoading = false;

    //当前阅读进度对应的章节
    long currentSectionId = -1L;
    /**
     * Created on first use by showProgressDialog, and dismissed by the main listener's onFailure
     * and onOver.
     */
    private OfflineProgressDialog progressDialog = null;
    /**
     * Registered in initView on the system brightness URI, with descendant notifications on, and
     * removed in onDestroy. Each change re-reads the setting and pushes it to the settings panel;
     * a missing setting is only logged.
     */
    private ContentObserver mBrightnessObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            try {
                int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                if (mSettingView != null)
                    mSettingView.setCurrentScreenBrightness(brightness);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Stays 0 until the first chapter result is processed, and finishRead treats 0 as no session.
     * COLLECT_TIME is 3 * 60 * 1000 = 180000 ms, which is three minutes.
     */
    private long firstSectionTime = 0;
    private long COLLECT_TIME = 3*60*1000;


    /**
     * A null context is ignored. The extra keys match the ones initView reads, and sectionId is
     * put as a long so getLongExtra finds it.
     */
    public static void intoActivity(Context context, int bookId, long sectionId) {
        if (context == null) return;
        context.startActivity(new Intent(context, TxtReadActivity.class).putExtra("bookId", bookId)
                .putExtra("bookSectionId", sectionId));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Turns off the base activity's swipe-to-go-back for the reading screen.
        setSwipeBackEnable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_read;
    }

    @Override
    protected boolean isDarkTheme() {
        return false;
    }

    /**
     * 退出自动阅读
     */
    private void exitAutoAnim() {
        // The order matters: auto reading stops first, then the position is saved while mCurPage
        // still holds the auto-read page. The widget is rebuilt only if the auto-read model
        // differs from the saved model, because autoModelSwitch built it with model 1. Finally the
        // chapter is shown again, or loaded if none is held.
        if (mReadModelManger != null)
            mReadModelManger.setAutoRead(false);
        hideAutoView();
        saveReadHistory();
        int readModel = TxtReadSettings.getReadModel();
        if (mReadModelManger != null && mReadModelManger.getReadModel() != readModel) {
            initPagerWidget(readModel);
            setTxtBg(curTheme);
        }
        if (mGetTxtReadBean != null) {
            showChapterRead(mGetTxtReadBean);
        } else {
            getInitHttpRead();
        }
        ToastUtils.showShortToast("退出自动阅读");
    }

    private void setFontSize(int fontSize) {
        // curTextSize is in pixels and is kept within the text_size_12 and text_size_36
        // dimensions. A step that starts at a bound and points outward returns early, so no
        // re-layout happens.
        if (curTextSize == 0) curTextSize = ReadSettings.getTextSize();
        int minTextSize = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.text_size_12);
        int maxTextSize = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.text_size_36);
        if (curTextSize == minTextSize && fontSize < 0) return;
        if (curTextSize == maxTextSize && fontSize > 0) return;
        curTextSize += fontSize;
        if (curTextSize <= minTextSize) {
            curTextSize = minTextSize;
        } else if (curTextSize >= maxTextSize) {
            curTextSize = maxTextSize;
        }

        if (mReadModelManger != null) {
            mReadModelManger.setTextSize(curTextSize, preReadBeanList);
        }

        // Converts pixels to the value the settings panel displays, using integer division. For
        // example, 43 gives (43-33)/5*2+12 = 16, 38 gives 14, and 35 gives 2/5 = 0, so 12.
        if (mSettingView != null)
            mSettingView.setFontSize((curTextSize - 33) / 5 * 2 + 12);
    }

    private void getPregressHttpRead() {
        // Used by the prev/next chapter buttons. It resets the reader, passes no auto-read flag
        // (-1), and shows the progress dialog when no local copy exists.
        getHttpRead(mBookId, mCurBookSectionId, HttpReadStatus.NOTHING.ordinal(), true, -1, true);
    }

    private void getHttpRead(int bookId, long mBookSectionId, final int loadState, final boolean isNeedReset) {
        // A second call while a load is running is dropped rather than queued. The flag is cleared
        // in the listener's completion callbacks.
        if (isHttpLoading) return;
        isHttpLoading = true;
        MangaApi.getBookRead(bookId, mBookSectionId, getReadCallBackListener(loadState, isNeedReset, bookId, mBookSectionId, -1, false));
    }

    private void getHttpRead(int bookId, long mBookSectionId, final int loadState, final boolean isNeedReset, final int isAutoAnim) {
        // Same as the six-argument form, with no progress dialog. Used for the first load and for
        // the reload after a purchase.
        getHttpRead(bookId, mBookSectionId, loadState, isNeedReset, isAutoAnim, false);
    }

    private void getHttpRead(int bookId, long mBookSectionId, final int loadState, final boolean isNeedReset, final int isAutoAnim, boolean isShowProgress) {
        if (isHttpLoading) return;
        isHttpLoading = true;
        MangaApi.getBookRead(bookId, mBookSectionId, getReadCallBackListener(loadState, isNeedReset, bookId, mBookSectionId, isAutoAnim, isShowProgress));
    }

    /**
     * 获取阅读区域高度
     */
    private int getRealScreenHeight() {
        // Measured lazily on first use, then cached until a virtual-key change replaces it.
        if (readScreenHeight == 0) {
            readScreenHeight = ManhuarenApplication.getHeight();
        }
        return readScreenHeight;
    }

    //=============================点击事件=====================================

    /**
     * 退出阅读时提示加入收藏
     */
    private void backCollectRead() {
        // Only offers the dialog when the book is not yet collected for the current user.
        // Otherwise it finishes at once.
        if (!TxtCollectStore.isCollected(UserSession.getUserId(), mBookId)) {
            final SimpleDialog dialog = new SimpleDialog(this);
            dialog.setContentText(getString(R.string.str_txt_r_finish));
            dialog.setLeftButtonText(getString(R.string.str_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TxtReadActivity.this.finish();
                    dialog.dismiss();
                }
            });
            // Confirm builds the collection record from the chapter on screen, stamped with server
            // time, and schedules the collection job. The activity then finishes in either case,
            // and finishes without saving if no chapter was loaded.
            dialog.setRightButtonText(getString(R.string.str_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mGetTxtReadBean != null) {
                        TxtCollectInfoBean txtCollectInfoBean = new TxtCollectInfoBean();
                        txtCollectInfoBean.setBookId(StringUtils.parseInt(mGetTxtReadBean.getBookId()));
                        txtCollectInfoBean.setBookHideReason(StringUtils.toSafeString(mGetTxtReadBean.getBookHideReason()));
                        txtCollectInfoBean.setBookName(StringUtils.toSafeString(mGetTxtReadBean.getBookName()));
                        txtCollectInfoBean.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerTime()));
                        TxtCollectStore.addCollect(UserSession.getUserId(), txtCollectInfoBean);
                        JobSchedulerHelper.onBookCollected(TxtReadActivity.this);
                    }
                    TxtReadActivity.this.finish();
                    dialog.dismiss();
                }
            });
            // When the activity is already finishing, the dialog is skipped and the user stays on
            // the page.
            if (!isFinishing())
                dialog.show();
        } else {
            finish();
        }
    }

    protected void readModel() {
        // Re-applies the root theme for the saved night-mode flag. It is called after any change
        // that may switch night mode.
        changeTheme(ReadSettings.isNightMode());
    }

    private void changeTheme(boolean isNight){
        // Night mode always uses theme index 7 for the root layout, whatever theme is saved. The
        // icon shows the mode a tap would switch to.
        ThemeUtils.applyTheme(isNight ? 7 : ReadSettings.getTheme(),mBookReadRootRl);
        if(isNight){
            mReadModelIv.setImageResource(R.mipmap.icon_txt_read_daytime);
        }else{
            mReadModelIv.setImageResource(R.mipmap.icon_txt_read_night);
        }
    }

    class ReadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "level" extra defaults to 0 if absent. Every intent, including time ticks and
            // power events, is still forwarded to the manager.
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                mBatteyLevel = intent.getIntExtra("level", 0);
            }
            if (mReadModelManger != null) {
                mReadModelManger.handleBroadcast(context, intent);
            }
        }
    }

    private void minusFontSize() {
        // One step is the text_size_2 dimension, converted to whole pixels. plusFontSize below
        // uses the same step.
        int dimen = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.text_size_2);
        setFontSize(-dimen);
    }

    private void plusFontSize() {
        int dimen = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.text_size_2);
        setFontSize(dimen);
    }

    private void setTxtTheme(boolean isNight, int theme) {
        // A theme of zero or less is ignored. Otherwise it is saved, the reader is recoloured, the
        // root layout is themed (7 in night mode) and the mode icon is updated.
        if (theme <= 0) return;
        curTheme = theme;
        ReadSettings.setTheme(theme);
        if (mReadModelManger != null) {
            mReadModelManger.setTheme(this, isNight, theme);
        }

        ThemeUtils.applyTheme(isNight ? 7 : theme,mBookReadRootRl);

        if(isNight){
            mReadModelIv.setImageResource(R.mipmap.icon_txt_read_daytime);
        }else{
            mReadModelIv.setImageResource(R.mipmap.icon_txt_read_night);
        }
    }

    private void setTxtBg(int theme) {
        // Only recolours the reader, using the saved night flag. It is called right after
        // initPagerWidget, because a new manager starts without the theme.
        boolean isNight = ReadSettings.isNightMode();

        if (mReadModelManger != null) {

            mReadModelManger.setTheme(this, isNight, theme);
        }
    }

    @Override
    protected void initListener() {
        mDownloadTitleTv.setOnClickListener(btnOnClickListener());
        mMoreTitleIv.setOnClickListener(btnOnClickListener());
        mReportTitleTv.setOnClickListener(btnOnClickListener());
        mDetailTitleTv.setOnClickListener(btnOnClickListener());

        mBackIv.setOnClickListener(btnOnClickListener());
        mReadProgressLeft.setOnClickListener(btnOnClickListener());
        mReadProgressRight.setOnClickListener(btnOnClickListener());
        mSectionTv.setOnClickListener(btnOnClickListener());
        mReadModelIv.setOnClickListener(btnOnClickListener());
        mSettingTv.setOnClickListener(btnOnClickListener());
        mCommentTv.setOnClickListener(btnOnClickListener());
        mReadSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // -1 means the thumb has not moved in the current touch. onStopTrackingTouch jumps
            // only when a move was recorded.
            int trackedProgress = -1;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                AppLogger.warn("progress="+progress);
                // Values above the bar's maximum are ignored.
                if (mReadSeekBar == null || mReadSeekBar.getMax() < progress)
                    return;
                // Shows a 1-based position. For example, progress 4 with a maximum of 9 shows
                // "-5/10". titleOffset then re-spaces the title to fit the new text width.
                mReadProgressTv.setText("-" + (progress + 1) + "/" + (mReadSeekBar.getMax() + 1));
                trackedProgress = progress;
                titleOffset();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                trackedProgress = -1;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(trackedProgress != -1 && mReadModelManger != null){
                    // Jumps inside the section held in mCurBookSectionId, using the last tracked
                    // value.
                    mReadModelManger.jumpToPage(trackedProgress, mCurBookSectionId);
                }
            }
        });
        mSettingView.setCallback(new SettingView.SettingCallback() {
            @Override
            public void onPageTurningModeClick() {
                // The position is saved before the page-mode panel opens, so a model change that
                // rebuilds the widget can restore it.
                hideSettingView();
                hideReadModelView();
                showPageTurnModeView();
                saveReadHistory();
            }

            @Override
            public void onFontSizeMinus() {
                minusFontSize();
            }

            @Override
            public void onMoreClick() {
                hideSettingView();
                hideReadModelView();
                // The current auto-pay flag goes out under the "iaAuto" key together with the book
                // id.
                Intent intent = new Intent(TxtReadActivity.this, SettingTxtReadActivity.class);
                intent.putExtra("iaAuto", isAutoPay);
                intent.putExtra("bookId", mBookId);
                startActivity(intent);
            }

            @Override
            public void onSystemFontClick() {
                hideSettingView();
                showSystemFontView();
                hideReadModelView();
            }

            @Override
            public void onLeftRightModelChanged(boolean sImple) {
                // Inverts the simple flag to pick the horizontal tip.
                if (mReadTipModule != null) mReadTipModule.showHorizontalTip(!sImple);
            }

            @Override
            public void onTextStyleChanged(boolean isSimple) {
                if (mReadModelManger != null)
                    mReadModelManger.setSimpleStyle(isSimple);
            }

            @Override
            public void onAutoReadClick() {
                hideSettingView();
                hideReadModelView();
                autoModelSwitch(1);
                if (mReadModelManger != null) {
                    mReadModelManger.setAutoRead(true);
                }
            }

            @Override
            public void onFontSizePlus() {
                plusFontSize();
            }

            @Override
            public void onBackgroundSelected(int theme) {
                ReadSettings.setNightMode(false);
                setTxtTheme(false, theme);
                readModel();
            }
        });

        mAutoReadView.setCallback(new AutoReadView.AutoReadCallback() {
            @Override
            public void onBackClicked() {
                exitAutoAnim();
            }


            @Override
            public void onSpeedChanged(int time) {
                if (mReadModelManger != null)
                    mReadModelManger.setAutoSpeed(time);
            }
        });

        mPageAnimationView.setCallback(new PageAnimationView.ModelSelectListener() {
            @Override
            public void onModelSelected(int model) {
                // The model is saved before the tips and the rebuild check read it back through
                // TxtReadSettings.getReadModel.
                hidePageTurnModeView();
                TxtReadSettings.setReadModel(model);
                ReadSettings.applyDisplaySetting(TxtReadActivity.this, ReadSettings.getDisplaySetting());
                if (mReadTipModule != null) {
                    if (TxtReadSettings.getReadModel() == ReadModelManager.MODEL_LEFT_RIGHT_COVERAGE)
                        mReadTipModule.showVerticalTip(!ReadSettings.isLeftRightModel());
                    else
                        mReadTipModule.showGuideTip(false);
                }
                int topPadding = ScreenUtils.getTopInset(TxtReadActivity.this);
                mReadLoadView.setPadding(0, topPadding, 0, 0);
                mRootTitleRl.setPadding(0,topPadding,0,0);
                // Returns early while the first onResume has not yet run, which leaves the widget
                // as initView built it.
                if (isFitstOnResume) {
                    isFitstOnResume = false;
                    return;
                }
                boolean isShowBottomInfoT = TxtReadSettings.isShowBottomInfo();
                boolean isShowStateBarT = TxtReadSettings.isShowStateBar();
                int readModel = TxtReadSettings.getReadModel();
                // Rebuilds when the model changed and auto reading is off, or when either display
                // flag differs from the cached value. The cached flags are updated first, so the
                // next check compares against the new values.
                if ((mReadModelManger != null && mReadModelManger.getReadModel() != readModel && !mReadModelManger.isAutoReading())
                        || isShowBottomInfo != isShowBottomInfoT
                        || isShowStateBar != isShowStateBarT) {//设置发生变动时重建阅读控件
                    isShowBottomInfo = isShowBottomInfoT;
                    isShowStateBar = isShowStateBarT;
                    initPagerWidget(readModel);
                    setTxtBg(curTheme);
                    if (mGetTxtReadBean != null) {
                        showChapterRead(mGetTxtReadBean);
                        if (curTextSize == 0) curTextSize = ReadSettings.getTextSize();
                        if (mReadModelManger != null) {
                            mReadModelManger.setTextSize(curTextSize, preReadBeanList);
                        }
                    } else {
                        getInitHttpRead();
                    }
                }
            }
        });
        // Fires when the virtual-key area changes the usable height. The new height is stored so
        // that refresh builds the manager with it, after the position has been saved.
        mBookReadRootRl.setOnLayoutKeyChange(new VitualKeyRelativeLayout.KeyboardChangeListener() {
            @Override
            public void keyboardHeightChange(int screenHeight) {
                readScreenHeight = screenHeight;
                saveReadHistory();
                int newReadModel = TxtReadSettings.getReadModel();
                refresh(newReadModel);
            }

        });
    }

    /**
     * 所有条状界面的点击
     *
     */
    private View.OnClickListener btnOnClickListener() {
        // Returns a new listener on each call, and that listener dispatches on the id of the
        // clicked view.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.iv_back) {
                    finishRead();

                } else if (i == R.id.tv_read_progress_left) {//点击上一章按钮
                    if (mCurPage == null) return;
                    // A previous id of -1L means this is the first chapter. The load view reports
                    // it and no request is made.
                    if (mCurPage.getPreviousId() == -1L) {
                        if (mReadLoadView != null)
                            mReadLoadView.showNoPrevChapter();
                        return;
                    }
                    mCurBookSectionId = mCurPage.getPreviousId();
                    getPregressHttpRead();//去请求上一章

                } else if (i == R.id.tv_read_progress_right) {//点击下一章按钮
                    if (mCurPage == null) return;
                    // A next id of -2L means this is the last chapter, the same marker
                    // onChapterChanged and getNextHttpRead check for.
                    if (mCurPage.getNextId() == -2L) {
                        if (mReadLoadView != null)
                            mReadLoadView.showNoNextChapter();
                        return;
                    }
                    mCurBookSectionId = mCurPage.getNextId();
                    getPregressHttpRead();

                } else if (i == R.id.tv_download) {//批量下载入口

                    // The offline download screen needs the book name from the current page, so
                    // the button does nothing before the first page is ready.
                    if (mCurPage != null) {
                        TxtOfflineActivity.intoActivity(TxtReadActivity.this, false, mBookId, mCurPage.getBookName());
                    }

                } else if (i == R.id.iv_more) {//显示或隐藏更多菜单
                    if (mTitleMoreLl == null)
                        return;
                    if (mTitleMoreLl.getVisibility() == View.VISIBLE) {
                        mTitleMoreLl.setVisibility(View.GONE);
                    } else {
                        mTitleMoreLl.setVisibility(View.VISIBLE);
                    }

                } else if (i == R.id.tv_book_detail) {//去到详情页
                    // Needs a known book id.
                    if (mBookId == -1) return;
                    TxtDetailActivity.intoActivity(TxtReadActivity.this,mBookId);
                    mTitleMoreLl.setVisibility(View.GONE);
                } else if (i == R.id.tv_report) {//去举报界面
                    if (mGetTxtReadBean == null) return;
                    ReportHelper.startReport(TxtReadActivity.this, 1, mBookId, mGetTxtReadBean.getBookSectionId(), mGetTxtReadBean.getBookName(), mGetTxtReadBean.getBookSectionName());
                } else if (i == R.id.tv_section) {//点击目录
                    showSectionDialog();
                } else if (i == R.id.iv_read_model) {//夜间模式
                    // Flips the saved night flag, re-applies the current theme in the new mode,
                    // and then applies the display setting again.
                    boolean isNightTheme = ReadSettings.isNightMode();
                    ReadSettings.setNightMode(!isNightTheme);
                    setTxtTheme(!isNightTheme, curTheme);
                    readModel();
                    ReadSettings.applyDisplaySetting(TxtReadActivity.this, ReadSettings.getDisplaySetting());

                } else if (i == R.id.tv_setting) {//设置
                    hideReadBar();
                    showSettingView();

                } else if (i == R.id.tv_comment) {
                    // Both ids must be known. Otherwise a toast is shown instead of opening the
                    // comment screen.
                    if (mBookId != -1 && mCurBookSectionId != -1) {
                        Intent intent = new Intent(TxtReadActivity.this, CommentTxtActivity.class);
                        intent.putExtra("bookId", mBookId);
                        intent.putExtra("bookSectionId", mCurBookSectionId);
                        startActivity(intent);

                    } else {
                        showToast(R.string.str_section_comment);
                    }

                }
            }
        };
    }

    /**
     * 显示目录弹窗
     */
    private void showSectionDialog() {
        // Created once and reused. The select listener is bound when the dialog is created.
        if (mSectionDailog == null) {
            mSectionDailog = new SectionDailog(this);
            mSectionDailog.setSelectListener(new SectionDailog.SectionSelectListener() {
                @Override
                public void onSectionSelected(TxtBookWordBean bean) {
                    if (bean == null)
                        return;
                    // Choosing the section already on screen does nothing. Any other choice goes
                    // through the begin-load view.
                    if (mCurPage != null && mCurPage.getBookSectionId() == bean.getSectionId()) {
                        return;
                    }
                    mCurBookSectionId = bean.getSectionId();
                    getInitHttpRead();
                }
            });
        }
        // Opens only once a page is known, because the dialog needs the book and section ids and
        // the book name.
        if(mCurPage != null)
            mSectionDailog.showForBook(mCurPage.getBookId(), mCurPage.getBookSectionId(), mCurPage.getBookName());
    }

    private void autoModelSwitch(int firstModel) {
        // Stops the old manager's auto reading before initPagerWidget replaces it. Auto reading
        // restarts only if a chapter is held to show in the new widget.
        if (mReadModelManger != null) {
            mReadModelManger.setAutoRead(false);
        }
        saveReadHistory();
        initPagerWidget(firstModel);
        setTxtBg(curTheme);
        if (mGetTxtReadBean != null) {
            showChapterRead(mGetTxtReadBean);
            if (mReadModelManger != null) {
                mReadModelManger.setAutoRead(true);
            }
        }
        hideAutoView();
    }

    private void initSet() {
        // Loads the saved theme and applies it with the saved night flag, then caches the text
        // size for setFontSize.
        curTheme = ReadSettings.getTheme();
        setTxtTheme(ReadSettings.isNightMode(), curTheme);
        curTextSize = ReadSettings.getTextSize();
    }

    private void initPagerWidget(int readModel) {
        // Reads the sticky battery intent that registerReceiver returned in initView. A status of
        // charging or full counts as charging, and a null intent means not charging.
        final Intent ifilter = this.batteryStatusIntent;
        boolean isCharging = false;
        if (ifilter != null) {
            int plugged = ifilter.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            isCharging = plugged == BatteryManager.BATTERY_STATUS_CHARGING ||
                    plugged == BatteryManager.BATTERY_STATUS_FULL;
        }
        // Builds a new manager on every call. The frame's old children are removed, so only the
        // new read view stays on screen.
        mReadModelManger = new ReadModelManager(this, new ReadEventListener(), readModel, mBatteyLevel, getRealScreenHeight(), isCharging);
        if (mReadModelManger.getReadView() != null) {
            mTxtReadWidgetFl.removeAllViews();
            mTxtReadWidgetFl.addView(mReadModelManger.getReadView());
        }
    }

    /**
     * Forwards reader events to the activity. Chapter edges close every overlay before loading,
     * and a center tap toggles the menu bar.
     */
    private class ReadEventListener implements ReadViewListener {
        @Override
        public void onPageChanged(int totalPages, int currentPage) {
            AppLogger.warn("ReadListener onChapterTotalPagesChanged==" + totalPages + " curPage=" + currentPage);
        }

        @Override
        public void onChapterChanged(final long nextId) {
            AppLogger.warn("ReadListener onNextSection nextId " + nextId);
            hideReadBar();
            hideSettingView();
            hideAutoView();
            hidePageTurnModeView();
            hideReadModelView();
            // At the last chapter, auto reading is also stopped, since there is nothing left to
            // scroll into.
            if (nextId == -2L) {
                if (mReadLoadView != null) mReadLoadView.showNoNextChapter();
                if (mReadModelManger != null && mReadModelManger.isAutoReading()) {
                    exitAutoAnim();
                }
                return;
            }
            // getNextHttpRead shows a prefetched copy when one exists, and otherwise loads from
            // the network.
            getNextHttpRead(mBookId, nextId, HttpReadStatus.NEXT_SECTION_LOADING.ordinal(), false);
        }

        @Override
        public void onMenuClick() {
            AppLogger.warn("ReadListener onCenterClick");
            toggleReadBar();
        }

        @Override
        public void onAutoStateChanged(boolean show) {
            AppLogger.warn("ReadListener onShowAutoView isShow " + show);
            if (show) {
                showAutoView();
            } else {
                hideAutoView();
            }
        }

        @Override
        public void onPageReady(PageInfoBean pageInfoBean) {
            if (pageInfoBean == null || mReadSeekBar == null) return;
            // Pages with a total of zero are ignored. The catalog progress refreshes only when the
            // section changes, not on every page turn within it.
            if (pageInfoBean.getTotalPageNum() > 0) {
                AppLogger.warn("ReadListener onPageChanged: bookSectionId = "+pageInfoBean.getBookSectionId()+"-"+pageInfoBean.getPageNum());
                long bookSectionId = pageInfoBean.getBookSectionId();
                if(currentSectionId != bookSectionId){
                    currentSectionId = bookSectionId;
                    setCurrentReadingProgress(currentSectionId);
                }
                mCurPage = pageInfoBean;
                mCurBookSectionId = pageInfoBean.getBookSectionId();
                mTitleTv.setText(StringUtils.toSafeString(pageInfoBean.getBookSectionName()));
                mBottomTitleTv.setText(StringUtils.toSafeString(pageInfoBean.getBookSectionName()));

            }
        }

        @Override
        public void onChapterLoad(final long preId) {
            AppLogger.warn("ReadListener onPreSection previousId " + preId);
            hideReadBar();
            hideSettingView();
            hideAutoView();
            hidePageTurnModeView();
            hideReadModelView();
            // -1L is the first-chapter marker, the same one the previous-chapter button checks
            // for.
            if (preId == -1L) {
                if (mReadLoadView != null) mReadLoadView.showNoPrevChapter();
                return;
            }
            // Shows the loading state before the request. hideLoading runs in onOver, onFailure
            // and onCustomException.
            if (mReadModelManger != null) mReadModelManger.showLoading();
            getHttpRead(mBookId, preId, HttpReadStatus.PRE_SECTION_LOADING.ordinal(), false);
        }

        @Override
        public void onReadEnd() {
            AppLogger.warn("ReadListener onFlip");
            hideReadBar();
            hideSettingView();
            hideAutoView();
            hidePageTurnModeView();
            hideReadModelView();
        }

        @Override
        public void onSpeedChanged(int bookSectionId) {
            AppLogger.warn("ReadListener onLoadChapterFailure:" + bookSectionId);

        }
    }

    /**
     * 根据本地章节目录更新阅读进度
     */
    private void setCurrentReadingProgress(final long sectionId) {
        // Reads the offline catalog on a new thread and updates the views on the main thread. If
        // the section is missing or the catalog is empty, the progress views stay as they were.
        Observable.create(new Observable.OnSubscribe<GetTxtSectionBean>() {
            @Override
            public void call(Subscriber<? super GetTxtSectionBean> subscriber) {
                subscriber.onNext(TxtOfflineStore.getSectionBean(mBookId));
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetTxtSectionBean>() {
                    @Override
                    public void call(GetTxtSectionBean sectionBean) {
                        ArrayList<TxtBookWordBean> bookWords = sectionBean.getBookWords();
                        if (bookWords != null && bookWords.size() > 0) {
                            for (int i = 0; i < bookWords.size(); i++) {
                                TxtBookWordBean wordBean = bookWords.get(i);
                                if (wordBean.getSectionId() == sectionId) {
                                    int sectionSort = wordBean.getSectionSort();
                                    // Uses the section's sort value over the catalog size. For
                                    // example, sort 4 of 50 chapters gives 4/50*100 = 8.0 after
                                    // "0.0" formatting.
                                    float percentage = (float) sectionSort / bookWords.size() * 100.0F;
                                    String percentageText = new DecimalFormat("0.0").format(percentage);
                                    mReadProgressPercentageTv.setText(percentageText + "%");
                                    if (mReadSeekBar != null) {
                                        // The bar's maximum is the chapter count and its progress
                                        // is sort + 1. For sort 4 of 50, that is 5 of 50.
                                        mReadSeekBar.setMax(bookWords.size());
                                        mReadSeekBar.setProgress(sectionSort + 1);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 根据进度文字宽度调整标题与进度的间距
     */
    private void titleOffset() {
        if (mReadProgressTv != null && mTitleTv != null) {
            // Measures the drawn width of the progress text and adds space_5. The title gets that
            // amount as a right margin and the progress view the same amount as a negative left
            // margin, so the progress text sits in the gap the title leaves.
            String progressText = StringUtils.toSafeString(mReadProgressTv.getText());
            Rect rect = new Rect();
            mReadProgressTv.getPaint().getTextBounds(progressText, 0, progressText.length(), rect);
            int offset = rect.width()
                    + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_5);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mTitleTv.getLayoutParams();
            titleParams.setMargins(0, 0, offset, 0);
            mTitleTv.setLayoutParams(titleParams);
            LinearLayout.LayoutParams progressParams = (LinearLayout.LayoutParams) mReadProgressTv.getLayoutParams();
            progressParams.setMargins(-offset, 0, 0, 0);
            mReadProgressTv.setLayoutParams(progressParams);
        }
    }

    private void refresh(int newReadModel) {

        // Rebuilds the reader with the given model and re-themes it. A held chapter is shown again
        // and then re-laid out at the cached text size, including the prefetched chapters in
        // preReadBeanList.
        initPagerWidget(newReadModel);

        setTxtBg(curTheme);
        if (mGetTxtReadBean != null) {
            showChapterRead(mGetTxtReadBean);
            if (curTextSize == 0) curTextSize = ReadSettings.getTextSize();
            if (mReadModelManger != null) {
                mReadModelManger.setTextSize(curTextSize, preReadBeanList);
            }
        }

    }

    private void getInitHttpRead() {
        // Does not fetch by itself. It gives the begin-load view a callback and shows the view,
        // and the view's load() starts the request. Without the view, nothing loads.
        if (mBeginLoadView != null) {
            mBeginLoadView.setCallback(new BeginLoadView.LoadCallback() {
                @Override
                public void load() {
                    getHttpRead(mBookId, mCurBookSectionId, HttpReadStatus.NOTHING.ordinal(), true, -1);
                }
            });
            mBeginLoadView.show();
        }
    }

    /**
     * @param bookId
     * @param mBookSectionId
     * @param loadState      本次的加载形式
     */
    private void getNextHttpRead(final int bookId, final long mBookSectionId, final int loadState, final boolean isNeedReset) {
        // A prefetched copy is used only while a chapter is on screen. This path skips the
        // isHttpLoading guard because no request is made.
        if (mGetTxtReadBean != null && preReadBeanList.containsKey(mBookSectionId) && preReadBeanList.get(mBookSectionId) != null) {
            mGetTxtReadBean = preReadBeanList.get(mBookSectionId);
            showChapterRead(mGetTxtReadBean, HttpReadStatus.PRE_NEXT_SECTION_LOADING.ordinal());
            preReadBeanList.remove(mBookSectionId);
            // Starts the next prefetch unless the following chapter is paid, no following chapter
            // exists (-2L), or the map still holds an entry.
            if (mGetTxtReadBean.getNextIsPay() != 1 && mGetTxtReadBean.getNextId() != -2L && preReadBeanList.size() < 1) {
                getPreHttpRead(mGetTxtReadBean.getBookId(), mGetTxtReadBean.getNextId());
            }
            return;
        }
        if (isHttpLoading) return;
        isHttpLoading = true;
        // Without a prefetched copy, the indicator is shown and a normal load starts with the
        // given state.
        if (mReadModelManger != null) mReadModelManger.showLoading();
        MangaApi.getBookRead(bookId, mBookSectionId, getReadCallBackListener(loadState, isNeedReset, bookId, mBookSectionId, -1, false));
    }

    private MHRCallbackListener<GetTxtReadBean> getReadCallBackListener(final int loadState, final boolean isNeedReset,
                                                                        final int bookId, final long mBookSectionId, final int isAutoAnim, final boolean isShowProgress) {
        // Each request gets its own listener. version starts empty, is sent as a request
        // parameter, and then holds the version of the last result processed.
        return new MHRCallbackListener<GetTxtReadBean>() {
            String version = "";
            boolean isLocalHaveData = false;

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> preParam = super.onAsyncPreParams();
                preParam.put("version", version);
                return preParam;
            }

            /**
             * 异步处理获取到的章节，返回包含付费标识、章节实体和重绘标识的{@link HashMap}，
             * 网络数据与本地缓存版本相同时返回null
             */
            @Override
            public Object onAsyncCustomData(GetTxtReadBean obj, boolean is_network) {
                HashMap<String, Object> resultMap = null;
                if (obj != null) {
                    // A network result whose version equals the stored one is skipped when a local
                    // copy was found. For example, a local copy at version "3" stores "3", and a
                    // network result at "3" then returns null, so onCustomData does nothing.
                    if (is_network && version.equals(obj.getVersion()) && isLocalHaveData) {
                        return resultMap;
                    }
                    int ispay = 0;
                    // Marks a redraw only when a local copy existed and the network version
                    // differs. For example, local "3" and network "4" give 1, while a network-only
                    // load always gives 0.
                    int isReview = (is_network && !version.equals(obj.getVersion()) && isLocalHaveData) ? 1 : 0;
                    version = StringUtils.toSafeString(obj.getVersion());
                    // The chapter is paid when it is unpaid and bit 0 of authority is set.
                    // Authority 3 qualifies (3 & 1 = 1) and 2 does not. The bought map, keyed by
                    // book id and then by the section id as a string, can still clear it with a
                    // value of 1.
                    if (obj.getHasPayed() == 0 && (obj.getAuthority() & 1) == 1) {//如果章节没购买，并且是vip章节
                        boolean isBuySection = false;
                        if (BookSectionClickController.getBoughtSectionMap() != null) {
                            HashMap<String, Integer> hashMap = BookSectionClickController.getBoughtSectionMap().get(obj.getBookId());
                            isBuySection = hashMap != null && hashMap.get("" + obj.getBookSectionId()) != null && 1 == hashMap.get("" + obj.getBookSectionId());
                        }
                        if (!isBuySection) {//如果本地没有购买记录
                            ispay = 1;
                        }
                    }
                    // Only readable chapters are prepared. A paid chapter reaches onCustomData
                    // unprepared and goes to payBookSection.
                    if (ispay == 0 && mReadModelManger != null) mReadModelManger.prepareChapter(obj);//如果章节不需要支付
                    resultMap = new HashMap<>();
                    resultMap.put("key_isNowPay", ispay);
                    resultMap.put("key_getTxtReadBean", obj);
                    resultMap.put("key_review", isReview);

                    // Records only the first processed chapter. Later results never move the start
                    // of the session.
                    if (firstSectionId == -1) {
                        firstSectionId = obj.getBookSectionId();
                        firstSectionTime = System.currentTimeMillis();
                    }
                }
                return resultMap;
            }

            /**
             * 在请求网络之前先尝试从本地缓存获取数据
             */
            @Override
            public GetTxtReadBean onAsyncPreRequest() {
                GetTxtReadBean txt = null;
                // The file cache is checked first and the cache database second.
                if (TxtCacheManager.hasCache(bookId, mBookSectionId)) {
                    txt = TxtCacheManager.getCache(bookId, mBookSectionId);
                }
                if (txt == null) {//在文件缓存没有缓存的情况下，去缓存库中获取
                    txt = CartoonCache.getTxtReadChapter(bookId, mBookSectionId);
                }
                if (txt != null) {
                    isLocalHaveData = true;
                } else {
                    isLocalHaveData = false;
                    // The progress dialog appears only on the paths that asked for it and only
                    // when nothing is cached, because a cached chapter is returned right away.
                    if(isShowProgress){
                        showProgressDialog();
                    }
                }
                return txt;
            }

            @Override
            public void onAsyncPreSuccess(GetTxtReadBean obj) {
                if (obj == null) return;
                // Adopts the cached book id when it is positive. The file cache is refreshed only
                // when the bean has content, so an empty body never replaces a cached chapter.
                if (obj.getBookId() > 0) {
                    mBookId = obj.getBookId();
                }
                if(!StringUtils.isEmpty(obj.getBookSectionContent())){
                    TxtCacheManager.saveCache(obj, obj.getBookId(), obj.getBookSectionId());
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Every code other than "00002" is reported. If nothing is on screen yet, the
                // activity also finishes. The loading flag is cleared for all codes.
                if (!"00002".equals(errorCode)) {
                    if (mReadLoadView != null)
                        mReadLoadView.showMessage("加载失败，请重试");
                    if (mGetTxtReadBean == null && !isFinishing()) {
                        ToastUtils.showShortToast("加载失败，请重试");
                        finish();
                    }
                    if (mReadModelManger != null) mReadModelManger.hideLoading();
                }
                isHttpLoading = false;
            }

            @Override
            public void onCustomData(Object customObject, boolean is_network) {
                // A null map means the version was unchanged, and the view is left as it is.
                if (customObject == null) return;
                final HashMap<String, Object> objectMap = (HashMap<String, Object>) customObject;
                int isPayFlag = StringUtils.toInt(objectMap.get("key_isNowPay"), 0);//1表示需要付费
                if (objectMap.get("key_getTxtReadBean") != null) {
                    GetTxtReadBean getTxtReadBean = (GetTxtReadBean) objectMap.get("key_getTxtReadBean");
                    if (isPayFlag == 1) {
                        // Remembers whether auto reading was running before stopping it.
                        // payBookSection receives 1 or -1 so that the reload after purchase can
                        // restart auto reading.
                        boolean isAutoStart = false;
                        if (mReadModelManger != null) {
                            isAutoStart = mReadModelManger.isAutoReading();
                            mReadModelManger.setAutoRead(false);
                        }
                        payBookSection(getTxtReadBean.getBookSectionId(), getTxtReadBean.getAuthority(), getTxtReadBean.getBookSectionName(), "", loadState, (isAutoStart ? 1 : -1));
                        return;
                    } else {
                        final int isReviewFlag = StringUtils.toInt(objectMap.get("key_review"), 0);//1为重绘，0为非重绘
                        // On a redraw, the page infos of the outgoing chapter are handed to
                        // keepPageInfos before the new bean replaces it.
                        if (isReviewFlag == 1 && mReadModelManger != null && mGetTxtReadBean != null) {
                            mReadModelManger.keepPageInfos(mGetTxtReadBean.getPageInfoBeans());
                        }
                        mGetTxtReadBean = getTxtReadBean;
                        // isNeedReset is true for jumps such as the first load, the chapter
                        // buttons and the section dialog, and false for the page-edge chapter
                        // loads.
                        if (isNeedReset && mReadModelManger != null) {
                            mReadModelManger.reset();
                        }
                        showChapterRead(getTxtReadBean, loadState);
                        // An isAutoAnim of 1 comes from the purchase path and restarts auto
                        // reading. Every other caller passes -1.
                        if (mReadModelManger != null && isAutoAnim == 1) {
                            mReadModelManger.setAutoRead(true);
                        }
                        // Tells the user that the chapter on screen changed on the server and was
                        // drawn again.
                        if (isReviewFlag == 1) {//如果当前章节是被重绘的章节
                            final SimpleDialog dialog = new SimpleDialog(TxtReadActivity.this);
                            dialog.setTitleText(StringUtils.toSafeString(getTxtReadBean.getBookName()));
                            dialog.setContentText(getString(R.string.str_txt_read_redraw, StringUtils.orDefault(getTxtReadBean.getBookSectionName(),"")));
                            dialog.setRightButtonText(getString(R.string.str_confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            if (!isFinishing())
                                dialog.show();
                        }
                        // A previous-chapter load stops here, so the prefetch map and its
                        // next-chapter copy survive. Every other load clears the map and
                        // prefetches after the new chapter.
                        if (loadState == HttpReadStatus.PRE_SECTION_LOADING.ordinal()) {
                            return;
                        } else {
                            if (preReadBeanList == null) {
                                preReadBeanList = new HashMap<>();
                            }
                            preReadBeanList.clear();
                        }
                        // No prefetch when the next chapter is paid. The purchase flow runs when
                        // the reader actually reaches it.
                        if (mGetTxtReadBean != null && mGetTxtReadBean.getNextIsPay() == 1) {
                            return;
                        }
                        getPreHttpRead(getTxtReadBean.getBookId(), getTxtReadBean.getNextId());
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {
                // With no exception, the generic error is shown only when the network is up and
                // nothing was cached. With an exception, its message is shown only when nothing
                // was cached. A cached chapter therefore fails without any message.
                if (mBeginLoadView != null) mBeginLoadView.fadeOut();
                if (progressDialog!=null)progressDialog.dismiss();
                if(e == null){
                    if (ReadUtils.isNetworkAvailable(ManhuarenApplication.getInstance()) && !isLocalHaveData) {
                        showToast(R.string.str_apperr);
                        if (mReadLoadView != null)
                            mReadLoadView.showMessage("加载失败，请重试");
                    }
                }else{
                    if(!isLocalHaveData){
                        showToast(StringUtils.toSafeString(e.getErrorMessage()));
                        if (mReadLoadView != null)
                            mReadLoadView.showMessage("加载失败，请重试");
                    }
                }
                if (mReadModelManger != null) mReadModelManger.hideLoading();
                // Failing before any chapter was shown ends the activity, since the reader would
                // stay empty.
                if (mGetTxtReadBean == null && !isFinishing()) {//章节为空，且没有在展示的情况下
                    finish();
                }
                isHttpLoading = false;
            }

            @Override
            public void onOver() {
                // Clears every loading indicator and the loading flag, so the next request can
                // start.
                if (mBeginLoadView != null) mBeginLoadView.fadeOut();
                if (mReadLoadView != null) mReadLoadView.scheduleHide();
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (mReadModelManger != null) mReadModelManger.hideLoading();
                isHttpLoading = false;
            }

            @Override
            public void onSuccess(GetTxtReadBean obj, boolean is_network) {
                // The flag is also cleared here, so a later load is not blocked even if onOver is
                // not reached.
                isHttpLoading = false;
            }

        };
    }

    private void showProgressDialog() {
        // Posted to the UI thread because it is called from onAsyncPreRequest. The dialog is
        // created once and reused for later loads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog == null){
                    progressDialog = new OfflineProgressDialog(TxtReadActivity.this);
                    progressDialog.setContent("正在读取内容，请稍等…");
                }
                progressDialog.show();
            }
        });
    }

    /**
     * 预加载下一章
     *
     * @param bookId
     * @param mBookSectionId
     */
    private void getPreHttpRead(final int bookId, final long mBookSectionId) {
        // Only one prefetch runs at a time, and calls made while one is running are dropped.
        if (isPreHttpLoading ) return;
        isPreHttpLoading = true;
        MangaApi.getBookRead(bookId, mBookSectionId, getPreReadCallBackListener(bookId, mBookSectionId));

    }

    private MHRCallbackListener<GetTxtReadBean> getPreReadCallBackListener(final int bookId, final long mBookSectionId) {
        // Uses the same version and payment rules as the main listener, but results are stored in
        // preReadBeanList instead of being shown, and preparePreChapter is called instead of
        // prepareChapter.
        return new MHRCallbackListener<GetTxtReadBean>() {
            String version = "";
            boolean isLocalHaveData = false;

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> preParam = super.onAsyncPreParams();
                preParam.put("version", version);
                return preParam;
            }

            @Override
            public void onCustomData(Object customObject, boolean is_network) {
                if (customObject == null) return;
                HashMap<String, Object> objectMap = (HashMap<String, Object>) customObject;
                if (objectMap.get("key_getTxtReadBean") != null) {
                    GetTxtReadBean getTxtReadBean = (GetTxtReadBean) objectMap.get("key_getTxtReadBean");
                    // On a redraw, the stored entry for that section is dropped and replaced by
                    // the new version.
                    if (StringUtils.toInt(objectMap.get("key_review"), 0) == 1
                            && preReadBeanList.containsKey(getTxtReadBean.getBookSectionId())) {
                        preReadBeanList.remove(getTxtReadBean.getBookSectionId());
                    }
                    preReadBeanList.put(getTxtReadBean.getBookSectionId(), getTxtReadBean);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Only the flag is cleared. A failed prefetch leaves the map as it was, and
                // getNextHttpRead then loads from the network.
                isPreHttpLoading = false;
            }

            /**
             * 异步处理预加载的章节，返回包含付费标识、章节实体和重绘标识的{@link HashMap}，
             * 网络数据与本地缓存版本相同时返回null
             */
            @Override
            public Object onAsyncCustomData(GetTxtReadBean obj, boolean is_network) {
                HashMap<String, Object> resultMap = null;
                if (obj != null) {
                    if (is_network && version.equals(obj.getVersion()) && isLocalHaveData) {
                        return resultMap;
                    }
                    int ispay = 0;
                    int isReview = (is_network && !version.equals(obj.getVersion()) && isLocalHaveData) ? 1 : 0;
                    version = StringUtils.toSafeString(obj.getVersion());
                    if (obj.getHasPayed() == 0 && (obj.getAuthority() & 1) == 1) {//如果章节没购买，并且是vip章节
                        boolean isBuySection = false;
                        if (BookSectionClickController.getBoughtSectionMap() != null) {
                            HashMap<String, Integer> hashMap = BookSectionClickController.getBoughtSectionMap().get(obj.getBookId());
                            isBuySection = hashMap != null && hashMap.get("" + obj.getBookSectionId()) != null && 1 == hashMap.get("" + obj.getBookSectionId());
                        }
                        if (!isBuySection) {//且本地没有购买记录
                            ispay = 1;
                        }
                    }
                    if (ispay == 0 && mReadModelManger != null)
                        mReadModelManger.preparePreChapter(obj);//如果章节不需要支付
                    resultMap = new HashMap<>();
                    resultMap.put("key_isNowPay", ispay);
                    resultMap.put("key_getTxtReadBean", obj);
                    resultMap.put("key_review", isReview);
                }
                return resultMap;
            }

            /**
             * 在请求网络之前先尝试从本地缓存获取数据
             */
            @Override
            public GetTxtReadBean onAsyncPreRequest() {
                GetTxtReadBean txt = null;
                if (TxtCacheManager.hasCache(bookId, mBookSectionId)) {
                    txt = TxtCacheManager.getCache(bookId, mBookSectionId);
                }
                if (txt == null) {
                    txt = CartoonCache.getTxtReadChapter(bookId, mBookSectionId);
                }
                if (txt != null) {
                    isLocalHaveData = true;
                } else {
                    isLocalHaveData = false;
                }
                return txt;
            }

            @Override
            public void onAsyncPreSuccess(GetTxtReadBean obj) {
                // Unlike the main listener, this does not change mBookId; it only refreshes the
                // file cache when content is present.
                if (obj == null) return;

                if(!StringUtils.isEmpty(obj.getBookSectionContent())){
                    TxtCacheManager.saveCache(obj, obj.getBookId(), obj.getBookSectionId());
                }
            }

            @Override
            public void onSuccess(GetTxtReadBean obj, boolean is_network) {
                isPreHttpLoading = false;
            }

            @Override
            public void onFailure(HttpException e) {
                isPreHttpLoading = false;
            }

            @Override
            public void onOver() {
                isPreHttpLoading = false;
            }
        };
    }

    private void payBookSection(final long mBookSectionId, int authority, String sectionName, String startIndex, final int loadState, final int auto) {
        // Wraps the section in a TxtBookWordBean for the controller. startIndex is stored as the
        // section title, and the only caller passes "".
        TxtBookWordBean txtBookWordBean = new TxtBookWordBean();

        txtBookWordBean.setSectionId(mBookSectionId);
        txtBookWordBean.setAuthority(authority);
        txtBookWordBean.setSectionName(sectionName);
        txtBookWordBean.setSectionTitle(startIndex);
        BookSectionClickController.handleSectionClick(this, mBookId, txtBookWordBean, new BookSectionClickController.SectionClickListener() {
            @Override
            public void onSectionReady(TxtBookWordBean intoTxtBookWordBean) {
                // Once the chapter is ready, it reloads with the original load state and no reset.
                // auto = 1 restarts auto reading. The processing flag is cleared on both paths.
                getHttpRead(mBookId, mBookSectionId, loadState, false, auto);
                BookSectionClickController.processing = false;
            }

            @Override
            public void onDismiss() {
                BookSectionClickController.processing = false;
                // Closing the payment step leaves auto reading, then tells the manager the dialog
                // is gone.
                if (mReadModelManger != null && mReadModelManger.isAutoReading()) {
                    exitAutoAnim();
                }
                if (mReadModelManger != null)
                    mReadModelManger.onPayDismiss();
            }
        }, ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
    }

    private void showChapterRead(GetTxtReadBean txt) {
        showChapterRead(txt, HttpReadStatus.NOTHING.ordinal());
    }

    private void showChapterRead(GetTxtReadBean txt, int loadState) {
        // A null bean is ignored. The chapter is drawn with the current theme and passes loadState
        // on to the manager.
        if (txt == null) return;
        if (mReadModelManger != null)
            mReadModelManger.showChapter(curTheme, txt, loadState);
    }

    @Override
    protected void initView() {
        // The download entry shows only when the global config flag is 1. INVISIBLE keeps its
        // space in the title row.
        if (ManhuarenApplication.getInstance().sGlobalConfigBean != null && ManhuarenApplication.getInstance().sGlobalConfigBean.getGlobalConfig() != null) {
            isNovelDownloadShow = ManhuarenApplication.getInstance().sGlobalConfigBean.getGlobalConfig().getNovelDownloadShow() == 1;
        }
        // The bottom inset is used as bottom padding for the bottom bar, the auto-read panel and
        // the tip view.
        int statusBarHeight = ScreenUtils.getBottomInset(this);
        mBeginLoadView = findViewById(R.id.begin_load_view);
        mReadLoadView = findViewById(R.id.load_view);
        mRootTitleRl = findViewById(R.id.rl_root_title);
        mBookReadRootRl = findViewById(R.id.rl_book_read_root);
        mTxtReadWidgetFl = findViewById(R.id.fl_read_widget);

        mTitleLl = findViewById(R.id.ll_title);
        mBackIv = findViewById(R.id.iv_back);
        mTitleTv = findViewById(R.id.tv_title);
        mBottomTitleTv = findViewById(R.id.tv_bottom_title);
        mTitleRightLl = findViewById(R.id.ll_title_right);
        mDownloadTitleTv = findViewById(R.id.tv_download);
        mDownloadTitleTv.setVisibility(isNovelDownloadShow ? View.VISIBLE : View.INVISIBLE);
        mMoreTitleIv = findViewById(R.id.iv_more);
        mTitleMoreLl = findViewById(R.id.ll_title_more);
        DrawableUtils.setRoundedBackground(mTitleMoreLl, getResources().getColor(R.color.color_white)
                ,getResources().getColor(R.color.color_E9E9E9),getResources().getDimension(R.dimen.space_11));
        mReportTitleTv = findViewById(R.id.tv_report);
        mDetailTitleTv = findViewById(R.id.tv_book_detail);

        mReadProgressTv = findViewById(R.id.tv_read_progress);
        mReadProgressPercentageTv = findViewById(R.id.tv_read_progress_percentage);
        mReadProgressRl = findViewById(R.id.rl_read_progress);
        mReadProgressLeft = findViewById(R.id.tv_read_progress_left);
        mReadSeekBar = findViewById(R.id.read_seek_bar);
        mReadSeekBar.setTouch(false);
        mReadProgressRight = findViewById(R.id.tv_read_progress_right);
        mBottomLl = findViewById(R.id.ll_bottom);
        mBottomLl.setPadding(0, 0, 0, statusBarHeight);
        mSectionTv = findViewById(R.id.tv_section);
        mReadModelIv = findViewById(R.id.iv_read_model);
        mSettingTv = findViewById(R.id.tv_setting);
        mCommentTv = findViewById(R.id.tv_comment);
        mSettingView = findViewById(R.id.setting_view);
        mSettingView.setVisibility(View.GONE);
        mAutoReadView = findViewById(R.id.auto_read_view);
        mAutoReadView.setPadding(0, 0, 0, statusBarHeight);
        mAutoReadView.setVisibility(View.GONE);
        mPageAnimationView = findViewById(R.id.page_animation_view);
        mPageAnimationView.setVisibility(View.GONE);
        mSelectFontView = findViewById(R.id.select_font_view);
        mSelectFontView.setVisibility(View.GONE);

        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        intentFilter.addAction("android.intent.action.TIME_TICK");
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");

        // registerReceiver returns the sticky battery intent. It must run before initPagerWidget,
        // which reads the charging state from it.
        batteryStatusIntent = registerReceiver(receiver, intentFilter);
        Intent intent = getIntent();
        if (intent != null) {
            mBookId = intent.getIntExtra("bookId", -1);
            mCurBookSectionId = intent.getLongExtra("bookSectionId", -1L);
        }
        // The widget is built before initSet, so setTxtTheme can pass the theme to an existing
        // manager.
        initPagerWidget(TxtReadSettings.getReadModel());
        initSet();
        // Caches the display flags that onResume compares against later.
        isShowBottomInfo = TxtReadSettings.isShowBottomInfo();
        isShowStateBar = TxtReadSettings.isShowStateBar();
        getInitHttpRead();
        readModel();
        RelativeLayout rlTipView = findViewById(R.id.v_read_tip);
        rlTipView.setPadding(0, 0, 0, statusBarHeight);
        mReadTipModule = new ReadTipView(this, rlTipView);
        // true also delivers changes for URIs below the brightness setting.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, mBrightnessObserver);
    }

    @Override
    public void onBackPressed() {
        // Runs on every back press, including the ones that only close overlays.
        ReadScreenUtils.restoreBarsOnFocus(this,false);
        // The first back press closes any open overlay or stops auto reading. Only a press with
        // nothing open leaves through finishRead.
        if ((mSettingView != null && mSettingView.getVisibility() == View.VISIBLE)
                || (mAutoReadView != null && mAutoReadView.getVisibility() == View.VISIBLE)
                || (mTitleLl != null && mTitleLl.getVisibility() == View.VISIBLE)
                || (mReadModelManger != null && mReadModelManger.isAutoReading())) {
            hideAutoView();
            hideSettingView();
            hidePageTurnModeView();
            hideReadModelView();
            // false skips the hideBarsOnFocusChange call, since restoreBarsOnFocus has just been
            // applied above.
            hideReadBar(false);
            if (mReadModelManger != null && mReadModelManger.isAutoReading()) {
                exitAutoAnim();
            }
        } else {
            finishRead();
        }
    }

    private void finishRead() {
        //假如不为空，且时间超过180s,且不是同一章节
        boolean flag = false;
        // Needs a chapter on screen and a recorded start. For example, starting at section 10 and
        // pressing back on section 12 after 200000 ms (more than 180000) offers collection, while
        // the same section or under three minutes just finishes.
        if (mGetTxtReadBean != null && firstSectionTime > 0
                && (System.currentTimeMillis()-firstSectionTime) > COLLECT_TIME){
            flag = firstSectionId != mGetTxtReadBean.getBookSectionId();
        }
        if(flag){
            backCollectRead();
        }else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new com.gyf.immersionbar.a.b_2().c(this);
        ReadScreenUtils.setStatusBarColorRes(this,R.color.color_white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unregisterReceiver throws when the receiver is not registered. The error
        // is only logged.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            AppLogger.error("Receiver not registered");
        }
        getContentResolver().unregisterContentObserver(mBrightnessObserver);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys are consumed only while volume paging is on. Every other key, and both
        // keys with the setting off, follow the default handling.
        if (TxtReadSettings.isVolumeKeyPage()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_DOWN://声音减低（下一页）
                    // The bar holds the chapter progress, not a page of the chapter, so the key
                    // turns the page itself; on a chapter's last page that requests the next one.
                    if (mReadModelManger != null)
                        mReadModelManger.turnNextPage();

                    return true;
                case KeyEvent.KEYCODE_VOLUME_UP://声音增加（上一页）
                    // On a chapter's first page this requests the previous chapter.
                    if (mReadModelManger != null)
                        mReadModelManger.turnPrevPage();
                    return true;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        // The manager is paused before the position is saved.
        if (mReadModelManger != null)
            mReadModelManger.onPause();
        super.onPause();
        saveReadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings changed in the settings screen are picked up here when the activity comes back.
        ReadSettings.applyDisplaySetting(this, ReadSettings.getDisplaySetting());
        if (mReadTipModule != null) {
            if (TxtReadSettings.getReadModel() == ReadModelManager.MODEL_LEFT_RIGHT_COVERAGE)
                mReadTipModule.showVerticalTip(!ReadSettings.isLeftRightModel());
            else
                mReadTipModule.showGuideTip(false);
        }

        // The top inset is re-applied on every resume because the system bars may have changed
        // while the activity was away.
        int topPadding = ScreenUtils.getTopInset(this);
        mReadLoadView.setPadding(0, topPadding, 0, 0);
        mRootTitleRl.setPadding(0,topPadding,0,0);
        // The first resume returns here, so setLeftRightModel below is applied only from the
        // second resume on.
        if (isFitstOnResume) {
            isFitstOnResume = false;
            return;
        }
        boolean isShowBottomInfoT = TxtReadSettings.isShowBottomInfo();
        boolean isShowStateBarT = TxtReadSettings.isShowStateBar();
        int readModel = TxtReadSettings.getReadModel();
        // Same rebuild rule as the page-mode listener: a changed model while auto reading is off,
        // or changed display flags.
        if ((mReadModelManger != null && mReadModelManger.getReadModel() != readModel && !mReadModelManger.isAutoReading())
                || isShowBottomInfo != isShowBottomInfoT
                || isShowStateBar != isShowStateBarT) {//设置发生变动时重建阅读控件
            isShowBottomInfo = isShowBottomInfoT;
            isShowStateBar = isShowStateBarT;
            initPagerWidget(readModel);
            setTxtBg(curTheme);
            if (mGetTxtReadBean != null) {
                showChapterRead(mGetTxtReadBean);
                if (curTextSize == 0) curTextSize = ReadSettings.getTextSize();
                if (mReadModelManger != null) {
                    mReadModelManger.setTextSize(curTextSize, preReadBeanList);
                }
            } else {
                getInitHttpRead();
            }
        }
        if (mReadModelManger != null)
            mReadModelManger.setLeftRightModel(ReadSettings.isLeftRightModel());
    }

    private void saveReadHistory() {
        // Does nothing until a page is ready. The page's begin position is the stored location,
        // stamped with server time, and a sync job is scheduled.
        if (mCurPage != null) {
            TxtReadhistoryInfoBean readhistoryInfoBean = new TxtReadhistoryInfoBean();
            readhistoryInfoBean.setBookId(mCurPage.getBookId());
            readhistoryInfoBean.setSectionId(mCurPage.getBookSectionId());
            readhistoryInfoBean.setBookName(mCurPage.getBookName());
            readhistoryInfoBean.setSectionName(mCurPage.getBookSectionName());
            readhistoryInfoBean.setSectionLocation(mCurPage.getBeginPos());
            readhistoryInfoBean.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerTime()));
            ReadhistoryFacade.saveTxtReadhistoryInfo(UserSession.getUserId(), readhistoryInfoBean);
            JobSchedulerHelper.onReadHistorySaved(this);
        }
    }

    private void showPageTurnModeView() {
        // The visibility guard keeps repeated calls from restarting the slide animation. The panel
        // marks the model currently in use.
        if (mPageAnimationView != null && mPageAnimationView.getVisibility() == View.GONE) {
            if (mReadModelManger != null) {
                mPageAnimationView.setCurSelectModel(mReadModelManger.getReadModel());
            }
            visible(mPageAnimationView);
            Animation animation = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.slide_bottom_in);
            mPageAnimationView.startAnimation(animation);
        }

    }

    private void hidePageTurnModeView() {
        if (mPageAnimationView != null && mPageAnimationView.getVisibility() == View.VISIBLE) {
            gone(mPageAnimationView);
            Animation animation = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.slide_bottom_out);
            mPageAnimationView.startAnimation(animation);
        }
    }

    private void hideReadModelView() {
        // Hides the night-mode icon with a slide to the right, and only while it is visible.
        if (mReadModelIv != null && mReadModelIv.getVisibility() == View.VISIBLE) {
            gone(mReadModelIv);
            Animation animation = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.slide_right_out);
            mReadModelIv.startAnimation(animation);
        }
    }

    private synchronized void showSettingView() {
        if (mSettingView != null && mSettingView.getVisibility() == View.GONE) {
            // Bottom padding is added only when the state-bar setting is on, and is reset to zero
            // otherwise.
            if (TxtReadSettings.isShowStateBar()) {
                int statusBarHeight = ScreenUtils.getBottomInset(this);
                mSettingView.setPadding(0, 0, 0, statusBarHeight);
            } else {
                mSettingView.setPadding(0, 0, 0, 0);
            }
            visible(mSettingView);
            Animation animation = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.slide_bottom_in);
            mSettingView.startAnimation(animation);
        }
    }

    private synchronized void hideSettingView() {
        if (mSettingView != null && mSettingView.getVisibility() == View.VISIBLE) {
            gone(mSettingView);
            Animation animation = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.slide_bottom_out);
            mSettingView.startAnimation(animation);
        }

    }

    private synchronized void showAutoView() {
        // Marks the current model in the auto-read panel before it slides in.
        if (mAutoReadView != null && mAutoReadView.getVisibility() == View.GONE) {
            if (mReadModelManger != null)
                mAutoReadView.setCurSelectModel(mReadModelManger.getReadModel());
            visible(mAutoReadView);
            Animation animation = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.slide_bottom_in);
            mAutoReadView.startAnimation(animation);
        }
    }

    private synchronized void hideAutoView() {
        if (mAutoReadView != null && mAutoReadView.getVisibility() == View.VISIBLE) {
            gone(mAutoReadView);
            Animation animation = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.slide_bottom_out);
            mAutoReadView.startAnimation(animation);
        }
    }

    private void showSystemFontView() {
        if (mSelectFontView != null && mSelectFontView.getVisibility() == View.GONE) {
            visible(mSelectFontView);
            Animation animation = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.slide_bottom_in);
            mSelectFontView.startAnimation(animation);
        }
    }

    private void hideSystemFontView() {
        if (mSelectFontView != null && mSelectFontView.getVisibility() == View.VISIBLE) {
            gone(mSelectFontView);
            Animation animation = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.slide_bottom_out);
            mSelectFontView.startAnimation(animation);
        }
    }

    private synchronized void toggleReadBar() {
        // A center tap closes the first visible overlay in this order. The bars open only when
        // nothing is open, so a tap with the settings open closes the settings.
        if (mTitleLl.getVisibility() == View.VISIBLE) {
            hideReadBar();
        } else if (mSettingView.getVisibility() == View.VISIBLE) {
            hideSettingView();
        } else if (mAutoReadView.getVisibility() == View.VISIBLE) {
            hideAutoView();
        } else if (mPageAnimationView.getVisibility() == View.VISIBLE) {
            hidePageTurnModeView();
        } else if (mSelectFontView.getVisibility() == View.VISIBLE) {
            hideSystemFontView();
        } else if (mReadModelIv.getVisibility() == View.VISIBLE) {
            hideReadModelView();
        } else {
            showReadBar();
        }
    }

    private synchronized void showReadBar() {
        if (mTitleLl != null && mTitleLl.getVisibility() == View.GONE) {
            // Tells the manager the menu is showing, then slides in the title, the top, the bottom
            // bar and the mode icon from their edges.
            mReadModelManger.setMenuHidden(false);
            visible(mReadProgressRl, mTitleRightLl);
            ReadScreenUtils.hideBarsOnFocusChange(this,true);
            ReadAnimUtil.showBySlide(mTitleLl, ReadAnimUtil.AnimLocation.TOP);
            ReadAnimUtil.showBySlide(mRootTitleRl,ReadAnimUtil.AnimLocation.TOP);
            ReadAnimUtil.showBySlide(mBottomLl, ReadAnimUtil.AnimLocation.BOTTOM);
            ReadAnimUtil.showBySlide(mReadModelIv, ReadAnimUtil.AnimLocation.RIGHT);
        }
    }

    private synchronized void hideReadBar() {
        hideReadBar(true);
    }

    /**
     * isHide decides whether hideBarsOnFocusChange(false) is called. Back press passes false, and
     * every other caller goes through the one-argument form with true.
     */
    private synchronized void hideReadBar(boolean isHide) {
        if (mTitleLl != null && mTitleLl.getVisibility() == View.VISIBLE) {
            mReadModelManger.setMenuHidden(true);
            // Also hides the more-menu and slides away the page-mode and font panels, so none of
            // them stays open once the bars close.
            gone(mReadProgressRl, mTitleRightLl, mTitleMoreLl);
            ReadAnimUtil.hideBySlide(mRootTitleRl, ReadAnimUtil.AnimLocation.TOP);
            ReadAnimUtil.hideBySlide(mTitleLl, ReadAnimUtil.AnimLocation.TOP);
            ReadAnimUtil.hideBySlide(mBottomLl, ReadAnimUtil.AnimLocation.BOTTOM);
            ReadAnimUtil.hideBySlide(mPageAnimationView, ReadAnimUtil.AnimLocation.BOTTOM);
            ReadAnimUtil.hideBySlide(mSelectFontView, ReadAnimUtil.AnimLocation.BOTTOM);
            ReadAnimUtil.hideBySlide(mReadModelIv, ReadAnimUtil.AnimLocation.RIGHT);
            if(isHide){
                ReadScreenUtils.hideBarsOnFocusChange(this,false);
            }
        }
    }

    /**
     * The sticky battery intent returned by registerReceiver. It may be null, and then
     * initPagerWidget treats the device as not charging.
     */
    private Intent batteryStatusIntent;

    public void setAutoPay(boolean autoPay) {
        // Passed to the settings screen under the "iaAuto" extra when more settings are opened.
        isAutoPay = autoPay;
    }
}
