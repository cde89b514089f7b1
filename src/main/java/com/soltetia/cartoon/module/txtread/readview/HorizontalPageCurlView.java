/*
 * Draws a reading page that turns by sliding sideways over the next page, plus an auto-flip mode
 * in which the next page is uncovered from the top down over the current one. During a manual
 * turn, computeScroll turns scroller positions into moveOffset. drawBackground builds the shared
 * clip path from moveOffset, drawNextPageContent reuses that path with the opposite clip op, and
 * drawCurPageContent paints a thin shadow on the moving edge. In auto mode drawShadePage shrinks
 * shadeOffset each frame and schedules its own next frame. It pauses through the shadeDragged flag
 * while checkLoadStatus waits for the next section, and onPageLoaded resumes it.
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
 * 横向覆盖翻页效果
 *
 */

public class HorizontalPageCurlView extends BaseReadView {
    /**
     * leftShadow fades left to right and is used when the press began in the right half;
     * rightShadow is used for the left half.
     */
    private GradientDrawable leftShadow, rightShadow;// 翻页阴影
    /**
     * drawBackground rebuilds this each frame and drawNextPageContent reads it afterwards, so both
     * pages meet on one edge.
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
     * Created on the first auto frame from the page width and that frame's shadeOffset, then
     * reused until the view is detached.
     */
    private Bitmap maskBitmap = null;

    public HorizontalPageCurlView(Context context, ReadViewListener listener, int screenHeight) {
        super(context, listener, screenHeight);

        touchPoint.x = 0.01f;
        touchPoint.y = 0.01f;
        path = new Path();

        // 初始化阴影效果
        int[] color = {0xAA666666, 0x666666};
        rightShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, color);
        rightShadow.setGradientType(GradientDrawable.RECTANGLE);

        leftShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color);
        leftShadow.setGradientType(GradientDrawable.RECTANGLE);
        // Full shade height marks the start of an auto cycle, the only value at which
        // drawShadePage checks the load state.
        shadeOffset = getShadeHeight();
        speed = ReadSettings.getAutoSpeed();
    }

    /**
     * 是否停止
     *
     * @param flag
     */
    private void setAutoStop(boolean flag) {
        // This flag is the auto-flip pause: while it is true, drawShadePage still draws but posts
        // no further frame.
        shadeDragged = flag;
    }

    /**
     * 上一页
     *
     * @param bean
     */
    public void showPrevious(GetTxtReadBean bean) {
        if(readController == null) {
            return;
        }
        readController.paginateBean(bean);
    }

    /**
     * 下一页
     *
     * @param bean
     */
    public void showNext(GetTxtReadBean bean) {
        if(readController == null) {
            return;
        }
        readController.buildPagesAndStore(bean);
    }

    /**
     * 移除指定页面
     */
    public void removePages(ArrayList<PageInfoBean> removeArr) {
        if(readController == null) {
            return;
        }
        readController.removePages(removeArr);
    }

    @Override
    protected void switchPage() {
        // Stops a running slide so computeScroll no longer moves moveOffset for the previous turn.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    @Override
    protected void updateCorner(float x, float y) {
    }

    @Override
    protected void prepareDraw() {
    }

    @Override
    protected void drawForeground(Canvas canvas) {
    }

    @Override
    protected void drawShadePage(Canvas canvas) {
        if (curPageBitmap != null && nextPageBitmap != null) {
            // 绘制当前页
            canvas.drawBitmap(curPageBitmap, moveOffset, 0, null);

            // The next page and the clearing go into an offscreen layer, so CLEAR erases only that
            // layer and the current page drawn beneath shows through after restoreToCount.
            int saved = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(nextPageBitmap, 0, 0, null);

            // 清除下一页底部区域，露出当前页
            if (maskBitmap == null) {
                maskBitmap = Bitmap.createBitmap(curPageBitmap.getWidth(), shadeOffset, Bitmap.Config.ARGB_8888);
                maskBitmap.eraseColor(Color.parseColor("#FF0000"));
            }

            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            // A value of 0 means the space_10 dimension has not been read yet, so it is read on
            // first use.
            if (bottomEdgeOffset == 0) {
                bottomEdgeOffset = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen
                        .space_10);
            }

            // The mask clears rows from height - shadeOffset + bottomEdgeOffset down. Example:
            // with height 1000, shadeOffset 400 and bottomEdgeOffset 10, rows 610 and below are
            // cleared, so rows 0 to 609 show the next page.
            canvas.drawBitmap(maskBitmap, moveOffset, curPageBitmap.getHeight() - shadeOffset + bottomEdgeOffset, mPaint);

            mPaint.setXfermode(null);

            canvas.restoreToCount(saved);

            if (bottomEdgeShadow == null) {
                int[] color = {0x00000000, 0x1a000000, 0xff000000};
                bottomEdgeShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color);
                bottomEdgeShadow.setGradientType(GradientDrawable.RECTANGLE);
            }

            // In that example the shadow spans rows 600 to 610, fading from transparent down to
            // black at the reveal edge.
            bottomEdgeShadow.setBounds(0, curPageBitmap.getHeight() - shadeOffset, viewWidth, curPageBitmap.getHeight() - shadeOffset + bottomEdgeOffset);

            bottomEdgeShadow.draw(canvas);

            if (shadeDragged) {
                return;
            }

            // Because of &&, checkLoadStatus runs only at the start of a cycle. If it reports
            // loading, it has already paused and requested the section, and onPageLoaded resumes
            // later.
            if (shadeOffset == getShadeHeight() && checkLoadStatus() == BookStatus.LOADING_NEXT_PAGE) {
                return;
            }

            // Step per frame: speed 3 moves 1 px and speed 8 moves 3 px.
            if (speed <= 5) {
                shadeOffset--;
            } else {
                shadeOffset -= speed - 5;
            }

            // Once the next page is fully uncovered, the cycle restarts at full height and the
            // controller's current page is drawn with its title onto curCanvas.
            if (shadeOffset <= 0) {
                shadeOffset = getShadeHeight();
                if (contentLoaded && readController.getCurrentPage() != null) {
                    readController.drawPageWithTitle(curCanvas, readController.getCurrentPage().getLines());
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
            // For a right-half press with width 1080, x 800 gives moveOffset -280 and the page
            // slides left; for a left-half press, x is the offset itself.
            if (pressX > viewWidth >> 1) {
                moveOffset = -(viewWidth - x);
            } else {
                moveOffset = x;
            }
            touchPoint.y = y;
            postInvalidate();
        }
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        path.reset();
        canvas.save();

        // Right-half press: the path is the strip from viewWidth + moveOffset to the right edge,
        // and the current page is drawn everywhere except that strip.
        if (pressX > viewWidth >> 1) {
            path.moveTo(viewWidth + moveOffset, 0);
            path.lineTo(viewWidth + moveOffset, viewHeight);
            path.lineTo(viewWidth, viewHeight);
            path.lineTo(viewWidth, 0);
            path.lineTo(viewWidth + moveOffset, 0);
            path.close();

            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawBitmap(curPageBitmap, moveOffset, 0, null);
        } else {
            // Left-half press: the path runs from moveOffset to the right edge, and the
            // right-shifted current page is drawn only inside it.
            path.moveTo(moveOffset, 0);
            path.lineTo(moveOffset, viewHeight);
            path.lineTo(viewWidth, viewHeight);
            path.lineTo(viewWidth, 0);
            path.lineTo(moveOffset, 0);
            path.close();

            canvas.clipPath(path);
            canvas.drawBitmap(curPageBitmap, moveOffset, 0, null);
        }

        try {
            canvas.restore();
        } catch (Exception e) {
            // 忽略恢复画布时的异常
        }
    }

    @Override
    protected void drawCurPageContent(Canvas canvas) {
        canvas.save();
        GradientDrawable mShadow;

        if (pressX > viewWidth >> 1) {
            // 右侧
            mShadow = leftShadow;
            // The 10 px band is centred on the moving edge: with width 1080 and moveOffset -280,
            // it spans x 795 to 805.
            mShadow.setBounds((int) (viewWidth + moveOffset - 5), 0, (int) (viewWidth + moveOffset + 5), viewHeight);
        } else {
            // 左侧
            mShadow = rightShadow;
            mShadow.setBounds((int) (moveOffset - 5), 0, (int) (moveOffset + 5), viewHeight);
        }
        mShadow.draw(canvas);

        try {
            canvas.restore();
        } catch (Exception e) {
            // 忽略恢复画布时的异常
        }
    }

    @Override
    protected void drawNextPageContent(Canvas canvas) {
        canvas.save();

        // These clip ops reverse drawBackground's, so the next page fills exactly the area the
        // current page leaves.
        if (pressX > viewWidth >> 1) {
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
        if (scrollMode) {
            // 自动翻页时重置遮罩位置并继续
            shadeOffset = getShadeHeight();
            setAutoStop(false);
        }

        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }

    @Override
    protected void abortTurn() {
        int dx;
        // The page animates back to moveOffset 0 in 300 ms: a right-half press scrolls x to
        // viewWidth, giving -(viewWidth - viewWidth) = 0, and a left-half press scrolls x to 0.
        if (pressX > viewWidth / 2) {
            dx = (int) (viewWidth - touchPoint.x);
        } else {
            dx = (int) -touchPoint.x;
        }
        scroller.startScroll((int) touchPoint.x, (int) touchPoint.y, dx, 0, 300);
    }

    @Override
    public void drawCurl(Bitmap bm1, Bitmap bm2) {
        curPageBitmap = bm1;
        nextPageBitmap = bm2;
    }

    public void setAuto(boolean auto) {
        this.scrollMode = auto;
        setAutoStop(false);

        if (!scrollMode) {
            // If shadeOffset is still above half the full height, the reveal was in its first
            // half, so the controller refreshes the current page before it is redrawn.
            if (shadeOffset > getShadeHeight() / 2) {
                readController.refreshCurrentPage();
            }
            if (contentLoaded) {
                readController.drawCurrentPage(curCanvas);
            }
        }
        shadeOffset = getShadeHeight();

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
        if(readController != null) {
            readController.setSimpleStyle(isSimpleStyle);
            if (contentLoaded) {
                readController.drawCurrentPage(curCanvas);
            }
        }
        postInvalidate();
    }

    @Override
    public synchronized void setTheme(int theme) {
        resetTouchState();

        Bitmap bmp = ThemeUtils.createThemeBitmap(theme);
        // If no theme bitmap is produced, nothing changes; otherwise both canvases are redrawn so
        // either page shown during a turn gets the new background.
        if (bmp != null) {
            readController.setPageBackground(bmp);
            readController.buildBatteryIcon(theme);
            if (contentLoaded) {
                readController.drawCurrentPage(curCanvas);
                readController.drawCurrentPage(nextCanvas);
                postInvalidate();
            }
        }
    }

    @Override
    protected void finishPageTurn() {
        // The page animates fully off screen in 700 ms. Example, width 1080 and moveOffset -300,
        // right-half press: x runs from 780 to 0, ending at moveOffset -1080. Left-half press: x
        // runs to viewWidth.
        if (pressX > viewWidth / 2) {
            scroller.startScroll((int) (moveOffset + viewWidth), (int) touchPoint.y, (int) -(moveOffset + viewWidth), 0, 700);
        } else {
            scroller.startScroll((int) (moveOffset), (int) touchPoint.y, (int) (viewWidth - moveOffset), 0, 700);
        }
    }

    /**
     * 检查当前章节加载情况，如果处于加载下一章状态，则自动停止翻页
     *
     * @return 下一页情况
     */
    public BookStatus checkLoadStatus() {
        // 检测下一章节是否已加载
        BookStatus status = readController.loadNextPage();
        // Waiting on the next section pauses auto flip and asks the controller to load it.
        if (status == BookStatus.LOADING_NEXT_PAGE) {
            setAutoStop(true);
            readController.loadNextSection();
        } else if (status == BookStatus.LOAD_SUCCESS) {
            if (contentLoaded && readController.getCurrentPage() != null) {
                readController.drawPageWithTitle(nextCanvas, readController.getCurrentPage().getLines());
            }
        }
        return status;
    }

    public boolean isAuto() {
        return scrollMode;
    }

    public void stopAutoFlip() {
        // Pauses without leaving auto mode: scrollMode stays true and the listener is told with
        // true.
        if (scrollMode) {
            setAutoStop(true);
            if (listener != null) {
                listener.onAutoStateChanged(true);
            }
        }
    }
}
