/*
 * Draws a text-reader page with a simulated page-curl turn, plus an auto-read mode in which a
 * moving boundary uncovers the next page over the current one. Two screen-sized bitmaps hold the
 * current and next pages, and ReadPageFactory paints them through two canvases. Touch events and
 * the Scroller both go through moveTouchPoint, which sets the dragged corner position. onDraw
 * turns that position into quadratic Bezier curl geometry and paints the page, the back of the
 * flap and the shadows in a fixed order. Page and section availability comes back from pageLoader
 * as BookStatus values. Sections fetched later arrive through onPageLoaded, which can resume a
 * turn or the auto mode that waited for them.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.Keep;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.display.ThemeUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Keeps all gesture, animation and geometry state in fields that several draw steps share within
 * one frame, so the order of calls in onDraw matters.
 */
public class SimulationWidget extends View {
    /**
     * Only NEXT and PRE are ever set by the touch code here; onDraw treats every value other than
     * NEXT like PRE.
     */
    public enum Direction {
        NONE(true),
        NEXT(true),
        PRE(true),
        UP(false),
        DOWN(false);
        public final boolean isHorizontal;

        Direction(boolean isHorizontal) {
            this.isHorizontal = isHorizontal;
        }
    }

    /**
     * The page corner being curled. After updateCorner each is either 0 or the full width or
     * height; they start at 1 until the first update.
     */
    private int cornerX = 1;
    private int cornerY = 1;
    /**
     * curveStart, curveControl and curveEndB form the Bezier along the horizontal edge y =
     * cornerY. curveCorner, curveCornerControl and curveMidB form the one along the vertical edge
     * x = cornerX. curveEndA and curveMidA are the midpoints of those two curves.
     */
    PointF curveStart = new PointF();
    PointF curveControl = new PointF();
    PointF curveEndA = new PointF();
    PointF curveEndB = new PointF();
    PointF curveCorner = new PointF();
    PointF curveCornerControl = new PointF();
    PointF curveMidA = new PointF();
    PointF curveMidB = new PointF();
    /**
     * Auto-read speed level. At 5 or below the boundary moves 1 pixel per frame with a 50 / level
     * ms delay. Above 5 it moves level − 5 pixels per frame with no delay. drawAutoPage divides by
     * it when it is 5 or less, so it must be positive.
     */
    private int animationSpeed = 1;
    int[] backShadowColors, foldShadowColors;
    GradientDrawable backShadowRight, backShadowLeft;
    GradientDrawable frontShadowRight, frontShadowLeft;
    GradientDrawable bottomShadowUp, bottomShadowDown;
    GradientDrawable sideShadowRight, sideShadowLeft;
    protected int screenWidth, screenHeight;
    /**
     * Start point for scrollBackToEdge. resetTouchState sets it to (0.1, 0.1), the constructor to
     * (0.01, 0.01).
     */
    protected PointF scrollOrigin = new PointF();
    /**
     * touchX/touchY is the dragged corner position that calcCurvePoints reads. offsetX is the
     * horizontal offset for the auto-read drawing, and resetTouchState zeroes it.
     */
    protected float offsetX = 0, downX, downY, startX, startY, touchX, touchY, lastX, lastY;
    protected ReadPageFactory pageLoader = null;
    public boolean isBookLoaded = false;
    private boolean isLeftMode = false;
    protected boolean isAutoEnabled = false, isAutoStopped = false;
    /**
     * Height of the band at the bottom where drawAutoPage clears the next page so the current page
     * shows through. It counts down from the full bitmap height to 0.
     */
    protected int shadeHeight = 0;
    /**
     * Set while a drag moves back against the turn direction. startPageFlip then picks different
     * end points.
     */
    protected boolean isReverse = false;
    protected Direction direction = Direction.NONE;
    protected Bitmap curPageBitmap = null, nextPageBitmap = null;
    protected Canvas curPageCanvas = null, nextPageCanvas = null;
    /**
     * pagePath is built by drawCurlPage each frame and reused as a clip by the later draw steps of
     * that frame. foldPath is scratch space that each shadow step rebuilds.
     */
    private Path pagePath, foldPath;
    Paint paint;
    ColorMatrixColorFilter colorFilter;
    Matrix matrix;
    Scroller scroller;
    protected ReadViewListener listener;
    private Context context;
    private int moveStartX = 0, moveStartY = 0, tapX, tapY;
    private boolean isMoved = false, isNextTurn = false, isWaitingLoad = false;
    protected boolean isAnimating = false;
    /**
     * Buffer for a 3x3 matrix. Entries 0, 1, 3 and 4 are refilled with a reflection each frame.
     * Entries 2 and 5 stay 0 because the translation is added with pre/postTranslate, and the
     * final 1 keeps the matrix affine.
     */
    float[] matrixValues = {0, 0, 0, 0, 0, 0, 0, 0, 1.0f};
    /**
     * Screen diagonal. Used as the length of the shadow strips so they still reach across the page
     * after rotation.
     */
    private float diagonal;
    /**
     * rotateDegrees is written by drawBackPage and read by drawPageEdgeShadow, so the back page
     * must be drawn first. cornerDistance is the touch-to-corner distance; the back shadow is a
     * quarter of it wide.
     */
    float rotateDegrees, midX, midY, cornerDistance;
    /**
     * True for the bottom-left and top-right corners (see updateCorner). It picks which shadow
     * drawables are used and which side of the fold they extend to.
     */
    boolean isRightCorner;
    /**
     * Set when a forward drag finds the next section still loading, so the very next move event is
     * ignored.
     */
    private boolean skipNextMove = false;
    /**
     * Created lazily on the first auto frame, with the width of the page bitmap and the
     * shadeHeight of that moment.
     */
    private Bitmap shadeBitmap = null;
    /**
     * Read once from a dimension resource on the first auto frame; 0 means not yet read.
     */
    private int topMargin;
    private long lastTapTime = 0;
    /**
     * isCenterTap is set on ACTION_DOWN inside the middle third in both axes. Such gestures never
     * curl and can open the menu on release.
     */
    private boolean isFlipPending = false, isCenterTap = false;
    /**
     * Y of the previous move in auto mode; 0 means no move has been seen since ACTION_DOWN.
     */
    int dragStartY = 0;
    /**
     * Animates the "degreesProgress" property from 0 to 360 once per second, repeating. It calls
     * setDegreesProgress by name.
     */
    private ObjectAnimator degreesAnimator;
    private int degreesProgress = 0;

    public int getDegreesProgress() {
        return degreesProgress;
    }

