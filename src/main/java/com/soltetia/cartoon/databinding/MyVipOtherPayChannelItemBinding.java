/*
 * Inflates the my_vip_other_pay_channel_item layout, or wraps one already inflated, and exposes
 * its RelativeLayout root and the single SimpleDraweeView it must contain. Both inflate overloads
 * end in bind, the one place where the child is looked up and checked, so a layout without
 * iv_image fails when the binding is made rather than at first use.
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

public final class MyVipOtherPayChannelItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView ivImage;

    private MyVipOtherPayChannelItemBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyVipOtherPayChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyVipOtherPayChannelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the parent supply layout parameters
        // without adding the view. Attaching happens on the next line, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.my_vip_other_pay_channel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyVipOtherPayChannelItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iv_image;
            SimpleDraweeView ivImage = rootView.findViewById(R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new MyVipOtherPayChannelItemBinding((RelativeLayout) rootView, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
