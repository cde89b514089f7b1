/*
 * Second stage of the auto tip: when the animation it listens to ends, it fills the owner's tip
 * view with the lined tip for the owner's direction, then fades that view in with duration 300 and
 * no listener.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.animation.Animation;

import com.soltetia.cartoon.common.read.ReadAnimUtil;

class HorizontalTipAnimEndListener implements Animation.AnimationListener {
    final HorizontalTipClickListener owner;

    HorizontalTipAnimEndListener(final HorizontalTipClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


    @Override
    public void onAnimationEnd(Animation animation) {
        owner.readTipView.showHorizontalLineTip(owner.isHorizontal);
        ReadAnimUtil.fadeIn(owner.readTipView.tipView, 300, null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
