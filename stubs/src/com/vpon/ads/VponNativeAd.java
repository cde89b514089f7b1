// Stand-in for the Vpon ad SDK (com.vpon.ads), which no registry serves. No ad ever fills: loads report
// onAdFailedToLoad(NO_FILL) through the listener given, on the main thread.
package com.vpon.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class VponNativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdData nativeAdData);
    }

    public static class NativeAdData {
        public static class Image {
            private final String url;
            private final int width;
            private final int height;

            public Image(String url, int width, int height) {
                this.url = url;
                this.width = width;
                this.height = height;
            }

            public String getUrl() { return url; }
            public int getWidth() { return width; }
            public int getHeight() { return height; }
        }

        public static class Rating {
            private final double value;
            private final double scale;

            public Rating(double value, double scale) {
                this.value = value;
                this.scale = scale;
            }

            public double getValue() { return value; }
            public double getScale() { return scale; }
        }

        private String title;
        private String body;
        private String socialContent;
        private String callToAction;
        private Image coverImage;
        private Image icon;
        private Rating rating;

        public String getTitle() { return title; }
        public String getBody() { return body; }
        public String getSocialContent() { return socialContent; }
        public String getCallToAction() { return callToAction; }
        public Image getCoverImage() { return coverImage; }
        public Image getIcon() { return icon; }
        public Rating getRating() { return rating; }
    }

    private final String licenseKey;
    private VponAdListener listener;
    private OnNativeAdLoadedListener loadedListener;

    public VponNativeAd(Context context, String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public VponNativeAd setAdListener(VponAdListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The listener is stored but never called in this stub, because loadAd only reports no fill;
     * the Vpon SDK calls it with the ad data once a native ad loads.
     */
    public VponNativeAd withNativeAdLoadedListener(OnNativeAdLoadedListener listener) {
        this.loadedListener = listener;
        return this;
    }

    public void loadAd(VponAdRequest request) {
        NoFill.report(listener);
    }

    public void registerViewForInteraction(View view) {
    }

    public void unregisterView() {
    }

    public void destroy() {
        listener = null;
        loadedListener = null;
    }

    /** Shows the image in the view; with no image (nothing ever loads here) the view is left as it is. */
    public static void downloadAndDisplayImage(NativeAdData.Image image, ImageView imageView) {
    }
}
