/*
 * A vertical page-turn reading view keeps two full-size bitmaps, the current page and the next
 * page, each with its own canvas, and lets ReadPageFactory paint page content into them.
 * Subclasses supply the overlapped slide through the abstract drawing and scroll hooks. In page
 * mode, a press picks a direction from the half that was touched, asks the factory for that page,
 * swaps the bitmaps and paints the incoming page; the release then either commits the turn or
 * restores the old page. In display mode, touches scroll an offset and toggle an auto state
 * instead. Changes to settings repaint the canvases only after the first section has loaded.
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class BaseOverlappedUpDownView extends View {

    /**
     * Sized screenWidth by the read height, not the full screen; recycled and set to null when the
     * view detaches.
     */
    protected Bitmap curPageBitmap;
    protected Canvas curPageCanvas;
    protected Bitmap nextPageBitmap;
    protected Canvas nextPageCanvas;
    /**
     * Vertical distance moved since the press, positive downward: a press at 800 dragged to 500
     * gives -300.
     */
    protected float dragOffset=0;
    protected PointF touchPoint = new PointF();
    protected ReadPageFactory pageController = null;
    /**
     * Becomes true after the first section load in initChapter; most repaint paths do nothing
     * until then.
     */
    public boolean initialized = false;

    /**
     * When true, the meaning of the two halves is swapped: the top half goes forward and the
     * bottom half goes back.
     */
    private boolean leftModel = false;

    /**
     * Selects drawDisplay and handleDisplayTouch in place of the page-turn drawing and gesture.
     */
    protected boolean displayMode = false;
    /**
     * In display mode a drag sets this and a short tap toggles it; the tap result goes to
     * onAutoStateChanged.
     */
    protected boolean isDragged=false;
    /**
     * Display-mode scroll position, kept between 1 and getShadeHeight() - 1.
     */
    protected int scrollOffset = 0;
    protected ReadViewListener listener;

    private int degreesProgress = 0;

    /**
     * In display mode, 0 means no move sample has been taken since the last press.
     */
    int lastY=0;
    protected int screenHeight;
    protected int screenWidth;
    protected float startY;
    private Context context;
    protected float startX;
    /**
     * Press point and time, used to tell a tap from a drag on release.
     */
    private int tapY;
    private int tapX;
    private long tapDownTime =0;
    /**
     * Recomputed on every move, so only the direction of the last sample decides whether the
     * release commits the turn.
     */
    private boolean shouldTurnPage=false;
    /**
     * Set when the press lands in the middle-third box; that gesture opens the menu instead of
     * turning a page.
     */
    private boolean pressedCenter=false;
    Scroller scroller;


    /**
     * readHeight sets both the bitmap height and the factory's page height. The left mode is read
     * once here from ReadSettings.
     */
    public BaseOverlappedUpDownView(Context context, ReadViewListener listener,int readHeight) {
        super(context);
        this.context=context;
        this.listener=listener;
        this.screenHeight=readHeight;
        screenWidth=ScreenUtils.getScreenWidth();
        curPageBitmap=Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        nextPageBitmap=Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        curPageCanvas=new Canvas(curPageBitmap);
        nextPageCanvas=new Canvas(nextPageBitmap);
        scroller = new Scroller(getContext());
        pageController = new ReadPageFactory(getContext(),readHeight);
        pageController.setListener(listener);
        leftModel= ReadSettings.isLeft();
    }


    /**
     * Shows a progress indicator, then repaginates on a new thread and rebuilds pages for every
     * cached section. On the main thread it restores the reading position from the new page list;
     * it repaints and saves the font size only when initialized, and it hides the progress
     * indicator either way. The lock covers only the scheduling: pagination runs after this method
     * returns.
     */
    public synchronized void reloadFontSize(final int fontSize, final HashMap<Long, GetTxtReadBean> sectionBeanMap) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showCircularProgress();
        }
        resetTouch();
        pageController.setFontSize(fontSize);
        Observable.create(new Observable.OnSubscribe<ArrayList<PageInfoBean>>() {
            @Override
            public void call(Subscriber<? super ArrayList<PageInfoBean>> subscriber) {
                ArrayList<PageInfoBean> result = pageController.paginate();
                // A null or empty map skips the rebuild, so only the current pagination is used.
                if(sectionBeanMap != null && sectionBeanMap.values().size() > 0){
                    for(GetTxtReadBean sectionBean : sectionBeanMap.values()){
                        pageController.buildPages(sectionBean);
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
                pageController.restorePosition(result);
                if (initialized) {
                    pageController.drawCurrentPage(curPageCanvas);
                    pageController.drawCurrentPage(nextPageCanvas);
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
     * After onDetachedFromWindow the bitmap is null, so this falls back to the screen height.
     */
    protected int getShadeHeight() {
        if (curPageBitmap != null) {
            return curPageBitmap.getHeight();
        } else {
            return ScreenUtils.getScreenHeight();
        }
    }

    @Keep
    public void setDegreesProgress(int degreesProgress) {
        this.degreesProgress = degreesProgress;
        pageController.setLoadingDegrees(degreesProgress);
        if (initialized) {
            pageController.drawCurrentPage(curPageCanvas);
            pageController.drawCurrentPage(nextPageCanvas);
            postInvalidate();
        }
    }

    /**
     * Changes only this view's mode; the value in ReadSettings is not updated.
     */
    public void setLeftModel(boolean leftModel) {
        this.leftModel = leftModel;
    }

    /**
     * Only the first call does any work. If loadBookSection returns 0, the method reports speed 0
     * and returns without setting initialized, so a later call can try again. An exception is
     * swallowed, but initialized still becomes true.
     */
    public synchronized void initChapter(int sectionId, GetTxtReadBean sectionBean) {
        if (!initialized) {
            try {
                if (pageController.loadBookSection(sectionBean) == 0) {
                    listener.onSpeedChanged(0);
                    return;
                }
                pageController.drawCurrentPage(curPageCanvas);
                postInvalidate();
            } catch (Exception ignored) {
            }
            initialized = true;
        }
    }

    public synchronized void onPageLoaded(GetTxtReadBean sectionBean, int loadType) {
        if (initialized) {
            try {
                int result = pageController.appendSection(sectionBean, loadType);
                // A forward load that the user was waiting for has arrived, so the view advances
                // straight to it and places startY in the forward half, as if a press had begun
                // there. With a screen height of 1800, startY is 1200 normally and 600 in left
                // mode, and resetScroll then works from that position.
                if (loadType == HttpReadStatus.PRE_NEXT_SECTION_LOADING.ordinal() && !displayMode) {
                    if (pageController.loadNextPage() == BookStatus.LOAD_SUCCESS) {
                        swapPages();
                        pageController.drawCurrentPage(nextPageCanvas);
                    }
                    if(!leftModel){
                        startY = ManhuarenApplication.getScreenHeight()*2/3;
                    }else{
                        startY = ManhuarenApplication.getScreenHeight()/3;
                    }
                    resetScroll();
                    postInvalidate();
                } else {
                    // A result of 0 means nothing usable was appended; the listener gets speed 0
                    // and nothing is repainted.
                    if (result == 0) {
                        listener.onSpeedChanged(0);
                        return;
                    }
                    pageController.drawCurrentPage(curPageCanvas);
                    postInvalidate();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Moves forward one page, repainting on success. If the next page is still loading, it
     * requests the next section; any other status is ignored.
     */
    public void refreshIfLoaded() {
        if (pageController == null) {
            return;
        }
        BookStatus bookStatus = pageController.loadNextPage();
        if (bookStatus == BookStatus.LOAD_SUCCESS) {
            if(initialized){
                pageController.drawCurrentPage(curPageCanvas);
                postInvalidate();
            }
        } else if (bookStatus == BookStatus.LOADING_NEXT_PAGE) {
            pageController.loadNextSection();
        }
    }

    /**
     * The backward counterpart of refreshIfLoaded; it never requests a section.
     */
    public void refreshWhenReady() {
        if (pageController == null) {
            return;
        }
        BookStatus bookStatus = pageController.loadPrevPage();
        if (bookStatus == BookStatus.LOAD_SUCCESS) {
            if (initialized) {
                pageController.drawCurrentPage(curPageCanvas);
                postInvalidate();
            }
        }
    }

    /**
     * Puts the touch point near the origin, clears the drag and passes that point to moveTo, so
     * any slide in progress is dropped before the content changes.
     */
    protected void resetTouch(){
        touchPoint.x = 0.1f;
        touchPoint.y = 0.1f;
        dragOffset=0;
        moveTo(0.1f, 0.1f);
    }



    protected abstract void swapPages();

    protected abstract void drawDisplay(Canvas canvas);

    /**
     * The animator is cancelled first so it stops calling setDegreesProgress; then the factory's
     * bitmaps and both page bitmaps are recycled.
     */
    @Override
    protected  void onDetachedFromWindow(){
        super.onDetachedFromWindow();

        if (degreesAnimator != null) {
            degreesAnimator.cancel();
        }
        if (pageController != null) {
            pageController.recycleBitmaps();
        }
        if (curPageBitmap != null && !curPageBitmap.isRecycled()) {
            curPageBitmap.recycle();
            curPageBitmap = null;
            AppLogger.warn("mCurPageBitmap recycle");
        }
        if (nextPageBitmap != null && !nextPageBitmap.isRecycled()) {
            nextPageBitmap.recycle();
            nextPageBitmap = null;
            AppLogger.warn("mNextPageBitmap recycle");
        }
    }

    protected abstract void drawCurPage(Canvas mCanvasBitmap);
    protected abstract void drawNextPage(Canvas mCanvasBitmap);
    protected abstract void drawHeader(Canvas canvas);
    protected abstract void drawFooter(Canvas canvas);

    /**
     * prepareDraw runs before any layer is drawn; the current page is painted after the next page
     * so it lies on top of it while sliding.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (displayMode) {
            drawDisplay(canvas);
        } else {
            prepareDraw();
            drawHeader(canvas);
            drawNextPage(canvas);
            drawCurPage(canvas);
            drawFooter(canvas);
        }
    }

    protected abstract void prepareDraw();

    protected abstract void moveTo(float x, float y);

    protected abstract void resetScroll();

    protected abstract void onScrollFinished();

    protected abstract void onBitmapsReady(Bitmap currentBitmap, Bitmap nextBitmap);

    /**
     * Display-mode gesture. A move changes scrollOffset by the finger's delta and clamps it: an
     * offset of 100 with a downward move of 150 gives -50, so it becomes 1. On release, a movement
     * under 30px on both axes counts as a tap. A tap shorter than 1000ms toggles isDragged and
     * reports the new state; a longer hold is consumed with no change. Any other release clears
     * isDragged. The method always consumes the event.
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
                // The first move after a press only records lastY, because the press reset it to
                // 0.
                if (lastY != 0) {
                    isDragged = true;
                    int dy = (int) event.getY() - lastY;
                    if (scrollOffset - dy <= 0) {
                        scrollOffset = 1;
                    } else if (scrollOffset - dy >= getShadeHeight()) {
                        scrollOffset = getShadeHeight() - 1;
                    } else {
                        scrollOffset -= dy;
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
                if (Math.abs(tapEndX - tapX) < 30 && Math.abs(tapEndY - tapY) < 30) {
                    if (tapDuration < 1000) {
                        isDragged = !isDragged;
                        if (!isDragged) {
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
                isDragged = false;
                postInvalidate();
                break;
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (displayMode){
            return handleDisplayTouch(event);
        }
        switch (event.getAction()) {
            // The current canvas is repainted from the factory before any swap, so it shows the
            // page the press began on.
            case MotionEvent.ACTION_DOWN: {
                tapDownTime = System.currentTimeMillis();
                tapX=(int) event.getX();
                tapY=(int) event.getY();

                touchPoint.x =tapX;
                touchPoint.y=tapY;

                startY=tapY;
                startX=tapX;
                dragOffset = 0;
                pageController.drawCurrentPage(curPageCanvas);
                // Middle third on both axes; with a width of 1080 and a height of 1800, x runs
                // from 360 to 720 and y from 600 to 1200.
                if (startX >= screenWidth/3&&startX <= 2*screenWidth/3&&startY >= screenHeight/3&&startY<=screenHeight*2/3){
                    pressedCenter = true;
                    break;
                }
                pressedCenter = false;
                moveTo(startX, startY);
                // Returning false on a press means Android sends no further events of this gesture
                // to the view, so a page that is unavailable or still loading cancels the whole
                // drag.
                if(startY < screenHeight/2){
                    if(!leftModel){
                        BookStatus bookStatus = pageController.loadPrevPage();
                        if(bookStatus== BookStatus.LOADING_PRE_PAGE) {
                            return false;
                        }else if(bookStatus == BookStatus.LOAD_SUCCESS){
                            swapPages();
                            pageController.drawCurrentPage(nextPageCanvas);
                        }else{
                            return false;
                        }
                    }else{
                        BookStatus bookStatus = pageController.loadNextPage();
                        if(bookStatus== BookStatus.LOADING_NEXT_PAGE){
                            // The next page needs a section that is not yet loaded, so the section
                            // is requested; onPageLoaded later finishes the turn.
                            pageController.loadNextSection();
                            return false;
                        }else if(bookStatus==BookStatus.LOAD_SUCCESS){
                            swapPages();
                            pageController.drawCurrentPage(nextPageCanvas);
                        }else{
                            return false;
                        }
                    }
                } else if(startY >= screenHeight/2){
                    if(!leftModel){
                        BookStatus bookStatus = pageController.loadNextPage();
                        if(bookStatus== BookStatus.LOADING_NEXT_PAGE){
                            pageController.loadNextSection();
                           return false;
                        }else if(bookStatus==BookStatus.LOAD_SUCCESS){
                            swapPages();
                            pageController.drawCurrentPage(nextPageCanvas);
                        }else{
                            return false;
                        }
                    }else{
                        BookStatus bookStatus = pageController.loadPrevPage();
                        if(bookStatus== BookStatus.LOADING_PRE_PAGE){
                            return false;
                        }else if(bookStatus==BookStatus.LOAD_SUCCESS){
                            swapPages();
                            pageController.drawCurrentPage(nextPageCanvas);
                        }else{
                            return false;
                        }
                    }
                }
                // Reached only after a successful swap; the subclass receives both bitmaps for the
                // slide.
                listener.onReadEnd();
                onBitmapsReady(curPageBitmap,nextPageBitmap);

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pressedCenter) {
                    break;
                }
                int currentX=(int) event.getX();
                int currentY=(int) event.getY();
                // Compared with the previous sample, not with the press point. With a height of
                // 1800 and a press at 1500, a move from 1400 to 1450 gives true, and a later move
                // to 1420 gives false. A press exactly at the middle can never turn a page.
                shouldTurnPage = (startY < screenHeight / 2 && currentY < touchPoint.y) ||
                        (startY > screenHeight / 2 && currentY > touchPoint.y);

                touchPoint.x = currentX;
                touchPoint.y = currentY;
                // Equals the current y minus startY.
                dragOffset = -(startY - touchPoint.y);
                postInvalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                long tapDuration = System.currentTimeMillis() - tapDownTime;
                int tapEndX=(int) event.getX();
                int tapEndY=(int) event.getY();
                if (pressedCenter) {// 点中中间区域时
                    resetTouch();
                    if (Math.abs(tapEndY - startY) < 5 && Math.abs(tapEndX - startX) < 5) {// 移动距离小于5认为是点击
                        listener.onMenuClick();// 交给上层判断处理
                        return false;// 返回false,传递事件给上层
                    }
                } else {
                    // A movement under 10px counts as a tap. A short tap restores the page. A hold
                    // of 1000ms or more commits the turn that was prepared on the press. The break
                    // skips clearing the flags; both are recomputed in the next gesture.
                    if (Math.abs(tapEndX - tapX) < 10 && Math.abs(tapEndY - tapY) < 10) {
                        if (tapDuration < 1000) {
                            resetScroll();
                        } else {
                            pageController.refreshCurrentPage();// 刷新当前页
                            onScrollFinished();// 滚动结束
                        }
                        postInvalidate();
                        break;
                    }
                    if (shouldTurnPage) {// 翻页
                        pageController.refreshCurrentPage();// 刷新当前页
                        onScrollFinished();// 滚动结束
                        postInvalidate();
                    } else {
                        resetScroll();// 恢复当前页面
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
        pageController.setTime(time);
    }

    /**
     * Only the current canvas is repainted, and only when the factory reports that its battery
     * value was missing.
     */
    public void setBattery(int battery) {
        pageController.setBattery(battery);
        if (initialized) {
            if (pageController.isBatteryMissing()) {
                pageController.drawCurrentPage(curPageCanvas);
                postInvalidate();
            }
        }
    }

    /**
     * Both canvases are repainted, because the icon can appear on either page during a slide.
     */
    public void setShowLightning(boolean show) {
        pageController.setShowIcon(show);
        if (initialized) {
            pageController.drawCurrentPage(curPageCanvas);
            pageController.drawCurrentPage(nextPageCanvas);
            postInvalidate();
        }
    }
    private ObjectAnimator degreesAnimator;

    /**
     * The animator is created on first use and reused afterwards. It drives setDegreesProgress
     * from 0 to 360 every second, without end, at constant speed.
     */
    public synchronized void startDegreesAnimation() {
        pageController.setShowTitleProgress(true);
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
     * The flag is cleared before the animator stops, so the last frame it draws uses the new flag.
     */
    public synchronized void stopDegreesAnimation() {
        pageController.setShowTitleProgress(false);
        if (Build.VERSION.SDK_INT  >=  Build.VERSION_CODES.HONEYCOMB) {
            if (degreesAnimator != null) {
                degreesAnimator.end();
            }
        }
    }

    /**
     * The slide is cleared first, because both canvases are repainted with the new colors.
     */
    public synchronized void setTextColors(int textColor, int titleColor) {
        resetTouch();
        pageController.setColors(textColor, titleColor);
        if (initialized) {
            pageController.drawCurrentPage(curPageCanvas);
            pageController.drawCurrentPage(nextPageCanvas);
            postInvalidate();// 重绘界面
        }
    }

    /**
     * A negative position is ignored; only the current canvas is repainted, since resetTouch has
     * cleared the slide.
     */
    public void jumpToSection(int position, long sectionId) {
        if(position < 0){
            return;
        }
        resetTouch();
        pageController.jumpToPosition(position, sectionId);
        if (initialized) {
            pageController.drawCurrentPage(curPageCanvas);
            postInvalidate();
        }
    }

    public abstract void setTheme(int bgColor);

}
