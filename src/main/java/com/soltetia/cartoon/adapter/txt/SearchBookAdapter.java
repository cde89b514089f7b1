/*
 * Binds search result rows for books: a cover image through a Fresco controller, name, content and
 * sub-content text, an optional top spacer, optional rank and grade display, and a row of tag
 * chips built from a space-separated tag string. The tag row keeps the string it last rendered in
 * its own view tag, so recycled rows rebuild chips only when the string changes. Display flags are
 * set at construction or through the setters and are read on each bind.
 */
package com.soltetia.cartoon.adapter.txt;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.CommonViewHolder;
import com.soltetia.cartoon.adapter.BaseItemAdapter;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GetSearchBookEntity;

/**
 * 小说查询匹配
 */
public class SearchBookAdapter extends BaseItemAdapter<GetSearchBookEntity> {

    /**
     * Whether row 0 gets the spacer; the no-argument constructor turns it on.
     */
    private boolean showSpace;
    /**
     * Rank mode: positions 0 to 2 get their own icons, later ones an empty image, and the grade
     * text is shown.
     */
    private boolean showRank;
    /**
     * Shows only the grade text, without rank icons.
     */
    private boolean showGrade;

    public SearchBookAdapter() {
        this(true);
    }

    public SearchBookAdapter(boolean isShowSpace) {
        this.showSpace = isShowSpace;
    }

    @Override
    protected void bindViewHolder(CommonViewHolder viewHolder, GetSearchBookEntity bookKeywordMatchEntity, int position) {
        View vSpace = viewHolder.findView(R.id.v_space);
        LinearLayout linearLayout = (LinearLayout)viewHolder.findView(R.id.ll_tag);
        SimpleDraweeView ivCover = (SimpleDraweeView) viewHolder.findView(R.id.iv_cover);
        ImageView ivRank = (ImageView) viewHolder.findView(R.id.iv_rank);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvContent = (TextView) viewHolder.findView(R.id.tv_content);
        TextView tvAuthor = (TextView) viewHolder.findView(R.id.tv_author);
        TextView tvRankNum = (TextView) viewHolder.findView(R.id.tv_rank_num);

        if (position == 0 && showSpace) {
            vSpace.setVisibility(View.VISIBLE);
        } else {
            vSpace.setVisibility(View.GONE);
        }

        // setImageResource(0) clears the icon for positions after the third while the view stays
        // visible; both flags write the same grade text.
        if (showRank) {
            if (position == 0) {
                ivRank.setImageResource(R.mipmap.h_icon_rank1);
            } else if (position == 1) {
                ivRank.setImageResource(R.mipmap.h_icon_rank2);
            } else if (position == 2) {
                ivRank.setImageResource(R.mipmap.h_icon_rank3);
            } else {
                ivRank.setImageResource(0);
            }
            ivRank.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.VISIBLE);
            tvRankNum.setText(StringUtils.toNonNullString(bookKeywordMatchEntity.getGrade()));
        }

        if (showGrade) {
            tvRankNum.setVisibility(View.VISIBLE);
            tvRankNum.setText(StringUtils.toNonNullString(bookKeywordMatchEntity.getGrade()));
        }

        ivCover.setController(FrescoHelper.createControllerForUrl(bookKeywordMatchEntity.getCoverUrl()));
        tvName.setText(StringUtils.toNonNullString(bookKeywordMatchEntity.getName()));
        tvContent.setText(StringUtils.toNonNullString(bookKeywordMatchEntity.getContent()));
        tvAuthor.setText(StringUtils.toNonNullString(bookKeywordMatchEntity.getSubContent()));

        // The tag layout's view tag holds the string it was last filled with, so a recycled row
        // with the same string keeps its chips untouched.
        boolean needRefresh = false; // 是否需要刷新标签状态
        String oldTagName = "";
        String newTagName = bookKeywordMatchEntity.getTag();
        if (linearLayout.getTag() != null && linearLayout.getTag() instanceof String) {
            oldTagName = (String)linearLayout.getTag();
            if (!StringUtils.isEqual(oldTagName, newTagName)) {
                needRefresh = true;
            }
        } else {
            needRefresh = true;
        }
        if (needRefresh) {
            boolean needCreate = true;
            // Reuse path: when the old string was not blank and the new one splits into as many
            // pieces as there are chips, only their texts change. E.g. old "A B" to new "C D"
            // reuses two chips, while new "C D E" rebuilds.
            if (!StringUtils.isBlank(oldTagName) && newTagName != null) {
                String[] tagArray = newTagName.split(" ");
                if (tagArray.length == linearLayout.getChildCount()) {
                    needCreate = false;
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View childView = linearLayout.getChildAt(i);
                        if (childView instanceof TextView) {
                            ((TextView) childView).setText(StringUtils.toNonNullString(tagArray[i]));
                        }
                    }
                    linearLayout.setTag(newTagName);
                }
            }
            // Rebuild path, also taken on a row's first bind while the view tag is unset; a blank
            // or null string leaves the row empty. Splitting on single spaces means two spaces in
            // a row give an empty chip.
            if (needCreate) {
                linearLayout.removeAllViews();
                linearLayout.setTag(newTagName);
                if (!StringUtils.isBlank(newTagName)) {
                    String[] tagArray = newTagName.split(" ");
                    for (String adTag : tagArray) {
                        TextView textView = new TextView(viewHolder.getContext());
                        // Padding and margins are raw pixel values, while setTextSize(11) is read
                        // as sp.
                        textView.setPadding(20, 0, 20, 0);
                        textView.setText(StringUtils.toNonNullString(adTag));
                        textView.setBackgroundResource(R.mipmap.icon_txt_read_rectangle);
                        textView.setTextSize(11);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_front2));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(10, 0, 0, 0);
                        linearLayout.addView(textView, lp);
                    }
                }
            }
        }
    }

    /**
     * 显示评分
     */
    public void setShowGrade(boolean showGrade) {
        this.showGrade = showGrade;
    }

    /**
     * 显示排名
     */
    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_column_txt_item;
    }
}
