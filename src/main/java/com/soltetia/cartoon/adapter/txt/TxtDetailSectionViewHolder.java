/*
 * Binds one row of a book's chapter list. A row is either a header (non-blank title name) or a
 * section. For a section it picks a status icon from the authority bits, the offline state, the
 * limited-free flag and the per-book status map held by BookSectionClickController. It also marks
 * the current section, shows promotion prices, and sizes the title's right margin to fit the
 * visible trailing views. Clicks go through SectionClickListener to the controller, whose callback
 * calls sectionClick.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtReadActivity;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.MustPayUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GetTxtSectionEntity;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;

import java.util.HashMap;

public class TxtDetailSectionViewHolder extends RecyclerView.ViewHolder {

    private TextView mTv_section;
    private ImageView mTv_had_read;
    private ImageView mIv_icon1;
    private TextView mTv_new;
    private TextView mTv_promotionDescription;
    private View mSectionLabel;
    private View mCostView;
    private TextView mCurCost;
    private TextView mOrgCost;
    /**
     * Starts true and is only ever set to false, when a bound section matches the current id. The
     * holder is reused, so once false it stays false for later binds.
     */
    private boolean isRead = true;

    public TxtDetailSectionViewHolder(@NonNull View itemView) {
        super(itemView);
        mTv_section = itemView.findViewById(R.id.tv_section);
        mTv_had_read = itemView.findViewById(R.id.tv_hadread);
        mCostView = itemView.findViewById(R.id.v_cost_layout);
        mCurCost = itemView.findViewById(R.id.tv_cur_cost);
        mOrgCost = itemView.findViewById(R.id.tv_original_cost);
        mIv_icon1 = itemView.findViewById(R.id.ic_icon1);
        mTv_new = itemView.findViewById(R.id.tv_new);
        mTv_promotionDescription = itemView.findViewById(R.id.tv_promotionDescription);
        mSectionLabel = itemView.findViewById(R.id.section_label);
    }

    /**
     * Called from SectionClickCallbackImpl once the controller reports the section ready. It
     * builds the reader intent with the book id, section id and must-pay flag.
     */
    final void sectionClick(Context context, int selectBookId, TxtBookWordBean section) {
        // only section types 0 and 1 open the reader
        if (section.getSectionType() == 0 || section.getSectionType() == 1) {
            Intent intent = new Intent(context, TxtReadActivity.class);
            intent.putExtra("bookId", selectBookId);
            intent.putExtra("bookSectionId", section.getSectionId());
            // A saved reading position is passed only when isRead is 0 and reading history exists.
            if (section.getIsRead() == 0 && section.getReadhistoryInfoEntity() != null) {
                intent.putExtra("bookSectionLocation", section.getReadhistoryInfoEntity().getSectionLocation());
            }
            intent.putExtra("isMustPay", MustPayUtils.getTxtMustPay(selectBookId));
            context.startActivity(intent);
        }
    }

    public void bingView(Context context, long currentSectionId, GetTxtSectionEntity entity, TxtBookWordBean section) {
        // Null inputs return before anything is reset, so the row keeps what it showed before.
        if (section == null || entity == null) {
            return;
        }
        // All optional views are hidden first so a recycled holder starts blank. The branches
        // below only turn them on.
        mCostView.setVisibility(View.GONE);
        mIv_icon1.setVisibility(View.GONE);
        mTv_new.setVisibility(View.GONE);
        mTv_promotionDescription.setVisibility(View.GONE);
        mTv_had_read.setVisibility(View.GONE);
        //章节显示
        if (!StringUtils.isBlank(section.getTitleName())) {
            mTv_section.setText(StringUtils.toNonNullString(section.getTitleName()));
            // A holder reused from a section row gets back the layout's zero margins.
            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) mTv_section.getLayoutParams();
            headerParams.setMargins(0, 0, 0, 0);
            mTv_section.setLayoutParams(headerParams);
            RelativeLayout.LayoutParams headerLabelParams = (RelativeLayout.LayoutParams) mSectionLabel.getLayoutParams();
            headerLabelParams.setMargins(0, 0, 0, 0);
            mSectionLabel.setLayoutParams(headerLabelParams);
            // Header rows take no clicks, and clearing here removes a listener left from a section
            // row.
            itemView.setOnClickListener(null);
        } else {
            mTv_section.setText(StringUtils.toNonNullString(section.getSectionName()));
            // Offline states 3, 4, 5 and 6 skip the lock logic. States 4 and 6 get their own icon
            // below, while 3 and 5 get none.
            boolean suoVisible = !(section.getOfflineState() == 4 || section.getOfflineState() == 5 || section.getOfflineState() == 3 || section.getOfflineState() == 6);
            //锁
            if (suoVisible) {
                // Either low authority bit enters this branch. For example, authority 2 or 3
                // enters, while 0 or 4 goes to the else branch, which can only show the free-lock
                // icon.
                if ((section.getAuthority() & 2) == 2 || (section.getAuthority() & 1) == 1) {
                    // With no status map, a hasUnlockDate of 1 shows the limited-free icon and
                    // remaining time, and any other value shows the lock.
                    if (BookSectionClickController.getSectionStatusMap() == null) {
                        if (section.getHasUnlockDate() == 1) {
                            mIv_icon1.setVisibility(View.VISIBLE);
                            mIv_icon1.setImageResource(R.mipmap.d_icon_limt_free);
                            if (!StringUtils.isBlank(section.getBeFreeSince())) {
                                mTv_promotionDescription.setVisibility(View.VISIBLE);
                                // The remaining-time text is measured later to widen the margin.
                                mTv_promotionDescription.setText(DateUtils2.parseRemainingTime(section.getBeFreeSince()) + context.getString(R.string.str_d_befreeSince));
                            }
                        } else {
                            mIv_icon1.setVisibility(View.VISIBLE);
                            mIv_icon1.setImageResource(R.mipmap.d_icon_lock);
                        }
                    } else {
                        HashMap<String, Integer> sectionStatus = null;
                        try {
                            sectionStatus = BookSectionClickController.getSectionStatusMap().get(entity.getBookId());
                        } catch (Exception e) {
                            sectionStatus = null;
                        }
                        // The section id becomes a string key. A stored 1 shows d_free_suo, while
                        // a missing key or another value falls back to the hasUnlockDate choice.
                        if (sectionStatus != null && sectionStatus.get(section.getSectionId() + "") != null
                                && 1 == sectionStatus.get(section.getSectionId() + "")) {
                            mIv_icon1.setVisibility(View.VISIBLE);
                            mIv_icon1.setImageResource(R.mipmap.d_free_suo);
                        } else {
                            if (section.getHasUnlockDate() == 1) {
                                mIv_icon1.setVisibility(View.VISIBLE);
                                mIv_icon1.setImageResource(R.mipmap.d_icon_limt_free);
                                if (!StringUtils.isBlank(section.getBeFreeSince())) {
                                    mTv_promotionDescription.setVisibility(View.VISIBLE);
                                    mTv_promotionDescription.setText(DateUtils2.parseRemainingTime(section.getBeFreeSince()) + context.getString(R.string.str_d_befreeSince));
                                }
                            } else {
                                mIv_icon1.setVisibility(View.VISIBLE);
                                mIv_icon1.setImageResource(R.mipmap.d_icon_lock);
                            }
                        }
                    }
                } else {
                    // A null status map throws inside this try and is caught, so the section shows
                    // no icon.
                    HashMap<String, Integer> sectionStatus = null;
                    try {
                        sectionStatus = BookSectionClickController.getSectionStatusMap().get(entity.getBookId());
                    } catch (Exception e) {
                        sectionStatus = null;
                    }
                    if (sectionStatus != null && sectionStatus.get(section.getSectionId() + "") != null
                            && 1 == sectionStatus.get(section.getSectionId() + "")) {
                        mIv_icon1.setVisibility(View.VISIBLE);
                        mIv_icon1.setImageResource(R.mipmap.d_free_suo);
                    }
                }
            }

            //下载相关
            if (section.getOfflineState() == 4) {
                // State 4 shows the loading icon and state 6 the finished one. These states skip
                // the lock block, so they never replace a lock icon.
                mIv_icon1.setVisibility(View.VISIBLE);
                mIv_icon1.setImageResource(R.mipmap.d_icon_loading);
            } else if (section.getOfflineState() == 6) {
                mIv_icon1.setVisibility(View.VISIBLE);
                mIv_icon1.setImageResource(R.mipmap.d_icon_download_finish);
            }
            // The current section shows the read marker and skips promotion prices.
            if (currentSectionId == section.getSectionId()) {
                isRead = false;
                mTv_had_read.setVisibility(View.VISIBLE);
                AppLogger.error("TxtDetailSetionAdapter IsRead " + isRead);
            } else {
                mTv_had_read.setVisibility(View.GONE);

                if (entity != null && entity.getPromotionList() != null && entity.getPromotionList().containsKey(section.getSectionId())
                        && entity.getPromotionList().get(section.getSectionId()) != null) {
                    mTv_section.setVisibility(View.VISIBLE);
                    if (entity.getPromotionList().get(section.getSectionId()).getMangaCoin() == 0) {
                        // A promoted price of 0 coins shows a fixed text label instead of the
                        // number.
                        mCurCost.setText("免费");
                    } else {
                        mCurCost.setText(entity.getPromotionList().get(section.getSectionId()).getMangaCoin() + "");
                    }
                    mOrgCost.setText(entity.getPromotionList().get(section.getSectionId()).getOriginalMangaCoin() + "");
                    // setFlags replaces the paint's flags with strike-through alone rather than
                    // adding it to them.
                    mOrgCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    if (!StringUtils.isBlank(entity.getPromotionList().get(section.getSectionId()).getPromotionDescription())) {
                        // Prices are set for every promotion, but the cost block appears only when
                        // the promotion has a description.
                        mCostView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The right margin reserves room for the trailing views: space_35, plus space_15 for
            // an icon, space_28 for the new badge, and the promotion text width plus space_12.
            // Taking these as 35, 15, 28 and 12 pixels, an icon with 100px of text gives
            // 35+15+100+12 = 162.
            int margin = (int) context.getResources().getDimension(R.dimen.space_35);
            if (mIv_icon1.getVisibility() == View.VISIBLE) {
                margin += (int) context.getResources().getDimension(R.dimen.space_15);
            }
            if (mTv_new.getVisibility() == View.VISIBLE) {
                margin += (int) context.getResources().getDimension(R.dimen.space_28);
            }
            if (mTv_promotionDescription.getVisibility() == View.VISIBLE) {
                Rect bounds = new Rect();
                Paint textPaint = mTv_promotionDescription.getPaint();
                textPaint.getTextBounds(mTv_promotionDescription.getText().toString(), 0, mTv_promotionDescription.getText().toString().length(), bounds);
                margin += bounds.width() + (int) context.getResources().getDimension(R.dimen.space_12); // 获取文本的宽度

            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTv_section.getLayoutParams();
            params.setMargins(0, 0, margin, 0);
            mTv_section.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mSectionLabel.getLayoutParams();
            // The label is shifted left by the same amount.
            params1.setMargins(-margin, 0, 0, 0);
            mSectionLabel.setLayoutParams(params1);
            // This runs after the margin is set, so hiding the promotion text here does not shrink
            // it.
            HashMap<String, Integer> sectionStatus = null;
            try {
                sectionStatus = BookSectionClickController.getSectionStatusMap().get(entity.getBookId());
            } catch (Exception e) {
                sectionStatus = null;
            }
            if (sectionStatus != null && sectionStatus.get(section.getSectionId() + "") != null
                    && 1 == sectionStatus.get(section.getSectionId() + "")) {
                mCostView.setVisibility(View.GONE);
                mTv_promotionDescription.setVisibility(View.GONE);
            }
            // A new listener per bind captures this row's entity and section.
            itemView.setOnClickListener(new SectionClickListener(this, context, entity, section));
        }
    }

    /**
     * Returns false once any bind on this holder matched the current section.
     */
    public boolean getRead() {
        return isRead;
    }


}
