/*
 * Click handler that showAutoTip sets on the tip. It fades the tip view out and passes a
 * HorizontalTipAnimEndListener, which later reads this object's view and direction flag.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.common.read.ReadAnimUtil;

class HorizontalTipClickListener implements View.OnClickListener {
    final ReadTipView readTipView;
    final boolean isHorizontal;

    HorizontalTipClickListener(final ReadTipView readTipView, final boolean isHorizontal) {
        this.readTipView = readTipView;
        this.isHorizontal = isHorizontal;
    }

    @Override
    public void onClick(View v) {
        ReadAnimUtil.fadeOut(readTipView.tipView, 300, new HorizontalTipAnimEndListener(this));
    }
}
