/*
 * Backs a game-center ListView that shows four kinds of row, chosen by each entity's type string:
 * section headers with an optional "more" link, game rows with an install/open button and a
 * download progress area, game-circle rows with a count, and a blank view for any other type. Game
 * rows keep their download state on the entity as an apkIsInstalled code: "4" downloading, "3"
 * paused, "0" open, anything else install. bindButtonState reads that code whenever a row is
 * bound. Button and progress-area taps go through handleErectionClick. It checks whether the
 * package is installed or its apk file exists, then launches the app, installs the file or starts
 * a download through updateDownloadState. The constructors need a BaseActivity context, and
 * starting a download also casts it to GameCenterHomeActivity.
 */
package com.soltetia.cartoon.adapter.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.game.GameCenterHomeActivity;
import com.soltetia.cartoon.activities.game.GameCircleListActivity;
import com.soltetia.cartoon.activities.game.GameFineActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.ApkErectionUtil;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.DownloadNotifier;
import com.soltetia.cartoon.entity.GameCenterErectionItemEntity;
import com.soltetia.cartoon.entity.GameDownloadEntity;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.save.GameDownloadHelper;

import java.io.File;
import java.util.List;

/**
 * The ListView recycles convertViews by the value of getItemViewType, so each recycled view's tag
 * holds the holder class that matches its row type.
 */
public class GameCenterErectionAdapter extends BaseAdapter {
    /**
     * Row type codes; they must stay within 0..3 because getViewTypeCount returns 4 and ListView
     * uses the type as an index into its recycle bins.
     */
    public static final int TYPE_BAR      = 0;
    public static final int TYPE_MARQUEE  = 1;
    public static final int TYPE_CIRCLE   = 2;
    public static final int TYPE_OTHER    = 3;

    /**
     * Overwritten with the type of the row bound most recently on every getView call.
     */
    private int viewType;
    private LayoutInflater inflater;
    private OnErectionClickListener listener;
    private Context                                context;
    private List<GameCenterErectionItemEntity>     items;
    /**
     * Used by handleErectionClick to launch an installed app; each constructor builds it from the
     * context cast to BaseActivity, so any other Context type throws ClassCastException.
     */
    private ApkErectionUtil                        installHelper;

