/*
 * Shows book text as a vertically scrolling ListView of page bitmaps, with a title strip and a
 * bottom bitmap that ReadPageFactory paints with status information. Only the three-argument
 * constructor creates the page factory, the handler and the bound child views. loadInitialBook
 * must succeed once, setting loaded, before section appends, jumps and font reloads take effect.
 * ScrollListener keeps its page index in step with the factory as rows cross half their height,
 * and when scrolling stops it asks ReadViewListener for the previous or next chapter. Taps are
 * split into screen thirds, and auto-scroll is a Handler message loop that re-posts itself.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.InterceptImageView;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.display.ThemeUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.soltetia.cartoon.module.txtread.utils.TxtReadSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RollTxtWidget extends BaseCustomRlView {
    private RelativeLayout rootLayout;
    private ReadPageFactory presenter = null;
    private ReadViewListener listener;
    private WidgetHandler handler;
    /**
     * Finger Y at the previous touch event; each move compares the current Y with it to set
     * scrollDirection.
     */
    private int lastY;
    /**
     * Finger position at ACTION_DOWN; a release within 10 px of it on both axes can count as a
     * tap.
     */
    private int downX;
    private int downY;
    private PageAdapter adapter;
    private TextView titleText;
    private ImageView titleImage;
    private ImageView bottomImage;
    private ListView listView;
    /**
     * Set by loadInitialBook; until then onSectionLoaded, jumpToSection and reloadWithFontSize do
     * no list work.
     */
    public boolean loaded = false;
    /**
     * Height of every row bitmap; initWidgetViews sets it to readScreenHeight, and PageAdapter
     * falls back to a screen-based value when it is 0.
     */
    private int bottomHeight = 0;
    protected Bitmap bottomBitmap;
    protected Bitmap titleBitmap;
    protected Canvas bottomCanvas;
    protected Canvas titleCanvas;
    private ScrollListener scrollListener;
    /**
     * True while auto-scroll is on; it also moves page and status drawing off the main thread.
     */
    private boolean autoPlaying = false;
    /**
     * Only meaningful while autoPlaying; taps toggle it and pauseAutoScroll sets it.
     */
    private boolean paused = false;
    private boolean viewVisible = false;
    /**
     * Read by autoScrollStep: values up to 5 change the delay between steps, larger values change
     * the step size.
     */
    private int speed = 1;
    private ProgressBar progressBar;
    /**
     * Time of ACTION_DOWN; a release less than 1000 ms later can count as a tap.
     */
    private long downTime = 0;
    private int readScreenHeight;//阅读区域的高度

    /**
     * -1 after ACTION_DOWN until the finger moves, 0 when the last move went down the screen, 1
     * when it went up; read only when the chapter has a single page.
     */
    private int scrollDirection = -1; //向下滑动状态

    @Override
    protected int getLayoutId() {
        return R.layout.view_roll_txt_widget_layout;
    }

    @Override
    protected void initView(Context cxt) {

    }

    @Override
    public ViewDescriptor getDescriptor() {
        return null;
    }

    @Override
    public void setDescriptor(ViewDescriptor pDescriptor) {

    }

    @Override
    public boolean refreshView() {
        return false;
    }

    public RollTxtWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RollTxtWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The factory and the widget share the same listener; readScreenHeight is stored before
     * initWidgetViews because the bottom bitmap is sized from it.
     */
    public RollTxtWidget(Context context, ReadViewListener listener,int readScreenHeight) {
        super(context);
        presenter = new ReadPageFactory(getContext(),readScreenHeight);
        presenter.setListener(listener);
        this.listener = listener;
        handler = new WidgetHandler(this);
        speed = ReadSettings.getAutoSpeed();
        this.readScreenHeight = readScreenHeight;
        initWidgetViews(context);
    }

    /**
     * Returns the adapter, creating one if initWidgetViews has not set it yet.
     */
    private PageAdapter getAdp() {
        if (null == adapter) {
            adapter = new PageAdapter();
        }
        return adapter;
    }

    /**
     * Repaints only the bottom status bitmap through drawEmptyPage, not the page rows. During
     * auto-scroll the paint runs on the computation scheduler, and postInvalidate queues the
     * ImageView refresh from that thread.
     */
    private void redrawPages() {
        if (!autoPlaying) {
            if (null != presenter)
                presenter.drawEmptyPage(bottomCanvas);
            if (null != bottomImage)
                bottomImage.postInvalidate();
        } else {
            // Nothing is emitted and the Action1 ignores results; subscribing only starts the
            // background paint.
            Observable.create(new Observable.OnSubscribe<String>() {

                @Override
                public void call(Subscriber<? super String> subscriber) {
                    if (null != presenter)
                        presenter.drawEmptyPage(bottomCanvas);
                    if (null != bottomImage)
                        bottomImage.postInvalidate();
                }
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {

                        @Override
                        public void call(String s) {
                        }
                    });
        }
    }

    /**
     * Binds the child views and allocates the fixed title and bottom bitmaps, so readScreenHeight
     * must already be set.
     */
    private void initWidgetViews(final Context context) {
        titleImage = (ImageView) findViewById(R.id.iv_title);
        LinearLayout llTitle = (LinearLayout) findViewById(R.id.ll_title);
        // Pads the title row by the status bar height so the title sits below the status bar.
        llTitle.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
        titleText = (TextView) findViewById(R.id.tv_title);
        progressBar = (ProgressBar) findViewById(R.id.pb_progressbar);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        listView = (ListView) findViewById(R.id.listview);
        bottomImage = (ImageView) findViewById(R.id.iv_bottom);

        // The title bitmap spans the screen width and is space_45 tall; titleCanvas draws into it
        // and the ImageView shows it.
        titleBitmap = Bitmap.createBitmap(ManhuarenApplication.getWidth(), (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_45), Bitmap.Config.ARGB_4444);
        titleCanvas = new Canvas(titleBitmap);
        titleImage.setImageBitmap(titleBitmap);

        // The bottom bitmap covers the whole reading area, readScreenHeight tall, and backs the
        // bottomCanvas that redrawPages paints.
        bottomBitmap = Bitmap.createBitmap(ManhuarenApplication.getWidth(),readScreenHeight, Bitmap.Config.ARGB_4444);
        bottomHeight = readScreenHeight;
        bottomCanvas = new Canvas(bottomBitmap);
        bottomImage.setImageBitmap(bottomBitmap);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        // With bottom info shown, the list leaves a space_45 margin at its bottom; otherwise it
        // reaches the edge.
        if(!TxtReadSettings.isBottomInfoShown()) {
            lp.setMargins(0, 0, 0, 0);
        }else{
            lp.setMargins(0, 0, 0, (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_45));
        }
        listView.setLayoutParams(lp);
        adapter = new PageAdapter();
        listView.setAdapter(adapter);
        // listView.getCount() counts this footer row, so isAtBottom only reports the bottom once
        // the footer is in view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_foot_1dp, null);
        listView.addFooterView(view);
        scrollListener = new ScrollListener();
        listView.setOnScrollListener(scrollListener);

    }


    /**
     * Appends a fetched section to the factory after the initial load; a null book, or a call
     * before loaded, is ignored.
     */
    public synchronized void onSectionLoaded(final GetTxtReadBean book,
                                             int loadState) {
        // append pages
        if (null == book) {
            return;
        }
        if (loaded) {
            try {

                // A zero return from appendSectionCopy is reported as onSpeedChanged(0), and the
                // list is not refreshed.
                if (0 == presenter.appendSectionCopy(book, loadState)) {
                    listener.onSpeedChanged(0);
                } else {
                    // Pages inserted ahead of the reader shift every index. The listener's page
                    // and the selection are both reset to the factory's current index so the same
                    // page stays on screen.
                    if (loadState == HttpReadStatus.PRE_SECTION_LOADING.ordinal()) {
                        if (null != scrollListener) {
                            scrollListener.setCurrentPage(presenter.getCurrentIndex());
                        }
                        getAdp().notifyDataSetChanged();
                        listView.setSelection(presenter.getCurrentIndex());
                    } else if (loadState == HttpReadStatus.NEXT_SECTION_LOADING.ordinal() ||
                            loadState == HttpReadStatus.PRE_NEXT_SECTION_LOADING.ordinal()) {
                        // Pages added after the current one leave indices unchanged, so a refresh
                        // is enough.
                        getAdp().notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Scrolls one page forward over 300 ms, measured from how far the first visible row has slid
     * above the list top. On the last page, already flush with the top, it asks the listener for
     * the next chapter instead.
     */
    public void scrollToNextPage() {
        if (null == scrollListener) {
            return;
        }
        PageInfoBean curPage = getAdp().getItem(scrollListener.getCurrentPage());
        if (null == curPage) {
            return;
        }
        if (null == listView || null == listView.getChildAt(0)) {
            return;
        }
        // delt is the hidden part of the first visible row, e.g. a top of -600 gives 600.
        int delt = Math.abs(listView.getChildAt(0).getTop());
        // Last page flush with the top: there is nothing left to scroll, so the next chapter is
        // requested with this page's next id.
        if (scrollListener.getCurrentPage() == getAdp().getCount() - 1 && delt == 0) {
            if (null != listener) {
                listener.onChapterChanged(curPage.getNextId());
            }
        } else if (scrollListener.getCurrentPage() == getAdp().getCount() - 1 && delt != 0) { //如果为该章节最后一页滚动该页底部
            listView.smoothScrollBy(delt, 300);
        } else if (scrollListener.getCurrentPage() < getAdp().getCount() - 1) { //滚动到第二页的底部
            // The current page is the top row, so scrolling its height minus delt lines the next
            // row up with the top, e.g. 1800 - 600 = 1200.
            if (scrollListener.getCurrentPage() == listView.getFirstVisiblePosition()) {
                listView.smoothScrollBy(curPage.getTxtNeedHeight() - delt, 300);
            } else if (scrollListener.getCurrentPage() > listView.getFirstVisiblePosition()) {
                if (null != getAdp().getItem(scrollListener.getCurrentPage() + 1)) {
                    listView.smoothScrollBy(curPage.getTxtNeedHeight() +
                            getAdp().getItem(scrollListener.getCurrentPage() + 1).getTxtNeedHeight() -
                            delt, 300);
                }
            }
        }
    }

    /**
     * Updates the title text; during auto-scroll the update is subscribed on the main-thread
     * scheduler instead of being applied inline.
     */
    public void setTitle(final String title) {
        if(!autoPlaying) {
            titleText.setText(StringUtils.toNonNullString(title));
        }else{
            Observable.create(new Observable.OnSubscribe<String>() {

                @Override
                public void call(Subscriber<? super String> subscriber) {
                    titleText.setText(StringUtils.toNonNullString(title));
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * Tracks the adapter index of the page being read. The index moves by one whenever the top row
     * passes half of that page's height, and chapter loads are triggered when scrolling stops.
     */
    private class ScrollListener implements AbsListView.OnScrollListener {
        private int currentPage = 0;

        public int getCurrentPage() {
            return currentPage;
        }

        /**
         * True only when the last ListView position, which is the footer, is visible and its
         * bottom lies within the list's height.
         */
        public boolean isAtBottom(final AbsListView listView) {
            if (listView.getLastVisiblePosition() != (listView.getCount() - 1)) {
                return false;
            }

            final int childIndex = listView.getLastVisiblePosition() - listView.getFirstVisiblePosition();
            final View lastChild = listView.getChildAt(childIndex);

            return listView.getHeight() >= lastChild.getBottom();
        }

        /**
         * Used after inserts, jumps and font reloads, which move the page under the reader without
         * a scroll past halfway.
         */
        public void setCurrentPage(int page) {
            currentPage = page;
        }

        /**
         * Each callback moves currentPage by at most one, keeps the factory in step through
         * nextPage or prevPage, then refreshes the status bitmap and title.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (null == listView || listView.getChildCount() <= 0 || null == listView.getChildAt(0)) {
                return;
            }
            if (null == getAdp().getItem(currentPage)) {
                return;
            }

            // Example with page height 1800, so the threshold is 900: top row 2 at top -1000 while
            // currentPage is 2 advances it to 3. Scrolling back to top -500 with currentPage 3
            // drops it to 2.
            int delt = Math.abs(listView.getChildAt(0).getTop());
            //向下滑动，加载下一页
            if (delt > getAdp().getItem(currentPage).getTxtNeedHeight() / 2) {
                // Comparing with the first visible position stops repeated advances while the same
                // row stays past halfway.
                if (currentPage == listView.getFirstVisiblePosition()) {
                    currentPage++;
                    if (null != presenter) {
                        presenter.nextPage();
                        redrawPages();
                        if (currentPage >= 0 && currentPage < getAdp().getCount()) {
                            PageInfoBean info = getAdp().getItem(currentPage);
                            setTitle(info.getTitle());
                        }
                    }
                    AppLogger.warn("+curPage====" + currentPage);
                }
            } else {
                //向上滑动。加载上一页
                if (currentPage > listView.getFirstVisiblePosition()) {
                    currentPage--;
                    if (null != presenter) {
                        presenter.prevPage();
                        redrawPages();
                        if (currentPage >= 0 && currentPage < getAdp().getCount()) {
                            PageInfoBean info = getAdp().getItem(currentPage);
                            setTitle(info.getTitle());
                        }
                    }
                    AppLogger.warn("-curPage====" + currentPage);
                }

            }
        }

        /**
         * At rest, recomputes the page from the list position, except during auto-scroll, which
         * relies on onScroll. It then decides whether to request the previous or next chapter.
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:

                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    if (!autoPlaying) {
                        currentPage = updateCurrentPosition();
                    }
                    if (currentPage < 0 || currentPage >= getAdp().getCount()) {
                        return;
                    }
                    PageInfoBean curPage = getAdp().getItem(currentPage);
                    if (null == curPage) {
                        return;
                    }
                    if (null == listView || listView.getChildCount() <= 0 || null == listView.getChildAt(0)) {
                        return;
                    }
                    float ss = ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_5);

                    // With several pages, resting at the very top of the first page requests the
                    // previous chapter. Showing the footer requests the chapter after the last
                    // loaded page.
                    if (getAdp().getItems2().size() > 1 &&
                            currentPage == 0
                            && listView.getChildAt(0).getTop() == 0) {
                        AppLogger.warn("load pre section");
                        if (null != listener) {
                            listener.onChapterLoad(curPage.getPreviousId());
                        }
                    } else if (getAdp().getItems2().size() > 1 &&
                            isAtBottom(view)
                            ) {
                        AppLogger.warn("load next section");
                        PageInfoBean tmpPage = getAdp().getItem(getAdp().getCount() - 1);
                        if (null != listener && null != tmpPage) {
                            listener.onChapterChanged(tmpPage.getNextId());
                        }

                    } else if (getAdp().getItems2().size() == 1 && null != listener) {
                        // A single page cannot be told apart by position, so the last finger
                        // direction decides: 0 loads the previous chapter, 1 the next, and -1 (no
                        // move since touch down) nothing.
                        if (scrollDirection == 0) {
                            listener.onChapterLoad(curPage.getPreviousId());
                        } else if (scrollDirection == 1) {
                            PageInfoBean tmpPage = getAdp().getItem(getAdp().getCount() - 1);
                            if (null != tmpPage) {
                                listener.onChapterChanged(tmpPage.getNextId());
                            }
                        }
                    }
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the top row, or the row after it when the top row is scrolled past half its own
     * height. It pushes that index to the factory, refreshes the status bitmap and title, and
     * returns the index. With no rows or no item it returns 0 and does nothing else.
     */
    private int updateCurrentPosition() {
        if (null == listView || listView.getChildCount() <= 0 || null == listView.getChildAt(0)) {
            return 0;
        }
        if (null == getAdp().getItem(listView.getFirstVisiblePosition())) {
            return 0;
        }

        int delt = Math.abs(listView.getChildAt(0).getTop());
        int curPage;
        // Example: top row 4 of height 1800 at top -950 gives page 5; at top -300 it stays on 4.
        if (delt > getAdp().getItem(listView.getFirstVisiblePosition()).getTxtNeedHeight() / 2) {
            curPage = listView.getFirstVisiblePosition() + 1;
            if (null != presenter) {
                presenter.setCurrentPage(curPage);
                redrawPages();
                if (curPage >= 0 && curPage < getAdp().getCount()) {
                    PageInfoBean info = getAdp().getItem(curPage);
                    setTitle(info.getTitle());
                }
            }
        } else {
            curPage = listView.getFirstVisiblePosition();
            if (null != presenter) {
                presenter.setCurrentPage(curPage);
                redrawPages();
                if (curPage >= 0 && curPage < getAdp().getCount()) {
                    PageInfoBean info = getAdp().getItem(curPage);
                    setTitle(info.getTitle());
                }
            }
        }
        return curPage;
    }


    /**
     * Cancels the queued auto-scroll step and reports the paused state without clearing
     * autoPlaying, so a tap or setAuto(true) can resume it.
     */
    public void pauseAutoScroll() {
        if (autoPlaying) {
            paused = true;
            if (null != handler) {
                handler.removeMessages(0);
            }
            if (null != listener) {
                listener.onAutoStateChanged(true);
            }
        }
    }

    /**
     * Hands the book to the factory for pagination only; the adapter is not refreshed here.
     */
    public void setBook(GetTxtReadBean book) {
        if (null == presenter) {
            return;
        }
        presenter.paginateBean(book);
    }

    /**
     * Mirrors scrollToNextPage over 300 ms. At the flush top of the first page it asks the
     * listener for the previous chapter; otherwise it scrolls up until an earlier page's top meets
     * the list top.
     */
    public void scrollToPreviousPage() {
        if (null == scrollListener) {
            return;
        }
        PageInfoBean curPage = getAdp().getItem(scrollListener.getCurrentPage());
        if (null == curPage) {
            return;
        }
        if (null == listView || null == listView.getChildAt(0)) {
            return;
        }
        int delt = Math.abs(listView.getChildAt(0).getTop());
        if (scrollListener.getCurrentPage() == 0 && delt == 0) {
            if (null != listener) {
                listener.onChapterLoad(curPage.getPreviousId());

            }
        } else if (scrollListener.getCurrentPage() == 0 && delt != 0) {
            // First page partly scrolled: scrolling back by delt shows its top.
            listView.smoothScrollBy(-delt, 300);
        } else if (scrollListener.getCurrentPage() > 0) {
            // The current page is the top row; scrolling up by its height plus delt reaches the
            // previous page's top when heights are equal, e.g. 1800 + 400 = 2200.
            if (scrollListener.getCurrentPage() == listView.getFirstVisiblePosition()) {
                listView.smoothScrollBy(0 - (curPage.getTxtNeedHeight() + delt), 300);
            } else if (scrollListener.getCurrentPage() > listView.getFirstVisiblePosition()) {
                listView.smoothScrollBy(0 - delt, 300);
            }
        }
    }

    /**
     * Passes the book to the factory's buildPagesAndStore without touching the list.
     */
    public void updateBook(GetTxtReadBean book) {
        if (null == presenter) {
            return;
        }
        presenter.buildPagesAndStore(book);
    }

    /**
     * Refreshes the rows, then re-selects the factory's current page by its position and section
     * id.
     */
    public void refreshCurrentPage() {
        if (null == presenter || null == presenter.getCurrentPage()) {
            return;
        }
        getAdp().notifyDataSetChanged();
        jumpToSection(presenter.getCurrentPage().getPosition(), presenter.getCurrentPage().getBookSectionId());
    }

    /**
     * Negative positions are ignored; before loaded, only the status bitmap is redrawn.
     */
    public void jumpToSection(int position, long currentBookSection) {
        if (position < 0) {
            return;
        }
        if (loaded) {
            presenter.jumpToPosition(position, currentBookSection);
            int index = 0;
            // Linear search for the row with the same section id and position; when none matches,
            // the index stays 0 and the list jumps to the first row.
            for (int i = 0; i < getAdp().getItems2().size(); i++) {
                PageInfoBean item = getAdp().getItems2().get(i);
                if (currentBookSection == item.getBookSectionId() && position == item.getPosition()) {
                    index = i;
                    break;
                }
            }
            if (null != scrollListener) {
                scrollListener.setCurrentPage(index);
            }
            listView.setSelection(index);
        }
        redrawPages();
    }

    /**
     * Recolors the spinner, title and factory text, then refreshes the rows so pages redraw in the
     * new colors.
     */
    public synchronized void setColors(int textColor, int titleColor) {

        int progreesWidthAndHeight = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_14);
        // One particular title color value selects the white spinner drawable and every other
        // value selects the black one; both are bounded to a space_14 square.
        if (titleColor == -2039584) {
            Drawable mIndeterminateDrawables = getResources().getDrawable(R.drawable.d_read_white_progress);
            mIndeterminateDrawables.setBounds(0, 0, progreesWidthAndHeight, progreesWidthAndHeight);
            progressBar.setIndeterminateDrawable(mIndeterminateDrawables);
        } else {
            Drawable mIndeterminateDrawables = getResources().getDrawable(R.drawable.d_read_black_progress);
            mIndeterminateDrawables.setBounds(0, 0, progreesWidthAndHeight, progreesWidthAndHeight);
            progressBar.setIndeterminateDrawable(mIndeterminateDrawables);
        }
        titleText.setTextColor(titleColor);
        presenter.setColors(textColor, titleColor);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Repaginates with the new font size on a new thread, re-splits the cached sections on the
     * same thread and then emits the current section's pages. restorePosition returning -1
     * ends the main-thread handler early.
     */
    public synchronized void reloadWithFontSize(int fontsize, final HashMap<Long, GetTxtReadBean> sections) {
        if (!loaded) {
            return;
        }
        // this.context comes from the base class; the spinner is shown only when it is a
        // BaseActivity, and it is dismissed on both exit paths below.
        if (this.context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) this.context;
            activity.showCircularProgress();
        }

        // The new size is applied to the factory and saved as the default before repagination
        // starts on the background thread.
        presenter.setFontSize(fontsize);
        ReadSettings.setDefaultFontSize(fontsize);

        Observable.create(new Observable.OnSubscribe<ArrayList<PageInfoBean>>() {

            @Override
            public void call(Subscriber<? super ArrayList<PageInfoBean>> subscriber) {
                ArrayList<PageInfoBean> temp = presenter.paginate();

                //处理预加载
                if (null != sections && sections.values().size() > 0) {
                    Collection<GetTxtReadBean> dataSouce = sections.values();
                    for (GetTxtReadBean bean : dataSouce) {
                        presenter.buildPages(bean);
                    }
                }
                subscriber.onNext(temp);
            }

        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<PageInfoBean>>() {

                    @Override
                    public void call(ArrayList<PageInfoBean> pages) {
                        // restorePosition maps the reader's place into the new page list and
                        // returns its row index.
                        int position = presenter.restorePosition(pages);
                        if (position == -1) {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).dismissCircularProgress();
                            }
                            return;
                        }
                        if (null != adapter) {
                            // The selection is set between two refreshes. The scroll listener gets
                            // the same index so the next onScroll does not step from a stale page.
                            adapter.notifyDataSetChanged();
                            listView.setSelection(position);
                            adapter.notifyDataSetChanged();
                            if (null != scrollListener) {
                                scrollListener.setCurrentPage(position);
                            }
                        }
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).dismissCircularProgress();
                        }
                    }
                });
    }


    /**
     * Holds the widget weakly so queued auto-scroll messages do not keep a detached widget alive;
     * every message, whatever its what value, runs one scroll step.
     */
    static class WidgetHandler extends Handler {

        WeakReference<RollTxtWidget> widgetRef;

        private WidgetHandler(RollTxtWidget widget) {
            widgetRef = new WeakReference<>(widget);
        }

        @Override
        public void handleMessage(Message msg) {
            RollTxtWidget widget = widgetRef.get();
            if (null == widget) {
                return;
            }
            widget.autoScrollStep();
        }
    }

    /**
     * One auto-scroll step that re-posts itself, so scrolling continues until message 0 is
     * removed. Speeds 1 to 5 move 1 px every 50/speed ms (speed 2 gives 25 ms, speed 5 gives 10
     * ms). Above 5 it moves speed minus 5 px with no delay, e.g. speed 8 gives 3 px per step.
     */
    private void autoScrollStep() {
        if (null == listView) {
            return;
        }
        if (speed <= 5) {
            listView.smoothScrollBy(1, 0);
            handler.sendEmptyMessageDelayed(0, 50 / speed);
        } else {
            listView.smoothScrollBy(speed - 5, 0);
            handler.sendEmptyMessageDelayed(0, 0);

        }
    }

    public synchronized void showProgress() {
        if (null != progressBar) {
            progressBar.setVisibility(VISIBLE);
        }
    }

    public synchronized void hideProgress() {
        if (null != progressBar) {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * Delegates page removal to the factory; the adapter is not notified here.
     */
    public void removePages(ArrayList<PageInfoBean> removeArr) {
        if (null == presenter) {
            return;
        }
        presenter.removePages(removeArr);
    }

    public boolean isAutoPlaying() {
        return autoPlaying;
    }

    /**
     * Clears any queued step before starting, so repeated enables never run two loops; disabling
     * only cancels the queued step.
     */
    public void setAuto(boolean auto) {
        this.autoPlaying = auto;
        paused = false;
        if (autoPlaying) {
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        } else {
            handler.removeMessages(0);
        }
    }

    /**
     * The battery and lightning icon live in the bottom status bitmap, so it is repainted straight
     * away.
     */
    public void setBattery(int battery) {
        presenter.setBattery(battery);
        redrawPages();
    }

    public void setShowLightning(boolean showLightning) {
        presenter.setShowIcon(showLightning);
        redrawPages();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Refreshing the adapter makes getItemView repaint each visible page in the new style.
     */
    public void setTextSimpleStyle(boolean simpleStyle) {
        if (null != presenter) {
            presenter.setSimpleStyle(simpleStyle);
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Changes the background and the factory's battery icon; the status bitmap is not repainted
     * here.
     */
    public synchronized void setTheme(int theme) {
        ThemeUtils.setThemeBackground(theme, rootLayout);
        if (null != presenter) {
            presenter.buildBatteryIcon(theme);
        }
    }

    /**
     * Only stores the time in the factory; no redraw is triggered here.
     */
    public void setTime(String time) {
        presenter.setTime(time);
    }

    /**
     * When false, side taps skip the page scroll but still call onReadEnd.
     */
    public void setViewVisible(boolean viewVisible) {
        this.viewVisible = viewVisible;
    }

    /**
     * Observes every touch and always passes it on, so the ListView still scrolls; it only derives
     * taps, auto-scroll pauses and scroll direction.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                long upTime = System.currentTimeMillis();
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // A tap is under 10 px of travel on both axes and under 1000 ms; a cancelled
                // gesture is handled the same way as a release.
                if (Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10) {
                    if ((upTime - downTime) < 1000) {
                        if (autoPlaying) {
                            // While auto-scrolling, a tap toggles pause: resuming re-posts a step,
                            // pausing cancels it, and the listener hears the new state.
                            paused = !paused;
                            if (!paused) {
                                if (null != handler) {
                                    handler.sendEmptyMessage(0);
                                }
                                if (null != listener) {
                                    listener.onAutoStateChanged(false);
                                }
                            } else {
                                if (null != handler) {
                                    handler.removeMessages(0);
                                }
                                if (null != listener) {
                                    listener.onAutoStateChanged(true);
                                }
                            }
                        } else {
                            // Tap zones split the screen width into thirds. For width 1080, x 1 to
                            // 359 goes back, 360 to 719 opens the menu and 720 to 1080 goes
                            // forward; x of 0 matches none.
                            int wid = ManhuarenApplication.getWidth();
                            if (x > 0 && x < (wid / 3)) {
                                if (viewVisible) {
                                    scrollToPreviousPage();
                                }
                                if (null != listener) {
                                    listener.onReadEnd();
                                }
                            } else if (x >= (wid / 3) && x < (wid * 2 / 3)) {
                                if (null != listener) {
                                    listener.onMenuClick();
                                }
                            } else if (x >= (wid * 2 / 3) && x <= wid) {
                                if (viewVisible) {
                                    scrollToNextPage();
                                }
                                if (null != listener) {
                                    listener.onReadEnd();
                                }
                            }
                        }
                    } else {
                        // A long press or drag ends here. ACTION_DOWN cancelled the queued step,
                        // so an active, unpaused auto-scroll is restarted.
                        if (autoPlaying && !paused) {
                            if (null != handler) {
                                handler.sendEmptyMessage(0);
                            }
                        }
                    }
                } else {
                    if (autoPlaying && !paused) {
                        if (null != handler) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                lastY = (int) ev.getY();
                // Auto-scroll holds still while the finger is down.
                if (autoPlaying) {
                    if (null != handler) {
                        handler.removeMessages(0);
                    }
                }
                scrollDirection = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                int cy = (int) ev.getY();
                if (null != listener) {
                    // Once vertical travel from the down point exceeds 20 px, every further move
                    // reports onReadEnd.
                    if (Math.abs(cy - downY) > 20) {
                        listener.onReadEnd();
                    }
                }

                // Screen Y grows downward, so 0 marks the finger moving down and 1 moving up.
                if (cy > lastY) {
                    scrollDirection = 0;
                } else if (cy < lastY) {
                    scrollDirection = 1;
                }

                lastY = cy;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public String getDrawTitleString() {
        return StringUtils.toNonNullString(titleText.getText());
    }

    /**
     * Loads the first section once. The first successful call fills the adapter, selects the
     * current page and sets loaded; later calls only update the title and status bitmap.
     */
    public synchronized void loadInitialBook(int theme, GetTxtReadBean book) {

        if (null == book || null == presenter) {
            return;
        }
        if (!loaded) {
            try {
                ThemeUtils.setThemeBackground(theme, rootLayout);
                // A zero return reports onSpeedChanged(0) and leaves loaded false, so a later call
                // tries again.
                if (0 == presenter.loadBookSection(book)) {
                    listener.onSpeedChanged(0);
                    return;
                }
                ArrayList<PageInfoBean> pageBeans = presenter.getPages();
                adapter.replaceAll(pageBeans);
                PageInfoBean cPage = presenter.getCurrentPage();
                if (null != cPage) {
                    // The current page's position is used directly as the row index for both the
                    // list and the scroll listener.
                    listView.setSelection(cPage.getPosition());
                    if (null != scrollListener) {
                        scrollListener.setCurrentPage(cPage.getPosition());
                    }
                }
            } catch (Exception e) {
            }
            // loaded is set even when the block above threw.
            loaded = true;
        }
        // The title shows the book name until scrolling or row binding replaces it with a page
        // title.
        setTitle(book.getBookName());
        redrawPages();
    }

    /**
     * Frees the factory's bitmaps and the title and bottom bitmaps; the fields are nulled so a
     * second detach does not recycle them again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != presenter) {
            presenter.recycleBitmaps();
        }

        if (null != titleBitmap && !titleBitmap.isRecycled()) {
            titleBitmap.recycle();
            titleBitmap = null;
            AppLogger.warn("mTitleBitmap recycle");
        }

        if (null != bottomBitmap && !bottomBitmap.isRecycled()) {
            bottomBitmap.recycle();
            bottomBitmap = null;
            AppLogger.warn("mBottomBitmap recycle");
        }

    }

    /**
     * Renders each page into the bitmap of a recycled InterceptImageView row, sized to the page's
     * needed width and height.
     */
    class PageAdapter extends BaseListAdapter<PageInfoBean> {
        /**
         * A single canvas shared by all rows and re-pointed at each row's bitmap for main-thread
         * drawing.
         */
        Canvas canvas;

        public PageAdapter() {
            super();
            canvas = new Canvas();
            // Fallback row bitmap height when readScreenHeight gave 0: the screen height minus the
            // space_90 dimension.
            if (0 == bottomHeight) {
                bottomHeight = ManhuarenApplication.getHeight() - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_90);
            }
        }

        @Override
        protected View getItemView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;

            if (null == view) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_roll_txt_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final PageInfoBean item = getItem(position);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.contentView.getLayoutParams();
            params.width = item.getTxtNeedWidth();
            params.height = item.getTxtNeedHeight();
            holder.contentView.setLayoutParams(params);
            holder.contentView.setRectSize(item.getTxtNeedWidth(), item.getTxtNeedHeight());

            holder.secondaryView.setVisibility(GONE);
            holder.contentView.setVisibility(VISIBLE);
            Bitmap bitmap = null;
            // A recycled row keeps its old bitmap and is drawn over; a new row gets a screen-width
            // bitmap bottomHeight tall.
            bitmap = holder.contentView.getImageBitmap();
            if (null == bitmap) {
                bitmap = Bitmap.createBitmap(ManhuarenApplication.getWidth(), bottomHeight, Bitmap.Config.ARGB_4444);

            }
            holder.contentView.setImageBitmap(bitmap);
            // Main-thread drawing reuses the shared canvas. During auto-scroll each row gets its
            // own Canvas, because later binds re-point the shared one while the background draw
            // may still be running.
            if (!autoPlaying) {
                canvas.setBitmap(bitmap);
                presenter.drawLines(canvas, item.getLines());
            } else {

                final Canvas pageCanvas = new Canvas(bitmap);
                Observable.create(new Observable.OnSubscribe<String>() {

                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        presenter.drawLines(pageCanvas, item.getLines());
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {

                            @Override
                            public void call(String s) {
                            }
                        });
            }
            // Every bind sets the title to this row's page and repaints the status bitmap.
            setTitle(item.getTitle());

            redrawPages();
            return view;

        }

        /**
         * tv_content shows the page; getItemView always hides tv_content2.
         */
        private class ViewHolder {
            private InterceptImageView contentView;
            private ImageView secondaryView;

            public ViewHolder(View view) {
                this.contentView = (InterceptImageView) view.findViewById(R.id.tv_content);
                this.secondaryView = (ImageView) view.findViewById(R.id.tv_content2);
            }
        }
    }
}
