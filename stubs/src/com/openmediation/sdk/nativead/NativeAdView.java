// Stand-in for the OpenMediation SDK (com.openmediation.sdk), which no registry serves. Init succeeds; no ad ever
// fills: loads report their failure through the listener given, on the main thread.
package com.openmediation.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class NativeAdView extends RelativeLayout {
    private View titleView;
    private View descView;
    private View callToActionView;
    private MediaView mediaView;
    private AdIconView adIconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTitleView() { return titleView; }
    public void setTitleView(View titleView) { this.titleView = titleView; }
    public View getDescView() { return descView; }
    public void setDescView(View descView) { this.descView = descView; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { this.callToActionView = view; }
    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView mediaView) { this.mediaView = mediaView; }
    public AdIconView getAdIconView() { return adIconView; }
    public void setAdIconView(AdIconView adIconView) { this.adIconView = adIconView; }
}
