/*
 * Wraps the lv_topic_detail_comment_ad layout, whose root view is itself the
 * TopicDetailCommentAdView, so no child lookups are needed. inflate builds the view, bind casts
 * it, and getRoot and adview return the same object.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.adview.TopicDetailCommentAdView;

public final class LvTopicDetailCommentAdBinding implements ViewBinding {
    @NonNull
    private final TopicDetailCommentAdView rootView;

    @NonNull
    public final TopicDetailCommentAdView adview;

    private LvTopicDetailCommentAdBinding(@NonNull TopicDetailCommentAdView rootView,
            @NonNull TopicDetailCommentAdView adview) {
        this.rootView = rootView;
        this.adview = adview;
    }

    @Override
    @NonNull
    public TopicDetailCommentAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LvTopicDetailCommentAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvTopicDetailCommentAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the ad view itself. Attaching happens below and throws
        // NullPointerException when attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.lv_topic_detail_comment_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvTopicDetailCommentAdBinding bind(@NonNull View rootView) {
        // A null root is rejected with the message rootView before any cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        TopicDetailCommentAdView adview = (TopicDetailCommentAdView) rootView;

        return new LvTopicDetailCommentAdBinding((TopicDetailCommentAdView) rootView, adview);
    }
}
