/*
 * Abstract reading view that draws book pages from ReadPageFactory into two off-screen page
 * bitmaps and leaves the flip drawing and scrolling to subclasses through abstract hooks. Where a
 * touch lands decides what it does. A touch in the middle third may open the menu. Elsewhere the
 * factory loads the previous or next page, the buffers are swapped and startPageFlip begins the
 * drag. On release, a drag whose last movement went toward the turn calls finishPageTurn, and any
 * other drag calls settlePage. In menu mode, taps toggle isMenuVisible and vertical drags move
 * shadeY instead. Loading callbacks and the settings setters draw through the factory onto
 * currentCanvas and nextCanvas, and the setters that redraw do so only once loaded is true.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.Keep;

import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class NoneAnimationBaseReadView extends View {

    /**
     * Bitmap hosting the current page to be displayed
     */
    protected Bitmap currentPageBuffer;

    /**
     * Bitmap hosting the next page to be displayed
     */
    protected Bitmap nextPageBuffer;

    /**
     * Canvas drawing into currentPageBuffer
     */
    protected Canvas currentCanvas;

    /**
     * Canvas drawing into nextPageBuffer
     */
    protected Canvas nextCanvas;

    /**
     * Scroller for the page flip effect
     */
    Scroller scroller;

    /**
     * The x coordinate where the touch event began
     */
    protected float touchStartX;

    /**
     * The y coordinate where the touch event began
     */
    protected float touchStartY;

    /**
     * Point where the user is currently touching
     */
    protected PointF touchPoint = new PointF();

    /**
     * The distance from the start of touch to the current position
     */
    protected float dragDistance = 0f;

    /**
     * Total view width
     */
    protected int screenWidth;

    /**
     * Total view height
     */
    protected int screenHeight;

    /**
     * 触摸监听
     */
    protected ReadViewListener listener;

    /**
     * Page manager for handling page content
     */
    protected ReadPageFactory pageManager = null;

    /**
     * Flag indicating if the content has been successfully loaded
     */
    public boolean loaded = false;

    /**
     * 是否是左右模式
     */
    private boolean isLeftModel = false;

    /**
     * Flag indicating if menu mode is active
     */
    protected boolean isMenuMode = false;

    /**
     * Flag to control menu visibility
     */
    protected boolean isMenuVisible = false;

    /**
     * Indicates the vertical position of the shadow effect
     */
    protected int shadeY = 0;

    /**
     * Integer position of the last ACTION_DOWN, shared by page and menu touch handling to tell a
     * tap from a drag by how far the release moved.
     */
    private int touchDownX;

    private int touchDownY;

    /**
     * Indicates the start time of a touch event
     */
    private long downTime = 0l;

    /**
     * Whether the drag direction turns the page on release
     */
    private boolean isFlipNext = false;

    /**
     * If the touch point is in the center of the view
     */
    private boolean isTouchInCenter = false;

    private Context context;
    /**
     * Previous y during a menu-mode drag; 0 means no move has been seen since ACTION_DOWN, so the
     * first ACTION_MOVE only records a baseline without shifting shadeY.
     */
    int lastY = 0;

    /**
     * Rotation in degrees of the loading indicator, driven from 0 to 360 by animator through
     * setDegreesProgress.
     */
    private int degreesProgress = 0;
    /**
     * Created on the first startProgressAnimation call and reused on later calls.
     */
    private ObjectAnimator animator;

    /**
     * Constructor for initializing the NoneAnimationBaseReadView.
     *
     * @param context      The context of the application.
     * @param listener     The listener for handling touch events.
     * @param screenHeight The height of the screen.
     */
    public NoneAnimationBaseReadView(Context context, ReadViewListener listener, int screenHeight) {
        super(context);

        this.context = context;
        this.listener = listener;
        this.screenWidth = ScreenUtils.getScreenWidth();
        this.screenHeight = screenHeight;

        // Create bitmaps for current and next pages
        currentPageBuffer = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        nextPageBuffer = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);

        // Initialize canvases for drawing
        currentCanvas = new Canvas(currentPageBuffer);
        nextCanvas = new Canvas(nextPageBuffer);

        // Initialize the scroller for handling page flips
        scroller = new Scroller(getContext());

        // Initialize the page manager
        pageManager = new ReadPageFactory(getContext(), screenHeight);
        // The factory gets the same listener as this view, so callbacks from both go to one place.
        pageManager.setListener(listener);

        // Read once here; later changes arrive through setLeftModel.
        isLeftModel = ReadSettings.isLeft();
    }

    /**
     * Sets the page theme
     */
    public abstract void setTheme(int typeface);

    /**
     * Resets touch positions to small non-zero values to avoid issues
     */
    protected void resetTouchState() {
        // The field and the subclass both get the same point through setTouchPosition, and
        // dragDistance is zeroed so no earlier drag offset remains.
        touchPoint.x = 0.1f;
        touchPoint.y = 0.1f;
        dragDistance = 0f;
        setTouchPosition(0.1f, 0.1f);
    }

    /**
     * Sets the touch coordinates for the animation.
     *
     * @param touchX The x coordinate of the touch point.
     * @param touchY The y coordinate of the touch point.
     */
    protected abstract void setTouchPosition(float touchX, float touchY);

    /**
     * 如果在加载完第一页的情况下
     * 前一页，下一页直接用监听去运算
     */
    public synchronized void onFirstPageLoaded(int fontSize, GetTxtReadBean getTxtReadBean) {
        // Runs only until loaded is set; later calls return at once. A zero state from
        // loadBookSection reports speed 0 and returns before loaded is set, so a later call can
        // retry; an exception skips drawing but still falls through to set loaded.
        if (loaded)
            return;
        try {
            int state = pageManager.loadBookSection(getTxtReadBean);
            if (state == 0) {
                listener.onSpeedChanged(0);
                return;
            }
            pageManager.drawCurrentPage(currentCanvas);
            postInvalidate();
        } catch (Exception e) {
        }
        loaded = true;

    }

    /**
     * 上一章
     * 下一章
     */
    public synchronized void onPageLoaded(GetTxtReadBean bean, int loadStatus) {

        // Sections arriving before the first page has loaded are ignored.
        if (!loaded)
            return;
        try {
            int state = pageManager.appendSection(bean, loadStatus);
            // When the request was the pre-loading of the next section and the menu is closed, the
            // view turns the page itself. It swaps the buffers, draws the new page into
            // nextCanvas, places touchStartX on the far side for the reading direction and calls
            // settlePage. For a width of 1080, touchStartX becomes 720, or 360 in left model.
            if ((loadStatus == HttpReadStatus.PRE_NEXT_SECTION_LOADING.ordinal()) && !isMenuMode) {
                BookStatus bookStatus = pageManager.loadNextPage();
                if (bookStatus == BookStatus.LOAD_SUCCESS) {
                    swapPageBuffers();
                    pageManager.drawCurrentPage(nextCanvas);
                }
                if(!isLeftModel) {
                    touchStartX = ManhuarenApplication.getScreenWidth() * 2 / 3;
                }else{
                    touchStartX = ManhuarenApplication.getScreenWidth() / 3;
                }
                settlePage();
                postInvalidate();
            }else{
                // For any other status, a zero state reports speed 0 and nothing is drawn;
                // otherwise the current page is redrawn from the appended content.
                if (state == 0) {
                    listener.onSpeedChanged(0);
                    return;
                }
                pageManager.drawCurrentPage(currentCanvas);
                postInvalidate();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 刷新下一页状态
     */
    public void refreshPageStatus() {

        // Moves the factory to the next page and draws it only once loaded; a LOADING_NEXT_PAGE
        // status requests the next section instead.
        if (pageManager == null) return;
        BookStatus status = pageManager.loadNextPage();
        if (status == BookStatus.LOAD_SUCCESS) {
            if (!loaded) {
                return;
            } else {
                pageManager.drawCurrentPage(currentCanvas);
                postInvalidate();
            }
        } else if (status == BookStatus.LOADING_NEXT_PAGE) {
            pageManager.loadNextSection();
        }
    }

    /**
     * 刷新上一页状态
     */
    public void refreshIfLoaded() {

        // Same as refreshPageStatus but for the previous page; statuses other than LOAD_SUCCESS
        // are ignored.
        if (pageManager == null) return;
        if (pageManager.loadPrevPage() == BookStatus.LOAD_SUCCESS) {
            if (!loaded) {
                return;
            } else {
                pageManager.drawCurrentPage(currentCanvas);
                postInvalidate();
            }
        }
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDetachedFromWindow() {
        // Releases the factory's bitmaps, then this view's two page buffers; the isRecycled checks
        // keep a repeated detach from recycling a buffer twice.
        super.onDetachedFromWindow();
        if (pageManager != null) {
            pageManager.recycleBitmaps();
        }
        if (currentPageBuffer != null && !currentPageBuffer.isRecycled()) {
            currentPageBuffer.recycle();
            currentPageBuffer = null;
            AppLogger.warn("mCurPageBitmap recycle");
        }
        if (nextPageBuffer != null && !nextPageBuffer.isRecycled()) {
            nextPageBuffer.recycle();
            nextPageBuffer = null;
            AppLogger.warn("mNextPageBitmap recycle");
        }
    }

    /**
     * Draws the view contents based on the current state.
     *
     * @param canvas The canvas to draw on.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Menu mode draws only the menu, skipping the scroll update and all page layers.
        if (isMenuMode) {
            drawMenuContent(canvas);
            return;
        }

        // The scroll state is updated before drawing so the layers use this frame's positions; the
        // later calls paint over the earlier ones on the same canvas.
        updateScrollState(); // Update scroll based on the current state.

        drawCurrentPage(canvas);
        drawNextPage(canvas);
        drawPageShadow(canvas);
        drawOverlay(canvas);
    }

    /**
     * 滑动结束之后,如果已经确定翻页,刷新前一页、当前页、下面的页数据
     */
    protected abstract void finishPageTurn();

    /**
     * 拖动回弹/自动翻页 控制器
     */
    protected abstract void updateScrollState();

    /**
     * 菜单的view
     *
     * @param canvas
     */
    protected abstract void drawMenuContent(Canvas canvas);

    /**
     * 当前页的数据
     *
     * @param canvas
     */
    protected abstract void drawCurrentPage(Canvas canvas);

    /**
     * 当前的高亮显示
     *
     * @param canvas
     */
    protected abstract void drawOverlay(Canvas canvas);

    /**
     * 当前的阴影
     *
     * @param canvas
     */
    protected abstract void drawPageShadow(Canvas canvas);

    /**
     * 当前的下一页
     *
     * @param canvas
     */
    protected abstract void drawNextPage(Canvas canvas);

    /**
     * 如果翻页了,回弹处理
     */
    protected abstract void settlePage();

    /**
     * 交换两个page页数据
     */
    protected abstract void swapPageBuffers();

    /**
     * 开始拖动
     *
     * @param currentPage
     * @param nextPage
     */
    protected abstract void startPageFlip(Bitmap currentPage, Bitmap nextPage);

    /**
     * Every menu-mode event is consumed. A release under 30 px each way and under one second
     * toggles isMenuVisible and tells the listener. A longer move hides the menu, and vertical
     * drags move shadeY.
     */
    private boolean handleMenuTouch(MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downTime = System.currentTimeMillis();
                touchDownX = (int) motionEvent.getX();
                touchDownY = (int) motionEvent.getY();
                // Cleared so the next ACTION_MOVE only records a baseline.
                lastY = 0;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                long downTime2 = System.currentTimeMillis();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();

                if (Math.abs(x - touchDownX) < 30 && Math.abs(y - touchDownY) < 30) {
                    if (downTime2 - downTime < 1000) {
                        isMenuVisible = !isMenuVisible;
                        if (!isMenuVisible) {
                            if (listener != null) {
                                listener.onAutoStateChanged(false);
                            }
                            // Hiding repaints after 250 ms rather than at once.
                            postInvalidateDelayed(250);
                        } else if (listener != null) {
                            listener.onAutoStateChanged(true);
                        }
                    }
                    return true;
                }

                // A release after moving 30 px or more on either axis hides the menu.
                isMenuVisible = false;
                postInvalidate();
                return true;

            }
            case MotionEvent.ACTION_MOVE:
                if (lastY != 0) {
                    isMenuVisible = true;
                    // A downward finger move lowers shadeY; with shadeY 500, lastY 800 and a move
                    // to 850, the offset is 50 and shadeY becomes 450. Results at or below 0 snap
                    // to 1, and results at or above the shade height snap to height − 1.
                    int offsetY = (int) motionEvent.getY() - lastY;
                    if (shadeY - offsetY <= 0) shadeY = 1;
                    else if (shadeY - offsetY >= getShadeHeight()) shadeY = getShadeHeight() - 1;
                    else shadeY -= offsetY;
                    postInvalidate();
                }
                lastY = (int) motionEvent.getY();
                return true;
        }
        return true;
    }

    public int getDegreesProgress() {
        return degreesProgress;
    }

    /**
     * Falls back to the screen height once the buffer has been recycled and nulled on detach.
     */
    protected int getShadeHeight() {
        if (currentPageBuffer != null) {
            return currentPageBuffer.getHeight();
        } else {
            return ScreenUtils.getScreenHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        if (isMenuMode) return handleMenuTouch(motionEvent);

        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                //统计点击时间
                downTime = System.currentTimeMillis();
                touchDownX = (int) motionEvent.getX();
                touchDownY = (int) motionEvent.getY();
                touchPoint.x = touchDownX;
                touchPoint.y = touchDownY;

                touchStartX = touchDownX;
                touchStartY = touchDownY;
                dragDistance = 0f;
                // The current page is redrawn at every touch down so the buffer matches the
                // factory before any turn starts.
                pageManager.drawCurrentPage(currentCanvas);
                // A down inside the middle third on both axes marks a centre touch and skips page
                // loading. In a 1080 × 1920 view the box is x 360..720 and y 640..1280.
                if (touchStartX >= screenWidth / 3 && touchStartX <= screenWidth * 2 / 3 && touchStartY >= screenHeight / 3 && touchStartY <= screenHeight * 2 / 3) {
                    isTouchInCenter = true;
                    break;
                } else {
                    isTouchInCenter = false;
                }
                setTouchPosition(touchStartX, touchStartY);

                // Outside the centre, a down in the left half or the upper half takes this branch,
                // so (900, 300) in a 1080 × 1920 view loads the previous page. Left model reverses
                // which page each branch loads.
                if (touchStartX < screenWidth / 2 || touchStartY < screenHeight / 2) {
                    if (!isLeftModel) {
                        //向前翻页直接显示下一页数据
                        BookStatus status = pageManager.loadPrevPage();
                        if (status == BookStatus.LOADING_PRE_PAGE) {
                            // Only LOAD_SUCCESS continues; returning false from ACTION_DOWN means
                            // the rest of this gesture is not delivered to the view.
                            return false;
                        } else if (status == BookStatus.LOAD_SUCCESS) {
                            // The buffers are swapped first, then the factory's new current page
                            // is drawn into nextCanvas for startPageFlip.
                            swapPageBuffers();
                            pageManager.drawCurrentPage(nextCanvas);
                        } else {
                            return false;
                        }
                    } else {
                        //向后翻页直接显示下一页数据
                        BookStatus status = pageManager.loadNextPage();
                        if (status == BookStatus.LOADING_NEXT_PAGE) {
                            // At the end of the loaded pages, the next section is requested and
                            // the gesture is dropped.
                            pageManager.loadNextSection();
                            return false;
                        } else if (status == BookStatus.LOAD_SUCCESS) {
                            swapPageBuffers();
                            pageManager.drawCurrentPage(nextCanvas);
                        } else {
                            return false;
                        }
                    }
                } else if (touchStartX >= screenWidth / 2 || touchStartY >= screenHeight / 2) {
                    if (!isLeftModel) {
                        //向后翻页直接显示下一页数据
                        BookStatus status = pageManager.loadNextPage();
                        if (status == BookStatus.LOADING_NEXT_PAGE) {
                            pageManager.loadNextSection();
                            return false;
                        } else if (status == BookStatus.LOAD_SUCCESS) {
                            swapPageBuffers();
                            pageManager.drawCurrentPage(nextCanvas);
                        } else {
                            return false;
                        }
                    } else {
                        //向前翻页直接显示下一页数据
                        BookStatus status = pageManager.loadPrevPage();
                        if (status == BookStatus.LOADING_PRE_PAGE) {
                            return false;
                        } else if (status == BookStatus.LOAD_SUCCESS) {
                            swapPageBuffers();
                            pageManager.drawCurrentPage(nextCanvas);
                        } else {
                            return false;
                        }
                    }
                }

                // With a page ready, the listener is told and the subclass starts the flip with
                // both buffers.
                listener.onReadEnd();
                startPageFlip(currentPageBuffer, nextPageBuffer);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Centre touches ignore movement.
                if (isTouchInCenter) break;
                int moveX = (int) motionEvent.getX();
                int moveY = (int) motionEvent.getY();
                // True when the latest step goes left after a start in the left half, or right
                // after a start in the right half. A start at exactly half the width gives false.
                // The value is recomputed on every move, so only the last step counts: starting at
                // x 200 and moving from 180 to 150 gives true.
                isFlipNext = touchStartX < screenWidth / 2 && moveX < touchPoint.x || touchStartX > screenWidth / 2 && moveX > touchPoint.x;
                touchPoint.x = moveX;
                touchPoint.y = moveY;
                // Signed horizontal offset from the touch start, negative when the finger moved
                // left.
                dragDistance = touchPoint.x - touchStartX;
                postInvalidate();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                long downTime2 = System.currentTimeMillis();
                int upX = (int) motionEvent.getX();
                int upY = (int) motionEvent.getY();
                // A centre touch released within 5 px of its start opens the menu through the
                // listener; a larger move only resets the touch state.
                if (isTouchInCenter) {
                    resetTouchState();
                    if (Math.abs(upX - touchStartX) < 5 && Math.abs(upY - touchStartY) < 5) {
                        listener.onMenuClick();
                        return false;
                    }
                } else {
                    // A release within 10 px of the down is a tap. Under one second it calls
                    // settlePage. Held one second or longer, it refreshes the factory's current
                    // page and calls finishPageTurn.
                    if (Math.abs(upX - touchDownX) < 10 && Math.abs(upY - touchDownY) < 10) {
                        //点击
                        if (downTime2 - downTime < 1000) {
                            settlePage();
                        } else {
                            pageManager.refreshCurrentPage();
                            finishPageTurn();
                        }
                        postInvalidate();
                        return true;
                    }
                    // Otherwise the direction of the last move decides between committing the turn
                    // and settlePage.
                    if (isFlipNext) {
                        pageManager.refreshCurrentPage();
                        finishPageTurn();
                        postInvalidate();
                    } else {
                        settlePage();
                        postInvalidate();
                    }
                    // Cleared so the next gesture starts with no flip direction or centre flag.
                    isFlipNext = false;
                    isTouchInCenter = false;
                }
                break;
            }
        }
        return true;
    }

    /**
     * Re-paginates the loaded sections with a new font size.
     */
    public synchronized void updateFontSize(final int progress, final HashMap<Long, GetTxtReadBean> allBean) {
        // A progress dialog is shown only when the context is a BaseActivity, and it is dismissed
        // in the main-thread callback.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showCircularProgress();
        }
        resetTouchState();
        // The new size is given to the factory before pagination so paginate and buildPages use
        // it.
        pageManager.setFontSize(progress);
        // Pagination runs on a new thread. The paginate() result is emitted after the loaded
        // sections are rebuilt with buildPages.
        Observable.create(new Observable.OnSubscribe<ArrayList<PageInfoBean>>() {
            @Override
            public void call(Subscriber<? super ArrayList<PageInfoBean>> subscriber) {
                ArrayList<PageInfoBean> pageInfos = pageManager.paginate();
                // A null or empty map skips rebuilding.
                if (allBean != null && allBean.values().size() > 0) {
                    Iterator<GetTxtReadBean> iterator = allBean.values().iterator();
                    while (iterator.hasNext()) {
                        GetTxtReadBean eachBean = iterator.next();
                        pageManager.buildPages(eachBean);
                    }
                }
                subscriber.onNext(pageInfos);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<PageInfoBean>>() {
                    @Override
                    public void call(ArrayList<PageInfoBean> pageInfoBeans) {
                        // On the main thread, the reading position is restored from the new page
                        // list. Both canvases and the stored default font size change only when
                        // loaded, while the dialog is dismissed in either case.
                        pageManager.restorePosition(pageInfoBeans);
                        if (loaded) {
                            pageManager.drawCurrentPage(currentCanvas);
                            pageManager.drawCurrentPage(nextCanvas);
                            ReadSettings.setDefaultFontSize(progress);
                            postInvalidate();
                        }

                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).dismissCircularProgress();
                        }
                    }
                });
    }

    /**
     * 跳转到指定章节
     *
     * @param position
     * @param chapter_position
     */
    public void skipToSection(int position, long chapter_position) {
        // Negative positions are ignored.
        if (position < 0) return;
        resetTouchState();
        pageManager.jumpToPosition(position, chapter_position);
        if (loaded) {
            pageManager.drawCurrentPage(currentCanvas);
            postInvalidate();
        }
    }

    /**
     * 改变强弱电
     *
     * @param battery
     */
    public void setBattery(int battery) {
        pageManager.setBattery(battery);
        // A battery change repaints only when loaded and the factory's isBatteryMissing returns
        // true after the update.
        if (loaded && pageManager.isBatteryMissing()) {
            pageManager.drawCurrentPage(currentCanvas);
            postInvalidate();
        }
    }

    @Keep
    public void setDegreesProgress(int degreesProgress) {
        this.degreesProgress = degreesProgress;
        // Each animation frame redraws both pages while loaded.
        pageManager.setLoadingDegrees(degreesProgress);
        if (loaded) {
            pageManager.drawCurrentPage(currentCanvas);
            pageManager.drawCurrentPage(nextCanvas);
            postInvalidate();
        }
    }

    public void setLeftModel(boolean isLeftModel) {
        // Only stores the flag; the next touch down reads it when choosing which page to load.
        this.isLeftModel = isLeftModel;
    }

    /**
     * 设置是否有亮度图标
     *
     * @param showIcon
     */
    public void setShowLightning(boolean showIcon) {
        pageManager.setShowIcon(showIcon);
        if (loaded) {
            pageManager.drawCurrentPage(currentCanvas);
            pageManager.drawCurrentPage(nextCanvas);
            postInvalidate();
        }
    }

    /**
     * 设置页面时间
     */
    public void setTime(String time) {
        // Passes the time to the factory without redrawing.
        pageManager.setTime(time);
    }

    public synchronized void setColors(int textColor, int titleTextColor) {
        // Touch state is reset before recolouring, and both buffers are redrawn so either page
        // shows the new colours.
        resetTouchState();
        pageManager.setColors(textColor, titleTextColor);
        if (loaded) {
            pageManager.drawCurrentPage(currentCanvas);
            pageManager.drawCurrentPage(nextCanvas);
            postInvalidate();
        }
    }

    /**
     * Turns on the title progress and spins degreesProgress from 0 to 360 once per second,
     * linearly and repeating until stopped.
     */
    public synchronized void startProgressAnimation() {
        pageManager.setShowTitleProgress(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (animator == null) {
                animator = ObjectAnimator.ofInt(this, "degreesProgress", 0, 360);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(1000);
            }
            animator.start();
        }
    }

    public synchronized void stopProgressAnimation() {
        pageManager.setShowTitleProgress(false);
        // end() jumps the animator to its end value, so setDegreesProgress receives 360 one last
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && animator != null)
            animator.end();
    }
}
