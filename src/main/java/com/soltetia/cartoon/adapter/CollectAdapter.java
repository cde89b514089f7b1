/*
 * Binds collected titles into a three-column grid of cover cards, reading one of three entity
 * shapes chosen by the item's collect type (0, 1 or 2) to fill the name, the progress text, the
 * finished badge, the update dot, the lock icon and the tag icon. The constructor fixes the cover
 * size once from the screen width, and each bind applies that size plus margins that depend on the
 * column. The edit-mode flag is set from outside; it hides the update dot and shows the selection
 * overlay. The cover carries the item as its tag, so one shared click listener can tell which card
 * was tapped.
 */
package com.soltetia.cartoon.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.SomanCollectInfoEntity;
import com.soltetia.cartoon.image.FrescoHelper;

/**
 * Grid adapter over ChangedCollectEntity; views are fetched through the holder that
 * BaseItemAdapter passes in, and the row layout comes from getLayoutId.
 */
public class CollectAdapter extends BaseItemAdapter<ChangedCollectEntity> {

    /**
     * Cover width in pixels, set by the constructor and applied to every cover in bindViewHolder.
     */
    private int itemWidth = 0;
    /**
     * Cover height in pixels, derived from itemWidth so every cover keeps the same 0.75
     * width-to-height shape.
     */
    private int itemHeight = 0;
    /**
     * Base margin unit in pixels (5dp); every card gets twice this on top, and the outer columns
     * get twice this on their outer edge.
     */
    private int itemMargin;

    /**
     * 是否编辑模式
     */
    private boolean editMode = false;

    /**
     * One listener shared by every cover; bindViewHolder attaches whatever value it holds at bind
     * time, so set it before the list is bound.
     */
    private View.OnClickListener itemClickListener;

    /**
     * Sizes are computed once, so a later change of screen width is not picked up; e.g. a 1080px
     * width with a 30px space_10 gives (1080 - 4*30) / 3 = 320px wide and (int)(320 / 0.75) =
     * 426px tall, the fraction truncated.
     */
    public CollectAdapter() {
        int padding = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10);
        itemWidth = (ManhuarenApplication.getWidth() - 4 * padding) / 3;
        itemHeight = (int) (itemWidth / 0.75);//0.75为封面的宽高比

