/*
 * A dialog shown after a VIP purchase that displays either the rewards for the order or three
 * recommended paid mangas. loadRewardInfo is the entry point: it requests the reward message for
 * an order id and fills giftContainer when the response carries reward items. Every other outcome
 * (failure, custom exception, null result or empty item list) falls through to
 * loadRecommendMangas. That method requests recommendations and, on any failure or empty response,
 * uses HomeEntityBuilder's cached list instead; either list goes to showRecommendMangas, which
 * builds the cover tiles. giftLayout and recommendContainer are toggled so that at most one of
 * them is visible after each step.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.fragments.home.HomeEntityBuilder;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

public class OpenVipSuccessDialog extends BaseDialog{
	private LinearLayout titleLayout;
	private RelativeLayout giftLayout;
	private LinearLayout giftContainer;
	private TextView giftDescText;
	private TextView subTitleText;
	private ImageView closeButton;
	private LinearLayout recommendContainer;
	
	public OpenVipSuccessDialog(Context context){
		super(context, R.style.dialogStyle);
	}

	@Override
	protected void initViews() {
		titleLayout = (LinearLayout) findViewById(R.id.ll_title);
		giftLayout = (RelativeLayout) findViewById(R.id.rl_gift);
		giftContainer = (LinearLayout) findViewById(R.id.ll_gift);
		giftDescText = (TextView) findViewById(R.id.tv_gift_descr);
		closeButton = (ImageView) findViewById(R.id.iv_close);
		subTitleText = (TextView) findViewById(R.id.tv_sub_title);
		
		// Both content areas start hidden; loadRewardInfo reveals one of them later.
		giftLayout.setVisibility(View.GONE);
		recommendContainer = (LinearLayout) findViewById(R.id.rl_recommend_manga);
		recommendContainer.setVisibility(View.GONE);
		// The window gets the bottom animation and a width of the screen minus space_40; any
		// exception thrown by these calls is caught and ignored.
		try {
            Window window = getWindow(); // 得到窗口
            WindowManager.LayoutParams wl = window.getAttributes();
            //设置出入的动画效果
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            wl.width = ManhuarenApplication.getWidth() - (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_40);
            getWindow().setAttributes(wl);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Shows the recommendation area and requests recommendations, unless the container already
	 * holds tiles from an earlier call, in which case those tiles are kept and no request is made.
	 */
	private void loadRecommendMangas(){
		giftLayout.setVisibility(View.GONE);
		recommendContainer.setVisibility(View.VISIBLE);
		
		if(recommendContainer.getChildCount() > 0){
			return;
		}

        MangaApi.getRecommendPayMangas(new MHRCallbackListener<GetRecommendPayMangasBean>() {
            @Override
            public void onFailure(HttpException result) {
                // Every failure path falls back to the locally cached recommendation list.
                showRecommendMangas(HomeEntityBuilder.loadCachedRecommendMangas());
            }

            @Override
            public void onSuccess(final GetRecommendPayMangasBean result) {
                if(result != null
                        && !StringUtils.isListEmpty(result.getMangas())){
                    showRecommendMangas(result.getMangas());
                }else{
                    showRecommendMangas(HomeEntityBuilder.loadCachedRecommendMangas());
                }
            }

            @Override
            public void onCustomException(String code, String message) {
                showRecommendMangas(HomeEntityBuilder.loadCachedRecommendMangas());
            }
        });
	}
	
	/**
	 * Builds exactly three cover tiles in recommendContainer, replacing any earlier ones. A null
	 * or empty list returns before anything changes, so the container keeps its current children
	 * and visibility.
	 */
	private void showRecommendMangas(ArrayList<GetRecommendPayMangasBean.Manga> mangas){
		if(StringUtils.isListEmpty(mangas)){
			return;
		}
		giftLayout.setVisibility(View.GONE);
		recommendContainer.setVisibility(View.VISIBLE);
		recommendContainer.removeAllViews();
		
		int screenWidth = ManhuarenApplication.getWidth();
		int paddingLeft = (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_40);
		int paddingRight = (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_40);
		// Each tile is a third of the screen width minus both paddings, with height in an 84:112
		// ratio. For example, a 1080 px screen with 120 px of total padding gives a width of 320
		// and a height of 320*112/84 = 426 after integer division.
		int itemWidth = (screenWidth - paddingLeft - paddingRight)/3 ;//每个item的宽度 
		int itemHeight = (itemWidth * 112 / 84);
		for(int i = 0; i < 3; ++i){
			View item = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_success_manga, null);
			SimpleDraweeView cartoonMiddleIconView=(SimpleDraweeView)item.findViewById(R.id.iv_manga_cover);
			RelativeLayout.LayoutParams layoutParams =( RelativeLayout.LayoutParams)cartoonMiddleIconView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
			// i only runs from 0 to 2, so i % 3 equals i: every tile gets a left margin of
			// space_10, and the last tile also gets a right margin.
			if (i % 3 == 0) {
                layoutParams.setMargins((int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            } else if (i % 3 == 1) {
                layoutParams.setMargins((int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            } else if (i % 3 == 2) {
                layoutParams.setMargins((int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0,(int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0);
            } 
			cartoonMiddleIconView.setLayoutParams(layoutParams);
			cartoonMiddleIconView.setImageResource(R.drawable.icon_loading_default);
			// Slots past the end of the list stay in the container but are set to GONE; for
			// example, two mangas give two visible tiles and one hidden tile.
			if(mangas.size() > i){
				item.setVisibility(View.VISIBLE);
				cartoonMiddleIconView.setImageURI(Uri.parse(StringUtils.toNonNullString(mangas.get(i).getMangaCoverimageUrl())));
				
				// Captured once per iteration so that each tile's click opens its own manga in
				// DetailActivity.
				final GetRecommendPayMangasBean.Manga manga = mangas.get(i);
				item.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						DetailActivity.intoActivity(mContext, StringUtils.toIntOrZero(manga.getMangaId()));
					}
				});
			}else{
				item.setVisibility(View.GONE);
			}
			recommendContainer.addView(item);
		}
	}

	@Override
	protected int getLayoutId(int layoutResID) {
		// The argument is ignored and the VIP success layout is returned.
		return R.layout.dialog_open_vip_success;
	}

	@Override
	protected void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
	}
	
	public void loadRewardInfo(String vipOrderId){
		// Earlier gift views and the old description are cleared first, so repeated calls do not
		// stack gift rows.
		giftContainer.removeAllViews();
		giftDescText.setText("");
		
		MangaApi.getVipRewardMessage(vipOrderId, new MHRCallbackListener<GetRechargeRewardMessageBean>() {
            @Override
            public void onFailure(HttpException result) {
                loadRecommendMangas();
            }
            @Override
            public void onSuccess(GetRechargeRewardMessageBean result) {
                if(result == null){
                    giftLayout.setVisibility(View.GONE);
                    loadRecommendMangas();
                }else{
                    ArrayList<GetRechargeRewardMessageBean.RewardItem> rewardItems = result.getRewardItems();
                    // Each reward row gets zero width and weight 1, so the rows split
                    // giftContainer's width equally; for example, three rewards each take a third.
                    if(!StringUtils.isListEmpty(rewardItems)){
                        giftLayout.setVisibility(View.VISIBLE);
                        recommendContainer.setVisibility(View.GONE);
                        for(GetRechargeRewardMessageBean.RewardItem item: rewardItems){
                            View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recharge_success_gift_view, null);
                            SimpleDraweeView iconView = (SimpleDraweeView) itemView.findViewById(R.id.iv_gift);
                            TextView contentView = (TextView)itemView.findViewById(R.id.tv_gift_content);
                            iconView.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getIconUrl())));
                            contentView.setText(StringUtils.toNonNullString(item.getRewardMessage()));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.weight = 1;
                            params.gravity = Gravity.CENTER;
                            itemView.setLayoutParams(params);
                            giftContainer.addView(itemView);
                        }
                    }else{
                        giftLayout.setVisibility(View.GONE);
                        loadRecommendMangas();
                    }
                    // The description and subtitle are set for any non-null result, including one
                    // that fell back to recommendations.
                    giftDescText.setText(StringUtils.toNonNullString(result.getRewardDescription()));
                    subTitleText.setText(StringUtils.toNonNullString(result.getVipOpenDescription()));
                }
            }
            @Override
            public void onCustomException(String code, String message) {
                loadRecommendMangas();
            }
        });
	}
}
