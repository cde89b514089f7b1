/*
 * Binds the dview_intro_footview layout: two HorizontalListView children, a RelativeLayout, two
 * plain views and a TextView, all required. bind checks them in field order inside a labeled block
 * and throws on the first absent id. Otherwise it passes them with the root, which must be a
 * RelativeLayout, to the constructor, whose fields then never change.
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

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HorizontalListView;

public final class DviewIntroFootviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HorizontalListView hlvMangaArr;

    @NonNull
    public final RelativeLayout llUpload;

    @NonNull
    public final HorizontalListView lvUploadUser;

    @NonNull
    public final View spaceBottom;

    @NonNull
    public final View spaceView;

    @NonNull
    public final TextView tvRecommend;

    private DviewIntroFootviewBinding(@NonNull RelativeLayout rootView,
            @NonNull HorizontalListView hlvMangaArr, @NonNull RelativeLayout llUpload,
            @NonNull HorizontalListView lvUploadUser, @NonNull View spaceBottom,
            @NonNull View spaceView, @NonNull TextView tvRecommend) {
        this.rootView = rootView;
        this.hlvMangaArr = hlvMangaArr;
        this.llUpload = llUpload;
        this.lvUploadUser = lvUploadUser;
        this.spaceBottom = spaceBottom;
        this.spaceView = spaceView;
        this.tvRecommend = tvRecommend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DviewIntroFootviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DviewIntroFootviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent for LayoutParams but not attached, so the same
        // bind call serves both attached and detached use.
        View root = inflater.inflate(R.layout.dview_intro_footview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DviewIntroFootviewBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id still set, so the message names the first missing
        // view in this order. For example, if both ll_upload and tv_recommend are absent, only
        // ll_upload is reported.
        missingId: {
            id = R.id.hlv_manga_arr;
            HorizontalListView hlvMangaArr = rootView.findViewById(id);
            if (hlvMangaArr == null) {
                break missingId;
            }

            id = R.id.ll_upload;
            RelativeLayout llUpload = rootView.findViewById(id);
            if (llUpload == null) {
                break missingId;
            }

            id = R.id.lv_upload_user;
            // lvUploadUser has the same type as hlvMangaArr, so swapping these two ids in the
            // layout would still bind without error.
            HorizontalListView lvUploadUser = rootView.findViewById(id);
            if (lvUploadUser == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            // The target type is View, so this lookup cannot fail on type. It fails only when the
            // id is absent, and the same holds for space_view below.
            View spaceBottom = rootView.findViewById(id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.space_view;
            View spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView tvRecommend = rootView.findViewById(id);
            if (tvRecommend == null) {
                break missingId;
            }

            // Reached only after all six children were found.
            return new DviewIntroFootviewBinding((RelativeLayout) rootView, hlvMangaArr, llUpload,
                    lvUploadUser, spaceBottom, spaceView, tvRecommend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
