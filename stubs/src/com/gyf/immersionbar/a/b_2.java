// Stand-in for ImmersionBar's notch-screen helper (obfuscated com.gyf.immersionbar.a.b_2 in the app); the served
// 3.x artifact has other names. c(activity) and a(activity) let the activity's window lay out into the display
// cutout (notch) area, so full-screen reading pages use the whole screen.
package com.gyf.immersionbar.a;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class b_2 {

    public void c(Activity activity) {
        useCutoutArea(activity);
    }

    public void a(Activity activity) {
        useCutoutArea(activity);
    }

    private static void useCutoutArea(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(lp);
    }
}