    /**
     * Width comes from the screen, height from the caller. Both page bitmaps are allocated once at
     * that size, and the listener is shared with the new pageLoader.
     */
    public SimulationWidget(Context context, ReadViewListener listener, int height) {
        super(context);
        this.context = context;
        this.listener = listener;
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = height;
        curPageBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        nextPageBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        curPageCanvas = new Canvas(curPageBitmap);
        nextPageCanvas = new Canvas(nextPageBitmap);

        pagePath = new Path();
        foldPath = new Path();
        diagonal = (float) Math.hypot(screenWidth, screenHeight);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        initShadows();

        ColorMatrix colorMatrix = new ColorMatrix();
        // This 4x5 matrix has ones on the diagonal and zero offsets, so colorFilter passes colours
        // through unchanged.
        float[] matrixArray = {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0};
        colorMatrix.set(matrixArray);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        matrix = new Matrix();

        // Starting at full height puts the clear band at the top margin, so the whole current page
        // shows until auto mode starts moving it.
        shadeHeight = getShadeHeight();
        animationSpeed = ReadSettings.getAutoSpeed();
        scroller = new Scroller(getContext(), new LinearInterpolator());

        pageLoader = new ReadPageFactory(getContext(), height);
        pageLoader.setListener(listener);
        isLeftMode = ReadSettings.isLeft();

        // Small non-zero start values; resetTouchState later uses 0.1.
        scrollOrigin.x = 0.01f;
        scrollOrigin.y = 0.01f;
    }

