/*
 * Binds an item layout rooted in a RelativeLayout, with a Fresco SimpleDraweeView cover and three
 * text views, to final fields. The inflate overloads create the tree from
 * R.layout.fragment_txt_home_book_section_image_text_item and pass it to bind. bind checks the
 * four children in the order cover, content, describe, name. It returns a binding only when all
 * exist and otherwise throws a NullPointerException carrying the absent id's resource name.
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

public final class FragmentTxtHomeBookSectionImageTextItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView ivBookSectionCover;

    @NonNull
    public final TextView tvBookSectionContent;

    @NonNull
    public final TextView tvBookSectionDescribe;

    @NonNull
    public final TextView tvBookSectionName;

    /**
     * Takes views already checked by bind; the constructor itself does no validation.
     */
    private FragmentTxtHomeBookSectionImageTextItemBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView ivBookSectionCover, @NonNull TextView tvBookSectionContent,
            @NonNull TextView tvBookSectionDescribe, @NonNull TextView tvBookSectionName) {
        this.rootView = rootView;
        this.ivBookSectionCover = ivBookSectionCover;
        this.tvBookSectionContent = tvBookSectionContent;
        this.tvBookSectionDescribe = tvBookSectionDescribe;
        this.tvBookSectionName = tvBookSectionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTxtHomeBookSectionImageTextItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for inflate with no parent and no attach; the root is left unattached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTxtHomeBookSectionImageTextItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_txt_home_book_section_image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTxtHomeBookSectionImageTextItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the first id that was not found.
        int id;
        // The labeled block gives every failed lookup one shared exit. break skips the return and
        // falls through to the throw, with id still set to the id just tried, for example
        // tv_book_section_content if that is the first absent view.
        missingId: {
            id = R.id.iv_book_section_cover;
            SimpleDraweeView ivBookSectionCover = (SimpleDraweeView) rootView.findViewById(id);
            if (ivBookSectionCover == null) {
                break missingId;
            }

            id = R.id.tv_book_section_content;
            TextView tvBookSectionContent = (TextView) rootView.findViewById(id);
            if (tvBookSectionContent == null) {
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

            return new FragmentTxtHomeBookSectionImageTextItemBinding((RelativeLayout) rootView,
                    ivBookSectionCover, tvBookSectionContent, tvBookSectionDescribe,
                    tvBookSectionName);
        }
        // getResourceName gives a package:type/entry name rather than a bare int, and that name is
        // what the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
