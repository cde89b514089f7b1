// Stand-in for the Vungle SDK (com.vungle.warren), which no registry serves. Init succeeds; every load or play
// reports an error (no ad) through the callback given, on the main thread.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        VUNGLE_MREC, VUNGLE_DEFAULT, BANNER, BANNER_SHORT, BANNER_LEADERBOARD
    }

    private boolean muted;
    private AdSize adSize = AdSize.VUNGLE_DEFAULT;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
