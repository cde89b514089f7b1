/*
 * Shows a post-recharge dialog that first asks the server for rewards tied to the order and
 * otherwise shows recommended manga covers. A caller invokes loadRechargeGifts with the order id.
 * A reward list fills the gift panel, while an empty reply, network failure or custom error calls
 * loadRecommendMangas. That method requests paid recommendations and itself falls back to the home
 * page's cached list. The two panels are switched so that one is visible and the other hidden, and
 * the close button can also finish the hosting activity.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetRechargeRewardMessageBean;
import com.soltetia.cartoon.bean.GetRecommendPayMangasBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.fragments.home.HomeEntityBuilder;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

/**
 * 充值成功对话框
 * 
 */
public class RechargeSuccessDialog extends BaseDialog {

	private ImageView closeButton;
	private RelativeLayout giftLayout;
	private LinearLayout giftContainer;
	private LinearLayout recommendLayout;
	/**
	 * When true and the context is an Activity, closing also finishes that activity; only the
	 * two-argument constructor sets it, otherwise it stays false.
	 */
	private boolean finishActivityOnClose;
	private TextView giftDescrView;

	public RechargeSuccessDialog(Context context) {
		super(context, R.style.dialogStyle);
	}
	
	/**
	 * 请求推荐漫画，失败或无数据时展示首页缓存的推荐
	 */
	private void loadRecommendMangas(){
		// Switches to the recommendation panel before any reply arrives, so the gift panel is
		// hidden while the request is pending.
		giftLayout.setVisibility(View.GONE);
		recommendLayout.setVisibility(View.VISIBLE);
		
		// Covers filled by an earlier call are kept, so a repeated fallback does not send a second
		// request.
		if(recommendLayout.getChildCount() > 0){
			return;
		}		
		MangaApi.getRecommendPayMangas(new MHRCallbackListener<GetRecommendPayMangasBean>() {

			@Override
			public void onSuccess(GetRecommendPayMangasBean t) {
				
				// A null reply or an empty manga list is handled like a failure, using the cached
				// home recommendations.
				if(t== null || StringUtils.isListEmpty(t.getMangas())){
					showRecommendMangas(HomeEntityBuilder.loadCachedRecommendMangas());
				}else{
					showRecommendMangas(t.getMangas());
				}
			}

			@Override
			public void onFailure(HttpException e) {
				showRecommendMangas(HomeEntityBuilder.loadCachedRecommendMangas());
			}

			@Override
			public void onCustomException(String errCode, String errMessage) {
				showRecommendMangas(HomeEntityBuilder.loadCachedRecommendMangas());
			}
		});
	}

	/**
	 * 展示推荐漫画（固定三个位置）
	 * 
	 * @param records 推荐漫画列表
	 */
	private void showRecommendMangas(ArrayList<GetRecommendPayMangasBean.Manga> records){

		// A null or empty list returns early, so if the cached list is also empty the panel shown
		// by loadRecommendMangas stays visible with no covers.
		if(StringUtils.isListEmpty(records)){
			return;
		}
		
		giftLayout.setVisibility(View.GONE);
		recommendLayout.setVisibility(View.VISIBLE);
		// Clearing first keeps the panel at exactly three slots when it is refilled.
		recommendLayout.removeAllViews();
		
		// The dimension is truncated to int before doubling.
		int margin = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_40) * 2;
		// Each cover gets a third of the remaining width; a 1080 px screen with a 160 px margin
		// gives (1080 - 160) / 3 = 306 px.
		int everyWidth = (ManhuarenApplication.getWidth() - margin) / 3;
		// Height keeps an 84:112 width-to-height ratio with integer division, so a 306 px width
		// yields 306 * 112 / 84 = 408 px.
		int height = everyWidth * 112 / 84;
		
