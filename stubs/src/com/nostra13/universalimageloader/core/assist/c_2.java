// Stand-in for a class of the app's modified Universal-Image-Loader fork: an ImageSize that can also carry the
// band of rows (topY..bottomY) to cut out of the picture for ViewScaleType.ANY_INTERCEPT.
package com.nostra13.universalimageloader.core.assist;

public class c_2 extends ImageSize {
    private final int topY;
    private final int bottomY;

    public c_2(int width, int height) {
        this(width, height, 0, 0);
    }

    public c_2(int width, int height, int topY, int bottomY) {
        super(width, height);
        this.topY = topY;
        this.bottomY = bottomY;
    }

    public int getTopY() {
        return topY;
    }

    public int getBottomY() {
        return bottomY;
    }
}
