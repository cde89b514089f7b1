/*
 * Runs when the first step of the orientation guide has faded out: it switches the shared tip view
 * to the second step via showLineTip and fades it back in.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.view.animation.Animation;

import com.soltetia.cartoon.common.read.ReadAnimUtil;

class GuideTipAnimListener implements Animation.AnimationListener {
    final GuideTipClickListener clickListener;

    GuideTipAnimListener(final GuideTipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is updated before ReadAnimUtil.fadeIn runs on it, so that call sees the line-step
        // images.
        this.clickListener.outer.showLineTip(this.clickListener.isHorizontal);
        // No listener follows the fade-in; the next tap goes to the handler that showLineTip
        // installed.
        ReadAnimUtil.fadeIn(this.clickListener.outer.mTipVi, 300, null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
