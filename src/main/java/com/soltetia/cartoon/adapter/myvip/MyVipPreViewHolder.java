/*
 * Shows a titled section row whose nested RecyclerView lists manga covers, either as a
 * three-column grid or as a strip laid out by MyLinearLayoutManager. The constructor fixes the
 * layout manager, spacing and margins once per holder, and bindView later swaps in the data. The
 * inner adapter and its cells read the shared field vipFreeMangas and the outer mContext, so
 * bindView must run before the list shows any items. Each cell sets its cover, name, click target
 * and a size derived from the screen width.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.adapter.decoration.SpacesItemDecoration;
import com.soltetia.cartoon.bean.user.GetTopicByPayTypeBean;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.view.recyclerview.base.MyLinearLayoutManager;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.user.VipCenterItem;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyVipPreViewHolder extends RecyclerView.ViewHolder {
	private List<GetTopicByPayTypeBean.VipManga> vipFreeMangas;
	
	private RelativeLayout mReTitle;//顶部view
	private Context mContext;
	
	/**
	 * The shorter constructors fill in defaults: grid layout on, and the more icon shown.
	 */
	public MyVipPreViewHolder(View itemView, String tilte) {
		this(itemView, tilte, true);
	}
	public MyVipPreViewHolder(View itemView, String tilte, boolean isGrid) {
		this(itemView, tilte, isGrid, true);
	}
	public MyVipPreViewHolder(View itemView, String tilte, boolean isGrid, boolean isMore) {
		super(itemView);
		mContext = itemView.getContext();
		mReTitle = (RelativeLayout)itemView.findViewById(R.id.rl_title);
		
		RecyclerView vipExclusiveTitlePreview = (RecyclerView) itemView.findViewById(R.id.recycler_view);
		RecyclerView.ItemDecoration decor;
		TextView titleTv = (TextView) itemView.findViewById(R.id.tv_title);
		View more = itemView.findViewById(R.id.iv_more);
		if(isGrid) {
			// Three columns here match the division by 3 in the cell width calculation in
			// MyPreViewHolder.bindView.
			final GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
			decor = new SpacesItemDecoration(ScreenUtils.dpToPx(16.0F), ScreenUtils.dpToPx(16.0F), true);
			vipExclusiveTitlePreview.setLayoutManager(gridLayoutManager);
		}else {
			MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(itemView.getContext(), 0, false);
			decor = new SpacesItemDecoration(ScreenUtils.dpToPx(8.0F), 0);
			vipExclusiveTitlePreview.setLayoutManager(linearLayoutManager);
		}
		
        vipExclusiveTitlePreview.addItemDecoration(decor);
        vipExclusiveTitlePreview.setAdapter(new MyVipPreAdapter());
        
        // The cast assumes the nested list's parent is a RelativeLayout; any other parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vipExclusiveTitlePreview.getLayoutParams();
        int SpacesPadding = ScreenUtils.dpToPx(16.0F);
        layoutParams.setMarginStart(SpacesPadding);
        layoutParams.setMarginEnd(SpacesPadding);
        
        titleTv.setText(tilte);
        // The icon is only ever made visible, so with isMore false its visibility comes from the
        // layout file.
        if(isMore) {
        	more.setVisibility(View.VISIBLE);
        }
	}
	
	public class MyVipPreAdapter extends RecyclerView.Adapter<MyPreViewHolder> {

		@Override
		public int getItemCount() {
			
			// A null list counts as zero items, so the adapter attached in the constructor shows
			// nothing until bindView supplies data.
			return vipFreeMangas == null ? 0 : vipFreeMangas.size();
		}
		
		@Override
		public int getItemViewType(int position) {
			// Every position gets its own view type, so a cell is never recycled into a different
			// position.
			return position;
		}

		@Override
		public void onBindViewHolder(MyPreViewHolder viewHolder, int position) {
			viewHolder.bindView(vipFreeMangas.get(position));
		}

		@NotNull
		@Override
		public MyPreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new MyPreViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_vip_exclusive, parent, false));
		}
	}
	
	public void bindView(final VipCenterItem entity) {
		// Replaces the list the inner adapter reads, then a full refresh rebinds every cell
		// against it.
		vipFreeMangas = entity.getVipDisccountMangas();
		((RecyclerView) itemView.findViewById(R.id.recycler_view)).getAdapter().notifyDataSetChanged();
		// The title bar routes using the route URL and parameters of the item bound most recently.
		mReTitle.setOnClickListener(view -> Router.route(mContext, entity.getVipDisccountRouteUrl(), entity.getVipDisccountRouteParams()));
	}
	
	public class MyPreViewHolder extends RecyclerView.ViewHolder {
		private SimpleDraweeView mImgView;
		private TextView mTvName;
		
		public MyPreViewHolder(View itemView) {
			super(itemView);
			mImgView = itemView.findViewById(R.id.img_icon);
			mTvName = itemView.findViewById(R.id.tv_name);
		}
		
		public void bindView(final GetTopicByPayTypeBean.VipManga enty){
			mTvName.setText(enty.getMangaName());
			NightModeUtils.applyNightAlpha(mContext, mImgView);
			mImgView.setImageURI(Uri.parse(enty.getMangaCoverimageUrl()));
			// The manga id is parsed only when the cover is tapped; a non-numeric id throws
			// NumberFormatException at that moment.
			mImgView.setOnClickListener(view -> DetailActivity.intoActivity(mContext, Integer.parseInt(enty.getMangaId())));
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgView.getLayoutParams();
			// Three cells share the screen width minus 63dp, and height = width / 0.75 gives a 3:4
			// cover; e.g. 1080px at density 3 gives (1080-189)/3 = 297 wide, 396 high.
			layoutParams.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(63.0F)) / 3;
			layoutParams.height = (int) (layoutParams.width / 0.75f);
			mImgView.setLayoutParams(layoutParams);
		}
	}
}
