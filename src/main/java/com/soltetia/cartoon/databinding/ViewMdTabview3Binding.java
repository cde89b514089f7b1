/*
 * Gives typed access to the views of the view_md_tabview3 layout: an EditText with related
 * ImageViews and TextViews, a FacialView, a MyListView, a RelativeLayout and a plain View. bind
 * looks up nine required children by ID and wraps them together with the RelativeLayout root.
 * inflate only creates the tree and then delegates to bind. A missing child aborts binding with a
 * NullPointerException whose message carries that ID's resource name.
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
import com.soltetia.cartoon.common.view.FacialView;
import com.soltetia.cartoon.common.view.MyListView;

/**
 * 评论
 * */
public final class ViewMdTabview3Binding implements ViewBinding {
    /**
     * The root is not searched for by ID. It is the view handed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etSend;

    @NonNull
    public final FacialView fvFacial;

    @NonNull
    public final ImageView ivFacial;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final MyListView listview;

    @NonNull
    public final RelativeLayout rlFacial;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvSendBg;

    /**
     * Typed only as View, so any widget declared at v_line is accepted without a cast failure.
     */
    @NonNull
    public final View vLine;

    private ViewMdTabview3Binding(@NonNull RelativeLayout rootView, @NonNull EditText etSend,
            @NonNull FacialView fvFacial, @NonNull ImageView ivFacial, @NonNull ImageView ivSend,
            @NonNull MyListView listview, @NonNull RelativeLayout rlFacial,
            @NonNull TextView tvSend, @NonNull TextView tvSendBg, @NonNull View vLine) {
        this.rootView = rootView;
        this.etSend = etSend;
        this.fvFacial = fvFacial;
        this.ivFacial = ivFacial;
        this.ivSend = ivSend;
        this.listview = listview;
        this.rlFacial = rlFacial;
        this.tvSend = tvSend;
        this.tvSendBg = tvSendBg;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMdTabview3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, giving a standalone tree the caller must
        // add somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMdTabview3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, and attachment happens below through addView. A null parent
        // with attachToParent set to true fails at that call.
        View root = inflater.inflate(R.layout.view_md_tabview3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMdTabview3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block stands in for early returns. Every null lookup breaks out with id set to
        // the ID being searched, and only a full pass through all nine reaches the return.
        missingId: {
            id = R.id.et_send;
            // findViewById searches the root and all of its descendants. The child does not have
            // to be a direct child of the root.
            EditText etSend = rootView.findViewById(id);
            if (etSend == null) {
                break missingId;
            }

            id = R.id.fv_facial;
            FacialView fvFacial = rootView.findViewById(id);
            if (fvFacial == null) {
                break missingId;
            }

            id = R.id.iv_facial;
            ImageView ivFacial = rootView.findViewById(id);
            if (ivFacial == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = rootView.findViewById(id);
            if (ivSend == null) {
                break missingId;
            }

            // The generic findViewById result is cast to MyListView on assignment. A different
            // view type at this ID throws ClassCastException instead of being reported as missing.
            id = R.id.listview;
            MyListView listview = rootView.findViewById(id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.rl_facial;
            RelativeLayout rlFacial = rootView.findViewById(id);
            if (rlFacial == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_send_bg;
            TextView tvSendBg = rootView.findViewById(id);
            if (tvSendBg == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // The root cast happens last, after every child is found. A root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new ViewMdTabview3Binding((RelativeLayout) rootView, etSend, fvFacial, ivFacial,
                    ivSend, listview, rlFacial, tvSend, tvSendBg, vLine);
        }
        // For example, if only tv_send_bg is absent, the first six lookups succeed, and the
        // seventh and eighth set id to R.id.tv_send_bg before breaking. The message then ends with
        // that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
