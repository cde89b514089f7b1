// Stand-in for the app's modified, obfuscated copy of PhotoView 1.x (uk.co.senab.photoview); the served 1.2.4 aar
// does not match its names, so the whole package is replaced.
package uk.co.senab.photoview;

import android.view.View;

public class Compat {
    public static void postOnAnimation(View view, Runnable runnable) {
        // Always posts through View.postOnAnimation, which needs API 16, unlike PhotoView 1.x's
        // Compat, which falls back to postDelayed at a sixty-frames-per-second interval below API
        // 16.
        view.postOnAnimation(runnable);
    }
}
