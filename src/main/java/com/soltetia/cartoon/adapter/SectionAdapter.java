/*
 * Binds chapter entries to SectionViewNew cells. Each bind fills the view's descriptor with the
 * position, manga id, view mode, entity and click listener, then calls onBind. refreshSection
 * rebinds a single row in place, but only when a grid was passed to the constructor and that row
 * is on screen. The sort type, reverse flag and selected position are only stored and read back
 * here.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.NewSectionDescriptor;
import com.soltetia.cartoon.common.view.SectionViewNew;
import com.soltetia.cartoon.entity.MangaSectionEntity;

/**
 * @description:话列表
 *
 */
public class SectionAdapter extends BaseListAdapter2<MangaSectionEntity> {
	/**
	 * The view mode is passed to each descriptor as its type.
	 */
	public static final int VIEW_MODE_LIST = 0;
	public static final int VIEW_MODE_GRID = 1;
	private Context context;
	private int viewMode;
	private GridView gridView;

	private int sortType =0;


	private SectionViewNew.SectionClickListener sectionClickListener;
	/**
	 * -1 means no position is selected.
	 */
	private int selectedPosition = -1;


	private int mangaId;
	private boolean reverseSort =false;

	@Override
	protected int getLayoutId(){
		return R.layout.gv_item_d_section;
	}



	public SectionAdapter(Context context, GridView gridView,int viewMode) {
		this.context = context;
		this.gridView = gridView;
		this.viewMode = viewMode;
	}

	/**
	 * Without a grid, refreshSection always returns early.
	 */
	public SectionAdapter(int viewMode) {
		this.viewMode = viewMode;
	}

	@Override
	protected void bindItem(CommonViewHolder viewHolder, MangaSectionEntity data, final int position) {
		bindSectionView(viewHolder, data, position);
	}

	public boolean isReverseSort() {
		return reverseSort;
	}

	public int getSortType() {
		return sortType;
	}

	/**
	 * The selected index 0 and state 11 are set the same on every bind, whatever the entity holds.
	 */
	private void bindSectionView(CommonViewHolder viewHolder, MangaSectionEntity data, final int position) {
		SectionViewNew sectionView = (SectionViewNew) viewHolder.findView(R.id.sectionview);
		NewSectionDescriptor newSectionDescriptor = sectionView.getDescriptor();
		newSectionDescriptor.setPosition(position);
		// setMangaId must run before binding, or descriptors get the default 0.
		newSectionDescriptor.setMangaId(mangaId);
		newSectionDescriptor.setType(viewMode);
		newSectionDescriptor.setSection(data);
		newSectionDescriptor.setSelectedIndex(0);
		newSectionDescriptor.setState(11);
		newSectionDescriptor.setSectionClickListener(sectionClickListener);

		sectionView.setSectionViewClick(sectionClickListener);
		sectionView.setDescriptor(newSectionDescriptor);
		sectionView.onBind();
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}

	public void setReverseSort(boolean reverseSort) {
		this.reverseSort = reverseSort;
	}

	public void setSectionClickListener(SectionViewNew.SectionClickListener mSectionViewClick) {
		this.sectionClickListener = mSectionViewClick;
	}


	// 刷新指定位置的话
	public void refreshSection(int position, MangaSectionEntity entity) {
		if (gridView == null)
			return;
		// 处理当前屏幕可视化区域
		int firstVisiblePosition = gridView.getFirstVisiblePosition();
		// Maps an adapter position to a child index: position 12 with first visible 10 gives child
		// 2. Positions that are off screen are skipped because they are bound when they scroll
		// into view.
		int visibleIndex = position - firstVisiblePosition;
		if (visibleIndex < 0 || visibleIndex >= gridView.getChildCount()) {
			return;
		}

		View view = gridView.getChildAt(visibleIndex);
		if (view == null) {
			return;
		}
		// Assumes each grid child carries its CommonViewHolder as its tag.
		CommonViewHolder viewHolder = (CommonViewHolder) view.getTag();
		bindSectionView(viewHolder, entity, position);
	}
}
