package com.soltetia.cartoon.module.txtread.readview;

import android.view.animation.Animation;

import com.soltetia.cartoon.common.read.ReadAnimUtil;

/**
 * Switches the tip to its second step once the animation started by the tap ends.
 */
class VerticalTipAnimListener implements Animation.AnimationListener {
    final VerticalTipClickListener clickListener;

    VerticalTipAnimListener(final VerticalTipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        // The second-step images are set before ReadAnimUtil.fadeIn runs on the same view, so that call
        // works on the new content.
        this.clickListener.outer.showHorizontalTip(this.clickListener.isRight);
        ReadAnimUtil.fadeIn(this.clickListener.outer.mTipVi, 300, null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
