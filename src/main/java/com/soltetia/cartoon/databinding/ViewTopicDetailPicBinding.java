/*
 * Wraps the view_topic_detail_pic layout, whose root is a SimpleDraweeView with no children bound,
 * so bind only checks and casts the root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ViewTopicDetailPicBinding implements ViewBinding {
    @NonNull
    private final SimpleDraweeView rootView;

    /**
     * Only bind calls this, after the null check and the cast.
     */
    private ViewTopicDetailPicBinding(@NonNull SimpleDraweeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SimpleDraweeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopicDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopicDetailPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_topic_detail_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopicDetailPicBinding bind(@NonNull View rootView) {
        // Explicit null check, since there is no findViewById call to fail first as in the other
        // bindings.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class makes this cast throw ClassCastException.
        return new ViewTopicDetailPicBinding((SimpleDraweeView) rootView);
    }
}
