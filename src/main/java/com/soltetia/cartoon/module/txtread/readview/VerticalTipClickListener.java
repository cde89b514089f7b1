/*
 * Handles a tap on the first step of the left/right tip by fading the tip view out and passing the
 * stored side on to VerticalTipAnimListener for the second step.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.view.View;

import com.soltetia.cartoon.common.read.ReadAnimUtil;

class VerticalTipClickListener implements View.OnClickListener {
    final ReadTipView outer;
    final boolean isRight;

    VerticalTipClickListener(final ReadTipView outer, final boolean isRight) {
        this.outer = outer;
        this.isRight = isRight;
    }


    @Override
    public void onClick(View v) {
        ReadAnimUtil.fadeOut(this.outer.mTipVi, 300, new VerticalTipAnimListener(this));
    }
}