    /**
     * In auto mode, vertical drags move the boundary by hand and pause it. A tap (under 30 pixels
     * of movement, under 1 s) toggles pause and tells the listener. Any other release resumes.
     * Every event is consumed.
     */
    private boolean handleAutoTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTapTime = System.currentTimeMillis();
                tapX = (int) event.getX();
                tapY = (int) event.getY();
                dragStartY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move after ACTION_DOWN only records y. Later moves subtract the delta:
                // with shadeHeight 800, previous y 500 and new y 540, deltaY is 40 and shadeHeight
                // becomes 760. The result is clamped to 1 … full − 1, which keeps drawAutoPage out
                // of both its reset-at-0 step and its load check at full height.
                if (dragStartY != 0) {
                    isAutoStopped = true;
                    final int deltaY = (int) event.getY() - dragStartY;
                    if (shadeHeight - deltaY <= 0) {
                        shadeHeight = 1;
                    } else if (shadeHeight - deltaY >= getShadeHeight()) {
                        shadeHeight = getShadeHeight() - 1;
                    } else {
                        shadeHeight = shadeHeight - deltaY;
                    }
                    postInvalidate();
                }
                dragStartY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                long now = System.currentTimeMillis();
                int upX = (int) event.getX(), upY = (int) event.getY();
                if (Math.abs(upX - tapX) < 30 && Math.abs(upY - tapY) < 30) {
                    if (now - lastTapTime < 1000) {
                        isAutoStopped = !isAutoStopped;
                        if (!isAutoStopped) {
                            if (listener != null) {
                                listener.onAutoStateChanged(false);
                            }
                            // drawAutoPage stops scheduling frames while paused, so this delayed
                            // redraw is what restarts the loop after resuming.
                            postInvalidateDelayed(250);
                        } else {
                            if (listener != null) {
                                listener.onAutoStateChanged(true);
                            }
                        }
                    }
                    return true;
                }
                // A release after a real drag always resumes, whatever the pause state was before.
                isAutoStopped = false;
                postInvalidate();
                break;
        }
        return true;
    }

    /**
     * The fold line is the perpendicular bisector of touch point and corner. curveControl is where
     * it meets the horizontal edge and curveCornerControl where it meets the vertical edge.
     * curveStart lies half that distance again further from the corner. Example: corner
     * (1080,1920), touch (600,1500) gives mid (840,1710), curveControl.x = 840 − 210²/240 =
     * 656.25, curveCornerControl.y = 1710 − 240²/210 ≈ 1435.7, curveStart.x = 656.25 − 423.75/2 ≈
     * 444.4.
     */
    private void calcCurvePoints() {
        midX = (touchX + cornerX) / 2;
        midY = (touchY + cornerY) / 2;
        curveControl.x = midX
                - (cornerY - midY) * (cornerY - midY) / (cornerX - midX);
        curveControl.y = cornerY;
        curveCornerControl.x = cornerX;
        // When midY equals cornerY the divisor is replaced by 0.1. The control point then lands
        // far off the page instead of the code dividing by zero.
        if ((cornerY - midY) == 0) {
            curveCornerControl.y = midY
                    - (cornerX - midX) * (cornerX - midX) / 0.1f;
        } else {
            curveCornerControl.y = midY
                    - (cornerX - midX) * (cornerX - midX) / (cornerY - midY);
        }
        curveStart.x = curveControl.x - (cornerX - curveControl.x) / 2;
        curveStart.y = cornerY;

        // If the curl start falls off the page horizontally, the touch point is pulled toward the
        // corner along the same line and every point is recomputed. Example with width 1080,
        // corner 1080, touchX 100 and start -50: the start is reflected to 1130, newDx =
        // 1080·980/1130 ≈ 936.6, and touchX becomes about 143.4. The y offset scales by the same
        // ratio.
        if (touchX > 0 && touchX < screenWidth) {
            if (curveStart.x < 0 || curveStart.x > screenWidth) {
                if (curveStart.x < 0) {
                    curveStart.x = screenWidth - curveStart.x;
                }
                float dx = Math.abs(cornerX - touchX);
                float newDx = screenWidth * dx / curveStart.x;
                touchX = Math.abs(cornerX - newDx);
                float newDy = Math.abs(cornerX - touchX) * Math.abs(cornerY - touchY)
                        / dx;
                touchY = Math.abs(cornerY - newDy);
                midX = (touchX + cornerX) / 2;
                midY = (touchY + cornerY) / 2;
                curveControl.x = midX - (cornerY - midY) * (cornerY - midY) / (cornerX - midX);
                curveControl.y = cornerY;
                curveCornerControl.x = cornerX;
                if ((cornerY - midY) == 0) {
                    curveCornerControl.y = midY - (cornerX - midX) * (cornerX - midX) / 0.1f;
                } else {
                    curveCornerControl.y = midY - (cornerX - midX) * (cornerX - midX) / (cornerY - midY);
                }
                curveStart.x = curveControl.x - (cornerX - curveControl.x) / 2;
            }
        }
        // Mirrors curveStart: curveCorner sits on the vertical edge, half the corner-to-control
        // distance beyond curveCornerControl.
        curveCorner.x = cornerX;
        curveCorner.y = curveCornerControl.y - (cornerY - curveCornerControl.y) / 2;
        // curveEndB and curveMidB are where the lines from the touch point to each control point
        // cross the chord from curveStart to curveCorner. They end the two Bezier curves.
        cornerDistance = (float) Math.hypot(touchX - cornerX, touchY - cornerY);
        curveEndB = getCrossPoint(new PointF(touchX, touchY), curveControl, curveStart, curveCorner);
        curveMidB = getCrossPoint(new PointF(touchX, touchY), curveCornerControl, curveStart, curveCorner);
        // A quadratic Bezier at t = 0.5 is (P0 + 2·P1 + P2) / 4, so these are the curve midpoints
        // that the fold and back-page polygons use.
        curveEndA.x = (curveStart.x + curveControl.x * 2 + curveEndB.x) / 4;
        curveEndA.y = (curveStart.y + curveControl.y * 2 + curveEndB.y) / 4;
        curveMidA.x = (curveCorner.x + curveCornerControl.x * 2 + curveMidB.x) / 4;
        curveMidA.y = (curveCorner.y + curveCornerControl.y * 2 + curveMidB.y) / 4;
    }

    /**
     * Builds the shadow drawables in opposite-facing pairs, so a shadow can fade away from the
     * fold on either side depending on isRightCorner. Each gradient runs from the first colour of
     * its array to the second.
     */
    private void initShadows() {
        int[] frontColors = {0x333333, 0xb0333333};
        frontShadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, frontColors);
        frontShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        frontShadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, frontColors);
        frontShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        backShadowColors = new int[]{0xff111111, 0x111111};
        backShadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, backShadowColors);
        backShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backShadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backShadowColors);
        backShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        foldShadowColors = new int[]{0x80111111, 0x111111};
        sideShadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, foldShadowColors);
        sideShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        sideShadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, foldShadowColors);
        sideShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bottomShadowDown = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, foldShadowColors);
        bottomShadowDown.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bottomShadowUp = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, foldShadowColors);
        bottomShadowUp.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /**
     * Paints the back of the curled flap. It clips to pagePath intersected with the flap
     * quadrilateral, draws pageBitmap mirrored across the fold line, and washes it with the page's
     * own colour at alpha 200. It then lays a shadow strip along the fold. It needs pagePath from
     * drawCurlPage and rotateDegrees from drawBackPage.
     */
    private void drawPageEdgeShadow(Canvas canvas, Bitmap pageBitmap) {
        // The int cast applies to the sum before the division by 2. With curveStart.x 444.4 and
        // curveControl.x 656.25 that gives 1100/2 = 550 and a gap of 106.25. The strip is the
        // smaller of this horizontal gap and the matching vertical one.
        float midXDiff = Math.abs((int) (curveStart.x + curveControl.x) / 2 - curveControl.x);
        float midYDiff = Math.abs((int) (curveCorner.y + curveCornerControl.y) / 2 - curveCornerControl.y);
        float shadowWidth = Math.min(midXDiff, midYDiff);
        foldPath.reset();
        foldPath.moveTo(curveMidA.x, curveMidA.y);
        foldPath.lineTo(curveEndA.x, curveEndA.y);
        foldPath.lineTo(curveEndB.x, curveEndB.y);
        foldPath.lineTo(touchX, touchY);
        foldPath.lineTo(curveMidB.x, curveMidB.y);
        foldPath.close();
        int shadowLeft, shadowRight;
        GradientDrawable shadowDrawable;
        if (isRightCorner) {
            shadowLeft = (int) (curveStart.x - 1);
            shadowRight = (int) (curveStart.x + shadowWidth + 1);
            shadowDrawable = frontShadowRight;
        } else {
            shadowLeft = (int) (curveStart.x - shadowWidth - 1);
            shadowRight = (int) (curveStart.x + 1);
            shadowDrawable = frontShadowLeft;
        }

        canvas.save();
        try {
            canvas.clipPath(pagePath);
            canvas.clipPath(foldPath, Region.Op.INTERSECT);
        } catch (Exception e) {
        }

        paint.setColorFilter(colorFilter);
        float dx, dy, foldWidth;
        // (dx, dy) is the direction from curveControl to curveCornerControl, i.e. along the fold
        // line. The entries written below form the reflection matrix [[1−2s², 2sc], [2sc, 1−2c²]]
        // across a line with that direction.
        dx = cornerX - curveControl.x;
        dy = curveCornerControl.y - cornerY;
        // The pixel at (1,1) stands for the page background. Its RGB is reused at alpha 200 so the
        // flap looks like the reverse of the same paper.
        int backgroundColor = pageBitmap.getPixel(1, 1);
        int r = (backgroundColor & 0xff0000) >> 16;
        int g = (backgroundColor & 0xff00) >> 8;
        int b = backgroundColor & 0xff;
        int shadowColor = Color.argb(200, r, g, b);
        foldWidth = (float) Math.hypot(dx, dy);
        float cosA = dx / foldWidth;
        float sinA = dy / foldWidth;
        matrixValues[0] = 1 - 2 * sinA * sinA;
        matrixValues[1] = 2 * sinA * cosA;
        matrixValues[3] = matrixValues[1];
        matrixValues[4] = 1 - 2 * cosA * cosA;
        matrix.reset();
        matrix.setValues(matrixValues);
        // Moving curveControl to the origin before reflecting, and back afterwards, puts the
        // mirror line through curveControl instead of through (0,0).
        matrix.preTranslate(-curveControl.x, -curveControl.y);
        matrix.postTranslate(curveControl.x, curveControl.y);
        canvas.drawBitmap(pageBitmap, matrix, paint);
        canvas.drawColor(shadowColor);
        paint.setColorFilter(null);
        // The strip is laid out vertically downward from curveStart and then rotated by the fold
        // angle, so it lies along the fold.
        canvas.rotate(rotateDegrees, curveStart.x, curveStart.y);
        shadowDrawable.setBounds(shadowLeft, (int) curveStart.y, shadowRight, (int) (curveStart.y + diagonal));
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Builds pagePath, the region the turn affects: along the first Bezier to curveEndB, to the
     * touch point, to curveMidB, along the second Bezier to curveCorner and back to the page
     * corner. It then draws the bitmap everywhere outside curveRegion. onDraw passes pagePath
     * itself, so the path must be rebuilt before the clip.
     */
    private void drawCurlPage(Canvas canvas, Bitmap bitmap, Path curveRegion) {
        pagePath.reset();
        pagePath.moveTo(curveStart.x, curveStart.y);
        pagePath.quadTo(curveControl.x, curveControl.y, curveEndB.x, curveEndB.y);
        pagePath.lineTo(touchX, touchY);
        pagePath.lineTo(curveMidB.x, curveMidB.y);
        pagePath.quadTo(curveCornerControl.x, curveCornerControl.y, curveCorner.x, curveCorner.y);
        pagePath.lineTo(cornerX, cornerY);
        pagePath.close();
        canvas.save();
        canvas.clipPath(curveRegion, Region.Op.DIFFERENCE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        try {
            canvas.restore();
        } catch (Exception e) {

        }
    }

    /**
     * Draws the two shadows the flap casts on the page underneath: one along the edge from the
     * touch point to curveControl, one along the edge to curveCornerControl. Each shadow is
     * clipped to outside pagePath and inside a thin quadrilateral that starts at a point offset
     * from the touch point.
     */
    private void drawFoldShadows(Canvas canvas) {
        float oppositeLen;
        double angleA;
        if (isRightCorner) {
            oppositeLen = curveControl.y - touchY;
            angleA = Math.atan2(oppositeLen, touchX - curveControl.x);
        } else {
            oppositeLen = touchY - curveControl.y;
            angleA = Math.atan2(oppositeLen, touchX - curveControl.x);
        }
        // The offset point (px, py) lies 35.35 units from the touch point, at angle π/4 − angleA.
        // Its y offset goes down for isRightCorner and up otherwise.
        double angleB = Math.PI / 4 - angleA;
        double shadowGap = 35.35 * Math.cos(angleB);

        double offsetY = 35.35 * Math.sin(angleB);
        float px = (float) (touchX + shadowGap);
        float py;
        if (isRightCorner) {
            py = (float) (touchY + offsetY);
        } else {
            py = (float) (touchY - offsetY);
        }
        foldPath.reset();
        foldPath.moveTo(px, py);
        foldPath.lineTo(touchX, touchY);
        foldPath.lineTo(curveControl.x, curveControl.y);
        foldPath.lineTo(curveStart.x, curveStart.y);
        foldPath.close();

        canvas.save();

        try {
            canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
            canvas.clipPath(foldPath, Region.Op.INTERSECT);
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }

        // A 25-pixel strip next to curveControl, on the side facing away from the fold.
        int sideShadowStart, sideShadowEnd;
        GradientDrawable currentSideShadow;
        if (isRightCorner) {
            sideShadowStart = (int) curveControl.x;
            sideShadowEnd = (int) curveControl.x + 25;
            currentSideShadow = sideShadowRight;
        } else {
            sideShadowStart = (int) (curveControl.x - 25);
            sideShadowEnd = (int) curveControl.x + 1;
            currentSideShadow = sideShadowLeft;
        }

        // Rotates the canvas about curveControl by the angle of the touch-to-control edge from
        // vertical. The strip, which spans one diagonal upward from curveControl.y, then lies
        // along that edge.
        float foldAngle = (float) Math.toDegrees(Math.atan2(touchX - curveControl.x, curveControl.y - touchY));
        canvas.rotate(foldAngle, curveControl.x, curveControl.y);
        currentSideShadow.setBounds(sideShadowStart, (int) (curveControl.y - diagonal),
                sideShadowEnd, (int) curveControl.y);
        currentSideShadow.draw(canvas);
        canvas.restore();

        foldPath.reset();
        foldPath.moveTo(px, py);
        foldPath.lineTo(touchX, touchY);
        foldPath.lineTo(curveCornerControl.x, curveCornerControl.y);
        foldPath.lineTo(curveCorner.x, curveCorner.y);
        foldPath.close();

        canvas.save();

        try {
            canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
            canvas.clipPath(foldPath, Region.Op.INTERSECT);
        } catch (Exception e) {
        }

        // Same idea for the second edge: a 25-pixel band across curveCornerControl.y, rotated to
        // the angle of the touch-to-curveCornerControl edge.
        int bottomShadowLeft, bottomShadowRight;
        GradientDrawable currentBottomShadow;
        if (isRightCorner) {
            bottomShadowLeft = (int) (curveCornerControl.y);
            bottomShadowRight = (int) (curveCornerControl.y + 25);
            currentBottomShadow = bottomShadowDown;
        } else {
            bottomShadowLeft = (int) (curveCornerControl.y - 25);
            bottomShadowRight = (int) (curveCornerControl.y + 1);
            currentBottomShadow = bottomShadowUp;
        }

        float verticalAngle = (float) Math.toDegrees(Math.atan2(curveCornerControl.y - touchY, curveCornerControl.x - touchX));
        canvas.rotate(verticalAngle, curveCornerControl.x, curveCornerControl.y);
        // When curveCornerControl lies above the page, its y is shifted by screenHeight before
        // taking the distance. If that distance is more than the diagonal, the band's horizontal
        // bounds are moved left by it.
        float extent = curveCornerControl.y;
        if (curveCornerControl.y < 0) {
            extent = curveCornerControl.y - screenHeight;
        }
        int diag = (int) Math.hypot(curveCornerControl.x, extent);
        if (diag > diagonal) {
            currentBottomShadow.setBounds((int) (curveCornerControl.x - 25) - diag, bottomShadowLeft,
                    (int) (curveCornerControl.x + diagonal) - diag, bottomShadowRight);
        } else {
            currentBottomShadow.setBounds((int) (curveCornerControl.x - diagonal), bottomShadowLeft,
                    (int) (curveCornerControl.x), bottomShadowRight);
        }
        currentBottomShadow.draw(canvas);
        canvas.restore();
    }

    private void setAutoStop(boolean stopped) {
        isAutoStopped = stopped;
    }

    /**
     * A negative index is ignored. Otherwise touch state is reset, the loader jumps, and only the
     * current-page bitmap is repainted, and only once a book is loaded.
     */
    public void jumpToSection(int sectionIndex, long contentId) {
        if (sectionIndex < 0) {
            return;
        }
        resetTouchState();
        pageLoader.jumpToPosition(sectionIndex, contentId);
        if (isBookLoaded) {
            pageLoader.drawCurrentPage(curPageCanvas);
            postInvalidate();
        }
    }

    /**
     * Records where the drag began and picks the corner nearest to that point.
     */
    public void setTouchStart(float x, float y) {
        startX = x;
        startY = y;
        lastX = x;
        lastY = y;
        updateCorner(x, y);
    }

    /**
     * Repaints both page bitmaps so that whichever one is shown next already uses the new colours.
     */
    public synchronized void setTextColors(int textColor, int titleColor) {
        resetTouchState();
        pageLoader.setColors(textColor, titleColor);
        if (isBookLoaded) {
            pageLoader.drawCurrentPage(curPageCanvas);
            pageLoader.drawCurrentPage(nextPageCanvas);
            postInvalidate();
        }
    }

    /**
     * Stores the new point and can override its y. Every PRE turn, and any drag starting in the
     * middle third of the height, gets touchY = screenHeight. NEXT drags starting between one
     * third and half height then get touchY = 1, because the second check runs last. With height
     * 1920: startY 700 ends at 1, startY 1000 stays at 1920.
     */
    public void moveTouchPoint(float x, float y) {
        lastX = touchX;
        lastY = touchY;
        touchX = x;
        touchY = y;

        if (startY > screenHeight / 3 && startY < (screenHeight * 2) / 3 || direction.equals(Direction.PRE)) {
            touchY = screenHeight;
        }

        if (startY > screenHeight / 3 && startY < screenHeight / 2 && direction.equals(Direction.NEXT)) {
            touchY = 1;
        }
    }

    /**
     * Starts a 400 ms Scroller run from the current touch point. Not reversed, a NEXT turn from a
     * right corner ends at x = −width, and other turns end at x = 2·width. Example: width 1080,
     * touchX 700 gives dx = −1780 and a final x of −1080. In both modes y ends at the bottom edge
     * for a bottom corner. For a top corner it ends at 0 when reversed and 1 otherwise.
     */
    public void startPageFlip() {
        isAnimating = true;
        int duration = 400;
        int dx, dy;
        // Reversed: a NEXT turn from a right corner heads back to x = width, and any non-NEXT turn
        // heads to x = −width.
        if (isReverse) {
            if (cornerX > 0 && direction.equals(Direction.NEXT)) {
                dx = (int) (screenWidth - touchX);
            } else {
                dx = -(int) touchX;
            }
            if (!direction.equals(Direction.NEXT)) {
                dx = (int) -(screenWidth + touchX);
            }
            if (cornerY > 0) {
                dy = (int) (screenHeight - touchY);
            } else {
                dy = -(int) touchY;
            }
        } else {
            if (cornerX > 0 && direction.equals(Direction.NEXT)) {
                dx = -(int) (screenWidth + touchX);
            } else {
                dx = (int) (screenWidth - touchX + screenWidth);
            }
            if (cornerY > 0) {
                dy = (int) (screenHeight - touchY);
            } else {
                dy = (int) (1 - touchY);
            }
        }
        scroller.startScroll((int) touchX, (int) touchY, dx, dy, duration);
    }

    /**
     * Creates one repeating animator lazily and restarts it on each call. Its ticks reach
     * setDegreesProgress, which repaints both pages. Below Honeycomb only the title-progress flag
     * is set.
     */
    public synchronized void startLoadingAnimation() {
        pageLoader.setShowTitleProgress(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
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
     * end() jumps the animator to its final value and stops it. The animator is kept for the next
     * start.
     */
    public synchronized void stopLoadingAnimation() {
        pageLoader.setShowTitleProgress(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (degreesAnimator != null) {
                degreesAnimator.end();
            }
        }
    }

    public void removePages(ArrayList<PageInfoBean> pagesToRemove) {
        if (pageLoader == null) {
            return;
        }
        pageLoader.removePages(pagesToRemove);
    }

    /**
     * If a flip is running, it jumps to the end position and clears isAnimating, so the next
     * onDraw shows the static page.
     */
    protected void abortScrollAnimation() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            isAnimating = false;
            moveTouchPoint(scroller.getFinalX(), scroller.getFinalY());
            postInvalidate();
        }
    }

    /**
     * Draws the current page, then the next page in an offscreen layer with a band cleared at the
     * bottom, so the current page shows through below the boundary. Each frame moves the boundary
     * down. When it reaches the bottom the band resets and the next page is requested.
     */
    protected void drawAutoPage(Canvas canvas) {
        if (curPageBitmap == null || nextPageBitmap == null) {
            return;
        }
        canvas.drawBitmap(curPageBitmap, offsetX, 0, null);
        // The separate layer makes the CLEAR paint erase only the next page drawn inside it, not
        // the current page already on the canvas below.
        int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(nextPageBitmap, 0, 0, null);
        if (shadeBitmap == null) {
            // Only the area this bitmap covers matters: CLEAR zeroes the destination wherever it
            // is drawn, whatever its colour.
            shadeBitmap = Bitmap.createBitmap(curPageBitmap.getWidth(), shadeHeight, Bitmap.Config.ARGB_8888);
            shadeBitmap.eraseColor(Color.parseColor("#FF0000"));
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(mode);

        if (topMargin == 0) {
            topMargin = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10);
        }
        // Example: height 1920, shadeHeight 600, topMargin 20 puts the band's top at y 1340. The
        // next page shows above that line and the current page below it.
        canvas.drawBitmap(shadeBitmap, offsetX, curPageBitmap.getHeight() - shadeHeight + topMargin, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(count);

        // While paused, no further frame is scheduled; handleAutoTouch, onPageLoaded or setAuto
        // schedule the next redraw.
        if (isAutoStopped) {
            return;
        }

        // The && short-circuits, so checkLoadStatus runs only at full height, once per page. If
        // the section is still loading, the loop stops here until onPageLoaded resumes it.
        if (shadeHeight == getShadeHeight() && checkLoadStatus() == BookStatus.LOADING_NEXT_PAGE) {
            return;
        }

        if (animationSpeed <= 5) {
            shadeHeight--;
        } else {
            shadeHeight -= (animationSpeed - 5);
        }

        // When the band is used up it resets to full height, and the loader's current page is
        // drawn into the current-page canvas. The next full-height frame then calls
        // checkLoadStatus again.
        if (shadeHeight <= 0) {
            shadeHeight = getShadeHeight();
            if (isBookLoaded) {
                if (pageLoader.getCurrentPage() != null) {
                    pageLoader.drawLines(curPageCanvas, pageLoader.getCurrentPage().getLines());
                }
            }
        }
        if (animationSpeed <= 5) {
            postInvalidateDelayed(50 / animationSpeed);
        } else {
            postInvalidate();
        }
    }

    /**
     * The framework calls this while drawing. Each Scroller position goes through moveTouchPoint,
     * so its y overrides also apply to animated points. isAnimating clears once the final position
     * is reached.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int finalX = scroller.getCurrX();
            int finalY = scroller.getCurrY();
            moveTouchPoint(finalX, finalY);
            if (scroller.getFinalX() == finalX && scroller.getFinalY() == finalY) {
                isAnimating = false;
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * Asks the loader for the next page. If the section isn't ready, auto mode is paused and the
     * next section requested. On success, the loader's current page lines are drawn onto the
     * next-page canvas.
     */
    public BookStatus checkLoadStatus() {
        BookStatus status = pageLoader.loadNextPage();
        if (status == BookStatus.LOADING_NEXT_PAGE) {
            setAutoStop(true);
            pageLoader.loadNextSection();
        } else {
            if (status == BookStatus.LOAD_SUCCESS) {
                if (isBookLoaded) {
                    if (pageLoader.getCurrentPage() != null) {
                        pageLoader.drawLines(nextPageCanvas, pageLoader.getCurrentPage().getLines());
                    }
                }
            }
        }
        return status;
    }

    /**
     * Picks the corner nearest to (x, y); a point exactly on a half line goes to the 0 side.
     * Example, 1080×1920: (900, 300) gives corner (1080, 0) with isRightCorner true, and (200,
     * 300) gives (0, 0) with false.
     */
    public void updateCorner(float x, float y) {
        if (x <= screenWidth / 2) {
            cornerX = 0;
        } else {
            cornerX = screenWidth;
        }
        if (y <= screenHeight / 2) {
            cornerY = 0;
        } else {
            cornerY = screenHeight;
        }
        if (cornerX == 0 && cornerY == screenHeight
                || cornerX == screenWidth && cornerY == 0) {
            isRightCorner = true;
        } else {
            isRightCorner = false;
        }
    }

    /**
     * Falls back to the screen height once the bitmaps have been recycled and set to null on
     * detach.
     */
    protected int getShadeHeight() {
        if (curPageBitmap != null) {
            return curPageBitmap.getHeight();
        } else {
            return ScreenUtils.getScreenHeight();
        }
    }

    /**
     * Exchanges only the two bitmap references; the canvases are not touched.
     */
    public void swapPages() {
        Bitmap temp = curPageBitmap;
        curPageBitmap = nextPageBitmap;
        nextPageBitmap = temp;
    }

    /**
     * Draws bitmap b in the part of pagePath outside the flap (start, curve midpoints,
     * curveCorner, page corner), then a back shadow along the fold. Example: cornerDistance 600
     * gives a 150-pixel strip. It also sets rotateDegrees for drawPageEdgeShadow.
     */
    protected void drawBackPage(Canvas canvas, Bitmap b) {
        foldPath.reset();
        foldPath.moveTo(curveStart.x, curveStart.y);
        foldPath.lineTo(curveEndA.x, curveEndA.y);
        foldPath.lineTo(curveMidA.x, curveMidA.y);
        foldPath.lineTo(curveCorner.x, curveCorner.y);
        foldPath.lineTo(cornerX, cornerY);
        foldPath.close();
        // Angle of the fold line from curveControl to curveCornerControl, measured from vertical,
        // in degrees.
        rotateDegrees = (float) Math.toDegrees(Math.atan2(curveControl.x - cornerX, curveCornerControl.y - cornerY));
        int shadowLeft, shadowRight;
        GradientDrawable backShadow;
        if (isRightCorner) {
            shadowLeft = (int) curveStart.x;
            shadowRight = (int) (curveStart.x + cornerDistance / 4);
            backShadow = backShadowRight;
        } else {
            shadowLeft = (int) (curveStart.x - cornerDistance / 4);
            shadowRight = (int) curveStart.x;
            backShadow = backShadowLeft;
        }
        canvas.save();
        try {
            canvas.clipPath(pagePath);
            canvas.clipPath(foldPath, Region.Op.INTERSECT);
        } catch (Exception e) {
        }
        canvas.drawBitmap(b, 0, 0, null);
        canvas.rotate(rotateDegrees, curveStart.x, curveStart.y);
        backShadow.setBounds(shadowLeft, (int) curveStart.y, shadowRight, (int) (curveStart.y + diagonal));
        backShadow.draw(canvas);
        canvas.restore();
    }

    /**
     * When reversed, the current page is shown. Otherwise the next page is shown and a mutable
     * RGB_565 copy of it replaces curPageBitmap.
     */
    public void drawStaticPage(Canvas canvas) {
        if (isReverse) {
            canvas.drawBitmap(curPageBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(nextPageBitmap, 0, 0, null);
            curPageBitmap = nextPageBitmap.copy(Bitmap.Config.RGB_565, true);
        }
    }

    /**
     * Intersects two lines written as y = k·x + b: one through linePoint1 and lineControl, the
     * other through linePoint2 and segmentPoint1. Example: (0,0)–(1,1) gives k 1, b 0; (0,2)–(2,0)
     * gives k −1, b 2; so x = 2/2 = 1 and y = 1. Parallel or vertical lines make the float
     * divisions give infinity or NaN instead of throwing.
     */
    public PointF getCrossPoint(PointF linePoint1, PointF lineControl, PointF linePoint2, PointF segmentPoint1) {
        PointF crossPoint = new PointF();

        float slope1 = (lineControl.y - linePoint1.y) / (lineControl.x - linePoint1.x);
        float intercept1 = (lineControl.y * linePoint1.x - linePoint1.y * lineControl.x) / (linePoint1.x - lineControl.x);

        float slope2 = (segmentPoint1.y - linePoint2.y) / (segmentPoint1.x - linePoint2.x);
        float intercept2 = (segmentPoint1.y * linePoint2.x - linePoint2.y * segmentPoint1.x) / (linePoint2.x - segmentPoint1.x);

        crossPoint.x = (intercept2 - intercept1) / (slope1 - slope2);
        crossPoint.y = slope1 * crossPoint.x + intercept1;
        return crossPoint;
    }

    /**
     * Stops the loading animator and recycles every bitmap. The fields are set to null, so
     * getShadeHeight falls back and drawAutoPage returns early afterwards.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (degreesAnimator != null) {
            degreesAnimator.cancel();
        }
        if (pageLoader != null) {
            pageLoader.recycleBitmaps();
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

        if (shadeBitmap != null && !shadeBitmap.isRecycled()) {
            shadeBitmap.recycle();
            shadeBitmap = null;
        }
    }

    @Keep
    public void setDegreesProgress(int value) {
        degreesProgress = value;
        pageLoader.setLoadingDegrees(degreesProgress);

        if (isBookLoaded) {
            pageLoader.drawCurrentPage(curPageCanvas);
            pageLoader.drawCurrentPage(nextPageCanvas);
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 自动翻页
        if (isAutoEnabled) {
            drawAutoPage(canvas);
        } else {
            if (isAnimating) { // 页面翻转（手动滑动、点击自动滑动）
                switch (direction) {
                    case NEXT:
                        // The order is fixed: geometry first, then the page outside the curl
                        // (which builds pagePath), the revealed page, the shadows on it, and
                        // finally the flap on top. NEXT curls the current page to reveal the next
                        // one; other directions curl the next page over the current one.
                        calcCurvePoints();
                        drawCurlPage(canvas, curPageBitmap, pagePath);
                        drawBackPage(canvas, nextPageBitmap);
                        drawFoldShadows(canvas);
                        drawPageEdgeShadow(canvas, curPageBitmap);
                        break;

                    default:
                        calcCurvePoints();
                        drawCurlPage(canvas, nextPageBitmap, pagePath);
                        drawBackPage(canvas, curPageBitmap);
                        drawFoldShadows(canvas);
                        drawPageEdgeShadow(canvas, nextPageBitmap);
                        break;
                }
            } else { //重绘当前页面
                drawStaticPage(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isAutoEnabled) {
            return handleAutoTouch(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Runs before the switch, so every event, including ACTION_DOWN and center taps, updates
        // the touch point.
        moveTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveStartX = 0;
                moveStartY = 0;
                isMoved = false;
                isWaitingLoad = false;
                isNextTurn = false;
                isAnimating = false;
                isReverse = false;
                downX = x;
                downY = y;
                if (x >= screenWidth / 3 && x <= screenWidth * 2 / 3
                        && y >= screenHeight / 3 && y <= screenHeight * 2 / 3) {
                    isCenterTap = true;
                } else {
                    isCenterTap = false;
                }

                if (isCenterTap) {
                    return true;
                }
                setTouchStart(x, y);
                abortScrollAnimation();
                listener.onReadEnd();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isCenterTap) {
                    if (skipNextMove) {
                        skipNextMove = false;
                    } else {
                        final int threshold = ViewConfiguration.get(context).getScaledTouchSlop();

                        if (!isMoved) {
                            boolean isMovedX = Math.abs(startX - x) > threshold, isMovedY = Math.abs(startY - y) > threshold;
                            isMoved = isMovedX || isMovedY;
                        }

                        if (isMoved) {
                            // Both being 0 marks the first moving event since ACTION_DOWN, which
                            // zeroes them. Only this event decides the direction, from the sign of
                            // the horizontal movement.
                            if (moveStartX == moveStartY && moveStartY == 0) {
                                if (x - startX > 0) {
                                    isNextTurn = false;
                                    setDirection(Direction.PRE);
                                    BookStatus result = pageLoader.loadPrevPage();
                                    if (result == BookStatus.LOADING_PRE_PAGE) {
                                        isWaitingLoad = false;
                                        // Returns without starting a curl; isAnimating stays
                                        // false, so the static page keeps being drawn.
                                        return false;
                                    } else {
                                        if (result == BookStatus.LOAD_SUCCESS) {
                                            isWaitingLoad = false;
                                            abortScrollAnimation();
                                            pageLoader.drawCurrentPage(nextPageCanvas);
                                        }
                                    }
                                } else {
                                    isNextTurn = true;
                                    setDirection(Direction.NEXT);
                                    BookStatus result = pageLoader.loadNextPage();
                                    if (result == BookStatus.LOADING_NEXT_PAGE) {
                                        // Waits for the section: isWaitingLoad stops ACTION_UP
                                        // from starting a flip, and the next move is skipped.
                                        // moveStartX stays 0, so a later move tries the load
                                        // again.
                                        pageLoader.loadNextSection();
                                        isWaitingLoad = true;
                                        skipNextMove = true;
                                        return false;
                                    } else {
                                        if (result == BookStatus.LOAD_SUCCESS) {
                                            isWaitingLoad = false;
                                            abortScrollAnimation();
                                            pageLoader.drawCurrentPage(nextPageCanvas);
                                        }
                                    }
                                }
                            } else {
                                // After the first move, moving against the turn since the previous
                                // move marks it reversed. Example: in a NEXT drag, x going from
                                // 500 to 520 sets isReverse.
                                if (isNextTurn) {
                                    if (x - moveStartX > 0) {
                                        isReverse = true;
                                    } else {
                                        isReverse = false;
                                    }
                                } else {
                                    if (x - moveStartX < 0) {
                                        isReverse = true;
                                    } else {
                                        isReverse = false;
                                    }
                                }
                            }

                            // Recording the point ends the first-move phase, and isAnimating makes
                            // onDraw curl at the new touch point.
                            moveStartX = x;
                            moveStartY = y;
                            isAnimating = true;
                            invalidate();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isCenterTap) { // 点击
                    long now = System.currentTimeMillis();
                    int upX = (int) event.getX(), upY = (int) event.getY();
                    // 处理菜单对话框
                    if (isCenterTap) {
                        resetTouchState();
                        // 表明是空白位置
                        if (Math.abs(upX - downX) < 5 && Math.abs(upY - downY) < 5) {
                            listener.onMenuClick();
                            return false;
                        }
                    } else {
                        if (Math.abs(upX - tapX) < 10 && Math.abs(upY - tapY) < 10) {
                            if (now - lastTapTime < 1000) {
                                startPageFlip();
                            } else {
                                pageLoader.refreshCurrentPage();
                                scrollBackToEdge();
                            }
                            postInvalidate();
                            return true;
                        }
                        if (isFlipPending) {
                            pageLoader.refreshCurrentPage();
                            scrollBackToEdge();
                            postInvalidate();
                        } else {
                            startPageFlip();
                            postInvalidate();
                        }
                        isFlipPending = false;
                        isCenterTap = false;
                    }
                } else { // 滑动
                    // A release with no drag turns forward on the right half and backward on the
                    // left half, with the same load checks as a drag.
                    if (!isMoved) {
                        if (x < screenWidth / 2) {
                            isNextTurn = false;
                        } else {
                            isNextTurn = true;
                        }
                        if (isNextTurn) {
                            setDirection(Direction.NEXT);
                            BookStatus result = pageLoader.loadNextPage();
                            if (result == BookStatus.LOADING_NEXT_PAGE) {
                                pageLoader.loadNextSection();
                                isWaitingLoad = true;
                                return false;
                            } else {
                                if (result == BookStatus.LOAD_SUCCESS) {
                                    isWaitingLoad = false;
                                    abortScrollAnimation();
                                    pageLoader.drawCurrentPage(nextPageCanvas);
                                }
                            }
                        } else {
                            setDirection(Direction.PRE);
                            BookStatus result = pageLoader.loadPrevPage();
                            if (result == BookStatus.LOADING_PRE_PAGE) {
                                isWaitingLoad = false;
                                return false;
                            } else {
                                if (result == BookStatus.LOAD_SUCCESS) {
                                    isWaitingLoad = false;
                                    abortScrollAnimation();
                                    pageLoader.drawCurrentPage(nextPageCanvas);
                                }
                            }
                        }
                    }

                    if (isReverse) {
                        abortScrollAnimation();
                    }

                    // While a section is loading no flip starts here. onPageLoaded starts it later
                    // when called with the PRE_NEXT_SECTION_LOADING state.
                    if (!isWaitingLoad) {
                        startPageFlip();
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    public boolean isAutoActive() {
        return isAutoEnabled;
    }

    /**
     * Loads only once. A result of 0 reports speed 0 to the listener and returns before
     * isBookLoaded is set, so a later call tries again.
     */
    public synchronized void initBook(int theme, GetTxtReadBean txtReadBean) {
        if (!isBookLoaded) {
            try {
                int result = pageLoader.loadBookSection(txtReadBean);
                if (result == 0) {
                    listener.onSpeedChanged(0);
                    return;
                }

                pageLoader.drawCurrentPage(curPageCanvas);
                pageLoader.drawCurrentPage(nextPageCanvas);
                postInvalidate();
            } catch (Exception e) {
            }
            isBookLoaded = true;
        }
    }

    /**
     * Appends a fetched section. For PRE_NEXT_SECTION_LOADING outside auto mode, it loads the next
     * page and runs the pending turn. Otherwise it repaints the current page, or reports speed 0
     * when the result is 0.
     */
    public synchronized void onPageLoaded(GetTxtReadBean txtReadBean, int loadState) {
        if (isBookLoaded) {
            try {
                int result = pageLoader.appendSection(txtReadBean, loadState);
                // loadState arrives as an int, so it is compared with the enum's ordinal.
                if (loadState == HttpReadStatus.PRE_NEXT_SECTION_LOADING.ordinal() && !isAutoEnabled) {
                    if (pageLoader.loadNextPage() == BookStatus.LOAD_SUCCESS) {
                        abortScrollAnimation();
                        pageLoader.drawCurrentPage(nextPageCanvas);
                    }

                    startPageFlip();
                    postInvalidate();
                } else {
                    if (result == 0) {
                        listener.onSpeedChanged(0);
                        return;
                    }
                    pageLoader.drawCurrentPage(curPageCanvas);
                    postInvalidate();
                }
            } catch (Exception e) {
            }
        }
        // In auto mode the band returns to full height and the pause set by checkLoadStatus is
        // lifted.
        if (isAutoEnabled) {
            shadeHeight = getShadeHeight();
            setAutoStop(false);
        }
        postInvalidate();
    }

    /**
     * Retries the next page. On success the current-page bitmap is repainted and waiting ends. If
     * the section is still loading, it is requested and waiting starts.
     */
    public void refreshLoadState() {
        if (pageLoader == null) {
            return;
        }
        BookStatus status = pageLoader.loadNextPage();
        if (status == BookStatus.LOAD_SUCCESS) {
            if (isBookLoaded) {
                pageLoader.drawCurrentPage(curPageCanvas);
                postInvalidate();
                isWaitingLoad = false;
            }
        } else if (status == BookStatus.LOADING_NEXT_PAGE) {
            pageLoader.loadNextSection();
            isWaitingLoad = true;
        }
    }

    /**
     * When leaving auto mode with more than half the height still shaded (e.g. 1200 of 1920),
     * refreshCurrentPage is called before the repaint. Either way the band returns to full height.
     */
    public void setAuto(boolean autoEnabled) {
        isAutoEnabled = autoEnabled;
        setAutoStop(false);
        if (!isAutoEnabled) {
            if (shadeHeight > getShadeHeight() / 2) {
                pageLoader.refreshCurrentPage();
            }

            if (isBookLoaded) {
                pageLoader.drawCurrentPage(curPageCanvas);
            }
        }
        shadeHeight = getShadeHeight();
        postInvalidate();
    }

    /**
     * Repaints only when pageLoader.isBatteryMissing() returns true.
     */
    public void setBattery(int battery) {
        pageLoader.setBattery(battery);
        if (isBookLoaded && pageLoader.isBatteryMissing()) {
            pageLoader.drawCurrentPage(curPageCanvas);
            postInvalidate();
        }
    }

    /**
     * PRE always uses the bottom edge and mirrors a left-half start to the right. Because
     * updateCorner sends exactly half to 0, startX 540 on a 1080 width still gives cornerX 0. NEXT
     * mirrors a left-half start: startX 200 becomes 880, so cornerX is 1080 and y is kept.
     */
    public void setDirection(Direction direction) {
        this.direction = direction;
        switch (direction) {
            case PRE:
                if (startX > screenWidth / 2) {
                    updateCorner(startX, screenHeight);
                } else {
                    updateCorner(screenWidth - startX, screenHeight);
                }
                break;

            case NEXT:
                if (screenWidth / 2 > startX) {
                    updateCorner(screenWidth - startX, startY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the flag; nothing here reads it.
     */
    public void setLeftModel(boolean isLeftModel) {
        this.isLeftMode = isLeftModel;
    }

    public void setShowLightning(boolean isShowLightning) {
        pageLoader.setShowIcon(isShowLightning);
        if (isBookLoaded) {
            pageLoader.drawCurrentPage(curPageCanvas);
            pageLoader.drawCurrentPage(nextPageCanvas);
            postInvalidate();
        }
    }

    /**
     * See animationSpeed for how the level maps to step size and frame delay.
     */
    public void setSpeed(int level) {
        animationSpeed = level;
    }

    public void setTextSimpleStyle(boolean isSimpleStyle) {
        if (pageLoader != null) {
            pageLoader.setSimpleStyle(isSimpleStyle);
            if (isBookLoaded) {
                pageLoader.drawCurrentPage(curPageCanvas);
                pageLoader.drawCurrentPage(nextPageCanvas);
            }
        }
        postInvalidate();
    }


    /**
     * Touch state is reset first. If no theme bitmap is produced, the method stops and the loader
     * and pages stay as they were.
     */
    public synchronized void setTheme(int theme) {
        resetTouchState();
        Bitmap bitmap = ThemeUtils.createThemeBitmap(theme);
        if (bitmap == null) {
            return;
        }

        pageLoader.setPageBackground(bitmap);
        pageLoader.buildBatteryIcon(theme);
        if (isBookLoaded) {
            pageLoader.drawCurrentPage(curPageCanvas);
            pageLoader.drawCurrentPage(nextPageCanvas);
            postInvalidate();
        }
    }

    public void setTime(String time) {
        pageLoader.setTime(time);
    }

    public void onAutoPause() {
        if (isAutoEnabled) {
            setAutoStop(true);
            if (listener != null) {
                listener.onAutoStateChanged(true);
            }
        }
    }

    public void loadBean(GetTxtReadBean txtReadBean) {
        if (pageLoader == null) {
            return;
        }
        pageLoader.paginateBean(txtReadBean);
    }

    public void refreshPage() {
        if (pageLoader == null) {
            return;
        }
        if (pageLoader.loadPrevPage() == BookStatus.LOAD_SUCCESS) {
            if (isBookLoaded) {
                pageLoader.drawCurrentPage(curPageCanvas);
                postInvalidate();
            }
        }
    }

    public void updateBean(GetTxtReadBean txtReadBean) {
        if (pageLoader == null) {
            return;
        }
        pageLoader.buildPagesAndStore(txtReadBean);
    }

    /**
     * Puts the scroll origin near the top-left and selects corner (0, 0), with isRightCorner
     * false.
     */
    protected void resetTouchState() {
        scrollOrigin.x = 0.1f;
        scrollOrigin.y = 0.1f;
        offsetX = 0;
        updateCorner(0.1f, 0.1f);
    }

    /**
     * Animates horizontally over 300 ms from scrollOrigin to the right edge if the press began on
     * the right half, else to x = 0. Example: width 1080, origin 0.1, downX 800 gives dx = (int)
     * 1079.9 = 1079.
     */
    protected void scrollBackToEdge() {
        final int direction = (int) (downX > screenWidth / 2 ? (screenWidth - scrollOrigin.x) : -scrollOrigin.x);
        scroller.startScroll((int) scrollOrigin.x, (int) scrollOrigin.y, direction, 0, 300);
    }

    /**
     * 根据字体大小重新绘制界面并计算阅读位置
     */
    public synchronized void reloadPages(final int fontSizePx, final HashMap<Long, GetTxtReadBean> mSummaryMap) {
        // Shows a progress indicator, paginates on a new thread and rebuilds pages for every
        // cached section. Back on the main thread it restores the reading position and repaints
        // both pages. The font size is saved only when a book is loaded. A null or empty map skips
        // the rebuild.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showCircularProgress();
        }
        resetTouchState();
        pageLoader.setFontSize(fontSizePx);
        Observable.create(new Observable.OnSubscribe<ArrayList<PageInfoBean>>() {
            @Override
            public void call(Subscriber<? super ArrayList<PageInfoBean>> subscriber) {
                ArrayList<PageInfoBean> pages = pageLoader.paginate();
                if (mSummaryMap != null && mSummaryMap.values().size() > 0) {
                    for (GetTxtReadBean readBean : mSummaryMap.values()) {
                        pageLoader.buildPages(readBean);
                    }
                }
                subscriber.onNext(pages);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ArrayList<PageInfoBean>>() {
            @Override
            public void call(ArrayList<PageInfoBean> pageInfoBeans) {
                pageLoader.restorePosition(pageInfoBeans);
                if (isBookLoaded) {
                    pageLoader.drawCurrentPage(curPageCanvas);
                    pageLoader.drawCurrentPage(nextPageCanvas);
                    ReadSettings.setDefaultFontSize(fontSizePx);
                    postInvalidate();
                }
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissCircularProgress();
                }

            }
        });
    }
}
