/*
 * Binds the views of an inflated layout whose root is a LinearLayout, exposing a seek bar, three
 * text views and a relative layout as fields. inflate builds the tree from
 * R.layout.txtview_auto_read_read and hands it to bind. bind checks the required children in a
 * fixed order and throws on the first one it cannot find. The fields are set once and never change
 * afterwards.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class TxtviewAutoReadReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout llAutoRead;

  @NonNull
  public final RelativeLayout rlBrightnessProgress;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView tvBackAutoRead;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvSlow;

  private TxtviewAutoReadReadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAutoRead, @NonNull RelativeLayout rlBrightnessProgress,
      @NonNull SeekBar speedSeekBar, @NonNull TextView tvBackAutoRead, @NonNull TextView tvFast,
      @NonNull TextView tvSlow) {
    this.rootView = rootView;
    this.llAutoRead = llAutoRead;
    this.rlBrightnessProgress = rlBrightnessProgress;
    this.speedSeekBar = speedSeekBar;
    this.tvBackAutoRead = tvBackAutoRead;
    this.tvFast = tvFast;
    this.tvSlow = tvSlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtviewAutoReadReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtviewAutoReadReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.txtview_auto_read_read, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because it is dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtviewAutoReadReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Needs no null check because it is the root itself; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llAutoRead = (LinearLayout) rootView;

      id = R.id.rl_brightness_progress;
      RelativeLayout rlBrightnessProgress = (RelativeLayout) rootView.findViewById(id);
      if (rlBrightnessProgress == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      // The cast requires the view with this id to be a SeekBar or one of its subclasses.
      SeekBar speedSeekBar = (SeekBar) rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_back_auto_read;
      TextView tvBackAutoRead = (TextView) rootView.findViewById(id);
      if (tvBackAutoRead == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = (TextView) rootView.findViewById(id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_slow;
      TextView tvSlow = (TextView) rootView.findViewById(id);
      if (tvSlow == null) {
        break missingId;
      }

      return new TxtviewAutoReadReadBinding((LinearLayout) rootView, llAutoRead,
          rlBrightnessProgress, speedSeekBar, tvBackAutoRead, tvFast, tvSlow);
    }
    // For example, if tv_fast is absent, the message names tv_fast, and tv_slow is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
