/*
 * Binds the fragment_txt layout, whose RelativeLayout root holds a search ImageView, a
 * LinearLayout, three TextViews and a ViewPager. inflate builds the tree from the layout and
 * passes its root to bind. bind looks the six views up by id in a fixed order and either returns
 * an object holding all of them or throws naming the first one not found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;

public final class FragmentTxtBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llNavigationRoot;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvBoys;

    @NonNull
    public final TextView tvGirl;

    @NonNull
    public final ViewPager viewPager;

    private FragmentTxtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
            @NonNull LinearLayout llNavigationRoot, @NonNull TextView tvAttention,
            @NonNull TextView tvBoys, @NonNull TextView tvGirl, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivSearch = ivSearch;
        this.llNavigationRoot = llNavigationRoot;
        this.tvAttention = tvAttention;
        this.tvBoys = tvBoys;
        this.tvGirl = tvGirl;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTxtBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, leaving the caller to place the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's layout params here; a true attachToParent
        // then adds the root with addView, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTxtBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // With several views missing, the earliest in this order is reported: if iv_search and
            // view_pager are both absent, the message names iv_search.
            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_navigation_root;
            LinearLayout llNavigationRoot = rootView.findViewById(id);
            if (llNavigationRoot == null) {
                break missingId;
            }

            id = R.id.tv_attention;
            TextView tvAttention = rootView.findViewById(id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tv_boys;
            TextView tvBoys = rootView.findViewById(id);
            if (tvBoys == null) {
                break missingId;
            }

            id = R.id.tv_girl;
            TextView tvGirl = rootView.findViewById(id);
            if (tvGirl == null) {
                break missingId;
            }

            // The ViewPager is looked up last, so a missing view_pager is reported only when all
            // five earlier views were found.
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even with
            // all six views present.
            return new FragmentTxtBinding((RelativeLayout) rootView, ivSearch, llNavigationRoot,
                    tvAttention, tvBoys, tvGirl, viewPager);
        }
        // This is reached only through a break, so id still holds the failed lookup, for example
        // R.id.tv_girl when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
