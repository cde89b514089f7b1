/*
 * Binds the fragment_txt_home_book_cover layout to thirteen typed fields plus its LinearLayout
 * root. inflate builds the tree from the layout and hands the root to bind. bind looks up a
 * LinearLayout, a RecyclerView, four RelativeLayouts and seven TextViews by id, one after another,
 * and passes them in the same order to the private constructor. The constructor is reached only
 * after every lookup returns non-null, so all public fields of a built object are set. Otherwise
 * the first view not found ends the search with a NullPointerException naming its id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class FragmentTxtHomeBookCoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLimitedTimeFreeRoot;

    @NonNull
    public final RecyclerView recyclerBookSection;

    /**
     * The hour, minute and second containers are fields of their own, separate from the TextViews
     * tvCountDownHour, tvCountDownMinute and tvCountDownSecond, so a caller can act on a container
     * and on a text view independently.
     */
    @NonNull
    public final RelativeLayout rlCountDownHourRoot;

    @NonNull
    public final RelativeLayout rlCountDownMinuteRoot;

    @NonNull
    public final RelativeLayout rlCountDownSecondRoot;

    @NonNull
    public final RelativeLayout rlTitleRoot;

    @NonNull
    public final TextView tvBookSectionMoreTitle;

    @NonNull
    public final TextView tvBookSectionTitle;

    @NonNull
    public final TextView tvChangeBatch;

    /**
     * tvCountDownFinish is bound whether or not it is shown; bind only checks that the view
     * exists, not its visibility.
     */
    @NonNull
    public final TextView tvCountDownFinish;

    @NonNull
    public final TextView tvCountDownHour;

    @NonNull
    public final TextView tvCountDownMinute;

    @NonNull
    public final TextView tvCountDownSecond;

    /**
     * Parameter order must match the argument list in bind exactly: several parameters share a
     * type, so swapping two RelativeLayouts or two TextViews still compiles but binds the wrong
     * view to a field.
     */
    private FragmentTxtHomeBookCoverBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLimitedTimeFreeRoot,
            @NonNull RecyclerView recyclerBookSection,
            @NonNull RelativeLayout rlCountDownHourRoot,
            @NonNull RelativeLayout rlCountDownMinuteRoot,
            @NonNull RelativeLayout rlCountDownSecondRoot,
            @NonNull RelativeLayout rlTitleRoot,
            @NonNull TextView tvBookSectionMoreTitle,
            @NonNull TextView tvBookSectionTitle,
            @NonNull TextView tvChangeBatch,
            @NonNull TextView tvCountDownFinish,
            @NonNull TextView tvCountDownHour,
            @NonNull TextView tvCountDownMinute,
            @NonNull TextView tvCountDownSecond) {
        this.rootView = rootView;
        this.llLimitedTimeFreeRoot = llLimitedTimeFreeRoot;
        this.recyclerBookSection = recyclerBookSection;
        this.rlCountDownHourRoot = rlCountDownHourRoot;
        this.rlCountDownMinuteRoot = rlCountDownMinuteRoot;
        this.rlCountDownSecondRoot = rlCountDownSecondRoot;
        this.rlTitleRoot = rlTitleRoot;
        this.tvBookSectionMoreTitle = tvBookSectionMoreTitle;
        this.tvBookSectionTitle = tvBookSectionTitle;
        this.tvChangeBatch = tvChangeBatch;
        this.tvCountDownFinish = tvCountDownFinish;
        this.tvCountDownHour = tvCountDownHour;
        this.tvCountDownMinute = tvCountDownMinute;
        this.tvCountDownSecond = tvCountDownSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTxtHomeBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching; the caller places
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTxtHomeBookCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach; parent, when present, only supplies layout params,
        // and the addView below needs it to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_txt_home_book_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTxtHomeBookCoverBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups start here and run down the list in field order; each one breaks out on
            // null, so later views are never searched once one is missing.
            id = R.id.ll_limited_time_free_root;
            LinearLayout llLimitedTimeFreeRoot = rootView.findViewById(id);
            if (llLimitedTimeFreeRoot == null) {
                break missingId;
            }

            id = R.id.recycler_book_section;
            RecyclerView recyclerBookSection = rootView.findViewById(id);
            if (recyclerBookSection == null) {
                break missingId;
            }

            // The three count-down containers are checked hour, minute, second, so if the minute
            // and second containers are both absent, rl_count_down_minute_root is reported.
            id = R.id.rl_count_down_hour_root;
            RelativeLayout rlCountDownHourRoot = rootView.findViewById(id);
            if (rlCountDownHourRoot == null) {
                break missingId;
            }

            id = R.id.rl_count_down_minute_root;
            RelativeLayout rlCountDownMinuteRoot = rootView.findViewById(id);
            if (rlCountDownMinuteRoot == null) {
                break missingId;
            }

            id = R.id.rl_count_down_second_root;
            RelativeLayout rlCountDownSecondRoot = rootView.findViewById(id);
            if (rlCountDownSecondRoot == null) {
                break missingId;
            }

            id = R.id.rl_title_root;
            RelativeLayout rlTitleRoot = rootView.findViewById(id);
            if (rlTitleRoot == null) {
                break missingId;
            }

            // tv_book_section_more_title is checked before tv_book_section_title, so that order,
            // not the layout's, decides which of the two is named when both are missing.
            id = R.id.tv_book_section_more_title;
            TextView tvBookSectionMoreTitle = rootView.findViewById(id);
            if (tvBookSectionMoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_book_section_title;
            TextView tvBookSectionTitle = rootView.findViewById(id);
            if (tvBookSectionTitle == null) {
                break missingId;
            }

            id = R.id.tv_change_batch;
            TextView tvChangeBatch = rootView.findViewById(id);
            if (tvChangeBatch == null) {
                break missingId;
            }

            // tv_count_down_finish comes before the hour, minute and second text views, so it is
            // reported first if it and any of those are missing.
            id = R.id.tv_count_down_finish;
            TextView tvCountDownFinish = rootView.findViewById(id);
            if (tvCountDownFinish == null) {
                break missingId;
            }

            id = R.id.tv_count_down_hour;
            TextView tvCountDownHour = rootView.findViewById(id);
            if (tvCountDownHour == null) {
                break missingId;
            }

            id = R.id.tv_count_down_minute;
            TextView tvCountDownMinute = rootView.findViewById(id);
            if (tvCountDownMinute == null) {
                break missingId;
            }

            // The last lookup; reaching the constructor below means all thirteen ids resolved to
            // views of the expected types.
            id = R.id.tv_count_down_second;
            TextView tvCountDownSecond = rootView.findViewById(id);
            if (tvCountDownSecond == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a different root type throws
            // ClassCastException only after all thirteen lookups have succeeded.
            return new FragmentTxtHomeBookCoverBinding((LinearLayout) rootView,
                    llLimitedTimeFreeRoot, recyclerBookSection, rlCountDownHourRoot,
                    rlCountDownMinuteRoot, rlCountDownSecondRoot, rlTitleRoot,
                    tvBookSectionMoreTitle, tvBookSectionTitle, tvChangeBatch, tvCountDownFinish,
                    tvCountDownHour, tvCountDownMinute, tvCountDownSecond);
        }
        // The message names the id, for example com.soltetia.cartoon:id/tv_change_batch.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it ends either in a fully built object or in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
