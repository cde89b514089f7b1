/*
 * Wraps the my_vip_recommended layout: a RelativeLayout root holding a HorizontalListView, a title
 * RelativeLayout and two TextViews. inflate creates the tree and passes it to bind. bind looks up
 * the four children in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. Each field is final, so the
 * references stay fixed for the life of the binding.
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

/**
 * 推荐作品布局
 */

public final class MyVipRecommendedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HorizontalListView hlvMangaArr;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    private MyVipRecommendedBinding(@NonNull RelativeLayout rootView,
            @NonNull HorizontalListView hlvMangaArr, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.hlvMangaArr = hlvMangaArr;
        this.rlTitle = rlTitle;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyVipRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyVipRecommendedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here. The view is added on the next line, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.my_vip_recommended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyVipRecommendedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the lookup in progress, so the code after the block can name whichever view
        // was missing.
        missingId: {
            id = R.id.hlv_manga_arr;
            HorizontalListView hlvMangaArr = rootView.findViewById(R.id.hlv_manga_arr);
            if (hlvMangaArr == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(R.id.tv_more);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast requires the layout's root element to be a RelativeLayout; any other root
            // throws ClassCastException.
            return new MyVipRecommendedBinding((RelativeLayout) rootView, hlvMangaArr, rlTitle,
                    tvMore, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
