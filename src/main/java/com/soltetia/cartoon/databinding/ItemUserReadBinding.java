/*
 * Inflates or wraps a RelativeLayout-rooted item that contains a CardView, a Fresco image, an
 * ImageView, an inner RelativeLayout, five text views and a plain View, and holds each as a final
 * field. inflate produces the tree from the layout resource and always routes it through bind.
 * bind looks up the ten children in a fixed order inside that tree. It either constructs the
 * binding with all of them or throws a NullPointerException carrying the resource name of the
 * first id not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemUserReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivRight;

  /**
   * Found by id like the other children and stored separately from rootView, the tree handed to
   * bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGainValidity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvValidity;

  /**
   * Typed only as View, so callers get View methods on it without a cast.
   */
  @NonNull
  public final View vLine;

  private ItemUserReadBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivRight, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCount, @NonNull TextView tvGainValidity, @NonNull TextView tvName,
      @NonNull TextView tvUse, @NonNull TextView tvValidity, @NonNull View vLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivHead = ivHead;
    this.ivRight = ivRight;
    this.rlRoot = rlRoot;
    this.tvCount = tvCount;
    this.tvGainValidity = tvGainValidity;
    this.tvName = tvName;
    this.tvUse = tvUse;
    this.tvValidity = tvValidity;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this item's root rather than the parent, which is
    // then added explicitly below.
    View root = inflater.inflate(R.layout.item_user_read, parent, false);
    // The code does not check parent for null, so attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserReadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Ten lookups run in the order listed, and any null leaves the block immediately. For example,
    // if tv_use is missing, the seven earlier views were found, id holds R.id.tv_use, and the
    // remaining tv_validity and v_line are never checked.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gain_validity;
      TextView tvGainValidity = rootView.findViewById(id);
      if (tvGainValidity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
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

      // Casting rootView assumes the layout's root is a RelativeLayout. A different root type
      // fails with ClassCastException before any binding exists.
      return new ItemUserReadBinding((RelativeLayout) rootView, cardView, ivHead, ivRight, rlRoot,
          tvCount, tvGainValidity, tvName, tvUse, tvValidity, vLine);
    }
    // Resolves the id left by the failed lookup to its package:type/entry name so the exception
    // message can identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
