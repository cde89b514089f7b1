/*
 * Lets the user draw freehand strokes over a bitmap that is shown fitted and centred in the view,
 * and undo them one at a time. setBitmap or onSizeChanged, whichever runs once both a bitmap and a
 * non-zero size exist, copies the source into a mutable cachedBitmap and sets up a Canvas whose
 * scale and translate map view touch coordinates into bitmap pixels. Touch events build a Path
 * that onDraw shows live; on finger-up the path is drawn into cachedBitmap and kept in strokes.
 * replayStrokes rebuilds cachedBitmap from the source without the last stroke, and getBitmap
 * returns the drawn result.
 */
package com.soltetia.cartoon.common.view.subview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScrawlView extends View {
    // 图片
    private Bitmap sourceBitmap;

    // 画笔绘制在图片上的内容
    private Bitmap cachedBitmap;

    /**
     * Brush supplied from outside through setPaint; each new stroke keeps a reference to whichever
     * Paint is set when the finger goes down.
     */
    private Paint paint;
    private Paint bitmapPaint;
    // 移动轨迹的path
    private Path currentPath;
    /**
     * Draws onto cachedBitmap with the view-to-bitmap transform applied; it stays null until a
     * bitmap and a non-zero size are both known, and the touch handlers do nothing while it is
     * null.
     */
    private Canvas canvas;

    private int viewWidth;
    private int viewHeight;

    /**
     * scale is bitmap pixels per view pixel and offsetX/offsetY is the view-space margin around
     * the centred image; they are set together in onSizeChanged and setBitmap and reused by
     * replayStrokes.
     */
    private float scale = 0F;
    private int offsetX = 0;
    private int offsetY = 0;


    //轨迹记录
    private class Stroke{
        Path path;
        Paint paint;
    }
    /**
     * 记录轨迹的集合
     */
    private List<Stroke> strokes = new ArrayList<ScrawlView.Stroke>();

    /**
     * 记录当前轨迹
     */
    private Stroke currentStroke;


    /**
     * 上一次触摸的x，y坐标
     */
    private float lastX, lastY;

    /**
     * 手指移动超过该距离才记录轨迹
     */
    private static final float TOUCH_TOLERANCE = 4;

    public ScrawlView(Context context) {
        super(context);
        init();
    }

    public ScrawlView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public ScrawlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化操作
     */
    public void init() {
        currentPath = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }
    public void replayStrokes() {
        if (sourceBitmap == null) return;
        // 清空上一次绘制的照片路径
        cachedBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // 利用画布将笔迹绘制到新的bitmap上，重新生成bitmap
        canvas = new Canvas(cachedBitmap);

        // Same transform as in onSizeChanged, applied again because a fresh Canvas starts with an
        // identity matrix.
        canvas.scale(scale, scale);
        canvas.translate(-offsetX, -offsetY);

        // 撤销最后一笔，重新绘制剩余的笔迹
        if (strokes != null&&strokes.size()>0) {
            // Only finished strokes are in the list, so this drops the most recently completed
            // one.
            strokes.remove(strokes.size()-1);
            for (int i = 0; i < strokes.size(); i++) {
                Stroke stroke = strokes.get(i);
                canvas.drawPath(stroke.path, stroke.paint);
            }
            invalidate();
        }
    }

    public Bitmap getBitmap() {
        return cachedBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputes the fit from the current measured size with local scale and offsets, so the
        // drawn image and the clip match what onSizeChanged stored for the Canvas.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        if (sourceBitmap == null) return;
        if (viewWidth == 0 || viewHeight == 0)
            return;

        float sx = (float) sourceBitmap.getWidth() / (float) viewWidth;
        float sy = (float) sourceBitmap.getHeight() / (float) viewHeight;

        // The larger ratio wins so the whole bitmap fits: a 2000x1000 bitmap in a 1000x1000 view
        // gives sx 2, sy 1, scale 2, a shown size of 1000x500, offsetX 0 and offsetY 250.
        float scale = sx >= sy ? sx : sy;

        // 计算出显示大小和偏移量
        int showWidth = (int) (sourceBitmap.getWidth() / scale);
        int showHeight = (int) (sourceBitmap.getHeight() / scale);
        int offsetX = (viewWidth - showWidth) / 2;
        int offsetY = (viewHeight - showHeight) / 2;

        // 绘制Bitmap
        canvas.drawBitmap(cachedBitmap, new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()), new Rect(offsetX, offsetY, showWidth + offsetX, showHeight + offsetY), bitmapPaint);

        // Clipping to the image rectangle keeps the in-progress path, which is drawn in raw view
        // coordinates, off the empty margins.
        canvas.clipRect(new Rect(offsetX, offsetY, showWidth + offsetX, showHeight + offsetY));
        // currentPath is null after a finger-up, when the finished stroke is already part of
        // cachedBitmap.
        if (currentPath != null && paint != null)
            canvas.drawPath(currentPath, paint);
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        if (sourceBitmap == null) return;
        if (viewWidth == 0 || viewHeight == 0)
            return;

        // 生成可画图Bitmap
        cachedBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(cachedBitmap);

        float sx = (float) sourceBitmap.getWidth() / (float) viewWidth;
        float sy = (float) sourceBitmap.getHeight() / (float) viewHeight;

        scale = sx >= sy ? sx : sy;

        // 计算出显示大小和偏移量
        int showWidth = (int) (sourceBitmap.getWidth() / scale);
        int showHeight = (int) (sourceBitmap.getHeight() / scale);
        offsetX = (viewWidth - showWidth) / 2;
        offsetY = (viewHeight - showHeight) / 2;

        // Scale then translate maps a view point p to (p - offset) * scale in bitmap pixels; in
        // the 2000x1000 example a touch at (500, 500) lands on bitmap pixel (1000, 500).
        canvas.scale(scale, scale);
        canvas.translate(-offsetX, -offsetY);
    }


    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        // Before the first layout only the bitmap is stored; onSizeChanged later builds
        // cachedBitmap and the Canvas from it.
        if (viewWidth == 0 || viewHeight == 0)
            return;

        // 生成可画图Bitmap
        cachedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(cachedBitmap);

        float sx = (float) sourceBitmap.getWidth() / (float) viewWidth;
        float sy = (float) sourceBitmap.getHeight() / (float) viewHeight;

        scale = sx >= sy ? sx : sy;

        // 计算出显示大小和偏移量
        int showWidth = (int) (sourceBitmap.getWidth() / scale);
        int showHeight = (int) (sourceBitmap.getHeight() / scale);
        offsetX = (viewWidth - showWidth) / 2;
        offsetY = (viewHeight - showHeight) / 2;

        canvas.scale(scale, scale);
        canvas.translate(-offsetX, -offsetY);

        // postInvalidate queues the redraw and also works when called off the UI thread.
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStart(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMove(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    touchEnd();
                    invalidate();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true for every event, including actions not handled here, keeps this view
        // receiving the rest of the gesture; exceptions from the handlers are only printed.
        return true;
    }

    /**
     * 手指点下屏幕时调用
     */
    private void touchStart(float x, float y) throws Exception{
        if (canvas == null) return;
        // Each gesture gets a fresh Path, because the previous one belongs to its Stroke and is
        // set to null after finger-up.
        currentPath = new Path();

        //实例化
        currentStroke = new Stroke();
        currentStroke.path = currentPath;
        currentStroke.paint = paint;

        currentPath.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    /**
     * 手指在屏幕上滑动时调用
     */
    private void touchMove(float x, float y) throws Exception{
        if (canvas == null) return;

        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves under 4 px on both axes are skipped. Example: last point (0,0) and touch (6,2)
        // give dx 6, so a curve with control point (0,0) is added up to the midpoint (3,1), and
        // (6,2) becomes the new last point.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            //从上一点到中点画一条贝塞尔曲线，更平滑
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    /**
     * 手指离开屏幕时调用
     */
    private void touchEnd() throws Exception{
        if (canvas == null) return;
        // Ends the curve at the last accepted point, because touchMove stops each segment at a
        // midpoint.
        currentPath.lineTo(lastX, lastY);
        // 将线段绘制到bitmap上
        // 这里每次绘制时都要传一个画笔过去，这样将来的历史笔迹才会是对应的颜色
        canvas.drawPath(currentPath, paint);
        //放入记录轨迹的合集
        strokes.add(currentStroke);
        //重置
        currentPath = null;
    }

    //设置颜色
    public void setColor(int color){
        // Changes the current brush in place, so setPaint must have been called first.
        paint.setColor(color);
    }
}
