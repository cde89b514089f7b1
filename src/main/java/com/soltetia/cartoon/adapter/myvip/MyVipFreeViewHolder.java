/*
 * Shows one titled section of a VIP page whose body is a nested RecyclerView of manga covers, laid
 * out as a three-column grid or as a horizontal strip depending on the constructor flag. The
 * constructors build the inner list and its adapter once. bindView then swaps in the item's manga
 * list and refreshes the inner adapter, which reads that list straight from the outer holder's
 * field. Tapping the title row routes to the item's target, and tapping a cover opens that manga's
 * detail screen.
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

public class MyVipFreeViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private RelativeLayout mReTitle;
    /**
     * Shared with the inner adapter and its holders. It stays null until the first bindView, so
     * the inner list shows no items until then.
     */
    private List<GetTopicByPayTypeBean.VipManga > vipFreeMangas;

    public MyVipFreeViewHolder(View parent,String title){
        this(parent,title,false);
    }

    public void bindView(final VipCenterItem entity){
        // The field must be assigned before the refresh below, because the inner adapter reads it
        // when it recounts and rebinds its items.
        vipFreeMangas = entity.getVipFreeMangas();
        ((RecyclerView) itemView.findViewById(R.id.recycler_view)).getAdapter().notifyDataSetChanged();
        mReTitle.setOnClickListener((v)->{
            Router.route(mContext,entity.getVipFreeRouteUrl(),entity.getVipFreeRouteParams());
        });
    }

    public MyVipFreeViewHolder(View parent, String title,boolean isGrid){
        // Delegates with the evaluate flag set to true, so the more icon is made visible.
        this(parent,title,isGrid,true);
    }
    public MyVipFreeViewHolder(View parent, String title,boolean isGrid,boolean isevaluate){
        super(parent);
        mContext = parent.getContext();
        mReTitle = itemView.findViewById(R.id.rl_title);
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
        TextView tv_title = itemView.findViewById(R.id.tv_title);
        View tv_evaluate = itemView.findViewById(R.id.iv_more);
        RecyclerView.ItemDecoration itemDecoration ;
        // Grid mode uses three columns and passes 10 dp values to the spacing decoration.
        // Otherwise the list is horizontal with an 8 dp spacing value.
        if(isGrid){
            GridLayoutManager layoutManager = new GridLayoutManager(parent.getContext(),3);
            itemDecoration = new SpacesItemDecoration(ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),false);
            recyclerView.setLayoutManager(layoutManager);
        }else{
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(parent.getContext(),MyLinearLayoutManager.HORIZONTAL,
                    false);
             itemDecoration = new SpacesItemDecoration(ScreenUtils.dpToPx(8), 0);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(new MyVipFreeAdapter());
        tv_title.setText(title);
        // With false, the more icon keeps whatever visibility the layout gives it.
        if(isevaluate) {
            tv_evaluate.setVisibility(View.VISIBLE);
        }
    }

    public class MyVipFreeAdapter extends RecyclerView.Adapter<MyFreeViewHolder>{
        @Override
        public int getItemCount() {
            // Returns zero while no list has been bound, so a refresh before bindView shows an
            // empty list.
            return vipFreeMangas == null?0:vipFreeMangas.size();
        }

        @Override
        public void onBindViewHolder(MyFreeViewHolder holder, int position) {
            holder.bindView(vipFreeMangas.get(position),position);
        }

        @NotNull
        @Override
        public MyFreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyFreeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_exclusive,parent,false));
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is only ever rebound at the position
            // it was created for. This keeps the position-0 margin set in bindView from carrying
            // over to other items.
            return position;
        }
    }
    public class MyFreeViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mImgView;
        private TextView mTvName;
        private View mItemView;
        public MyFreeViewHolder(View itemView){
            super(itemView);
            mItemView = itemView;
            mImgView = (SimpleDraweeView) itemView.findViewById(R.id.img_icon);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        }

        public void bindView(final GetTopicByPayTypeBean.VipManga enty,int postion){
            // The first cover gets fresh layout params with a 16 dp left margin, which indents the
            // first item of the list.
            if(postion == 0){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin =  ScreenUtils.dpToPx(16);
                mItemView.setLayoutParams(params);

            }else{
                mItemView.setLayoutParams(itemView.getLayoutParams());
            }
            mTvName.setText(enty.getMangaName());
            NightModeUtils.applyNightAlpha(mContext, mImgView);
            mImgView.setImageURI(Uri.parse(enty.getMangaCoverimageUrl()));
            mImgView.setOnClickListener((view)->{
                // The manga id arrives as text and is parsed to an int, so a non-numeric id throws
                // NumberFormatException on tap.
                DetailActivity.intoActivity(mContext,Integer.parseInt(enty.getMangaId()));
            });
        }

    }


}
