/*
 * Binds ChangedReadhistoryEntity items into a reading-history list that has pinned section
 * headers. An item with a non-blank title view is a header row, pinned through
 * isItemViewTypePinned. Any other item is a history row. A history row is drawn from one of three
 * payloads chosen by getReadhistoryType: 0 for manga, 1 for text books and 2 for
 * SomanHistoryInfoEntity. Each payload controls the cover, update line, lock, finished and newest
 * icons, and the last-read text. Edit mode swaps the continue-reading view for a selection button.
 * The continue-reading view carries its row entity as a tag, so the one shared click listener can
 * tell which row was tapped.
 */
package com.soltetia.cartoon.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.CommonUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.PinnedSectionListView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.ChangedReadhistoryEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.entity.SomanHistoryInfoEntity;
import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;
import com.soltetia.cartoon.image.FrescoHelper;

public class ReadHistoryAdapter extends BaseListAdapter<ChangedReadhistoryEntity> implements PinnedSectionListView.PinnedItemProvider {

	/**
	 * getItemViewType yields only these two values, and isItemViewTypePinned pins TYPE_TITLE.
	 */
	public static final int TYPE_ITEM = 0;
	public static final int TYPE_TITLE = 1;

	/**
	 * Read on each bind, so the list has to rebind its rows after setEditMode for the change to
	 * show.
	 */
	private boolean editMode = false;
	/**
	 * Attached only to continue-reading views of readable rows, and cleared on locked rows.
	 */
	private View.OnClickListener clickListener;


	public class ReadHistoryItemHolder {
		public ImageView selectButton;
		private ImageView selectBackground;
		private SimpleDraweeView coverView;
		private ImageView newestIcon;
		private TextView nameView;
		private TextView newestContentView;
		private TextView goOnView;
		private ImageView lockIcon;
		private ImageView overIcon;
		private TextView authorView;
		private ImageView txtTagIcon;

		public ReadHistoryItemHolder(View view) {
			selectButton = (ImageView) view.findViewById(R.id.ibtn_select_item);
			selectBackground = (ImageView) view.findViewById(R.id.iv_select_bg);
			coverView = (SimpleDraweeView) view.findViewById(R.id.iv_manga_cover);
			newestIcon = (ImageView) view.findViewById(R.id.iv_newest);
			nameView = (TextView) view.findViewById(R.id.tv_manga_name);
			newestContentView = (TextView) view.findViewById(R.id.tv_manga_newest_content);
			goOnView = (TextView) view.findViewById(R.id.tv_goon_read);
			lockIcon = (ImageView) view.findViewById(R.id.iv_lock);
			overIcon = (ImageView) view.findViewById(R.id.iv_is_over);
			authorView = (TextView) view.findViewById(R.id.tv_manga_author);
			txtTagIcon = (ImageView) view.findViewById(R.id.iv_txt_tag);
		}
	}

	/**
	 * Returns an empty string whenever sectionName is empty, whatever the title or page. The title
	 * is appended with no separator, and the page suffix is added only for a positive page. For
	 * example, name "第3话", an empty title and page 5 give "上次看到：第3话 第5页".
	 */
	private String formatLastRead(String sectionName, String sectionTitle, int sectionApppage){
		StringBuilder builder=new StringBuilder();
		if (!TextUtils.isEmpty(sectionName)) {
			builder.append("上次看到：");
			builder.append(sectionName);
			if (!TextUtils.isEmpty(sectionTitle)) {
				builder.append(sectionTitle);
			}
			if (sectionApppage > 0) {
				builder.append(" ");
				builder.append("第");
				builder.append(sectionApppage);
				builder.append("页");
			}
		}
		return builder.toString();
	}

	private class ReadHistoryTitleHolder {
		private TextView titleView;

