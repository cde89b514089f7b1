// Stand-in for the app's modified, obfuscated copy of PhotoView 1.x (uk.co.senab.photoview); the served 1.2.4 aar
// does not match its names, so the whole package is replaced.
// g.d_2 = scrollerproxy.ScrollerProxy: f(context) = getInstance, a() = computeScrollOffset, b(..) = fling,
// c(finished) = forceFinished, g() = isFinished, d() = getCurrX, e() = getCurrY.
package uk.co.senab.photoview.g;

import android.content.Context;
import android.widget.OverScroller;

/**
 * Concrete in this stub, unlike PhotoView's abstract ScrollerProxy.
 */
public class d_2 {
    private final OverScroller mScroller;

    protected d_2(Context context) {
        mScroller = new OverScroller(context);
    }

    /**
     * Always wraps an OverScroller, unlike PhotoView, which picks its scroller class by SDK level.
     */
    public static d_2 f(Context context) {
        return new d_2(context);
    }

    public boolean a() {
        return mScroller.computeScrollOffset();
    }

    public void b(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY,
                  int overX, int overY) {
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    public void c(boolean finished) {
        mScroller.forceFinished(finished);
    }

    public boolean g() {
        return mScroller.isFinished();
    }

    public int d() {
        return mScroller.getCurrX();
    }

    public int e() {
        return mScroller.getCurrY();
    }
}
