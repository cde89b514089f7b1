/*
 * Collects the views of the lv_item_read_setting row layout into one object with a final field for
 * each. inflate turns the layout resource into a view tree and passes it to bind. bind looks up
 * nine views by id in a fixed order, including a switch button and an inner RelativeLayout, casts
 * the root and builds the binding through the private constructor. If any lookup returns null,
 * bind stops there and throws, naming that view's id, so a binding exists only when every view is
 * present.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
public final class LvItemReadSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnSwitch;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final View lineHead;

  /**
   * This view is looked up by id like the others, unlike rootView, which is simply the view bind
   * was given.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  private LvItemReadSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibtnSwitch,
      @NonNull ImageView ivMore, @NonNull View lineAll, @NonNull View lineEnd,
      @NonNull View lineHalf, @NonNull View lineHead, @NonNull RelativeLayout rlLayout,
      @NonNull TextView tvContent, @NonNull TextView tvLabel) {
    // This constructor is reached only from bind, once all nine lookups have returned non-null
    // views.
    this.rootView = rootView;
    this.ibtnSwitch = ibtnSwitch;
    this.ivMore = ivMore;
    this.lineAll = lineAll;
    this.lineEnd = lineEnd;
    this.lineHalf = lineHalf;
    this.lineHead = lineHead;
    this.rlLayout = rlLayout;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned even when attaching, because attachToRoot is false; addView does
    // the attaching afterwards. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.lv_item_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemReadSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw with id set to the
    // lookup that came back null.
    missingId: {
      id = R.id.ibtn_switch;
      // findViewById is generic, so if the view with this id is not an ImageButton, this
      // assignment throws ClassCastException instead of returning null.
      ImageButton ibtnSwitch = rootView.findViewById(id);
      if (ibtnSwitch == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.line_all;
      View lineAll = rootView.findViewById(id);
      if (lineAll == null) {
        break missingId;
      }

      id = R.id.line_end;
      View lineEnd = rootView.findViewById(id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.line_half;
      View lineHalf = rootView.findViewById(id);
      if (lineHalf == null) {
        break missingId;
      }

      id = R.id.line_head;
      View lineHead = rootView.findViewById(id);
      if (lineHead == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a RelativeLayout.
      return new LvItemReadSettingBinding((RelativeLayout) rootView, ibtnSwitch, ivMore, lineAll,
          lineEnd, lineHalf, lineHead, rlLayout, tvContent, tvLabel);
    }
    // For example, if ibtn_switch through line_all are found but line_end is not, the loop stops
    // at line_end and the message names the resource of the form package:id/line_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
