/*
 * Builds a full-width dialog anchored to the bottom of the screen that shows two coin balances and
 * two recharge entries. Callers push balance text through setGiftCoinBalance and
 * setMangaCoinBalance and may register a RewardListener. Each recharge view gets its own listener
 * from createRechargeClickListener.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.RewardUnitsAdapter;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.reward.RewardSettingsPropsDtos;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏充值
 * 
 */
public class RewardRechargeDialog extends BaseDialog {
	private Activity activity;

	private TextView moreRechargeView;
	private TextView mangaCoinCountView;
	private TextView giftCoinCountView;
	private View rechargeButton;

	private RewardListener rewardListener;
	private RecyclerView rewardRecycler;
	private RewardUnitsAdapter adapter;
	private Object[] cachedItems;

	List<RewardSettingsPropsDtos> rewardProps = new ArrayList<>();
	RewardSettingsPropsDtos selectedProps;

	private List<SimpleDraweeView> propImages;

	/**
	 * Callback contract for a chosen reward and for a recharge request; the dialog only stores the
	 * instance given to setRewardListener.
	 */
	public interface RewardListener {
		void onRewardSelected(String gift, String goldCoin, String reward);

		void onRechargeRequested();
	}

	public RewardRechargeDialog(Activity context) {
		super(context, R.style.dialogStyle);
		this.activity = context;
	}

	@Override
	protected int getLayoutId(int layoutType) {
		return R.layout.dialog_reward_recharge;
	}

	private View.OnClickListener createRechargeClickListener() {

		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.getId();
			}
		};
	}

	@Override
	protected void setListeners() {
		moreRechargeView.setOnClickListener(createRechargeClickListener());
		rechargeButton.setOnClickListener(createRechargeClickListener());
	}

	@Override
	protected void initViews() {
		moreRechargeView = (TextView) findViewById(R.id.tv_more_recharge);
		mangaCoinCountView = (TextView) findViewById(R.id.tv_prop_jb_count);
		giftCoinCountView = (TextView) findViewById(R.id.tv_prop_zb_count);
		rechargeButton = findViewById(R.id.tv_recharge);

		// Places the dialog at the bottom at full screen width with the bottom animation; a
		// failure only prints the stack trace and leaves the defaults.
		try {
			Window window = getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			window.setWindowAnimations(R.style.dialogBottomAnimStyle);
			window.setGravity(Gravity.BOTTOM);
			params.width = ManhuarenApplication.getWidth();
			getWindow().setAttributes(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Text is shown exactly as given, so callers format the balance; the view field is set only in
	 * initViews, which must have run first.
	 */
	public void setGiftCoinBalance(String zbBalance) {
		giftCoinCountView.setText(zbBalance);
	}

	public void setMangaCoinBalance(String jbBalance) {
		mangaCoinCountView.setText(jbBalance);
	}

	public void setRewardListener(RewardListener rewardInterface) {
		this.rewardListener = rewardInterface;
	}
}
