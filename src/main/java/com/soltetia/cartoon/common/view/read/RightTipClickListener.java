/*
 * Click handler that showVerticalTip sets on the tip: it fades the tip view out, passing a
 * RightTipAnimEndListener that later reads this object's view and isRight flag.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.common.read.ReadAnimUtil;

class RightTipClickListener implements View.OnClickListener{
    final ReadTipView readTipView;
    final boolean isRight;

    RightTipClickListener(final ReadTipView readTipView, final boolean isRight) {
        this.readTipView = readTipView;
        this.isRight = isRight;
    }

    @Override
    public void onClick(View v) {
        ReadAnimUtil.fadeOut(readTipView.tipView, 300, new RightTipAnimEndListener(this));
    }
}
