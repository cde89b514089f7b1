/*
 * Second stage of the left-right tip: when the animation it listens to ends, it switches the
 * owner's tip view to the horizontal tip for the owner's side, then fades it in with duration 300.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.animation.Animation;

import com.soltetia.cartoon.common.read.ReadAnimUtil;

class RightTipAnimEndListener implements Animation.AnimationListener{
    final RightTipClickListener owner;

    RightTipAnimEndListener(final RightTipClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


    @Override
    public void onAnimationEnd(Animation animation) {
        owner.readTipView.showHorizontalTip(owner.isRight);
        ReadAnimUtil.fadeIn(owner.readTipView.tipView, 300, null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
