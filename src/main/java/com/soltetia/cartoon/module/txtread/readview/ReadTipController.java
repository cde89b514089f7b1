/*
 * Decides whether the page-turn guide on the reading screen is visible, with tipEnabled gating
 * every path. showTip hands the showing to ReadTipView, while setTipVisible and setTipEnabled set
 * the root view's visibility directly.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.content.Context;
import android.view.View;

/**
 * Shows the page-turn guide (through {@link ReadTipView}) on the reading screen, only while tips
 * are enabled. The guide itself remembers once it has been dismissed.
 */
public class ReadTipController {

    private final View tipRoot;
    private final ReadTipView tipView;
    /**
     * Starts true. While it is false, setTipVisible(true) still gives GONE, and showTip never
     * reaches ReadTipView.
     */
    private boolean tipEnabled = true;

    public ReadTipController(Context context, View tipRoot) {
        this.tipRoot = tipRoot;
        this.tipView = new ReadTipView(context, tipRoot);
    }

    /**
     * Shows the horizontal page-turn guide when show is true and tips are enabled, otherwise
     * hides it.
     */
    public void showTip(boolean show) {
        if (show && tipEnabled) {
            tipView.showGuideTip(true);
        } else {
            setTipVisible(false);
        }
    }

    public void setTipVisible(boolean visible) {
        if (tipRoot != null) {
            // The root is visible only when the caller asks and tips are enabled. For example,
            // visible=true with tipEnabled=false gives GONE. A null root is skipped.
            tipRoot.setVisibility(visible && tipEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /** A disabled controller hides the tip and shows none until enabled again. */
    public void setTipEnabled(boolean enabled) {
        tipEnabled = enabled;
        if (!enabled) {
            setTipVisible(false);
        }
    }
}
