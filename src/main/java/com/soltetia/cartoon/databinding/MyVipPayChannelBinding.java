/*
 * Holds typed references to the views of the my_vip_pay_channel layout: its LinearLayout root plus
 * notice, pay channel, cost, content, progress and retry views. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view to bind. Both routes end in
 * bind, which looks up ten children by id in a fixed order and builds the binding only when every
 * one is present. All fields are final and set once in the private constructor, so a binding never
 * swaps its views.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.VerticalTextView;

/**
 * 支付通道布局
 */

public final class MyVipPayChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final ImageView ivPayChannel;

    @NonNull
    public final LinearLayout llPayCost;

    /**
     * llRoot refers to the same LinearLayout as rootView and is taken from the root itself, not
     * looked up by id.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final ProgressBar tryaginProgressbar;

    @NonNull
    public final TextView tvMoreChannel;

    @NonNull
    public final VerticalTextView tvNotice;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayChannel;

    @NonNull
    public final TextView tvTryaginVipPay;

    private MyVipPayChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotice,
            @NonNull ImageView ivPayChannel, @NonNull LinearLayout llPayCost,
            @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlContent,
            @NonNull ProgressBar tryaginProgressbar, @NonNull TextView tvMoreChannel,
            @NonNull VerticalTextView tvNotice, @NonNull TextView tvPay,
            @NonNull TextView tvPayChannel, @NonNull TextView tvTryaginVipPay) {
        this.rootView = rootView;
        this.ivNotice = ivNotice;
        this.ivPayChannel = ivPayChannel;
        this.llPayCost = llPayCost;
        this.llRoot = llRoot;
        this.rlContent = rlContent;
        this.tryaginProgressbar = tryaginProgressbar;
        this.tvMoreChannel = tvMoreChannel;
        this.tvNotice = tvNotice;
        this.tvPay = tvPay;
        this.tvPayChannel = tvPayChannel;
        this.tvTryaginVipPay = tvTryaginVipPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyVipPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyVipPayChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here. The view is added on the
        // next line, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.my_vip_pay_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyVipPayChannelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so when a lookup returns null and the block is left, id
        // still holds the one that failed.
        missingId: {
            id = R.id.iv_notice;
            ImageView ivNotice = rootView.findViewById(R.id.iv_notice);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.iv_pay_channel;
            ImageView ivPayChannel = rootView.findViewById(R.id.iv_pay_channel);
            if (ivPayChannel == null) {
                break missingId;
            }

            id = R.id.ll_pay_cost;
            LinearLayout llPayCost = rootView.findViewById(R.id.ll_pay_cost);
            if (llPayCost == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so llRoot has no id check and can never
            // be the view named in the exception. A root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.rl_content;
            RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tryagin_progressbar;
            ProgressBar tryaginProgressbar = rootView.findViewById(R.id.tryagin_progressbar);
            if (tryaginProgressbar == null) {
                break missingId;
            }

            id = R.id.tv_more_channel;
            TextView tvMoreChannel = rootView.findViewById(R.id.tv_more_channel);
            if (tvMoreChannel == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            VerticalTextView tvNotice = rootView.findViewById(R.id.tv_notice);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = rootView.findViewById(R.id.tv_pay);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_pay_channel;
            TextView tvPayChannel = rootView.findViewById(R.id.tv_pay_channel);
            if (tvPayChannel == null) {
                break missingId;
            }

            id = R.id.tv_tryagin_vip_pay;
            TextView tvTryaginVipPay = rootView.findViewById(R.id.tv_tryagin_vip_pay);
            if (tvTryaginVipPay == null) {
                break missingId;
            }

            return new MyVipPayChannelBinding((LinearLayout) rootView, ivNotice, ivPayChannel,
                    llPayCost, llRoot, rlContent, tryaginProgressbar, tvMoreChannel, tvNotice,
                    tvPay, tvPayChannel, tvTryaginVipPay);
        }
        // If tv_pay is the first view not found, id still equals R.id.tv_pay and getResourceName
        // turns it into its full resource name, which ends the exception message. Views after it
        // in the order are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
