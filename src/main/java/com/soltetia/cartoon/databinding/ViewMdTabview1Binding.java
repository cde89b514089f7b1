/*
 * Gives typed access to the views of the view_md_tabview1 layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each required child by ID and fails
 * fast on the first one that is absent. The root itself serves as both getRoot() and myScrollview,
 * so no lookup is made for it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HorizontalListView;
import com.soltetia.cartoon.common.view.MDIntroScrollView;

/**
 * 简介
 * */
public final class ViewMdTabview1Binding implements ViewBinding {
    /**
     * Root of the bound tree, reachable only through getRoot(), and the same object as
     * myScrollview.
     */
    @NonNull
    private final MDIntroScrollView rootView;

    @NonNull
    public final HorizontalListView hlvMangaArr;

    @NonNull
    public final MDIntroScrollView myScrollview;

    @NonNull
    public final View spaceView;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvRecommend;

    private ViewMdTabview1Binding(@NonNull MDIntroScrollView rootView,
            @NonNull HorizontalListView hlvMangaArr, @NonNull MDIntroScrollView myScrollview,
            @NonNull View spaceView, @NonNull TextView tvIntro, @NonNull TextView tvRecommend) {
        this.rootView = rootView;
        this.hlvMangaArr = hlvMangaArr;
        this.myScrollview = myScrollview;
        this.spaceView = spaceView;
        this.tvIntro = tvIntro;
        this.tvRecommend = tvRecommend;
    }

    @Override
    @NonNull
    public MDIntroScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMdTabview1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout parameters from the XML are not applied, and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMdTabview1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for it, but attaching is done
        // by hand below; a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.view_md_tabview1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMdTabview1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup leaves this block with id still holding the ID that was not found.
        // Lookups run in field order, so the first absent view is the one reported.
        missingId: {
            id = R.id.hlv_manga_arr;
            HorizontalListView hlvMangaArr = rootView.findViewById(id);
            if (hlvMangaArr == null) {
                break missingId;
            }

            // bind only accepts an MDIntroScrollView root, because the root is reused here instead
            // of looked up; another root type throws ClassCastException.
            MDIntroScrollView myScrollview = (MDIntroScrollView) rootView;
            id = R.id.space_view;
            View spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = rootView.findViewById(id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView tvRecommend = rootView.findViewById(id);
            if (tvRecommend == null) {
                break missingId;
            }

            return new ViewMdTabview1Binding((MDIntroScrollView) rootView, hlvMangaArr,
                    myScrollview, spaceView, tvIntro, tvRecommend);
        }
        // For example, a layout without tv_intro breaks at the third check with id =
        // R.id.tv_intro, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
