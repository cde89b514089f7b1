// Stand-in for the app's modified, obfuscated copy of PhotoView 1.x (uk.co.senab.photoview); the served 1.2.4 aar
// does not match its names, so the whole package is replaced.
// e.e_2 = gestures.OnGestureListener: b = onDrag, d = onScale, e = onFling.
package uk.co.senab.photoview.e;

/**
 * Receives drag, pinch-scale and fling callbacks.
 */
public interface e_2 {
    void b(float dx, float dy);

    void d(float scaleFactor, float focusX, float focusY);

    void e(float startX, float startY, float velocityX, float velocityY);
}
