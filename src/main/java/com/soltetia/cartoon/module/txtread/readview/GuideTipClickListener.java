/*
 * Handles a tap on the first step of the orientation guide by fading the tip view out and passing
 * the stored orientation on to GuideTipAnimListener for the second step.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.view.View;

import com.soltetia.cartoon.common.read.ReadAnimUtil;

class GuideTipClickListener implements View.OnClickListener {
    final ReadTipView outer;
    final boolean isHorizontal;

    GuideTipClickListener(final ReadTipView outer, final boolean isHorizontal) {
        this.outer = outer;
        this.isHorizontal = isHorizontal;
    }


    @Override
    public void onClick(View v) {
        ReadAnimUtil.fadeOut(this.outer.mTipVi, 300, new GuideTipAnimListener(this));
    }
}
