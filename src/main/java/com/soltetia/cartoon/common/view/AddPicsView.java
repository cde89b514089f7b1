/*
 * Lets the user pick up to nine pictures for a post, shown as a horizontal list with a delete icon
 * on each picture and an add tile while there is room. The descriptor holds the picture list.
 * refresh rebinds the adapter to that list, updates the count text here and the descriptor's own
 * count view, and scrolls to the last picture. With no real picture, the list is hidden and the
 * count text becomes a large add button that calls selectManyPic on the hosting
 * PublishTopicActivity. Deleting a picture edits the adapter data and calls refresh, re-adding the
 * add tile if the list was full.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.PublishTopicActivity;
import com.soltetia.cartoon.adapter.BaseItemAdapter;
import com.soltetia.cartoon.adapter.CommonViewHolder;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.CAddPicsBean;
import com.soltetia.cartoon.common.image.FrescoConfigs;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;

public class AddPicsView extends BaseCustomRlView {

	/**
	 * Items marked isAddPic draw as the add tile; all others draw a local picture file.
	 */
	class PicsAdapter extends BaseItemAdapter<CAddPicsBean> {

		@Override
		protected int getItemLayout() {
			return R.layout.lv_c_add_pics_item;
		}

		@Override
		protected void bindItem(CommonViewHolder holder, CAddPicsBean item, int position) {
			SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.iv_pic);
			ImageView deleteView = (ImageView) holder.findView(R.id.iv_del);
			if (item != null) {
				// A new hierarchy is built on every bind because the add tile uses FIT_XY and
				// pictures use CENTER_CROP, and rows are reused.
				GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(AddPicsView.this.context.getResources());
				GenericDraweeHierarchy hierarchy = builder.build();
				if (item.isAddPic()) {//若是添加按钮
					deleteView.setVisibility(View.INVISIBLE);
					hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
					imageView.setHierarchy(hierarchy);
					imageView.setImageURI(Uri.parse(FrescoConfigs.RES_SCHEME + R.mipmap.img_add_pics));
				} else {//若不是添加按钮
					hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
					imageView.setHierarchy(hierarchy);
					if (!StringUtils.isBlank(item.getBitmapPath())) {
						AppLogger.debug("路径====================file://" + item.getBitmapPath());
						imageView.setImageURI(Uri.parse("file://" + item.getBitmapPath()));
					} else {
						imageView.setImageURI(Uri.parse(FrescoConfigs.RES_SCHEME + R.drawable.icon_loading_default));
					}
					deleteView.setVisibility(View.VISIBLE);
				}
				// The listener is attached even for the add tile, whose delete icon is hidden.
				deleteView.setOnClickListener(createDeleteListener(position));
			}
		}
	}

	private PicsAdapter adapter;
	private TextView countText;
	private HorizontalListView picsList;

	private View.OnClickListener createDeleteListener(final int position) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One listener serves both the count text, which opens the picker, and the row
				// delete icons, which use position.
				if (v.getId() == R.id.tv_last_pic_count) {
					((PublishTopicActivity) context).selectManyPic();
					AnalyticsEvents.trackPublishAddPicButton(v.getContext());
				} else if (v.getId() == R.id.iv_del) {
					if (adapter != null && !StringUtils.isListEmpty(adapter.getData())) {
						// An add tile at the end means the list had room, so only the picture is
						// removed. Without the tile, the list was full, so an add tile is appended
						// after removal, e.g. 9 pictures become 8 plus the tile.
						if ((adapter.getData().get(adapter.getData().size() - 1)).isAddPic()) {
							adapter.getData().remove(position);
							refresh();
						} else {
							adapter.getData().remove(position);
							CAddPicsBean addPicsBean = new CAddPicsBean();
							addPicsBean.setIsAddPic(true);
							adapter.getData().add(addPicsBean);
							refresh();
						}
					}
					AnalyticsEvents.trackPublishDelPicButton(v.getContext());
				}
			}
		};
	}

	private AddPicsDescriptor descriptor;

	private void showAddButton() {
		countText.setText(getResources().getString(R.string.str_c_publish_max_pics));
		Drawable topDrawable = getResources().getDrawable(R.mipmap.img_add_pics);
		// setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
		// intrinsic size.
		topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
		countText.setCompoundDrawables(null, topDrawable, null, null);
		countText.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.space_10));
		// The position 0 is not used on the count-text path.
		countText.setOnClickListener(createDeleteListener(0));
		picsList.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_c_add_pics;
	}

	@Override
	protected void initView(Context context) {
		picsList = findViewById(R.id.hlv_add_pics);
		countText = findViewById(R.id.tv_last_pic_count);
		// The adapter is created once here; refresh only swaps its data.
		adapter = new PicsAdapter();
		picsList.setAdapter(adapter);
	}

	@Override
	public boolean refresh() {
		if (descriptor != null) {
			adapter.setData(descriptor.getPicsList());
			if (adapter.getCount() > 0) {
				// picCount is the number of free slots and lastCount the number of pictures
				// chosen, not counting a trailing add tile. Example: 3 pictures plus the tile give
				// size 4, so picCount is 9-4+1=6 and lastCount is 3, shown as 3/9. A lone tile
				// gives lastCount 0 and the add button.
				final int picCount = 9 - descriptor.getPicsList().size() + (descriptor.getPicsList().get(adapter.getCount() - 1).isAddPic() ? 1 : 0);
				int lastCount = 9 - picCount;
				if (lastCount <= 0) {
					showAddButton();
					descriptor.getCountText().setVisibility(GONE);
				} else {
					countText.setCompoundDrawables(null, null, null, null);
					countText.setOnClickListener(null);
					picsList.setVisibility(View.VISIBLE);
					countText.setText(lastCount + "/9");

					descriptor.getCountText().setVisibility(VISIBLE);
					descriptor.getCountText().setText(lastCount + "");
				}
				// Posted so the selection runs after the list lays out. The position 9-picCount-1
				// equals lastCount-1, the last real picture.
				picsList.post(new Runnable() {
					@Override
					public void run() {
						picsList.requestFocusFromTouch();
						picsList.setSelectionPosition(9 - picCount - 1);
					}
				});
			} else {
				//新建的item数为0时,设置HorizontalListView隐藏,显示添加按钮
				descriptor.getCountText().setVisibility(GONE);

				showAddButton();
				descriptor.addPic(new CAddPicsBean());//给List数据源添加一个添加按钮项
				adapter.setData(descriptor.getPicsList());
			}
		}
		return false;
	}

	@Override
	public void setDescriptor(ViewDescriptor descriptor) {
		this.descriptor = (AddPicsDescriptor) descriptor;
		// An empty list gets one fresh CAddPicsBean, so refresh always finds an item to bind.
		if (this.descriptor.getPicsList().size() == 0) {
			this.descriptor.addPic(new CAddPicsBean());
		}
	}

	/**
	 * 图片列表项的点击响应
	 *
	 * @param listener
	 */
	public void setHlvOnItemClickListener(AdapterView.OnItemClickListener listener) {
		picsList.setOnItemClickListener(listener);
	}

	@Override
	public AddPicsDescriptor getDescriptor() {
		// Without a descriptor, a new empty one is returned on each call and not stored, so
		// changes to it are lost.
		return descriptor == null ? new AddPicsDescriptor() : descriptor;
	}

	public AddPicsView(Context context) {
		super(context);
	}

	public AddPicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AddPicsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
