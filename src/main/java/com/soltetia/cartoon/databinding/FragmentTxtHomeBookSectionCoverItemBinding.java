/*
 * Binds an item layout rooted in a ConstraintLayout to final fields: a Fresco SimpleDraweeView for
 * a cover, an inner LinearLayout and two text views. The inflate overloads build the tree from
 * R.layout.fragment_txt_home_book_section_cover_item and defer to bind. bind fetches the four
 * children by id in a fixed order and throws on the first one absent. With no parent argument, the
 * returned root gets no parent-derived layout params.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class FragmentTxtHomeBookSectionCoverItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as SimpleDraweeView, so bind's cast throws ClassCastException if the view under this
     * id is of another class.
     */
    @NonNull
    public final SimpleDraweeView ivBookSectionCover;

    @NonNull
    public final LinearLayout llBookSectionCoverRoot;

    @NonNull
    public final TextView tvBookSectionDescribe;

    @NonNull
    public final TextView tvBookSectionName;

    private FragmentTxtHomeBookSectionCoverItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView ivBookSectionCover,
            @NonNull LinearLayout llBookSectionCoverRoot, @NonNull TextView tvBookSectionDescribe,
            @NonNull TextView tvBookSectionName) {
        this.rootView = rootView;
        this.ivBookSectionCover = ivBookSectionCover;
        this.llBookSectionCoverRoot = llBookSectionCoverRoot;
        this.tvBookSectionDescribe = tvBookSectionDescribe;
        this.tvBookSectionName = tvBookSectionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTxtHomeBookSectionCoverItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTxtHomeBookSectionCoverItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_txt_home_book_section_cover_item, parent, false);
        // The inflater was told not to attach, so it returns the item root itself; addView here
        // then attaches it, which needs parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTxtHomeBookSectionCoverItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the first id that was not found.
        int id;
        // findViewById searches the root and its descendants, so each child may sit at any depth.
        // id tracks the current lookup, so the exception below reports the first one that returned
        // null: when both text views are absent, that is tv_book_section_describe.
        missingId: {
            id = R.id.iv_book_section_cover;
            SimpleDraweeView ivBookSectionCover = (SimpleDraweeView) rootView.findViewById(id);
            if (ivBookSectionCover == null) {
                break missingId;
            }

            id = R.id.ll_book_section_cover_root;
            LinearLayout llBookSectionCoverRoot = (LinearLayout) rootView.findViewById(id);
            if (llBookSectionCoverRoot == null) {
                break missingId;
            }

            id = R.id.tv_book_section_describe;
            TextView tvBookSectionDescribe = (TextView) rootView.findViewById(id);
            if (tvBookSectionDescribe == null) {
                break missingId;
            }

            id = R.id.tv_book_section_name;
            TextView tvBookSectionName = (TextView) rootView.findViewById(id);
            if (tvBookSectionName == null) {
                break missingId;
            }

            return new FragmentTxtHomeBookSectionCoverItemBinding((ConstraintLayout) rootView,
                    ivBookSectionCover, llBookSectionCoverRoot, tvBookSectionDescribe,
                    tvBookSectionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
