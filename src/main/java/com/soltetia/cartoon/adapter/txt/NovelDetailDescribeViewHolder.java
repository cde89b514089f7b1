/*
 * Fills the header block of a book detail page: word count, collect count, intro, latest section
 * name and latest update time. The directory row forwards its clicks to the listener supplied by
 * the adapter. Tapping the intro toggles it between a four-line ellipsized view and the full text.
 * A Boolean in the view's tag tracks which state is showing, and each toggle reports an analytics
 * event.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GetTxtDetailEntity;

public class NovelDetailDescribeViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private LinearLayout mTxtNumber;
    private TextView mTvNumber;
    private TextView mIntroTv;
    private RelativeLayout mDirectoryRoot;
    private TextView mCollectNumber;
    private TextView mTvSection;
    private TextView mTvTime;

    public NovelDetailDescribeViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mTxtNumber = itemView.findViewById(R.id.ll_txt_number);
        mDirectoryRoot = itemView.findViewById(R.id.rl_directory_root);
        mTvNumber = itemView.findViewById(R.id.tv_txt_number);
        mCollectNumber = itemView.findViewById(R.id.tv_collect_number);
        mIntroTv = itemView.findViewById(R.id.tv_intro);
        mTvSection = itemView.findViewById(R.id.tv_section);
        mTvTime = itemView.findViewById(R.id.tv_time);
    }

    public void bindView(GetTxtDetailEntity entity, View.OnClickListener listener) {
        // A null entity leaves whatever an earlier bind set in place.
        if (entity == null) {
            return;
        }
        // Logs both counts at error level on every bind.
        AppLogger.error("NovelDetailAdapter " + entity.getBookAllWords() + " " + entity.getBookCollects());
        mTxtNumber.setVisibility(View.VISIBLE);
        mTvNumber.setText(StringUtils.toNonNullString(entity.getBookAllWords()));
        mCollectNumber.setText(StringUtils.toNonNullString(entity.getBookCollects()));
        // The intro is only made visible here and never hidden, so a recycled holder bound to a
        // blank intro keeps its earlier visibility and text.
        if (!StringUtils.isBlank(entity.getBookIntro())) {
            mIntroTv.setVisibility(View.VISIBLE);
            mIntroTv.setText(entity.getBookIntro());
        }
        // Section name and time are set without null conversion.
        mTvSection.setText(entity.getBookNewsectionName());
        mTvTime.setText(entity.getBookNewestTime());
        mDirectoryRoot.setOnClickListener(listener);
        // A new listener is created and replaces the previous one on each bind.
        mIntroTv.setOnClickListener(btnOnClickListener());
    }

    private View.OnClickListener btnOnClickListener() {
        return (view) -> {
            if (view.getId() == R.id.tv_intro) {
                // The tag holds whether the intro is currently expanded
                if (mIntroTv.getTag() == null) {
                    mIntroTv.setTag(false);
                }
                if ((boolean) mIntroTv.getTag()) {
                    // Collapses the intro to four lines with a trailing ellipsis; valueOf("END")
                    // resolves to TruncateAt.END.
                    mIntroTv.setLines(4);
                    mIntroTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    mIntroTv.setTag(false);
                } else {
                    // Expands the intro by leaving single-line mode and removing the ellipsis.
                    mIntroTv.setSingleLine(false);
                    mIntroTv.setEllipsize(null);
                    mIntroTv.setTag(true);
                }
                // Fires on both expand and collapse.
                AnalyticsEvents.trackDetailIntroButton(mContext);
            }
        };
    }
}
