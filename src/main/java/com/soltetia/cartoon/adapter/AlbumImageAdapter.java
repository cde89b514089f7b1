/*
 * Lists image folders, each row showing a name, a file count and a cover image, all read from a
 * map keyed by the constants of ImageFileListActivity. Row views are cached in itemViews by
 * position rather than recycled through convertView. Loaded covers are kept in bitmaps so a row
 * that is bound again shows the stored bitmap.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ImageFileListActivity;
import com.soltetia.cartoon.common.impl.BitmapLoadCallback;
import com.soltetia.cartoon.common.utils.ImageHelper;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumImageAdapter extends BaseAdapter {

	private ImageHelper imageLoader;
	Context context;
	private List<HashMap<String, String>> fileList;
	private List<View> itemViews;
	private Bitmap[] bitmaps;
	
	public AlbumImageAdapter(Context context,List<HashMap<String, String>> list){
		this.context=context;
		this.fileList=list;
		bitmaps=new Bitmap[list.size()];
		imageLoader=new ImageHelper(context);
		itemViews=new ArrayList<View>();
	}
	

	@Override
	public int getCount() {
		return fileList.size();
	}

	@Override
	public Object getItem(int position) {
		return fileList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Highest position inflated so far; positions up to it are looked up in itemViews by index.
	 * New views are appended, so a list index matches its position when rows are first requested
	 * in the order 0, 1, 2 and so on.
	 */
	private int lastPosition=-1;
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View item=null;
		AlbumViewHolder holder = null;
		if(position==lastPosition||position<lastPosition){
			holder=(AlbumViewHolder) itemViews.get(position).getTag();
			item=itemViews.get(position);
		}else{
			holder=new AlbumViewHolder();
			item=LayoutInflater.from(context).inflate(R.layout.lv_album_imgfile_item, null);
			holder.imageView=(ImageView)item.findViewById(R.id.iv_album_photo);
			holder.countView=(TextView)item.findViewById(R.id.tv_album_file_count);
			holder.nameView=(TextView)item.findViewById(R.id.tv_album_file_name);
			item.setTag(holder);
			itemViews.add(item);
			lastPosition=position;
		}
		
		// With an empty list no text or image is bound, and the bare inflated row is returned.
		if (!StringUtils.isListEmpty(fileList)) {
			holder.nameView.setText(fileList.get(position).get(ImageFileListActivity.FILENAME));
			holder.countView.setText(fileList.get(position).get(ImageFileListActivity.FILECOUNT));
			if(bitmaps[position]==null){
				BitmapLoadCallback callback=new BitmapLoadCallback() {
					
					@Override
					public void onBitmapLoaded(ImageView imageView, Bitmap bitmap) {
						// position is final, so the callback writes to the slot of the row that
						// requested the load.
						bitmaps[position]=bitmap;
						imageView.setImageBitmap(bitmap);
					}
				};
				imageLoader.loadImageInto(holder.imageView, callback, fileList.get(position).get(ImageFileListActivity.IMGPATH));
			}else
				holder.imageView.setImageBitmap(bitmaps[position]);
		}
		return item;
	}
	
	class AlbumViewHolder{
		public ImageView imageView;
		public TextView countView;
		public TextView nameView;
	}

	
	
}
