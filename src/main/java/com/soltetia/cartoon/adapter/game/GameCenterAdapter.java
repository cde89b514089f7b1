/*
 * Feeds a ListView of game center rows, choosing one of three row layouts from each entity's type
 * string: a section bar with a title and an optional "more" label, a game circle entry with icon,
 * name, introduction and count, or an empty placeholder view. getItemViewType and getViewTypeCount
 * together let the list recycle a row only into a row of the same type, so getView can cast each
 * recycled view's tag to the matching holder. The backing list is shared by reference with callers
 * through the constructor and getData, and appendData and setData change or replace it before
 * asking the list to redraw.
 */
package com.soltetia.cartoon.adapter.game;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GameCenterErectionItemEntity;

import java.util.ArrayList;
import java.util.List;

public class GameCenterAdapter extends BaseAdapter
{
	/**
	 * Starts as an empty list; the two-argument constructor and setData swap in the caller's own
	 * list object, so later appends land in that same list.
	 */
	private List<GameCenterErectionItemEntity> dataList = new ArrayList<>();
			
	private Context context;
	private LayoutInflater inflater;
	
	private int currentViewType;

	private static final int TYPE_BAR = 0; // bar
	private static final int TYPE_CIRCLE = 1; // 圈子item
	private static final int TYPE_OTHER = 2;

	
	
	class BarViewHolder
	{
		TextView hotCircleText;
		TextView moreText;
	}

	class CircleViewHolder
	{
		RelativeLayout rootLayout;
		LinearLayout contentLayout;
		SimpleDraweeView headImage;
		TextView titleText;
		TextView contentText;
		TextView circleNumText;
		View divider;
	}

