/*
 * Lists preference categories as toggleable name labels and reports whether at least one is
 * selected. A label click flips its selected state, restyles it and writes the new state into the
 * matching Category in list. setSelectButtonStatus then tells the SelectButtonListener whether any
 * category is selected. bind applies each category's stored state to a recycled label, so the
 * list, not the views, holds the selection.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.txt.GetPreferenceSettingBean;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class PreferencesSettingAdapter extends RecyclerView.Adapter<PreferencesSettingAdapter.PreferenceViewHolder> {

    /**
     * Receives true while at least one category is selected and false when none are.
     */
    public interface SelectButtonListener{
        void setSelectButtonStatus(boolean isClickable);
    }

    private Context context;
    private List<GetPreferenceSettingBean.Item.Category> list;
    public PreferencesSettingAdapter(Context context, List<GetPreferenceSettingBean.Item.Category> list) {
        this.context = context;
        this.list = list;
    }

    public List<GetPreferenceSettingBean.Item.Category> getList() {
        return list;
    }

    public SelectButtonListener mOnItemClickListener;

    /**
     * Replaces the list reference and redraws every row; the selection state travels with the new
     * Category objects.
     */
    public void notifyAdapter(List<GetPreferenceSettingBean.Item.Category> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(SelectButtonListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    @NonNull
    public PreferenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_preference_setting_item, parent, false);
        PreferenceViewHolder preferenceViewHolder = new PreferenceViewHolder(view);
        return preferenceViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PreferenceViewHolder extends RecyclerView.ViewHolder{
        private GetPreferenceSettingBean.Item.Category category;
        private TextView nameView;
        public PreferenceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is toggled first because the styling and syncing steps below read
                    // the new state back from nameView.
                    nameView.setSelected(!nameView.isSelected());
                    setSelectedStatus(nameView.isSelected(),nameView);
                    //将itemView的选中状态同步到集合中对应的分类
                    for (int i = 0; i < list.size(); i++) {
                        //按名称查找对应的分类
                        if (StringUtils.toNonNullString(list.get(i).getCategoryName()).equals(nameView.getText().toString())) {
                            // The match is by displayed name, so if two categories share a name
                            // only the first one in list is updated.
                            list.get(i).setSelected(nameView.isSelected());
                            break;
                        }
                    }
                    // Recomputes the listener state over the whole list after every toggle.
                    setSelectButtonStatus();

                }
            });
        }

        /**
         * 绑定分类数据并设置选中样式
         * @param items
         */
        public void bind(GetPreferenceSettingBean.Item.Category items) {
            // Restores both the selected flag and the matching background, because a recycled
            // holder still carries the previous row's look. It also re-reports the listener state
            // on every bind.
            this.category = items;
            nameView.setText(StringUtils.toNonNullString(items.getCategoryName()));
            nameView.setSelected(items.isSelected());
            setSelectedStatus(items.isSelected(), nameView);
            setSelectButtonStatus();
        }
    }

    /**
     * 判断全选按钮的状态
     */
    private void setSelectButtonStatus() {
        // 循环遍历所有item是否为true 若全无选中状态 则通知按钮不可点击
        if (list == null && list.size() <=0) {
            return;
        }
        // Stops at the first selected category and reports true. It reports false only on reaching
        // the last entry with none selected. For [false, true, false] it reports true at index 1;
        // for [false, false] it reports false at index 1; for an empty list it reports nothing.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isSelected()) {
                if (i == list.size() - 1 && !list.get(i).isSelected()) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setSelectButtonStatus(false);
                    }
                }
            } else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setSelectButtonStatus(true);
                }
                break;
            }
        }
    }

    /**
     * 根据是否选中设置itemView的样式
     *
     * @param status
     */
    private void setSelectedStatus(boolean status, TextView mNameTv) {
        // Selected labels get a gradient with color_ffd850 at both ends, and unselected ones a
        // white rounded background. Both calls pass the space_5 dimension.
        if (status) {
            // 选中状态
            DrawableUtils.setGradientBackgroundWithRadius(mNameTv, context.getResources().getColor(R.color.color_ffd850)
                    , context.getResources().getColor(R.color.color_ffd850), context.getResources().getDimension(R.dimen.space_5));
        } else {// 未选中状态
            DrawableUtils.setRoundedBackground(mNameTv, context.getResources().getColor(R.color.white)
                    , context.getResources().getColor(R.color.white), context.getResources().getDimension(R.dimen.space_5));
        }
    }
}
