// Stand-in for the Vpon ad SDK (com.vpon.ads), which no registry serves. No ad ever fills: loads report
// onAdFailedToLoad(NO_FILL) through the listener given, on the main thread.
package com.vpon.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.pelvarix.ads.PelvarixAdSize;
import com.pelvarix.ads.WrapperUtil;

public class VponBanner extends RelativeLayout {
    private final String licenseKey;
    private final VponAdSize adSize;
    private VponAdListener listener;

    public VponBanner(Context context, String licenseKey, VponAdSize adSize) {
        super(context);
        this.licenseKey = licenseKey;
        this.adSize = adSize;
    }

    /** Takes the app's wrapper size, converted to the Vpon size. */
    public VponBanner(Context context, String licenseKey, PelvarixAdSize adSize) {
        this(context, licenseKey, WrapperUtil.convertAdSize(adSize));
    }

    public void setAdListener(VponAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(VponAdRequest request) {
        NoFill.report(listener);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
