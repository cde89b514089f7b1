/*
 * Draws a reading page that turns by sliding up or down over the next page, plus an auto-flip mode
 * in which the next page is uncovered from the top down over the current one. During a manual
 * turn, computeScroll turns the scroller's y into dragOffset. drawHeader builds the shared clip
 * path from dragOffset, drawNextPage reuses that path with the opposite clip op, and drawCurPage
 * paints a thin shadow on the moving edge. In auto mode drawDisplay shrinks scrollOffset each
 * frame and schedules its own next frame. It pauses through isDragged while checkLoadStatus waits
 * for the next section, and onPageLoaded resumes it.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.display.ThemeUtils;

import java.util.ArrayList;

/**
 * 竖向上下的效果
 *
 */
public class VerticalPageCurlView extends BaseOverlappedUpDownView {
    /**
     * Both shadows fade top to bottom; topShadow is used when the press began in the lower half,
     * bottomShadow otherwise.
     */
    private GradientDrawable topShadow, bottomShadow;// 翻页阴影
    /**
     * drawHeader rebuilds this each frame and drawNextPage reads it afterwards, so both pages meet
     * on one horizontal edge.
     */
    private Path path;// 翻页裁剪区域
    /**
     * From 1 to 5, the reveal moves 1 px per frame with a 50/speed ms delay; above 5, it moves
     * speed - 5 px per frame with no delay.
     */
    private int speed = 1;

    /**
     * 用于完成自动翻页时的渐进效果
     */
    private GradientDrawable bottomEdgeShadow;
    private int bottomEdgeOffset;
    /**
     * Created on the first auto frame from the page width and that frame's scrollOffset, then
     * reused until the view is detached.
     */
    private Bitmap maskBitmap = null;

