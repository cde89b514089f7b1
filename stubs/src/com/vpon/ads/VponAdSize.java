// Stand-in for the Vpon ad SDK (com.vpon.ads), which no registry serves. No ad ever fills: loads report
// onAdFailedToLoad(NO_FILL) through the listener given, on the main thread.
package com.vpon.ads;

public final class VponAdSize {
    public static final VponAdSize BANNER = new VponAdSize(320, 50, "BANNER");
    public static final VponAdSize SMART_BANNER = new VponAdSize(-1, -2, "SMART_BANNER");
    public static final VponAdSize IAB_BANNER = new VponAdSize(468, 60, "IAB_BANNER");
    public static final VponAdSize IAB_MRECT = new VponAdSize(300, 250, "IAB_MRECT");
    public static final VponAdSize IAB_LEADERBOARD = new VponAdSize(728, 90, "IAB_LEADERBOARD");

    private final int width;
    private final int height;
    private final String name;

    public VponAdSize(int width, int height) {
        this(width, height, width + "x" + height);
    }

    private VponAdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return name;
    }
}
