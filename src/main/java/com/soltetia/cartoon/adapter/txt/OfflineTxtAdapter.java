/*
 * Binds a flat list of book sections into a list grouped by volume, with collapsing, selection and
 * deletion. Consecutive items that share a volume id form one group. bindOfflineItem shows the
 * volume header only on a group's first row, and that first row also holds the group's
 * tag-selected flag, while the collapse flag is copied to each row of the group. Row and header
 * clicks edit the shared items list, then call notifyDataSetChanged so the whole list rebinds.
 * offlineHead and editMode only take effect on the next bind, and deleteSelected drops selected
 * rows and their section ids from the download queue and the offline store.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtOfflineActivity;
import com.soltetia.cartoon.adapter.CommonViewHolder;
import com.soltetia.cartoon.adapter.BaseItemAdapter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.TxtOfflineEntity;
import com.soltetia.cartoon.module.download.BookDownQueue;
import com.soltetia.cartoon.module.save.TxtOfflineStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线小说
 */
@Deprecated
public class OfflineTxtAdapter extends BaseItemAdapter<TxtOfflineEntity> {
    /**
     * True in the offline list, where row 0 gets the link to the offline screen and every row can
     * be selected. When false, rows whose download state is not -1 show a status icon and ignore
     * selection.
     */
    private boolean offlineHead;
    /**
     * Shows the select icons; rows showing a download status still show their icon when this is
     * false.
     */
    private boolean editMode = true;
    /**
     * Book whose sections are listed; passed to the offline screen and to both removal calls in
     * deleteSelected.
     */
    private int bookId;

    public OfflineTxtAdapter(int mBookId) {
        this.bookId = mBookId;
    }

