/*
 * Binds each downloaded manga record into a list row with its cover, name, a status line built
 * from download counts and size, a continue-reading button and a selection indicator. Edit mode
 * and the select-all flag are kept on the adapter, while each row's selection lives on its bean,
 * so setAllItemsSelected changes the beans and rows only show the change once the host refreshes
 * the list. Tapping the read button opens one of two readers, chosen by the bean's offline type,
 * and passes the saved reading position.
 */
package com.soltetia.cartoon.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.activities.txt.TxtReadActivity;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.common.utils.CommonUtils;
import com.soltetia.cartoon.common.utils.MustPayUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.image.FrescoHelper;

public class DownloadAdapter extends BaseListAdapter2<MangaDownloadBean> {
	// 是否处于编辑状态
	private boolean editMode = false;

	//标记是否全选
	private boolean allSelected;

	@Override
	protected int getLayoutId() {
		return R.layout.lv_download_item;
	}

	public boolean isEditMode() {
		return editMode;
	}

	/**
	 * Writes the flag into every bean from getItems2() but neither changes allSelected nor redraws
	 * rows.
	 */
	public void setAllItemsSelected(boolean selectDelect) {
		for (MangaDownloadBean mangaInfoEntity : getItems2()) {
			mangaInfoEntity.setSelectDelect(selectDelect);
		}
	}

	public void setEditMode(boolean isEdit) {
		editMode = isEdit;
	}

	public void setAllSelected(boolean isAllSelect) {
		allSelected = isAllSelect;
	}

	public boolean isAllSelected() {
		return allSelected;
	}

	@Override
	protected void bindItem(final CommonViewHolder viewHolder, final MangaDownloadBean bean, final int position) {
		// A null holder or bean returns early, so a recycled row keeps whatever it last showed.
		if (viewHolder == null || bean == null){
			return;
		}
		ImageView iv_select_item;
		TextView tv_manga_name,tv_goon_read;
		TextView tv_down_manga_file_size;
		SimpleDraweeView iv_manga_cover;
		ImageView iv_is_over;
		ImageView iv_txt_tag;
		iv_select_item = (ImageView) viewHolder.findView(R.id.iv_select_item);
		tv_manga_name = (TextView) viewHolder.findView(R.id.tv_manga_name);
		tv_goon_read = (TextView) viewHolder.findView(R.id.tv_goon_read);
		tv_down_manga_file_size = (TextView) viewHolder.findView(R.id.tv_down_manga_file_size);
		iv_manga_cover = (SimpleDraweeView) viewHolder.findView(R.id.iv_manga_cover);
		iv_is_over = (ImageView) viewHolder.findView(R.id.iv_is_over);
		iv_txt_tag = (ImageView) viewHolder.findView(R.id.iv_txt_tag);

		// Offline type 0 hides the tag icon and any other value shows it.
		if (bean.getOfflineType() == 0) {
			iv_txt_tag.setVisibility(View.GONE);
		} else {
			iv_txt_tag.setVisibility(View.VISIBLE);
		}
		// A blank read-history section shows the fixed start label; otherwise the label is the
		// continue prefix string followed by the section text.
		tv_goon_read.setText(StringUtils.isBlank(bean.getReadHistorySection()) ? "开始阅读" : viewHolder.getContext().getString(R.string.str_bh_goon) + StringUtils.toNonNullString(bean.getReadHistorySection()));
		tv_goon_read.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type 0 opens ReadActivity with the saved history as extras, type 1 opens the
				// text reader, and any other type does nothing on click.
				if (bean.getOfflineType() == 0) {
					Intent intent = new Intent(viewHolder.getContext(), ReadActivity.class);
					intent.putExtra("mangaId", bean.getMangaId());
					intent.putExtra("mangaType", bean.getMangaType());
					intent.putExtra("mangaName", StringUtils.toNonNullString(bean.getMangaName()));
					// Values that do not parse fall back to defaults: the section id to -1 and the
					// page values to 0.
					intent.putExtra("sectionId", StringUtils.toIntOr(bean
							.getReadHistorySectionId(), -1));
					intent.putExtra("appReadPage", StringUtils.toIntOr(bean
							.getReadHistorySectionAppPage(),0));
					intent.putExtra("remoteReadPage", StringUtils.toIntOr(bean
							.getReadHistorySectionPage(), 0));
					intent.putExtra("clipPage", StringUtils.toIntOr(bean
							.getClipPage(), 0));
					intent.putExtra("isMustPay", MustPayUtils.getMangaMustPay(bean.getMangaId()));
					viewHolder.getContext().startActivity(intent);
				} else if (bean.getOfflineType() == 1) {
					TxtReadActivity.intoActivity(viewHolder.getContext(),
							bean.getMangaId(),
							bean.getReadHistorySectionId());
				}
			}
		});
		NightModeUtils.applyNightAlpha(viewHolder.getContext(), iv_manga_cover);
		CommonUtils.setRoundCorners(iv_manga_cover, 8);
		if (!StringUtils.isBlank(bean.getMangaPic())) {
			iv_manga_cover.setController(FrescoHelper.createControllerForUrl(bean.getMangaPic()));
		} else {
			iv_manga_cover.setImageResource(R.drawable.icon_loading_default);
		}
		tv_manga_name.setText(StringUtils.toNonNullString(bean.getMangaName()));

		// The total is pending plus finished, so downCount 3 and downComplete 7 show "(7/10)".
		int totalSection = bean.getDownCount() + bean.getDownComplete();
		int completeSection = bean.getDownComplete();
		StringBuilder downloadType;
		String downloadTypeStr = "";

        int downState = bean.getDownState();
		// The state label comes from getStateTextRes, so state 3 with size "120MB" builds the
		// pause text followed by "(7/10) 共120MB".
		downloadType =  new StringBuilder(viewHolder.getContext().getString(getStateTextRes(downState))).append("(")
				.append(completeSection).append("/").append(totalSection).append(")")
				.append(" 共").append(StringUtils.toNonNullString(bean.getDownFileSize()));

		// The edit-mode branch below decides the final visibility of this button.
		tv_goon_read.setVisibility(View.VISIBLE);
		// The status line is filled only when a file size is present; otherwise it is emptied.
		if (!TextUtils.isEmpty(bean.getDownFileSize())) {
			downloadTypeStr = downloadType.toString();
		}
		tv_down_manga_file_size.setText( downloadTypeStr );

		// Only state 6 uses the first color; every other state uses the second.
		if (downState == 6){
			tv_down_manga_file_size.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_front44));
		}else{
			tv_down_manga_file_size.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_front70));
		}

		//控制checkbox 的显隐性
		if (editMode) {
			// Edit mode also hides the read button so it cannot be tapped while items are being
			// picked.
			tv_goon_read.setVisibility(View.GONE);
			iv_select_item.setVisibility(View.VISIBLE);
		} else {
			tv_goon_read.setVisibility(View.VISIBLE);
			iv_select_item.setVisibility(View.GONE);
		}

		// Shows the bean's own flag, so selection survives row recycling as long as the beans are
		// kept.
		iv_select_item.setSelected(bean.isSelectDelect());

		// Any nonzero value shows the completed marker.
		iv_is_over.setVisibility(bean.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);

	}

	/**
	 * State 3 maps to the pause text, states 4 and 5 to the loading text, and every other value,
	 * including 6, to the done text.
	 */
	private int getStateTextRes(int downloadLoading) {
        switch (downloadLoading){
            case 3:
                return R.string.str_download_pause;
            case 4:
            case 5:
                return R.string.str_download_loading2;
            default:
                return R.string.str_download_done;
        }
    }
}
