// Stand-in for the ClickForce ad SDK (com.clickforce.ad), which no registry serves. No ad ever fills:
// getFullScreenAd(..) reports onFailToFullAd through the listener given, on the main thread.
package com.clickforce.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.clickforce.ad.Listener.AdInterstitialListener;

public class AdInterstitialView extends RelativeLayout {
    /** Whether the SDK writes debug logs. */
    public boolean outputDebugInfo;

    private AdInterstitialListener listener;

    public AdInterstitialView(Context context) {
        super(context);
    }

    public void init(Context context) {
    }

    public void setOnAdInterstitialListener(AdInterstitialListener listener) {
        this.listener = listener;
    }

    public void getFullScreenAd(int zoneId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdInterstitialListener l = listener;
                if (l != null) {
                    l.onFailToFullAd();
                }
            }
        });
    }

    /** Nothing was loaded, so nothing is shown. */
    public void show() {
    }
}
