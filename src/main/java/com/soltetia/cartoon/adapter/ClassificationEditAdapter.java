/*
 * Backs a category-editing screen as a RecyclerView over one flat list that mixes header rows, a
 * leading block of the user's chosen categories (ITEM_CONTENT) and further pickable categories
 * (ITEM_OTHER). In edit mode, tapping a row toggles its membership. Removing deletes the chosen
 * copy and clears the flag on the matching pickable row, while adding inserts a copy at the end of
 * the chosen block. Each toggle then saves that block through UserSettings. Outside edit mode,
 * tapping a chosen category writes its index into shared MangaCache fields and closes the
 * activity, while drag moves stay inside the chosen block and both holders lay cells out as a
 * four-column grid.
 */
package com.soltetia.cartoon.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.SubCategorysBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ClassificationEntity;
import com.soltetia.cartoon.module.manga.MangaCache;
import com.soltetia.cartoon.module.save.UserSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassificationEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClassificationItemTouchCallback.ItemTouchListener {
    /**
     * Ordinals double as RecyclerView view types, so reordering these constants changes the values
     * getItemViewType returns and onCreateViewHolder checks.
     */
    public enum ITEM_TYPE{
        ITEM_TITLE,
        ITEM_CONTENT,
        ITEM_OTHER,
    }
    private boolean isEdit;
    /**
     * Index 0 is treated as a header by labelTagClick and saveMySubCategory, which both start
     * scanning at 1; the chosen block runs from there until the first non-content row.
     */
    private ArrayList<ClassificationEntity> classificationEntities = new ArrayList<ClassificationEntity>();
    protected LayoutInflater mLayoutInflater;
    protected Activity activity;
    /**
     * Chooses which stored category list saveMySubCategory writes to.
     */
    private boolean isNovel = false;
    public ClassificationEditAdapter(@NonNull Activity context,boolean isNovel) {
        this.activity = context;
        this.isNovel = isNovel;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends without notifying the RecyclerView, so callers must refresh after loading.
     */
    public void append(List<ClassificationEntity> objForLv) {
        classificationEntities.addAll(objForLv);
    }

    public void clear() {
        classificationEntities.clear();
    }

    @Override
    public int getItemCount() {
        return (classificationEntities == null) ? 0 : classificationEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry falls back to the content type, so it gets a content holder whose bindView
        // skips nulls.
        if (classificationEntities != null && position >= 0) {
            if (classificationEntities.get(position) == null)
                return ITEM_TYPE.ITEM_CONTENT.ordinal();
            return classificationEntities.get(position).getItemType().ordinal();
        }
        return ITEM_TYPE.ITEM_CONTENT.ordinal();
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it bypass adapter
     * notifications.
     */
    public List<ClassificationEntity> getList() {
        return classificationEntities;
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemContentViewHolder) {
            final ItemContentViewHolder itemHolder = (ItemContentViewHolder) holder;
            final ClassificationEntity classificationEntity = classificationEntities.get(position);
            itemHolder.bindView(classificationEntity,isEdit,position);
            // The listener captures the entity rather than the index, so a row shifted by onMove
            // still acts on its own entry.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isEdit){//编辑标签
                        labelTagClick(classificationEntity);
                    }else if(classificationEntity.getItemType() == ITEM_TYPE.ITEM_CONTENT) {//跳转频道界面
                        if(activity != null) {
                            // The chosen page index travels back through static MangaCache fields
                            // rather than an activity result, and then the screen closes.
                            MangaCache.isSearchLoading = true;
                            MangaCache.pageCount = classificationEntity.getPosition();
                            activity.finish();
                        }

                    }
                }
            });
        }else if (holder instanceof ItemTitleViewHolder) {
            final ItemTitleViewHolder itemHolder = (ItemTitleViewHolder) holder;
            final ClassificationEntity classificationEntity = classificationEntities.get(position);
            itemHolder.bindView(classificationEntity,isEdit);
        }

    }

    /** 标签加减及样式调整*/
    private void labelTagClick(ClassificationEntity classificationEntity){
        // Any toggle, adding or removing, marks the home screen for reloading.
        MangaCache.isHomeLoading = true;
        // The tapped row may be a chosen copy or a pickable original; both carry the same type and
        // id, which is all labelIdentical compares.
        if(classificationEntity.isContains()){
            classificationEntity.setContains(false);
            ClassificationEntity classification;
            // Content rows come first, so every matching copy is deleted before the loop reaches
            // the pickable original, clears its flag and stops; i-- re-checks the element that
            // shifted into the removed slot.
            for (int i = 0;i<classificationEntities.size();i++){
                classification = classificationEntities.get(i);
                if(classification.getItemType() == ITEM_TYPE.ITEM_CONTENT){
                    if(labelIdentical(classification,classificationEntity)){
                        classificationEntities.remove(i);
                        i--;
                    }
                }else if(classification.getItemType() == ITEM_TYPE.ITEM_OTHER){
                    if(labelIdentical(classification,classificationEntity)){
                        classification.setContains(false);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }else{
            classificationEntity.setContains(true);
            //新增的标签
            int addPosition = 0;
            ClassificationEntity classification;
            // Finds the first non-content row after the header, which is just past the chosen
            // block. Example: [header, A, B, header2, C] gives addPosition 3, so the copy lands
            // after B with position 2. If no such row exists, addPosition stays 0.
            for (int i = 1;i<classificationEntities.size();i++){
                classification = classificationEntities.get(i);
                if(classification.getItemType() != ITEM_TYPE.ITEM_CONTENT){
                    addPosition = i;
                    break;
                }
            }
            // A new entity is built rather than moving the tapped one, so the pickable original
            // keeps its own item type and stays in place with its flag set.
            classification = new ClassificationEntity();
            classification.setType(classificationEntity.getType());
            classification.setId(classificationEntity.getId());
            classification.setContains(true);
            classification.setContent(classificationEntity.getContent());
            // The copy's page index is its place in the "my" block, which follows the header.
            classification.setPosition(addPosition - 1);
            classification.setItemType(ITEM_TYPE.ITEM_CONTENT);

            classificationEntities.add(addPosition,classification);
            notifyDataSetChanged();
        }
        // Runs after both branches, so the stored list matches the chosen block after every tap.
        saveMySubCategory();
    }
    /** 判断两个标签对象id、type是否相等*/
    private boolean labelIdentical(ClassificationEntity classification1,ClassificationEntity classification2){
        // Two labels match on type and id alone; content text and item type are ignored.
        return classification1.getType() == classification2.getType() && classification1.getId() == classification2.getId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chosen and pickable rows share one layout and holder; only headers get the title layout.
        if(viewType == ITEM_TYPE.ITEM_TITLE.ordinal()){
            return new ItemTitleViewHolder(mLayoutInflater.inflate(R.layout.item_classification_title, parent, false));
        }else if(viewType == ITEM_TYPE.ITEM_CONTENT.ordinal() || viewType == ITEM_TYPE.ITEM_OTHER.ordinal()){
            return new ItemContentViewHolder(mLayoutInflater.inflate(R.layout.item_classification_content, parent, false));
        }
        return null;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Out-of-range indices and any drag that starts or ends outside the chosen block are
        // ignored, so headers and pickable rows never move.
        if (StringUtils.isIndexInRange(fromPosition, classificationEntities.size()) && StringUtils.isIndexInRange(toPosition, classificationEntities.size())) {
            //只有"我的分类"中的标签才能参与移动
            if((classificationEntities.get(fromPosition).getItemType().ordinal() != ITEM_TYPE.ITEM_CONTENT.ordinal())
                   || classificationEntities.get(toPosition).getItemType().ordinal() != ITEM_TYPE.ITEM_CONTENT.ordinal()) {
                return;
            }
            // Adjacent swaps shift the dragged row one slot at a time. Moving 1 to 3 swaps (1,2)
            // then (2,3), leaving the old rows 2 and 3 at 1 and 2, which is the shift
            // notifyItemMoved describes.
            if (fromPosition < toPosition) {//向下拖动
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(classificationEntities, i, i + 1);
                }
            } else {//向上拖动
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(classificationEntities, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
            // Order changes mark the home screen for reload but are not saved here;
            // saveMySubCategory must be called for the new order to persist.
            MangaCache.isHomeLoading = true;
        }
    }

    @Override
    public void onSwiped(int position) {
        // Drops the swiped row from the list without saving anything.
        classificationEntities.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Shared by chosen and pickable rows; shows the label text and, in edit mode, an add or remove
     * badge.
     */
    public static class ItemContentViewHolder extends RecyclerView.ViewHolder { // 数据容器
        private TextView contentTv;
        private ImageView labelTagIv;
        private View itemView;
        private Context mContext;
        public ItemContentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mContext = itemView.getContext();
            this.contentTv = (TextView) itemView.findViewById(R.id.tv_content);
            this.labelTagIv = (ImageView) itemView.findViewById(R.id.iv_label_tag);
        }

        /**
         * The badge follows the contains flag: a subtract icon when already chosen and an add icon
         * when not. It is hidden outside edit mode.
         */
        private void bindView(final ClassificationEntity classificationEntity,final boolean isEdit, int position) {
            if (classificationEntity == null) {
                return;
            }
            if(isEdit){
                if(classificationEntity.isContains()){
                    labelTagIv.setImageResource(R.mipmap.icon_label_tag_subtract);
                }else{
                    labelTagIv.setImageResource(R.mipmap.icon_label_tag_add);
                }
                labelTagIv.setVisibility(View.VISIBLE);
            }else{
                labelTagIv.setVisibility(View.GONE);
            }
            contentTv.setText(StringUtils.toNonNullString(classificationEntity.getContent()));

            // Chosen rows take their grid column from the adapter position minus the header row,
            // so they realign after moves, while pickable rows use their stored position. Example:
            // a chosen row at adapter position 5 becomes 4, which is column 0.
            if(classificationEntity.getItemType().ordinal() == ITEM_TYPE.ITEM_CONTENT.ordinal()){
                setGridSpacingDecoration(position - 1, contentTv);
            }else {
                setGridSpacingDecoration(classificationEntity.getPosition(), contentTv);
            }
        }

        private void setGridSpacingDecoration(int position, View contentView) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
            int topSpace = mContext.getResources().getDimensionPixelSize(R.dimen.space_5);
            int botSpace = mContext.getResources().getDimensionPixelSize(R.dimen.space_6);
            int leSpace = mContext.getResources().getDimensionPixelSize(R.dimen.space_9);
            // Reduces the index to a column of a four-wide grid. Column 0 gets a doubled left
            // margin, column 3 a doubled right margin, and columns 1 and 2 equal side margins,
            // giving wider outer gutters.
            position = position % 4;
            if (position == 0) {
                layoutParams.setMargins(botSpace*2,topSpace, botSpace, topSpace);
                contentView.setLayoutParams(layoutParams);
            } else if (position == 3) {
                layoutParams.setMargins(botSpace,topSpace, botSpace*2, topSpace);
                contentView.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins(leSpace, topSpace, leSpace, topSpace);
                contentView.setLayoutParams(layoutParams);
            }
        }

    }
    public static class ItemTitleViewHolder extends RecyclerView.ViewHolder { // 数据容器
        public TextView titleTv;
        public TextView subTitleTv;
        public View spaceVi;

        public ItemTitleViewHolder(View itemView) {
            super(itemView);
            this.spaceVi = itemView.findViewById(R.id.v_space);
            this.titleTv = (TextView) itemView.findViewById(R.id.tv_title);
            this.subTitleTv = (TextView) itemView.findViewById(R.id.tv_sub_title);
        }

        private void bindView(final ClassificationEntity classificationEntity,final boolean isEdit) {
            if (classificationEntity == null) {
                return;
            }
            titleTv.setText(StringUtils.toNonNullString(classificationEntity.getTitle()));
            // The subtitle appears only when the entity has non-blank content: that content in
            // edit mode, a fixed prompt otherwise.
            if(!StringUtils.isBlank(classificationEntity.getContent())) {
                subTitleTv.setText(isEdit ? StringUtils.toNonNullString(classificationEntity.getContent()) : "（点击进入频道）");
                subTitleTv.setVisibility(View.VISIBLE);
            }else{
                subTitleTv.setVisibility(View.GONE);
            }
            // The spacer view follows the entity's isSpace flag.
            if(classificationEntity.isSpace()){
                spaceVi.setVisibility(View.VISIBLE);
            }else{
                spaceVi.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Changes only the flag and does not refresh rows; they pick it up on their next bind.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /** 保存更改之后的标签到本地*/
    public void saveMySubCategory(){
        ClassificationEntity classificationEntity;
        ArrayList<SubCategorysBean> list = new ArrayList<SubCategorysBean>();
        // Collects the chosen block, starting after the header at index 0 and stopping at the
        // first non-content row, so pickable rows are never saved and list order becomes saved
        // order.
        for (int i = 1;i<classificationEntities.size();i++){
            classificationEntity = classificationEntities.get(i);
            if(classificationEntity.getItemType() != ITEM_TYPE.ITEM_CONTENT){
                break;
            }
            SubCategorysBean subCategorysBean = new SubCategorysBean();
            subCategorysBean.setSubCategoryId(classificationEntity.getId());
            subCategorysBean.setSubCategoryType(classificationEntity.getType());
            subCategorysBean.setSubCategoryName(classificationEntity.getContent());
            list.add(subCategorysBean);
        }
        // isNovel selects which stored list is overwritten.
        UserSettings.saveMySubCategories(isNovel, list);
    }
}
