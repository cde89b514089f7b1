/*
 * Binds an item layout rooted in a RelativeLayout to final fields: a Fresco cover image and text
 * views for author, content and name. inflate creates the tree from
 * R.layout.fragment_txt_home_book_section_splicing_item and calls bind. bind looks each child up
 * by id in the order the fields are declared and returns a binding only when all four are found;
 * otherwise it throws naming the first missing id. The binding stores only those references and
 * adds no behavior.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class FragmentTxtHomeBookSectionSplicingItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView ivBookSectionCover;

    @NonNull
    public final TextView tvBookSectionAuthor;

    @NonNull
    public final TextView tvBookSectionContent;

    @NonNull
    public final TextView tvBookSectionName;

    private FragmentTxtHomeBookSectionSplicingItemBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView ivBookSectionCover, @NonNull TextView tvBookSectionAuthor,
            @NonNull TextView tvBookSectionContent, @NonNull TextView tvBookSectionName) {
        this.rootView = rootView;
        this.ivBookSectionCover = ivBookSectionCover;
        this.tvBookSectionAuthor = tvBookSectionAuthor;
        this.tvBookSectionContent = tvBookSectionContent;
        this.tvBookSectionName = tvBookSectionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTxtHomeBookSectionSplicingItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Leaves parent null, so the item's root gets no layout params from a container until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTxtHomeBookSectionSplicingItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_txt_home_book_section_splicing_item, parent, false);
        // Attaching by hand after inflating with attach false keeps the return value the item root
        // rather than parent. attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTxtHomeBookSectionSplicingItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the first id that was not found.
        int id;
        // Order matters only for the message. With both tv_book_section_author and
        // tv_book_section_name absent, the break after the author lookup fires first, so the
        // exception names the author id.
        missingId: {
            id = R.id.iv_book_section_cover;
            SimpleDraweeView ivBookSectionCover = (SimpleDraweeView) rootView.findViewById(id);
            if (ivBookSectionCover == null) {
                break missingId;
            }

            id = R.id.tv_book_section_author;
            TextView tvBookSectionAuthor = (TextView) rootView.findViewById(id);
            if (tvBookSectionAuthor == null) {
                break missingId;
            }

            id = R.id.tv_book_section_content;
            TextView tvBookSectionContent = (TextView) rootView.findViewById(id);
            if (tvBookSectionContent == null) {
                break missingId;
            }

            id = R.id.tv_book_section_name;
            TextView tvBookSectionName = (TextView) rootView.findViewById(id);
            if (tvBookSectionName == null) {
                break missingId;
            }

            return new FragmentTxtHomeBookSectionSplicingItemBinding((RelativeLayout) rootView,
                    ivBookSectionCover, tvBookSectionAuthor, tvBookSectionContent, tvBookSectionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
