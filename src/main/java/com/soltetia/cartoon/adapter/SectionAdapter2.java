/*
 * Lists sections as single-line rows, each showing the section name and title joined by a space.
 * Row views are inflated once and reused through a holder kept in the view's tag.
 */
package com.soltetia.cartoon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.GetOffShelfMangaDeatilBean;
import com.soltetia.cartoon.common.utils.StringUtils;

public class SectionAdapter2 extends BaseListAdapter<GetOffShelfMangaDeatilBean.Section> {
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        SectionHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_had_pay_section, null);
            holder = new SectionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SectionHolder) convertView.getTag();
        }
        GetOffShelfMangaDeatilBean.Section section = getItem(position);
        // The parts are joined before toNonNullString, so a null name or title shows as the text
        // "null" instead of being blanked.
        holder.titleText.setText(StringUtils.toNonNullString(section.getSectionName() + " " + section.getSectionTitle()));
        return convertView;
    }

    /**
     * Caches the title view so recycled rows skip findViewById.
     */
    public class SectionHolder {
        private TextView titleText;

        public SectionHolder(View itemView) {
            titleText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
