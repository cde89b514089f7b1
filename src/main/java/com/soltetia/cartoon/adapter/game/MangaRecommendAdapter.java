/*
 * Binds manga recommendation items from BaseListAdapter's item list into rows holding a cover
 * image and a name. Covers load through the application-wide Universal Image Loader instance using
 * one set of display options built in the constructor. The name is filled in but hidden, so only
 * the picture shows.
 */
package com.soltetia.cartoon.adapter.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.MangaRecommendEntity;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class MangaRecommendAdapter extends BaseListAdapter<MangaRecommendEntity> {
    private Context context;
    private DisplayImageOptions displayOptions;

    public MangaRecommendAdapter(Context context) {
        this.context = context;
        // Shows the default loading icon while a cover loads and when it fails, caches the result
        // in memory and on disk, and decodes with power-of-two downsampling to cut memory use.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_loading_default).showImageOnFail(R.drawable.icon_loading_default).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hlv_game_recommend_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Items come from getItems2 of the base class, indexed by the same position the list asks
        // for.
        MangaRecommendEntity entity = getItems2().get(position);
        viewHolder.cartoonName.setText(entity.getMangaName());
        // GONE removes the name from layout entirely, leaving the picture to fill the row.
        viewHolder.cartoonName.setVisibility(View.GONE);
        // The image view gets its own tag, the picture address, separate from the row's ViewHolder
        // tag.
        viewHolder.cartoonPic.setTag(entity.getPic());
        ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(entity.getPic()), viewHolder.cartoonPic, displayOptions);
        return convertView;
    }

    /**
     * Holds the two child views found once at inflation, so rebinding a recycled row skips the
     * lookups.
     */
    private static class ViewHolder {
        private ImageView cartoonPic;
        private TextView cartoonName;

        private ViewHolder(View convertView) {
            cartoonPic = (ImageView) convertView.findViewById(R.id.iv_cartoon_pic);
            cartoonName = (TextView) convertView.findViewById(R.id.tv_cartoon_name);
        }
    }

}
