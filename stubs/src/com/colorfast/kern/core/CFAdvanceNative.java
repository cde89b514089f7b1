// Stand-in for the ColorFast ad SDK's native ad view (com.colorfast.kern.core.CFAdvanceNative), which no registry
// serves. The SDK hands out filled instances only; with no SDK behind it, none is ever filled, so its fields stay
// empty and registeADClickArea only records the view.
package com.colorfast.kern.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CFAdvanceNative extends FrameLayout {
    private String title;
    private String desc;
    private String iconUrl;
    private String imageUrl;
    private String buttonStr;
    private View clickArea;

    public CFAdvanceNative(Context context) {
        super(context);
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    /** Registers the view whose clicks count as ad clicks. */
    public void registeADClickArea(View view) {
        clickArea = view;
    }

    public View getClickArea() {
        return clickArea;
    }
}
