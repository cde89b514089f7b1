/*
 * Wraps the my_vip_protocol_layout layout, giving typed access to its LinearLayout root, one
 * RelativeLayout and six TextViews. Both inflate overloads inflate the tree and then delegate to
 * bind, and bind also accepts a view inflated elsewhere. bind checks the seven ids in a fixed
 * order and stops at the first one absent, so a layout missing several of them reports only the
 * earliest.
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
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class MyVipProtocolLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlTry;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvRetryButton;

    private MyVipProtocolLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlTry, @NonNull TextView tvClear, @NonNull TextView tvContent1,
            @NonNull TextView tvContent2, @NonNull TextView tvDescription,
            @NonNull TextView tvRetry, @NonNull TextView tvRetryButton) {
        this.rootView = rootView;
        this.rlTry = rlTry;
        this.tvClear = tvClear;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvDescription = tvDescription;
        this.tvRetry = tvRetry;
        this.tvRetryButton = tvRetryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyVipProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyVipProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters at this step. The actual add follows, so a
        // null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.my_vip_protocol_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyVipProtocolLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each lookup so that after a break it names the view that was not
        // found.
        missingId: {
            id = R.id.rl_try;
            RelativeLayout rlTry = rootView.findViewById(R.id.rl_try);
            if (rlTry == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = rootView.findViewById(R.id.tv_clear);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = rootView.findViewById(R.id.tv_content1);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = rootView.findViewById(R.id.tv_content2);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(R.id.tv_description);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = rootView.findViewById(R.id.tv_retry);
            if (tvRetry == null) {
                break missingId;
            }

            id = R.id.tv_retry_button;
            TextView tvRetryButton = rootView.findViewById(R.id.tv_retry_button);
            if (tvRetryButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise
            // ClassCastException is thrown after all seven lookups have passed.
            return new MyVipProtocolLayoutBinding((LinearLayout) rootView, rlTry, tvClear,
                    tvContent1, tvContent2, tvDescription, tvRetry, tvRetryButton);
        }
        // If tv_content1 and tv_retry are both missing, the block is left right after the
        // tv_content1 lookup, so the message names only tv_content1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