	public GameCenterAdapter(Context context)
	{
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public GameCenterAdapter(Context context,
                             List<GameCenterErectionItemEntity> dataList)
	{
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}
	
	public void appendData(List<GameCenterErectionItemEntity> newDataList)
	{
		// Nothing is added when the adapter holds no list or StringUtils.isListEmpty reports the
		// new list empty, yet the redraw below still runs.
		if(dataList != null && !StringUtils.isListEmpty(newDataList))
		{
			for(GameCenterErectionItemEntity entity: newDataList)
			{
				dataList.add(entity);
			}
		}
		notifyDataSetChanged();
	}
	
	public List<GameCenterErectionItemEntity> getData()
	{
		return dataList;
	}

	/**
	 * Clearing first also empties the list any caller still holds from getData or the constructor,
	 * unless that same list is passed back in here.
	 */
	public void setData(List<GameCenterErectionItemEntity> dataList)
	{
		if (this.dataList != null && this.dataList != dataList)
		{
			this.dataList.clear();
		}

		this.dataList = dataList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		// A null list counts as zero rows.
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are plain positions, so an id follows the slot rather than the entity.
		return position;
	}

	@Override
	public int getItemViewType(int position)
	{
	
		// Comparing from the literal side keeps a null type from throwing; "0" gives a bar, "2" a
		// circle, and anything else, such as "1" or null, falls to TYPE_OTHER.
		if ("0".equals(dataList.get(position).getType()))
		{
			return TYPE_BAR;
		} else if ("2".equals(dataList.get(position).getType()))
		{
			return TYPE_CIRCLE;
		} 
		else
		{
			return TYPE_OTHER;
		}
	}

	@Override
	public int getViewTypeCount()
	{
		// Must stay equal to the number of TYPE_ constants (0 to 2), since the list keeps one
		// recycle pool per type.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		BarViewHolder barHolder;
		CircleViewHolder circleHolder;
		int type;
		final GameCenterErectionItemEntity entity = dataList.get(position);
		// A null entry binds nothing and returns the recycled view unchanged.
		if (entity == null)
		{
			return convertView;
		}

		type = getItemViewType(position);
		currentViewType = type;
		switch (type)
		{
		case TYPE_BAR:
			if (null == convertView)
			{
				barHolder = new BarViewHolder();
				convertView = inflater.inflate(R.layout.lv_game_item_bar, null);
				barHolder.hotCircleText = (TextView) convertView
						.findViewById(R.id.tv_hot_circle);
				barHolder.moreText = (TextView) convertView
						.findViewById(R.id.tv_more);
				convertView.setTag(barHolder);
			} else
			{
				barHolder = (BarViewHolder) convertView.getTag();
			}
			barHolder.hotCircleText.setText(entity.getItemName());
			// INVISIBLE rather than GONE keeps the label's space, so bar rows line up whether or
			// not "more" shows.
			if (entity.isItemMore())
			{
				barHolder.moreText.setVisibility(View.VISIBLE);
			} else
			{
				barHolder.moreText.setVisibility(View.INVISIBLE);
			}
			break;
		case TYPE_CIRCLE:
			if (null == convertView)
			{
				circleHolder = new CircleViewHolder();
				convertView = inflater.inflate(R.layout.lv_game_circle_item,
						null);
				circleHolder.rootLayout = (RelativeLayout)convertView.findViewById(R.id.rl_game_circle);
				circleHolder.contentLayout = (LinearLayout)convertView.findViewById(R.id.ll_game_circle);
				circleHolder.headImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_left_head);
				circleHolder.titleText = (TextView) convertView.findViewById(R.id.tv_game_title);
				circleHolder.contentText = (TextView) convertView.findViewById(R.id.tv_game_content);
				circleHolder.circleNumText = (TextView) convertView.findViewById(R.id.tv_circle_num);
				circleHolder.divider = convertView.findViewById(R.id.v_line);
				convertView.setTag(circleHolder);
			} else
			{
				circleHolder = (CircleViewHolder) convertView.getTag();
			}
			// Each branch sets the divider and all three paddings, because a recycled circle row
			// still carries the values from the entry it showed before. Value 1 shows the divider
			// and puts the space_10 inset on the root's left and the icon's right; value 2 hides
			// the divider and moves the inset onto the left of the icon and content; any other
			// value matches 2 but keeps the divider visible.
			if(entity.getLineControl() == 1){
				circleHolder.divider.setVisibility(View.VISIBLE);
				
				circleHolder.rootLayout.setPadding(
						(int) context.getResources().getDimension(R.dimen.space_10),
						0, 0, 0
						);
				circleHolder.headImage.setPadding(
						0,
						0, (int) context.getResources().getDimension(R.dimen.space_10), 0
						);
				circleHolder.contentLayout.setPadding(
						0,
						0,
						0,
						0);
				
			}else if(entity.getLineControl() == 2){
				circleHolder.divider.setVisibility(View.INVISIBLE);
				
				circleHolder.rootLayout.setPadding(
						0,
						0,
						0, 0
						);
				circleHolder.headImage.setPadding(
						(int) context.getResources().getDimension(R.dimen.space_10),
						0, 0, 0
						);
				circleHolder.contentLayout.setPadding(
						(int) context.getResources().getDimension(R.dimen.space_10),
						0,
						0,
						0);
			}else{
				circleHolder.divider.setVisibility(View.VISIBLE);
				
				circleHolder.rootLayout.setPadding(
						0,
						0,
						0, 0
						);
				circleHolder.headImage.setPadding(
						(int) context.getResources().getDimension(R.dimen.space_10),
						0, 0, 0
						);
				circleHolder.contentLayout.setPadding(
						(int) context.getResources().getDimension(R.dimen.space_10),
						0,
						0,
						0);
			}
			
			
			circleHolder.headImage.setImageURI(Uri.parse(entity.getGameHeadIcon()));
			circleHolder.titleText.setText(entity.getGameName());
			circleHolder.contentText.setText(entity.getGameIntroduction());
			// Appending "" turns the count into text, so the CharSequence form of setText is used.
			circleHolder.circleNumText.setText(entity.getGameCircleNum()+"");
			break;
		case TYPE_OTHER:
			if (null == convertView)
			{
				// Unknown types get an empty plain View; a recycled one is returned as it is.
				convertView = new View(context);
			}
			break;
		}
		return convertView;
	}

	

}
