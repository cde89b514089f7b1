/*
 * Binds system messages whose payload is a JSON string with type, url and body fields. Each row
 * shows the sender name, the time, the parsed body, an optional link text and, in select mode, a
 * selection checkbox. All rows share the select-mode flag, so changing it affects the rows bound
 * after the change.
 */
package com.soltetia.cartoon.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.SysMessageEntitiy;

import org.json.JSONException;
import org.json.JSONObject;

public class SysMessageAdapter extends BaseItemAdapter<SysMessageEntitiy> {
	private boolean selectMode = false;  //是否为选中模式

	/**
	 * Only stores the flag, and rows pick it up on their next bind, so the list has to be redrawn
	 * for the change to show.
	 */
	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}

	@Override
	protected void bindView(CommonViewHolder viewHolder, SysMessageEntitiy sysMessageEntitiy,
			int position) {
		ImageView ivSelectAll = viewHolder.findView(R.id.tv_select_all);  //全选勾选按钮
		SimpleDraweeView simpleDraweeView = (SimpleDraweeView) viewHolder.findView(R.id.iv_head);
		TextView textView = viewHolder.findView(R.id.tv_msg_name);
		TextView tvTime = viewHolder.findView(R.id.tv_msg_time);
		TextView tvContent = viewHolder.findView(R.id.tv_msg_content);
		TextView tvContentAppend = viewHolder.findView(R.id.tv_content_append);
		View viLineHalf = viewHolder.findView(R.id.line_half);
		View viLineAll = viewHolder.findView(R.id.line_all);
		// An empty sender name falls back to the str_system string.
		textView.setText(StringUtils.defaultIfEmpty(sysMessageEntitiy.getName(), viewHolder.getContext().getResources().getString(R.string.str_system)));
		tvTime.setText(DateUtils2.formatTime(sysMessageEntitiy.getCreateTime()));
		// A blank payload skips all content setup, and a JSONException only prints the stack
		// trace. In both cases the content views keep what the recycled row last showed.
		if (!StringUtils.isBlank(sysMessageEntitiy.getSysMsg())) {
			try {
				JSONObject obj = new JSONObject(sysMessageEntitiy.getSysMsg());
				// optString returns an empty string for a missing key, so a payload without url or
				// body yields empty values, not null.
				String url = obj.optString("url");
				String body = obj.optString("body");
				// Only FeedbackReply messages with a url get the single-line and append state; every
				// other message resets it. When a url is present, the content is cut to one
				// line and a link text opens the url.
				if (obj.optString("type").equals("FeedbackReply") && !StringUtils.isBlank(url)) {
					tvContent.setSingleLine(true);
					tvContent.setEllipsize(TextUtils.TruncateAt.END);
					tvContentAppend.setVisibility(View.VISIBLE);
					tvContentAppend.setText(viewHolder.getContext().getResources().getString(R.string.str_onclik_look));
					tvContentAppend.setOnClickListener(createUrlClickListener(url));
				} else {
					tvContent.setSingleLine(false);
					tvContent.setEllipsize(null);
					tvContentAppend.setOnClickListener(null);
					tvContentAppend.setVisibility(View.GONE);
				}
				// ContentSpanUtils turns the body into display text and also supplies the touch
				// listener set on the content view.
				tvContent.setText(ContentSpanUtils.buildContent(viewHolder.getContext(), body));
				tvContent.setOnTouchListener(ContentSpanUtils.getLinkTouchListener());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// The last row gets the full-width line and every other row the half line.
		if (position == getCount() - 1) {
			viLineAll.setVisibility(View.VISIBLE);
			viLineHalf.setVisibility(View.GONE);
		} else {
			viLineAll.setVisibility(View.GONE);
			viLineHalf.setVisibility(View.VISIBLE);
		}
		// The checkbox appears only in select mode, and its selected state follows the entity's
		// isSelect flag.
		ivSelectAll.setVisibility(selectMode ? View.VISIBLE : View.GONE);
		ivSelectAll.setSelected(sysMessageEntitiy.isSelect());
		simpleDraweeView.setImageURI(Uri.parse(StringUtils.toNonNullString(sysMessageEntitiy.getHeadUrl())));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lv_sys_msg_item;
	}

	/**
	 * Each row gets its own listener that holds its url. The id check means it launches
	 * MHRWebActivity, with webType SYSTEM_MESSAGE and the url as webAdUrl, only when set on the
	 * append text view.
	 */
	private View.OnClickListener createUrlClickListener(final String url) {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_content_append:
					Intent intent = new Intent(v.getContext(), MHRWebActivity.class);
					intent.putExtra("webType", MHRWebActivity.SYSTEM_MESSAGE);
					intent.putExtra("webAdUrl", url);
					v.getContext().startActivity(intent);
					break;
				}
			}
		};
	}

	public boolean isSelectMode() {
		return selectMode;
	}

}
