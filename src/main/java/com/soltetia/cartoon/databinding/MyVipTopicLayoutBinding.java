/*
 * Binds the my_vip_topic_layout layout, keeping its RelativeLayout root, the SimpleDraweeView
 * iv_topic_pic and a plain View with id space. inflate builds the tree and calls bind, which
 * checks both ids in order and builds the binding only when both views are found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class MyVipTopicLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView ivTopicPic;

    @NonNull
    public final View space;

    private MyVipTopicLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView ivTopicPic, @NonNull View space) {
        this.rootView = rootView;
        this.ivTopicPic = ivTopicPic;
        this.space = space;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyVipTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyVipTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here. Attaching is done on the next line and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.my_vip_topic_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyVipTopicLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iv_topic_pic;
            SimpleDraweeView ivTopicPic = rootView.findViewById(R.id.iv_topic_pic);
            if (ivTopicPic == null) {
                break missingId;
            }

            // space is looked up only after iv_topic_pic is found, so when both are missing the
            // exception names iv_topic_pic.
            id = R.id.space;
            View space = rootView.findViewById(R.id.space);
            if (space == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException at this cast.
            return new MyVipTopicLayoutBinding((RelativeLayout) rootView, ivTopicPic, space);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
