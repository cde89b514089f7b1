/*
 * Collects typed references to the views of the layout_self_fans_head layout: an EditText, an
 * ImageView and a TextView inside a RelativeLayout root. inflate builds that layout and hands the
 * root to bind. bind looks up the three children in a fixed order, exposes the root itself as
 * rlSearchLayout, and throws a NullPointerException naming the first id it cannot find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * A view binding class for the layout {@code layout_self_fans_head.xml}.
 */
public final class LayoutSelfFansHeadBinding implements ViewBinding {
    /**
     * Same object as rlSearchLayout; private and exposed through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etOperatorName;

    @NonNull
    public final ImageView ivOperator;

    /**
     * The root view itself.
     */
    @NonNull
    public final RelativeLayout rlSearchLayout;

    @NonNull
    public final TextView tvOperator;

    /**
     * Private, so instances come only from bind once every lookup has succeeded.
     */
    private LayoutSelfFansHeadBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText etOperatorName,
            @NonNull ImageView ivOperator,
            @NonNull RelativeLayout rlSearchLayout,
            @NonNull TextView tvOperator
    ) {
        this.rootView = rootView;
        this.etOperatorName = etOperatorName;
        this.ivOperator = ivOperator;
        this.rlSearchLayout = rlSearchLayout;
        this.tvOperator = tvOperator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link LayoutSelfFansHeadBinding} from the given
     * {@link LayoutInflater}.
     */
    @NonNull
    public static LayoutSelfFansHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive the root's layout params from.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link LayoutSelfFansHeadBinding} from the given
     * {@link LayoutInflater}.
     */
    @NonNull
    public static LayoutSelfFansHeadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated detached. When attachToParent is true it is added to the parent,
        // which must then be non-null.
        @NonNull View root = inflater.inflate(R.layout.layout_self_fans_head,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@code View}
     */
    @NonNull
    public static LayoutSelfFansHeadBinding bind(@NonNull View rootView) {
        // Tracks the id being checked, so the failure path after the block can report which view
        // was absent.
        int id;
        missingId: {
            id =
                    R.id.et_operator_name;
            @Nullable EditText etOperatorName=
                    rootView.findViewById(id)
                    ;
            if (etOperatorName== null) {
                break missingId;
            }

            id =
                    R.id.iv_operator;
            @Nullable ImageView ivOperator=
                    rootView.findViewById(id)
                    ;
            if (ivOperator== null) {
                break missingId;
            }

            // Assigned between lookups without a null check, because the root argument always
            // exists. The cast throws ClassCastException if the root is not a RelativeLayout,
            // before tv_operator is checked.
            RelativeLayout rlSearchLayout = (RelativeLayout) rootView;

            id =
                    R.id.tv_operator;
            @Nullable TextView tvOperator=
                    rootView.findViewById(id)
                    ;
            if (tvOperator== null) {
                break missingId;
            }

            return new LayoutSelfFansHeadBinding((RelativeLayout) rootView,
                    etOperatorName,
                    ivOperator,
                    rlSearchLayout,
                    tvOperator
            );
        }
        // For example, if only tv_operator is absent, id still holds R.id.tv_operator and the
        // message ends with its resource name, such as <package>:id/tv_operator.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
