/*
 * Fills a three-column grid of paid works, each cell showing a cover, name and description, and a
 * lock overlay when the work is hidden or off shelf. Cell width and height are worked out from the
 * screen width on the first bind and cached in fields, then applied to both the cover and the
 * overlay. A cell's column, taken from position modulo 3, picks its left margin.
 */
package com.soltetia.cartoon.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.HadPayWorksEntity;

public class HadPayWorksAdapter extends BaseListAdapter<HadPayWorksEntity> {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private View.OnClickListener clickListener;
    /**
     * Cached cell size in pixels; 0 means not computed yet, so both values are filled on the first
     * bind.
     */
    private int itemWidth;
    private int itemHeight;

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        HadPayWorksHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_had_pay, null);
            holder = new HadPayWorksHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HadPayWorksHolder) convertView.getTag();
        }

        HadPayWorksEntity hadPayWorksEntity = getItem(position);
        // A blank cover URL shows the loading placeholder instead of parsing an empty URI.
        if (StringUtils.isBlank(hadPayWorksEntity.getCoverimageUrl())) {
            holder.coverImage.setImageResource(R.drawable.icon_loading_default);
        } else {
            holder.coverImage.setImageURI(Uri.parse(StringUtils.toNonNullString(hadPayWorksEntity.getCoverimageUrl())));
        }
        holder.nameText.setText(StringUtils.toNonNullString(hadPayWorksEntity.getName()));
        holder.descriptionText.setText(StringUtils.toNonNullString(hadPayWorksEntity.getDescription()));
        // The hidden check runs before the off-shelf check, so when both flags are 1 the off-shelf
        // text replaces the hidden text.
        if (hadPayWorksEntity.getIsHide() == 1) {
            holder.lockText.setVisibility(View.VISIBLE);
            holder.lockText.setText(ManhuarenApplication.getInstance().getString(R.string.str_md_shielded));
        } else {
            // Hiding here resets a recycled cell, but the off-shelf check below can still show the
            // overlay.
            holder.lockText.setVisibility(View.GONE);
        }
        if (hadPayWorksEntity.getIsOffShelf() == 1) {
            holder.lockText.setVisibility(View.VISIBLE);
            holder.lockText.setText(ManhuarenApplication.getInstance().getString(R.string.str_had_pay_off_shelf));
        }

        if (itemWidth == 0) {
            // One third of the screen width after subtracting space_39, with integer division; a
            // 1080 px screen and a 117 px space give (1080 - 117) / 3 = 321.
            itemWidth = (ManhuarenApplication.getWidth() - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_39)) / 3;
        }
        if (itemHeight == 0) {
            // Keeps a 111:148 cover ratio; width 321 gives 321 * 148 / 111 = 428.
            itemHeight = itemWidth * 148 / 111;
        }

        // The overlay is sized exactly to the cover so it covers it completely.
        RelativeLayout.LayoutParams lockTextParams = (RelativeLayout.LayoutParams) holder.lockText.getLayoutParams();
        lockTextParams.width = itemWidth;
        lockTextParams.height = itemHeight;
        holder.lockText.setLayoutParams(lockTextParams);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.coverImage.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        // position % 3 is the column: column 0 gets space_10, column 1 space_7 and column 2
        // space_4 as its left margin, and every cell gets space_15 on top, so position 4 lands in
        // column 1 with space_7.
        if (position % 3 == 0) {
            layoutParams.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_15), 0, 0);
        } else if (position % 3 == 1) {
            layoutParams.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_7), (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_15), 0, 0);
        } else if (position % 3 == 2) {
            layoutParams.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_4), (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_15), 0, 0);
        }
        holder.coverImage.setLayoutParams(layoutParams);
        return convertView;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds the cell's child views, looked up once when the cell is inflated.
     */
    public class HadPayWorksHolder {
        private TextView nameText;
        private TextView descriptionText;
        private SimpleDraweeView coverImage;
        private TextView lockText;

        public HadPayWorksHolder(View convertView) {
            coverImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_manga_cover);
            nameText = (TextView) convertView.findViewById(R.id.tv_manga_name);
            descriptionText = (TextView) convertView.findViewById(R.id.tv_had_pay_count);
            lockText = (TextView) convertView.findViewById(R.id.tv_lock);
        }
    }
}