    public VerticalPageCurlView(Context context, ReadViewListener listener, int screenHeight) {
        super(context, listener, screenHeight);
        touchPoint.x = 0.01f;
        touchPoint.y = 0.01f;
        path = new Path();

        // 初始化阴影效果
        int[] color = {0xAA666666, 0x666666};
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color);
        bottomShadow.setGradientType(GradientDrawable.RECTANGLE);

        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color);
        topShadow.setGradientType(GradientDrawable.RECTANGLE);
        // Full shade height marks the start of an auto cycle, the only value at which drawDisplay
        // checks the load state.
        scrollOffset = getShadeHeight();
        speed = ReadSettings.getAutoSpeed();
    }

    /**
     * 是否停止
     *
     * @param flag
     */
    private void setAutoStop(boolean flag) {
        // This flag is the auto-flip pause: while it is true, drawDisplay still draws but posts no
        // further frame.
        isDragged = flag;
    }

    /**
     * 上一页
     *
     * @param bean
     */
    public void showPrevious(GetTxtReadBean bean) {
        if(pageController == null) {
            return;
        }
        pageController.paginateBean(bean);
    }

    /**
     * 下一页
     *
     * @param bean
     */
    public void showNext(GetTxtReadBean bean) {
        if(pageController == null) {
            return;
        }
        pageController.buildPagesAndStore(bean);
    }

    /**
     * 移除指定页面
     */
    public void removePages(ArrayList<PageInfoBean> removeArr) {
        if(pageController == null) {
            return;
        }
        pageController.removePages(removeArr);
    }

    @Override
    protected void swapPages() {
        // Stops a running slide so computeScroll no longer moves dragOffset for the previous turn.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    @Override
    protected void moveTo(float x, float y) {
    }

    @Override
    protected void prepareDraw() {
    }

    @Override
    protected void drawFooter(Canvas canvas) {
    }

    @Override
    protected void drawDisplay(Canvas canvas) {
        if (curPageBitmap != null && nextPageBitmap != null) {
            // 绘制当前页
            canvas.drawBitmap(curPageBitmap, dragOffset, 0, null);

            // The next page and the clearing go into an offscreen layer, so CLEAR erases only that
            // layer and the current page drawn beneath shows through after restoreToCount.
            int saved = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(nextPageBitmap, 0, 0, null);

            // 清除下一页底部区域，露出当前页
            if (maskBitmap == null) {
                maskBitmap = Bitmap.createBitmap(curPageBitmap.getWidth(), scrollOffset, Bitmap.Config.ARGB_8888);
                maskBitmap.eraseColor(Color.parseColor("#FF0000"));
            }

            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            // A value of 0 means the space_10 dimension has not been read yet.
            if (bottomEdgeOffset == 0) {
                bottomEdgeOffset = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen
                        .space_10);
            }

            // The mask clears rows from height - scrollOffset + bottomEdgeOffset down. Example:
            // with height 1000, scrollOffset 400 and bottomEdgeOffset 10, rows 610 and below are
            // cleared, so rows 0 to 609 show the next page.
            canvas.drawBitmap(maskBitmap, dragOffset, curPageBitmap.getHeight() - scrollOffset + bottomEdgeOffset, mPaint);

            mPaint.setXfermode(null);

            canvas.restoreToCount(saved);

            if (bottomEdgeShadow == null) {
                int[] color = {0x00000000, 0x1a000000, 0xff000000};
                bottomEdgeShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color);
                bottomEdgeShadow.setGradientType(GradientDrawable.RECTANGLE);
            }

            // In that example the shadow spans rows 600 to 610, fading from transparent down to
            // black at the reveal edge.
            bottomEdgeShadow.setBounds(0, curPageBitmap.getHeight() - scrollOffset, screenHeight, curPageBitmap.getHeight() - scrollOffset + bottomEdgeOffset);

            bottomEdgeShadow.draw(canvas);

            if (isDragged) {
                return;
            }

            // Because of &&, checkLoadStatus runs only at the start of a cycle. If it reports
            // loading, it has already paused and requested the section, and onPageLoaded resumes
            // later.
            if (scrollOffset == getShadeHeight() && checkLoadStatus() == BookStatus.LOADING_NEXT_PAGE) {
                return;
            }

            // Step per frame: speed 3 moves 1 px and speed 8 moves 3 px.
            if (speed <= 5) {
                scrollOffset--;
            } else {
                scrollOffset -= speed - 5;
            }

            // Once the next page is fully uncovered, the cycle restarts at full height and the
            // controller's current page is drawn with its title onto curPageCanvas.
            if (scrollOffset <= 0) {
                scrollOffset = getShadeHeight();
                if (initialized && pageController.getCurrentPage() != null) {
                    pageController.drawPageWithTitle(curPageCanvas, pageController.getCurrentPage().getLines());
                }
            }

            // Frame pacing: speed 1 waits 50 ms, speed 2 waits 25 ms and speed 5 waits 10 ms.
            if (speed <= 5) {
                postInvalidateDelayed(50 / speed);
            } else {
                postInvalidate();
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {

            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // For a lower-half press with screenHeight 1920, y 1500 gives dragOffset -420 and the
            // page slides up; for an upper-half press, y is the offset itself.
            if (startY > screenHeight >> 1) {
                dragOffset = -(screenHeight - y);
            } else {
                dragOffset = y;
            }
            // touchPoint.x follows the scroller's x, and the vertical position lives in
            // dragOffset.
            touchPoint.x = x;
            postInvalidate();
        }
    }

    @Override
    protected void drawHeader(Canvas canvas) {
        path.reset();
        canvas.save();

        // Lower-half press: the path is the strip from screenHeight + dragOffset to the bottom,
        // and the current page is drawn everywhere except that strip.
        if (startY > screenHeight >> 1) {
            path.moveTo(0, screenHeight + dragOffset);
            path.lineTo(screenWidth, screenHeight + dragOffset);
            path.lineTo(screenWidth, screenHeight);
            path.lineTo(0, screenHeight);
            path.lineTo(0, screenHeight + dragOffset);
            path.close();

            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawBitmap(curPageBitmap, 0, dragOffset, null);
        } else {
            // Upper-half press: the path runs from dragOffset to the bottom, and the
            // downward-shifted current page is drawn only inside it.
            path.moveTo(0, dragOffset);
            path.lineTo(screenWidth, dragOffset);
            path.lineTo(screenWidth, screenHeight);
            path.lineTo(0, screenHeight);
            path.lineTo(0, dragOffset);
            path.close();

            canvas.clipPath(path);
            canvas.drawBitmap(curPageBitmap, 0, dragOffset, null);
        }

        try {
            canvas.restore();
        } catch (Exception e) {
            // 忽略恢复画布时的异常
        }
    }

    @Override
    protected void drawCurPage(Canvas canvas) {
        canvas.save();
        GradientDrawable mShadow;

        if (startY > screenHeight >> 1) {
            mShadow = topShadow;
            // The 10 px band is centred on the moving edge: with screenHeight 1920 and dragOffset
            // -420, it spans y 1495 to 1505.
            mShadow.setBounds(0, (int) (screenHeight + dragOffset - 5), screenWidth, (int) (screenHeight + dragOffset + 5));
        } else {
            mShadow = bottomShadow;
            mShadow.setBounds(0, (int) (dragOffset - 5), screenWidth, (int) (dragOffset + 5));
        }
        mShadow.draw(canvas);

        try {
            canvas.restore();
        } catch (Exception e) {
            // 忽略恢复画布时的异常
        }
    }

    @Override
    protected void drawNextPage(Canvas canvas) {
        canvas.save();

        // These clip ops reverse drawHeader's, so the next page fills exactly the area the current
        // page leaves.
        if (startY > screenHeight >> 1) {
            canvas.clipPath(path);
            canvas.drawBitmap(nextPageBitmap, 0, 0, null);
        } else {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawBitmap(nextPageBitmap, 0, 0, null);
        }

        try {
            canvas.restore();
        } catch (Exception e) {
            // 忽略恢复画布时的异常
        }
    }

    @Override
    public synchronized void onPageLoaded(GetTxtReadBean bean, int status) {
        super.onPageLoaded(bean, status);

        // A new load restarts the reveal and clears the pause that checkLoadStatus set, so the
        // frame loop resumes.
        if (displayMode) {
            // 自动翻页时重置遮罩位置并继续
            scrollOffset = getShadeHeight();
            setAutoStop(false);
        }

        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting the field to null lets drawDisplay build a fresh mask if the view is drawn
        // again.
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }

    @Override
    protected void onScrollFinished() {
        int dy;
        // The page animates back to dragOffset 0 in 300 ms: a lower-half press scrolls y to
        // screenHeight, giving -(screenHeight - screenHeight) = 0, and an upper-half press scrolls
        // y to 0.
        if (startY > screenHeight / 2) {
            dy = (int) (screenHeight - touchPoint.y);
        } else {
            dy = (int) -touchPoint.y;
        }
        scroller.startScroll((int) touchPoint.x, (int) touchPoint.y, 0, dy, 300);
    }

    @Override
    public void onBitmapsReady(Bitmap bm1, Bitmap bm2) {
        // drawDisplay draws nothing while either bitmap is null.
        curPageBitmap = bm1;
        nextPageBitmap = bm2;
    }

    public void setAuto(boolean auto) {
        this.displayMode = auto;
        setAutoStop(false);

        if (!displayMode) {
            // If scrollOffset is still above half the full height, the reveal was in its first
            // half, so the controller refreshes the current page before it is redrawn.
            if (scrollOffset > getShadeHeight() / 2) {
                pageController.refreshCurrentPage();
            }
            if (initialized) {
                pageController.drawCurrentPage(curPageCanvas);
            }
        }
        scrollOffset = getShadeHeight();

        postInvalidate();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * 切换简约风格并重绘当前页
     *
     * @param isSimpleStyle 是否是简约风格
     */
    public void setTextSimpleStyle(boolean isSimpleStyle) {
        if(pageController != null) {
            pageController.setSimpleStyle(isSimpleStyle);
            if (initialized) {
                pageController.drawCurrentPage(curPageCanvas);
            }
        }
        postInvalidate();
    }

    @Override
    public synchronized void setTheme(int theme) {
        resetTouch();

        Bitmap bmp = ThemeUtils.createThemeBitmap(theme);
        // If no theme bitmap is produced, nothing changes; otherwise both canvases are redrawn so
        // either page shown during a turn gets the new background.
        if (bmp != null) {
            pageController.setPageBackground(bmp);
            pageController.buildBatteryIcon(theme);
            if (initialized) {
                pageController.drawCurrentPage(curPageCanvas);
                pageController.drawCurrentPage(nextPageCanvas);
                postInvalidate();
            }
        }
    }

    @Override
    protected void resetScroll() {
        // The page animates fully off screen in 700 ms. Example, screenHeight 1920 and dragOffset
        // -500, lower-half press: y runs from 1420 to 0, ending at dragOffset -1920. Upper-half
        // press: y runs to screenHeight.
        if (startY > screenHeight / 2) {
            scroller.startScroll((int) touchPoint.x, (int) (dragOffset + screenHeight), 0, (int) -(dragOffset + screenHeight), 700);
        } else {
            scroller.startScroll((int) touchPoint.x, (int) (dragOffset), 0, (int) (screenHeight - dragOffset), 700);
        }
    }

    /**
     * 检查当前章节加载情况，如果处于加载下一章状态，则自动停止翻页
     *
     * @return 下一页情况
     */
    public BookStatus checkLoadStatus() {
        // 检测下一章节是否已加载
        BookStatus status = pageController.loadNextPage();
        // Waiting on the next section pauses auto flip and asks the controller to load it.
        if (status == BookStatus.LOADING_NEXT_PAGE) {
            setAutoStop(true);
            pageController.loadNextSection();
        } else if (status == BookStatus.LOAD_SUCCESS) {
            // On success, the controller's current page is drawn with its title onto
            // nextPageCanvas, ready for the coming reveal.
            if (initialized && pageController.getCurrentPage() != null) {
                pageController.drawPageWithTitle(nextPageCanvas, pageController.getCurrentPage().getLines());
            }
        }
        return status;
    }

    public boolean isAuto() {
        return displayMode;
    }

    public void stopAutoFlip() {
        // Pauses without leaving auto mode: displayMode stays true and the listener is told with
        // true.
        if (displayMode) {
            setAutoStop(true);
            if (listener != null) {
                listener.onAutoStateChanged(true);
            }
        }
    }
}
