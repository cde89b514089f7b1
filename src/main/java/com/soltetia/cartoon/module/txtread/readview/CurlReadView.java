/*
 * Horizontal page-turn reader view that also runs an auto-read sweep. Touch turns are animated by
 * scroller: finishPageTurn and settlePage start scrolls, and computeScroll turns the scroll
 * position into dragDistance, a horizontal offset whose sign depends on which half of the screen
 * the touch started in. In auto mode, drawMenuContent keeps compositing nextPageBuffer over
 * currentPageBuffer above a boundary that moves down as shadeY shrinks. At the top of each sweep
 * it calls checkBookStatus to advance pageManager and draw the coming page into nextCanvas. The
 * isMenuVisible flag serves as the auto pause: it is set when a section must load and cleared by
 * onPageLoaded or setAuto.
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
 * Read view that turns pages by sliding them horizontally and, in auto mode,
 * reveals the next page from the top down.
 */
public class CurlReadView extends NoneAnimationBaseReadView {

    private Path curlPath;

    private GradientDrawable bottomShadow;
    private GradientDrawable rightShadow;
    private GradientDrawable leftShadow;

    /**
     * Auto-read speed: values up to 5 change the delay between redraws, and larger values change
     * the number of pixels moved per frame.
     */
    private int speed = 1;

    /**
     * Built on the first auto frame with the shadeY height current at that moment, then reused
     * until the view is detached.
     */
    private Bitmap shadowBitmap = null;

    /**
     * Pixel size of space_10, read lazily; zero means it has not been read yet.
     */
    private int shadowOffset;

