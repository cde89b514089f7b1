/*
 * Shows a bottom sheet of actions for one collected novel: open its detail page, toggle pinning,
 * toggle automatic chapter purchase, download it offline, or remove it from the collection.
 * bindItemData fills the cover, name and reading progress from the TxtCollectInfo and the local
 * read history. It also requests the current auto-pay state, which is kept in the switch's tag.
 * Every action goes through handleItemClick and dismisses the dialog. Pin changes and deletions
 * are reported through TxtAttentionCallback.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.activities.txt.TxtOfflineActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetMoreChapterNeedCostBean;
import com.soltetia.cartoon.bean.txt.GetBookAutoPayBean;
import com.soltetia.cartoon.bean.txt.SetTopBookBean;
import com.soltetia.cartoon.bean.txt.TxtCollectInfo;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ReadhistoryFacade;
import com.soltetia.cartoon.module.save.TxtCollectStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

/**
 * 小说收藏item对话框
 * 
 */
public class TxtAttentionItemDialog extends BaseDialog {

	public interface TxtAttentionCallback {
		void onTopChanged();

		void onDeleted();
	}

	/**
	 * The collected book this dialog acts on; its isTop value is flipped in place after a
	 * successful pin request.
	 */
	private TxtCollectInfo collectInfo;
	private ImageView topSwitch;
	private ImageView autoPaySwitch;
	private SimpleDraweeView coverImage;
	private TextView bookNameView;
	private TextView describeView;
	private TxtAttentionCallback callback;

	public TxtAttentionItemDialog(Context context, TxtCollectInfo info, TxtAttentionCallback itemCallback) {
		super(context, R.style.dialogStyle);

		collectInfo = info;
		callback = itemCallback;

		bindItemData();
	}

	/**
	 * Fetches the server's auto-pay flag; until it arrives the switch tag stays null, and a click
	 * on the auto-pay row then only closes the dialog.
	 */
	private void loadAutoPayState() {

		if (collectInfo == null) {
			return;
		}

		MHRCallbackListener<GetBookAutoPayBean> autoPayListener = new MHRCallbackListener<GetBookAutoPayBean>() {

			@Override
			public void onSuccess(GetBookAutoPayBean t) {
				super.onSuccess(t);

				if (t == null) {
					return;
				}

				AppLogger.error(t.toString());

				// A value of 1 means on; the integer is also stored as the tag so a later click
				// knows which state to request.
				int isPay = t.getIsAutoPay();
				autoPaySwitch.setImageResource(isPay == 1 ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);
				autoPaySwitch.setTag(isPay);
			}

			@Override
			public void onFailure(HttpException e) {
				AppLogger.error(e.getErrorCode() + " " + e.getErrorMessage());
			}

			@Override
			public void onCustomException(String type, String error) {
				AppLogger.error(type + " " + error);
			}
		};

		MangaApi.getBookAutoPay(collectInfo.getBookId() + "", autoPayListener);
	}

	/**
	 * Shows nothing when collectInfo is null; otherwise each call also requests the auto-pay state
	 * again.
	 */
	private void bindItemData() {

		if (collectInfo == null) {
			return;
		}
		
		loadAutoPayState();

		// 设置置顶开关
		int isTop = collectInfo.getIsTop();
		// The pin switch follows the locally stored isTop, where 1 shows the open image and any
		// other value shows the closed one.
		topSwitch.setImageResource(isTop == 1 ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);

		// 设置图片、书名
		coverImage.setController(FrescoHelper.createControllerForUrl(collectInfo.getBookCoverimageUrl()));
		// 小说名称
		bookNameView.setText(collectInfo.getBookName());

		// Reading progress comes from the local history of the session user; with no entry, the
		// not-read string is shown.
		TxtReadhistoryInfoEntity infoEntity = ReadhistoryFacade.getTxtReadhistoryInfo(UserSession.getUserIdFromSession(),
				collectInfo.getBookId());
		// 阅读进度
		if (infoEntity != null) {
			describeView.setText("阅读至 . " + infoEntity.getSectionName());
		} else {
			describeView.setText(mContext.getResources().getString(R.string.str_not_read));
		}
	}

	@Override
	protected int getLayoutId(int layoutType) {
		return R.layout.dialog_txt_attention_item;
	}