        itemMargin = (int) ManhuarenApplication.getDpToPx(5);
    }

    /**
     * Rows that are already bound keep the old listener until they are bound again.
     */
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up all views first, then fills them from the branch matching the collect type; the
     * size, margin, tag and selection steps after the branches run for every non-null item, even
     * when no branch matched.
     */
    @Override
    protected void bindViewHolder(CommonViewHolder holder, ChangedCollectEntity item, int position) {
        SimpleDraweeView picImageView = (SimpleDraweeView) holder.findView(R.id.iv_pic);
        ImageView pointImageView = (ImageView) holder.findView(R.id.iv_point);
        ImageView selectView = (ImageView) holder.findView(R.id.iv_select);
        ImageView selectBgiView = (ImageView) holder.findView(R.id.iv_select_bg);

        TextView nameTextView = (TextView) holder.findView(R.id.tv_manga_name);
        TextView sectionTextView = (TextView) holder.findView(R.id.tv_manga_section);
        ImageView lockImageView = (ImageView) holder.findView(R.id.iv_lock);
        ImageView overImageView = (ImageView) holder.findView(R.id.iv_is_over);
        ImageView txtTagImageView = (ImageView) holder.findView(R.id.iv_txt_tag);
        // Views are looked up before this check, but nothing is written to them for a null item.
        if (item == null) {
            return;
        }

        // Type 0 reads getMangaCollectInfo, type 1 getBookCollectInfo and type 2
        // getSomanCollectInfo; each branch also needs its info object to be non-null.
        int collectType = item.getCollectType();
        if (collectType == 0 && item.getMangaCollectInfo() != null) {
            if (StringUtils.isEmpty(item.getMangaCollectInfo().getMangaCoverimageUrl())) {
                picImageView.setImageResource(R.drawable.icon_loading_default);
            } else {
                picImageView.setController(FrescoHelper.createControllerForUrl(item.getMangaCollectInfo().getMangaCoverimageUrl()));
            }

            nameTextView.setText(StringUtils.toNonNullString(item.getMangaCollectInfo().getMangaName()));
            // An empty read section is overwritten in the entity itself with the not-read string,
            // so the item keeps that text after this bind.
            if (TextUtils.isEmpty(item.getMangaCollectInfo().getReadHistorySection())) {
                item.getMangaCollectInfo().setReadHistorySection(ManhuarenApplication.getInstance().getResources().getString(R.string.str_not_read));
            }
            sectionTextView.setText(StringUtils.toNonNullString(item.getMangaCollectInfo().getReadHistorySection())
                    + "/" + StringUtils.toNonNullString(item.getMangaCollectInfo().getMangaNewsectionName()));


            // Any non-zero over flag counts as finished and shows the badge; the dot check below
            // reads this visibility to decide.
            overImageView.setVisibility(item.getMangaCollectInfo().getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
            if (editMode) {
                pointImageView.setVisibility(View.GONE);
            } else {
                //新点逻辑：编辑状态不显示小点，最后标记已看时间小于最近更新时间显示小点
                if (overImageView.getVisibility() == View.VISIBLE) {
                    pointImageView.setVisibility(View.GONE);
                } else {
                    // The dot shows only when not editing, not finished, the newest flag is 1 and
                    // DateUtils2 reports the update time as newer than the last read time; e.g.
                    // newest 0 hides it whatever the times are.
                    boolean point = DateUtils2.isUpdateNewer(item.getMangaCollectInfo().getMangaLastUpdatetime(), item.getMangaCollectInfo().getMangaLastReadTime());
                    pointImageView.setVisibility(item.getMangaCollectInfo().getMangaIsNewest() == 1 && point ? View.VISIBLE : View.GONE);
                }
            }

            // This block runs after the dot step and overrides it: section types 2 and 3 always
            // hide the dot and swap the newest-section name for the lock string.
            if (item.getMangaCollectInfo().getMangaSectionType() == 2 || item.getMangaCollectInfo().getMangaSectionType() == 3) {
                // An other-source flag of 1 hides the lock icon, but the section text still ends
                // with the lock string.
                if (item.getMangaCollectInfo().getMangaIsHaveOtherSource() == 1) {
                    lockImageView.setVisibility(View.GONE);
                } else {
                    lockImageView.setVisibility(View.VISIBLE);
                }
                pointImageView.setVisibility(View.GONE);
                sectionTextView.setText(StringUtils.toNonNullString(item.getMangaCollectInfo().getReadHistorySection())
                        + "/" + holder.getContext().getString(R.string.str_lock));
            } else {
                lockImageView.setVisibility(View.GONE);
            }
            // Manga entries never show the tag icon; the book and Soman branches set their own
            // image and show it.
            txtTagImageView.setVisibility(View.GONE);

        } else if (collectType == 1 && item.getBookCollectInfo() != null) {
            if (StringUtils.isEmpty(item.getBookCollectInfo().getBookCoverimageUrl())) {
                picImageView.setImageResource(R.drawable.icon_loading_default);
            } else {
                picImageView.setController(FrescoHelper.createControllerForUrl(item.getBookCollectInfo().getBookCoverimageUrl()));
            }

            nameTextView.setText(StringUtils.toNonNullString(item.getBookCollectInfo().getBookName()));
            if (TextUtils.isEmpty(item.getBookCollectInfo().getReadHistorySection())) {
                item.getBookCollectInfo().setReadHistorySection(ManhuarenApplication.getInstance().getResources().getString(R.string.str_not_read));
            }
            sectionTextView.setText(StringUtils.toNonNullString(item.getBookCollectInfo().getReadHistorySection())
                    + "/" + StringUtils.toNonNullString(item.getBookCollectInfo().getBookNewsectionName()));


            overImageView.setVisibility(item.getBookCollectInfo().getBookIsOver() == 0 ? View.GONE : View.VISIBLE);
            if (editMode) {
                pointImageView.setVisibility(View.GONE);
            } else {
                //新点逻辑：编辑状态不显示小点，最后标记已看时间小于最近更新时间显示小点
                if (overImageView.getVisibility() == View.VISIBLE) {
                    pointImageView.setVisibility(View.GONE);
                } else {
                    boolean point = DateUtils2.isUpdateNewer(item.getBookCollectInfo().getBookLastUpdateTime(), item.getBookCollectInfo().getBookLastReadTime());
                    pointImageView.setVisibility(item.getBookCollectInfo().getBookIsNewest() == 1 && point ? View.VISIBLE : View.GONE);
                }
            }

            // Unlike the manga and Soman branches, books of section type 2 or 3 always show the
            // lock, because there is no other-source check here.
            if (item.getBookCollectInfo().getBookSectionType() == 2 || item.getBookCollectInfo().getBookSectionType() == 3) {
                lockImageView.setVisibility(View.VISIBLE);
                pointImageView.setVisibility(View.GONE);
                sectionTextView.setText(StringUtils.toNonNullString(item.getBookCollectInfo().getReadHistorySection())
                        + "/" + holder.getContext().getString(R.string.str_lock));
            } else {
                lockImageView.setVisibility(View.GONE);
            }
            txtTagImageView.setImageResource(R.mipmap.icon_tag_txt);
            txtTagImageView.setVisibility(View.VISIBLE);
        } else if (collectType == 2 && item.getSomanCollectInfo() != null) {
            // Soman entries follow the manga rules against SomanCollectInfoEntity and differ only
            // in the tag image.
            SomanCollectInfoEntity info = item.getSomanCollectInfo();
            if (StringUtils.isEmpty(info.getMangaCoverimageUrl())) {
                picImageView.setImageResource(R.drawable.icon_loading_default);
            } else {
                picImageView.setController(FrescoHelper.createControllerForUrl(info.getMangaCoverimageUrl()));
            }

            nameTextView.setText(StringUtils.toNonNullString(info.getMangaName()));
            if (TextUtils.isEmpty(info.getReadHistorySection())) {
                info.setReadHistorySection(ManhuarenApplication.getInstance().getResources().getString(R.string.str_not_read));
            }
            sectionTextView.setText(StringUtils.toNonNullString(info.getReadHistorySection())
                    + "/" + StringUtils.toNonNullString(info.getMangaNewsectionName()));


            overImageView.setVisibility(info.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
            if (editMode) {
                pointImageView.setVisibility(View.GONE);
            } else {
                //新点逻辑：编辑状态不显示小点，最后标记已看时间小于最近更新时间显示小点
                if (overImageView.getVisibility() == View.VISIBLE) {
                    pointImageView.setVisibility(View.GONE);
                } else {
                    boolean point = DateUtils2.isUpdateNewer(info.getMangaLastUpdatetime(), info.getMangaLastReadTime());
                    pointImageView.setVisibility(info.getMangaIsNewest() == 1 && point ? View.VISIBLE : View.GONE);
                }
            }

            if (info.getMangaSectionType() == 2 || info.getMangaSectionType() == 3) {
                if (info.getMangaIsHaveOtherSource() == 1) {
                    lockImageView.setVisibility(View.GONE);
                } else {
                    lockImageView.setVisibility(View.VISIBLE);
                }
                pointImageView.setVisibility(View.GONE);
                sectionTextView.setText(StringUtils.toNonNullString(info.getReadHistorySection())
                        + "/" + holder.getContext().getString(R.string.str_lock));
            } else {
                lockImageView.setVisibility(View.GONE);
            }

            txtTagImageView.setImageResource(R.mipmap.soman_icon);
            txtTagImageView.setVisibility(View.VISIBLE);
        }

        // The tag lets the shared itemClickListener get the bound entity back from the clicked
        // view.
        picImageView.setTag(item);
        picImageView.setOnClickListener(itemClickListener);
        //计算宽高
        RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) picImageView.getLayoutParams();
        picParams.width = itemWidth;
        picParams.height = itemHeight;
        picImageView.setLayoutParams(picParams);

        RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) picImageView.getLayoutParams();
        // Position modulo 3 is the column: position 3 is column 0 with 2*itemMargin on the left,
        // position 4 is the middle with itemMargin on both sides, and position 5 has 2*itemMargin
        // on the right.
        if (position % 3 == 0) {
            marginParams.setMargins(2 * itemMargin, 2 * itemMargin, itemMargin, 0);
        } else if (position % 3 == 1) {
            marginParams.setMargins(itemMargin, 2 * itemMargin, itemMargin, 0);
        } else if (position % 3 == 2) {
            marginParams.setMargins(itemMargin, 2 * itemMargin, 2 * itemMargin, 0);
        }
        picImageView.setLayoutParams(marginParams);

        // Overlay and checkbox follow editMode, while the checked state comes from the entity's
        // select flag, so a selection survives rebinding and scrolling.
        selectBgiView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        selectView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        selectView.setSelected(item.isSelect());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_collect;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only stores the flag; rows change at their next bind, so callers must refresh the list after
     * switching.
     */
    public void setEditMode(boolean isEdit) {
        editMode = isEdit;
    }
}
