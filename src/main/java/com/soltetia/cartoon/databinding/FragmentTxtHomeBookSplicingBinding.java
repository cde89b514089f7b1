/*
 * Binds a section layout rooted in a LinearLayout to final fields: a title bar, a top-book block
 * (cover, flow layout and three texts) and a RecyclerView, ten descendant views in all. The
 * inflate overloads build the tree from R.layout.fragment_txt_home_book_splicing and defer to
 * bind. bind fetches the ten children one by one in declaration order, casting each to its field
 * type, and builds the binding only when none is null. A null lookup ends the sequence at once and
 * the thrown NullPointerException names that id, so at most one missing view is reported per call.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CustomFlowLayout;

public final class FragmentTxtHomeBookSplicingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView ivTopBookCover;

    @NonNull
    public final RecyclerView recyclerBookSection;

    @NonNull
    public final RelativeLayout rlTitleRoot;

    @NonNull
    public final RelativeLayout rlTopBookRoot;

    /**
     * Typed as CustomFlowLayout, so the layout must declare that class under top_book_flow_layout
     * or bind's cast throws ClassCastException.
     */
    @NonNull
    public final CustomFlowLayout topBookFlowLayout;

    @NonNull
    public final TextView tvBookSectionMoreTitle;

    @NonNull
    public final TextView tvBookSectionTitle;

    @NonNull
    public final TextView tvTopBookContent;

    @NonNull
    public final TextView tvTopBookDescribe;

    @NonNull
    public final TextView tvTopBookName;

    /**
     * Private, and takes views bind has already checked. The argument order must match the call in
     * bind: several neighbours share a type, such as the two RelativeLayouts and the TextViews, so
     * a swap would still compile.
     */
    private FragmentTxtHomeBookSplicingBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView ivTopBookCover, @NonNull RecyclerView recyclerBookSection,
            @NonNull RelativeLayout rlTitleRoot, @NonNull RelativeLayout rlTopBookRoot,
            @NonNull CustomFlowLayout topBookFlowLayout, @NonNull TextView tvBookSectionMoreTitle,
            @NonNull TextView tvBookSectionTitle, @NonNull TextView tvTopBookContent,
            @NonNull TextView tvTopBookDescribe, @NonNull TextView tvTopBookName) {
        this.rootView = rootView;
        this.ivTopBookCover = ivTopBookCover;
        this.recyclerBookSection = recyclerBookSection;
        this.rlTitleRoot = rlTitleRoot;
        this.rlTopBookRoot = rlTopBookRoot;
        this.topBookFlowLayout = topBookFlowLayout;
        this.tvBookSectionMoreTitle = tvBookSectionMoreTitle;
        this.tvBookSectionTitle = tvBookSectionTitle;
        this.tvTopBookContent = tvTopBookContent;
        this.tvTopBookDescribe = tvTopBookDescribe;
        this.tvTopBookName = tvTopBookName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTxtHomeBookSplicingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the XML root's layout_ attributes are not
        // turned into layout params until a parent is set.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTxtHomeBookSplicingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can make layout params for the root; attaching
        // happens below, so the returned view stays the layout's root. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_txt_home_book_splicing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTxtHomeBookSplicingBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the first id that was not found.
        int id;
        // Ten lookups in declaration order, each assigning id first so that a break leaves id on
        // the failing view. For example, with top_book_flow_layout absent, the four lookups before
        // it succeed and the throw names top_book_flow_layout.
        missingId: {
            id = R.id.iv_top_book_cover;
            SimpleDraweeView ivTopBookCover = (SimpleDraweeView) rootView.findViewById(id);
            if (ivTopBookCover == null) {
                break missingId;
            }

            id = R.id.recycler_book_section;
            RecyclerView recyclerBookSection = (RecyclerView) rootView.findViewById(id);
            if (recyclerBookSection == null) {
                break missingId;
            }

            id = R.id.rl_title_root;
            RelativeLayout rlTitleRoot = (RelativeLayout) rootView.findViewById(id);
            if (rlTitleRoot == null) {
                break missingId;
            }

            id = R.id.rl_top_book_root;
            RelativeLayout rlTopBookRoot = (RelativeLayout) rootView.findViewById(id);
            if (rlTopBookRoot == null) {
                break missingId;
            }

            id = R.id.top_book_flow_layout;
            CustomFlowLayout topBookFlowLayout = (CustomFlowLayout) rootView.findViewById(id);
            if (topBookFlowLayout == null) {
                break missingId;
            }

            id = R.id.tv_book_section_more_title;
            TextView tvBookSectionMoreTitle = (TextView) rootView.findViewById(id);
            if (tvBookSectionMoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_book_section_title;
            TextView tvBookSectionTitle = (TextView) rootView.findViewById(id);
            if (tvBookSectionTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_book_content;
            TextView tvTopBookContent = (TextView) rootView.findViewById(id);
            if (tvTopBookContent == null) {
                break missingId;
            }

            id = R.id.tv_top_book_describe;
            TextView tvTopBookDescribe = (TextView) rootView.findViewById(id);
            if (tvTopBookDescribe == null) {
                break missingId;
            }

            id = R.id.tv_top_book_name;
            TextView tvTopBookName = (TextView) rootView.findViewById(id);
            if (tvTopBookName == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root cast throws ClassCastException
            // if the tree's root is not a LinearLayout.
            return new FragmentTxtHomeBookSplicingBinding((LinearLayout) rootView, ivTopBookCover,
                    recyclerBookSection, rlTitleRoot, rlTopBookRoot, topBookFlowLayout,
                    tvBookSectionMoreTitle, tvBookSectionTitle, tvTopBookContent, tvTopBookDescribe,
                    tvTopBookName);
        }
        // getResourceName turns the stored int id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
