/*
 * Backs an expandable list of one book's novel sections for offline download, with groups held in
 * groupList and each group's sections kept in childrenMap under that group's position. Taps on
 * group or section rows toggle selection and keep the parent and child checks in step. They skip
 * finished or locked sections, cap the picked set at 50 unless offlineHead is set, and report the
 * count through OnSelectItemListener. Outside edit mode a section tap opens the reader instead.
 * deleteSelected drops the picked rows, re-keys childrenMap and removes those sections from the
 * download queue, then deletes their stored records and files on an IO thread.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtOfflineActivity;
import com.soltetia.cartoon.activities.txt.TxtReadActivity;
import com.soltetia.cartoon.adapter.ViewHolder;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.entity.TxtOfflineEntity;
import com.soltetia.cartoon.entity.TxtOfflineGroupEntity;
import com.soltetia.cartoon.module.download.BookDownQueue;
import com.soltetia.cartoon.module.save.TxtOfflineStore;
import com.soltetia.cartoon.module.save.DownloadManager;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 小说的下载
 */

public class TxtOfflineAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate group rows, read the padding dimension and start the reader and download
     * activities.
     */
    private Context context;

    /**
     * Starts true; while set, rows draw select checkboxes and taps toggle selection, otherwise a
     * section tap opens the reader.
     */
    private boolean editMode = true;

    /**
     * Key into the section state map and the id passed to the reader, download queue, offline
     * store and DownloadManager.
     */
    private int bookId;

    private int itemSpacePadding;

    /**
     * One entry per group row; the index is the group position used everywhere else.
     */
    private ArrayList<TxtOfflineGroupEntity> groupList = new ArrayList<>();

    /**
     * Keyed by group position rather than by an id, so removing a group means shifting every later
     * key down by one, as deleteSelected does.
     */
    private HashMap<Integer, ArrayList<TxtOfflineEntity>> childrenMap = new HashMap<>();

    /**
     * Sections currently picked; its size is what the 50 cap checks and what the listener
     * receives.
     */
    private ArrayList<TxtOfflineEntity> selectedList = new ArrayList<>();

    private OnSelectItemListener selectItemListener;

    /**
     * When set, the 50 cap is lifted, downloaded sections can be picked, download state icons are
     * not drawn and the first group may show the entry to the download page.
     */
    private boolean offlineHead;

    public TxtOfflineAdapter(Context context, int bookId) {
        this.context = context;
        this.bookId = bookId;
        itemSpacePadding = (int) context.getResources().getDimension(R.dimen.space_20);
    }

    /**
     * Refuses with a toast once the list already holds 50: the 50th add passes at size 49, the
     * 51st is refused at size 50.
     */
    private boolean canAddSelection() {//范围允许离线下载且小于50话时
        if(offlineHead){
            return true;
        }
        if (selectedList.size() >= 50) {
            ToastUtils.showResToast(R.string.str_limit_offline_size);
            return false;
        }
        return true;
    }

    /**
     * A section is locked when its isNoAllowDownload flag is 1, unless the state map for this book
     * marks it 1; a null entity is never locked.
     */
    private boolean isDownloadLocked(TxtOfflineEntity entity){
        if (null==entity){
            return false;
        }
        if(BookSectionClickController.getSectionStateMap()==null){
            return entity.getIsNoAllowDownload() == 1;
        }
        HashMap<String,Integer> map=BookSectionClickController.getSectionStateMap().get(bookId);
        long sectionId=entity.getSectionId();
        // Only an entry of exactly 1 unlocks: with "123" mapped to 1, section 123 returns false
        // even if its flag is 1, while a missing entry or 0 falls back to the flag.
        if(map==null || map.get(sectionId+"")==null || 1!=map.get(sectionId+"")){
            return entity.getIsNoAllowDownload() == 1;
        }
        return false;
    }

    /**
     * getChild, getGroup and the two id methods return placeholders; the views read groupList and
     * childrenMap directly.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.create(parent.getContext(), convertView, parent, R.layout.lv_txt_offline_item);

        RelativeLayout rv_content = (RelativeLayout) holder.findView(R.id.rl_content);

        TextView tv_content = (TextView) holder.findView(R.id.tv_content);

        final ImageView iv_content_select = (ImageView) holder.findView(R.id.iv_content_select);

        View v_line = holder.findView(R.id.v_line);

        ImageView iv_icon = (ImageView) holder.findView(R.id.ic_icon);//锁icon

        // Every visible property is set on each call because convertView may be a row drawn
        // earlier for another section.
        v_line.setVisibility(View.VISIBLE);

        final TxtOfflineEntity entity = childrenMap.get(groupPosition).get(childPosition);

        // Authority bit 1 or bit 2 shows a lock; if the state map marks this section 1, the other
        // lock icon replaces it. The try block swallows the exception when there is no state map,
        // leaving map null.
        if ((entity.getAuthority() & 2) == 2 || (entity.getAuthority() & 1) == 1) {
            iv_icon.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(R.mipmap.d_icon_lock);
            //默认开放阅读权限
            HashMap<String,Integer> map = null;
            try {
               map= BookSectionClickController.getSectionStateMap().get(bookId);
           } catch (Exception e) {}
            if (map!=null && map.get(""+entity.getSectionId())!=null && 1==map.get(""+entity.getSectionId())){
                iv_icon.setImageResource(R.mipmap.d_free_suo);
            }
        } else {
            iv_icon.setVisibility(View.GONE);
        }

        // In edit mode the row tap toggles selection; otherwise it opens the reader at this
        // section.
        if (editMode) {
            iv_content_select.setVisibility(View.VISIBLE);
            if(entity.isSelect()){
                iv_content_select.setImageResource(R.mipmap.icon_selected);
            }else{
                iv_content_select.setImageResource(R.mipmap.icon_unselect);
            }
            rv_content.setOnClickListener(createChildSelectListener(entity, groupPosition));
        } else {
            iv_content_select.setVisibility(View.GONE);
            rv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TxtReadActivity.intoActivity(context, bookId, entity.getSectionId());
                }
            });
        }

        //若不是离线明细页则显示下载图标
        if (!offlineHead&&entity.getDownloadState() != -1) {
            // Runs after the edit-mode block so a download state icon replaces the checkbox even
            // outside edit mode; state 6 shows finished, any other state except -1 shows loading.
            iv_content_select.setVisibility(View.VISIBLE);
            if (entity.getDownloadState() == 6) {
                iv_content_select.setImageResource(R.mipmap.d_icon_download_finish);
            } else {
                iv_content_select.setImageResource(R.mipmap.d_icon_loading);
            }
        }

        tv_content.setText(StringUtils.nullToEmpty(entity.getSectionName()));

        return holder.getItemView();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no entry in childrenMap reports zero children, so getChildView is not asked
        // for it.
        return (childrenMap == null || childrenMap.get(groupPosition) == null ? 0 : childrenMap.get(groupPosition).size());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return (groupList == null ? 0 : groupList.size());
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Groups inflate the same layout as sections and use its extra views, the "more" bar and
        // the expand arrow.
        ViewHolder holder = ViewHolder.create(context, convertView, parent, R.layout.lv_txt_offline_item);

        RelativeLayout rl_content = (RelativeLayout) holder.findView(R.id.rl_offline_more); // 注意 此处是为了复用同样的布局

        RelativeLayout rv_content = (RelativeLayout) holder.findView(R.id.rl_content);

        TextView tv_content = (TextView) holder.findView(R.id.tv_offline_more);// 注意 此处是为了复用同样的布局

        TextView tv_all_content = (TextView) holder.findView(R.id.tv_content);

        ImageView iv_content = (ImageView) holder.findView(R.id.iv_content);

        final ImageView iv_content_select = (ImageView) holder.findView(R.id.iv_content_select);

        View v_content_select_show = holder.findView(R.id.v_select);

        holder.findView(R.id.v_groupline).setVisibility(View.VISIBLE);

        iv_content.setVisibility(View.VISIBLE);
        // The arrow points up while the group is expanded.
        if (isExpanded) {
            iv_content.setImageResource(R.mipmap.icon_more_up);
        } else {
            iv_content.setImageResource(R.mipmap.icon_more_down);
        }

        // The download-page entry shows only on the first group, only with offlineHead set and the
        // global config's novelDownloadShow equal to 1; a missing config keeps it hidden.
        boolean yuanHasNewEntry=false;
        if(offlineHead && groupPosition==0){
            //全局配置允许时显示进入下载页的入口
            boolean novelDownloadConfig = false;
            if (ManhuarenApplication.getInstance().sGlobalConfigBean != null && ManhuarenApplication.getInstance().sGlobalConfigBean.getGlobalConfig() != null) {
                novelDownloadConfig = (ManhuarenApplication.getInstance().sGlobalConfigBean.getGlobalConfig().getNovelDownloadShow()==1);
            }
            if ((groupPosition == 0) && (novelDownloadConfig)) {
                yuanHasNewEntry = true;
            }
            if (yuanHasNewEntry) {
                rl_content.setVisibility(View.VISIBLE);
                tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the same activity with downDetail false for this book.
                        Intent intent = new Intent(context, TxtOfflineActivity.class);
                        intent.putExtra("downDetail", false);
                        intent.putExtra("bookId", bookId);
                        context.startActivity(intent);
                    }
                });
            }else {
                rl_content.setVisibility(View.GONE);
            }
        }else {
            // Hidden on every other path so a reused row never keeps the entry.
            rl_content.setVisibility(View.GONE);
        }


        final TxtOfflineGroupEntity entity = groupList.get(groupPosition);

        // Both the wide tap area and the checkbox itself get a group select listener.
        if (editMode) {
            if(entity.isSelect()){
                iv_content_select.setImageResource(R.mipmap.icon_selected);
            }else{
                iv_content_select.setImageResource(R.mipmap.icon_unselect);
            }
            v_content_select_show.setOnClickListener(createGroupSelectListener(groupPosition, entity));
            iv_content_select.setOnClickListener(createGroupSelectListener(groupPosition, entity));
            v_content_select_show.setVisibility(View.VISIBLE);
            iv_content_select.setVisibility(View.VISIBLE);
        } else {
            iv_content_select.setVisibility(View.GONE);
            v_content_select_show.setVisibility(View.GONE);
        }

        //若不是离线明细那么则显示下载图标
        if (!offlineHead&&entity.getDownloadState() != -1) {
            // Same override as for sections: state 6 shows finished, any other state except -1
            // shows loading.
            iv_content_select.setVisibility(View.VISIBLE);
            if (entity.getDownloadState() == 6) {
                iv_content_select.setImageResource(R.mipmap.d_icon_download_finish);
            } else {
                iv_content_select.setImageResource(R.mipmap.d_icon_loading);
            }
        }

        // An empty title is shown as the default "正文卷".
        tv_all_content.setText(StringUtils.defaultIfEmpty(entity.getTitle(), "正文卷"));

        // Title "-1" marks the placeholder group that deleteSelected adds when no groups remain;
        // its content row is hidden.
        if(StringUtils.isEqual(entity.getTitle(), "-1")){
            rv_content.setVisibility(View.GONE);
        }
        else{
            rv_content.setVisibility(View.VISIBLE);
        }
        return holder.getItemView();
    }

    /**
     * Builds the group tap handler that selects or clears every section of the group at once.
     */
    @NonNull//父Item选择
    private View.OnClickListener createGroupSelectListener(final int groupPosition,final TxtOfflineGroupEntity entity) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A group not yet selected cannot be turned on once the cap is reached, so a
                // select-all tap cannot push past 50.
                if (!entity.isSelect() && !canAddSelection()) {//离线明细超限不捕获 点击父Item的点击事件 防止全选超限
                    return;
                }
                //一键全选/全不选
                if (entity.isSelect()) {
                    entity.setSelect(false);
                } else {
                    entity.setSelect(true);
                }
                boolean selectAll = true;
                boolean isVipToast = false;
                // Children skipped by continue, or left after the break, keep their own state.
                for (TxtOfflineEntity childEntity : childrenMap.get(groupPosition)) {
                    if (entity.isSelect()) {
                        if ((!offlineHead)&&childEntity.getDownloadState() == 6) {//排除已下载过的
                            continue;
                        }
                        // Each locked child is skipped, the free-period toast appears once per tap
                        // and the group is later unselected.
                        if(isDownloadLocked(childEntity)){//不允许下载的章节不予选中,提示只弹一次
                            if(!isVipToast){
                                showFreeToast();
                            }
                            isVipToast = true;
                            selectAll = false;
                            continue;
                        }
                        if (!childEntity.isSelect()) {
                            // With 48 picked and five new children, two are added to reach 50, the
                            // third is refused, the loop stops and the group ends unselected.
                            if(!canAddSelection()){//如果不能再添加选中,结束循环
                                selectAll = false;
                                break;
                            }
                            selectedList.add(childEntity);
                        }
                    } else {
                        // Clearing removes every child, including downloaded and locked ones,
                        // since the skips only apply while selecting.
                        selectedList.remove(childEntity);
                    }
                    childEntity.setSelect(entity.isSelect());
                }
                //子项未能全部选中时,取消父项的选中状态
                if(entity.isSelect() && !selectAll){
                    entity.setSelect(false);
                }
                if (selectItemListener != null) {
                    selectItemListener.onSelectCountChanged(selectedList.size());
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Builds the section tap handler that toggles one section and syncs its group's check.
     */
    @NonNull//子Item选择
    private View.OnClickListener createChildSelectListener(final TxtOfflineEntity entity, final int groupPosition) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloaded sections ignore taps unless offlineHead is set.
                if (!offlineHead&&entity.getDownloadState() == 6) {//排除已下载过的
                    return;
                }
                if(isDownloadLocked(entity)){//不允许下载的章节不予选中
                    showFreeToast();
                    return;
                }
                TxtOfflineGroupEntity groupEntity = groupList.get(groupPosition);
                //同步父item状态
                if (!entity.isSelect()) {
                    if (!canAddSelection()) {
                        return;
                    }
                    entity.setSelect(true);
                    selectedList.add(entity);
                    boolean isSelectAll = true;
                    // The group turns on only when every child in it is selected, so one skipped
                    // child keeps it off.
                    for (TxtOfflineEntity childEntity : childrenMap.get(groupPosition)) {//如果child全部选中 parent就选中
                        if (!childEntity.isSelect()) {
                            isSelectAll = false;
                            break;
                        }
                    }
                    groupEntity.setSelect(isSelectAll);
                } else {
                    // Clearing any child always clears its group.
                    groupEntity.setSelect(false);
                    entity.setSelect(false);
                    selectedList.remove(entity);
                }

                if (selectItemListener != null) {
                    selectItemListener.onSelectCountChanged(selectedList.size());
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child taps reach the click listener set on rl_content, not the list's own child click.
        return false;
    }

    /**
     * Empties the data without redrawing; no notifyDataSetChanged is called here.
     */
    public void clear() {
        groupList.clear();
        childrenMap.clear();
        selectedList.clear();
    }

    /**
     * Removes selected sections and groups, then clears their queued downloads, stored records and
     * files for this book.
     */
    public void deleteSelected(){
        ArrayList<Long> sectionIds = new ArrayList<>();
        for(Integer key : childrenMap.keySet()){
            for(int i = 0; i < childrenMap.get(key).size(); ++i){
                if(childrenMap.get(key).get(i).isSelect()){
                    sectionIds.add(childrenMap.get(key).get(i).getSectionId());
                    // Decrementing i re-checks the index that the next item shifted into.
                    childrenMap.get(key).remove(i);
                    --i;
                }
            }
        }
        // Removing group 1 of 0, 1, 2 leaves two groups: key 1 takes key 2's list, key 2 is
        // removed and i is decremented to re-check the new group 1.
        for(int i = 0; i < groupList.size(); ++i){
            if(groupList.get(i).isSelect()){
                groupList.remove(i);
                for(int j = i; j < groupList.size(); ++j){
                    childrenMap.put(j, childrenMap.get(j + 1));
                }
                childrenMap.remove(groupList.size());
                --i;
            }
        }
        //删除已下载列表的数据
        if (sectionIds.size() > 0) {
            // removeSections and deleteSections take a primitive array, so the boxed ids are
            // copied into one.
            final long[] sectionId = new long[sectionIds.size()];
            for (int i = 0; i < sectionIds.size(); ++i) {
                sectionId[i] = sectionIds.get(i);
            }
            //在下载队列中删除
            BookDownQueue.getInstance().removeSections(bookId, sectionId);
            // Store and file deletion run on the RxJava IO scheduler; the list updates at once
            // without waiting for it.
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    TxtOfflineStore.deleteSections(bookId, sectionId);
                    //删除文件
                    for (long aSectionId : sectionId) {
                        File dir = new File(BookDownQueue.getInstance().getSectionFilePath(context, bookId, aSectionId));
                        FileUtils.deleteFile(dir);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }

        // When no group remains, a "-1" placeholder keeps one hidden row and the book is removed
        // from DownloadManager.
        if(StringUtils.isEmpty(groupList)){
            TxtOfflineGroupEntity noCacheGroup=new TxtOfflineGroupEntity();
            noCacheGroup.setTitle("-1");
            groupList.add(noCacheGroup);

            DownloadManager.removeBooks(new ArrayList<Integer>() {{
                add(bookId);
            }});
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it change the adapter's selection.
     */
    public ArrayList<TxtOfflineEntity> getSelectedList() {
        return selectedList;
    }

    public HashMap<Integer, ArrayList<TxtOfflineEntity>> getChildrenMap() {
        return childrenMap;
    }

    public ArrayList<TxtOfflineGroupEntity> getGroupList() {
        return groupList;
    }

    /**
     * Selecting adds each eligible section once, skipping any already in the list; unselecting
     * first empties the list. Nothing is redrawn here.
     */
    public void selectAll(boolean selectAll) {
        if (!selectAll) {
            selectedList.clear();
        }
        for (Integer key : childrenMap.keySet()) {
            for (TxtOfflineEntity entity : childrenMap.get(key)) {
                // Without offlineHead, rows with any download state other than -1 are left as they
                // are.
                if(!offlineHead){
                    if(entity.getDownloadState() != -1){
                        continue;
                    }
                }
                entity.setSelect(selectAll);
                if (selectAll && !selectedList.contains(entity)) {
                    selectedList.add(entity);
                }
            }
        }
        for (TxtOfflineGroupEntity entity : groupList) {
            if(!offlineHead){
                if(entity.getDownloadState() != -1){
                    continue;
                }
            }
            entity.setSelect(selectAll);
        }
    }

    /**
     * Takes effect on the next redraw; nothing is refreshed here.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Like setEditMode, only stored; rows change on the next redraw.
     */
    public void setOfflineHead(boolean offlineHead){
        this.offlineHead = offlineHead;
    }

    public void setOnSelectItemListener(OnSelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Called after every group or section tap with the size of selectedList.
     */
    public interface OnSelectItemListener {
        void onSelectCountChanged(int selectCount);
    }

    /**
     * Shared by both tap handlers when a locked section is refused.
     */
    private void showFreeToast() {
        ToastUtils.showTextToast("作品限免中,不支持下载",Toast.LENGTH_SHORT);
    }
}
