/*
 * Shows a title's offline chapters as list rows with progress counts, a state label and a state
 * icon, and turns taps on that icon into download actions. A paused row (state 3) is queued
 * through DownloadHelper and marked 5. A queued or downloading row (5 or 4) is removed through
 * deleteSections and marked 3. A finished row (6) opens ReadActivity when its chapter is readable
 * on disk. Edit mode swaps those actions for select toggles stored on the beans, which the
 * selection getters read back. After a change the touched row is rebound in place through
 * refreshItem, using the ListView given to the constructor, and UpdateAllStateListener is told
 * about state and selection changes.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.OfflineDetailBean;
import com.soltetia.cartoon.common.utils.MustPayUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.download.DownloadHelper;
import com.soltetia.cartoon.module.download.DownloadLogger;
import com.soltetia.cartoon.module.manga.DownloadPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for OfflineDetailBean items; click listeners capture the item, position and state at
 * bind time, so a row must be rebound after its state changes.
 */
public class OfflineDetailAdapter extends BaseListAdapter<OfflineDetailBean> {
    private boolean editMode;
    /**
     * Used only by refreshItem to find the on-screen child view for a position.
     */
    private ListView listView;
    private LayoutInflater inflater;
    /**
     * Section id of the read history, or -1 when there is none; it marks the matching row and
     * decides whether resume pages go to the reader.
     */
    private int readSectionId = -1;
    private Context context;
    /**
     * Passed through unchanged to ReadActivity as "mangaType".
     */
    private int mangaType;
    /**
     * Supplies the resume pages and title name only when its section matches the tapped row.
     */
    private ReadhistoryInfoEntity readHistory;
    /**
     * Optional; every call site checks it for null first.
     */
    private UpdateAllStateListener updateListener;

    /**
     * The ListView passed here must be the one showing this adapter, or refreshItem will rebind
     * the wrong rows.
     */
    public OfflineDetailAdapter(Context context, int mangaType, ListView listView) {
        this.context = context;
        this.mangaType = mangaType;
        this.inflater = LayoutInflater.from(context);
        this.listView = listView;
    }

    /**
     * Standard convertView reuse: a fresh row is inflated once and its ViewHolder is stored in the
     * view's tag, which refreshItem later reads back.
     */
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_offline_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OfflineDetailBean item = getItem(position);

        // A null item returns the recycled row with no new binding.
        if (item != null) {
            if (editMode) {
                holder.selectView.setVisibility(View.VISIBLE);
                holder.selectView.setSelected(item.isSelected());
                // A new listener is made on each bind so that it toggles the bean currently shown
                // in this row.
                holder.selectView.setOnClickListener(createSelectClickListener(item));
            } else {
                holder.selectView.setVisibility(View.GONE);
            }
            bindItemView(holder, item, position);
        }

