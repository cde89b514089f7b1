/*
 * Reports the result of a chapter click handled by BookSectionClickController. When a section is
 * ready it asks the row's view holder to open it with the listener's context and book id. In both
 * outcomes it clears the controller's shared static processing flag.
 */
package com.soltetia.cartoon.adapter.txt;

import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;

class SectionClickCallbackImpl implements BookSectionClickController.SectionClickCallback {
    final SectionClickListener listener;

    SectionClickCallbackImpl(final SectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSectionReady(TxtBookWordBean fuckedSection2) {
        listener.viewHolder.sectionClick(listener.context, listener.entity.getBookId(), fuckedSection2);
        BookSectionClickController.processing = false;
    }

    @Override
    public void onDismiss() {
        BookSectionClickController.processing = false;
    }
}