    /**
     * Leaves items null, so getCount reports 0 rows until setItems supplies a list.
     */
    public GameCenterErectionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (installHelper == null)
            installHelper = new ApkErectionUtil((BaseActivity) this.context);
    }

    /**
     * The list is kept by reference, so a later setItems call clears this same list before
     * replacing it.
     */
    public GameCenterErectionAdapter(Context context,List<GameCenterErectionItemEntity> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater .from(context);
        if (installHelper == null)
            installHelper = new ApkErectionUtil((BaseActivity) this.context);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be attached before any data arrives.
        return items != null ? items.size() : 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems or any reordering
        // of the list.
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.BaseAdapter#getItemViewType(int)
     */
    @Override
    public int getItemViewType(int position) {
        // Maps type "0" to header, "1" to game row and "2" to circle row; any other string,
        // including null, falls through to TYPE_OTHER because "0".equals(null) is false.
        if ("0".equals(items.get(position).getType()))
            return TYPE_BAR;
        else if ("1".equals(items.get(position).getType())){
            return TYPE_MARQUEE;
        }else if ("2".equals(items.get(position).getType())){
            return TYPE_CIRCLE;
        }else{
            return TYPE_OTHER;
        }
    }

    /* (non-Javadoc)
     * @see android.widget.BaseAdapter#getViewTypeCount()
     */
    @Override
    public int getViewTypeCount() {
        // Must equal the number of TYPE_ constants; if it were lower, getItemViewType could return
        // an index outside the recycle bins.
        return 4;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only the holder for the row's own type is filled in; the other two stay null for this
        // call.
        ItemBarHolder      itemBarHolder   = null;
        EssenceRecommendHolder     marqueeHolder   = null;
        CircleHolder       circleHolder    = null;
        final GameCenterErectionItemEntity entity = items.get(position);
        // A null entity returns the recycled view unchanged, which is null when the ListView had
        // no view to recycle.
        if (entity == null) {
            return convertView;
        }
        int type = getItemViewType(position);
        viewType = type;
        if (type == TYPE_BAR) {
            if (convertView == null) {
                itemBarHolder   = new ItemBarHolder();
                // The row is inflated with a null parent and then tagged with its holder, so later
                // binds of the same type skip the findViewById lookups.
                convertView = inflater.inflate(R.layout.lv_game_item_bar, null);
                itemBarHolder.titleText   = (TextView )convertView.findViewById(R.id.tv_hot_circle);
                itemBarHolder.moreText      = (TextView )convertView.findViewById(R.id.tv_more);
                convertView.setTag(itemBarHolder);
            }else{
                itemBarHolder   = (ItemBarHolder) convertView.getTag();
            }
            itemBarHolder.titleText.setText(entity.getItemName());

            // Without a more link the view becomes INVISIBLE rather than GONE, so the header keeps
            // the same layout width either way.
            if (entity.isItemMore()) {
                itemBarHolder.moreText.setVisibility(View.VISIBLE);
                // The listener is set again on every bind, so a recycled header always opens the
                // screen for the entity it currently shows.
                itemBarHolder.moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An item whose name equals the localized fine-recommend string opens
                        // GameFineActivity; every other name opens GameCircleListActivity. Both
                        // paths log the same analytics event with the item name.
                        if (entity.getItemName().equals(context.getString(R.string.str_g_fine_recommend))){
                            Intent intent = new Intent(context, GameFineActivity.class);
                            context.startActivity(intent);
                            String status = StringUtils.toNonNullString(entity.getItemName());
                            AnalyticsEvents.trackGameCenterMoreClick(context, status);
                        }else{
                            Intent intent = new Intent(context, GameCircleListActivity.class);
                            context.startActivity(intent);
                            String status = StringUtils.toNonNullString(entity.getItemName());
                            AnalyticsEvents.trackGameCenterMoreClick(context, status);
                        }

                    }
                });
            }else{
                itemBarHolder.moreText.setVisibility(View.INVISIBLE);
            }
        }else if (type == TYPE_MARQUEE) {
            if (convertView == null) {
                marqueeHolder = new EssenceRecommendHolder();
                convertView = inflater.inflate(R.layout.lv_game_marquee_item, null);
                marqueeHolder.rootLayout            = (RelativeLayout) convertView .findViewById(R.id.rl_game_item);
                marqueeHolder.headIcon              = (SimpleDraweeView)convertView.findViewById(R.id.iv_left_head);
                marqueeHolder.contentText           = (TextView)convertView.findViewById(R.id.tv_game_content);
                marqueeHolder.labelLayout           = (BaseLabelledLayout) convertView.findViewById(R.id.layout_game_label);
                marqueeHolder.titleText             = (TextView)convertView.findViewById(R.id.tv_game_title);
                marqueeHolder.erectionButton 		= (Button)convertView.findViewById(R.id.btn_game_erection);
                marqueeHolder.peopleNumText         = (TextView)convertView.findViewById(R.id.add_people_num);
                marqueeHolder.downloadLayout        = (RelativeLayout) convertView .findViewById(R.id.rl_game_download);
                marqueeHolder.progressBar           = (RoundProgressBarWidthNumber) convertView.findViewById(R.id.rpb_game_progress);
                marqueeHolder.progressBar.setTextVisible(true);
                marqueeHolder.tagLayout             = (LinearLayout) convertView.findViewById(R.id.layout_game_ll);
                marqueeHolder.stateIcon             = (ImageView) convertView.findViewById(R.id.iv_download_state);
                marqueeHolder.dividerView           = convertView.findViewById(R.id.v_line);

                convertView.setTag(marqueeHolder);
            }else{
                marqueeHolder  = (EssenceRecommendHolder) convertView.getTag();
            }

            // TextView marquee scrolling only runs while the view is selected, so this lets the
            // title scroll if its layout sets marquee ellipsizing.
            marqueeHolder.titleText.setSelected(true);
            // lineControl 1 shows the divider and indents the root by space_10 while clearing the
            // children's left padding. 2 hides the divider and indents each child instead, and any
            // other value shows the divider with the children indented. Each branch sets every
            // padding, so a recycled row keeps nothing from its previous entity.
            if (entity.getLineControl() == 1){
                marqueeHolder.dividerView.setVisibility(View.VISIBLE);
                marqueeHolder.rootLayout.setPadding((int)context.getResources().getDimension(R.dimen.space_10),0, 0, 0);
                marqueeHolder.headIcon.setPadding(0, 0, (int)context.getResources().getDimension(R.dimen.space_10), 0);
                marqueeHolder.contentText.setPadding(0, 0, 0, 0);
                marqueeHolder.titleText.setPadding(0, 0, 0, 0);
                marqueeHolder.tagLayout.setPadding(0, 0, 0, 0);
            }else if (entity.getLineControl() == 2){
                marqueeHolder.dividerView.setVisibility(View.INVISIBLE);
                marqueeHolder.rootLayout.setPadding(0, 0, 0, 0);
                marqueeHolder.headIcon.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                marqueeHolder.contentText.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                marqueeHolder.titleText.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                marqueeHolder.tagLayout.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            }else{
                marqueeHolder.dividerView.setVisibility(View.VISIBLE);
                marqueeHolder.rootLayout.setPadding(0, 0, 0, 0);
                marqueeHolder.headIcon.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                marqueeHolder.contentText.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                marqueeHolder.titleText.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                marqueeHolder.tagLayout.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            }
            marqueeHolder.labelLayout.setIsLineFeed(true);
            // The tag layout wraps lines within the screen width minus space_200; for example, a
            // 1080-pixel screen with a 400-pixel space_200 leaves 680 pixels for tags.
            marqueeHolder.labelLayout.setOccupyWidth(ManhuarenApplication.getScreenWidth() - (int)context.getResources().getDimension(R.dimen.space_200));
            // A final alias is needed so the anonymous click listeners below can reach this row's
            // holder.
            final EssenceRecommendHolder marqueeRefresh = marqueeHolder;
            marqueeHolder.headIcon.setImageURI(Uri.parse(entity.getGameHeadIcon()));
            marqueeHolder.titleText.setText(entity.getGameName());
            // The download state is bound before the rest of the row, so a recycled row swaps
            // between button and progress area according to this entity's code.
            bindButtonState(marqueeHolder,entity);
            // Label "1" puts the hot icon and "2" the new icon to the right of the title, and any
            // other label clears it. setCompoundDrawables draws with the bounds as given, hence
            // the explicit setBounds to the minimum size.
            if (entity.getLabel().equals("1")){
                Drawable drawable= context.getResources().getDrawable(R.mipmap.icon_game_hot);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                marqueeHolder.titleText.setCompoundDrawables (null, null, drawable, null);
            }else if (entity.getLabel().equals("2")){
                Drawable drawable= context.getResources().getDrawable(R.mipmap.icon_game_new);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                marqueeHolder.titleText.setCompoundDrawables (null, null, drawable, null);
            }else{
                marqueeHolder.titleText.setCompoundDrawables (null, null, null, null);
            }
            marqueeHolder.titleText.setCompoundDrawablePadding((int)context.getResources().getDimension(R.dimen.space_8));
            // The formatted count is followed by the localized suffix string, with nothing in
            // between.
            marqueeHolder.peopleNumText.setText(StringUtils.formatCount(entity.getGamePeopleNum()) + context.getString(R.string.str_g_added_people));
            marqueeHolder.contentText.setText(entity.getGameIntroduction());
            // The old tags are removed first; otherwise a recycled row would keep the previous
            // game's tags and add the new ones after them.
            marqueeHolder.labelLayout.removeAllViews();

            if (!StringUtils.isListEmpty(entity.getGameType())) {
                for (int i = 0; i < entity.getGameType().size(); i++) {
                    // Null and blank type strings are skipped, so a list such as ["RPG", "", null]
                    // yields a single tag.
                    if (entity.getGameType().get(i) != null && !StringUtils.isBlank(entity.getGameType().get(i))) {
                        TextView textview = (TextView) inflater.inflate(R.layout.view_game_center_text, null);
                        // Inflating with a null parent usually leaves no layout params, hence the
                        // fallback; width and height are set again in case the inflated view
                        // already had params.
                        ViewGroup.MarginLayoutParams ylp = (ViewGroup.MarginLayoutParams) textview
                                .getLayoutParams();
                        if (ylp == null) {
                            ylp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        }
                        ylp.width       = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
                        ylp.height      = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
                        // Each tag gets a right margin of space_5 and horizontal padding of
                        // space_2.
                        ylp.setMargins(0, 0, (int)context.getResources().getDimension(R.dimen.space_5), 0);
                        textview.setLayoutParams(ylp);
                        textview.setPadding((int)context.getResources().getDimension(R.dimen.space_2), 0, (int)context.getResources().getDimension(R.dimen.space_2), 0);
                        textview.setText((CharSequence) entity.getGameType().get(i));
                        marqueeHolder.labelLayout.addView(textview);
                    }
                }
            }

            // Set again on every bind so the closure captures this row's entity and holder rather
            // than those of the row's previous use.
            marqueeHolder.erectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (marqueeRefresh != null) {
                        // A tap while the button shows the install label marks the entity as
                        // downloading before the click is handled; state "4" is set by
                        // updateDownloadState once a download starts, so that bindButtonState
                        // draws the progress view if the row is rebound. Any other label clears
                        // the downloading flag.
                        if (marqueeRefresh.erectionButton.getText().equals(StringUtils.toNonNullString(context.getString(R.string.str_g_erection)))){
                            entity.setIsDownload(true);
                        }else{
                            entity.setIsDownload(false);
                        }
                        handleErectionClick(entity,marqueeRefresh);
                    }
                }
            });

            // The progress area toggles between pause and resume. When paused, a tap goes back
            // through handleErectionClick, which rechecks installed and file status before
            // downloading again. Otherwise the tap pauses: it sets code "3", saves the current
            // progress, swaps the percentage text for the state icon, stores the record and posts
            // a paused notification.
            marqueeHolder.downloadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (marqueeRefresh != null){
                        if (entity.isDownloadStop()){
                            handleErectionClick(entity,marqueeRefresh);
                            String status = StringUtils.toNonNullString(entity.getItemName());
                            AnalyticsEvents.trackGameCenterAppClick(context, status, "继续", StringUtils.toNonNullString(entity.getGameName()));
                        }else{
                            entity.setIsDownloadStop(true);
                            entity.setApkIsInstalled("3");
                            // The progress is copied from the bar, so a later bindButtonState in
                            // state "3" redraws the same value.
                            entity.setDownloadProgress(marqueeRefresh.progressBar.getProgress());
                            marqueeRefresh.progressBar.setTextVisible(false);
                            marqueeRefresh.stateIcon.setVisibility(View.VISIBLE);
                            // The stored record gets its progress and code set explicitly, so it
                            // holds them whatever the constructor copies from the entity.
                            GameDownloadEntity gameDownloadEntity = new GameDownloadEntity(entity);
                            gameDownloadEntity.setDownloadProgress(marqueeRefresh.progressBar.getProgress());
                            gameDownloadEntity.setApkIsInstalled("3");
                            GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));
                            DownloadNotifier.notifyPausedWithBean(context,gameDownloadEntity.getGameId(),new GameDownloadNotificationBean(gameDownloadEntity.getGameName()));
                            String status = StringUtils.toNonNullString(entity.getItemName());
                            AnalyticsEvents.trackGameCenterAppClick(context, status, "暂停", StringUtils.toNonNullString(entity.getGameName()));
                        }
                    }
                }
            });


        }else if (type == TYPE_CIRCLE){
            if (convertView == null) {
                circleHolder = new CircleHolder();
                convertView = inflater.inflate(R.layout.lv_game_circle_item, null);
                circleHolder.rootLayout = (RelativeLayout)convertView.findViewById(R.id.rl_game_circle);
                circleHolder.contentLayout = (LinearLayout)convertView.findViewById(R.id.ll_game_circle);
                circleHolder.headIcon       = (SimpleDraweeView)convertView.findViewById(R.id.iv_left_head);
                circleHolder.titleText      = (TextView)convertView.findViewById(R.id.tv_game_title);
                circleHolder.contentText    = (TextView)convertView.findViewById(R.id.tv_game_content);
                circleHolder.circleNumText  = (TextView)convertView.findViewById(R.id.tv_circle_num);
                circleHolder.dividerView    = convertView.findViewById(R.id.v_line);
                convertView.setTag(circleHolder);
            }else{
                circleHolder   = (CircleHolder) convertView.getTag();
            }
            if (entity.getLineControl() == 1){
                circleHolder.dividerView.setVisibility(View.VISIBLE);
                circleHolder.rootLayout.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                circleHolder.headIcon.setPadding(0, 0, (int)context.getResources().getDimension(R.dimen.space_10), 0);
                circleHolder.contentLayout.setPadding(0, 0, 0, 0);
            }else if (entity.getLineControl() == 2){
                circleHolder.dividerView.setVisibility(View.INVISIBLE);
                circleHolder.rootLayout.setPadding(0, 0, 0, 0);
                circleHolder.headIcon.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                circleHolder.contentLayout.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            }else{
                circleHolder.dividerView.setVisibility(View.VISIBLE);
                circleHolder.rootLayout.setPadding(0, 0, 0, 0);
                circleHolder.headIcon.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                circleHolder.contentLayout.setPadding((int)context.getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            }


            circleHolder.headIcon.setImageURI(Uri.parse(entity.getGameHeadIcon()));
            circleHolder.titleText.setText(entity.getGameName());
            circleHolder.contentText.setText(entity.getGameIntroduction());
            // Counts of 99 and above show "99+", so 120 and 99 both read "99+" while 98 reads
            // "98".
            if (entity.getGameCircleNum() >= 99){
                circleHolder.circleNumText.setText("99+");
            }else{
                circleHolder.circleNumText.setText(entity.getGameCircleNum() + "");
            }
        }else if (convertView == null){
            convertView = new View(context);
        }
        return convertView;
    }

    /**
     * 处理下载逻辑
     * @param entity
     * @param downloadEntity
     */
    private void updateDownloadState(GameCenterErectionItemEntity entity,EssenceRecommendHolder marqueeRefresh,GameDownloadEntity downloadEntity) {
        // A blank download path leaves nothing to fetch, so the row returns to the install button
        // and keeps the progress from the download entity. Otherwise the entity and the record
        // both move to code "4", the button gives way to the progress area, the record is stored,
        // the download starts with its notification, and the home activity is told to refresh.
        if (StringUtils.isBlank(downloadEntity.getDownPath())){
            entity.setIsDownload(false);
            entity.setDownloadProgress(downloadEntity.getDownloadProgress());
            marqueeRefresh.erectionButton.setVisibility(View.VISIBLE);
            marqueeRefresh.peopleNumText.setVisibility(View.VISIBLE);
            marqueeRefresh.downloadLayout.setVisibility(View.GONE);
            marqueeRefresh.erectionButton.setText(StringUtils.toNonNullString(context.getResources().getString(R.string.str_g_erection)));
        }else{
            // The button is visible only on a first start from the install label; on a resume from
            // the paused progress area it is INVISIBLE, so the install event is not logged again.
            if (marqueeRefresh.erectionButton.getVisibility() == View.VISIBLE){
                String status = StringUtils.toNonNullString(entity.getItemName());
                AnalyticsEvents.trackGameCenterAppClick(context, status, "安装", StringUtils.toNonNullString(entity.getGameName()));
            }
            entity.setIsDownload(true);
            entity.setIsDownloadStop(false);
            entity.setApkIsInstalled("4");
            marqueeRefresh.erectionButton.setVisibility(View.INVISIBLE);
            marqueeRefresh.peopleNumText.setVisibility(View.GONE);
            marqueeRefresh.downloadLayout.setVisibility(View.VISIBLE);
            marqueeRefresh.stateIcon.setVisibility(View.GONE);

            // The stored record must carry the same downloading flags as the entity, so
            // bindButtonState and the activity see one state.
            downloadEntity.setIsDownload(true);
            downloadEntity.setIsDownloadStop(false);
            downloadEntity.setApkIsInstalled("4");
            GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(downloadEntity));
            DownloadNotifier.startDownloadApkWithBean(context,downloadEntity.getGameId(),downloadEntity.getDownPath(),new GameDownloadNotificationBean(entity.getGameName()));
            ((GameCenterHomeActivity)context).buttonStyleChange(new GameDownloadEntity(entity),false);
            ((GameCenterHomeActivity)context).updateDownloadTasks();
        }
    }


    /**
     * 检查apk安装状态
     * @param packageName 应用包名
     * @param path 更新应用路径
     * @return "0" 已安装; 已下载时为文件路径; "1" 需要下载
     */
    public String checkApkStatus(String packageName,String path){
        //查找软件是否已安装，已安装则打开软件


        if (AppUtils.isPackageExists(context,packageName)) {
            // The installed check runs first, so an installed package reports "0" even when its
            // apk file is also still on disk.
            return "0";
        }


        //文件已存在,直接安装
        String filePathStr = DownloadHelper2.getInstance(context).getDefaultFilePath(path);       //下载目录
        // toNonNullString keeps a null path from reaching the File constructor, which throws on
        // null.
        File file = new File(StringUtils.toNonNullString(filePathStr));               //文件路径
        if (file.exists()) {
            // Callers treat any result other than "0" and "1" as the path of an already downloaded
            // file.
            return file.getPath();
        }
        //文件不存在,则下载
        return "1";
    }

    /**
     * 绑定按钮状态
     */
    public void bindButtonState(EssenceRecommendHolder marqueeRefresh,final GameCenterErectionItemEntity entity){
        // The download entity is built only so the fallback branch can look up the download path.
        GameDownloadEntity downloadEntity = new GameDownloadEntity(entity);
        // A null code becomes a non-null string, so it falls into the install branch like any
        // unknown code.
        String isInstalledAlias = StringUtils.toNonNullString(entity.getApkIsInstalled());
        // Codes "4" and "3" both hide the button and the people count and show the progress area
        // at the saved progress. "4" shows the percentage text, while "3" hides it and shows the
        // state icon instead.
        if (isInstalledAlias.equals("4")){
            marqueeRefresh.stateIcon.setVisibility(View.GONE);
            marqueeRefresh.progressBar.setTextVisible(true);
            marqueeRefresh.progressBar.setProgress(entity.getDownloadProgress());
            marqueeRefresh.erectionButton.setVisibility(View.INVISIBLE);
            marqueeRefresh.peopleNumText.setVisibility(View.GONE);
            marqueeRefresh.downloadLayout.setVisibility(View.VISIBLE);
        }else if (isInstalledAlias.equals("3")){
            marqueeRefresh.stateIcon.setVisibility(View.VISIBLE);
            marqueeRefresh.progressBar.setTextVisible(false);
            marqueeRefresh.progressBar.setProgress(entity.getDownloadProgress());
            marqueeRefresh.erectionButton.setVisibility(View.INVISIBLE);
            marqueeRefresh.peopleNumText.setVisibility(View.GONE);
            marqueeRefresh.downloadLayout.setVisibility(View.VISIBLE);
        }else if (isInstalledAlias.equals("0")) {
            marqueeRefresh.erectionButton.setText(StringUtils.toNonNullString(context.getString(R.string.str_g_open)));
            marqueeRefresh.erectionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_storage_btn));
            marqueeRefresh.erectionButton.setVisibility(View.VISIBLE);
            marqueeRefresh.peopleNumText.setVisibility(View.VISIBLE);
            marqueeRefresh.downloadLayout.setVisibility(View.GONE);
        }else{
            // The install label takes bg_erection_btn when the apk file is already on disk and
            // bg_storage_btn otherwise; every branch sets all three visibilities so recycled rows
            // reset.
            marqueeRefresh.erectionButton.setText(StringUtils.toNonNullString(context.getString(R.string.str_g_erection)));
            String filePathStr = DownloadHelper2.getInstance(context).getDefaultFilePath(downloadEntity.getDownPath());       //下载目录
            File file = new File(filePathStr);               //文件路径
            if (file.exists()) {
                marqueeRefresh.erectionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_erection_btn));
            }else{
                marqueeRefresh.erectionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_storage_btn));
            }
            marqueeRefresh.erectionButton.setVisibility(View.VISIBLE);
            marqueeRefresh.peopleNumText.setVisibility(View.VISIBLE);
            marqueeRefresh.downloadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on checkApkStatus: "0" launches the installed package, "1" starts a download if
     * the network allows, and a file path installs the downloaded apk.
     */
    public void handleErectionClick(final GameCenterErectionItemEntity entity,final EssenceRecommendHolder marqueeRefresh){
        final GameDownloadEntity downloadEntity = new GameDownloadEntity(entity);
        String status = checkApkStatus(downloadEntity.getPackageName(),downloadEntity.getDownPath());
        if (status.equals("0")){
            entity.setIsDownload(false);
            installHelper.launchApp(downloadEntity.getPackageName());
        }else if (status.equals("1")){
            // With no network only a toast is shown and the entity state is left unchanged.
            if (!AppUtils.isNetworkAvailable(context)){
                ToastUtils.showPlainToast(context,StringUtils.toNonNullString(context.getResources().getString(R.string.str_g_download_isnetwork_remind)));
            }else if (1 != AppUtils.getNetworkType(context) && AppUtils.getNetworkType(context) != -1){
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
                        updateDownloadState(entity,marqueeRefresh,downloadEntity);
                    }
                });
                dialog.show();
            }else{
                updateDownloadState(entity,marqueeRefresh,downloadEntity);
            }
        }else{
            //排除点击事件
            if (marqueeRefresh.erectionButton.getText().toString().equals(StringUtils.toNonNullString(context.getResources().getString(R.string.str_g_erection_ing)))) {
                // Once the button shows the installing label, further taps return here, so
                // repeated taps do not start the install twice.
                return;
            }
            entity.setIsDownload(false);
            // The label is changed before the install starts, which arms the guard above for any
            // later taps.
            marqueeRefresh.erectionButton.setText(StringUtils.toNonNullString(context.getResources().getString(R.string.str_g_erection_ing)));
            marqueeRefresh.erectionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_storage_btn));

            String filePathStr = DownloadHelper2.getInstance(context).getDefaultFilePath(downloadEntity.getDownPath());
            File file = new File(StringUtils.toNonNullString(filePathStr));
            if (file.exists()) {
                // The installed-refresh flag is set on the entity before the install is handed to
                // DownloadHelper2, which here gets the application instance instead of the
                // activity.
                entity.setIsInstalledRefresh(true);
                DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).installApk(file.getPath());
            } else {
                AppLogger.debug("file is null!");
            }

        }
    }

    public List<GameCenterErectionItemEntity> getItems() {
        // Returns the adapter's own list, so changes made by the caller show up after
        // notifyDataSetChanged.
        return items;
    }

    /**
     * @param items 要设置的 items
     */
    public void setItems(List<GameCenterErectionItemEntity> items) {
        // The old list is cleared before being replaced, so calling setItems(getItems()) leaves
        // the adapter with an empty list.
        if (this.items != null) {
            this.items.clear();
        }
        this.items = items;
        // Makes the ListView ask again for the count, the types and every visible row.
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件
     * @param listener
     */
    public void setOnErectionClickListener(OnErectionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives a clicked entity together with its position in the list.
     */
    public interface OnErectionClickListener {
        /**
         * @param entity
         * @param position
         */
        public void onErectionClick(GameCenterErectionItemEntity entity,int position);
    }

    /**
     * Tag holder for header rows, created once per inflated view.
     */
    class ItemBarHolder{
        TextView titleText;
        TextView moreText;
    }

    /**
     * Tag holder for circle rows; rootLayout, contentLayout and headIcon carry the lineControl
     * padding.
     */
    class CircleHolder{
        RelativeLayout rootLayout;
        LinearLayout contentLayout;
        View dividerView;
        SimpleDraweeView headIcon;
        TextView titleText;
        TextView contentText;
        TextView circleNumText;
    }

    /**
     * Public because the public bindButtonState and handleErectionClick take it as a parameter.
     */
    public class EssenceRecommendHolder {
        public RelativeLayout rootLayout;
        public SimpleDraweeView headIcon;
        public TextView titleText;
        public TextView contentText;
        public BaseLabelledLayout labelLayout;
        public Button erectionButton;
        public TextView peopleNumText;
        public RelativeLayout downloadLayout;
        public RoundProgressBarWidthNumber progressBar;
        public LinearLayout tagLayout;
        public ImageView stateIcon;
        public View dividerView;
    }



}
