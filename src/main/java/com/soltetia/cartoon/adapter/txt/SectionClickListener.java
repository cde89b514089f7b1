/*
 * Click handler for one chapter row. It passes the book id, the clicked section, a login-prompt
 * string and a new callback to BookSectionClickController. That callback later reads this
 * listener's holder, context and entity to open the reader.
 */
package com.soltetia.cartoon.adapter.txt;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.entity.GetTxtSectionEntity;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;

class SectionClickListener implements View.OnClickListener {
    final TxtDetailSectionViewHolder viewHolder;
    final Context context;
    final GetTxtSectionEntity entity;
    final TxtBookWordBean wordBean;

    SectionClickListener(final TxtDetailSectionViewHolder viewHolder, final Context context, final GetTxtSectionEntity entity, final TxtBookWordBean wordBean) {
        this.viewHolder = viewHolder;
        this.context = context;
        this.entity = entity;
        this.wordBean = wordBean;
    }

    @Override
    public void onClick(View v) {
        // The stored context must be an Activity or this cast throws. A new callback is made on
        // every click, so each click carries its own listener reference.
        BookSectionClickController.handleSectionClick((Activity) context, entity.getBookId(), wordBean, new SectionClickCallbackImpl(this), context.getString(R.string.str_pay_go_login_toast1));
    }


}
