/*
 * Binds manga entries into list rows that show a cover, name, intro, tags, a status label and a
 * collect toggle. Rows are reused through a ViewHolder kept in the view's tag. Tapping the toggle
 * flips the entity's flag and redraws the button. It then saves or clears the collection record
 * for the session user, schedules a data upload job and shows a toast.
 */
package com.soltetia.cartoon.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.entity.BookListMangaEntity;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BookChannelAdapter extends BaseListAdapter<BookListMangaEntity> {

    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent. The holder is stored in the tag, so a recycled
            // convertView reuses the views it already looked up.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_channel_item_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BookListMangaEntity entity = getItem(position);
        imageLoader.displayImage(StringUtils.toNonNullString(entity.getMangaCoverimageUrl()), holder.mangaConver, DisplayOptions.getLoadingOptionsNoScale());
        holder.mangaName.setText(StringUtils.toNonNullString(entity.getMangaName()));
        holder.mangaIntro.setText(StringUtils.toNonNullString(entity.getMangaContent()));
        holder.mangaType.setText(StringUtils.toNonNullString(entity.getMangaTags()));
        updateCollectState(entity.is_isCollect(), holder.collect);
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a tap acts on the entity now shown. The button's selected state is read as the
        // current collection state. Its negation is both stored on the entity and passed to
        // toggleCollect.
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entity.set_isCollect(!v.isSelected());
                toggleCollect(!v.isSelected(), (TextView) v, entity);
            }
        });
        // Only logo types 1 to 5 show a label, indexed from zero into MANGA_LOGO_LABELS. Type 3,
        // for example, reads element 2 on a red background. Type 1 alone gets green, and types
        // such as 0 or 6 hide the label.
        if(entity.getMangaLogoType() < 1 || entity.getMangaLogoType() > 5) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(AppConfig.MANGA_LOGO_LABELS[entity.getMangaLogoType() - 1]);
            if(entity.getMangaLogoType() == 1) {
                holder.label.setBackgroundResource(R.mipmap.bg_green_label);
            } else {
                holder.label.setBackgroundResource(R.mipmap.bg_red_label);
            }
        }
        return convertView;
    }

    /**
     * The selected state is the collection flag that the click listener reads back, so it has to
     * be set here along with the text and the icon.
     */
    private void updateCollectState(boolean isCollect, TextView mCollcetTv) {

        mCollcetTv.setSelected(isCollect);
        mCollcetTv.setText(ManhuarenApplication.getInstance().getString(isCollect ? R.string.str_md_collected : R.string.str_md_uncollect2));
        Drawable drawable;
        if (isCollect) {
            // The getDrawable overload that takes a theme exists only from API 21, so older
            // devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.d_icon_collect, ManhuarenApplication.getInstance().getTheme());
            } else {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.d_icon_collect);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.d_icon_uncollect, ManhuarenApplication.getInstance().getTheme());
            } else {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.d_icon_uncollect);
            }
        }
        // setCompoundDrawables draws nothing until the drawable has bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCollcetTv.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * The button is redrawn first; then the record is written or its state set to false for the
     * session user.
     */
    private void toggleCollect(boolean isCollect, TextView v, BookListMangaEntity entity) {
        updateCollectState(isCollect, v);

        if (isCollect) {

            CollectInfoBean bean = new CollectInfoBean();
            // The manga id goes through toIntOrZero because the bean takes an int. The last update
            // time comes from ServerTimeSync, not from the device clock.
            bean.setMangaId(StringUtils.toIntOrZero(entity.getMangaId()));
            bean.setMangaIsSerialize(entity.getMangaIsOver());
            bean.setMangaCoverimageUrl(StringUtils.toNonNullString(entity.getMangaCoverimageUrl()));
            bean.setMangaName(StringUtils.toNonNullString(entity.getMangaName()));
            bean.setMangaIsNewest(entity.getMangaIsNewest());
            bean.setMangaNewsectionTitle(StringUtils.toNonNullString(entity.getMangaNewestContent()));
            bean.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerMillisWithZone()));
            // 添加收藏
            CollectManager2.saveCollectInfo(UserSession.getUserIdFromSession(), bean);

        } else {
            // 删除收藏
            CollectManager2.updateCollectState(UserSession.getUserIdFromSession(), entity.getMangaId(), false);
        }

        // schedule commit data
        JobSchedulerHelper.scheduleUploadDataEnabled(ManhuarenApplication.getInstance());
        // The toast is shown for both outcomes, after the upload job is scheduled. Its text
        // follows the same flag as the save.
        ToastUtils.showTypedToastText(isCollect ? ManhuarenApplication.getInstance().getString(R.string.str_d_collect_success) : ManhuarenApplication.getInstance().getString(R.string.str_d_uncollect_success), ToastUtils.ToastPersonType.SUCCEED);
    }

    /**
     * Holds the six row views, looked up once per inflated row. It is kept in the view tag, not
     * handed to a RecyclerView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RecycledImageView mangaConver;
        private TextView mangaName;
        private TextView collect;
        private TextView mangaIntro;
        private TextView mangaType;
        private TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
            mangaConver = itemView.findViewById(R.id.iv_manga_conver);
            mangaName = itemView.findViewById(R.id.tv_manga_name);
            collect = itemView.findViewById(R.id.tv_collect);
            mangaIntro = itemView.findViewById(R.id.tv_manga_intro);
            mangaType = itemView.findViewById(R.id.tv_manga_type);
            label = itemView.findViewById(R.id.tv_label);
        }
    }

}
