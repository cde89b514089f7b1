// Stand-in for the app's modified, obfuscated copy of PhotoView 1.x (uk.co.senab.photoview); the served 1.2.4 aar
// does not match its names, so the whole package is replaced.
// e.d_2 = gestures.GestureDetector: c() = isScaling.
package uk.co.senab.photoview.e;

import android.view.MotionEvent;

/**
 * Takes touches; reports scaling and dragging.
 */
public interface d_2 {
    boolean onTouchEvent(MotionEvent ev);

    /** isScaling. */
    boolean c();

    boolean isDragging();
}
