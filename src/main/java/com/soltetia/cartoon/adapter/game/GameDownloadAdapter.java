/*
 * Backs a game download list with three row kinds chosen from each bean's type string: a header
 * for active downloads, one row per download, and a header for finished entries. Download rows
 * read the bean's state code, show progress and size, and let the action button drive the state
 * changes in handleDownloadAction. After each change, bindButtonState redraws the row and the bean
 * is saved through GameDownloadHelper. Header counts and the clear action read the pending list
 * shared through GameDownloadManager. Deleting a row stops or unqueues the download, removes its
 * files, resets the bean and drops it from the list before the view refreshes.
 */
package com.soltetia.cartoon.adapter.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.image.FrescoConfigs;
import com.soltetia.cartoon.common.utils.ApkErectionUtil;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.image.DownloadNotifier;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.GameDownloadManager;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏下载界面Adapter
 */
public class GameDownloadAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts as an empty list, so the one-argument constructor yields a zero-row adapter. The
     * two-argument constructor and setItems keep the caller's list object itself, so later changes
     * the caller makes show up here after notifyDataSetChanged.
     */
    private List<GameDownloadBean> items = new ArrayList<GameDownloadBean>();
    /**
     * Holds the type of the row most recently bound in getView; it is overwritten on every call
     * and read only there.
     */
    private int viewType;

    /**
     * Type of downloading #Bar Item
     */
    private static final int TYPE_DOWNLOAD_BAR = 0;

    /**
     * Type of downloading #Item
     */
    private static final int TYPE_DOWNLOAD_ITEM = 1;

    /**
     * Type of downloading completed #Bar item
     */
    private static final int TYPE_COMPLETED_BAR = 2;

    /**
     * The number of Type
     */
    private static final int TYPE_UNUSED = 3;
    Context context;
    /**
     * Used to launch an installed game by package name and to delete a game's install files.
     */
    private ApkErectionUtil installChecker;

    /**
     * Leaves items as the empty default list.
     */
    public GameDownloadAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.installChecker = new ApkErectionUtil(this.context);
    }

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public GameDownloadAdapter(Context context, List<GameDownloadBean> items) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.installChecker = new ApkErectionUtil(this.context);
    }

    @Override
    public int getCount() {
        // A null list, possible through this constructor or setItems, reads as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a bean's id changes when earlier rows are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type "0" maps to the downloading header and "2" to a download row; every other value,
        // null included, falls to the completed header.
        if ("0".equals(items.get(position).getType())) {
            return TYPE_DOWNLOAD_BAR;
        } else if ("2".equals(items.get(position).getType())) {
            return TYPE_DOWNLOAD_ITEM;
        } else {
            return TYPE_COMPLETED_BAR;
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_UNUSED;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The bean is fetched before the null check; a null bean returns the recycled view
        // unchanged, which may itself be null.
        final GameDownloadBean entity = items.get(position);
        final Resources rs = context.getResources();
        if (null == entity) {
            return convertView;
        }

        viewType = getItemViewType(position);
        if (viewType == TYPE_DOWNLOAD_BAR) {
            DownloadBarHolder barHolder;
            // Holders are cached in the view tag so recycled rows skip findViewById; the list only
            // hands back a recycled view of the same type, so the cast matches.
            if (convertView == null) {
                barHolder = new DownloadBarHolder();
                convertView = inflater.inflate(R.layout.lv_game_item_bar, null);

                barHolder.titleBar = (RelativeLayout) convertView.findViewById(R.id.rl_bar_title);
                barHolder.titleText = (TextView) convertView.findViewById(R.id.tv_hot_circle);
                barHolder.moreText = (TextView) convertView.findViewById(R.id.tv_more);
                convertView.setTag(barHolder);
            } else {
                barHolder = (DownloadBarHolder) convertView.getTag();
            }
            // Active count is the row total minus the pending entries minus 2, e.g. 7 rows with 2
            // pending gives 3. At zero or below, the title bar is made INVISIBLE, so it still
            // takes up space.
            int count = this.getCount() - GameDownloadManager.getInstance().getPendingList().size() - 2;
            if (count > 0) {
                barHolder.titleBar.setVisibility(View.VISIBLE);
                barHolder.titleText.setText("下载管理（" + count + "）");
            } else {
                barHolder.titleBar.setVisibility(View.INVISIBLE);
                barHolder.titleText.setText("下载管理");
            }
            barHolder.moreText.setVisibility(View.INVISIBLE);
        } else if (viewType == TYPE_DOWNLOAD_ITEM) {
            DownloadItemHolder itemHolder;
            if (convertView == null) {
                itemHolder = new DownloadItemHolder();
                convertView = inflater.inflate(R.layout.lv_game_download_item, null);

                itemHolder.headIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_left_head);
                itemHolder.progressGif = (SimpleDraweeView) convertView.findViewById(R.id.sdv_game_download_progress);
                itemHolder.titleText = (TextView) convertView.findViewById(R.id.tv_game_title);
                itemHolder.speedText = (TextView) convertView.findViewById(R.id.tv_download_internet_speed);
                itemHolder.progressText = (TextView) convertView.findViewById(R.id.tv_download_progress);
                itemHolder.sizeText = (TextView) convertView.findViewById(R.id.tv_download_size);
                itemHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_game_download_progress);
                itemHolder.actionButton = (Button) convertView.findViewById(R.id.btn_download_stop);
                itemHolder.deleteButton = (ImageView) convertView.findViewById(R.id.btn_download_del);
                itemHolder.lineView = convertView.findViewById(R.id.v_line);
                itemHolder.progressLayout = (RelativeLayout) convertView.findViewById(R.id.rl_progress);

                convertView.setTag(itemHolder);
            } else {
                itemHolder = (DownloadItemHolder) convertView.getTag();
            }

            itemHolder.headIcon.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getGameIcon())));
            itemHolder.titleText.setText(entity.getGameName());

            // Negative progress is clamped on the bean itself, so the corrected value is kept if
            // the bean is saved later.
            if (entity.getProgress() < 0) {
                entity.setProgress(0);
            }
            itemHolder.progressText.setText(entity.getProgress() + "%");

            try {
                // In state "6", the downloaded length is set to the full length, so the size reads
                // as full over full. Calling equals on a null state would throw; the catch logs it
                // and leaves the size text from the previous binding.
                if (entity.getApkIsInstalled().equals("6")) {
                    entity.setDownloadFileLength(entity.getFileLength());
                }

                itemHolder.sizeText.setText(FileUtils.formatSize(entity.getDownloadFileLength()) + "/" + FileUtils.formatSize(entity.getFileLength()));
            } catch (Exception ex) {
                AppLogger.errorException(ex);
            }
            itemHolder.progressBar.setProgress((int) entity.getProgress());   //代码下载进度条

            // The animated image is built from a local resource and attached on every bind, though
            // bindButtonState keeps it hidden outside state "2".
            Uri uri = Uri.parse(FrescoConfigs.RES_SCHEME + R.mipmap.game_download_activity_open); // Gif图片
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
            itemHolder.progressGif.setController(draweeController);

            // Passing false leaves the speed text as it was in state "4"; only a click resets it
            // to 0 kb/s.
            bindButtonState(entity, rs, itemHolder, false);
            // A final copy, so the click listener can redraw this same holder.
            final DownloadItemHolder holder = itemHolder;
            itemHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: the state changes first, then the row is redrawn from the new
                    // state, then the bean is saved. The install branch changes state without
                    // saving and relies on this save.
                    handleDownloadAction(entity, position);
                    bindButtonState(entity, rs, holder, true);
                    GameDownloadHelper.updateGame(entity);
                }
            });

            // A new listener is attached on each bind, so its entity and position match the row
            // currently shown.
            itemHolder.deleteButton.setOnClickListener(new DeleteClickListener(rs, entity, position));
        } else if (viewType == TYPE_COMPLETED_BAR) {
            CompletedBarHolder completedHolder;
            if (convertView == null) {
                completedHolder = new CompletedBarHolder();
                convertView = inflater.inflate(R.layout.lv_game_item_bar, null);

                completedHolder.titleBar = (RelativeLayout) convertView.findViewById(R.id.rl_bar_title);
                completedHolder.hotCircleText = (TextView) convertView.findViewById(R.id.tv_hot_circle);
                completedHolder.moreText = (TextView) convertView.findViewById(R.id.tv_more);
                completedHolder.historyText = (TextView) convertView.findViewById(R.id.tv_history);
                completedHolder.installNoteIcon = (ImageView) convertView.findViewById(R.id.iv_game_install_note);

                convertView.setTag(completedHolder);
            } else {
                completedHolder = (CompletedBarHolder) convertView.getTag();
            }

            // The manager's pending list size is shown as the completed count and decides which
            // header look is used.
            final int size = GameDownloadManager.getInstance().getPendingList().size();
            if (size > 0) {
                completedHolder.installNoteIcon.setVisibility(View.GONE);
                completedHolder.hotCircleText.setVisibility(View.VISIBLE);
                completedHolder.hotCircleText.setText("已完成（" + size + "）");
                completedHolder.historyText.setVisibility(View.VISIBLE);
                completedHolder.historyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Size is read again at click time. The loop removes that many rows from
                        // the end of items, marking each bean as cleaned and saving it, so it
                        // relies on the completed entries being the last rows of the list.
                        int size = GameDownloadManager.getInstance().getPendingList().size();
                        for (int i = 0; i < size; i++) {
                            GameDownloadBean bean = items.get(items.size() - 1);
                            if (null != bean) {
                                bean.setIsInstalledNoteClean(true);
                                GameDownloadHelper.updateGame(bean);
                            }
                            items.remove(items.size() - 1);
                        }
                        GameDownloadAdapter.this.notifyDataSetChanged();
                        // The pending list is cleared only after the rows are gone, so the next
                        // bind sees zero and switches to the install-record look.
                        GameDownloadManager.getInstance().clearPending();
                    }
                });
            } else {
                completedHolder.installNoteIcon.setVisibility(View.VISIBLE);
                completedHolder.hotCircleText.setText("安装记录");
                completedHolder.hotCircleText.setVisibility(View.INVISIBLE);
                completedHolder.historyText.setVisibility(View.INVISIBLE);
            }
            completedHolder.moreText.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }


    public List<GameDownloadBean> getItems() {
        return items;
    }

    public void setItems(List<GameDownloadBean> item) {
        if (items != null) {
            // Clears the old list in place before swapping, so anything still holding that list,
            // such as a result of getItems, sees it empty.
            items.clear();
        }
        this.items = item;
        GameDownloadAdapter.this.notifyDataSetChanged();
    }

    public void appendItems(List<GameDownloadBean> items) {
        // Nothing is added when the current list is null or the new one is empty, yet the view is
        // still told to refresh.
        if (this.items != null && !StringUtils.isListEmpty(items)) {
            for (GameDownloadBean bean : items) {
                this.items.add(bean);
            }
        }
        GameDownloadAdapter.this.notifyDataSetChanged();
    }

    /**
     * Public views of one download row, cached in the row's tag and handed to bindButtonState.
     */
    public class DownloadItemHolder {
        public SimpleDraweeView headIcon;       //左上角图标
        public SimpleDraweeView progressGif;        //正在下载，缓解中图标
        public TextView titleText;               //游戏名
        public TextView speedText;               //继续下载，暂停字样,已安装字样，打开字样
        public TextView progressText;               //进度百分比
        public TextView sizeText;               //下载中，进度条右侧文字
        public ProgressBar progressBar;            //进度条
        public Button actionButton;                 //最底部按钮
        public ImageView deleteButton;
        public View lineView;
        public RelativeLayout progressLayout;
    }

    /**
     * Views of the downloading header; moreText is hidden on every bind.
     */
    class DownloadBarHolder {
        RelativeLayout titleBar;
        TextView titleText;
        TextView moreText;
    }

    /**
     * Views of the completed header, read from the same layout as the downloading header but with
     * the history text and install-note icon as well.
     */
    class CompletedBarHolder {
        RelativeLayout titleBar;
        TextView hotCircleText;
        TextView moreText;
        TextView historyText;
        ImageView installNoteIcon;
    }

    /**
     * Resets every visibility first, because a recycled holder keeps whatever the last bound state
     * set, then adjusts views for the bean's state code. Unknown codes get the paused text and
     * continue label with the stop-style background and color.
     */
    public void bindButtonState(GameDownloadBean entity, Resources rs, DownloadItemHolder holder, boolean isClick) {
        if (holder == null || entity == null)
            return;

        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.progressText.setVisibility(View.VISIBLE);
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressGif.setVisibility(View.GONE);
        if (entity.getApkIsInstalled().equals("4")) {
            //下载中状态
            if (isClick) {
                holder.speedText.setText("0 kb/s");
            }

            holder.actionButton.setText(StringUtils.toNonNullString(rs
                    .getString(R.string.str_g_stop)));
            holder.actionButton
                    .setBackgroundResource(R.mipmap.bg_g_download_stop);
            holder.actionButton.setTextColor(rs.getColor(R.color.color_8));
        } else if (entity.getApkIsInstalled().equals("3")) {
            //暂停状态
            holder.speedText.setText(StringUtils.toNonNullString(rs
                    .getString(R.string.str_download_pause)));

            holder.actionButton.setText(StringUtils.toNonNullString(rs
                    .getString(R.string.str_g_go_on)));
            holder.actionButton
                    .setBackgroundResource(R.mipmap.bg_g_download_open);
            holder.actionButton.setTextColor(Color.WHITE);
        } else if (entity.getApkIsInstalled().equals("6")) {
            //下载完成状态
            holder.progressText.setText("100%");
            // Progress is forced to full here whatever the stored progress is.
            holder.progressBar.setProgress(100);
            holder.speedText.setText(StringUtils.toNonNullString(rs
                    .getString(R.string.str_g_download_already)));

            holder.actionButton.setText(StringUtils.toNonNullString(rs
                    .getString(R.string.str_g_erection)));
            holder.actionButton
                    .setBackgroundResource(R.mipmap.bg_g_download_install);
            holder.actionButton.setTextColor(Color.WHITE);
        } else if (entity.getApkIsInstalled().equals("2")) {
            //安装中
            holder.progressText.setVisibility(View.GONE);

            holder.speedText.setText(StringUtils.toNonNullString(rs
                    .getString(R.string.str_g_installations)));
            holder.actionButton.setText(StringUtils.toNonNullString(rs
                    .getString(R.string.str_g_erection_ing_fit)));
            holder.actionButton
                    .setBackgroundResource(R.mipmap.bg_g_download_install);
            holder.actionButton.setTextColor(Color.WHITE);
            // While installing, the bar is swapped for the animated image, and the percentage was
            // hidden above.
            holder.progressBar.setVisibility(View.GONE);
            holder.progressGif.setVisibility(View.VISIBLE);
        } else if (entity.getApkIsInstalled().equals("0")) {
            //安装完成状态
            holder.deleteButton.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);

            holder.actionButton.setText(StringUtils.toNonNullString(rs
                    .getString(R.string.str_g_open)));
            holder.actionButton
                    .setBackgroundResource(R.mipmap.bg_g_download_open);
            holder.actionButton.setTextColor(Color.WHITE);
        } else {
            //暂停状态
            holder.speedText.setText(StringUtils.toNonNullString(rs
                    .getString(R.string.str_download_pause)));

            holder.actionButton.setText(StringUtils.toNonNullString(rs
                    .getString(R.string.str_g_go_on)));
            holder.actionButton
                    .setBackgroundResource(R.mipmap.bg_g_download_stop);
            holder.actionButton.setTextColor(rs.getColor(R.color.color_8));
        }


    }

    /**
     * Moves the bean through its state codes: "4" to "3", "3" to "4" once a network check passes,
     * "6" to "2" while starting the install, and any unlisted code straight to "4" by resuming the
     * download. State "2" only clears flags, and "0" launches the app.
     */
    private void handleDownloadAction(final GameDownloadBean entity, int position) {
        if (entity.getApkIsInstalled().equals("4")) {
            // 点击停止
            entity.setIsDownload(false);
            entity.setIsDownloadStop(true);
            entity.setApkIsInstalled("3");
            GameDownloadHelper.updateGame(entity);
            //通知栏停止
            DownloadNotifier.removeDownloadTask(context, entity);
        } else if (entity.getApkIsInstalled().equals("3")) {
            // 判断网络状态
            if (!AppUtils.isNetworkAvailable(context)) {
                // Without a network, the state stays "3" and the method returns, so the caller
                // redraws the paused row unchanged.
                ToastUtils.showPlainToast(context, StringUtils
                        .toNonNullString(context.getResources().getString(
                                R.string.str_g_download_isnetwork_remind)));
                return;
            }

            // 判断是否移动网络
            int networkType = AppUtils.getNetworkType(context);
            // Type 1 starts at once. Any other type starts only from the dialog's confirm button,
            // so the caller's redraw right after this method still shows the paused row.
            if (networkType == 1) {
                // Wifi直接下载
                entity.setIsDownload(true);
                entity.setIsDownloadStop(false);
                entity.setApkIsInstalled("4");
                GameDownloadHelper.updateGame(entity);
                //后台下载，通知栏下载
                DownloadNotifier.startDownloadApkWithBean(context, entity.getGameId(), entity.getDownloadUrl(), new GameDownloadNotificationBean(entity.getGameName()));
            } else {
                // 移动网络弹出对话框
                final SimpleDialog dialog = new SimpleDialog(
                        context);
                final Resources rs = context.getResources();
                dialog.setContentText(StringUtils
                        .toNonNullString(rs
                                .getString(R.string.str_g_download_network_remind)));
                dialog.setLeftButtonStyled(
                        StringUtils.toNonNullString(rs
                                .getString(R.string.str_cancel)),
                        rs.getColor(R.color.color_4),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                dialog.setRightButtonStyled(StringUtils
                                .toNonNullString(rs
                                        .getString(R.string.str_download)),
                        rs.getColor(R.color.color_8),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm repeats the immediate-start path, but the row itself is
                                // only redrawn on the next getView.
                                dialog.dismiss();
                                entity.setIsDownload(true);
                                entity.setIsDownloadStop(false);
                                entity.setApkIsInstalled("4");
                                GameDownloadHelper.updateGame(entity);
                                //后台下载，通知栏下载
                                DownloadNotifier.startDownloadApkWithBean(context, entity.getGameId(), entity.getDownloadUrl(), new GameDownloadNotificationBean(entity.getGameName()));
                            }
                        });
                dialog.show();
            }
        } else if (entity.getApkIsInstalled().equals("6")) {
            entity.setIsDownload(false);
            entity.setIsDownloadStop(false);
            entity.setApkIsInstalled("2");
            entity.setIsInstalledRefresh(true);
            // The APK path is derived from the download URL. If no file exists there, the bean is
            // still left in state "2" and only a debug line is logged.
            String filePath = DownloadHelper2.getInstance(context).getDefaultFilePath(entity.getDownloadUrl());
            File im = new File(StringUtils.toNonNullString(filePath));
            //安装APK文件
            if (im.exists()) {
                DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).installApk(im.getPath());
            } else {
                AppLogger.debug("file is null!");
            }
        } else if (entity.getApkIsInstalled().equals("2")) {
            entity.setIsDownload(false);
            entity.setIsDownloadStop(false);
            entity.setIsDownloadDone(false);
        } else if (entity.getApkIsInstalled().equals("0")) {
            entity.setIsDownload(false);
            entity.setIsDownloadStop(false);
            entity.setApkIsInstalled("0");
            // If launching by package name fails, the entry is removed: passing true drops it from
            // the pending list and resets it to state "1".
            boolean ok = installChecker.launchApp(entity.getPackName());
            if (!ok) {
                ToastUtils.showPlainToast(context, StringUtils.toNonNullString(context.getResources().getString(R.string.str_g_again_download)));
                removeDownloadItem(entity, position, true);
            }
        } else {
            // 断点下载
            entity.setIsDownload(true);
            entity.setIsDownloadStop(false);
            entity.setApkIsInstalled("4");
            GameDownloadHelper.updateGame(entity);
            DownloadHelper2.getInstance(context).startDownload(entity.getGameId(), entity.getDownloadUrl());
        }
    }

    /**
     * 给自己的Adapter中删除数据
     */
    public void removeItem(int i) {
        // An empty or null list, or an index at or past the end, is ignored.
        if (null == items || items.size() == 0 || items.size() <= i) {
            return;
        }
        items.remove(i);
        GameDownloadAdapter.this.notifyDataSetChanged();
    }

    /**
     * 执行删除动作
     */
    public void removeDownloadItem(final GameDownloadBean entity, int position, boolean isFromAPP) {
        //删除apk安装文件
        installChecker.deleteGameInstallFiles(entity, false);

        // A user delete (false) pauses the transfer and removes it from the manager's queue. A
        // removal after a failed launch (true) only drops it from the pending list.
        if (!isFromAPP) {
            //暂停下载
            DownloadHelper2.getInstance(context).pauseDownload(entity.getGameId());
            //移除队列
            GameDownloadManager.getInstance().removeFromQueue(entity);
        } else {
            GameDownloadManager.getInstance().removePending(entity);
        }

        // State "1" with zero progress and the refresh flag marks the game as no longer
        // downloaded; the bean is saved before its row is removed by position.
        entity.setProgress(0);
        entity.setIsDownload(false);
        entity.setIsDownloadStop(false);
        entity.setIsInstalledRefresh(true);
        entity.setApkIsInstalled("1");
        GameDownloadHelper.updateGame(entity);

        items.remove(position);
        GameDownloadAdapter.this.notifyDataSetChanged();
    }

    /**
     * Captures the row's entity and position at bind time and asks for confirmation before
     * deleting.
     */
    class DeleteClickListener implements View.OnClickListener {
        private final Resources rs;
        private final GameDownloadBean entity;
        private final int position;

        DeleteClickListener(Resources rs, final GameDownloadBean entity, final int position) {
            this.rs = rs;
            this.entity = entity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            final SimpleDialog dialog = new SimpleDialog(
                    context);
            dialog.setContentText(this.rs.getString(R.string.str_g_delete_file_dialog));
            dialog.setLeftButtonStyled(
                    this.rs.getString(R.string.str_cancel),
                    this.rs.getColor(R.color.color_4),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

            dialog.setRightButtonStyled(this.rs.getString(R.string.str_delete),
                    this.rs.getColor(R.color.color_8),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The entry is removed before the notification side is told that the
                            // task was deleted.
                            removeDownloadItem(entity, position, false);
                            //移除通知
                            DownloadNotifier.notifyTaskDeleted(context, entity, true);
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }
    }

}
