/*
 * Binds view_slice_item, whose RelativeLayout root holds two ImageViews (one a
 * LeftRightReadImageView), a LinearLayout, a ProgressBar and a TextView, to typed fields. Both
 * inflate overloads end in bind, which finds five children by ID in a fixed order and throws
 * naming the first one absent; the root itself is exposed twice, as getRoot and as rlSlice.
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
import com.soltetia.cartoon.common.view.read.LeftRightReadImageView;

public final class ViewSliceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final LeftRightReadImageView ivContent;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlSlice;

  @NonNull
  public final TextView tvNumber;

  private ViewSliceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAgain,
      @NonNull LeftRightReadImageView ivContent, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlSlice,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivAgain = ivAgain;
    this.ivContent = ivContent;
    this.llLoading = llLoading;
    this.pbLoading = pbLoading;
    this.rlSlice = rlSlice;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params at this point; attachToParent true requires
    // a non-null parent for addView below.
    View root = inflater.inflate(R.layout.view_slice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliceItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so a break reports the right view; e.g. if iv_again and
    // iv_content are found but ll_loading is not, the message names ll_loading.
    int id;
    missingId: {
      id = R.id.iv_again;
      ImageView ivAgain = rootView.findViewById(R.id.iv_again);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.iv_content;
      LeftRightReadImageView ivContent = rootView.findViewById(R.id.iv_content);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      // rlSlice needs no lookup because it is the root itself; id is not updated here, and a
      // non-RelativeLayout root throws ClassCastException rather than the missing-view error.
      RelativeLayout rlSlice = (RelativeLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView and rlSlice are the same object passed twice, so getRoot and rlSlice return one
      // view.
      return new ViewSliceItemBinding((RelativeLayout) rootView, ivAgain, ivContent, llLoading,
          pbLoading, rlSlice, tvNumber);
    }
    // Reached only by a break; the ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