		public ReadHistoryTitleHolder(View view) {
			titleView = (TextView) view.findViewById(R.id.tv_manga_newest_time);
		}
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		// The type picks the layout to inflate, and the tag cast below relies on the list reusing
		// only views of the same type.
		int viewType = getItemViewType(position);
		ReadHistoryTitleHolder titleHolder = null;
		ReadHistoryItemHolder itemHolder = null;
		if (null == convertView) {
			if (viewType == TYPE_ITEM) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_book_item, null);
				itemHolder = new ReadHistoryItemHolder(convertView);
				convertView.setTag(itemHolder);
			} else if (TYPE_TITLE == viewType) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_book_title_item, null);
				titleHolder = new ReadHistoryTitleHolder(convertView);
				convertView.setTag(titleHolder);
			}
		} else {
			if (viewType == TYPE_ITEM) {
				itemHolder = (ReadHistoryItemHolder) convertView.getTag();
			} else if (TYPE_TITLE == viewType) {
				titleHolder = (ReadHistoryTitleHolder) convertView.getTag();
			}
		}

		// Header and history rows both come from the same entity list, told apart only by
		// getTitleView.
		ChangedReadhistoryEntity historyEntity = getItem(position);

		// A null entity is typed as an item but skipped here, so its recycled view keeps its old
		// content.
		if (viewType == TYPE_ITEM && historyEntity != null) {
			// 此处根据阅读历史类型来做不同的显示
			int type = historyEntity.getReadhistoryType();
			// Any unknown type, or a type whose payload is null, skips every branch below. The row
			// then keeps the fields of the recycled view, while selection, edit mode and the tag
			// are still updated.
			if (type == 0 && historyEntity.getMangaReadhistory() != null) {
				ReadhistoryInfoEntity entity = historyEntity.getMangaReadhistory();
				NightModeUtils.applyNightAlpha(parent.getContext(), itemHolder.coverView);
				// Rounds the cover's corners with radius 8. The other two branches do not call
				// this.
				CommonUtils.setRoundCorners(itemHolder.coverView,8);
				// A blank cover URL shows the default placeholder instead of starting a load.
				if (StringUtils.isBlank(entity.getMangaCoverimageUrl())) {
					itemHolder.coverView.setImageResource(R.drawable.icon_loading_default);
				} else {
					itemHolder.coverView.setController(FrescoHelper.createControllerForUrl(entity.getMangaCoverimageUrl()));
				}
				itemHolder.nameView.setText(StringUtils.toNonNullString(entity.getMangaName()));
				if (!StringUtils.isBlank(entity.getMangaNewsectionName())) {
					itemHolder.newestContentView.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_b_update) + StringUtils.toNonNullString(entity.getMangaNewsectionName()));
				} else {
					itemHolder.newestContentView.setText("");
				}
				// Compares the manga's update time with the history's update time, and feeds only
				// the newest-icon check below.
				boolean isUpdates =  DateUtils2.isUpdateNewer(entity.getMangaLastUpdatetime(),entity.getLastUpdatetime());
				// Section types 2 and 3 make a locked row. The lock icon is hidden when another
				// source exists, and the continue view becomes plain "look at" text with its
				// listener removed, so a recycled row cannot stay clickable.
				if (entity.getMangaSectionType() == 2 || entity.getMangaSectionType() == 3) {
					if(entity.getMangaIsHaveOtherSource()==1){
						itemHolder.lockIcon.setVisibility(View.GONE);
					}else {
						itemHolder.lockIcon.setVisibility(View.VISIBLE);
					}
					itemHolder.newestIcon.setVisibility(View.GONE);
					itemHolder.goOnView.setText(parent.getContext().getString(R.string.str_bh_look_at) + StringUtils.toNonNullString(entity.getSectionName()));
					itemHolder.goOnView.setOnClickListener(null);
					itemHolder.goOnView.setClickable(false);
				} else {
					// Readable rows always hide the lock and reattach the shared listener, since a
					// recycled view may have come from a locked row.
					itemHolder.lockIcon.setVisibility(View.GONE);
					itemHolder.goOnView.setText(parent.getContext().getString(R.string.str_bh_goon) + StringUtils.toNonNullString(entity.getSectionName()));
					itemHolder.goOnView.setOnClickListener(clickListener);
					itemHolder.goOnView.setClickable(true);
				}
				// The finished icon takes priority. The newest icon shows only when the item is
				// not finished, getMangaIsNewest is 1 and isUpdates is true. For a locked row this
				// overwrites the GONE set above, so the lock branch alone does not decide it.
				itemHolder.overIcon.setVisibility(entity.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
				if(itemHolder.overIcon.getVisibility()==View.VISIBLE){
					itemHolder.newestIcon.setVisibility(View.GONE);
				}else {
					itemHolder.newestIcon.setVisibility((entity.getMangaIsNewest() == 1&&isUpdates) ? View.VISIBLE : View.GONE);
				}
				itemHolder.authorView.setText(formatLastRead(entity.getSectionName(),entity.getSectionTitle(),entity.getSectionApppage()));
				// Manga rows hide the tag icon, which book and soman rows show, so the reused view
				// does not keep it.
				itemHolder.txtTagIcon.setVisibility(View.GONE);
			} else if (type == 1 && historyEntity.getBookReadhistory() != null) {
				TxtReadhistoryInfoEntity bookEntity = historyEntity.getBookReadhistory();
				NightModeUtils.applyNightAlpha(parent.getContext(), itemHolder.coverView);
				if (StringUtils.isBlank(bookEntity.getBookCoverimageUrl())) {
					itemHolder.coverView.setImageResource(R.drawable.icon_loading_default);
				} else {
					itemHolder.coverView.setController(FrescoHelper.createControllerForUrl(bookEntity.getBookCoverimageUrl()));
				}
				itemHolder.nameView.setText(StringUtils.toNonNullString(bookEntity.getBookName()));
				if (!StringUtils.isBlank(bookEntity.getBookNewsectionName())) {
					itemHolder.newestContentView.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_b_update) + StringUtils.toNonNullString(bookEntity.getBookNewsectionName()));
				} else {
					itemHolder.newestContentView.setText("");
				}
				boolean isUpdates =  DateUtils2.isUpdateNewer(bookEntity.getBookLastUpdateTime(),bookEntity.getLastUpdateTimestamp());
				if (bookEntity.getBookSectionType() == 2 || bookEntity.getBookSectionType() == 3) {
					itemHolder.lockIcon.setVisibility(View.VISIBLE);
					itemHolder.newestIcon.setVisibility(View.GONE);
					itemHolder.goOnView.setText(parent.getContext().getString(R.string.str_bh_look_at) + StringUtils.toNonNullString(bookEntity.getSectionName()));
					itemHolder.goOnView.setOnClickListener(null);
					itemHolder.goOnView.setClickable(false);
				} else {
					itemHolder.lockIcon.setVisibility(View.GONE);
					itemHolder.goOnView.setText(parent.getContext().getString(R.string.str_bh_goon) + StringUtils.toNonNullString(bookEntity.getSectionName()));
					itemHolder.goOnView.setOnClickListener(clickListener);
					itemHolder.goOnView.setClickable(true);
				}
				itemHolder.overIcon.setVisibility(bookEntity.getBookIsOver() == 0 ? View.GONE : View.VISIBLE);
				if(itemHolder.overIcon.getVisibility()==View.VISIBLE){
					itemHolder.newestIcon.setVisibility(View.GONE);
				}else {
					itemHolder.newestIcon.setVisibility((bookEntity.getBookIsNewest() == 1&&isUpdates) ? View.VISIBLE : View.GONE);
				}
				itemHolder.authorView.setText(formatLastRead(bookEntity.getSectionName(),bookEntity.getSectionTitle(),bookEntity.getSectionApppage()));
				// The tag image is set on every bind, since the same view shows a different icon
				// for soman rows.
				itemHolder.txtTagIcon.setImageResource(R.mipmap.icon_tag_txt);
				itemHolder.txtTagIcon.setVisibility(View.VISIBLE);
			} else if (type == 2 && historyEntity.getSomanHistory() != null) {
				SomanHistoryInfoEntity entity = historyEntity.getSomanHistory();
				NightModeUtils.applyNightAlpha(parent.getContext(), itemHolder.coverView);
				if (StringUtils.isBlank(entity.getMangaCoverimageUrl())) {
					itemHolder.coverView.setImageResource(R.drawable.icon_loading_default);
				} else {
					itemHolder.coverView.setController(FrescoHelper.createControllerForUrl(entity.getMangaCoverimageUrl()));
				}
				itemHolder.nameView.setText(StringUtils.toNonNullString(entity.getMangaName()));
				if (!StringUtils.isBlank(entity.getMangaNewsectionName())) {
					itemHolder.newestContentView.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_b_update) + StringUtils.toNonNullString(entity.getMangaNewsectionName()));
				} else {
					itemHolder.newestContentView.setText("");
				}
				boolean isUpdates =  DateUtils2.isUpdateNewer(entity.getMangaLastUpdatetime(),entity.getLastUpdatetime());
				if (entity.getMangaSectionType() == 2 || entity.getMangaSectionType() == 3) {
					if(entity.getMangaIsHaveOtherSource()==1){
						itemHolder.lockIcon.setVisibility(View.GONE);
					}else {
						itemHolder.lockIcon.setVisibility(View.VISIBLE);
					}
					itemHolder.newestIcon.setVisibility(View.GONE);
					itemHolder.goOnView.setText(parent.getContext().getString(R.string.str_bh_look_at) + StringUtils.toNonNullString(entity.getSectionName()));
					itemHolder.goOnView.setOnClickListener(null);
					itemHolder.goOnView.setClickable(false);
				} else {
					itemHolder.lockIcon.setVisibility(View.GONE);
					itemHolder.goOnView.setText(parent.getContext().getString(R.string.str_bh_goon) + StringUtils.toNonNullString(entity.getSectionName()));
					itemHolder.goOnView.setOnClickListener(clickListener);
					itemHolder.goOnView.setClickable(true);
				}
				itemHolder.overIcon.setVisibility(entity.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
				if(itemHolder.overIcon.getVisibility()==View.VISIBLE){
					itemHolder.newestIcon.setVisibility(View.GONE);
				}else {
					itemHolder.newestIcon.setVisibility((entity.getMangaIsNewest() == 1&&isUpdates) ? View.VISIBLE : View.GONE);
				}
				itemHolder.authorView.setText(formatLastRead(entity.getSectionName(),entity.getSectionTitle(),entity.getSectionApppage()));
				itemHolder.txtTagIcon.setImageResource(R.mipmap.soman_icon);
				itemHolder.txtTagIcon.setVisibility(View.VISIBLE);
			}

			// The selection state lives on the entity and is restored on every bind, so selections
			// survive scrolling.
			itemHolder.selectButton.setSelected(historyEntity.isSelect());

			// Edit mode shows the selection controls and hides the continue view, so continue taps
			// cannot happen while selecting.
			if (editMode) {
				itemHolder.selectButton.setVisibility(View.VISIBLE);
				itemHolder.selectBackground.setVisibility(View.VISIBLE);
				itemHolder.goOnView.setVisibility(View.GONE);
			} else {
				itemHolder.selectButton.setVisibility(View.GONE);
				itemHolder.selectBackground.setVisibility(View.GONE);
				itemHolder.goOnView.setVisibility(View.VISIBLE);
			}

			// Set even for locked rows, so the tag never points to an entity from an earlier bind.
			itemHolder.goOnView.setTag(historyEntity);
		} else if (TYPE_TITLE == viewType) {
			// Header rows show only the title text, taken from the same getTitleView field that
			// classified them.
			titleHolder.titleView.setText(StringUtils.toNonNullString(historyEntity.getTitleView()));
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Both type constants must stay below this count for the list's view recycling.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// A null entity or a blank title gives TYPE_ITEM. Only a non-blank title makes a header
		// row.
		ChangedReadhistoryEntity entity = getItem(position);
		if (entity == null) {
			return TYPE_ITEM;
		}
		if (StringUtils.isBlank(entity.getTitleView())) {
			return TYPE_ITEM;
		}
		return TYPE_TITLE;
	}

	public boolean getEditMode() {
		return editMode;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public void setItemClickListener(View.OnClickListener click) {
		clickListener = click;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == TYPE_TITLE;
	}

}