    /**
     * 隐藏或显示同一卷的所有章节
     */
    private void toggleGone(TxtOfflineEntity txtOfflineEntity, int index) {
        // Flips the clicked row's flag, then copies it forward only, stopping at the first row of
        // another volume. Given a group's first row, e.g. index 3 in a volume spanning rows 3 to
        // 6, rows 3 to 6 collapse or expand together and earlier rows are untouched.
        if (txtOfflineEntity.isGone()) {
            txtOfflineEntity.setGone(false);
        } else {
            txtOfflineEntity.setGone(true);
        }
        for (int i = index; i < items.size(); i++) {
            TxtOfflineEntity entity = items.get(i);
            if (txtOfflineEntity.getVolumeId() == entity.getVolumeId()) {
                entity.setGone(txtOfflineEntity.isGone());
            } else {
                break;
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    private View.OnClickListener createToggleGoneListener(final TxtOfflineEntity txtOfflineEntity, final int position) {
        // A new listener on each bind captures this row's entity and position, so a recycled view
        // never toggles the entity it showed before.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleGone(txtOfflineEntity,position);
            }
        };
    }

    /**
     * Rebinds every view of one row from its entity and the previous item, setting both branches
     * of each state because list rows are recycled; refreshItemView calls it directly for a single
     * visible row.
     */
    private void bindOfflineItem(final CommonViewHolder viewHolder, final  TxtOfflineEntity txtOfflineEntity, final int position) {
        RelativeLayout rlOfflineMore = (RelativeLayout) viewHolder.findView(R.id.rl_offline_more);
        TextView tvOfflineMore = (TextView) viewHolder.findView(R.id.tv_offline_more);
        View vSpace = viewHolder.findView(R.id.v_space);
        RelativeLayout rlTag = (RelativeLayout) viewHolder.findView(R.id.rl_tag);
        RelativeLayout rlContent = (RelativeLayout) viewHolder.findView(R.id.rl_content);
        View vLine = viewHolder.findView(R.id.v_line);
        ImageView ivTag = (ImageView) viewHolder.findView(R.id.iv_tag);
        ImageView ivTagSelect = (ImageView) viewHolder.findView(R.id.iv_tag_select);
        ImageView ivContentSelect = (ImageView) viewHolder.findView(R.id.iv_content_select);
        TextView tvTag = (TextView) viewHolder.findView(R.id.tv_tag);
        TextView tvContent = (TextView) viewHolder.findView(R.id.tv_content);
        // Only the first row of the offline list carries the link, which opens TxtOfflineActivity
        // for this book with downDetail false.
        if (position == 0 && offlineHead) {
            rlOfflineMore.setVisibility(View.VISIBLE);
            tvOfflineMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(viewHolder.getContext(), TxtOfflineActivity.class);
                    intent.putExtra("downDetail",false);
                    intent.putExtra("bookId",bookId);
                    viewHolder.getContext().startActivity(intent);
                }
            });
        } else {
            rlOfflineMore.setVisibility(View.GONE);
        }

        // A collapsed row hides its content and divider; rows after a group's first then show
        // nothing, since their header is also hidden below.
        if (txtOfflineEntity.isGone()) {
            ivTag.setImageResource(R.mipmap.icon_more_down);
            rlContent.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            ivTag.setImageResource(R.mipmap.icon_more_up);
            rlContent.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }

        // A row is a group's first when it is at 0 or the previous item has another volume id;
        // only such rows show the header, and only those after row 0 get the spacer. E.g. volume
        // ids 1,1,2 give headers on rows 0 and 2 and a spacer on row 2 only.
        if (position == 0) {
            rlTag.setVisibility(View.VISIBLE);
            vSpace.setVisibility(View.GONE);
        } else {
            TxtOfflineEntity lastEntity = items.get(position - 1);
            if (txtOfflineEntity.getVolumeId() == lastEntity.getVolumeId()) {
                vSpace.setVisibility(View.GONE);
                rlTag.setVisibility(View.GONE);
            } else {
                rlTag.setVisibility(View.VISIBLE);
                vSpace.setVisibility(View.VISIBLE);
            }
        }

        if (txtOfflineEntity.isSelect()) {
            ivContentSelect.setImageResource(R.mipmap.icon_selected);
        } else {
            ivContentSelect.setImageResource(R.mipmap.icon_unselect);
        }
        if (txtOfflineEntity.isTagSelect()){
            ivTagSelect.setImageResource(R.mipmap.icon_selected);
        }else{
            ivTagSelect.setImageResource(R.mipmap.icon_unselect);
        }
        if (editMode) {
            ivContentSelect.setVisibility(View.VISIBLE);
            ivTagSelect.setVisibility(View.VISIBLE);
        } else {
            ivContentSelect.setVisibility(View.GONE);
            ivTagSelect.setVisibility(View.GONE);
        }

        // 若不是离线列表则显示下载
        if (!offlineHead && txtOfflineEntity.getDownloadState() != -1){
            // Overrides the edit-mode visibility set above, so status icons show even outside edit
            // mode; state 6 picks one icon and any other state the other.
            ivContentSelect.setVisibility(View.VISIBLE);
            if (txtOfflineEntity.getDownloadState() == 6){
                ivContentSelect.setImageResource(R.mipmap.d_icon_download_finish);
            }else {
                ivContentSelect.setImageResource(R.mipmap.d_icon_loading);
            }
        }


        tvTag.setText(StringUtils.toNonNullString(txtOfflineEntity.getVolumeName()));
        tvContent.setText(StringUtils.toNonNullString(txtOfflineEntity.getSectionName()));
        // Both the volume name and its arrow collapse the group; passing this row's position works
        // because the header is visible only on the group's first row.
        tvTag.setOnClickListener(createToggleGoneListener(txtOfflineEntity, position));
        ivTag.setOnClickListener(createToggleGoneListener(txtOfflineEntity, position));
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows showing a download status are kept out of selection, matching the filters
                // in selectAll and the header click.
                if (!offlineHead && txtOfflineEntity.getDownloadState() != -1){
                    return;
                }
                if (!txtOfflineEntity.isSelect()){
                    txtOfflineEntity.setSelect(true);
                }else{
                    txtOfflineEntity.setSelect(false);
                }
                if (!txtOfflineEntity.isSelect()){
                    // 取消选中时，同时取消所属卷的全选
                    for (int i = position; i >= 0; i--) {
                        // Walks back to the group's first row, either the row after the first item
                        // of another volume or row 0, and clears the group flag there; one
                        // unselected row is enough to clear it.
                        TxtOfflineEntity changeEntity =  items.get(i);
                        if (txtOfflineEntity.getVolumeId() != changeEntity.getVolumeId()) {
                            int newIndex = i + 1;
                            if(StringUtils.isIndexInRange(newIndex, items.size())
                                    && items.get(newIndex).getVolumeId()
                                    == txtOfflineEntity.getVolumeId()){
                                TxtOfflineEntity tEntity = items.get(newIndex);
                                tEntity.setTagSelect(false);
                            }
                            break;
                        }
                        if (i == 0){
                            TxtOfflineEntity tEntity = items.get(i);
                            tEntity.setTagSelect(false);
                        }
                    }
                }else{
                    // 目前处于未被选中状态，要选中它
                    //判断当前tag是否满足全选条件，若满足则也赋予tag全选
                    boolean isTagSelected = true;
                    // Checks from this row to the group's end; any unselected row keeps the header
                    // unselected.
                    for (int i = position; i < items.size(); i++) {
                        TxtOfflineEntity tempEntity =  items.get(i);
                        if (txtOfflineEntity.getVolumeId() == tempEntity.getVolumeId()) {
                            if (!tempEntity.isSelect()){
                                isTagSelected = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // 赋予tag全选
                    for (int i = position; i >= 0; i--) {
                        // Checks the rows before this one too and writes the result onto the
                        // group's first row. The loop runs on to row 0, but past the boundary no
                        // following index has this volume, so nothing else changes. E.g. volumes
                        // 1,2,2 with row 2 clicked: row 1 must be selected, and the flag lands on
                        // row 1 when i is 0.
                        TxtOfflineEntity changeEntity =  items.get(i);
                        if (txtOfflineEntity.getVolumeId() == changeEntity.getVolumeId()) {
                            if (!changeEntity.isSelect()){
                                isTagSelected = false;
                            }
                            if (i == 0){
                                TxtOfflineEntity tEntity = items.get(i);
                                tEntity.setTagSelect(isTagSelected);
                            }
                        } else {
                            int newIndex = i + 1;
                            if(StringUtils.isIndexInRange(newIndex, items.size())
                                    && items.get(newIndex).getVolumeId()
                                    == txtOfflineEntity.getVolumeId()){
                                TxtOfflineEntity tEntity = items.get(newIndex);
                                tEntity.setTagSelect(isTagSelected);
                            }
                        }
                    }

                }
                notifyDataSetChanged();
            }
        });
        rlTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // A header click flips the group flag on its own row, then copies it to the selectable
            // rows from here to the group's end; rows showing a download status keep their
            // selection.
            if (!txtOfflineEntity.isTagSelect()){
                txtOfflineEntity.setTagSelect(true);
            }else{
                txtOfflineEntity.setTagSelect(false);
            }
            //赋予tag全选
            for (int i = position; i < items.size(); i++) {
                TxtOfflineEntity tempEntity =  items.get(i);
                if (txtOfflineEntity.getVolumeId() == tempEntity.getVolumeId()) {
                    if (offlineHead || tempEntity.getDownloadState() == -1){
                        tempEntity.setSelect(txtOfflineEntity.isTagSelect());
                    }
                } else {
                    break;
                }
            }
                notifyDataSetChanged();
        	}
        });
    }

    @Override
    protected void bindViewHolder(final CommonViewHolder viewHolder,final TxtOfflineEntity txtOfflineEntity, final int position) {
        bindOfflineItem(viewHolder, txtOfflineEntity,position);
    }

    public void deleteSelected() {
        // Removes in place: each removal shifts later items left, so i steps back to recheck the
        // same index. E.g. with rows 2 and 3 selected, removing row 2 moves the old row 3 into
        // index 2, which is then checked again.
        List<Long> removeSections=new ArrayList<Long>();
        for (int i = 0; i < items.size(); i++) {
            TxtOfflineEntity entity=items.get(i);
            if (entity.isSelect()){
                removeSections.add(entity.getSectionId());
                items.remove(i);
                i--;
            }
        }
        // With nothing selected, no removal call is made and only the list refreshes.
        if (removeSections.size()>0){
            // The ids are unboxed into a long[] for the two removal calls, which take the same
            // book id and section ids.
            long[] sectionIds=new long[removeSections.size()];
            for (int j = 0; j < removeSections.size(); j++) {
                sectionIds[j] = removeSections.get(j);
            }
            BookDownQueue.getInstance().removeBookSections(bookId, sectionIds);
            TxtOfflineStore.removeOfflineSections(bookId,sectionIds);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean isAllSelect) {
        // Sets both the tag flag and the row flag on every selectable row, so each group's header
        // follows too; it does not notify, so the caller must refresh the list.
        for (TxtOfflineEntity entity : items) {
            if (offlineHead || entity.getDownloadState() == -1){
                entity.setTagSelect(isAllSelect);
                entity.setSelect(isAllSelect);
            }
        }
    }

    /**
     * Like setOfflineHead, it only changes the next bind; callers refresh the list themselves.
     */
    public void setEditMode(boolean editMode){
        this.editMode = editMode;
    }

    public void setOfflineHead(boolean offlineHead) {
        this.offlineHead = offlineHead;
    }

    public void refreshItemView(ListView listView, final int index, TxtOfflineEntity txtOfflineEntity) {
        // Rebinds one row without a full refresh, and only when it is on screen. E.g. first
        // visible 10 with 5 children gives the range 10 to 14, and index 12 maps to child 2. The
        // child's tag must hold its CommonViewHolder.
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        int visibleLastPosi = listView.getFirstVisiblePosition()
                + listView.getChildCount() - 1;
        if (index >= visibleFirstPosi && index <= visibleLastPosi) {
            View view = listView.getChildAt(index - visibleFirstPosi);
            if (view == null) {
                return;
            }

            CommonViewHolder viewHolder = (CommonViewHolder) view.getTag();
            bindOfflineItem(viewHolder,txtOfflineEntity, index);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_txt_offline_item_old;
    }

}
