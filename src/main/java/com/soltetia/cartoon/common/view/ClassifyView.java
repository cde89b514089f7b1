/*
 * Adds thin adapters over ClassifyViewNotHoldView: applyDescriptor returns whatever bindData
 * returns, and the page-listener setter wraps the caller's PageSelectedListener in the inherited
 * listener type.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tabbed pages (ClassifyViewNotHoldView) for screens that pass their own listener types: a label
 * listener told which tab was tapped and a page listener told which page is now shown.
 * applyDescriptor builds the tabs and pages from the descriptor.
 */
public class ClassifyView extends ClassifyViewNotHoldView {

    public interface LabelListener {
        void onLabelSelected(int position);
    }

    public interface PageSelectedListener {
        void onPageSelected(int index);
    }

    public ClassifyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassifyView(Context context) {
        super(context);
    }

    public boolean applyDescriptor() {
        return bindData();
    }

    /**
     * A null listener clears the inherited listener instead of wrapping null; otherwise each page
     * change is forwarded with the same index.
     */
    public void setOnPageSelectedListener(final PageSelectedListener listener) {
        setOnPageSelectedListener(listener == null ? null : new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }
        });
    }
}
