/*
 * Binds a section layout rooted in a LinearLayout, holding a title bar, three text views and a
 * RecyclerView, to final fields so callers skip repeated lookups. Both inflate overloads build the
 * tree from R.layout.fragment_txt_home_book_image_txt and pass it to bind. bind finds each child
 * once, in a fixed order, and either builds the binding or throws naming the first absent id. bind
 * also works alone on a tree inflated elsewhere.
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

public final class FragmentTxtHomeBookImageTxtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerBookSection;

    @NonNull
    public final RelativeLayout rlTitleRoot;

    @NonNull
    public final TextView tvBookSectionMoreTitle;

    @NonNull
    public final TextView tvBookSectionTitle;

    @NonNull
    public final TextView tvChangeBatch;

    /**
     * Private, so instances come only from bind, after every view has been checked non-null.
     */
    private FragmentTxtHomeBookImageTxtBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerBookSection, @NonNull RelativeLayout rlTitleRoot,
            @NonNull TextView tvBookSectionMoreTitle, @NonNull TextView tvBookSectionTitle,
            @NonNull TextView tvChangeBatch) {
        this.rootView = rootView;
        this.recyclerBookSection = recyclerBookSection;
        this.rlTitleRoot = rlTitleRoot;
        this.tvBookSectionMoreTitle = tvBookSectionMoreTitle;
        this.tvBookSectionTitle = tvBookSectionTitle;
        this.tvChangeBatch = tvChangeBatch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTxtHomeBookImageTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTxtHomeBookImageTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the inflater derive layout params
        // from parent while still returning the layout's own root; addView then attaches it.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_txt_home_book_image_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTxtHomeBookImageTxtBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the first id that was not found.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that failed: if
        // rl_title_root is absent, recycler_book_section has already been found and the throw
        // names rl_title_root.
        missingId: {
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

            id = R.id.tv_change_batch;
            TextView tvChangeBatch = (TextView) rootView.findViewById(id);
            if (tvChangeBatch == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a LinearLayout.
            return new FragmentTxtHomeBookImageTxtBinding((LinearLayout) rootView,
                    recyclerBookSection, rlTitleRoot, tvBookSectionMoreTitle, tvBookSectionTitle,
                    tvChangeBatch);
        }
        // Reached only through a break; the resource name makes the int id readable in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
