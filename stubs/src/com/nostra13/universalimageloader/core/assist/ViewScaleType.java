// Stand-in (whole enum, shadowing the served Universal-Image-Loader 1.9.5 class) for the app's modified UIL fork,
// whose ViewScaleType adds LEFT_INTERCEPT / RIGHT_INTERCEPT / ANY_INTERCEPT: show only the left half, the right
// half or a band of rows of the picture. FIT_INSIDE and CROP are UIL's own; UIL's switches over this enum treat
// the added ones as "no down-scaling", so the picture is decoded whole and then cut (see b.g.a.b.l.b_2).
package com.nostra13.universalimageloader.core.assist;

import android.widget.ImageView;

public enum ViewScaleType {
    FIT_INSIDE,
    CROP,
    LEFT_INTERCEPT,
    RIGHT_INTERCEPT,
    ANY_INTERCEPT;

    public static ViewScaleType fromImageView(ImageView imageView) {
        switch (imageView.getScaleType()) {
            case FIT_CENTER:
            case FIT_XY:
            case FIT_START:
            case FIT_END:
            case CENTER_INSIDE:
                return FIT_INSIDE;
            case MATRIX:
            case CENTER:
            case CENTER_CROP:
            default:
                return CROP;
        }
    }
}
