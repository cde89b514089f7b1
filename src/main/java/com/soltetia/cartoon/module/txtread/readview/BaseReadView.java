/*
 * Renders the txt reader's pages into two off-screen bitmaps and turns them on touch, leaving the
 * turn animation and the final drawing to subclasses. A ReadPageFactory holds the paginated text.
 * Each operation asks it to move or relayout, has it paint the current page into curCanvas and/or
 * nextCanvas, then invalidates the view, but most redraws wait until the first initChapter sets
 * contentLoaded. In page mode the half of the screen that is pressed picks the direction, the
 * target page is loaded on press, and the release chooses between finishPageTurn and abortTurn. In
 * scrollMode, touches move shadeOffset for auto reading instead.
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
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Base of the horizontal page views: the same page handling as {@link BaseOverlappedUpDownView},
 * with pages turned by presses and drags in the left and right halves (the right half turns
 * forward unless the left-hand mode is on). Auto reading still sweeps the page vertically.
 */
public abstract class BaseReadView extends View {

    /**
     * Both bitmaps are viewWidth by viewHeight in ARGB_8888, which is 4 bytes a pixel, so about
     * 8.3 MB each at 1080 by 1920.
     */
    protected Bitmap curPageBitmap;
    protected Canvas curCanvas;
    protected Bitmap nextPageBitmap;
    protected Canvas nextCanvas;
    /**
     * Horizontal drag distance, currentX - pressX, so it is negative when dragging left; it is
     * reset to 0 on every press and in resetTouchState.
     */
    protected float moveOffset=0;
    protected PointF touchPoint = new PointF();
    protected ReadPageFactory readController = null;
    public boolean contentLoaded = false;

    /**
     * Read from ReadSettings at construction; when true, the left half turns forward and the right
     * half turns back.
     */
    private boolean leftModel = false;

    /**
     * When true, onDraw only draws the shade page and touches go to handleDisplayTouch, so no page
     * turns happen.
     */
    protected boolean scrollMode = false;
    protected boolean shadeDragged=false;
    /**
     * Kept between 1 and getShadeHeight() - 1 by handleDisplayTouch.
     */
    protected int shadeOffset = 0;
    protected ReadViewListener listener;

    private int degreesProgress = 0;

    /**
     * Last finger y in handleDisplayTouch; 0 means no move has been seen since the press, so the
     * first move only records a position.
     */
    int lastY=0;
    protected int viewHeight;
    protected int viewWidth;
    protected float pressY;
    private Context context;
    protected float pressX;
    private int tapY;
    private int tapX;
    private long tapDownTime =0;
    /**
     * Recomputed on every move in page mode and read on a drag release.
     */
    private boolean shouldTurnPage=false;
    private boolean pressedCenter=false;
    Scroller scroller;


    /**
     * The width is always the full screen width, while readHeight sizes both the bitmaps and the
     * page factory, so drawing and pagination share one page size.
     */
    public BaseReadView(Context context, ReadViewListener listener,int readHeight) {
        super(context);
        this.context=context;
        this.listener=listener;
        this.viewHeight=readHeight;
        viewWidth=ScreenUtils.getScreenWidth();
        curPageBitmap=Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        nextPageBitmap=Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        curCanvas=new Canvas(curPageBitmap);
        nextCanvas=new Canvas(nextPageBitmap);
        scroller = new Scroller(getContext());
        readController = new ReadPageFactory(getContext(),readHeight);
        readController.setListener(listener);
        leftModel= ReadSettings.isLeft();
    }


