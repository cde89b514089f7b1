/*
 * Pull-to-refresh header for SwipeToLoadLayout that shows a loading image while a pull is prepared
 * and empties it again on reset. onFinishInflate looks up animation_iv and starts it blank.
 * onPrepare loads icon_loading into it, and b() clears it; each of these then notifies the
 * optional OffsetCallback. c, d, onComplete and onRefresh only log.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.image.ImageLoaderKt;
import com.soltetia.cartoon.common.utils.AppLogger;

public class HRefreshHeaderView extends SwipeRefreshHeaderLayout {

    /**
     * Optional listener set through setmOffsetCallback; while it is null, onPrepare and b() skip
     * the notification.
     */
    private OffsetCallback offsetCallback;

    private ImageView imageView;

    /**
     * Each callback runs only after the header has updated its own image, so a listener sees the
     * icon already loaded or cleared.
     */
    public interface OffsetCallback {

        void onReset();

        void onPrepare();
    }

    public HRefreshHeaderView(Context context) {
        this(context, null);
    }

    public HRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void b() {
        AppLogger.debug("onReset");
        ImageLoaderKt.clear(getContext(), imageView);
        if (null != offsetCallback) {
            offsetCallback.onReset();
        }
    }

    @Override
    public void c(int y, boolean isComplete, boolean automatic) {
        AppLogger.debug("onMove");
    }

    @Override
    public void d() {
        AppLogger.debug("onRelease");
    }

    @Override
    public void onComplete() {
        AppLogger.debug("onComplete");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Null when the inflated layout has no animation_iv; onPrepare then skips loading the
        // icon.
        imageView = (ImageView) findViewById(R.id.animation_iv);
        if (imageView != null) {
            // Resource id 0 sets no drawable, so the header stays empty until onPrepare loads the
            // icon.
            imageView.setImageResource(0);
        }
    }

    @Override
    public void onPrepare() {
        AppLogger.debug("onPrepare");
        if (imageView != null) {
            ImageLoaderKt.loadImage(getContext(), R.drawable.icon_loading, imageView);
        }
        if (null != offsetCallback) {
            offsetCallback.onPrepare();
        }
    }

    @Override
    public void onRefresh() {
        AppLogger.debug("onRefresh");
    }

    /**
     * Passing null stops further notifications.
     */
    public void setmOffsetCallback(OffsetCallback mOffsetCallback) {
        this.offsetCallback = mOffsetCallback;
    }
}