		// Three slots are always added; slots past the end of the list are hidden, so fewer than
		// three records leave gaps rather than reflowing.
		for(int i=0; i<3; i++){
			View bookView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_success_manga, null);
			SimpleDraweeView imgBook = (SimpleDraweeView) bookView.findViewById(R.id.iv_manga_cover);
			RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) imgBook.getLayoutParams();
			params.width = everyWidth;
			params.height = height;
			// Every cover gets a space_10 left margin, and only the third also gets a space_10
			// right margin.
			if(i % 3 == 0){
				params.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
			}else if(i % 3 == 1){
				params.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
			}else if(i % 3 == 2){
				params.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0);
			}
			imgBook.setLayoutParams(params);
			
			imgBook.setImageResource(R.drawable.icon_loading_default);
			if(records.size() > i){
				bookView.setVisibility(View.VISIBLE);

				// A null cover URL is turned into a non-null string before Uri.parse.
				imgBook.setImageURI(Uri.parse(StringUtils.toNonNullString(records.get(i).getMangaCoverimageUrl())));//设置封面
				
				// The record is captured as final so each slot's click opens its own manga, with
				// the id converted by StringUtils.toIntOrZero.
				final GetRecommendPayMangasBean.Manga model = records.get(i);
				bookView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						DetailActivity.intoActivity(mContext, StringUtils.toIntOrZero(model.getMangaId()));
					}
				});
			}else{
				bookView.setVisibility(View.GONE);
			}
			
			recommendLayout.addView(bookView);
		}
	}
	
	public RechargeSuccessDialog(Context context, boolean finishOnClose) {
		super(context, R.style.dialogStyle);
		finishActivityOnClose = finishOnClose;
	}

	@Override
	protected int getLayoutId(int layoutType) {
		return R.layout.dialog_recharge_success;
	}

	@Override
	protected void setListeners() {

		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dismiss();

				// The dialog is dismissed in every case; the activity is finished only when the
				// flag is set and the context is an Activity.
				if (finishActivityOnClose && mContext instanceof Activity) {
					((Activity) mContext).finish();
				}
			}
		});
	}

	@Override
	protected void initViews() {
		
		giftLayout = (RelativeLayout) findViewById(R.id.rl_gift);
		giftContainer = (LinearLayout) findViewById(R.id.ll_gift);
		recommendLayout = (LinearLayout) findViewById(R.id.rl_recommend_manga);
		giftDescrView = (TextView) findViewById(R.id.tv_gift_descr);
		closeButton = (ImageView) findViewById(R.id.iv_close);
		
		// Both panels start hidden; one is revealed only once the reward request answers.
		giftLayout.setVisibility(View.GONE);
		recommendLayout.setVisibility(View.GONE);
		
		// The window gets the bottom animation and is one space_40 narrower than the screen; any
		// exception is ignored and the default size is kept.
		try {
			Window window = getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			window.setWindowAnimations(R.style.dialogBottomAnimStyle);
			params.width = ManhuarenApplication.getWidth()  - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_40);
			getWindow().setAttributes(params);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 先请求充值奖品，如果返回空， 则调用loadRecommendMangas展示推荐阅读
	 * 
	 * @param orderId 充值订单号
	 */
	public void loadRechargeGifts(String orderId){
		
		// Old reward views and text are cleared so a second call for another order does not stack
		// items.
		giftContainer.removeAllViews();
		giftDescrView.setText("");
		
		MHRCallbackListener<GetRechargeRewardMessageBean> listener = new MHRCallbackListener<GetRechargeRewardMessageBean>() {
			
			@Override
			public void onSuccess(GetRechargeRewardMessageBean t) {
				
				if(t == null || StringUtils.isListEmpty(t.getRewardItems())){
					loadRecommendMangas();
					return;
				}
				
				giftLayout.setVisibility(View.VISIBLE);
				recommendLayout.setVisibility(View.GONE);
				for(GetRechargeRewardMessageBean.RewardItem item : t.getRewardItems()){
					View giftView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recharge_success_gift_view, null);
					SimpleDraweeView imgGift = (SimpleDraweeView) giftView.findViewById(R.id.iv_gift);
					TextView tvGiftContent = (TextView) giftView.findViewById(R.id.tv_gift_content);
					
					imgGift.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getIconUrl())));
					tvGiftContent.setText(StringUtils.toNonNullString(item.getRewardMessage()));
					
					// Zero width with weight 1 splits the row evenly, so three rewards each take
					// one third.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.weight = 1;
					params.gravity = Gravity.CENTER;
					giftView.setLayoutParams(params);
					
					giftContainer.addView(giftView);
				}
				
				giftDescrView.setText(StringUtils.toNonNullString(t.getRewardDescription()));
			}

			@Override
			public void onFailure(HttpException e) {
				loadRecommendMangas();
			}

			@Override
			public void onCustomException(String type, String error) {
				loadRecommendMangas();
			}
		};
		
		MangaApi.getRechargeRewardMessage(orderId, listener);
	}
}
