// Stand-in for the app's modified, obfuscated copy of PhotoView 1.x (uk.co.senab.photoview); the served 1.2.4 aar
// does not match its names, so the whole package is replaced.
// b_2 is the obfuscated twin of Compat: d(view, runnable) = postOnAnimation.
package uk.co.senab.photoview;

import android.view.View;

/**
 * Forwards both arguments to Compat.postOnAnimation.
 */
public class b_2 {
    public static void d(View view, Runnable runnable) {
        Compat.postOnAnimation(view, runnable);
    }
}
