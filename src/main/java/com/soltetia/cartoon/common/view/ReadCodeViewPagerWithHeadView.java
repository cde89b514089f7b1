/*
 * Gives the shared view-pager-with-head base class its head layout and main layout through the
 * getHeadLayout and getLayoutId hooks. Its three constructors only pass their arguments on to the
 * base class.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.soltetia.cartoon.R;

public class ReadCodeViewPagerWithHeadView extends BaseViewPagerWithHeadView {

    public ReadCodeViewPagerWithHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ReadCodeViewPagerWithHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadCodeViewPagerWithHeadView(Context context) {
        super(context);
    }

    @Override
    protected int getHeadLayout() {
        return R.layout.view_readcode_head;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_readcode;
    }
}