    public CurlReadView(Context context, ReadViewListener listener, int screenHeight) {
        super(context, listener, screenHeight);
        // Set the default corner position in the top-left corner
        touchPoint.x = 0.01f;
        touchPoint.y = 0.01f;
        curlPath = new Path();
        int[] shades = new int[]{0xaa666666, 0x666666};
        rightShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, shades);
        rightShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        leftShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, shades);
        leftShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // shadeY counts the pixels of the auto sweep still to reveal; a sweep starts at the full
        // shade height.
        shadeY = getShadeHeight();
        speed = ReadSettings.getAutoSpeed();
    }

    /**
     * The auto pause is kept in isMenuVisible, which drawMenuContent checks before moving the
     * sweep.
     */
    private void setAutoStop(boolean stop) {
        isMenuVisible = stop;
    }

    public void loadPreviousPage(GetTxtReadBean previousBean) {
        // Calls that arrive before pageManager exists are dropped.
        if (pageManager == null) {
            return;
        }
        pageManager.paginateBean(previousBean);
    }

    public void loadNextPage(GetTxtReadBean nextBean) {
        if (pageManager == null) {
            return;
        }
        pageManager.buildPagesAndStore(nextBean);
    }

    public void removePages(ArrayList<PageInfoBean> pages) {
        if (pageManager == null) {
            return;
        }
        pageManager.removePages(pages);
    }

    @Override
    protected void drawOverlay(Canvas canvas){

    }

    @Override
    protected void drawMenuContent(Canvas canvas) {
        if (currentPageBuffer == null || nextPageBuffer == null) {
            return;
        }
        // The current page is drawn at dragDistance on the canvas itself; the next page goes into
        // a separate layer so parts of it can be erased without touching this bitmap.
        canvas.drawBitmap(currentPageBuffer, dragDistance, 0, null);
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(nextPageBuffer, 0, 0, null);

        if (shadowBitmap == null) {
            shadowBitmap = Bitmap.createBitmap(currentPageBuffer.getWidth(), shadeY, Bitmap.Config.ARGB_8888);
            shadowBitmap.eraseColor(Color.parseColor("#FF0000"));
        }
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR turns the shadow bitmap into an eraser: wherever it lands, the layer's next page
        // becomes transparent, so the current page shows through after restore.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        if (shadowOffset == 0) {
            shadowOffset = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10);
        }
        // The erased band starts shadowOffset below height - shadeY. With a 1000-pixel page,
        // shadeY 600 and offset 10, the next page stays visible in rows 0 to 409 and the current
        // page shows from row 410 down.
        canvas.drawBitmap(shadowBitmap, dragDistance, currentPageBuffer.getHeight() - shadeY + shadowOffset, bitmapPaint);
        bitmapPaint.setXfermode(null);
        canvas.restoreToCount(saveCount);
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x00000000, 0x1A000000, 0xFF000000});
            bottomShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        // The gradient fills the shadowOffset-high strip just above the erased band, so the edge
        // being revealed carries a shadow.
        bottomShadow.setBounds(0, currentPageBuffer.getHeight() - shadeY, screenWidth, currentPageBuffer.getHeight() - shadeY + shadowOffset);
        bottomShadow.draw(canvas);
        // While paused, the frame is still drawn, but shadeY does not move and no further redraw
        // is scheduled.
        if (isMenuVisible) {
            return;
        }
        // checkBookStatus runs only at the start of a sweep. When it reports LOADING_NEXT_PAGE it
        // has already paused and requested the next section, so the sweep waits for onPageLoaded.
        if (shadeY == getShadeHeight() && checkBookStatus() == BookStatus.LOADING_NEXT_PAGE) {
            return;
        }
        // Example: speed 3 moves the boundary 1 pixel per frame, and speed 8 moves it 3 pixels.
        if (speed <= 5) {
            --shadeY;
        } else {
            shadeY -= (speed - 5);
        }
        // A finished sweep restarts at full height and draws the page just revealed into
        // currentCanvas, so the next sweep starts from it.
        if (shadeY <= 0) {
            shadeY = getShadeHeight();
            if (loaded && pageManager.getCurrentPage() != null) {
                pageManager.drawPageWithTitle(currentCanvas, pageManager.getCurrentPage().getLines());
            }
        }
        // Integer division gives 50 ms at speed 1, 25 at speed 2 and 10 at speed 5; above 5,
        // frames are requested without delay.
        if (speed <= 5) {
            // Redraw with a delay
            postInvalidateDelayed(50 / speed);
        } else {
            postInvalidate();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // The offset changes only while the scroller is running, and its sign depends on
        // touchStartX.
        if (scroller.computeScrollOffset()) {
            float currX = scroller.getCurrX();
            float currY = scroller.getCurrY();
            // For a touch in the right half, dragDistance is negative: with screenWidth 1080 and
            // currX 800 it is -280, and it reaches 0 when currX reaches 1080.
            if (touchStartX > screenWidth >> 1) {
                dragDistance = -(screenWidth - currX);
            } else {
                dragDistance = currX;
            }

            touchPoint.y = currY;

            postInvalidate();
        }
    }

    @Override
    /** Current screen */
    protected void drawCurrentPage(Canvas canvas) {
        curlPath.reset();
        canvas.save();
        canvas.drawBitmap(currentPageBuffer, 0, 0, null);
        try {
            canvas.restore();
        } catch (Exception e) {

        }
    }

    @Override
    protected void drawPageShadow(Canvas canvas) {
        canvas.save();

        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    @Override
    protected void drawNextPage(Canvas canvas) {
        canvas.save();

        if (touchStartX > screenWidth >> 1) {
            // When the touch point exceeds half of the screen width, draw the next page in the current page curved area
            canvas.clipPath(curlPath);
            canvas.drawBitmap(nextPageBuffer, 0, 0, null);
        } else {
            canvas.clipPath(curlPath, Region.Op.DIFFERENCE);
            canvas.drawBitmap(nextPageBuffer, 0, 0, null);
        }

        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    @Override
    public synchronized void onPageLoaded(GetTxtReadBean bean, int bookSourceNo) {
        super.onPageLoaded(bean, bookSourceNo);
        // In auto mode, a finished load restarts the sweep at full height and clears the pause set
        // by checkBookStatus.
        if(isMenuMode){
            shadeY = getShadeHeight();
            setAutoStop(false);
        }
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting the field to null lets drawMenuContent build a new bitmap if the view draws
        // again.
        if (shadowBitmap != null && !shadowBitmap.isRecycled()) {
            shadowBitmap.recycle();
            shadowBitmap = null;
        }
    }

    @Override
    protected void updateScrollState() {
    }

    @Override
    protected void setTouchPosition(float x, float y) {
    }

    @Override
    protected void finishPageTurn() {
        // Scroll out of screen
        int dis = (int) (touchStartX > screenWidth / 2 ? (screenWidth) - touchPoint.x : -touchPoint.x);
        // dis carries the touch point to the screen edge on its side. With screenWidth 1080 and
        // touchPoint.x 400, a right-half start scrolls +680 to 1080 and a left-half start scrolls
        // -400 to 0; computeScroll maps both end points to dragDistance 0.
        scroller.startScroll((int) touchPoint.x, (int) touchPoint.y, dis, 0, 300);
    }

    @Override
    public void startPageFlip(Bitmap curBitmap, Bitmap nextBitmap) {
        // Only stores the buffers; drawMenuContent draws nothing until both are set.
        currentPageBuffer = curBitmap;
        nextPageBuffer = nextBitmap;
    }

    /**
     * Turning auto on or off always clears the pause and restarts the sweep at full height.
     */
    public void setAuto(boolean auto) {
        isMenuMode = auto;
        setAutoStop(false);
        // Leaving auto mode redraws the current page into currentCanvas, so the buffer shows
        // pageManager's current page again.
        if (!isMenuMode) {
            if (shadeY > getShadeHeight() / 2) {// If half of the content has been auto-scrolled, it will not be refreshed again
                pageManager.refreshCurrentPage();
            }
            if (loaded) {
                pageManager.drawCurrentPage(currentCanvas);
            }
        }
        shadeY = getShadeHeight();
        postInvalidate();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTextSimpleStyle(boolean isSimpleStyle) {
        if (pageManager != null) {
            pageManager.setSimpleStyle(isSimpleStyle);
            if (loaded) {
                pageManager.drawCurrentPage(currentCanvas);
            }
        }
        postInvalidate();
    }

    @Override
    protected void swapPageBuffers() {
        // Only stops a running turn animation; abortAnimation moves the scroller to its end
        // position.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    @Override
    public synchronized void setTheme(int themeId) {
        resetTouchState();
        // When no background bitmap is produced for themeId, nothing changes.
        Bitmap themeBg = ThemeUtils.createThemeBitmap(themeId);
        if (themeBg != null) {
            pageManager.setPageBackground(themeBg);
            pageManager.buildBatteryIcon(themeId);
            if (loaded) {
                // Both canvases receive the current page, so neither buffer keeps the old
                // background.
                pageManager.drawCurrentPage(currentCanvas);
                pageManager.drawCurrentPage(nextCanvas);
                postInvalidate();
            }
        }
    }

    @Override
    protected void settlePage() {
        // Scrolls the page fully off screen over 700 ms. For a right-half start with screenWidth
        // 1080 and dragDistance -300, the scroll runs from 780 to 0, which computeScroll maps to
        // dragDistance -1080. A left-half start ends at currX 1080, giving dragDistance 1080.
        if (touchStartX > screenWidth / 2) {
            scroller.startScroll((int) (screenWidth + dragDistance), (int) touchPoint.y, (int) -(screenWidth + dragDistance), 0, 700);
        } else {
            scroller.startScroll((int) dragDistance, (int) touchPoint.y, (int) (screenWidth - dragDistance), 0, 700);
        }
    }

    public BookStatus checkBookStatus() {
        // The status from loadNextPage picks the side effect. LOADING_NEXT_PAGE pauses auto
        // reading and requests the next section. LOAD_SUCCESS, once loaded, draws pageManager's
        // current page with its title into nextCanvas, so the sweep reveals it.
        BookStatus bookStatus = pageManager.loadNextPage();
        if (bookStatus == BookStatus.LOADING_NEXT_PAGE) {
            setAutoStop(true);
            pageManager.loadNextSection();
        } else if (bookStatus == BookStatus.LOAD_SUCCESS && loaded) {
            if (pageManager.getCurrentPage() != null) {
                pageManager.drawPageWithTitle(nextCanvas, pageManager.getCurrentPage().getLines());
            }
        }
        return bookStatus;
    }

    public boolean isAuto() {
        return isMenuMode;
    }

    public void pauseAuto() {
        // Acts only in auto mode, and reports the pause to the listener with true.
        if (isMenuMode) {
            setAutoStop(true);
            if (listener != null) {
                listener.onAutoStateChanged(true);
            }
        }
    }

}
