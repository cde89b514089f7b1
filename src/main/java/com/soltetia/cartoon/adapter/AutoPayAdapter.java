/*
 * Binds the list of works the user pays for automatically, one row per GetAutoPayedWorksBean.Work
 * held by BaseListAdapter. Rows are recycled through convertView with an AutoPayViewHolder in the
 * tag, so every field that differs between works is set on each bind. The auto-pay button reports
 * taps to an OnPayClickListener along with the work and its position, and the button text follows
 * the work's current isAutoPay value.
 */
package com.soltetia.cartoon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.GetAutoPayedWorksBean;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.image.DisplayOptions;

/**
 * 已支持漫画列表
 */
public class AutoPayAdapter extends BaseListAdapter<GetAutoPayedWorksBean.Work> {

    private OnPayClickListener payClickListener;

    /**
     * Shared Universal Image Loader instance used to fetch covers into the recycled image view.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        final AutoPayViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_auto_pay, null);
            holder = new AutoPayViewHolder(convertView);
            convertView.setTag(holder);
        } else {
           holder = (AutoPayViewHolder) convertView.getTag();
        }
        final GetAutoPayedWorksBean.Work work = getItem(position);
        NightModeUtils.applyNightAlpha(parent.getContext(),holder.coverImage);
        // A blank cover URL shows the default loading icon instead of starting a request, which
        // also replaces any cover left over from a recycled row.
        if (StringUtils.isBlank(work.getWorksCoverimageUrl())) {
            holder.coverImage.setImageResource(R.drawable.icon_loading_default);
        } else {
            imageLoader.displayImage(StringUtils.toNonNullString(work.getWorksCoverimageUrl()), holder.coverImage, DisplayOptions.getLoadingOptions());
        }
        holder.nameView.setText(StringUtils.toNonNullString(work.getWorksName()));
        holder.payCountView.setText(StringUtils.toNonNullString(work.getWorksDescription()));
        // Only the last row shows the end divider; for example, with 5 works only position 4 shows
        // it.
        if(position == getCount() - 1) {
            holder.endLine.setVisibility(View.VISIBLE);
        }else{
            holder.endLine.setVisibility(View.GONE);
        }
        // An isAutoPay of 0 selects str_auto_pay, and any other value selects str_un_auto_pay.
        holder.autoPayButton.setText(parent.getContext().getString(work.getIsAutoPay() == 0 ? R.string.str_auto_pay : R.string.str_un_auto_pay));
        holder.autoPayButton.setTag(work);
        // A new listener per bind captures this row's work and position. The listener field is
        // read at tap time, so setPayClickListener may be called after rows are shown.
        holder.autoPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payClickListener != null) payClickListener.onPayClick(work, position);
            }
        });
        holder.autoPayButton.setClickable(true);
        // A worksIsHide of 1 shows the lock icon and a worksType of 1 shows the type tag; every
        // other value hides them, so recycled rows never keep a stale icon.
        holder.lockImage.setVisibility(work.getWorksIsHide() == 1 ? View.VISIBLE : View.GONE);
        holder.txtTagImage.setVisibility(work.getWorksType() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * 支持漫画vh
     */
    public class AutoPayViewHolder {
        //漫画封面展示区
        private RecycledImageView coverImage; // 封面图片展示区
        private ImageView overImage; // 连载中 已完结字样展示区
        private ImageView lockImage; // 连载中 锁标志 漫画作品是否锁定

        private TextView  nameView;    // 漫画名称展示区
        private TextView  payCountView;  // 支持次数展示区
        private TextView  autoPayButton; // 取消自动订阅展示区

        private View      middleLine;
        private View      endLine;

        private ImageView txtTagImage;  // 漫画类型
        /**
         * Looks up every child view once when the row is inflated, so later binds avoid
         * findViewById.
         */
        public AutoPayViewHolder(View convertView) {
            coverImage = (RecycledImageView) convertView.findViewById(R.id.iv_manga_cover);
            nameView = (TextView) convertView.findViewById(R.id.tv_manga_name);
            payCountView = (TextView) convertView.findViewById(R.id.tv_had_pay_count);
            autoPayButton = (TextView) convertView.findViewById(R.id.tv_auto_pay);
            middleLine = convertView.findViewById(R.id.v_middle);
            endLine = convertView.findViewById(R.id.v_end_line);
            overImage = (ImageView) convertView.findViewById(R.id.iv_is_over);
            lockImage = (ImageView) convertView.findViewById(R.id.iv_lock);
            txtTagImage = (ImageView) convertView.findViewById(R.id.iv_txt_tag);
        }
    }


    public void setPayClickListener(OnPayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    public interface OnPayClickListener {
        void onPayClick(GetAutoPayedWorksBean.Work work, int position);
    }
}
