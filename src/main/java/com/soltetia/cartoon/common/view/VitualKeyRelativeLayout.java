/*
 * Reports height changes of this layout after its first layout to up to two listeners. One gets
 * the height now taken below it, measured against the real display height, and one gets the new
 * height itself. Each listener is set through its own overload of setOnLayoutKeyChange.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * Root layout of the reader that notices when its height changes after the first layout, as when
 * the navigation (virtual key) bar shows or hides, and tells the reader so it can re-paginate.
 */
public class VitualKeyRelativeLayout extends RelativeLayout {

    /**
     * Gets the height now taken by the virtual keys: the screen's full height minus this layout's.
     */
    public interface OnLayoutKeyChangeListener {
        void onKeyHeightChanged(int keyHeight);
    }

    /**
     * Gets the height now left for the reader.
     */
    public interface KeyboardChangeListener {
        void keyboardHeightChange(int screenHeight);
    }

    /**
     * The two listeners are independent; setting one leaves the other in place.
     */
    private OnLayoutKeyChangeListener keyChangeListener;
    private KeyboardChangeListener keyboardChangeListener;

    public VitualKeyRelativeLayout(Context context) {
        super(context);
    }

    public VitualKeyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitualKeyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLayoutKeyChange(OnLayoutKeyChangeListener listener) {
        this.keyChangeListener = listener;
    }

    /**
     * Overload of the method above: the listener's type picks the field, so a bare null does not
     * compile and must be cast to one interface.
     */
    public void setOnLayoutKeyChange(KeyboardChangeListener listener) {
        this.keyboardChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (oldh 0) and width-only changes are not reported.
        if (oldh == 0 || h == oldh) {
            return;
        }
        if (keyChangeListener != null) {
            // The key height is the real screen height less this layout's height. For example,
            // 2340 - 2214 = 126. It is clamped at 0 when the layout is as tall as the screen or
            // taller.
            keyChangeListener.onKeyHeightChanged(Math.max(0, getRealScreenHeight() - h));
        }
        if (keyboardChangeListener != null) {
            // Gets the new layout height, not the difference.
            keyboardChangeListener.keyboardHeightChange(h);
        }
    }

    private int getRealScreenHeight() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Without a WindowManager this falls back to the display metrics height.
            return getResources().getDisplayMetrics().heightPixels;
        }
        Point size = new Point();
        // getRealSize gives the whole display including system bars, which is what makes the
        // subtraction above measure the bar.
        windowManager.getDefaultDisplay().getRealSize(size);
        return size.y;
    }
}
