/*
 * Collects the views of the lv_item_readpull layout into one object. inflate builds the view tree
 * and passes it to bind, which finds two views by id. The rlVertical field takes the root itself
 * rather than anything found by a lookup. Any missing id ends bind with a NullPointerException
 * that names it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * 1.rootView:当前布局跟布局，
 * 2.getRoot()该方法回调当前布局跟布局，
 * 3.inflate():该方法可以将xml布局转为View
 */
public final class LvItemReadpullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llReadAds;

  /**
   * rlVertical refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rlVertical;

  @NonNull
  public final TextView tvNumber;

  private LvItemReadpullBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llReadAds, @NonNull RelativeLayout rlVertical,
      @NonNull TextView tvNumber) {
    // The only caller is bind, after llReadAds and tvNumber were found.
    this.rootView = rootView;
    this.llReadAds = llReadAds;
    this.rlVertical = rlVertical;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemReadpullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemReadpullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned, and addView attaches it only on
    // request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lv_item_readpull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemReadpullBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_read_ads;
      LinearLayout llReadAds = rootView.findViewById(id);
      if (llReadAds == null) {
        break missingId;
      }

      // No lookup and no null check happen here, and id is left unchanged. If the root is not a
      // RelativeLayout, the cast throws ClassCastException before tv_number is searched.
      RelativeLayout rlVertical = (RelativeLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new LvItemReadpullBinding((RelativeLayout) rootView, llReadAds, rlVertical,
          tvNumber);
    }
    // For example, if ll_read_ads is absent, id is still R.id.ll_read_ads, tv_number is never
    // searched, and the message names the ll_read_ads resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
