// Stand-in for the app's modified, obfuscated copy of PhotoView 1.x (uk.co.senab.photoview); the served 1.2.4 aar
// does not match its names, so the whole package is replaced.
// e.f = gestures.VersionedGestureDetector: a(context, listener) = newInstance.
package uk.co.senab.photoview.e;

import android.content.Context;

public final class f {
    private f() {
    }

    /**
     * Always returns one detector type, unlike PhotoView, which picks one by SDK level.
     */
    public static d_2 a(Context context, e_2 listener) {
        return new ScaleDragDetector(context, listener);
    }
}
