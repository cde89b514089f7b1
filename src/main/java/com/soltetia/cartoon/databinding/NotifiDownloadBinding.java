/*
 * Binds the notifi_download layout, keeping its RelativeLayout root together with an icon, a
 * progress bar and six TextViews. Views are created by inflate or supplied by the caller to bind,
 * and bind is the only place they are looked up. It checks eight ids in a fixed order and builds
 * the binding only when all are present. The constructor is private and is called only from bind,
 * and every field is final.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * 后台下载通知栏显示的内容
 */
public final class NotifiDownloadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 通知栏图片
     */
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvSection;

    @NonNull
    public final TextView tvShowTime;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvState;

    private NotifiDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ProgressBar pbProgress, @NonNull TextView tvName,
            @NonNull TextView tvProgress, @NonNull TextView tvSection,
            @NonNull TextView tvShowTime, @NonNull TextView tvSize, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.pbProgress = pbProgress;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.tvSection = tvSection;
        this.tvShowTime = tvShowTime;
        this.tvSize = tvSize;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifiDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifiDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. The view is added just after, so
        // attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.notifi_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifiDownloadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each lookup, so after a break it holds the id of the view that was
        // not found.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = rootView.findViewById(R.id.pb_progress);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(R.id.tv_progress);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_section;
            TextView tvSection = rootView.findViewById(R.id.tv_section);
            if (tvSection == null) {
                break missingId;
            }

            id = R.id.tv_show_time;
            TextView tvShowTime = rootView.findViewById(R.id.tv_show_time);
            if (tvShowTime == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = rootView.findViewById(R.id.tv_size);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(R.id.tv_state);
            if (tvState == null) {
                break missingId;
            }

            // This cast requires the root element to be a RelativeLayout; otherwise
            // ClassCastException is thrown even though every child was found.
            return new NotifiDownloadBinding((RelativeLayout) rootView, ivIcon, pbProgress, tvName,
                    tvProgress, tvSection, tvShowTime, tvSize, tvState);
        }
        // If tv_show_time is missing while the views before it are present, the block is left with
        // id equal to R.id.tv_show_time, and tv_size and tv_state are never searched. The message
        // then ends with the full resource name of tv_show_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
