/*
 * Inflates or wraps the my_vip_top_up_hints_layout layout and exposes its RelativeLayout root and
 * the one RecycledImageView, iv_vip, it must contain. Every inflate path ends in bind, which alone
 * checks for iv_vip and throws a NullPointerException naming it if the view is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

/**
 * 提示头部布局
 */

public final class MyVipTopUpHintsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecycledImageView ivVip;

    private MyVipTopUpHintsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RecycledImageView ivVip) {
        this.rootView = rootView;
        this.ivVip = ivVip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyVipTopUpHintsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyVipTopUpHintsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters at inflation. The add happens next,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.my_vip_top_up_hints_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyVipTopUpHintsLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iv_vip;
            RecycledImageView ivVip = rootView.findViewById(R.id.iv_vip);
            if (ivVip == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; any other element type throws
            // ClassCastException.
            return new MyVipTopUpHintsLayoutBinding((RelativeLayout) rootView, ivVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
