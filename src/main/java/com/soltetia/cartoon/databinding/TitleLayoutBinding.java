package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * Inflates or wraps the title_layout resource and returns its RelativeLayout root along with three
 * ImageViews, a TextView and a plain View. bind runs the ID lookups in a fixed order, with rlTitle
 * set from the root partway through, and throws naming the first missing ID. rlTitle and getRoot()
 * are the same object.
 */
public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftBtn;

  @NonNull
  public final ImageView ivRightBtn;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRlLine;

  private TitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeftBtn,
      @NonNull ImageView ivRightBtn, @NonNull ImageView ivTitle, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle, @NonNull View vRlLine) {
    this.rootView = rootView;
    this.ivLeftBtn = ivLeftBtn;
    this.ivRightBtn = ivRightBtn;
    this.ivTitle = ivTitle;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.vRlLine = vRlLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. For example, if iv_left_btn and iv_right_btn resolve but
    // iv_title does not, the message names iv_title, and tv_title and v_rl_line are skipped.
    int id;
    missingId: {
      id = R.id.iv_left_btn;
      ImageView ivLeftBtn = (ImageView) rootView.findViewById(id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_right_btn;
      ImageView ivRightBtn = (ImageView) rootView.findViewById(id);
      if (ivRightBtn == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      // rlTitle is the root itself, taken by cast between lookups; it cannot trigger the
      // missing-ID path, but a non-RelativeLayout root throws ClassCastException.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_rl_line;
      // No cast is applied here, so any view class with this ID satisfies the field.
      View vRlLine = rootView.findViewById(id);
      if (vRlLine == null) {
        break missingId;
      }

      return new TitleLayoutBinding((RelativeLayout) rootView, ivLeftBtn, ivRightBtn, ivTitle,
          rlTitle, tvTitle, vRlLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