    /**
     * The lock covers only the setup on the calling thread; pagination runs later on a new thread,
     * and its result is applied on the main thread.
     */
    public synchronized void reloadFontSize(final int fontSize, final HashMap<Long, GetTxtReadBean> sectionBeanMap) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showCircularProgress();
        }
        resetTouchState();
        readController.setFontSize(fontSize);
        Observable.create(new Observable.OnSubscribe<ArrayList<PageInfoBean>>() {
            @Override
            public void call(Subscriber<? super ArrayList<PageInfoBean>> subscriber) {
                // Pages are rebuilt for every section in sectionBeanMap after paginating with the
                // new size, but the list passed on is the one from this first paginate call.
                ArrayList<PageInfoBean> result = readController.paginate();
                if(sectionBeanMap != null && sectionBeanMap.values().size() > 0){
                    for(GetTxtReadBean sectionBean : sectionBeanMap.values()){
                        readController.buildPages(sectionBean);
                    }
                }
                subscriber.onNext(result);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<PageInfoBean>>() {
            @Override
            public void call(ArrayList<PageInfoBean> result) {
                // The reading position is restored on the main thread before anything is redrawn;
                // the new size is stored as the default only when content is loaded.
                readController.restorePosition(result);
                if (contentLoaded) {
                    readController.drawCurrentPage(curCanvas);
                    readController.drawCurrentPage(nextCanvas);
                    ReadSettings.setDefaultFontSize(fontSize);
                    postInvalidate();
                }
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissCircularProgress();
                }
            }
        });
    }

    public int getDegreesProgress() {
        return degreesProgress;
    }


    /**
     * Falls back to the screen height once onDetachedFromWindow has recycled and cleared the
     * bitmap.
     */
    protected int getShadeHeight() {
        if (curPageBitmap != null) {
            return curPageBitmap.getHeight();
        } else {
            return ScreenUtils.getScreenHeight();
        }
    }

    /**
     * ObjectAnimator in startDegreesAnimation finds this setter by reflection from the property
     * name "degreesProgress", so the name must stay; every animation frame repaints both pages.
     */
    @Keep
    public void setDegreesProgress(int degreesProgress) {
        this.degreesProgress = degreesProgress;
        readController.setLoadingDegrees(degreesProgress);
        if (contentLoaded) {
            readController.drawCurrentPage(curCanvas);
            readController.drawCurrentPage(nextCanvas);
            postInvalidate();
        }
    }

    public void setLeftModel(boolean leftModel) {
        this.leftModel = leftModel;
    }

    /**
     * Runs only until content is first loaded. If loadBookSection returns 0, the listener gets
     * onSpeedChanged(0) and contentLoaded stays false, so a later call tries again; an exception
     * from loading or drawing is swallowed and still marks the content as loaded.
     */
    public synchronized void initChapter(int sectionId, GetTxtReadBean sectionBean) {
        if (!contentLoaded) {
            try {
                if (readController.loadBookSection(sectionBean) == 0) {
                    listener.onSpeedChanged(0);
                    return;
                }
                readController.drawCurrentPage(curCanvas);
                postInvalidate();
            } catch (Exception ignored) {
            }
            contentLoaded = true;
        }
    }

    /**
     * Ignored until initChapter has loaded content. loadType is an HttpReadStatus ordinal, and
     * exceptions are swallowed.
     */
    public synchronized void onPageLoaded(GetTxtReadBean sectionBean, int loadType) {
        if (contentLoaded) {
            try {
                int result = readController.appendSection(sectionBean, loadType);
                // A section that arrives during a page turn in page mode: the controller steps
                // onto the next page at once and the turn is finished as if the forward side had
                // been pressed.
                if (loadType == HttpReadStatus.PRE_NEXT_SECTION_LOADING.ordinal() && !scrollMode) {
                    if (readController.loadNextPage() == BookStatus.LOAD_SUCCESS) {
                        switchPage();
                        readController.drawCurrentPage(nextCanvas);
                    }
                    // The forward side is the right one normally and the left one in left-hand
                    // mode; with viewWidth 1080 this gives 720 or 360, with integer division done
                    // before the float conversion.
                    if(!leftModel){
                        pressX = viewWidth*2/3;
                    }else{
                        pressX = viewWidth/3;
                    }
                    finishPageTurn();
                    postInvalidate();
                } else {
                    // For other load types, a result of 0 calls onSpeedChanged(0) and leaves the
                    // drawn page unchanged.
                    if (result == 0) {
                        listener.onSpeedChanged(0);
                        return;
                    }
                    readController.drawCurrentPage(curCanvas);
                    postInvalidate();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Steps the controller one page forward. On success it redraws if content is loaded; at the
     * end of the loaded pages it requests the next section instead of drawing.
     */
    public void refreshIfLoaded() {
        if (readController == null) {
            return;
        }
        BookStatus bookStatus = readController.loadNextPage();
        if (bookStatus == BookStatus.LOAD_SUCCESS) {
            if(contentLoaded){
                readController.drawCurrentPage(curCanvas);
                postInvalidate();
            }
        } else if (bookStatus == BookStatus.LOADING_NEXT_PAGE) {
            readController.loadNextSection();
        }
    }

    /**
     * Backward counterpart: only a successful step back redraws, and LOADING_PRE_PAGE causes no
     * request for the previous section.
     */
    public void refreshWhenReady() {
        if (readController == null) {
            return;
        }
        BookStatus bookStatus = readController.loadPrevPage();
        if (bookStatus == BookStatus.LOAD_SUCCESS) {
            if (contentLoaded) {
                readController.drawCurrentPage(curCanvas);
                postInvalidate();
            }
        }
    }

    /**
     * Called before relayout, colour changes and jumps, and on a center release, so later drawing
     * starts without a pending drag offset.
     */
    protected void resetTouchState(){
        touchPoint.x = 0.1f;
        touchPoint.y = 0.1f;
        moveOffset=0;
        updateCorner(0.1f, 0.1f);
    }



    /**
     * Called right after the controller moves to a new page and before that page is drawn into
     * nextCanvas.
     */
    protected abstract void switchPage();

    protected abstract void drawShadePage(Canvas canvas);

    @Override
    protected  void onDetachedFromWindow(){
        super.onDetachedFromWindow();

        // Cancelled first, because setDegreesProgress draws into the canvases whose bitmaps are
        // recycled below.
        if (degreesAnimator != null) {
            degreesAnimator.cancel();
        }
        if (readController != null) {
            readController.recycleBitmaps();
        }
        if (curPageBitmap != null && !curPageBitmap.isRecycled()) {
            curPageBitmap.recycle();
            // Once it is null, getShadeHeight falls back to the screen height.
            curPageBitmap = null;
            AppLogger.warn("mCurPageBitmap recycle");
        }
        if (nextPageBitmap != null && !nextPageBitmap.isRecycled()) {
            nextPageBitmap.recycle();
            nextPageBitmap = null;
            AppLogger.warn("mNextPageBitmap recycle");
        }
    }

    protected abstract void drawCurPageContent(Canvas mCanvasBitmap);
    protected abstract void drawNextPageContent(Canvas mCanvasBitmap);
    protected abstract void drawBackground(Canvas canvas);
    protected abstract void drawForeground(Canvas canvas);

    /**
     * Order matters: the next page is painted before the current page, so the current page is
     * drawn over it, and the foreground is painted last.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (scrollMode) {
            drawShadePage(canvas);
        } else {
            prepareDraw();
            drawBackground(canvas);
            drawNextPageContent(canvas);
            drawCurPageContent(canvas);
            drawForeground(canvas);
        }
    }

    protected abstract void prepareDraw();

    /**
     * Receives the press point on a non-center press, and (0.1, 0.1) from resetTouchState.
     */
    protected abstract void updateCorner(float x, float y);

    /**
     * Called on a quick tap, on a drag that ends away from the turn, and after onPageLoaded steps
     * onto a newly loaded section.
     */
    protected abstract void finishPageTurn();

    /**
     * Called after refreshCurrentPage, on a completed drag and on a long still press.
     */
    protected abstract void abortTurn();

    protected abstract void drawCurl(Bitmap currentBitmap, Bitmap nextBitmap);

    /**
     * Always returns true, so the view receives the rest of every gesture while in scroll mode.
     */
    private boolean handleDisplayTouch(MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                tapDownTime = System.currentTimeMillis();
                tapX = (int) event.getX();
                tapY = (int) event.getY();
                lastY = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The shade moves against the finger's y change and is clamped. Example: with
                // shadeOffset 100 and the finger moving down 150 px, 100 - 150 = -50, so the
                // offset becomes 1; with height 1600, offset 1550 and dy -100, 1650 is too large,
                // so it becomes 1599.
                if (lastY != 0) {
                    shadeDragged = true;
                    int dy = (int) event.getY() - lastY;
                    if (shadeOffset - dy <= 0) {
                        shadeOffset = 1;
                    } else if (shadeOffset - dy >= getShadeHeight()) {
                        shadeOffset = getShadeHeight() - 1;
                    } else {
                        shadeOffset -= dy;
                    }
                    postInvalidate();
                }
                lastY = (int) event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                long tapDuration = System.currentTimeMillis() - tapDownTime;
                int tapEndX = (int) event.getX();
                int tapEndY = (int) event.getY();
                // A release within 30 px of the press on both axes is a tap. Under 1000 ms it
                // toggles shadeDragged and reports the new state, and false also repaints after
                // 250 ms; a longer still press changes nothing. In both cases the drag-end reset
                // below is skipped.
                if (Math.abs(tapEndX - tapX) < 30 && Math.abs(tapEndY - tapY) < 30) {
                    if (tapDuration < 1000) {
                        shadeDragged = !shadeDragged;
                        if (!shadeDragged) {
                            if (listener != null) {
                                listener.onAutoStateChanged(false);
                            }
                            postInvalidateDelayed(250);
                        } else {
                            if (listener != null) {
                                listener.onAutoStateChanged(true);
                            }
                        }
                        return true;
                    }
                    return true;
                }
                shadeDragged = false;
                postInvalidate();
                break;
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollMode){
            return handleDisplayTouch(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                tapDownTime = System.currentTimeMillis();
                tapX=(int) event.getX();
                tapY=(int) event.getY();

                touchPoint.x =tapX;
                touchPoint.y=tapY;

                pressY=tapY;
                pressX=tapX;
                moveOffset = 0;
                // The page on screen is drawn into curCanvas before the controller moves. After a
                // successful step, switchPage runs and the new current page goes into nextCanvas.
                readController.drawCurrentPage(curCanvas);
                // The middle third on both axes is the menu area and never turns a page; at 1080
                // by 1920 that is x 360 to 720 and y 640 to 1280, edges included.
                if (pressX >= viewWidth/3&&pressX <= 2*viewWidth/3&&pressY >= viewHeight/3&&pressY<=viewHeight*2/3){
                    pressedCenter = true;
                    break;
                }
                pressedCenter = false;
                updateCorner(pressX, pressY);
                // Normally the left half goes back and the right half goes forward, and left-hand
                // mode swaps them; a press exactly at viewWidth / 2 counts as the right half.
                // Running past the loaded pages forward requests the next section, while running
                // past them backward only drops the gesture.
                if(pressX < viewWidth/2){
                    if(!leftModel){
                        BookStatus bookStatus = readController.loadPrevPage();
                        if(bookStatus== BookStatus.LOADING_PRE_PAGE) {
                            return false;
                        }else if(bookStatus == BookStatus.LOAD_SUCCESS){
                            switchPage();
                            readController.drawCurrentPage(nextCanvas);
                        }else{
                            return false;
                        }
                    }else{
                        BookStatus bookStatus = readController.loadNextPage();
                        if(bookStatus== BookStatus.LOADING_NEXT_PAGE){
                            readController.loadNextSection();
                            return false;
                        }else if(bookStatus==BookStatus.LOAD_SUCCESS){
                            switchPage();
                            readController.drawCurrentPage(nextCanvas);
                        }else{
                            return false;
                        }
                    }
                } else if(pressX >= viewWidth/2){
                    if(!leftModel){
                        BookStatus bookStatus = readController.loadNextPage();
                        if(bookStatus== BookStatus.LOADING_NEXT_PAGE){
                            readController.loadNextSection();
                           return false;
                        }else if(bookStatus==BookStatus.LOAD_SUCCESS){
                            switchPage();
                            readController.drawCurrentPage(nextCanvas);
                        }else{
                            return false;
                        }
                    }else{
                        BookStatus bookStatus = readController.loadPrevPage();
                        if(bookStatus== BookStatus.LOADING_PRE_PAGE){
                            return false;
                        }else if(bookStatus==BookStatus.LOAD_SUCCESS){
                            switchPage();
                            readController.drawCurrentPage(nextCanvas);
                        }else{
                            return false;
                        }
                    }
                }
                // Reached only after a successful page switch, since every other case has already
                // returned.
                listener.onReadEnd();
                drawCurl(curPageBitmap,nextPageBitmap);

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pressedCenter) {
                    break;
                }
                int currentX=(int) event.getX();
                int currentY=(int) event.getY();
                // Only the direction of the last step counts: a press in the left half with a
                // leftward step, or a press in the right half with a rightward step. A press
                // exactly at viewWidth / 2 never sets it.
                shouldTurnPage = (pressX < viewWidth / 2 && currentX < touchPoint.x) ||
                        (pressX > viewWidth / 2 && currentX > touchPoint.x);

                touchPoint.x = currentX;
                touchPoint.y = currentY;
                // For example, a press at 800 with the finger now at 500 gives -300.
                moveOffset = -(pressX - touchPoint.x);
                postInvalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                long tapDuration = System.currentTimeMillis() - tapDownTime;
                int tapEndX=(int) event.getX();
                int tapEndY=(int) event.getY();
                if (pressedCenter) {// 点中中间区域时
                    // The drag state is cleared whether or not the release counts as a tap.
                    resetTouchState();
                    if (Math.abs(tapEndY - pressY) < 5 && Math.abs(tapEndX - pressX) < 5) {// 移动距离小于5认为是点击
                        listener.onMenuClick();// 交给上层判断处理
                        return false;// 返回false,传递事件给上层
                    }
                } else {
                    // A release within 10 px of the press is a tap. Quick taps under 1000 ms go to
                    // finishPageTurn; long presses get the same refresh-and-abortTurn pair as a
                    // completed drag. This path breaks before shouldTurnPage and pressedCenter are
                    // cleared; the next press and move set them again.
                    if (Math.abs(tapEndX - tapX) < 10 && Math.abs(tapEndY - tapY) < 10) {
                        if (tapDuration < 1000) {
                            finishPageTurn();
                        } else {
                            readController.refreshCurrentPage();// 刷新当前页
                            abortTurn();// 滚动结束
                        }
                        postInvalidate();
                        break;
                    }
                    // The direction of the last move decides the outcome: a move toward the turn
                    // completes it, and a move away from it falls back to finishPageTurn.
                    if (shouldTurnPage) {// 翻页
                        readController.refreshCurrentPage();// 刷新当前页
                        abortTurn();// 滚动结束
                        postInvalidate();
                    } else {
                        finishPageTurn();// 恢复当前页面
                        postInvalidate();
                    }
                    shouldTurnPage = false;
                    pressedCenter = false;
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    public void setTime(String time) {
        readController.setTime(time);
    }

    /**
     * Only curCanvas is redrawn, and only when isBatteryMissing() is true; otherwise the new level
     * appears at the next redraw.
     */
    public void setBattery(int battery) {
        readController.setBattery(battery);
        if (contentLoaded) {
            if (readController.isBatteryMissing()) {
                readController.drawCurrentPage(curCanvas);
                postInvalidate();
            }
        }
    }

    public void setShowLightning(boolean show) {
        readController.setShowIcon(show);
        if (contentLoaded) {
            readController.drawCurrentPage(curCanvas);
            readController.drawCurrentPage(nextCanvas);
            postInvalidate();
        }
    }
    private ObjectAnimator degreesAnimator;

    /**
     * Created once and reused: a linear sweep of degreesProgress from 0 to 360 every 1000 ms,
     * repeated without end, so both pages are repainted each frame until stopDegreesAnimation or
     * detaching ends it.
     */
    public synchronized void startDegreesAnimation() {
        readController.setShowTitleProgress(true);
        if (Build.VERSION.SDK_INT  >=  Build.VERSION_CODES.HONEYCOMB) {
            if (degreesAnimator == null) {
                degreesAnimator = ObjectAnimator.ofInt(this, "degreesProgress", 0, 360);
                degreesAnimator.setRepeatCount(ValueAnimator.INFINITE);
                degreesAnimator.setRepeatMode(ValueAnimator.RESTART);
                degreesAnimator.setInterpolator(new LinearInterpolator());
                degreesAnimator.setDuration(1000);
            }
            degreesAnimator.start();
        }
    }

    /**
     * The animator is kept after end() so the next start reuses it.
     */
    public synchronized void stopDegreesAnimation() {
        readController.setShowTitleProgress(false);
        if (Build.VERSION.SDK_INT  >=  Build.VERSION_CODES.HONEYCOMB) {
            if (degreesAnimator != null) {
                degreesAnimator.end();
            }
        }
    }

    /**
     * Both canvases are repainted, so the page used during a turn also gets the new colours.
     */
    public synchronized void setTextColors(int textColor, int titleColor) {
        resetTouchState();
        readController.setColors(textColor, titleColor);
        if (contentLoaded) {
            readController.drawCurrentPage(curCanvas);
            readController.drawCurrentPage(nextCanvas);
            postInvalidate();// 重绘界面
        }
    }

    /**
     * A negative position is ignored; only the current page is redrawn, into curCanvas.
     */
    public void jumpToSection(int position, long sectionId) {
        if(position < 0){
            return;
        }
        resetTouchState();
        readController.jumpToPosition(position, sectionId);
        if (contentLoaded) {
            readController.drawCurrentPage(curCanvas);
            postInvalidate();
        }
    }

    public abstract void setTheme(int bgColor);

}
