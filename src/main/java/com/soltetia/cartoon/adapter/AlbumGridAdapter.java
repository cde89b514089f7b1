/*
 * Shows a grid of images, one per path in data, each cell with a check box. Cells are inflated
 * once per position and kept in itemViews, ignoring convertView, so each position reuses its own
 * view. Bitmaps arrive through ImageHelper into a BitmapCallback that stores them in bitmaps, so a
 * later getView for the same position sets the stored bitmap instead of loading again. Clicks go
 * through ItemClickHandler to the OnItemClickListener along with that cell's check box.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.impl.BitmapLoadCallback;
import com.soltetia.cartoon.common.utils.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class AlbumGridAdapter extends BaseAdapter {

	/**
	 * One slot per data entry, sized when the adapter is built; a slot stays null until its load
	 * callback fills it.
	 */
	private Bitmap[] bitmaps;
	private ImageHelper imageLoader;
	Context context;
	private List<String> data;
	private List<View> itemViews;
	private OnItemClickListener itemClickListener;
	
	public AlbumGridAdapter(Context context,List<String> data,OnItemClickListener itemClickListener){
		this.context=context;
		this.data=data;
		this.itemClickListener=itemClickListener;
		bitmaps=new Bitmap[data.size()];
		imageLoader=new ImageHelper(context);
		itemViews=new ArrayList<View>();
	}

	/**
	 * Highest position already inflated, with -1 meaning none. Calling setSelectedIndex moves this
	 * marker, which changes which positions getView treats as cached.
	 */
	private int selectedIndex=-1;

	public void setSelectedIndex(int index){
		selectedIndex=index;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item;
		AlbumGridViewHolder holder;
		// A position without a cached view is inflated and stored at its own index, and
		// selectedIndex keeps the highest position seen. Skipped positions hold null until inflated.
		if((position==selectedIndex||position<selectedIndex)&&position<itemViews.size()&&itemViews.get(position)!=null){
			holder=(AlbumGridViewHolder)itemViews.get(position).getTag();
			item=itemViews.get(position);
		} else{
			selectedIndex=Math.max(selectedIndex, position);
			item=LayoutInflater.from(context).inflate(R.layout.gv_album_imgfile_item, null);
			holder=new AlbumGridViewHolder();
			holder.imageView=(ImageView)item.findViewById(R.id.iv_album_opt);
			holder.checkBox=(CheckBox)item.findViewById(R.id.cb_album_opt);
			item.setTag(holder);
			while(itemViews.size()<=position)
				itemViews.add(null);
			itemViews.set(position, item);
		}

		// A null slot means no load has completed yet, so a load is started; once the callback has
		// run, the stored bitmap is set directly.
		if(bitmaps[position]==null){
			imageLoader.loadImageInto(holder.imageView, new BitmapCallback(position), data.get(position));
		}else
			holder.imageView.setImageBitmap(bitmaps[position]);
		// The handler is rebuilt on each bind so the position and check box it reports match this
		// cell.
		item.setOnClickListener(new ItemClickHandler(position, holder.checkBox));
		return item;
	}

	private class ItemClickHandler implements View.OnClickListener{

		int position;
		CheckBox checkBox;

		public ItemClickHandler(int position,CheckBox cBox){
			this.position=position;
			checkBox=cBox;
		}

		/**
		 * With no listener or no data, the click is ignored.
		 */
		public void onClick(View v) {
			if(data!=null&&itemClickListener!=null)
				itemClickListener.onItemClick(v,position,checkBox);
		}
	}

	private class BitmapCallback implements BitmapLoadCallback{

		int position;

		public BitmapCallback(int position) {
			this.position=position;
		}

		public void onBitmapLoaded(ImageView imageView, Bitmap bitmap) {
			bitmaps[position]=bitmap;
			imageView.setImageBitmap(bitmap);
		}
	}

	class AlbumGridViewHolder{
		ImageView imageView;
		CheckBox checkBox;
	}

	public interface OnItemClickListener{
		void onItemClick(View v,int postion,CheckBox cb);
	}

}
