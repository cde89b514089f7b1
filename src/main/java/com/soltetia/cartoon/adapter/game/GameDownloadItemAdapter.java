/*
 * Binds each game row of a list: icon, title with an optional label icon, player count, type
 * labels, and one action control that is either a button or a download progress area.
 * bindDownloadButton picks which control shows from the item's status string. Taps go through
 * onDownloadClick, which asks the shared ApkErectionUtil for the APK status and then launches the
 * app, starts a download through updateDownloadState, or installs the file on disk. Status changes
 * are set on the list item and also persisted through GameDownloadHelper.updateGame as a bean
 * built from it. Download start and pause are reported through DownloadNotifier.
 */
package com.soltetia.cartoon.adapter.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseItemAdapter;
import com.soltetia.cartoon.adapter.CommonViewHolder;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.bean.GameProgressHolderBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.ApkErectionUtil;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.entity.GameCenterErectionItemEntity;
import com.soltetia.cartoon.entity.GameDownloadEntity;
import com.soltetia.cartoon.image.DownloadNotifier;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.save.GameDownloadHelper;

import java.io.File;

public class GameDownloadItemAdapter extends BaseItemAdapter<GameCenterErectionItemEntity> {

    /**
     * Created lazily by the first bindItem from that row's context, which must be a BaseActivity,
     * and then shared by every row. onDownloadClick uses it without a null check, so at least one
     * bind must run first.
     */
    private ApkErectionUtil downloadManager;
    private BaseActivity activity;

    /**
     * Starts a download when the item has a download path; otherwise resets the row to its install
     * button. The same state goes on both objects: entity is what later binds read, and
     * gameDownloadEntity is what the persisted bean is built from. The download branch persists
     * "4" and the reset branch persists "8".
     */
    private void updateDownloadState(GameCenterErectionItemEntity entity, CommonViewHolder essenceRecommendHolder, GameDownloadEntity gameDownloadEntity,
                                     GameProgressHolderBean gameProgressHolderBean) {

        if (!StringUtils.isBlank(gameDownloadEntity.getDownPath())) {
            if (StringUtils.isBlank(gameDownloadEntity.getGameName())) {
                // The name becomes the notification title, so a blank name is replaced before the
                // notification bean is built.
                gameDownloadEntity.setGameName("game");
            }
            entity.setIsDownload(true);
            entity.setIsDownloadStop(false);
            entity.setApkIsInstalled("4");
            // INVISIBLE rather than GONE keeps the button's space in the layout while the progress
            // area is shown.
            gameProgressHolderBean.getGameErection().setVisibility(View.INVISIBLE);
            gameProgressHolderBean.getGamePeopleNum().setVisibility(View.GONE);
            gameProgressHolderBean.getGameDownloadRl().setVisibility(View.VISIBLE);
            gameProgressHolderBean.getDownloadState().setVisibility(View.GONE);

            gameDownloadEntity.setIsDownload(true);
            gameDownloadEntity.setIsDownloadStop(false);
            gameDownloadEntity.setApkIsInstalled("4");
            // Persisted before the notifier is started, so the stored record already reads "4"
            // when the download begins.
            GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));

