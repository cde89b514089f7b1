/*
 * Shows one manga's offline chapters with per-chapter download progress, an all-start/all-pause
 * control and an edit mode for select-all, re-download and delete. getOfflineDetailBeans refills
 * offlineDetailBeans from OfflineMangaManager and hands the read history to the adapter, and it
 * runs on every resume. While the screen is resumed, downloadMangaWatcher applies download-queue
 * events to the matching rows. Edit mode is not kept in a field: the right title text is the flag,
 * where the edit string means normal mode. updateAllState derives allState (0, 1 or 2) from the
 * chapter states, and cancelModel redraws the control from that stored value.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.OfflineDetailAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.OfflineDetailBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.download.DownQueueWatcher;
import com.soltetia.cartoon.module.download.DownloadHelper;
import com.soltetia.cartoon.module.download.DownloadManager;
import com.soltetia.cartoon.module.manga.DownloadPaths;
import com.soltetia.cartoon.module.save.OfflineMangaManager;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineDetailActivity extends BaseActivity {
	private String mangaName;
	/**
	 * 顶部左侧按钮
	 */
	private ImageView mLeftIv;
	/**
	 * 标题
	 */
	private TextView mTitleTv;
	/**
	 * 顶部右侧文本
	 */
	private TextView mRightTv;

	/**
	 * 漫画详情
	 */
	private ArrayList<OfflineDetailBean> offlineDetailBeans;

	private OfflineDetailAdapter loadDetailAdapter;
	/**
	 * 代表全部下载状态 0-不显示 1-全部开始 2-全部暂停
	 */
	private int allState = 0;
	private ListView mDownloadDetailLv;

	/**
	 * Set to -1 when the extra is missing. The queue watcher filters events by it, and
	 * getMangaDetail compares a new intent's id against it.
	 */
	private int mangaId;

	/**
	 * Only passed to the adapter's constructor.
	 */
	private int mangaType;

	private TextView mAllStateTv;
	private ImageView mAllStateIv;
	private View mDownloadMoreVi;

	private View mAllStateVi;

	private RelativeLayout mRlDownload;

	private RelativeLayout mRlTip;
	private ImageView mIvTipClose;

	private LinearLayout mLlBottomEdit;

	private RelativeLayout mRlSelectAll;

	private RelativeLayout mRlDelete;
	private TextView mTvSeleteAll;
	private TextView mTvUsedMemory;
	private TextView mTvFreeMemory;

	/**
	 * Read from the intent with a default of 0; only the value 1 changes anything, by hiding the
	 * more-download entry in initView.
	 */
	private int activityType = 0;
	/**
	 * Set when DownloadActivity is opened, so that the next onResume leaves edit mode once and
	 * then clears the flag.
	 */
	private boolean isNeedCancelModel = false;

	@Override
	protected void init(Bundle savedInstanceState) {
		// initView reads activityType, mangaType and offlineDetailBeans, so these fields must be
		// set before it runs.
		Intent intent = getIntent();
		offlineDetailBeans = new ArrayList<>();
		mangaId = intent.getIntExtra("mangaId", -1);
		mangaType = intent.getIntExtra("mangaType", -1);
		activityType = intent.getIntExtra("activityType", 0);
		mangaName = intent.getStringExtra("mangaName");
		mangaName = StringUtils.defaultIfEmpty(mangaName,"下载管理");
	}

	@Override
	protected void initView() {
		mLeftIv = (ImageView) findViewById(R.id.iv_left);
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mRightTv = (TextView) findViewById(R.id.tv_right);
		mDownloadMoreVi = findViewById(R.id.ll_download_more);
		if(activityType == 1){
			mDownloadMoreVi.setVisibility(View.GONE);
		}
		mDownloadDetailLv = (ListView) findViewById(R.id.gv_download_detail);
		mRightTv.setVisibility(View.VISIBLE);
		mRightTv.setText(R.string.str_edit);
		mTitleTv.setVisibility(View.VISIBLE);
		mTitleTv.setText(StringUtils.defaultIfEmpty(mangaName,getString(R.string.str_download)));
		mAllStateTv = (TextView) findViewById(R.id.tv_all_state);
		mAllStateIv = (ImageView) findViewById(R.id.iv_all_state);

		mAllStateVi = findViewById(R.id.ll_download_all_select);
		mRlTip = (RelativeLayout) findViewById(R.id.rl_tip);
		mIvTipClose = (ImageView) findViewById(R.id.iv_tip_close);
		mLlBottomEdit = (LinearLayout) findViewById(R.id.layout_bottom_edit);
		mRlSelectAll = (RelativeLayout) findViewById(R.id.rl_select_all);
		mRlDownload = (RelativeLayout) findViewById(R.id.rl_downloads);
		mRlDelete = (RelativeLayout) findViewById(R.id.rl_delete);
		mTvSeleteAll = (TextView) findViewById(R.id.tv_select_all);
		mTvUsedMemory = (TextView) findViewById(R.id.tv_used_memory);
		mTvFreeMemory = (TextView) findViewById(R.id.tv_free_memory);

		mLeftIv.setImageResource(R.drawable.icon_goback);
		// The list is still empty here; rows arrive when onResume calls getOfflineDetailBeans.
		loadDetailAdapter = new OfflineDetailAdapter(OfflineDetailActivity.this, mangaType, mDownloadDetailLv);
		loadDetailAdapter.replaceAll(offlineDetailBeans);
		mDownloadDetailLv.setAdapter(loadDetailAdapter);
	}

	@Override
	protected void initListener() {
		mLeftIv.setOnClickListener(getOnClickListener());
		mRightTv.setOnClickListener(getOnClickListener());
		mAllStateVi.setOnClickListener(getOnClickListener());
		mDownloadMoreVi.setOnClickListener(getOnClickListener());


		// Selection changes enable or dim the bottom buttons, and row state changes recompute the
		// all-start/all-pause control.
		loadDetailAdapter.setUpdateListener(getUpdateAllStateListener());
		// Only select-all is wired here; the download and delete buttons get onButtomClickListener
		// from onSelectedChanged, and only when there is something to act on.
		mRlSelectAll.setOnClickListener(onButtomClickListener);
		// This only hides the tip; onResume shows it again whenever the list is not empty.
		mIvTipClose.setOnClickListener((view)->{
			mRlTip.setVisibility(View.GONE);
		});
	}

	@NonNull
	private OfflineDetailAdapter.UpdateAllStateListener getUpdateAllStateListener() {
		return new OfflineDetailAdapter.UpdateAllStateListener() {
			@Override
			public void onSelectionChanged() {
				onSelectedChanged();
			}

			@Override
			public void onAllStateChanged() {
				updateAllState();
			}
		};
	}

	@NonNull
	private View.OnClickListener getOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// One listener serves the back button, more-download, the right title button and
				// the all-state control, told apart by view id.
				int id = view.getId();
				if (id == R.id.iv_left) {
					finish();
					AnalyticsEvents.trackOfflineDetailBackButton(OfflineDetailActivity.this);
				} else if (id == R.id.ll_download_more) {
					Intent intent = new Intent(OfflineDetailActivity.this, DownloadActivity.class);
					intent.putExtra("mangaId", mangaId);
					startActivity(intent);

					AnalyticsEvents.trackOfflineDownloadMoreButton(OfflineDetailActivity.this);
					isNeedCancelModel = true;

				} else if (id == R.id.tv_right) {
					// Showing the edit string means normal mode, so this click enters edit mode:
					// the all-state control is hidden, the bottom bar is shown and the storage
					// figures are refreshed.
					if (StringUtils.isEqual(mRightTv.getText(), getString(R.string.str_edit))) {
						mAllStateVi.setVisibility(View.INVISIBLE);
						mLlBottomEdit.setVisibility(View.VISIBLE);
						setMemorySize();
						mRightTv.setText(R.string.str_complete);
						loadDetailAdapter.setEditMode(true);
						loadDetailAdapter.notifyDataSetChanged();
					}else{
						mLlBottomEdit.setVisibility(View.GONE);
						mRightTv.setText(getString(R.string.str_edit));
						cancelModel();
					}
					AnalyticsEvents.trackOfflineEditButton(OfflineDetailActivity.this);
				} else if (id == R.id.ll_download_all_select) {
					// The same view does two jobs: in normal mode it starts or pauses everything
					// according to allState, and in edit mode it offers delete-all behind a
					// confirmation dialog.
					if (StringUtils.isEqual(mRightTv.getText().toString(), getString(R.string.str_edit))) {
						// allState 2 is the pause-all case; it calls deleteManga and reloads the
						// list, and a false result shows the too-frequent-click toast.
						if (allState == 2) {
							if (DownloadHelper.getInstance(ManhuarenApplication.getInstance())
									.deleteManga(mangaId)) {
								getOfflineDetailBeans();
								showToast("下载暂停");
							} else {
								ToastUtils.showTypedToastRes(R.string.str_download_often_click, ToastUtils.ToastPersonType.FAILURE);
							}
						} else if (allState == 1) { // startAll
							if(DownloadHelper.getInstance(ManhuarenApplication.getInstance())
									.queueMangaDownloads(mangaId)) {
								getOfflineDetailBeans();
							}else{
								ToastUtils.showTypedToastRes(R.string.str_download_often_click, ToastUtils.ToastPersonType.FAILURE);
							}
						}
					} else {

						SimpleDialog dialog = new SimpleDialog(OfflineDetailActivity.this);
						dialog.setContentText(getString(R.string.str_delete_tip));

						dialog.setCancelButton(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								AnalyticsEvents.trackOfflineDialogCancelButton(OfflineDetailActivity.this);
							}
						});
						dialog.setConfirmButton(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								OfflineMangaManager.clearAnonyCache(mangaId);
								DownloadHelper.getInstance(ManhuarenApplication.getInstance())
										.deleteManga(mangaId);
								// The list is emptied in place rather than reloaded, and
								// notifyDataSetChanged redraws the now empty list.
								offlineDetailBeans.clear();
								loadDetailAdapter.notifyDataSetChanged();
								showToast(R.string.str_all_delete_la);
								dialog.dismiss();
								AnalyticsEvents.trackOfflineDialogConfirmButton(OfflineDetailActivity.this);
							}
						});
						dialog.show();

						AnalyticsEvents.trackOfflineSelectAllButton(OfflineDetailActivity.this);

					}

				}
			}
		};
	}

	/**
	 * Called from onNewIntent. A missing or negative id shows a failure toast and closes the
	 * screen. The list is reloaded here only when the id differs from the current one.
	 */
	private void getMangaDetail() {
		Intent intent = getIntent();
		// Read again without init's default, so an empty name makes the title fall back to "离线详情"
		// rather than "下载管理".
		mangaName = intent.getStringExtra("mangaName");
		int mangaIdNow = intent.getIntExtra("mangaId", -1);
		if (mangaIdNow < 0) {
			ToastUtils.showTypedToastText(getString(R.string.str_n_download_failure), ToastUtils.ToastPersonType.FAILURE);
			finish();
			return;
		}
		if (mangaIdNow != mangaId) {
			mangaId = mangaIdNow;
			getOfflineDetailBeans();
		}
		mTitleTv.setText(StringUtils.defaultIfEmpty(mangaName,"离线详情"));
	}

	/**
	 * 隐藏全部开始/暂停的按钮
	 */
	public void allStateNone() {
		// INVISIBLE keeps the control's layout space, unlike GONE.
		mAllStateVi.setVisibility(View.INVISIBLE);
	}



	/**
	 * 显示全部开始的按钮
	 */
	private void allStateStart() {
		mAllStateVi.setVisibility(View.VISIBLE);
		// The start variant also hides the edit bar; the pause variant leaves it as it is.
		mLlBottomEdit.setVisibility(View.GONE);
		mAllStateTv.setText(R.string.str_all_start);
		mAllStateIv.setImageResource(R.mipmap.icon_all_start);
	}

	/**
	 * 显示全部暂停的按钮
	 */
	private void allStatePause() {
		mAllStateVi.setVisibility(View.VISIBLE);
		mAllStateTv.setText(R.string.str_all_pause);
		mAllStateIv.setImageResource(R.mipmap.icon_all_pause);
	}

	/**
	 * Replaces the list contents in place with the stored chapters, passes the current user's read
	 * history for this manga to the adapter, redraws the rows and recomputes allState.
	 */
	private void getOfflineDetailBeans() {
		final ReadhistoryInfoEntity readhistoryInfoEntity = ReadHistoryStore.
				getReadhistory(UserSession.getUserIdFromSession(), mangaId);
		offlineDetailBeans.clear();
		offlineDetailBeans.addAll(OfflineMangaManager.getOfflineDetails(mangaId));
		loadDetailAdapter.setReadHistory(readhistoryInfoEntity);
		loadDetailAdapter.notifyDataSetChanged();
		updateAllState();
	}

	@Override
	protected int appStyleVersion() {
		return 2;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_download_detail;
	}

	//监听下载队列的状态，来刷新界面
	DownQueueWatcher downloadMangaWatcher = new DownQueueWatcher() {

		// Handles one queue event. Events for other manga are ignored. The first row with the
		// event's sectionId takes the new total, state and done counts and is redrawn alone.
		// allState is recomputed only when that row's state changed, for example from 4 to 6.
		@Override
		public void onDownQueueBean(DownloadManager.DownQueueBean queueBean) {
			if(queueBean == null)return;
            int mangaIdNow = queueBean.mangaId;
			if (mangaId != mangaIdNow) return;
			int sectionId = queueBean.sectionId;
			int state = queueBean.downloadState;
			int offlineCount = queueBean.downloadSize;
			int offlineCurCount = queueBean.doneSize;

			for (int i = 0; i < offlineDetailBeans.size(); i++) {
				if (sectionId == offlineDetailBeans.get(i).getSectionId()) {
					int oldState = offlineDetailBeans.get(i).getOfflineState();
					offlineDetailBeans.get(i).setOfflineCount(offlineCount);
					offlineDetailBeans.get(i).setOfflineState(state);
					offlineDetailBeans.get(i).setOfflineCurCount(offlineCurCount);
					loadDetailAdapter.refreshItem(i, offlineDetailBeans.get(i));
					if (oldState != state) {
						updateAllState();
					}
					return;
				}
			}
			// Reached only when no row matched the section. A state 6 event then refreshes the
			// storage figures, but only while the edit bar is visible.
			if(queueBean.downloadState == 6){
				if(mLlBottomEdit.getVisibility() == View.VISIBLE){
				setMemorySize();
				}
			}

		}
	};

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that getMangaDetail reads its extras instead of the old ones.
		setIntent(intent);
		getMangaDetail();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with addWatcher in onResume, so queue events update the screen only between
		// resume and pause.
		DownloadHelper.getInstance(ManhuarenApplication.getInstance()).removeWatcher(downloadMangaWatcher);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is rebuilt before the watcher is registered, so incoming events find current
		// rows.
		getOfflineDetailBeans();
		DownloadHelper.getInstance(ManhuarenApplication.getInstance()).addWatcher(downloadMangaWatcher);
		if(offlineDetailBeans.size()>0)
			mRlTip.setVisibility(View.VISIBLE);
		if(isNeedCancelModel){
			cancelModel();
			isNeedCancelModel=false;
		}
	}

	/**
	 * In edit mode this only makes the control visible, where it acts as delete-all, and leaves
	 * the field allState unchanged.
	 */
	public void updateAllState() {
		if (!StringUtils.isEqual(mRightTv.getText(), getString(R.string.str_edit))) {
			mAllStateVi.setVisibility(View.VISIBLE);
			return;
		}

		// 状态6的章节忽略；若有章节不处于状态4/5，则显示全部开始
		boolean allState = true;
		// The local allState shadows the field and means every chapter has state 6. For states
		// [6,4,5] it ends with allState false and startAll false, giving 2 (pause). For [4,1] it
		// gives 1 (start). For [6,6] or an empty list it gives 0.
		boolean startAll = false;
		for (OfflineDetailBean bean : offlineDetailBeans) {
			if (bean.getOfflineState() == 6) {
				continue;
			} else if (bean.getOfflineState() == 4 || bean.getOfflineState() == 5) {
				allState = false;
				continue;
			}
			// Any state other than 4, 5 or 6 ends the scan at once with start-all.
			startAll = true;
			allState = false;
			break;
		}
		if (allState) {
			this.allState = 0;
			allStateNone();
		} else if (startAll) {
			this.allState = 1;
			allStateStart();
		} else {
			this.allState = 2;
			allStatePause();
		}
	}

	/**
	 * Leaves edit mode by redrawing the control from the stored allState without recomputing it,
	 * and resets the right text to the edit string. With an empty list the adapter's edit mode is
	 * left untouched.
	 */
	private void cancelModel(){
		if(allState==1){
			allStateStart();
		}else if(allState==2){
			allStatePause();
		}else{
			allStateNone();
		}

		mRightTv.setText(R.string.str_edit);
		if(StringUtils.isListEmpty(offlineDetailBeans))return;

		loadDetailAdapter.setEditMode(false);
		if (loadDetailAdapter == null)
			return;
		loadDetailAdapter.notifyDataSetChanged();

	}

	/**
	 * Handles the three bottom-bar buttons of edit mode.
	 */
	View.OnClickListener onButtomClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View view) {
			if(view.getId()==R.id.rl_select_all){

			// The select-all state lives in the label's selected flag. Each click flips the flag,
			// swaps the label between "全选" and "取消", and sets every bean to the new value.
			boolean isSelectAll = mTvSeleteAll.isSelected();
			mTvSeleteAll.setText(!isSelectAll?"取消":"全选");
			mTvSeleteAll.setSelected(!isSelectAll);
				for(OfflineDetailBean bean :offlineDetailBeans ){
					bean.setSelected(!isSelectAll);
				}
			loadDetailAdapter.notifyDataSetChanged();
			onSelectedChanged();

			}else if(view.getId()==R.id.rl_downloads){
				// Queues the selectable sections, then marks each matching row as state 5, redraws
				// it and recomputes the control.
				DownloadHelper.getInstance(ManhuarenApplication.getInstance()).
						queueDownloadsIfOnline(mangaId,loadDetailAdapter.getSelectableSectionIds());

				for(int id :loadDetailAdapter.getSelectableSectionIds())
				for (int i = 0; i < offlineDetailBeans.size(); i++) {
					if (id == offlineDetailBeans.get(i).getSectionId()) {
						offlineDetailBeans.get(i).setOfflineState(5);
						loadDetailAdapter.refreshItem(i, offlineDetailBeans.get(i));
						updateAllState();
						break;
					}
				}

				}else if(view.getId()==R.id.rl_delete){
				// Deletes the selected sections, then marks each selected bean as state 7,
				// schedules a section task for it and removes it from the list.
				DownloadHelper.getInstance(ManhuarenApplication.getInstance()).
						deleteSections(mangaId,loadDetailAdapter.getSelectedSectionIds());

					for(OfflineDetailBean bean :loadDetailAdapter.getSelectedItems()){
						bean.setOfflineState(7);
						OfflineMangaManager.scheduleSectionTask(mangaId,bean.getSectionId());
						offlineDetailBeans.remove(bean);
						loadDetailAdapter.notifyDataSetChanged();
					}
			}

		}
	};

	/**
	 * A button with nothing to act on loses its click listener and is drawn at half opacity, so it
	 * ignores taps until the selection changes.
	 */
	private void onSelectedChanged(){

		if(loadDetailAdapter.getSelectableSectionIds().length>0){
			mRlDownload.setOnClickListener(onButtomClickListener);
			mRlDownload.setAlpha(1);
		}else{
			mRlDownload.setOnClickListener(null);
			mRlDownload.setAlpha(0.5f);
		}
		if(loadDetailAdapter.getSelectedSectionIds().length>0){
			mRlDelete.setOnClickListener(onButtomClickListener);
			mRlDelete.setAlpha(1);
		}else{
			mRlDelete.setOnClickListener(null);
			mRlDelete.setAlpha(0.5f);
		}
	}
	/**
	 * Shows this manga's used space next to the device's free storage.
	 */
	private void setMemorySize(){
		mTvUsedMemory.setText("已用"+getLocalFileSize(mangaId));
		mTvFreeMemory.setText("剩余"+AppUtils.getAvailableStorage());
	}
	/**
	 * 获取目录bytesize
	 **/
	private String getLocalFileSize(int id) {
		// Adds up the size of each section's folder. An exception for one folder is swallowed, so
		// that folder adds nothing, and the total is passed to formatOneDecimal and given an "M"
		// suffix.
		List<String> urls = OfflineMangaManager.getSectionUrls(id);
		double sizeLong = 0;
		for(String url :urls){
		try {
			String chapterPath = DownloadPaths.buildCartoonFolder(url, id);
			sizeLong += FileUtils.getFileSize(chapterPath, 3);
		} catch (Exception e) {
		}
		}
		return FileUtils.formatOneDecimal(sizeLong) + "M";
	}
}
