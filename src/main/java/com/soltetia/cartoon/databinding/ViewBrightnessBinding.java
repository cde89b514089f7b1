/*
 * Binds the view_brightness layout: a RelativeLayout root holding two ImageViews
 * (ivBrightnessDown, ivBrightnessUp) and a SeekBar. inflate creates the view detached, optionally
 * adds it to parent, and passes it to bind. bind resolves the three children by id in that order.
 * If a child is missing, it throws a NullPointerException with the resource name of the first id
 * not found; otherwise the binding keeps final references that it never changes.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewBrightnessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBrightnessDown;

  @NonNull
  public final ImageView ivBrightnessUp;

  @NonNull
  public final SeekBar sbBrightnessProgress;

  private ViewBrightnessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBrightnessDown, @NonNull ImageView ivBrightnessUp,
      @NonNull SeekBar sbBrightnessProgress) {
    this.rootView = rootView;
    this.ivBrightnessDown = ivBrightnessDown;
    this.ivBrightnessUp = ivBrightnessUp;
    this.sbBrightnessProgress = sbBrightnessProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into LayoutParams
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrightnessBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the labelled block with id naming the missing view; returning from
    // inside is the only way past the block without throwing.
    missingId: {
      id = R.id.iv_brightness_down;
      ImageView ivBrightnessDown = rootView.findViewById(id);
      if (ivBrightnessDown == null) {
        break missingId;
      }

      id = R.id.iv_brightness_up;
      ImageView ivBrightnessUp = rootView.findViewById(id);
      if (ivBrightnessUp == null) {
        break missingId;
      }

      // With the SeekBar absent, the two ImageViews already found are discarded and the error
      // names sb_brightness_progress.
      id = R.id.sb_brightness_progress;
      SeekBar sbBrightnessProgress = rootView.findViewById(id);
      if (sbBrightnessProgress == null) {
        break missingId;
      }

      return new ViewBrightnessBinding((RelativeLayout) rootView, ivBrightnessDown, ivBrightnessUp,
          sbBrightnessProgress);
    }
    // getResourceName resolves the id through the root's Resources and throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
