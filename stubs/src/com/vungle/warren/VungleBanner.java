// Stand-in for the Vungle SDK (com.vungle.warren), which no registry serves. Init succeeds; every load or play
// reports an error (no ad) through the callback given, on the main thread.
package com.vungle.warren;

import android.content.Context;
import android.widget.RelativeLayout;

public class VungleBanner extends RelativeLayout {
    public VungleBanner(Context context) {
        super(context);
    }

    public void finishAd() {
        removeAllViews();
    }
}
