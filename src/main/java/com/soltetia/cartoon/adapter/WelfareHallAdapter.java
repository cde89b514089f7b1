/*
 * Drives a sectioned task list made of head, title and content rows. getItemType on each entity
 * picks the view type by enum ordinal, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class. The list only grows through append, which
 * does not notify the adapter, so the caller must notify after appending. Tapping a content row
 * reports the entity id, and tapping its action button reports the adapter position through
 * ItemClickListener.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.WelfareHallEntity;
import com.soltetia.cartoon.image.DisplayOptions;

import java.util.ArrayList;
import java.util.List;

public class WelfareHallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Rows in display order; getList returns this same list, so changing it changes what is shown.
     */
    private ArrayList<WelfareHallEntity> welfareHallEntities = new ArrayList<>();

    private ItemClickListener itemClickListener;

    /**
     * The ordinals serve as view type ints: head 0, title 1, content 2. Both getItemViewType and
     * onCreateViewHolder compare ordinals, so the two stay in step if the constants are reordered.
     */
    public static enum ITEM_TYPE {
        TYPE_HEAD,
        TYPE_TITLE,//分类
        TYPE_CONTENT,//任务
    }

    public interface ItemClickListener {
        void onItemClick(String id);

        /**
         * Receives the adapter position captured when the row was last bound.
         */
        void onActionClick(int position);
    }

    public WelfareHallAdapter(Context context) {
        mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is ignored; items are added at the end without any notify call.
     */
    public void append(List<WelfareHallEntity> leftEntities) {
        if (leftEntities == null) {
            return;
        }
        this.welfareHallEntities.addAll(leftEntities);
    }

    @Override
    public int getItemCount() {
        return welfareHallEntities == null ? 0 : welfareHallEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A negative position or a null entity falls back to the content type.
        if (welfareHallEntities == null || position < 0) {
            return ITEM_TYPE.TYPE_CONTENT.ordinal();
        }
        if (welfareHallEntities.get(position) == null) {
            return ITEM_TYPE.TYPE_CONTENT.ordinal();
        }
        return welfareHallEntities.get(position).getItemType().ordinal();
    }

    public List<WelfareHallEntity> getList() {
        return welfareHallEntities;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WelfareHallEntity entity = welfareHallEntities.get(position);
        // A null entity leaves the holder as it was last bound.
        if (entity == null) {
            return;
        }
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder viewHolder = (HeadViewHolder) holder;
            // The head text is parsed as HTML, and blank content leaves whatever text the view
            // already had.
            if (!StringUtils.isBlank(entity.getContent())) {
                viewHolder.contentTv.setText(Html.fromHtml(entity.getContent()));
            }
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            // Only a title at position 1 hides its top spacer. For rows [head, title, content,
            // title], the first title sits directly under the head and the later one gets the gap.
            if (position == 1) {
                viewHolder.spaceVi.setVisibility(View.GONE);
            } else {
                viewHolder.spaceVi.setVisibility(View.VISIBLE);
            }
            viewHolder.titleTv.setText(StringUtils.toNonNullString(entity.getTitle()));
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            // The listener is rebuilt on every bind so it captures this row's entity.
            viewHolder.itemVi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(entity.getId());
                    }
                }
            });
            // A blank icon uses the bundled image; otherwise the app-wide image loader fetches it.
            if (StringUtils.isBlank(entity.getIcon())) {
                viewHolder.iconIv.setImageResource(R.mipmap.icon_w_open_app);
            } else {
                ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(entity.getIcon()), viewHolder.iconIv, DisplayOptions.getLoadingOptionsNoScale());
            }
            viewHolder.contentTv.setText(StringUtils.toNonNullString(entity.getContent()));
            viewHolder.subContentTv.setText(StringUtils.toNonNullString(entity.getSubContent()));
            // The background and color are reset before the status switch so a reused row does not
            // keep the styling of statuses 4, 5, 6 or 8.
            viewHolder.rightTv.setBackgroundResource(R.drawable.bg_w_item_not);
            viewHolder.rightTv.setTextColor(mContext.getResources().getColor(R.color.color_front1));
            //0：领取任务,1:下载应用,2:安装应用,3:打开应用,4:领取奖励,5:名额已满,6:已过期,7:领取任务,8:已完成
            if (entity.getWelfareAppStatus() == 0) {
                viewHolder.rightTv.setText("领取任务");
            } else if (entity.getWelfareAppStatus() == 1) {
                // Status 1 prefers the entity's right content and falls back to the fixed label
                // when it is blank.
                if (!StringUtils.isBlank(entity.getRightContent())) {
                    viewHolder.rightTv.setText(StringUtils.toNonNullString(entity.getRightContent()));
                } else {
                    viewHolder.rightTv.setText("下载应用");
                }
            } else if (entity.getWelfareAppStatus() == 2) {
                viewHolder.rightTv.setText("安装应用");
            } else if (entity.getWelfareAppStatus() == 3) {
                viewHolder.rightTv.setText("打开应用");
            } else if (entity.getWelfareAppStatus() == 4) {
                viewHolder.rightTv.setText("领取奖励");
                viewHolder.rightTv.setTextColor(mContext.getResources().getColor(R.color.color_white));
                viewHolder.rightTv.setBackgroundResource(R.drawable.bg_w_item_done);
            } else if (entity.getWelfareAppStatus() == 5) {
                viewHolder.rightTv.setText("名额已满");
                viewHolder.rightTv.setBackgroundResource(R.drawable.bg_w_item_over);
            } else if (entity.getWelfareAppStatus() == 6) {
                viewHolder.rightTv.setText("  已过期  ");
                viewHolder.rightTv.setBackgroundResource(R.drawable.bg_w_item_over);
            } else if (entity.getWelfareAppStatus() == 7) {
                viewHolder.rightTv.setText("领取任务");
            } else if (entity.getWelfareAppStatus() == 8) {
                viewHolder.rightTv.setText("  已完成  ");
                viewHolder.rightTv.setBackgroundResource(R.drawable.bg_w_item_over);
            } else {
                // Unlisted statuses get the same label as 0 and 7.
                viewHolder.rightTv.setText("领取任务");
            }
            // The position is captured at bind time, so it refers to where the row was as of its
            // last bind.
            viewHolder.rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onActionClick(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown type returns null; getItemViewType only produces these three ordinals.
        if (viewType == ITEM_TYPE.TYPE_HEAD.ordinal()) {
            return new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_welfare_head, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_TITLE.ordinal()) {
            return new TitleViewHolder(mLayoutInflater.inflate(R.layout.item_welfare_title, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_CONTENT.ordinal()) {
            return new ContentViewHolder(mLayoutInflater.inflate(R.layout.item_welfare_content, parent, false));
        }
        return null;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * itemVi is the whole row and takes the item click; the other fields are the row's icon and
     * texts.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        View itemVi;
        ImageView iconIv;
        TextView contentTv, subContentTv, rightTv;
        View lineVi;

        ContentViewHolder(View itemView) {
            super(itemView);
            itemVi = itemView;
            iconIv = (ImageView) itemView.findViewById(R.id.iv_icon);
            rightTv = (TextView) itemView.findViewById(R.id.tv_right);
            contentTv = (TextView) itemView.findViewById(R.id.tv_content);
            subContentTv = (TextView) itemView.findViewById(R.id.tv_sub_content);
            lineVi = itemView.findViewById(R.id.v_line);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        View spaceVi;
        TextView titleTv;

        TitleViewHolder(View itemView) {
            super(itemView);
            spaceVi = itemView.findViewById(R.id.v_space);
            titleTv = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView contentTv;

        /**
         * The head row only carries a text view for the HTML content.
         */
        HeadViewHolder(View itemView) {
            super(itemView);
            contentTv = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