            DownloadNotifier.startDownloadApkWithBean(essenceRecommendHolder.getContext(), gameDownloadEntity.getGameId(),
                    gameDownloadEntity.getDownPath(),
                    new GameDownloadNotificationBean(gameDownloadEntity.getGameName()));

        } else {
            // With no download path, progress is cleared so the next bind shows 0 and the install
            // label returns. Only the stored record gets "8"; entity's own status string is left
            // unchanged.
            entity.setIsDownload(false);
            entity.setDownloadProgress(0);
            gameProgressHolderBean.getGameErection().setVisibility(View.VISIBLE);
            gameProgressHolderBean.getGamePeopleNum().setVisibility(View.VISIBLE);
            gameProgressHolderBean.getGameDownloadRl().setVisibility(View.GONE);
            gameProgressHolderBean.getDownloadState().setVisibility(View.GONE);
            gameProgressHolderBean.getGameErection().setText(StringUtils.toNonNullString(essenceRecommendHolder.getContext().getResources().getString(R.string.str_g_erection)));

            gameDownloadEntity.setApkIsInstalled("8");
            GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));
        }
    }

    /**
     * 绑定下载/安装
     */
    private void bindDownloadButton(CommonViewHolder essenceRecommendHolder, GameCenterErectionItemEntity entity) {
        // Gathers the five views the state code toggles. The bean is rebuilt from this holder on
        // each call, so it only ever points at this row's views.
        GameProgressHolderBean gameProgressHolderBean = new GameProgressHolderBean();
        gameProgressHolderBean.setGameErection(essenceRecommendHolder.findView(R.id.btn_game_erection));
        gameProgressHolderBean.setGamePeopleNum(essenceRecommendHolder.findView(R.id.add_people_num));
        gameProgressHolderBean.setGameDownloadRl(essenceRecommendHolder.findView(R.id.rl_game_download));
        gameProgressHolderBean.setGameProgress(essenceRecommendHolder.findView(R.id.rpb_game_progress));
        gameProgressHolderBean.setDownloadState(essenceRecommendHolder.findView(R.id.iv_download_state));

        // Status "4" shows the progress area with its percentage text. "3" shows it with the text
        // hidden and the state icon visible. "0" shows the button with the open label. Any other
        // value falls through to the install label.
        String isDownloading = StringUtils.toNonNullString(entity.getApkIsInstalled());
        // Progress is set before branching, so a recycled row drops the previous item's progress
        // even in states where the progress area is hidden.
        gameProgressHolderBean.getGameProgress().setProgress(entity.getDownloadProgress());
        if (isDownloading.equals("4")) {
            gameProgressHolderBean.getDownloadState().setVisibility(View.GONE);
            gameProgressHolderBean.getGameProgress().setTextVisible(true);
            gameProgressHolderBean.getGameErection().setVisibility(View.INVISIBLE);
            gameProgressHolderBean.getGamePeopleNum().setVisibility(View.GONE);
            gameProgressHolderBean.getGameDownloadRl().setVisibility(View.VISIBLE);

        } else if (isDownloading.equals("3")) {
            gameProgressHolderBean.getDownloadState().setVisibility(View.VISIBLE);
            gameProgressHolderBean.getGameProgress().setTextVisible(false);
            gameProgressHolderBean.getGameErection().setVisibility(View.INVISIBLE);
            gameProgressHolderBean.getGamePeopleNum().setVisibility(View.GONE);
            gameProgressHolderBean.getGameDownloadRl().setVisibility(View.VISIBLE);
        } else if (isDownloading.equals("0")) {
            gameProgressHolderBean.getGameErection().setText(StringUtils.toNonNullString(essenceRecommendHolder.getContext().getString(R.string.str_g_open)));
            gameProgressHolderBean.getGameErection().setBackgroundDrawable(essenceRecommendHolder.getContext().getResources().getDrawable(R.drawable.bg_storage_btn));

            gameProgressHolderBean.getGameErection().setVisibility(View.VISIBLE);
            gameProgressHolderBean.getGamePeopleNum().setVisibility(View.VISIBLE);
            gameProgressHolderBean.getGameDownloadRl().setVisibility(View.GONE);
        } else {
            gameProgressHolderBean.getGameErection().setText(StringUtils.toNonNullString(essenceRecommendHolder.getContext().getString(R.string.str_g_erection)));
            // The install button's background depends on whether an APK already exists at the
            // default path derived from the item's download path: one drawable when the file is
            // present, another when it is not.
            String filePath = DownloadHelper2.getInstance(essenceRecommendHolder.getContext()).getDefaultFilePath(entity.getDownPath());
            File file = new File(filePath);
            if (file.exists()) {
                gameProgressHolderBean.getGameErection().setBackgroundDrawable(essenceRecommendHolder.getContext().getResources().getDrawable(R.drawable.bg_erection_btn));
            } else {
                gameProgressHolderBean.getGameErection().setBackgroundDrawable(essenceRecommendHolder.getContext().getResources().getDrawable(R.drawable.bg_storage_btn));
            }
            gameProgressHolderBean.getGameErection().setVisibility(View.VISIBLE);
            gameProgressHolderBean.getGamePeopleNum().setVisibility(View.VISIBLE);
            gameProgressHolderBean.getGameDownloadRl().setVisibility(View.GONE);
        }

    }

    @Override
    protected void bindItem(final CommonViewHolder viewHolder, final GameCenterErectionItemEntity entity, int position) {

        // Later binds reuse this helper even if a row's context differs from the first one.
        if (downloadManager == null) {
            downloadManager = new ApkErectionUtil((BaseActivity) viewHolder.getContext());
        }
        if (activity == null) {
            activity = (BaseActivity) viewHolder.getContext();
        }

        RelativeLayout gameItem = viewHolder.findView(R.id.rl_game_item);
        SimpleDraweeView ivHead = viewHolder.findView(R.id.iv_left_head);
        TextView tvTitle = viewHolder.findView(R.id.tv_game_title);
        TextView tvContent = viewHolder.findView(R.id.tv_game_content);
        LinearLayout gameContent = viewHolder.findView(R.id.layout_game_ll);
        BaseLabelledLayout gameLabelLayout = viewHolder.findView(R.id.layout_game_label);
        gameLabelLayout.setIsLineFeed(true);
        //固定最大宽度
        gameLabelLayout.setOccupyWidth(ManhuarenApplication.getScreenWidth() - ((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_200)));
        View line = viewHolder.findView(R.id.v_line);
        TextView tvAddPeopleNum = viewHolder.findView(R.id.add_people_num);
        Button gameErection = viewHolder.findView(R.id.btn_game_erection);
        RelativeLayout gameDownloadRl = viewHolder.findView(R.id.rl_game_download);
        RoundProgressBarWidthNumber gameProgress = viewHolder.findView(R.id.rpb_game_progress);
        // Runs before the null-entity return. Even an empty row gets its percentage text shown
        // again when a previous bind left the progress area hidden.
        if (gameDownloadRl.getVisibility() != View.VISIBLE)
            gameProgress.setTextVisible(true);
        ImageView downloadState = viewHolder.findView(R.id.iv_download_state);

        if (entity == null) {
            return;
        }

        line.setVisibility(View.VISIBLE);
        // The last row (position at or past size - 1, e.g. position 4 of 5 items) drops the item's
        // left padding and puts that spacing on the icon, title, content and label block instead.
        // Other rows keep it on the item and pad the icon on its right.
        if (position >= getData().size() - 1) {
            gameItem.setPadding(0, 0, 0, 0);
            ivHead.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            tvTitle.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            tvContent.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            gameContent.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
        } else {
            gameItem.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            ivHead.setPadding(0, 0, (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0);
            tvTitle.setPadding(0, 0, 0, 0);
            tvContent.setPadding(0, 0, 0, 0);
            gameContent.setPadding(0, 0, 0, 0);

        }

        // 绑定按钮状态
        bindDownloadButton(viewHolder, entity);

        ivHead.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getGameHeadIcon())));
        tvTitle.setSelected(true);
        tvTitle.setText(StringUtils.toNonNullString(entity.getGameName()));
        // setCompoundDrawables does not size a drawable itself, so bounds are first set from its
        // minimum size. Labels "1" and "2" each pick one icon; any other label clears an icon a
        // recycled row may still carry.
        if (entity.getLabel().equals("1")) {
            Drawable drawable = viewHolder.getContext().getResources().getDrawable(R.mipmap.icon_game_hot);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        } else if (entity.getLabel().equals("2")) {
            Drawable drawable = viewHolder.getContext().getResources().getDrawable(R.mipmap.icon_game_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvTitle.setCompoundDrawables(null, null, null, null);
        }
        tvTitle.setCompoundDrawablePadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_8));
        // The player count is formatted by StringUtils.formatCount and followed by the localized
        // suffix string.
        tvAddPeopleNum.setText(StringUtils.formatCount(entity.getGamePeopleNum()) + viewHolder.getContext().getResources().getString(R.string.str_g_added_people));
        tvContent.setText(entity.getGameIntroduction());

        // Labels from a previous binding are removed on every bind, so a recycled row bound to a
        // game with no types shows none. Null and blank type names are skipped.
        gameLabelLayout.removeAllViews();
        if (!StringUtils.isListEmpty(entity.getGameType())) {
            for (int i = 0; i < entity.getGameType().size(); i++) {
                if (entity.getGameType().get(i) != null && !StringUtils.isBlank(entity.getGameType().get(i))) {
                    TextView textView = (TextView) LayoutInflater.from(viewHolder.getContext()).inflate(R.layout.view_game_center_text, null);
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    if (margin == null) {
                        margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    margin.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    margin.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    margin.setMargins(0, 0, (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_5), 0);
                    textView.setLayoutParams(margin);
                    textView.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_2), 0, (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_2), 0);
                    textView.setText(entity.getGameType().get(i));
                    gameLabelLayout.addView(textView);
                }
            }
        }

        // 开始下载
        gameErection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (viewHolder == null) {
                    return;
                } else {
                    // The action depends on the button's current text. Only the install label
                    // marks the item as downloading before the click is handled; status "4" is
                    // set by updateDownloadState once a download starts. onDownloadClick still
                    // makes the final decision from the APK check.
                    if (gameErection.getText().equals(StringUtils.toNonNullString(viewHolder.getContext().getResources().getString(R.string.str_g_erection)))) {
                        entity.setIsDownload(true);
                    } else {
                        entity.setIsDownload(false);
                    }
                    onDownloadClick(entity, viewHolder);
                }

            }
        });

        // Tapping the progress area toggles pause. When the item is already stopped, the tap goes
        // back through onDownloadClick, which re-checks the APK and the network before restarting.
        // Otherwise the tap marks the item stopped, hides the percentage, shows the state icon,
        // persists "3" and posts a paused notification.
        gameDownloadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder == null) {
                    return;
                } else {
                    if (entity.isDownloadStop()) {
                        onDownloadClick(entity, viewHolder);
                    } else {
                        entity.setIsDownloadStop(true);
                        gameProgress.setTextVisible(false);
                        downloadState.setVisibility(View.VISIBLE);
                        // Only the persisted bean gets "3"; entity keeps its current status
                        // string. The stop flag is therefore what the next tap reads.
                        GameDownloadEntity gameDownloadEntity = new GameDownloadEntity(entity);
                        gameDownloadEntity.setApkIsInstalled("3");
                        GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));

                        DownloadNotifier.notifyPausedWithBean(viewHolder.getContext(), entity.getGameId(),
                                new GameDownloadNotificationBean(entity.getGameName()));
                    }
                }
            }
        });

    }

    /**
     * Chooses the action from checkApkStatus for the package name and the default file path. "0"
     * launches the app, "1" starts a download after network checks, and any other result installs
     * the file already on disk. The status-view bean is built here so updateDownloadState can
     * toggle this row's views.
     */
    public void onDownloadClick(final GameCenterErectionItemEntity entity, final CommonViewHolder viewHolder) {

        Context context = viewHolder.getContext();
        GameDownloadEntity gameDownloadEntity = new GameDownloadEntity(entity);
        GameProgressHolderBean gameProgressHolderBean = new GameProgressHolderBean();
        gameProgressHolderBean.setGameErection(viewHolder.findView(R.id.btn_game_erection));
        gameProgressHolderBean.setGamePeopleNum(viewHolder.findView(R.id.add_people_num));
        gameProgressHolderBean.setGameDownloadRl(viewHolder.findView(R.id.rl_game_download));
        gameProgressHolderBean.setGameProgress(viewHolder.findView(R.id.rpb_game_progress));
        gameProgressHolderBean.setDownloadState(viewHolder.findView(R.id.iv_download_state));

        String filePath = DownloadHelper2.getInstance(viewHolder.getContext()).getDefaultFilePath(gameDownloadEntity.getDownPath());
        String checkApkStatus = downloadManager.checkApkStatus(gameDownloadEntity.getPackageName(), filePath);
        if (checkApkStatus.equals("0")) {
            entity.setIsDownload(false);
            downloadManager.launchApp(gameDownloadEntity.getPackageName());
        } else if (checkApkStatus.equals("1")) {
            // With no network, a toast is shown and the method returns before any state changes.
            if (!AppUtils.isNetworkAvailable(context)) {
                ToastUtils.showPlainToast(context, StringUtils.toNonNullString(context.getResources().getString(R.string.str_g_download_isnetwork_remind)));
                return;
            }
            // Network types 1 and -1 start the download at once. Any other type first opens a
            // confirmation dialog; only its confirm button starts the download, and cancel just
            // closes it.
            if (1 == AppUtils.getNetworkType(context) || AppUtils.getNetworkType(context) == -1) {
                updateDownloadState(entity, viewHolder, gameDownloadEntity, gameProgressHolderBean);
            } else {
                final SimpleDialog dialog = new SimpleDialog(context);
                dialog.setContentText(context.getResources().getString(R.string.str_g_download_remind));
                dialog.setLeftButtonStyled(context.getResources().getString(R.string.str_cancel), context.getResources().getColor(R.color.color_4), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setRightButtonStyled(context.getResources().getString(R.string.str_confirm), context.getResources().getColor(R.color.color_8), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        updateDownloadState(entity, viewHolder, gameDownloadEntity, gameProgressHolderBean);
                    }
                });
                dialog.show();
            }
        } else {
            entity.setIsDownload(false);
            //安装apk
            gameProgressHolderBean.getGameErection().setText(StringUtils.toNonNullString(context.getResources().getString(R.string.str_g_erection_ing)));
            gameProgressHolderBean.getGameErection().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_storage_btn));
            File file = new File(StringUtils.toNonNullString(filePath));
            if (file.exists()) {
                // The refresh flag is set before installation is handed to the DownloadHelper2
                // instance obtained with the application context.
                entity.setIsInstalledRefresh(true);
                DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).installApk(file.getPath());
            } else {
                AppLogger.debug("file is null!");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout used for every row of this adapter.
        return R.layout.lv_game_marquee_item;
    }

}
