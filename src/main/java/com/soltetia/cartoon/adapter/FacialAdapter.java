/*
 * Fills a grid cell from a FacialBean, showing either an image or a text label depending on isPic
 * and hiding the other view so a recycled cell never shows both.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.FacialBean;

public class FacialAdapter extends BaseListAdapter2<FacialBean> {
    @Override
    protected int getLayoutId() {
        return R.layout.gv_item_facial;
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, FacialBean data, int position) {
        ImageView iv_facial = (ImageView) viewHolder.findView(R.id.iv_facial);
        TextView tv_yan_text = (TextView) viewHolder.findView(R.id.tv_yan_text);
        if (data.isPic()){
            iv_facial.setVisibility(View.VISIBLE);
            tv_yan_text.setVisibility(View.GONE);
            // The bean's id is used directly as a drawable resource id.
            iv_facial.setImageResource(data.getId());
        }else{
            iv_facial.setVisibility(View.GONE);
            tv_yan_text.setText(data.getName());
            tv_yan_text.setVisibility(View.VISIBLE);
        }
    }
}
