/*
 * Connects the lv_gift_history layout to nine typed child views under a RelativeLayout root.
 * inflate builds the tree and passes its root to bind. bind finds each child by id in declaration
 * order and throws on the first id that is missing. The resulting holder keeps final references,
 * so it reflects the views found at bind time.
 */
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

public final class LvGiftHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final RelativeLayout rlColor8Layout;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvResidueCoin;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final View vLine;

  /**
   * Private; instances come only from bind, which has checked all nine children for null.
   */
  private LvGiftHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag,
      @NonNull ImageView ivWave, @NonNull RelativeLayout rlColor8Layout,
      @NonNull TextView tvFrom, @NonNull TextView tvGift, @NonNull TextView tvGiftCount,
      @NonNull TextView tvResidueCoin, @NonNull TextView tvValidity, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.ivWave = ivWave;
    this.rlColor8Layout = rlColor8Layout;
    this.tvFrom = tvFrom;
    this.tvGift = tvGift;
    this.tvGiftCount = tvGiftCount;
    this.tvResidueCoin = tvResidueCoin;
    this.tvValidity = tvValidity;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the inflater from attaching.
    // A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lv_gift_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvGiftHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so its value on break identifies exactly the lookup
    // that returned null.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_wave;
      ImageView ivWave = rootView.findViewById(id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.rl_color8_layout;
      // The assignment throws ClassCastException if the view with this id exists but is not a
      // RelativeLayout; the same holds for every typed lookup here.
      RelativeLayout rlColor8Layout = rootView.findViewById(id);
      if (rlColor8Layout == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_residue_coin;
      TextView tvResidueCoin = rootView.findViewById(id);
      if (tvResidueCoin == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, even when
      // all children were found.
      return new LvGiftHistoryBinding((RelativeLayout) rootView, ivTag, ivWave, rlColor8Layout,
          tvFrom, tvGift, tvGiftCount, tvResidueCoin, tvValidity, vLine);
    }
    // For example, a missing tv_validity leaves id as R.id.tv_validity, and v_line is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
