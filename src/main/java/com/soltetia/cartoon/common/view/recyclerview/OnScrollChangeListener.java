/*
 * Callback for reporting whether scrolling is possible, together with an integer scroll status.
 */
package com.soltetia.cartoon.common.view.recyclerview;

public interface OnScrollChangeListener {
    void onScrollChanged(boolean isCanScroll, int isScrollStatus);
}
