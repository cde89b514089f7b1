/*
 * Shows a row with two underlined agreement links, an HTML description, and an optional payment
 * retry strip. bindView stores the retry JSON and code in fields that the retry button's listener
 * reads at tap time and passes to PayCallback.onPageOpen. The strip appears only when both values
 * are non-blank. Each link opens a fixed web address in MHRWebActivity as an ad page.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.TextLinkUtils;
import com.soltetia.cartoon.module.save.KeyValueStore;

public class MyVipProtocolViewHolder extends RecyclerView.ViewHolder {
	private TextView content1;
	private TextView content2;
	private TextView mDescriptionTv;
	private RelativeLayout mTryRl;
	private TextView mClearTv;
	private TextView mRetryButton;

	private String mPaypalRetryPayJson;
	private String mPaypalRetryPayCode;
	private MyVipPayChannelViewHolder.PayCallback mPayCallback;

	public MyVipProtocolViewHolder(View itemView) {
		super(itemView);
		content1 = (TextView) itemView.findViewById(R.id.tv_content1);
		content2 = (TextView) itemView.findViewById(R.id.tv_content2);
		// setFlags replaces all paint flags with underline alone, so antialiasing has to be
		// switched back on right after.
		content1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		content1.getPaint().setAntiAlias(true);
        content2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        content2.getPaint().setAntiAlias(true);
		mDescriptionTv = (TextView) itemView.findViewById(R.id.tv_description);
		mTryRl =(RelativeLayout) itemView.findViewById(R.id.rl_try);
       	mClearTv = (TextView)itemView.findViewById(R.id.tv_clear);
		mRetryButton =(TextView)itemView.findViewById(R.id.tv_retry_button);
	}

	/**
	 * A new listener is built on each call; it dispatches on the tapped view's id, so one
	 * implementation serves both links.
	 */
	private View.OnClickListener btnClickListener (){
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View itemView = MyVipProtocolViewHolder.this.itemView;
				// Taps while the holder has no view or context do nothing.
				if(itemView == null || itemView.getContext() == null) {
					return;
				}
				int id = v.getId();
				if (id == R.id.tv_content1) {
					Intent intent = new Intent(MyVipProtocolViewHolder.this.itemView.getContext(), MHRWebActivity.class);
					intent.putExtra("webType", MHRWebActivity.AD);
					intent.putExtra("webAdUrl", "http://www.comic-reader.example/yhxz-viphy");
					MyVipProtocolViewHolder.this.itemView.getContext().startActivity(intent);
				} else if (id == R.id.tv_content2) {
					Intent intent2 = new Intent(MyVipProtocolViewHolder.this.itemView.getContext(), MHRWebActivity.class);
					intent2.putExtra("webType", MHRWebActivity.AD);
					intent2.putExtra("webAdUrl", "http://www.comic-reader.example/vipbz/");
					MyVipProtocolViewHolder.this.itemView.getContext().startActivity(intent2);
				}
			}
		};
	}

	/**
	 * jsonText and urlText become the retry payload and code; mDescription may be null.
	 */
	public void bindView(String mDescription, final MyVipPayChannelViewHolder.PayCallback payCallback, String jsonText, String urlText) {
		mPaypalRetryPayJson = jsonText;
		mPaypalRetryPayCode = urlText;
		content1.setOnClickListener(btnClickListener());
		content2.setOnClickListener(btnClickListener());
		// A null description is turned into a non-null string before HTML parsing, and
		// LinkMovementMethod lets links inside the text respond to taps.
		mDescriptionTv.setText(Html.fromHtml(StringUtils.toNonNullString(mDescription)));
		mDescriptionTv.setMovementMethod(LinkMovementMethod.getInstance());
		TextLinkUtils.makeLinksClickable(mDescriptionTv);

		mPayCallback = payCallback;
		// If either retry value is blank, the strip is hidden but keeps any listeners attached by
		// an earlier bind.
		if (StringUtils.isBlank(jsonText) ||  StringUtils.isBlank(urlText)) {
			mTryRl.setVisibility(View.GONE);
		}else{
			mTryRl.setVisibility(View.VISIBLE);
			mRetryButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Fields are read when tapped, so the values from the latest bindView call are
					// sent.
					if (mPayCallback != null )
						mPayCallback.onPageOpen(mPaypalRetryPayJson,mPaypalRetryPayCode);
				}
			});
			mClearTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clears stored entries of type 19 without hiding the strip, which stays
					// visible until the next bind.
					KeyValueStore.clearType(19);
				}
			});
		}
	}
}