        return convertView;
    }

    /**
     * Binds everything except the select box; refreshItem also calls it to update one visible row
     * without a full notifyDataSetChanged.
     */
    private void bindItemView(final ViewHolder viewHolder, final OfflineDetailBean item, final int position) {
        //本地封面
        String localCoverUrl = StringUtils.isBlank(item.getLocalCover()) ? getLocalCoverUrl(item.getMangaId(), item.getSectionId()) : item.getLocalCover();
        // A cover found on disk is cached on the bean, so later binds skip the file lookup.
        if (!StringUtils.isBlank(localCoverUrl)) {
            item.setLocalCover(localCoverUrl);
        }
        viewHolder.sectionNameText.setText(StringUtils.toNonNullString(item.getSectionName()));
        // The read-history marker shows only on the row whose section id equals the stored one.
        if (readSectionId != -1 && readSectionId == item.getSectionId()) {
            viewHolder.readHistoryText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.readHistoryText.setVisibility(View.GONE);
        }
        // Shows the downloaded and total counts, e.g. "3/10", and the bar below uses the same two
        // numbers as progress and max.
        viewHolder.progressText.setText(StringUtils.toNonNullString(item.getOfflineCurCount() + "/" + item.getOfflineCount()));
        viewHolder.progressBar.setMax(item.getOfflineCount());
        viewHolder.progressBar.setProgress(item.getOfflineCurCount());
        // Finished rows (state 6) use one progress drawable; every other state uses the second
        // one.
        viewHolder.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, getStateProgressDrawable(item.getOfflineState())));
        int stateIcon = getStateIcon(item.getOfflineState());
        // Edit mode hides the state icon entirely, so its download actions cannot be triggered
        // while selecting.
        if (editMode) {
            viewHolder.stateIcon.setVisibility(View.GONE);
        } else {
            if (stateIcon == 4) {
                viewHolder.stateIcon.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.stateIcon.setVisibility(View.VISIBLE);
                viewHolder.stateIcon.setImageResource(stateIcon);
            }
        }
        viewHolder.stateText.setText(getStateText(item.getOfflineState()));
        // The state is captured now, so the listener acts on the state shown at this bind, not on
        // the bean's current value.
        viewHolder.stateIcon.setOnClickListener(createStateClickListener(position, item, item.getOfflineState()));

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bounds check against the current count, because the list may have shrunk since
                // this row was bound.
                if (position < 0 || position >= getCount()) {
                    return;
                }
                // Row taps do anything only for finished chapters; every other state must use the
                // state icon.
                if (item == null || item.getOfflineState() != 6) {
                    return;
                }
                // A chapter is opened only if DownloadPaths reports a readable copy on disk.
                if (!DownloadPaths.hasReadableChapter(item.getMangaId(), item.getSectionId())) {
                    return;
                }
                if (editMode) {
                    //编辑模式直接返回
                    return;
                }
                Intent intent = new Intent(context, ReadActivity.class);
                // Resume pages are added only when the tapped section is the one in the read
                // history; otherwise the reader gets no page extras.
                if (readHistory != null && readSectionId == item.getSectionId()) {
                    intent.putExtra("appReadPage", readHistory.getSectionApppage());
                    intent.putExtra("remoteReadPage", readHistory.getSectionPage());
                    intent.putExtra("mangaName", StringUtils.toNonNullString(readHistory.getMangaName()));
                }
                intent.putExtra("mangaId", item.getMangaId());
                intent.putExtra("mangaType", mangaType);
                intent.putExtra("sectionId", item.getSectionId());
                // The must-pay flag is looked up per title when the tap happens, not at bind time.
                intent.putExtra("isMustPay", MustPayUtils.getMangaMustPay(item.getMangaId()));
                context.startActivity(intent);
                AnalyticsEvents.trackOfflineListReadButton(context);
            }
        });
    }

    private String getLocalCoverUrl(int mangaId, int sectionId) {
        String localCoverImgPath = DownloadPaths.getMhrPicPath(mangaId, sectionId, 0);
        File imgFile = new File(localCoverImgPath);
        if (imgFile.exists()) {
            return "file://" + localCoverImgPath;
        } else {
            return null;
        }
    }

    /**
     * Click handler for the state icon, keyed on the state captured at bind; e.g. a paused row (3)
     * that queues successfully becomes 5, gets rebound and is shown with the queued label.
     */
    private View.OnClickListener createStateClickListener(final int position, final OfflineDetailBean item, final int oldOfflineState) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards getItems2().get(position) below against a list that changed since
                // binding.
                if (position < 0 || position >= getCount()) {
                    return;
                }
                if (item == null) {
                    return;
                }
                // Finished state opens the reader with the same extras as a row tap and returns
                // before the final refresh.
                if (oldOfflineState == 6) {
                    if (!DownloadPaths.hasReadableChapter(item.getMangaId(), item.getSectionId())) {
                        return;
                    }
                    if (editMode) {
                        //编辑模式直接返回
                        return;
                    }
                    Intent intent = new Intent(context, ReadActivity.class);
                    if (readHistory != null && readSectionId == item.getSectionId()) {
                        intent.putExtra("appReadPage", readHistory.getSectionApppage());
                        intent.putExtra("remoteReadPage", readHistory.getSectionPage());
                        intent.putExtra("mangaName", StringUtils.toNonNullString(readHistory.getMangaName()));
                    }
                    intent.putExtra("mangaId", item.getMangaId());
                    intent.putExtra("mangaType", mangaType);
                    intent.putExtra("sectionId", item.getSectionId());
                    intent.putExtra("isMustPay", MustPayUtils.getMangaMustPay(item.getMangaId()));
                    context.startActivity(intent);
                    DownloadLogger.errorMessage("==================状态==FINISH");
                    AnalyticsEvents.trackOfflineListReadButton(context);
                    return;
                } else if (oldOfflineState == 3) {
                    DownloadLogger.errorMessage("当前暂停状态");
                    // False from queueDownloadsIfOnline leaves the state as it is and shows the
                    // repeat-click toast instead.
                    if (DownloadHelper.getInstance(ManhuarenApplication.getInstance()).queueDownloadsIfOnline(item.getMangaId(), item.getSectionId())) {
                        // The bean at this position is updated, not only the captured item, so the
                        // final rebind reads the new state.
                        getItems2().get(position).setOfflineState(5);
                        if (updateListener != null) {
                            updateListener.onAllStateChanged();
                        }
                        DownloadLogger.errorMessage("修改等待状态");
                        refreshItem(position, item);
                    } else {
                        showRepeatClickToast();
                    }
                    AnalyticsEvents.trackOfflineListModifyStateButton(context);
                } else if (oldOfflineState == 5 || oldOfflineState == 4) {
                    DownloadLogger.errorMessage("当前下载或等待状态");
                    // A successful delete moves both queued and downloading rows back to paused
                    // (3).
                    if (DownloadHelper.getInstance(ManhuarenApplication.getInstance()).deleteSections(item.getMangaId(), item.getSectionId())) {
                        getItems2().get(position).setOfflineState(3);
                        DownloadLogger.errorMessage("修改暂停状态");
                        if (updateListener != null) {
                            updateListener.onAllStateChanged();
                        }
                        refreshItem(position, item);
                    } else {
                        showRepeatClickToast();
                    }
                    AnalyticsEvents.trackOfflineListModifyStateButton(context);
                }
                // Runs for every state except 6, even after a failed action, so the row is rebound
                // from whatever state the bean at this position now holds.
                refreshItem(position, getItems2().get(position));
            }
        };
    }

    @NonNull
    private View.OnClickListener createSelectClickListener(final OfflineDetailBean item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks from any view other than the select box.
                if (v.getId() != R.id.iv_select) {
                    return;
                }
                boolean selected = !v.isSelected();
                v.setSelected(selected);
                item.setSelected(selected);

                if (updateListener != null) {
                    updateListener.onSelectionChanged();
                }
            }
        };
    }

    /**
     * Returns section ids of the selected beans in list order; with no items or no selection it
     * returns an empty array, never null.
     */
    public int[] getSelectedSectionIds() {
        List<OfflineDetailBean> tmpSelectedBeans = new ArrayList<>();
        if (null != items) {
            for (OfflineDetailBean bean : items) {
                if (bean.isSelected()) {
                    tmpSelectedBeans.add(bean);
                }
            }
        }
        int[] result = new int[tmpSelectedBeans.size()];
        for (int i = 0; i < tmpSelectedBeans.size(); i++) {
            result[i] = tmpSelectedBeans.get(i).getSectionId();
        }
        return result;
    }

    public List<OfflineDetailBean> getSelectedItems() {
        List<OfflineDetailBean> tmpSelectedBeans = new ArrayList<>();
        if (null != items) {
            for (OfflineDetailBean bean : items) {
                if (bean.isSelected()) {
                    tmpSelectedBeans.add(bean);
                }
            }
        }
        return tmpSelectedBeans;
    }

    /**
     * Like getSelectedSectionIds but leaves out finished (state 6) beans, e.g. selected rows in
     * states 3 and 6 yield only the id of the state-3 row.
     */
    public int[] getSelectableSectionIds() {
        List<OfflineDetailBean> tmpSelectedBeans = new ArrayList<>();
        if (null != items) {
            for (OfflineDetailBean bean : items) {
                if (bean.isSelected() && 6 != bean.getOfflineState()) {
                    tmpSelectedBeans.add(bean);
                }
            }
        }
        int[] result = new int[tmpSelectedBeans.size()];
        for (int i = 0; i < tmpSelectedBeans.size(); i++) {
            result[i] = tmpSelectedBeans.get(i).getSectionId();
        }
        return result;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only stores the flag; visible rows change at their next bind.
     */
    public void setEditMode(boolean isEdit) {
        this.editMode = isEdit;
    }

    /**
     * Passing null clears the history and resets readSectionId to -1, which hides the marker on
     * every row.
     */
    public void setReadHistory(ReadhistoryInfoEntity readhistoryInfoEntity) {
        this.readHistory = readhistoryInfoEntity;
        if (readhistoryInfoEntity != null) {
            this.readSectionId = readhistoryInfoEntity.getSectionId();
        } else {
            this.readSectionId = -1;
        }
    }

    /**
     * States 4 and 5 share one icon; state 3 and any state not listed get the start icon.
     */
    private int getStateIcon(int oldOfflineState) {
        if (oldOfflineState == 3) {
            return R.mipmap.icon_offline_start;
        } else if (oldOfflineState == 4) {
            return R.mipmap.icon_offline_paush;
        } else if (oldOfflineState == 5) {
            return R.mipmap.icon_offline_paush;
        } else if (oldOfflineState == 6) {
            return R.mipmap.icon_offline_finish;
        } else {
            return R.mipmap.icon_offline_start;
        }
    }

    private int getStateProgressDrawable(int oldOfflineState) {
        if (oldOfflineState == 6) {
            return R.drawable.progress_down_bg;
        } else {
            return R.drawable.progress_down_bg2;
        }
    }

    /**
     * States not listed get an empty label.
     */
    private String getStateText(int oldOfflineState) {
        if (oldOfflineState == 3) {
            return "已暂停";
        } else if (oldOfflineState == 4) {
            return "下载中";
        } else if (oldOfflineState == 5) {
            return "排队中";
        } else if (oldOfflineState == 6) {
            return "已完成";
        } else {
            return "";
        }
    }

    public void setUpdateListener(UpdateAllStateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * onAllStateChanged fires only after a successful queue or delete; onSelectionChanged fires
     * after each select toggle.
     */
    public interface UpdateAllStateListener {
        void onAllStateChanged();

        void onSelectionChanged();
    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

    /**
     * 显示重复点击toast弹窗
     */
    public void showRepeatClickToast() {
        ToastUtils.showTypedToast(ManhuarenApplication.getInstance(), context.getString(R.string.str_download_often_click), ToastUtils.ToastPersonType.SUCCEED);
    }

    /**
     * Maps the adapter position to a visible child, e.g. first visible 10 and position 13 give
     * child 3; positions off screen are skipped, since they are bound again when they scroll into
     * view.
     */
    public void refreshItem(int position, OfflineDetailBean offBean) {
        int first = listView.getFirstVisiblePosition();
        int index = position - first;
        if (index < 0 || index >= listView.getChildCount()) {
            return;
        }
        View view = listView.getChildAt(index);
        if (view == null) {
            return;
        }
        // Relies on getItemView having stored the ViewHolder in the row's tag.
        ViewHolder holder = (ViewHolder) view.getTag();
        bindItemView(holder, offBean, position);
    }

    /**
     * Caches the row's child views so that binding and refreshItem avoid repeated findViewById
     * calls.
     */
    private static class ViewHolder {
        ImageView selectView;
        ImageView stateIcon;
        TextView stateText;
        TextView sectionNameText;
        TextView progressText;
        ProgressBar progressBar;
        TextView readHistoryText;
        View rootView;

        private ViewHolder(View view) {
            this.rootView = view;
            selectView = (ImageView) view.findViewById(R.id.iv_select);
            stateIcon = (ImageView) view.findViewById(R.id.iv_state);
            stateText = (TextView) view.findViewById(R.id.tv_state);
            sectionNameText = (TextView) view.findViewById(R.id.tv_section_name);
            progressText = (TextView) view.findViewById(R.id.tv_down_manga_progress);
            progressBar = (ProgressBar) view.findViewById(R.id.rpb_manga_progress);
            readHistoryText = (TextView) view.findViewById(R.id.tv_read_history);
        }
    }
}
