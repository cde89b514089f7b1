/*
 * Binds reading-coupon entries into rows of a list, inflating `item_user_read` once per recycled
 * row and caching its child views in a holder stored as the row's tag. `getItemView` fills the
 * text, the cover image and the card shadow, and gives each clickable view a listener made by
 * `createClickListener`. That listener switches on the id of the clicked view. The notes-detail
 * text and the row itself open the notes detail screen, while the cover and the use button open
 * the manga detail or a route.
 */
package com.soltetia.cartoon.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.user.ReadNotesDetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.bean.user.GetReadingCouponsBean;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * Keeps the context passed in because the strings, colours and activity launches all need it, not
 * only the parent's context.
 */
public class ReadingCouponAdapter2 extends BaseListAdapter<GetReadingCouponsBean.ReadingCoupons> {
    private Context context;

    public ReadingCouponAdapter2(Context context) {
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        // A row is inflated only when there is no view to reuse, and the holder goes into the tag
        // so later binds skip the `findViewById` lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_user_read, null);
            holder = new CouponViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }

        GetReadingCouponsBean.ReadingCoupons readingCoupons = getItem(position);
        // A null entry returns the row as it is, without rebinding, so it keeps whatever a
        // previous binding put there.
        if (readingCoupons == null) {
            return convertView;
        }

        holder.nameText.setText(StringUtils.toNonNullString(readingCoupons.getName()));
        // Both counts are formatted from the same `getReadingCouponCount()` value, turned into a
        // string for the format pattern.
        holder.validityText.setText(String.format(context.getResources().getString(R.string.str_read_use_pay_count), String.valueOf(readingCoupons.getReadingCouponCount())));
        holder.gainValidityText.setText(String.format(context.getResources().getString(R.string.str_read_use_count), String.valueOf(readingCoupons.getReadingCouponCount())));
        holder.countText.setText(context.getString(R.string.str_read_notes_detail));
        holder.countText.setOnClickListener(createClickListener(readingCoupons));
        holder.rootLayout.setOnClickListener(createClickListener(readingCoupons));

        // `setOutlineSpotShadowColor` exists only from API 28, so older devices keep the default
        // card shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.cardView.setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.color_0f000000));
        }
        //加载封面
        Uri uri = Uri.parse(StringUtils.toNonNullString(readingCoupons.getCoverImageUrl()));
        holder.coverImage.setImageURI(uri);

        holder.useText.setOnClickListener(createClickListener(readingCoupons));
        holder.coverImage.setOnClickListener(createClickListener(readingCoupons));
        return convertView;
    }

    /**
     * Caches the row's child views so that each bind can reach them without searching the layout
     * again.
     */
    private class CouponViewHolder {
        private View rootLayout;
        private CardView cardView;
        //封面
        private SimpleDraweeView coverImage;
        //名称
        private TextView nameText;
        private TextView validityText;
        private TextView countText;
        //使用按钮
        private TextView useText;
        private TextView gainValidityText;

        public CouponViewHolder(View view) {
            rootLayout = view.findViewById(R.id.rl_root);
            cardView = view.findViewById(R.id.cardView);
            coverImage = view.findViewById(R.id.iv_head);
            nameText = view.findViewById(R.id.tv_name);
            validityText = view.findViewById(R.id.tv_validity);
            countText = view.findViewById(R.id.tv_count);
            useText = view.findViewById(R.id.tv_use);
            gainValidityText = view.findViewById(R.id.tv_gain_validity);
        }
    }

    /**
     * Builds a new listener for each bound view, capturing that row's coupon, so a recycled row
     * always acts on its current entry.
     */
    private View.OnClickListener createClickListener(final GetReadingCouponsBean.ReadingCoupons data) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_count:
                    case R.id.rl_root:
                        Intent intent = new Intent();
                        // The whole coupon object travels as an extra, so `ReadingCoupons` must be
                        // `Serializable` or `Parcelable` for this `putExtra` overload to compile.
                        intent.putExtra("key_read_notes_detail", data);
                        ReadNotesDetailActivity.intoActivity(context, intent);
                        break;
                    case R.id.iv_head:
                    case R.id.tv_use:
                        // A manga id of 0 means the entry has no manga, so the click follows the
                        // route URL and parameters carried by the entry.
                        if (data.getMangaId() == 0) {
                            IntentUtils.openRoute(context, data.getRouteUrl(), data.getRouteParams());
                        } else {
                            DetailActivity.intoActivity(context, data.getMangaId());
                        }
                        break;
                }
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