	private void handleItemClick(View view) {

		switch (view.getId()) {
		case R.id.tv_detail:
			int bookId = collectInfo.getBookId();

			Intent intent = new Intent(mContext, TxtDetailActivity.class);
			intent.putExtra("bookId", bookId);
			mContext.startActivity(intent);
			dismiss();
			break;
		case R.id.re_auto_pay:
			// A login user id of -1 opens LoginActivity instead of changing auto-pay.
			if(UserSession.getLoginUserId() == -1){
				Intent intent2 = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent2);
				dismiss();
				return;
			}
			Object val = autoPaySwitch.getTag();
			if (val == null) {
				dismiss();
				return;
			}

			// The request asks for the opposite state: a tag of 1 sends 0, and any other value
			// sends 1.
			int isPay = (Integer) val;
			updateAutoPay(collectInfo.getBookId(), isPay == 1 ? 0 : 1);
			// Dismissal does not wait for the server reply.
			dismiss();
			break;
		case R.id.re_top:
			toggleTop();
			dismiss();
			break;
		case R.id.re_download:
			int _bookId = collectInfo.getBookId();
			String _bookName = collectInfo.getBookName();

			TxtOfflineActivity.intoActivity(mContext, false, _bookId, _bookName);
			dismiss();
			break;
		case R.id.re_del:
			// The removal is written to the local store for the session user first, then
			// JobSchedulerHelper schedules the upload job, then the caller is notified.
			TxtCollectStore.setTxtCollect(UserSession.getUserIdFromSession(), collectInfo.getBookId(), false);
			JobSchedulerHelper.scheduleUploadDataEnabled(mContext);
			if (callback != null) {
				callback.onDeleted();
			}
			dismiss();

			break;
		}
	}

	private void updateAutoPay(int bookId,int status) {

		MHRCallbackListener<GetMoreChapterNeedCostBean> listener = new MHRCallbackListener<GetMoreChapterNeedCostBean>() {

			@Override
			public void onSuccess(GetMoreChapterNeedCostBean t) {
				if (t == null) {
					return;
				}

				AppLogger.error(t.toString());

				// The switch and its tag change only after a non-null reply, so a failed request
				// leaves the previous state showing.
				autoPaySwitch.setImageResource(status == 1 ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);
				autoPaySwitch.setTag(status == 1 ? 1 : 0);
			}

			@Override
			public void onFailure(HttpException e) {
				AppLogger.error(e.toString());
			}

			@Override
			public void onCustomException(String type, String error) {
				AppLogger.error(type + " " + error);
			}
		};

		MangaApi.modifyBookAutoPayed(bookId, status, listener);
	}

	private void toggleTop() {

		if (collectInfo == null) {
			return;
		}

		String bookId = collectInfo.getBookId() + "";
		
		MHRCallbackListener<SetTopBookBean> listener = new MHRCallbackListener<SetTopBookBean>() {

			@Override
			public void onSuccess(SetTopBookBean t) {
				super.onSuccess(t);

				if (t == null) {
					return;
				}

				AppLogger.error(t.toString());

				// Local state flips only after the server accepts; it is then saved and the views
				// are rebound before the callback fires.
				int val = collectInfo.getIsTop();
				collectInfo.setIsTop(val == 1 ? 0 : 1);
				TxtCollectStore.saveTxtCollectInfo(UserSession.getUserIdFromSession(), collectInfo);

				bindItemData();

				// 回调，成功回调后刷新界面
				if (callback != null) {
					callback.onTopChanged();
				}
			}

			@Override
			public void onFailure(HttpException e) {
				AppLogger.error(e.getErrorCode() + " " + e.getErrorMessage());
			}

			@Override
			public void onCustomException(String type, String error) {
				AppLogger.error(type + " " + error);
			}
		};

		// 0:不置顶 1：置顶
		int val = collectInfo.getIsTop();
		// Sends the inverse of the current isTop as a string, so an isTop of 1 sends "0" and any
		// other value sends "1".
		MangaApi.setTopBook(bookId, (val == 1 ? 0 : 1) + "", listener);
	}
	
	@Override
	protected void setListeners() {
	}
	
	 /**
	  * Each action row in initViews gets a new listener that routes to handleItemClick, so
	  * setListeners is left empty.
	  */
	 public View.OnClickListener getItemClickListener(){
		return view -> handleItemClick(view);
	}

	@Override
	protected void initViews() {

		// Anchors the dialog at the bottom at full screen width with the bottom animation;
		// exceptions are ignored and the defaults kept.
		try {
			Window window = getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			window.setWindowAnimations(R.style.dialogBottomAnimStyle);
			window.setGravity(Gravity.BOTTOM);
			params.width = ManhuarenApplication.getWidth();
			getWindow().setAttributes(params);
		} catch (Exception e) {
		}

		setCanceledOnTouchOutside(true);

		coverImage = (SimpleDraweeView) findViewById(R.id.img_cover);
		bookNameView = (TextView) findViewById(R.id.tv_book_name);
		describeView = (TextView) findViewById(R.id.tv_describe);

		// 进入小说详情
		TextView txtDetail = (TextView) findViewById(R.id.tv_detail);
		txtDetail.setOnClickListener(getItemClickListener());
		
		DrawableUtils.setRoundedBackground(txtDetail, mContext.getResources().getColor(R.color.color_FFD43E), mContext.getResources().getColor(R.color.color_FFD43E), mContext.getResources().getDimension(R.dimen.space_19));

		// 小说置顶
		findViewById(R.id.re_top).setOnClickListener(getItemClickListener());

		// 自动购买
		findViewById(R.id.re_auto_pay).setOnClickListener(getItemClickListener());
		// 离线下载
		findViewById(R.id.re_download).setOnClickListener(getItemClickListener());
		// 删除
		findViewById(R.id.re_del).setOnClickListener(getItemClickListener());

		// bindItemData and the request callbacks use these two switch images.
		topSwitch = (ImageView) findViewById(R.id.img_top);
		autoPaySwitch = (ImageView) findViewById(R.id.img_auto_pay);
	}
}
