/*
 * Binds BookListMangaEntity items into list rows that show a cover, name, content, author and a
 * collect toggle. getItemView inflates or reuses a row, keeps its looked-up views in a
 * BookListHolder stored as the row's tag, fills the texts, and draws the toggle from the entity's
 * collect flag through setCollectState. A tap on the toggle flips the entity flag and calls
 * toggleCollect. toggleCollect redraws the toggle, saves or clears the collect record for the
 * session user through CollectManager2, schedules a data upload and shows a toast. The entity flag
 * and the toggle's selected state are kept equal, so a reused row redraws with the right state.
 */
package com.soltetia.cartoon.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.BookListMangaEntity;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

public class BookListAdapter extends BaseListAdapter<BookListMangaEntity> {

    /**
     * Caches the row's child views once at inflation so that rebinding a recycled row needs no
     * findViewById calls.
     */
    public class BookListHolder {
        private SimpleDraweeView coverView;

        private TextView collectButton;
        private TextView nameView;
        private TextView contentView;
        private TextView authorView;
        private View divider;

        public BookListHolder(View itemView) {
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_cover);
            collectButton = (TextView) itemView.findViewById(R.id.tv_collect);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            divider = itemView.findViewById(R.id.line);
        }
    }

    /**
     * The selected state set here is what the click listener later reads to decide the new collect
     * value, so it must always match the label and icon chosen below.
     */
    private void setCollectState(boolean isCollect,TextView mCollcetTv) {
        mCollcetTv.setSelected(isCollect);
        mCollcetTv.setText(ManhuarenApplication.getInstance().getString(isCollect ? R.string.str_md_collected : R.string.str_md_uncollect));
        Drawable drawable;
        if (isCollect) {
            // The themed getDrawable overload exists from Lollipop on, so older devices fall back
            // to the unthemed call.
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
        // setCompoundDrawables draws a drawable only if its bounds are already set, so the bounds
        // are sized to the icon's minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCollcetTv.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Updates the button first, then persistence, then the upload job. Collecting stores a full
     * CollectInfoBean built from the entity. Uncollecting only marks the existing record as not
     * collected, using the raw string id.
     */
    private void toggleCollect(boolean isCollect,TextView collectView, BookListMangaEntity entity) {
        //修改对应列表收藏状态
        setCollectState(isCollect,collectView);
        //存储数据到收藏数据库

        if (isCollect) {
            CollectInfoBean bean = new CollectInfoBean();
            // A missing or non-numeric manga id is stored as 0 rather than failing.
            bean.setMangaId(StringUtils.toIntOrZero(entity.getMangaId()));
            bean.setMangaIsSerialize(entity.getMangaIsOver());
            bean.setMangaCoverimageUrl(StringUtils.toNonNullString(entity.getMangaCoverimageUrl()));
            bean.setMangaName(StringUtils.toNonNullString(entity.getMangaName()));
            bean.setMangaIsNewest(entity.getMangaIsNewest());
            bean.setMangaNewsectionTitle(StringUtils.toNonNullString(entity.getMangaNewestContent()));
            // The timestamp comes from the server-synced clock, not the device clock, and is
            // stored as a decimal string.
            bean.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerMillisWithZone()));

            CollectManager2.saveCollectInfo(UserSession.getUserIdFromSession(), bean);
        } else {
            CollectManager2.updateCollectState(UserSession.getUserIdFromSession(), entity.getMangaId(), false);
        }
        //安排数据上传
        JobSchedulerHelper.scheduleUploadDataEnabled(ManhuarenApplication.getInstance());
        ToastUtils.showTypedToastText(isCollect ? ManhuarenApplication.getInstance().getString(R.string.str_d_collect_success) : ManhuarenApplication.getInstance().getString(R.string.str_d_uncollect_success), ToastUtils.ToastPersonType.SUCCEED);
    }


    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        BookListHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_column_txt_item, null);
            holder = new BookListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BookListHolder) convertView.getTag();
        }
        // The entity is final so that the click listener created below can capture the entity for
        // this binding.
        final BookListMangaEntity entity = getItem(position);
        holder.coverView.setController(FrescoHelper.createControllerForUrl(entity.getMangaCoverimageUrl()));
        holder.nameView.setText(StringUtils.toNonNullString(entity.getMangaName()));
        holder.contentView.setText(StringUtils.toNonNullString(entity.getMangaContent()));
        holder.authorView.setText(StringUtils.toNonNullString(entity.getMangaAuthor()));
        // Visibility is forced on at each bind, so a recycled row never keeps a hidden toggle.
        holder.collectButton.setVisibility(View.VISIBLE);
        setCollectState(entity.is_isCollect(), holder.collectButton);
        // Set again on every bind because convertView is reused, so it captures this row's entity.
        holder.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lines read v.isSelected() before toggleCollect changes it, so they compute
                // the same new value. For example, a selected toggle gives the entity false and
                // calls toggleCollect(false). Swapping the two lines would hand the entity the old
                // value.
                entity.set_isCollect(!v.isSelected());
                toggleCollect(!v.isSelected(), (TextView) v, entity);
            }
        });
        return convertView;
    }
}
