/*
 * Shows subcategory tiles in a three-column grid, each with an image loaded by Fresco from a URL
 * and an optional title. Tile size is computed once from the screen width and applied when a row
 * is first inflated. The first time each subcategory object is bound, a show event is sent to
 * analytics. Taps on the image or the title are passed to an OnDetailClickListener with the
 * position and item.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.SubcategoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;

public class ClassifyAdapter2 extends BaseListAdapter<SubcategoryBean.Subcategory> {

    private LayoutInflater inflater;


    public ClassifyAdapter2(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Width of each tile is the screen width minus five space_10 gaps, split into three. For
        // example, a width of 1080 with a space_10 of 30 gives (1080 - 150) / 3 = 310.
        itemWidth = (int) ((ManhuarenApplication.getWidth()- context.getResources().getDimension(R.dimen.space_10) * 5) / 3);
    }

    /**
     * Field initializers run before the constructor body, so this does not overwrite the width set
     * there.
     */
    private int itemWidth = 0;



    @Override
    protected View getItemView(final int position, View view, final ViewGroup parent) {
        ClassifyViewHolder holder = null;
        SubcategoryBean.Subcategory item;

        if (view == null) {
            view = inflater.inflate(R.layout.gv_item_classity, null);
            holder = new ClassifyViewHolder(view);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            //手动设置item高宽度
            params.width = itemWidth;
            // Height keeps a fixed ratio to width: 310 * 0.738 = 228.78, truncated to 228.
            params.height = (int) (params.width * 0.738);
            holder.imageView.setLayoutParams(params);

            view.setTag(holder);
        } else {
            holder = (ClassifyViewHolder) view.getTag();
        }

        item = getItem(position);
        if (item != null) {
            // A blank name hides the title view. Named items make it visible again, because views
            // are recycled.
            if (StringUtils.isBlankObject(item.getSubcategoryName())){
                holder.titleView.setVisibility(View.GONE);
            }else {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(item.getSubcategoryName());
            }
            holder.imageView.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getSubcategoryImgUrl())));
            // isShow marks the item as already reported, so scrolling back does not send the show
            // event again for the same object. Skip types 7, 6 and 4 are reported under fixed
            // labels, and all others under the subcategory name.
            if(!item.isShow()) {
                if (item.getSkipType()==7){
                    AnalyticsEvents.trackClassifyItemShow(parent.getContext(), "排行版");
                }else if (item.getSkipType()==6){
                    AnalyticsEvents.trackClassifyItemShow(parent.getContext(), "新番收录");
                }else if (item.getSkipType()==4){
                    AnalyticsEvents.trackClassifyItemShow(parent.getContext(), "最近更新");
                }else {
                    AnalyticsEvents.trackClassifyItemShow(parent.getContext(), item.getSubcategoryName());
                }
                item.setIsShow(true);
            }
        }
        // item is null here when getItem gets an out-of-range position, and the listener then
        // receives null.
        holder.imageView.setOnClickListener(createClickListener(position, item));
        holder.titleView.setOnClickListener(createClickListener(position, item));

        return view;
    }

    @NonNull
    private View.OnClickListener createClickListener(final int position, final SubcategoryBean.Subcategory item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailListener != null) detailListener.onDetailClick(position, item);
            }
        };
    }


    public void setDetailListener(OnDetailClickListener detailListener) {
        this.detailListener = detailListener;
    }

    private OnDetailClickListener detailListener;

    public interface OnDetailClickListener {
        void onDetailClick(int position, SubcategoryBean.Subcategory entity);
    }

    private static class ClassifyViewHolder {
        SimpleDraweeView imageView;
        TextView titleView;

        private ClassifyViewHolder(View view) {
            imageView = (SimpleDraweeView) view.findViewById(R.id.iv_pic);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }


    }

}
