/*
 * Collects the views of the lv_item_message row layout into one object with a final field for
 * each. inflate turns the layout resource into a view tree and passes it to bind. bind finds eight
 * views by id, casts the root to RelativeLayout and hands all of them to the private constructor.
 * Code that already holds an inflated tree can call bind directly, and each binding stays tied to
 * the one tree it was built from.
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

/**
 * 1.rootView:当前布局跟布局，
 * 2.getRoot()该方法回调当前布局跟布局，
 * 3.inflate():该方法可以将xml布局转为View
 */
public final class LvItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvTime;

  private LvItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull View lineAll, @NonNull View lineBottom, @NonNull View lineHalf,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvRedPoint,
      @NonNull TextView tvTime) {
    // Only bind calls this constructor, and only after every lookup has succeeded, so none of
    // these fields is ever null.
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.lineAll = lineAll;
    this.lineBottom = lineBottom;
    this.lineHalf = lineHalf;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRedPoint = tvRedPoint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no container to build layout
    // params from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and the parent only supplies layout params. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lv_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Any break jumps past the return to the throw below, and id still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line_all;
      View lineAll = rootView.findViewById(id);
      if (lineAll == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_half;
      View lineHalf = rootView.findViewById(id);
      if (lineHalf == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new LvItemMessageBinding((RelativeLayout) rootView, ivHead, lineAll, lineBottom,
          lineHalf, tvContent, tvName, tvRedPoint, tvTime);
    }
    // For example, if every view through tv_content is found but tv_name is not, id is
    // R.id.tv_name and the message ends with its full resource name, of the form
    // package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
