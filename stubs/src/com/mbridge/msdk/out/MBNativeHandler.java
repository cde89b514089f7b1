// Stand-in for the Mintegral/MBridge ad SDK (com.mbridge.msdk.out), which no registry serves. No ad ever fills:
// load() reports onAdLoadError through the listener given, on the main thread.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MBNativeHandler {
    public static final String NATIVE_PLACEMENT_ID = "placement_id";
    public static final String NATIVE_UNIT_ID = "unit_id";

    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener adListener;
    private NativeListener.NativeTrackingListener trackingListener;
    private boolean released;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put(NATIVE_PLACEMENT_ID, placementId);
        map.put(NATIVE_UNIT_ID, unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        adListener = listener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
        trackingListener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NativeListener.NativeAdListener l = adListener;
                if (!released && l != null) {
                    l.onAdLoadError("EXCEPTION_RETURN_EMPTY");
                }
            }
        });
    }

    /**
     * The body is empty, so the view gets none of the click or impression handling that the real
     * handler attaches to a registered view.
     */
    public void registerView(View view, Campaign campaign) {
    }

    public void unregisterView(View view, Campaign campaign) {
    }

    public void release() {
        released = true;
        adListener = null;
        trackingListener = null;
    }
}
