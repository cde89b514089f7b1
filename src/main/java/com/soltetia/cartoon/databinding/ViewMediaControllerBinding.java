/*
 * Gives typed access to the view_media_controller layout. Its FrameLayout root holds a
 * CommonVideoView, a SeekBar, a CircularProgress, time TextViews, and LinearLayout and ImageView
 * controls. bind finds eleven required children by ID, then uses the root itself as viewBox, so
 * the binding exposes twelve views. inflate only builds the tree and delegates to bind, and any
 * absent child stops binding with a NullPointerException naming its ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CircularProgress;
import com.soltetia.cartoon.common.view.media.CommonVideoView;

public final class ViewMediaControllerBinding implements ViewBinding {
    /**
     * Private root returned by getRoot(). It is the same FrameLayout object stored in viewBox.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircularProgress progressbar;

    @NonNull
    public final LinearLayout screenStatusBtn;

    @NonNull
    public final ImageView screenStatusImg;

    @NonNull
    public final LinearLayout videoControllerLayout;

    @NonNull
    public final TextView videoCurTime;

    @NonNull
    public final LinearLayout videoPauseBtn;

    @NonNull
    public final ImageView videoPauseImg;

    @NonNull
    public final ImageView videoPlayImg;

    @NonNull
    public final SeekBar videoSeekBar;

    @NonNull
    public final TextView videoTotalTime;

    /**
     * Found by ID like the other children. The layout must declare a CommonVideoView at
     * video_view, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CommonVideoView videoView;

    /**
     * Not looked up. bind assigns the root itself here, so viewBox and getRoot() return the same
     * view.
     */
    @NonNull
    public final FrameLayout viewBox;

    private ViewMediaControllerBinding(@NonNull FrameLayout rootView,
            @NonNull CircularProgress progressbar, @NonNull LinearLayout screenStatusBtn,
            @NonNull ImageView screenStatusImg,
            @NonNull LinearLayout videoControllerLayout, @NonNull TextView videoCurTime,
            @NonNull LinearLayout videoPauseBtn, @NonNull ImageView videoPauseImg,
            @NonNull ImageView videoPlayImg, @NonNull SeekBar videoSeekBar,
            @NonNull TextView videoTotalTime, @NonNull CommonVideoView videoView,
            @NonNull FrameLayout viewBox) {
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.screenStatusBtn = screenStatusBtn;
        this.screenStatusImg = screenStatusImg;
        this.videoControllerLayout = videoControllerLayout;
        this.videoCurTime = videoCurTime;
        this.videoPauseBtn = videoPauseBtn;
        this.videoPauseImg = videoPauseImg;
        this.videoPlayImg = videoPlayImg;
        this.videoSeekBar = videoSeekBar;
        this.videoTotalTime = videoTotalTime;
        this.videoView = videoView;
        this.viewBox = viewBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree. With no parent, the root's XML layout parameters have nothing
        // to be generated against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout-param generation, and attaching is done manually
        // just below. Because of that, attachToParent set to true needs a non-null parent, or
        // addView throws.
        View root = inflater.inflate(R.layout.view_media_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMediaControllerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the ID currently being resolved. Any null result breaks to the code after this
        // block, which reports that ID. Lookups follow field order from progressbar to video_view,
        // so with two IDs missing the earlier one is named.
        missingId: {
            id = R.id.progressbar;
            // findViewById searches the whole subtree under the root, so nesting depth in the XML
            // does not matter.
            CircularProgress progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.screen_status_btn;
            LinearLayout screenStatusBtn = rootView.findViewById(id);
            if (screenStatusBtn == null) {
                break missingId;
            }

            id = R.id.screen_status_img;
            ImageView screenStatusImg = rootView.findViewById(id);
            if (screenStatusImg == null) {
                break missingId;
            }

            id = R.id.video_controller_layout;
            LinearLayout videoControllerLayout = rootView.findViewById(id);
            if (videoControllerLayout == null) {
                break missingId;
            }

            id = R.id.video_cur_time;
            TextView videoCurTime = rootView.findViewById(id);
            if (videoCurTime == null) {
                break missingId;
            }

            id = R.id.video_pause_btn;
            LinearLayout videoPauseBtn = rootView.findViewById(id);
            if (videoPauseBtn == null) {
                break missingId;
            }

            id = R.id.video_pause_img;
            ImageView videoPauseImg = rootView.findViewById(id);
            if (videoPauseImg == null) {
                break missingId;
            }

            id = R.id.video_play_img;
            ImageView videoPlayImg = rootView.findViewById(id);
            if (videoPlayImg == null) {
                break missingId;
            }

            id = R.id.video_seek_bar;
            // Typed as SeekBar on assignment. A different widget declared at video_seek_bar throws
            // ClassCastException rather than the missing-ID exception.
            SeekBar videoSeekBar = rootView.findViewById(id);
            if (videoSeekBar == null) {
                break missingId;
            }

            id = R.id.video_total_time;
            TextView videoTotalTime = rootView.findViewById(id);
            if (videoTotalTime == null) {
                break missingId;
            }

            id = R.id.video_view;
            CommonVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The root is cast here, after all eleven lookups have succeeded. So a root that is
            // not a FrameLayout is reported as a ClassCastException, and only once every child has
            // been found.
            FrameLayout viewBox = (FrameLayout) rootView;

            // rootView is cast a second time for the private root field. Both casts target the
            // same object, so the two fields are identical.
            return new ViewMediaControllerBinding((FrameLayout) rootView, progressbar,
                    screenStatusBtn, screenStatusImg, videoControllerLayout, videoCurTime,
                    videoPauseBtn, videoPauseImg, videoPlayImg, videoSeekBar, videoTotalTime,
                    videoView, viewBox);
        }
        // For example, if video_cur_time is absent, the fifth lookup breaks with id =
        // R.id.video_cur_time. The resulting message names that resource, and video_pause_btn and
        // later IDs are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
